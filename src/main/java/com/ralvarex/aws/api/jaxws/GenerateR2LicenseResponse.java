/*
 * Holds one boolean result as the return child of the generateR2LicenseResponse XML element, which
 * JAXB binds through the getReturn/setReturn property pair.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generateR2LicenseResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "generateR2LicenseResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GenerateR2LicenseResponse {

	// Defaults to false, so unmarshalling input that has no return element gives the same value as
	// a returned false.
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
