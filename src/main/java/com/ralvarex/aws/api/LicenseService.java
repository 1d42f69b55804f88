package com.ralvarex.aws.api;

import com.ralvarex.aws.exception.LicenseException;

import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

/**
 * The license operations are exposed both as SOAP and as REST GET queries.
 */
@WebService
public interface LicenseService {
  
  /**
   * Every value, including counts and the expiry date, arrives as a query string. Parsing is left
   * to the implementation. A parameter missing from the request arrives as null.
   */
  @GET
  @Path("/generateR2")
  /**
   * Will generate an R2 license 
   * @return            Boolean indicating whether the license was generated
   */
  public boolean generateR2License(
          @QueryParam("companyName")String companyName, 
          @QueryParam("contactName")String contactName, 
          @QueryParam("contactPhone")String contactPhone, 
          @QueryParam("contactEmail")String contactEmail, 
          @QueryParam("expiryDate")String expiryDate, 
          @QueryParam("macAddress")String macAddress, 
          @QueryParam("maxEnterpriseUsers")String maxEnterpriseUsers, 
          @QueryParam("maxStandardUsers")String maxStandardUsers, 
          @QueryParam("maxNonUsers")String maxNonUsers,
          @QueryParam("version")String version) throws LicenseException;

  /**
   * Takes user counts named tdUsers and tfUsers and, unlike R2, no version parameter.
   */
  @GET
  @Path("/generateR1")
  /**
   * Will generate an R1 license 
   * @return            Boolean indicating whether the license was generated
   */  
  public boolean generateR1License(@QueryParam("companyName")String companyName, 
          @QueryParam("contactName")String contactName, 
          @QueryParam("contactPhone")String contactPhone, 
          @QueryParam("contactEmail")String contactEmail, 
          @QueryParam("expiryDate")String expiryDate, 
          @QueryParam("macAddress")String macAddress, 
          @QueryParam("tdUsers")String tdUsers,
          @QueryParam("tfUsers")String tfUsers) throws LicenseException;

  /**
   * Takes two user counts, maxUsers and maxLightUsers. Like the others, it reports the outcome as
   * a boolean or a LicenseException.
   */
  @GET
  @Path("/generateTempo")
  /**
   * Will generate a Tempo license 
   * @return            Boolean indicating whether the license was generated
   */    
  public boolean generateTempoLicense(@QueryParam("companyName")String companyName, 
          @QueryParam("contactName")String contactName, 
          @QueryParam("contactPhone")String contactPhone, 
          @QueryParam("contactEmail")String contactEmail, 
          @QueryParam("expiryDate")String expiryDate, 
          @QueryParam("macAddress")String macAddress, 
          @QueryParam("maxUsers")String maxUsers,
          @QueryParam("maxLightUsers")String maxLightUsers) throws LicenseException;
}
