/*
 * Serializable data holder for one order record: who ordered from which coach, the course and
 * site, price, balance and points discounts, several timestamps and a numeric state code. Every
 * instance field is private and has a plain getter and setter pair that stores or returns the
 * value unchanged, with no validation or derived values. Fields are scattered between the
 * accessors, which Java ignores, and defaults come from the field initializers or the language
 * zero values.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int actionType;//0:原价，1:促销，2：团购

    /**
     * Money amounts here and in jifenMoney and money are binary doubles, so a sum such as 0.1 +
     * 0.2 gives 0.30000000000000004; round before display or equality checks.
     */
    private double usBalance; //余额
    private double jifenMoney; //积分抵现金额
    private String className;//课程名称
    /**
     * canVantage and vantage are independent ints; both setters accept any value, and nothing in
     * this class relates one to the other.
     */
    private int canVantage; //是否能使用优惠 1:可以，0：不可以
    private int vantage; //是否使用优惠 1:使用，0：不使用
    private int userId; //用户ID
    private int coachId; //教练ID

    private String phone;
    private String siteName;

    public int getCancelHour() {
        return cancelHour;
    }

    public void setCancelHour(int cancelHour) {
        this.cancelHour = cancelHour;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Declared after its own accessors; where a field sits in the class has no effect on
     * behaviour.
     */
    private  int cancelHour; //后台设置的过期时间，单位小时

    private String remark;

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getJifenMoney() {
        return jifenMoney;
    }

    public void setJifenMoney(double jifenMoney) {
        this.jifenMoney = jifenMoney;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCanVantage() {
        return canVantage;
    }

    public void setCanVantage(int canVantage) {
        this.canVantage = canVantage;
    }

    public int getVantage() {
        return vantage;
    }

    public void setVantage(int vantage) {
        this.vantage = vantage;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

   private String schoolName;//驾校名称
    /**
     * Both counters start at 0 explicitly, the same value an int field gets by default, so
     * removing the initializers changes nothing.
     */
    private int schoolCount=0;//约教练次数
    private  int studyCount=0;//学习次数
    private String drivingType;
    private String subject;

    /**
     * A long, so ids beyond the int range fit, whereas userId and coachId are plain ints.
     */
    private long orderId;

    /**
     * 1:代付款, 2:已付款, 3:拒绝付款, 4:订单完成,5:已取消
     */
    private int orderState;

    private String userName;

    private String coachName;
    /**
     * 预约时间
     */
    private long courseDate;
    /**
     * 预约时间
     */
    private String courseTime;
    /**
     * 付款金额
     */
    private double money;

    /**
     * 付款时间
     */
    private long payTime;

    /**
     * 课程完成时间
     */
    private long finishTime;

    /**
     * Like courseDate, payTime and finishTime, this is a long whose unit this class does not fix;
     * all four read 0 until set.
     */
    private long createTime;

    /**
     * Defaults to false; because the getter is isDelFlag, bean introspection names the property
     * delFlag.
     */
    private boolean delFlag;

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public double getUsBalance() {
        return usBalance;
    }

    public void setUsBalance(double usBalance) {
        this.usBalance = usBalance;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public int getOrderState() {
        return orderState;
    }

    /**
     * Stores any int unchecked; a new instance reads 0, which is none of the documented codes 1 to
     * 5, so callers must handle 0 separately.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
