package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Instance;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getInstanceResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getInstanceResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"return" })
public class GetInstanceResponse {

	// Exposed as "return" through the accessors. A null value omits the element from the response.
	private Instance returnValue;

	/**
	 * 
	 * @return returns Instance
	 */
	public Instance getReturn() {
		return returnValue;
	}

	/**
	 * 
	 * @param value
	 *            the value for the return property
	 */
	public void setReturn(Instance value) {
		this.returnValue = value;
	}

}
