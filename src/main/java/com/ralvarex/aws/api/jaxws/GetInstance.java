/*
 * Binds the getInstance XML element, whose one child, instanceId, is a string that JAXB maps
 * through getInstanceId and setInstanceId.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getInstance", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getInstance", namespace = "http://api.aws.ralvarex.com/", propOrder = { "instanceId" })
public class GetInstance {

	// Stays null when the instanceId element is missing on unmarshal, and is left out of the
	// output when it is null on marshal.
	private String instanceId;

	/**
	 * 
	 * @return returns String
	 */
	public String getInstanceId() {
		return this.instanceId;
	}

	/**
	 * 
	 * @param instanceId
	 *            the value for the instanceId property
	 */
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

}
