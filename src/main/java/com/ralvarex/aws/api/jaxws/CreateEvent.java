/*
 * Binds the createEvent XML element for JAXB, with one child element, event, which is read through
 * getEvent and written through setEvent.
 */
package com.ralvarex.aws.api.jaxws;

import com.ralvarex.aws.domain.Event;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "createEvent", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "createEvent", namespace = "http://api.aws.ralvarex.com/", propOrder = {
		"event" })
public class CreateEvent {

	// Stays null until it is set or unmarshalled, and JAXB then leaves the event element out of
	// the output.
	private Event event;

	/**
	 * 
	 * @return returns Event
	 */
	public Event getEvent() {
		return this.event;
	}

	/**
	 * 
	 * @param event
	 *            the value for the event property
	 */
	public void setEvent(Event event) {
		this.event = event;
	}

}
