/*
 * Holds a collection of Instance objects under the getAllInstancesResponse XML element, and JAXB
 * binds it through getReturn and setReturn.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Instance;

import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllInstancesResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getAllInstancesResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GetAllInstancesResponse {

	// JAXB writes each member as its own repeated return element with no enclosing list element,
	// and it writes none when the collection is null or empty.
	private Collection<Instance> returnValue;

	/**
	 * 
	 * @return returns Collection
	 */
	public Collection<Instance> getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Collection<Instance> value) {
		this.returnValue = value;
	}

}
