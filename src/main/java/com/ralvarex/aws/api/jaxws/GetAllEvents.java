/*
 * Binds the getAllEvents XML element. Its propOrder is empty and it declares no properties, so the
 * element carries no child content.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllEvents", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "getAllEvents", namespace = "http://api.aws.ralvarex.com/", propOrder = {})
public class GetAllEvents {

}
