/*
 * Holds one training record: subject, site, course date and time, student name, and an order
 * status with a separate description text. Accessors store and return values unchanged.
 */
package com.synedex.coach.bean;

public class TrainingRecordContentBean {
    /**
     * Typed as Subject, so only its four constants or null can be stored; calling getName on the
     * value yields the Chinese label.
     */
    private Subject part;

    public Subject getPart() {
        return part;
    }

    public void setPart(Subject part) {
        this.part = part;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    private String trainningSiteName;
    /**
     * A primitive long, so an unset date reads 0 rather than null.
     */
    private long courseDate;
    private String courseTime;
    private String studentName;


    public long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }


    /**
     * The enum status and its description are independent fields. OrderStatus.getName is not
     * consulted, so the two can disagree unless the caller keeps them aligned.
     */
    private OrderStatus orderOrderStatus;
    private String orderOrderStatusDescription;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public OrderStatus getOrderOrderStatus() {
        return orderOrderStatus;
    }

    public void setOrderOrderStatus(OrderStatus orderOrderStatus) {
        this.orderOrderStatus = orderOrderStatus;
    }

    public String getOrderOrderStatusDescription() {
        return orderOrderStatusDescription;
    }

    public void setOrderOrderStatusDescription(String orderOrderStatusDescription) {
        this.orderOrderStatusDescription = orderOrderStatusDescription;
    }
}
