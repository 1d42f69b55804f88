/*
 * Wraps a single Event with a success flag, a message and an int id as the XML type "result", so
 * one reply can carry both the event and the outcome.
 */
package com.ralvarex.aws.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="result", namespace="http://api.sample-domain.example")
public class Result implements Serializable {

	private Event _data;
	private boolean _success;
	private String _message;
	/**
	 * A primitive int, so an unset id reads as 0 and always appears in the XML, unlike the
	 * nullable Integer ids in Event; the success flag likewise defaults to false.
	 */
	private int _id;
	
	@XmlElement(name="data", namespace="")
	public Event getData() {
		return _data;
	}
	public void setData(Event _data) {
		this._data = _data;
	}
	
	@XmlElement(name="success", namespace="")
	public boolean getSuccess() {
		return _success;
	}
	public void setSuccess(boolean _success) {
		this._success = _success;
	}
	
	@XmlElement(name="message", namespace="")
	public String getMessage() {
		return _message;
	}
	public void setMessage(String _message) {
		this._message = _message;
	}
	
	@XmlElement(name="id", namespace="")
	public int getId() {
		return _id;
	}
	public void setId(int _id) {
		this._id = _id;
	}
	
}
