/*
 * Runs one pass through DataLayer against the "development" environment and prints what it reads
 * back. The objects each insert returns carry the new ids that link the rows: the department id
 * goes into both employees, Ann's id becomes Bob's manager id, and Bob's id goes into the
 * timecard.
 */
import java.sql.Date;
import java.sql.Timestamp;

import companydata.DataLayer;
import companydata.Department;
import companydata.Employee;
import companydata.Timecard;

/** Adds a small company, reads it back, updates it and deletes it again. */
public class Example {
    public static void main(String[] args) throws Exception {
        // The millisecond suffix gives each run a company name of its own, so the deleteCompany at
        // the end removes this run's rows under that name.
        String company = "example-" + System.currentTimeMillis();
        DataLayer dl = new DataLayer("development");

        Department dept = dl.insertDepartment(new Department(company, "Sales", "d10", "Rochester"));
        // Ann is inserted with manager id 0 and must exist before Bob, whose manager id is hers.
        Employee ann = dl.insertEmployee(new Employee("Ann", "e1", Date.valueOf("2020-01-15"), "clerk", 40000.0, dept.getId(), 0));
        Employee bob = dl.insertEmployee(new Employee("Bob", "e2", Date.valueOf("2021-02-01"), "lead", 50000.0, dept.getId(), ann.getId()));
        Timecard tc = dl.insertTimecard(new Timecard(Timestamp.valueOf("2026-01-05 09:00:00"),
                Timestamp.valueOf("2026-01-05 17:00:00"), bob.getId()));

        System.out.println(dl.getDepartment(company, dept.getId()));
        for (Employee e : dl.getAllEmployee(company)) {
            System.out.println("Employee " + e.getId() + ": " + e.getEmpName() + ", " + e.getJob() + ", " + e.getSalary());
        }
        Timecard read = dl.getTimecard(tc.getId());
        System.out.println("Timecard " + read.getId() + ": " + read.getStartTime() + " to " + read.getEndTime());

        ann.setJob("manager");
        ann.setSalary(60000.0);
        dl.updateEmployee(ann);
        // Reading the row again shows the job and salary as stored, not as held in the local
        // object.
        Employee updated = dl.getEmployee(ann.getId());
        System.out.println("Updated employee " + updated.getId() + ": " + updated.getJob() + ", " + updated.getSalary());

        // The returned count is printed as is; the connection is closed only after this delete has
        // run.
        System.out.println("Rows deleted with the company: " + dl.deleteCompany(company));
        dl.close();
    }
}
