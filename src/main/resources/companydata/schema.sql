CREATE DATABASE IF NOT EXISTS companydata;
USE companydata;

CREATE TABLE IF NOT EXISTS department (
    dept_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    company VARCHAR(255) NOT NULL,
    dept_name VARCHAR(255),
    dept_no VARCHAR(255),
    location VARCHAR(255)
);

-- mng_id carries no foreign key: deleteCompany writes 0 for its placeholder manager.
CREATE TABLE IF NOT EXISTS employee (
    emp_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    emp_name VARCHAR(255),
    emp_no VARCHAR(255),
    hire_date DATE,
    job VARCHAR(255),
    salary DOUBLE,
    dept_id INT NOT NULL,
    mng_id INT NOT NULL DEFAULT 0,
    FOREIGN KEY (dept_id) REFERENCES department (dept_id)
);

CREATE TABLE IF NOT EXISTS timecard (
    timecard_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    start_time DATETIME,
    end_time DATETIME,
    emp_id INT NOT NULL,
    FOREIGN KEY (emp_id) REFERENCES employee (emp_id)
);
