/*
 * Wraps one Result as the single return child of the createEventResponse XML element, which JAXB
 * binds through the getReturn and setReturn pair.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Result;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "createEventResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "createEventResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class CreateEventResponse {

	// The field cannot be called return because that is a Java keyword, so the propOrder entry
	// "return" names the getter/setter property rather than this field.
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
