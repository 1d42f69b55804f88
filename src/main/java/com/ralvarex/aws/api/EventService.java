package com.ralvarex.aws.api;

import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.domain.Result;
import com.ralvarex.aws.domain.Results;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

/**
 * Exposed both as SOAP and as REST.
 */
@WebService
public interface EventService {
  
  @GET
  @Path("/all")
  /**
   * Gets all the Events
   * @return            Results of Event type
   */
  public Results getAllEvents();
 
  
  /**
   * The id is converted to Integer from the path, so a non-numeric segment never reaches this
   * method.
   */
  @GET
  @Path("/{id}")
  /**
   * Get an event by id
   * @param id          Id to search for
   * @return            The event
   */
  public Event findEvent(@WebParam(name = "id") @PathParam("id") Integer id);
  
  @POST
  /**
   * Create an event
   * @param event       Event to store
   * @return            Result 
   */
  public Result createEvent(@WebParam(name = "event") Event event);
  
  /**
   * The id comes from the path and the event from the body; the event is stored under the path id.
   */
  @PUT
  @Path("/{id}")
  /**
   * Update an event
   * @param id          Id of the event to update
   * @param event       Event to store
   * @return            Result 
   */  
  public Result updateEvent(@WebParam(name = "id") @PathParam("id") Integer id, @WebParam(name = "event") Event event);
  
  @DELETE
  @Path("/{id}")
  /**
   * Delete an event by id
   * @param id          Id of the event to delete
   * @return            Result
   */
  public Result deleteEvent(@WebParam(name = "id") @PathParam("id") Integer id);
}
