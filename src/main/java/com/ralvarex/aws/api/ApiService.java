package com.ralvarex.aws.api;

import com.ralvarex.aws.domain.Instance;
import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.exception.AwsException;

import java.util.Collection;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

/**
 * This is the main API for the AWS service extension.
 */

@WebService
public interface ApiService {
  
  /**
   * The same interface carries JAX-WS and JAX-RS annotations, so each method is exposed as both a
   * SOAP operation and a REST path.
   */
  @GET
  @Path("/instances")
  /**
   * Gets all the Instances
   * @return            Collection of Instances
   * @throws            AwsException
   */
  public Collection<Instance> getAllInstances() throws AwsException;
  
  /**
   * The id must fit in one path segment. The plural "/instances" path returns all instances
   * instead.
   */
  @GET
  @Path("/instance/{instanceId}")
  /**
   * Get an instance by id
   * @param instanceId  Id to search for
   * @return            The instance
   * @throws            AwsException
   */
  public Instance getInstance(@WebParam(name = "instanceId") @PathParam("instanceId") String instanceId) throws AwsException;
  
  /**
   * State-changing operations are mapped to POST only, so a GET on these paths does not reach
   * them.
   */
  @POST
  @Path("/terminate/{instanceId}")
  /**
   * Will terminate the instance
   * @param instanceId  Instance id to terminate
   * @throws            AwsException
   */
  public void terminateInstance(@WebParam(name = "instanceId") @PathParam("instanceId") String instanceId) throws AwsException;
  
  @POST
  @Path("/stop/{instanceId}")
  /**
   * Will stop the instance
   * @param instanceId  Instance id to stop
   * @throws            AwsException
   */
  public void stopInstance(@WebParam(name = "instanceId") @PathParam("instanceId") String instanceId) throws AwsException;
  
  @POST
  @Path("/start/{instanceId}")
  /**
   * Will start the instance
   * @param instanceId  Instance id to start
   * @throws            AwsException
   */
  public void startInstance(@WebParam(name = "instanceId") @PathParam("instanceId") String instanceId) throws AwsException;

  /**
   * Both dates are raw path segments, so a date containing "/" adds a segment and matches no
   * route. Parsing is left to the implementation. Unlike the other operations, this one declares
   * no AwsException.
   */
  @GET
  @Path("/usage/{startDate}/{endDate}")
  /**
   * Will retrieve the instance usage between the given dates
   * @param startDate   Start date to search for records
   * @param endDate     End date to search for records
   * @return            Collection of InstanceHistory instances
   */
  public Collection<InstanceHistory> usage(@WebParam(name = "startDate") @PathParam("startDate") String startDate, @WebParam(name = "endDate") @PathParam("endDate") String endDate);
  
}
