/*
 * Tests DataLayer's insert, list, find, update and delete calls for departments, employees and
 * timecards, plus deleteCompany and a failed connection. Each test opens its own DataLayer in open
 * and gets two company names: the main one and a second one used to check that lookups and deletes
 * by company don't reach the other company's rows. cleanUp deletes both companies and then closes
 * the connection after every test, whether it passed or failed.
 */
package companydata;

import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.*;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each job against the MariaDB of the "development" environment, under company names of the
 * test's own, and removes those companies afterwards.
 */
public class DataLayerTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a fresh nanoTime-based
     * name.
     */
    private final String company = "test-" + System.nanoTime();
    /**
     * Built from company, so it is as unique as the main name.
     */
    private final String otherCompany = company + "-other";
    private DataLayer dl;

    @Before
    public void open() throws Exception {
        dl = new DataLayer("development");
    }

    @After
    public void cleanUp() {
        // Both deletes run before close because they need the open connection; their row counts
        // are ignored.
        dl.deleteCompany(company);
        dl.deleteCompany(otherCompany);
        dl.close();
    }

    @Test
    public void unknownEnvironmentFailsToConnect() {
        // The test depends on this exact message, so changing the message DataLayer throws breaks
        // it.
        Exception e = assertThrows(Exception.class, () -> new DataLayer("no-such-environment"));
        assertEquals("Error connecting to Database", e.getMessage());
    }

    @Test
    public void departmentsAreAddedListedFoundUpdatedAndDeleted() {
        Department a = dl.insertDepartment(new Department(company, "Sales", "d10", "Rochester"));
        Department b = dl.insertDepartment(new Department(company, "IT", "d20", "Buffalo"));
        // Same dept number as a but under the other company, so getDepartmentNo must pick by
        // company as well as by number.
        dl.insertDepartment(new Department(otherCompany, "Sales", "d10", "Albany"));
        assertTrue(a.getId() > 0);
        assertNotEquals(a.getId(), b.getId());

        // Compared as sets so the order getAllDepartment returns does not matter; equality also
        // means the company has no other departments.
        assertEquals(Set.of(a.getId(), b.getId()), ids(dl.getAllDepartment(company), Department::getId));
        assertFalse(ids(dl.getAllDepartment(otherCompany), Department::getId).contains(a.getId()));

        assertEquals("Sales", dl.getDepartment(company, a.getId()).getDeptName());
        // a's id exists, but asking for it under the other company must give null.
        assertNull(dl.getDepartment(otherCompany, a.getId()));
        assertEquals(b.getId(), dl.getDepartmentNo(company, "d20").getId());
        assertEquals("Albany", dl.getDepartmentNo(otherCompany, "d10").getLocation());

        a.setDeptName("Marketing");
        a.setLocation("Utica");
        dl.updateDepartment(a);
        Department read = dl.getDepartment(company, a.getId());
        assertEquals("Marketing", read.getDeptName());
        assertEquals("Utica", read.getLocation());
        // The dept number was not changed locally, so this checks that the update keeps it.
        assertEquals("d10", read.getDeptNo());

        // Delete returns an affected-row count: 0 under the wrong company, 1 the first time, 0
        // once the row is gone.
        assertEquals(0, dl.deleteDepartment(otherCompany, a.getId()));
        assertEquals(1, dl.deleteDepartment(company, a.getId()));
        assertEquals(0, dl.deleteDepartment(company, a.getId()));
        assertNull(dl.getDepartment(company, a.getId()));
    }

    @Test
    public void employeesAreAddedListedFoundUpdatedAndDeleted() {
        int deptId = dl.insertDepartment(new Department(company, "Sales", "d10", "Rochester")).getId();
        dl.insertDepartment(new Department(otherCompany, "Sales", "d10", "Albany"));
        // Both employees start with manager id 0; b's manager is set to a's id only after a
        // exists.
        Employee a = dl.insertEmployee(new Employee("Ann", "e1", Date.valueOf("2020-01-15"), "clerk", 40000.0, deptId, 0));
        Employee b = dl.insertEmployee(new Employee("Bob", "e2", Date.valueOf("2021-02-01"), "lead", 50000.0, deptId, 0));
        assertTrue(a.getId() > 0);
        assertNotEquals(a.getId(), b.getId());

        assertEquals(Set.of(a.getId(), b.getId()), ids(dl.getAllEmployee(company), Employee::getId));
        assertFalse(ids(dl.getAllEmployee(otherCompany), Employee::getId).contains(a.getId()));

        Employee read = dl.getEmployee(a.getId());
        assertEquals("Ann", read.getEmpName());
        assertEquals("e1", read.getEmpNo());
        assertEquals(Date.valueOf("2020-01-15"), read.getHireDate());
        // A delta of 0.0 demands exact equality, which holds since 40000.0 is exactly
        // representable as a double.
        assertEquals(40000.0, read.getSalary(), 0.0);
        assertEquals(deptId, read.getDeptId());

        a.setJob("manager");
        a.setSalary(60000.0);
        b.setMngId(a.getId());
        dl.updateEmployee(a);
        dl.updateEmployee(b);
        assertEquals("manager", dl.getEmployee(a.getId()).getJob());
        assertEquals(60000.0, dl.getEmployee(a.getId()).getSalary(), 0.0);
        // Confirms the manager id set on b was written by updateEmployee.
        assertEquals(a.getId(), dl.getEmployee(b.getId()).getMngId());

        assertEquals(1, dl.deleteEmployee(b.getId()));
        assertEquals(0, dl.deleteEmployee(b.getId()));
        assertNull(dl.getEmployee(b.getId()));
    }

    @Test
    public void timecardsAreAddedListedFoundUpdatedAndDeleted() {
        int deptId = dl.insertDepartment(new Department(company, "Sales", "d10", "Rochester")).getId();
        int empId = dl.insertEmployee(new Employee("Ann", "e1", Date.valueOf("2020-01-15"), "clerk", 40000.0, deptId, 0)).getId();
        Timestamp start = Timestamp.valueOf("2026-01-05 09:00:00");
        Timecard a = dl.insertTimecard(new Timecard(start, Timestamp.valueOf("2026-01-05 17:00:00"), empId));
        Timecard b = dl.insertTimecard(new Timecard(Timestamp.valueOf("2026-01-06 09:00:00"),
                Timestamp.valueOf("2026-01-06 17:00:00"), empId));
        assertTrue(a.getId() > 0);
        assertNotEquals(a.getId(), b.getId());

        // Timecards are listed by employee id, not by company.
        assertEquals(Set.of(a.getId(), b.getId()), ids(dl.getAllTimecard(empId), Timecard::getId));

        Timecard read = dl.getTimecard(a.getId());
        // Timestamp equality compares down to nanoseconds, so the stored start time must come back
        // unchanged.
        assertEquals(start, read.getStartTime());
        assertEquals(Timestamp.valueOf("2026-01-05 17:00:00"), read.getEndTime());
        assertEquals(empId, read.getEmpId());

        // Only the end time changes, from 17:00:00 to 18:30:00.
        a.setEndTime(Timestamp.valueOf("2026-01-05 18:30:00"));
        dl.updateTimecard(a);
        assertEquals(Timestamp.valueOf("2026-01-05 18:30:00"), dl.getTimecard(a.getId()).getEndTime());

        assertEquals(1, dl.deleteTimecard(a.getId()));
        assertEquals(0, dl.deleteTimecard(a.getId()));
        assertNull(dl.getTimecard(a.getId()));
    }

    @Test
    public void deleteCompanyRemovesTimecardsEmployeesAndDepartments() {
        int d1 = dl.insertDepartment(new Department(company, "Sales", "d10", "Rochester")).getId();
        int d2 = dl.insertDepartment(new Department(company, "IT", "d20", "Buffalo")).getId();
        int otherDept = dl.insertDepartment(new Department(otherCompany, "Sales", "d10", "Albany")).getId();
        int e1 = dl.insertEmployee(new Employee("Ann", "e1", Date.valueOf("2020-01-15"), "clerk", 40000.0, d1, 0)).getId();
        int e2 = dl.insertEmployee(new Employee("Bob", "e2", Date.valueOf("2021-02-01"), "lead", 50000.0, d2, e1)).getId();
        // e1 appears twice, so Ann gets two timecards and Bob one, the three timecards counted
        // below.
        for (int emp : new int[] {e1, e1, e2}) {
            dl.insertTimecard(new Timecard(Timestamp.valueOf("2026-01-05 09:00:00"), Timestamp.valueOf("2026-01-05 17:00:00"), emp));
        }

        // 3 timecards + 2 employees + 1 placeholder manager + 2 departments
        assertEquals(8, dl.deleteCompany(company));
        assertTrue(dl.getAllDepartment(company).isEmpty());
        assertTrue(dl.getAllEmployee(company).isEmpty());
        // Checked per employee id because getAllTimecard has no company argument.
        assertTrue(dl.getAllTimecard(e1).isEmpty());
        assertTrue(dl.getAllTimecard(e2).isEmpty());
        // The other company's department must survive the delete.
        assertNotNull(dl.getDepartment(otherCompany, otherDept));

        // Nothing is left under the name, so a repeated delete reports 0 rows.
        assertEquals(0, dl.deleteCompany(company));
    }

    /**
     * Maps each row to its id and collects a set, so the assertions ignore row order; duplicate
     * ids would collapse into one entry.
     */
    private static <T> Set<Integer> ids(List<T> rows, Function<T, Integer> id) {
        return rows.stream().map(id).collect(toSet());
    }
}
