/*
 * Wraps one MyBatis session over the mapped statements for departments, employees and timecards,
 * with create, read, update and delete calls for each and a deleteCompany cascade built on them.
 * The constructor opens the session that every method then shares, so a DataLayer must be built
 * without error before any call and finished once through close. Insert and update calls hand back
 * the object they were given, and delete calls return the count the session reports.
 */
package companydata;

import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Date;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

public class DataLayer {
    Reader reader;
    SqlSessionFactory sqlSessionFactory;
    /**
     * A single session reused by every method; it is opened in the constructor and ended only by
     * close.
     */
    SqlSession session;

    /**
     * Loads SqlMapConfig.xml from the classpath next to this class and builds the factory for the
     * named environment. Any failure, including a missing file, is printed and then rethrown as
     * one generic exception that does not carry the cause.
     */
    public DataLayer(String environment) throws Exception {
        try {
            reader = new InputStreamReader(getClass().getResourceAsStream("SqlMapConfig.xml"));
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(reader, environment);
            // Passing true makes the session auto-commit, so each statement takes effect as it
            // runs rather than waiting for close.
            session = sqlSessionFactory.openSession(true);
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
            throw new Exception("Error connecting to Database");
        }
    }

    /**
     * Removes a company's timecards, then its employees, then its departments, and returns how
     * many delete calls it made rather than summing what the deletes report. For example, two
     * employees with three timecards between them and one department give 3 + 2 + 1 for the
     * placeholder + 1 = 7. With no employees, only departments are deleted and counted.
     */
    public int deleteCompany(String company) {
        int numRows = 0;
        // Both lists are read before the placeholder is inserted, so the placeholder is not among
        // these employees.
        List<Department> departments = getAllDepartment(company);
        List<Employee> employees = getAllEmployee(company);

        // delete associated timecards
        if (employees.size() > 0) {
            Employee manager = new Employee();
            manager.setMngId(0); // A mark for to-be-deleted team manager.
            manager.setEmpNo("mgr delete");
            manager.setEmpName("mgr delete");
            manager.setSalary(0.0);
            manager.setJob("delete");

            // The placeholder manager is put into the first employee's dept.
            manager.setDeptId(employees.get(0).getDeptId());

            manager.setHireDate(new Date(new java.util.Date().getTime()));

            // Insert new employee as team manager. After all timecards
            // are deleted, delete this "manager" in the last.
            insertEmployee(manager);
            // The id is read back from the object after the insert; the loops below use it both to
            // skip the placeholder and to repoint managers.
            int id = manager.getId();

            // iterate through employees found
            for (Employee e : employees) {
                if (e.getId() != id) {
                    // Every employee is made to report to the placeholder before any employee is
                    // deleted, so no remaining row refers to a co-worker removed earlier in the
                    // loop; the placeholder itself is deleted last.
                    e.setMngId(id);
                    updateEmployee(e);

                    // get timecards associated with each employee
                    List<Timecard> timecards = getAllTimecard(e.getId());

                    // iterate through timecards and delete
                    for (Timecard tc : timecards) {
                        deleteTimecard(tc.getId());
                        numRows++;
                    }
                }
            }

            // delete all associated employees
            for (Employee e : employees) {
                if (e.getId() != id) {
                    deleteEmployee(e.getId());
                    numRows++;
                }
            }

            // delete employee as manager
            deleteEmployee(id);
            numRows++;
        }

        // delete all associated departments
        for (Department d : departments) {
            // Departments go last, once every employee that carries their dept_id is gone.
            deleteDepartment(company, d.getId());
            numRows++;
        }

        return numRows;
    }

    // Departments
    // C
    public Department insertDepartment(Department department) {
        // Prints only when exactly one row was inserted; the department is returned either way,
        // with its id as it stands on the object after the insert.
        int rows = session.insert("Department.insert", department);
        if (rows == 1) {
            System.out.println("record inserted successfully: " + department.getId());
        }
        return department;
    }

    // R
    public List<Department> getAllDepartment(String company) {
        return session.selectList("Department.getAll", company);
    }

    // R
    public Department getDepartment(String company, int dept_id) {
        Department department = new Department(company, dept_id);
        // Company and id are packed into a partial Department as the single parameter; selectOne
        // returns null when nothing matches and throws if more than one row does.
        return session.selectOne("Department.getById", department);
    }

    // R
    public Department getDepartmentNo(String company, String dept_no) {
        Department department = new Department(company, dept_no);
        return session.selectOne("Department.getByNo", department);
    }

    // U
    public Department updateDepartment(Department department) {
        // The affected row count is discarded, so callers get their argument back even when no row
        // changed.
        session.update("Department.update", department);
        return department;
    }

    // D
    public int deleteDepartment(String company, int dept_id) {
        Department department = new Department(company, dept_id);
        // Returns the number of rows deleted, 0 when no department matches the company and id.
        return session.delete("Department.deleteById", department);
    }

    // Employees
    // C
    public Employee insertEmployee(Employee employee) {
        // Same pattern as insertDepartment: the print happens only for exactly one row, and the
        // employee is returned regardless.
        int rows = session.insert("Employee.insertEmp", employee);
        if (rows == 1) {
            System.out.println("record inserted successfully: " + employee.getId());
        }
        return employee;
    }

    // R
    public List<Employee> getAllEmployee(String company) {
        return session.selectList("Employee.getAllEmps", company);
    }

    // R
    public Employee getEmployee(int emp_id) {
        return session.selectOne("Employee.getEmpById", emp_id);
    }

    // U
    public Employee updateEmployee(Employee employee) {
        // As with departments, the row count is dropped and the argument is returned.
        session.update("Employee.updateEmp", employee);
        return employee;
    }

    // D
    public int deleteEmployee(int emp_id) {
        return session.delete("Employee.deleteEmpById", emp_id);
    }

    // Timecards
    // C
    public Timecard insertTimecard(Timecard timecard) {
        int rows = session.insert("Timecard.insertTC", timecard);
        if (rows == 1) {
            System.out.println("record inserted successfully: " + timecard.getId());
        }
        return timecard;
    }

    // R
    public List<Timecard> getAllTimecard(int emp_id) {
        // Returns every timecard whose employee id matches; deleteCompany walks this list to
        // remove them one at a time.
        return session.selectList("Timecard.getAllTCs", emp_id);
    }

    // R
    public Timecard getTimecard(int timecard_id) {
        return session.selectOne("Timecard.getTCById", timecard_id);
    }

    // U
    public Timecard updateTimecard(Timecard timecard) {
        session.update("Timecard.updateTC", timecard);
        return timecard;
    }

    // D
    public int deleteTimecard(int timecard_id) {
        return session.delete("Timecard.deleteTCById", timecard_id);
    }

    /**
     * Commits and closes the shared session; the session is never reopened, so this object can't
     * be used afterwards.
     */
    public void close() {
        session.commit();
        session.close();
    }
}
