/*
 * Carries the Result of a deletion as the single return child of the deleteEventResponse XML
 * element, bound by JAXB through getReturn and setReturn.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Result;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteEventResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "deleteEventResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class DeleteEventResponse {

	// The propOrder entry "return" matches the property JAXB derives from getReturn/setReturn,
	// because return is reserved in Java and cannot name a field.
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
