/*
 * Wraps a Results value as the return child of the getAllEventsResponse XML element, which JAXB
 * binds through getReturn and setReturn.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Results;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllEventsResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getAllEventsResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GetAllEventsResponse {

	// Named returnValue because return is a Java keyword; JAXB takes the element name return from
	// the accessor pair, as propOrder expects.
	private Results returnValue;

	/**
	 * 
	 * @return returns Results
	 */
	public Results getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Results value) {
		this.returnValue = value;
	}

}
