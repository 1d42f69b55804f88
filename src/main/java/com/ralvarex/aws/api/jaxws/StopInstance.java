/*
 * Binds the stopInstance XML element, which carries one string child, instanceId, through the
 * getInstanceId/setInstanceId pair used by JAXB.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "stopInstance", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "stopInstance", namespace = "http://api.aws.ralvarex.com/", propOrder = { "instanceId" })
public class StopInstance {

	// Remains null if the incoming XML has no instanceId element, and is omitted from the output
	// when it is still null.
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
