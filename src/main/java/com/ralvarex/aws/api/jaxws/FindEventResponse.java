/*
 * Wraps the Event found by a lookup as the return child of the findEventResponse XML element,
 * which JAXB binds through getReturn and setReturn.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Event;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findEventResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "findEventResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class FindEventResponse {

	// A null value here is marshalled without any return element, so a caller reading the XML sees
	// an empty response.
	private Event returnValue;

	/**
	 * 
	 * @return returns Event
	 */
	public Event getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Event value) {
		this.returnValue = value;
	}

}
