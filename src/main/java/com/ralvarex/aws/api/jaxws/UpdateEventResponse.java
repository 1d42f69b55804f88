/*
 * Carries a Result as the return child of the updateEventResponse XML element, which JAXB maps
 * through the getReturn and setReturn accessors.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Result;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateEventResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "updateEventResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class UpdateEventResponse {

	// Named returnValue because return is a reserved word; the propOrder entry "return" refers to
	// the property JAXB derives from the accessors.
	private Result returnValue;

	/**
	 * 
	 * @return returns Result
	 */
	public Result getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Result value) {
		this.returnValue = value;
	}

}
