/*
 * Serializable data holder for one coach: identity and card details, profile text, location, star
 * ratings, status and flag codes, booking data and evaluation counts. Each field has a getter and
 * setter that read or write it directly with no checks, so values are stored exactly as received.
 * Primitive fields read 0 when unset, while boxed ones such as ratings, money and the reserved
 * flag stay null.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class CoachEntity implements Serializable{
	/**
	 * Java serialization compares this value when reading; a stream written with a different value
	 * fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an absent id reads as 0 and cannot be told apart from a real 0.
	 */
	private int coachId;//教练ID
	private String coachName;//教练名称
	/**
	 * An unset value is 0, the first code in the list.
	 */
	private int coachSex;//性别 0->保密; 1->男;2->女;
	/**
	 * Dates are plain strings in whatever format was received; nothing here parses them.
	 */
	private String coachBirthDate;//出生日期
	/**
	 * An unset value is 0, which matches none of the listed codes.
	 */
	private int coachCardType;//证件类型 1 -> 身份证；2 -> 驾驶证；3 -> 居住证；4 -> 护照；99 -> 其它证件
	private String coachCardCode;//身份证/驾驶证号
	private String coachBeginDate;//从教日期
	private String coachNativePlace;//籍贯
	private int coachCityId;//所在区域
	private int coachSpecialType;//所学车型
	/**
	 * An unset value is 0, the disabled code, not -1.
	 */
	private int coachState;//教练状态 -1->新增、预注册; 0->禁用; 1->正常
	private String coachPhone;//手机号码
	/**
	 * Boxed Float, so null means no rating; unboxing a null here throws NullPointerException.
	 */
	private Float coachStar;//综合评价 1-5星
	private Float coachStarFw;//态度
	private Float coachStarSp;//车况
	private Float coachStarSs;//授课
	private String coachLogo;//教练LOGO URL
	/**
	 * Coordinates are kept as text; callers parse them before any numeric use.
	 */
	private String coachLat;//纬度
    private String coachLng;//经度
    private String coachIntroduction;//教练简介
    private String schoolName;//教练所属驾校名
    private String coachAddress;//教练教授地址
    private String remark;
	/**
	 * Flags use 0 and 1 but are plain ints, so any other int is also accepted.
	 */
	private int coachConfirmFlag;//是否认证 0->否； 1->是
	private int coachGkFlag;//是否考官 0->否； 1->是
	private int coachPkFlag;//是否裸教 0->否; 1->是
	/**
	 * Device type and token are set independently; nothing here checks that they match.
	 */
	private int coachDeviceType;//设备类别
	private String coachDevtoken;//设备token
    private int coachCount;//当前登录周练习次数
    /**
     * Boxed Double; null when no fee was set.
     */
    private Double coachMoney;//预约费用
    /**
     * Boxed Boolean, so it has three states: true, false and null when unset.
     */
    private Boolean coachReservedFlag;//是否预约
    /**
     * Primitive long, so a missing time reads as 0.
     */
    private long createTime;
    /**
     * Counted separately from coachCount; each is set on its own.
     */
    private int coachOrderCout;//预约本教练的次数
    /**
     * Boxed like the star ratings, and set apart from them; nothing here links the two.
     */
    private Float coachSocreNum; //用户给教练评分
    /**
     * Field name starts with a capital letter; its getter and setter are getEvastar and
     * setEvastar.
     */
    private String Evastar;
    /**
     * The array itself is passed in and out, so edits made through getTags change this entity's
     * tags.
     */
    private String[] tags;
    private String siteName;
    private String subjects;
    /**
     * Stored separately; nothing here keeps evalCount equal to the sum of the three counts below
     * it.
     */
    private int evalCount;
    private int evalHpCount;
    private int evalZpCount;
    private int evalCpCount;
	private int groupId;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getEvalCount() {
		return evalCount;
	}

	public void setEvalCount(int evalCount) {
		this.evalCount = evalCount;
	}

	public int getEvalHpCount() {
		return evalHpCount;
	}

	public void setEvalHpCount(int evalHpCount) {
		this.evalHpCount = evalHpCount;
	}

	public int getEvalZpCount() {
		return evalZpCount;
	}

	public void setEvalZpCount(int evalZpCount) {
		this.evalZpCount = evalZpCount;
	}

	public int getEvalCpCount() {
		return evalCpCount;
	}

	public void setEvalCpCount(int evalCpCount) {
		this.evalCpCount = evalCpCount;
	}

	public String getSubjects() {
		return subjects;
	}

	public void setSubjects(String subjects) {
		this.subjects = subjects;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String[] getTags() {
		return tags;
	}

	/**
	 * Keeps the caller's array, not a copy.
	 */
	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public int getCoachOrderCout() {
		return coachOrderCout;
	}

	public void setCoachOrderCout(int coachOrderCout) {
		this.coachOrderCout = coachOrderCout;
	}

	public int getCoachId() {
		return coachId;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}

	public String getCoachName() {
		return coachName;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public int getCoachSex() {
		return coachSex;
	}

	public void setCoachSex(int coachSex) {
		this.coachSex = coachSex;
	}

	public String getCoachBirthDate() {
		return coachBirthDate;
	}

	public void setCoachBirthDate(String coachBirthDate) {
		this.coachBirthDate = coachBirthDate;
	}

	public int getCoachCardType() {
		return coachCardType;
	}

	public void setCoachCardType(int coachCardType) {
		this.coachCardType = coachCardType;
	}

	public String getCoachCardCode() {
		return coachCardCode;
	}

	public void setCoachCardCode(String coachCardCode) {
		this.coachCardCode = coachCardCode;
	}

	public String getCoachPhone() {
		return coachPhone;
	}

	public void setCoachPhone(String coachPhone) {
		this.coachPhone = coachPhone;
	}

	public String getCoachBeginDate() {
		return coachBeginDate;
	}

	public void setCoachBeginDate(String coachBeginDate) {
		this.coachBeginDate = coachBeginDate;
	}

	public String getCoachNativePlace() {
		return coachNativePlace;
	}

	public void setCoachNativePlace(String coachNativePlace) {
		this.coachNativePlace = coachNativePlace;
	}

	public int getCoachCityId() {
		return coachCityId;
	}

	public void setCoachCityId(int coachCityId) {
		this.coachCityId = coachCityId;
	}

	public int getCoachSpecialType() {
		return coachSpecialType;
	}

	public void setCoachSpecialType(int coachSpecialType) {
		this.coachSpecialType = coachSpecialType;
	}

	public int getCoachState() {
		return coachState;
	}

	public void setCoachState(int coachState) {
		this.coachState = coachState;
	}
	

	public Float getCoachSocreNum() {
		return coachSocreNum;
	}

	public void setCoachSocreNum(Float coachSocreNum) {
		this.coachSocreNum = coachSocreNum;
	}

	public String getCoachLat() {
		return coachLat;
	}

	public void setCoachLat(String coachLat) {
		this.coachLat = coachLat;
	}

	public String getCoachLng() {
		return coachLng;
	}

	public void setCoachLng(String coachLng) {
		this.coachLng = coachLng;
	}

	public String getCoachLogo() {
		return coachLogo;
	}

	public void setCoachLogo(String coachLogo) {
		this.coachLogo = coachLogo;
	}

	public String getCoachAddress() {
		return coachAddress;
	}

	public void setCoachAddress(String coachAddress) {
		this.coachAddress = coachAddress;
	}

	public Float getCoachStar() {
		return coachStar;
	}

	public void setCoachStar(Float coachStar) {
		this.coachStar = coachStar;
	}

	public Float getCoachStarFw() {
		return coachStarFw;
	}

	public void setCoachStarFw(Float coachStarFw) {
		this.coachStarFw = coachStarFw;
	}

	public Float getCoachStarSp() {
		return coachStarSp;
	}

	public void setCoachStarSp(Float coachStarSp) {
		this.coachStarSp = coachStarSp;
	}

	public Float getCoachStarSs() {
		return coachStarSs;
	}

	public void setCoachStarSs(Float coachStarSs) {
		this.coachStarSs = coachStarSs;
	}

	public int getCoachConfirmFlag() {
		return coachConfirmFlag;
	}

	public void setCoachConfirmFlag(int coachConfirmFlag) {
		this.coachConfirmFlag = coachConfirmFlag;
	}

	public int getCoachGkFlag() {
		return coachGkFlag;
	}

	public void setCoachGkFlag(int coachGkFlag) {
		this.coachGkFlag = coachGkFlag;
	}

	public int getCoachPkFlag() {
		return coachPkFlag;
	}

	public void setCoachPkFlag(int coachPkFlag) {
		this.coachPkFlag = coachPkFlag;
	}

	public int getCoachDeviceType() {
		return coachDeviceType;
	}

	public void setCoachDeviceType(int coachDeviceType) {
		this.coachDeviceType = coachDeviceType;
	}

	public String getCoachDevtoken() {
		return coachDevtoken;
	}

	public void setCoachDevtoken(String coachDevtoken) {
		this.coachDevtoken = coachDevtoken;
	}

	public int getCoachCount() {
		return coachCount;
	}

	public void setCoachCount(int coachCount) {
		this.coachCount = coachCount;
	}

	/**
	 * May return null; unbox only after a check.
	 */
	public Double getCoachMoney() {
		return coachMoney;
	}

	public void setCoachMoney(Double coachMoney) {
		this.coachMoney = coachMoney;
	}

	/**
	 * Returns null when unset; using it directly in a boolean condition then throws
	 * NullPointerException.
	 */
	public Boolean getCoachReservedFlag() {
		return coachReservedFlag;
	}

	public void setCoachReservedFlag(Boolean coachReservedFlag) {
		this.coachReservedFlag = coachReservedFlag;
	}

	public String getCoachIntroduction() {
		return coachIntroduction;
	}

	public void setCoachIntroduction(String coachIntroduction) {
		this.coachIntroduction = coachIntroduction;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getEvastar() {
		return Evastar;
	}

	public void setEvastar(String evastar) {
		// No this. is needed because the field starts with a capital letter and the parameter does
		// not.
		Evastar = evastar;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
