/*
 * Binds the startInstanceResponse XML element. Its empty propOrder and lack of properties give an
 * element with no child content.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "startInstanceResponse", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "startInstanceResponse", namespace = "http://api.aws.ralvarex.com/", propOrder = {})
public class StartInstanceResponse {

}
