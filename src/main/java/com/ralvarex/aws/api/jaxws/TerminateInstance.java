/*
 * Maps the terminateInstance XML element, whose only child, the string instanceId, JAXB reads and
 * writes via getInstanceId and setInstanceId.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "terminateInstance", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "terminateInstance", namespace = "http://api.aws.ralvarex.com/", propOrder = { "instanceId" })
public class TerminateInstance {

	// Left null when the input has no instanceId element, and then dropped from the XML produced
	// on marshal.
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
