/*
 * Holds one entry's title, start and end dates, ids and text fields as a plain bean that JAXB
 * binds to XML as the type "event". Each property is a private field read through an annotated
 * getter and written by a setter that assigns without checks, so any mix of values, nulls
 * included, can be set in any order.
 */
package com.ralvarex.aws.domain;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type carries this namespace, but every element uses namespace="" so the child elements are
 * written unqualified.
 */
@XmlType(name="event", namespace="http://api.sample-domain.example")
public class Event implements Serializable {

	private String _title;
	private String _instanceId;
	private Integer _id;
	/**
	 * Start and end Dates are kept by reference, so changing a Date after setting or getting it
	 * changes this event too; nothing checks that the end falls after the start.
	 */
	private Date _startDate;
	private Date _endDate;
	private Integer _actionId;
	private Integer _calendarId;
	private String _recurRule;
	private String _location;
	private String _notes;
	private String _linkUrl;
	private String _reminder;
	/**
	 * A primitive boolean, so an event whose setAllDay was never called reads and marshals as
	 * false rather than being absent.
	 */
	private boolean _allDay;
	
	@XmlElement(name="title", namespace="")
	public String getTitle() {
		return _title;
	}
	public void setTitle(String _title) {
		this._title = _title;
	}

	@XmlElement(name="instanceId", namespace="")
	public String getInstanceId() {
		return _instanceId;
	}
	public void setInstanceId(String _instanceId) {
		this._instanceId = _instanceId;
	}
	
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
	
	@XmlElement(name="actionId", namespace="")
	public Integer getActionId() {
		return _actionId;
	}
	public void setActionId(Integer _actionId) {
		this._actionId = _actionId;
	}

	@XmlElement(name="calendarId", namespace="")
	public Integer getCalendarId() {
		return _calendarId;
	}
	public void setCalendarId(Integer _calendarId) {
		this._calendarId = _calendarId;
	}

	@XmlElement(name="recurRule", namespace="")
	public String getRecurRule() {
		return _recurRule;
	}
	public void setRecurRule(String _recurRule) {
		this._recurRule = _recurRule;
	}

	@XmlElement(name="location", namespace="")
	public String getLocation() {
		return _location;
	}
	public void setLocation(String _location) {
		this._location = _location;
	}
	
	@XmlElement(name="notes", namespace="")
	public String getNotes() {
		return _notes;
	}
	public void setNotes(String _notes) {
		this._notes = _notes;
	}

	@XmlElement(name="linkUrl", namespace="")
	public String getLinkUrl() {
		return _linkUrl;
	}
	public void setLinkUrl(String _linkUrl) {
		this._linkUrl = _linkUrl;
	}
	
	@XmlElement(name="reminder", namespace="")
	public String getReminder() {
		return _reminder;
	}
	public void setReminder(String _reminder) {
		this._reminder = _reminder;
	}
	
	/**
	 * The getter uses get rather than is, and JavaBeans rules still pair it with setAllDay into
	 * one allDay property.
	 */
	@XmlElement(name="allDay", namespace="")
	public boolean getAllDay() {
		return _allDay;
	}
	public void setAllDay(boolean _allDay) {
		this._allDay = _allDay;
	}
	
}
