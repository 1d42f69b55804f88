/*
 * Holds the parameters of a generateR2License XML request as strings so JAXB can convert between
 * that element and this object. JAXB reads and writes the fields directly and writes the child
 * elements in the order given by propOrder. The getters and setters only copy values in and out,
 * with no checks or conversion.
 */
package com.ralvarex.aws.api.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unmarshalling maps an element to this class only when both its local name and this namespace
 * match.
 */
@XmlRootElement(name = "generateR2License", namespace = "http://api.aws.ralvarex.com/")
@XmlType(name = "generateR2License", namespace = "http://api.aws.ralvarex.com/", propOrder = {
    "companyName",
    "contactName",
    "contactPhone",
    "contactEmail",
    "expiryDate",
    "macAddress",
    "maxEnterpriseUsers",
    "maxStandardUsers",
    "maxNonUsers",
    "version"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class GenerateR2License {

    // An element missing from the input leaves its field null, because nothing here supplies a
    // default.
    @XmlElement(name = "companyName")
    protected String companyName;
    @XmlElement(name = "contactName")
    protected String contactName;
    @XmlElement(name = "contactPhone")
    protected String contactPhone;
    @XmlElement(name = "contactEmail")
    protected String contactEmail;
    // The date stays unparsed text, so whatever reads it decides its format.
    @XmlElement(name = "expiryDate")
    protected String expiryDate;
    @XmlElement(name = "macAddress")
    protected String macAddress;
    // The three user limits are kept as strings, so non-numeric text passes through unmarshalling
    // without error.
    @XmlElement(name = "maxEnterpriseUsers")
    protected String maxEnterpriseUsers;
    @XmlElement(name = "maxStandardUsers")
    protected String maxStandardUsers;
    @XmlElement(name = "maxNonUsers")
    protected String maxNonUsers;
    @XmlElement(name = "version")
    protected String version;

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return this.contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMaxEnterpriseUsers() {
        return this.maxEnterpriseUsers;
    }

    public void setMaxEnterpriseUsers(String maxEnterpriseUsers) {
        this.maxEnterpriseUsers = maxEnterpriseUsers;
    }

    public String getMaxStandardUsers() {
        return this.maxStandardUsers;
    }

    public void setMaxStandardUsers(String maxStandardUsers) {
        this.maxStandardUsers = maxStandardUsers;
    }

    public String getMaxNonUsers() {
        return this.maxNonUsers;
    }

    public void setMaxNonUsers(String maxNonUsers) {
        this.maxNonUsers = maxNonUsers;
    }

    public String getVersion() {
        return this.version;
    }

    // Setters accept null and any text, and a null field is left out when the object is
    // marshalled.
    public void setVersion(String version) {
        this.version = version;
    }

}
