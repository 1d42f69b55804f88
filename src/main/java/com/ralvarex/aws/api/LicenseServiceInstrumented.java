/*
 * Publishes the three license-generation operations over SOAP by passing every argument, in the
 * same order, to a wrapped LicenseService and returning its boolean. The annotations fix operation
 * names, wrapper bean classes and the document/literal wrapped binding, so the wire contract is
 * defined here while the delegate holds the logic. Only the SOAP side is covered; the REST
 * query-parameter binding lives on the interface. The class does not implement LicenseService, so
 * a change to an interface method needs the matching change here, parameter order included.
 */
package com.ralvarex.aws.api;

import com.ralvarex.aws.exception.LicenseException;
import com.ralvarex.aws.impl.LicenseServiceImpl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Name and namespace must stay in line with the targetNamespace used by every wrapper annotation
 * below.
 */
@WebService(targetNamespace = "http://api.aws.ralvarex.com/", name = "LicenseService")
@SuppressWarnings("PMD")
public class LicenseServiceInstrumented {

    /**
     * Chosen once per endpoint instance and used by every operation.
     */
    private final LicenseService delegate;

    /**
     * This constructor will make an instance of your service, using the default constructor
     */
    public LicenseServiceInstrumented() {
        // Wraps checked exceptions and Errors from LicenseServiceImpl construction in
        // RuntimeException, because the constructor declares no checked exceptions.
        try {
            delegate = new LicenseServiceImpl();
        } catch (RuntimeException e) {
            // An unchecked exception is rethrown as is, keeping its original type.
            throw e;
        } catch (Throwable t) {
            // Anything else, such as an Error, becomes the cause of a new RuntimeException.
            throw new RuntimeException(t);
        }
    }

    /**
     * Lets a caller supply the LicenseService to use; it is stored without a null check.
     */
    public LicenseServiceInstrumented(LicenseService delegate) {
        this.delegate = delegate;
    }

    /**
     * Ten string parts, each unqualified because its targetNamespace is empty, map one to one onto
     * the interface parameters.
     */
    @WebMethod(operationName = "generateR2License", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateR2License", localName = "generateR2License", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateR2LicenseResponse", localName = "generateR2LicenseResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public boolean generateR2License(
        @WebParam(name = "companyName", targetNamespace = "", partName = "companyName")
        String companyName,
        @WebParam(name = "contactName", targetNamespace = "", partName = "contactName")
        String contactName,
        @WebParam(name = "contactPhone", targetNamespace = "", partName = "contactPhone")
        String contactPhone,
        @WebParam(name = "contactEmail", targetNamespace = "", partName = "contactEmail")
        String contactEmail,
        @WebParam(name = "expiryDate", targetNamespace = "", partName = "expiryDate")
        String expiryDate,
        @WebParam(name = "macAddress", targetNamespace = "", partName = "macAddress")
        String macAddress,
        @WebParam(name = "maxEnterpriseUsers", targetNamespace = "", partName = "maxEnterpriseUsers")
        String maxEnterpriseUsers,
        @WebParam(name = "maxStandardUsers", targetNamespace = "", partName = "maxStandardUsers")
        String maxStandardUsers,
        @WebParam(name = "maxNonUsers", targetNamespace = "", partName = "maxNonUsers")
        String maxNonUsers,
        @WebParam(name = "version", targetNamespace = "", partName = "version")
        String version)
        throws LicenseException
    {
        // Arguments go out in declaration order. All ten are Strings, so swapping two would still
        // compile; keep this order matched to the interface. A LicenseException passes through to
        // the runtime.
        return delegate.generateR2License(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, maxEnterpriseUsers, maxStandardUsers, maxNonUsers, version);
    }

    /**
     * Eight parts: the common contact, expiry and MAC fields, followed by tdUsers and tfUsers.
     */
    @WebMethod(operationName = "generateR1License", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateR1License", localName = "generateR1License", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateR1LicenseResponse", localName = "generateR1LicenseResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public boolean generateR1License(
        @WebParam(name = "companyName", targetNamespace = "", partName = "companyName")
        String companyName,
        @WebParam(name = "contactName", targetNamespace = "", partName = "contactName")
        String contactName,
        @WebParam(name = "contactPhone", targetNamespace = "", partName = "contactPhone")
        String contactPhone,
        @WebParam(name = "contactEmail", targetNamespace = "", partName = "contactEmail")
        String contactEmail,
        @WebParam(name = "expiryDate", targetNamespace = "", partName = "expiryDate")
        String expiryDate,
        @WebParam(name = "macAddress", targetNamespace = "", partName = "macAddress")
        String macAddress,
        @WebParam(name = "tdUsers", targetNamespace = "", partName = "tdUsers")
        String tdUsers,
        @WebParam(name = "tfUsers", targetNamespace = "", partName = "tfUsers")
        String tfUsers)
        throws LicenseException
    {
        // All eight Strings are forwarded by position, so the order here must match
        // generateR1License on the interface.
        return delegate.generateR1License(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, tdUsers, tfUsers);
    }

    /**
     * Eight parts, ending in maxUsers and maxLightUsers instead of the R1 user fields.
     */
    @WebMethod(operationName = "generateTempoLicense", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateTempoLicense", localName = "generateTempoLicense", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GenerateTempoLicenseResponse", localName = "generateTempoLicenseResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public boolean generateTempoLicense(
        @WebParam(name = "companyName", targetNamespace = "", partName = "companyName")
        String companyName,
        @WebParam(name = "contactName", targetNamespace = "", partName = "contactName")
        String contactName,
        @WebParam(name = "contactPhone", targetNamespace = "", partName = "contactPhone")
        String contactPhone,
        @WebParam(name = "contactEmail", targetNamespace = "", partName = "contactEmail")
        String contactEmail,
        @WebParam(name = "expiryDate", targetNamespace = "", partName = "expiryDate")
        String expiryDate,
        @WebParam(name = "macAddress", targetNamespace = "", partName = "macAddress")
        String macAddress,
        @WebParam(name = "maxUsers", targetNamespace = "", partName = "maxUsers")
        String maxUsers,
        @WebParam(name = "maxLightUsers", targetNamespace = "", partName = "maxLightUsers")
        String maxLightUsers)
        throws LicenseException
    {
        // Returns the delegate's boolean unchanged; a LicenseException from it reaches the caller
        // as is.
        return delegate.generateTempoLicense(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, maxUsers, maxLightUsers);
    }
}
