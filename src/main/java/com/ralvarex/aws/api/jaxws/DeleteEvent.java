package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteEvent", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "deleteEvent", namespace = "http://api.aws.ralvarex.com/", propOrder = { "id" })
public class DeleteEvent {

	// Null when the request carries no id element, so check it before unboxing.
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
