/**
 * Sets the XML namespace JAXB uses for this package's domain types.
 */
@XmlSchema(namespace = "http://api.ifyouwannabecool.com")
package com.ralvarex.aws.domain;

import javax.xml.bind.annotation.XmlSchema;
