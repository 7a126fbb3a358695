/*
 * Holds one employee row: an id, name, number, hire date, job, salary, department id and manager
 * id. DataLayer passes it to the employee insert, update and delete statements. During
 * deleteCompany it rewrites mng_id so that every employee points at a placeholder manager. The int
 * fields default to 0 when unset, while salary is a boxed Double and stays null.
 */
package companydata;

import java.sql.Date;

public class Employee {
    private int emp_id;
    private String emp_name;
    private String emp_no;
    private Date hire_date;
    private String job;
    private Double salary;
    private int dept_id;
    private int mng_id;

    // no params
    public Employee() {
        
    }

    // no id
    public Employee(String emp_name, String emp_no, Date hire_date, String job, Double salary, int dept_id, int mng_id) {
        this.emp_name = emp_name;
        this.emp_no = emp_no;
        this.hire_date = hire_date;
        this.job = job;
        this.salary = salary;
        this.dept_id = dept_id;
        this.mng_id = mng_id;
    }

    // with id
    public Employee(int emp_id, String emp_name, String emp_no, Date hire_date, String job, Double salary, int dept_id, int mng_id) {
        this.emp_id = emp_id;
        this.emp_name = emp_name;
        this.emp_no = emp_no;
        this.hire_date = hire_date;
        this.job = job;
        this.salary = salary;
        this.dept_id = dept_id;
        this.mng_id = mng_id;
    }

    // getters

    public int getId() {
        return emp_id;
    }

    public String getEmpName() {
        return emp_name;
    }

    public String getEmpNo() {
        return emp_no;
    }

    public Date getHireDate() {
        return hire_date;
    }

    public String getJob() {
        return job;
    }

    public Double getSalary() {
        return salary;
    }

    public int getDeptId() {
        return dept_id;
    }

    /**
     * Holds another employee's id; deleteCompany sets it to the placeholder's id before it deletes
     * anyone.
     */
    public int getMngId() {
        return mng_id;
    }

    // setters

    public void setId(int emp_id) {
        this.emp_id = emp_id;
    }

    public void setEmpName(String emp_name) {
        this.emp_name = emp_name;
    }

    public void setEmpNo(String emp_no) {
        this.emp_no = emp_no;
    }

    public void setHireDate(Date hire_date) {
        this.hire_date = hire_date;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setSalary(Double salary) {
        this.salary = salary;
    }

    public void setDeptId(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setMngId(int mng_id) {
        this.mng_id = mng_id;
    }
}
