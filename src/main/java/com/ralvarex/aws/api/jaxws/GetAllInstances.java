/*
 * Maps the getAllInstances XML element. It declares no properties and an empty propOrder, so it
 * marshals as an element with no children.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllInstances", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getAllInstances", namespace = "http://api.aws.ralvarex.com/", propOrder = {})
public class GetAllInstances {

}
