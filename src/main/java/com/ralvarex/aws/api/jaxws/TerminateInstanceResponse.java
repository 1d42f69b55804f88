/*
 * Binds the terminateInstanceResponse XML element. It declares no properties and an empty
 * propOrder, so it carries no child elements.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "terminateInstanceResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "terminateInstanceResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {})
public class TerminateInstanceResponse {

}
