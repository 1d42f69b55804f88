/*
 * Carries a single boolean outcome as the return child of the generateR1LicenseResponse XML
 * element, which JAXB maps through getReturn and setReturn.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generateR1LicenseResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "generateR1LicenseResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GenerateR1LicenseResponse {

	// Because this is a primitive, a return element that is missing on unmarshal leaves it false,
	// which looks the same as an explicit false.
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
