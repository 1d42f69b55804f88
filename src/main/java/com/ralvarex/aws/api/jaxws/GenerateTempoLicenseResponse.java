/*
 * Maps the generateTempoLicenseResponse XML element, whose only child, return, carries a boolean
 * through getReturn and setReturn for JAXB binding.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generateTempoLicenseResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "generateTempoLicenseResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GenerateTempoLicenseResponse {

	// This is primitive and defaults to false, so if the return element is absent the result
	// cannot be told apart from an explicit false.
	private boolean returnValue;

	/**
	 * 
	 * @return returns boolean
	 */
	public boolean getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(boolean value) {
		this.returnValue = value;
	}

}
