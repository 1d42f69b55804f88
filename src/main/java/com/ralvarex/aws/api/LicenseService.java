/*
 * Declares license-generation operations that are exposed both as SOAP operations and as JAX-RS
 * GET endpoints taking query parameters. Each parameter carries the same name for both bindings.
 * Every input, counts and dates included, arrives as a String, and each operation reports its
 * outcome as a boolean or a LicenseException. Any parsing or validation of those strings is left
 * to an implementation.
 */
package com.ralvarex.aws.api;

import com.ralvarex.aws.exception.LicenseException;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

/**
 * The web-service annotation makes implementations publishable over SOAP; the JAX-RS annotations
 * below add the REST paths.
 */
@WebService
public interface LicenseService {
  
  /**
   * Over REST, a query parameter left out of the request is injected as null, since no default
   * value is declared.
   */
  @GET
  @Path("/generateR2")
  /**
   * Will generate an R2 license 
   * @return            Boolean indicating whether the license was generated
   */
  public boolean generateR2License(
          @WebParam(name = "companyName") @QueryParam("companyName")String companyName, 
          @WebParam(name = "contactName") @QueryParam("contactName")String contactName, 
          @WebParam(name = "contactPhone") @QueryParam("contactPhone")String contactPhone, 
          @WebParam(name = "contactEmail") @QueryParam("contactEmail")String contactEmail, 
          @WebParam(name = "expiryDate") @QueryParam("expiryDate")String expiryDate, 
          @WebParam(name = "macAddress") @QueryParam("macAddress")String macAddress, 
          @WebParam(name = "maxEnterpriseUsers") @QueryParam("maxEnterpriseUsers")String maxEnterpriseUsers, 
          @WebParam(name = "maxStandardUsers") @QueryParam("maxStandardUsers")String maxStandardUsers, 
          @WebParam(name = "maxNonUsers") @QueryParam("maxNonUsers")String maxNonUsers,
          @WebParam(name = "version") @QueryParam("version")String version) throws LicenseException;

  /**
   * Differs from the R2 operation: it has no version and takes two user fields, tdUsers and
   * tfUsers, instead of three limits.
   */
  @GET
  @Path("/generateR1")
  /**
   * Will generate an R1 license 
   * @return            Boolean indicating whether the license was generated
   */  
  public boolean generateR1License(@WebParam(name = "companyName") @QueryParam("companyName")String companyName, 
          @WebParam(name = "contactName") @QueryParam("contactName")String contactName, 
          @WebParam(name = "contactPhone") @QueryParam("contactPhone")String contactPhone, 
          @WebParam(name = "contactEmail") @QueryParam("contactEmail")String contactEmail, 
          @WebParam(name = "expiryDate") @QueryParam("expiryDate")String expiryDate, 
          @WebParam(name = "macAddress") @QueryParam("macAddress")String macAddress, 
          @WebParam(name = "tdUsers") @QueryParam("tdUsers")String tdUsers,
          @WebParam(name = "tfUsers") @QueryParam("tfUsers")String tfUsers) throws LicenseException;

  /**
   * Has the same contact, expiry and MAC fields as the others, with user limits given as maxUsers
   * and maxLightUsers.
   */
  @GET
  @Path("/generateTempo")
  /**
   * Will generate a Tempo license 
   * @return            Boolean indicating whether the license was generated
   */    
  public boolean generateTempoLicense(@WebParam(name = "companyName") @QueryParam("companyName")String companyName, 
          @WebParam(name = "contactName") @QueryParam("contactName")String contactName, 
          @WebParam(name = "contactPhone") @QueryParam("contactPhone")String contactPhone, 
          @WebParam(name = "contactEmail") @QueryParam("contactEmail")String contactEmail, 
          @WebParam(name = "expiryDate") @QueryParam("expiryDate")String expiryDate, 
          @WebParam(name = "macAddress") @QueryParam("macAddress")String macAddress, 
          @WebParam(name = "maxUsers") @QueryParam("maxUsers")String maxUsers,
          @WebParam(name = "maxLightUsers") @QueryParam("maxLightUsers")String maxLightUsers) throws LicenseException;
}
