/*
 * Holds one department row: an id, the owning company, a name, a number and a location. The short
 * constructors build partial objects that DataLayer passes as query parameters, company with id
 * for lookup and delete by id, or company with number for lookup by number. Fields that a
 * constructor does not set stay null, or 0 for the id.
 */
package companydata;

public class Department {
    private int dept_id;
    private String company;
    private String dept_name;
    private String dept_no;
    private String location;

    // constructers
    public Department(String company, String dept_name, String dept_no, String location) {
        this.company = company;
        this.dept_name = dept_name;
        this.dept_no = dept_no;
        this.location = location;
    }

    public Department(int dept_id, String company, String dept_name, String dept_no, String location) {
        this.dept_id = dept_id;
        this.company = company;
        this.dept_name = dept_name;
        this.dept_no = dept_no;
        this.location = location;
    }

    public Department(String company, int dept_id) {
        this.company = company;
        this.dept_id = dept_id;
    }

    /**
     * Both arguments are Strings, so company must come first and the number second; swapping them
     * still compiles.
     */
    public Department(String company, String dept_no) {
        this.company = company;
        this.dept_no = dept_no;
    }

    public Department() {

    }

    // getters
    public int getId() {
        return dept_id;
    }

    public String getCompany() {
        return company;
    }

    public String getDeptName() {
        return dept_name;
    }

    public String getDeptNo() {
        return dept_no;
    }

    public String getLocation() {
        return location;
    }

    // setters
    public void setId(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeptName(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setDeptNo(String dept_no) {
        this.dept_no = dept_no;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Produces one line such as "Id = 3 - Company = c - Name = Sales - Department No = d3 -
     * Location = NY", and null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Id = ").append(dept_id).append(" - ");
        sb.append("Company = ").append(company).append(" - ");
        sb.append("Name = ").append(dept_name).append(" - ");
        sb.append("Department No = ").append(dept_no).append(" - ");
        sb.append("Location = ").append(location);

        return sb.toString();
    }
}
