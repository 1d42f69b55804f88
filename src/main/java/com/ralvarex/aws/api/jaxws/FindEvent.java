package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findEvent", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "findEvent", namespace = "http://api.aws.ralvarex.com/", propOrder = { "id" })
public class FindEvent {

	// Stays null if the id element is absent. Unboxing it without a check throws.
	private Integer id;

	/**
	 * 
	 * @return returns Integer
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * 
	 * @param id
	 *            the value for the id property
	 */
	public void setId(Integer id) {
		this.id = id;
	}

}
