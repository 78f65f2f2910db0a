/*
 * Serializable holder for the driving school picked for a complaint, exposing its name and its
 * Long id through getters.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

/**
 * <br>类描述:投诉选择驾校实体类
 */
public class ComplainSchoolBean implements Serializable {
	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
	}

	private String schoolName;//选择投诉的驾校名称

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
	}

	private Long schoolId;
}
