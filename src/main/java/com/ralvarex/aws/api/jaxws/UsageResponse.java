/*
 * Wraps a collection of InstanceHistory entries under the usageResponse XML element, which JAXB
 * binds through the getReturn and setReturn pair.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.InstanceHistory;

import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "usageResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "usageResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class UsageResponse {

	// Each entry is marshalled as a separate repeated return element with no wrapper list element,
	// and a null or empty collection produces no return elements.
	private Collection<InstanceHistory> returnValue;

	/**
	 * 
	 * @return returns Collection
	 */
	public Collection<InstanceHistory> getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Collection<InstanceHistory> value) {
		this.returnValue = value;
	}

}
