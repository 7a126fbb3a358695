/*
 * Holds one timecard row: an id, start and end timestamps, and the id of the employee it belongs
 * to. DataLayer reads timecards by employee id and deletes them one by one before deleting that
 * employee.
 */
package companydata;

import java.sql.Timestamp;

public class Timecard {
    private int timecard_id;
    private Timestamp start_time;
    private Timestamp end_time;
    private int emp_id;

    public Timecard() {

    }

    // no id
    public Timecard(Timestamp start_time, Timestamp end_time, int emp_id) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.emp_id = emp_id;
    }

    // with id
    public Timecard(int timecard_id, Timestamp start_time, Timestamp end_time, int emp_id) {
        this.timecard_id = timecard_id;
        this.start_time = start_time;
        this.end_time = end_time;
        this.emp_id = emp_id;
    }

    // getters

    public int getId() {
        return timecard_id;
    }

    public Timestamp getStartTime() {
        return start_time;
    }

    public Timestamp getEndTime() {
        return end_time;
    }

    /**
     * Holds the owning employee's id, the value Employee.getId returns.
     */
    public int getEmpId() {
        return emp_id;
    }

    // setters

    public void setId(int timecard_id) {
        this.timecard_id = timecard_id;
    }

    public void setStartTime(Timestamp start_time) {
        this.start_time = start_time;
    }

    public void setEndTime(Timestamp end_time) {
        this.end_time = end_time;
    }

    public void setEmpId(int emp_id) {
        this.emp_id = emp_id;
    }

}
