/*
 * Publishes the EventService operations over SOAP by passing each call to a wrapped EventService
 * and returning its result untouched. The annotations on each method fix the operation name, the
 * request and response wrapper classes and the document/literal wrapped binding. The delegate,
 * chosen once at construction, does the work. None of these operations declare checked exceptions,
 * so failures reach callers only as unchecked exceptions from the delegate. Signatures mirror
 * EventService by hand, because this class does not implement it.
 */
package com.ralvarex.aws.api;

import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.domain.Result;
import com.ralvarex.aws.domain.Results;
import com.ralvarex.aws.impl.EventServiceImpl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://api.aws.ralvarex.com/", name = "EventService")
@SuppressWarnings("PMD")
public class EventServiceInstrumented {

    /**
     * Set once by a constructor and shared by all calls on this endpoint instance.
     */
    private final EventService delegate;

    /**
     * This constructor will make an instance of your service, using the default constructor
     */
    public EventServiceInstrumented() {
        // Wraps checked exceptions and Errors from EventServiceImpl construction in
        // RuntimeException; unchecked ones are rethrown unchanged.
        try {
            delegate = new EventServiceImpl();
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Accepts any EventService in place of the default implementation and stores it without a null
     * check.
     */
    public EventServiceInstrumented(EventService delegate) {
        this.delegate = delegate;
    }

    @WebMethod(operationName = "getAllEvents", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GetAllEvents", localName = "getAllEvents", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GetAllEventsResponse", localName = "getAllEventsResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Results getAllEvents() {
        // Returns the delegate's Results object as is.
        return delegate.getAllEvents();
    }

    @WebMethod(operationName = "findEvent", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.FindEvent", localName = "findEvent", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.FindEventResponse", localName = "findEventResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Event findEvent(
        @WebParam(name = "id", targetNamespace = "", partName = "id")
        Integer id) {
        // A null or unknown id is handled however the delegate chooses; nothing is checked here.
        return delegate.findEvent(id);
    }

    @WebMethod(operationName = "createEvent", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.CreateEvent", localName = "createEvent", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.CreateEventResponse", localName = "createEventResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Result createEvent(
        @WebParam(name = "event", targetNamespace = "", partName = "event")
        Event event) {
        // The whole Event travels as one part named event and is handed over without inspection.
        return delegate.createEvent(event);
    }

    @WebMethod(operationName = "updateEvent", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.UpdateEvent", localName = "updateEvent", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.UpdateEventResponse", localName = "updateEventResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Result updateEvent(
        @WebParam(name = "id", targetNamespace = "", partName = "id")
        Integer id,
        @WebParam(name = "event", targetNamespace = "", partName = "event")
        Event event) {
        // The id and the event are passed on as separate arguments, and this layer does not
        // compare or combine them.
        return delegate.updateEvent(id, event);
    }

    @WebMethod(operationName = "deleteEvent", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.DeleteEvent", localName = "deleteEvent", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.DeleteEventResponse", localName = "deleteEventResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Result deleteEvent(
        @WebParam(name = "id", targetNamespace = "", partName = "id")
        Integer id) {
        // Returns the delegate's Result for the deletion without changing it.
        return delegate.deleteEvent(id);
    }
}
