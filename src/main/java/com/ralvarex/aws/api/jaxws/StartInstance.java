/*
 * Maps the startInstance XML element, whose single string child instanceId is read and written by
 * JAXB through getInstanceId and setInstanceId.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "startInstance", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "startInstance", namespace = "http://api.aws.ralvarex.com/", propOrder = { "instanceId" })
public class StartInstance {

	// A null value marshals with no instanceId element, and unmarshalling input that lacks the
	// element leaves this null.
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
