/*
 * Like Result but carries a collection of Event objects and no id, bound to XML as the type
 * "results".
 */
package com.ralvarex.aws.domain;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="results", namespace="http://api.sample-domain.example")
public class Results implements Serializable {

	private Collection<Event> _data;
	private boolean _success;
	private String _message;
	
	/**
	 * JAXB writes each item of the collection as its own data element and writes none for a null
	 * collection; the getter returns the stored collection itself, not a copy.
	 */
	@XmlElement(name="data", namespace="")
	public Collection<Event> getData() {
		return _data;
	}
	public void setData(Collection<Event> _data) {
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
	
}
