/*
 * Holds one user's account and profile data: id, token, contact and enrollment details, membership
 * and school information, and several flags. Each field has a plain getter and setter with no
 * checks or derived values. Several fields start with a capital letter while their accessors use
 * the usual bean names, so field-based and accessor-based mapping see different property names for
 * them.
 */
package com.synedex.coach.bean;

public class UserInfoBean {

    private int id;
    private String token;
    private String channelId;
    private String nickName;
    private String phone;
    /**
     * appType here and sex below are explicitly 0, the same value the int default would give.
     */
    private int appType=0;
    private int studyState;//学习状态：0:未报名，1:报名未约过车教练，2:指定教练
    private String studentCardCode;
    private String schoolName;
    private String UsName; //所属机构名称
    /**
     * The discount is held as a String, so arithmetic needs parsing first, and parsing throws
     * NumberFormatException on non-numeric text.
     */
    private String UsZk; //会员折扣
    private int IsPostFee; //是否收取运费 0:不收取;1:收取
    private int CoId; //所属教练ID

    /**
     * Sex is an int here, not the Sex enum; this class contains no mapping between the two.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex=0;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Starts at 0 explicitly, so a fresh instance reads the first listed code.
     */
    private int IsCityWide=0; //是不是本市 0:跨省;1:本市;2:跨市
    private String UsLogo;

    public int getIsCityWide() {
        return IsCityWide;
    }

    public void setIsCityWide(int isCityWide) {
        IsCityWide = isCityWide;
    }

    public String getUsLogo() {
        return UsLogo;
    }

    public void setUsLogo(String usLogo) {
        UsLogo = usLogo;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    private String drivingType;//准考车型

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStudentCardCode() {
        return studentCardCode;
    }

    public void setStudentCardCode(String studentCardCode) {
        this.studentCardCode = studentCardCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * getUsName and setUsName give the bean property usName while the field is UsName. The same
     * split holds for UsZk, IsPostFee, CoId, IsCityWide and UsLogo.
     */
    public String getUsName() {
        return UsName;
    }

    public void setUsName(String usName) {
        UsName = usName;
    }

    public String getUsZk() {
        return UsZk;
    }

    public void setUsZk(String usZk) {
        UsZk = usZk;
    }

    public int getIsPostFee() {
        return IsPostFee;
    }

    public void setIsPostFee(int isPostFee) {
        IsPostFee = isPostFee;
    }

    public int getCoId() {
        return CoId;
    }

    public void setCoId(int coId) {
        CoId = coId;
    }

    public long getEnrollmentTime() {
        return enrollmentTime;
    }

    public void setEnrollmentTime(long enrollmentTime) {
        this.enrollmentTime = enrollmentTime;
    }

    public String getCardBirth() {
        return cardBirth;
    }

    public void setCardBirth(String cardBirth) {
        this.cardBirth = cardBirth;
    }

    private long enrollmentTime;//报名时间
    private String cardBirth;//用户生日
    private boolean isCheck;//是否签到

    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    private String contentTag;

    /**
     * isCheck and setCheck give the bean property check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Like isCheck, a primitive boolean that reads false until set.
     */
    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    //是否是新用户
    private boolean newUser;
    /**
     * An int defaulting to 0, so an unset school id cannot be told apart from an id of 0.
     */
    private int schoolId;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * A free-form String; this class enforces no fixed set of roles.
     */
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
