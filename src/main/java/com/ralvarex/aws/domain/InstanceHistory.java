/*
 * Records one interval for an instance id with start and end dates, a running value, hour and day
 * totals and a tag, bound to XML as the type "instanceHistory". The class stores these as given
 * and computes nothing itself.
 */
package com.ralvarex.aws.domain;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="instanceHistory", namespace="http://api.sample-domain.example")
public class InstanceHistory implements Serializable {

	private Integer _id;
	private Date _startDate;
	private Date _endDate;
	private String _instanceId;
	/**
	 * An Integer rather than a boolean, so it may hold any integer or null; the class does not
	 * restrict it.
	 */
	private Integer _running;
	/**
	 * Hour and day totals are independent fields: nothing here derives them from the dates or
	 * keeps them consistent with each other, so 48 hours can sit beside any day count.
	 */
	private Integer _totalHours;
	private String _tag;
	private Integer _totalDays;
	
	@XmlElement(name="id", namespace="")
	public Integer getId() {
		return _id;
	}
	public void setId(Integer _id) {
		this._id = _id;
	}

	@XmlElement(name="startDate", namespace="")
	public Date getStartDate() {
		return _startDate;
	}
	public void setStartDate(Date _startDate) {
		this._startDate = _startDate;
	}

	@XmlElement(name="endDate", namespace="")
	public Date getEndDate() {
		return _endDate;
	}
	public void setEndDate(Date _endDate) {
		this._endDate = _endDate;
	}

	@XmlElement(name="instanceId", namespace="")
	public String getInstanceId() {
		return _instanceId;
	}
	public void setInstanceId(String _instanceId) {
		this._instanceId = _instanceId;
	}

	@XmlElement(name="running", namespace="")
	public Integer getRunning() {
		return _running;
	}
	public void setRunning(Integer _running) {
		this._running = _running;
	}

	@XmlElement(name="totalHours", namespace="")
	public Integer getTotalHours() {
		return _totalHours;
	}
	public void setTotalHours(Integer _totalHours) {
		this._totalHours = _totalHours;
	}

	@XmlElement(name="tag", namespace="")
	public String getTag() {
		return _tag;
	}
	public void setTag(String _tag) {
		this._tag = _tag;
	}

	@XmlElement(name="totalDays", namespace="")
	public Integer getTotalDays() {
		return _totalDays;
	}
	public void setTotalDays(Integer _totalDays) {
		this._totalDays = _totalDays;
	}

}
