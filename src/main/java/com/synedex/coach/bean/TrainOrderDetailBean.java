/*
 * Serializable view of one training order as text and boxed values. It holds the site, student,
 * part, course date and time, a business status, an order status string with its description, and
 * a list of strings named buttons. Every accessor is a plain pass-through with no checks, and all
 * fields are declared after the accessors.
 */
package com.synedex.coach.bean;

import java.io.Serializable;
import java.util.List;

public class TrainOrderDetailBean implements Serializable {

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public Long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Long courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * Status is kept as free text rather than as OrderStatus, so any string is accepted. Its
     * description is stored separately, and setting one does not update the other.
     */
    public String getOrderOrderStatus() {
        return orderOrderStatus;
    }

    public void setOrderOrderStatus(String orderOrderStatus) {
        this.orderOrderStatus = orderOrderStatus;
    }

    public String getOrderOrderStatusDescription() {
        return orderOrderStatusDescription;
    }

    public void setOrderOrderStatusDescription(String orderOrderStatusDescription) {
        this.orderOrderStatusDescription = orderOrderStatusDescription;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getButtons() {
        return buttons;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    /**
     * orderId and courseDate are boxed Long, so either may be null; assigning a null one to a long
     * throws NullPointerException.
     */
    private Long orderId;
    private String trainningSiteName;
    private String studentName;
    private String part;
    private String businessStatus;
    private Long courseDate;
    private String courseTime;
    private String orderOrderStatus;
    private String orderOrderStatusDescription;
    private List<String> buttons;


}
