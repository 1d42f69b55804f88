/*
 * Publishes the instance operations of ApiService as a SOAP endpoint by passing each call,
 * unchanged, to a wrapped ApiService. The JAX-WS annotations here fix the wire contract: operation
 * names, request and response wrapper classes, and document/literal wrapped binding. The delegate
 * does the actual work. The class does not implement ApiService, so its method signatures are kept
 * in step with that interface by hand: adding or changing an interface method means adding or
 * changing the matching method here. The delegate is fixed at construction and shared by every
 * call on the instance.
 */
package com.ralvarex.aws.api;

import com.ralvarex.aws.domain.Instance;
import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.exception.AwsException;
import com.ralvarex.aws.impl.ApiServiceImpl;

import java.util.Collection;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The namespace and name set the service's WSDL port type; they must agree with the
 * targetNamespace in each RequestWrapper and ResponseWrapper below.
 */
@WebService(targetNamespace = "http://api.aws.ralvarex.com/", name = "ApiService")
@SuppressWarnings("PMD")
public class ApiServiceInstrumented {

    /**
     * Final, so every constructor must assign it or throw; all methods then read it without
     * further checks.
     */
    private final ApiService delegate;

    /**
     * This constructor will make an instance of your service, using the default constructor
     */
    public ApiServiceInstrumented() {
        // Checked exceptions and Errors from building the default implementation are wrapped in
        // RuntimeException, because this constructor declares no checked exceptions; unchecked
        // ones pass through as thrown.
        try {
            delegate = new ApiServiceImpl();
        } catch (RuntimeException e) {
            // Rethrown as is, so its type is not hidden inside a second wrapper.
            throw e;
        } catch (Throwable t) {
            // Any other Throwable, an Error included, becomes the cause of a new RuntimeException.
            throw new RuntimeException(t);
        }
    }

    /**
     * Uses the given ApiService instead of the default one; it is stored as given, with no null
     * check.
     */
    public ApiServiceInstrumented(ApiService delegate) {
        this.delegate = delegate;
    }

    /**
     * @see com.ralvarex.aws.api.ApiService#getAllInstances()
     */
    @WebMethod(operationName = "getAllInstances", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GetAllInstances", localName = "getAllInstances", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GetAllInstancesResponse", localName = "getAllInstancesResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    public Collection<Instance> getAllInstances() throws AwsException {
        // Returns the delegate's collection itself; an AwsException propagates unchanged to the
        // web-service runtime.
        return delegate.getAllInstances();
    }

    /**
     * @see com.ralvarex.aws.api.ApiService#getInstance(String instanceId )*
     */
    @WebMethod(operationName = "getInstance", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.GetInstance", localName = "getInstance", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.GetInstanceResponse", localName = "getInstanceResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    @SuppressWarnings("PMD")
    public Instance getInstance(
        @WebParam(name = "instanceId", targetNamespace = "", partName = "instanceId")
        String instanceId)
        throws AwsException
    {
        // The instanceId arrives as an unqualified part, since its targetNamespace is empty, and
        // is passed on without validation.
        return delegate.getInstance(instanceId);
    }


    /**
     * @see com.ralvarex.aws.api.ApiService#terminateInstance(String instanceId )*
     */
    @WebMethod(operationName = "terminateInstance", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.TerminateInstance", localName = "terminateInstance", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.TerminateInstanceResponse", localName = "terminateInstanceResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    @SuppressWarnings("PMD")
    public void terminateInstance(
        @WebParam(name = "instanceId", targetNamespace = "", partName = "instanceId")
        String instanceId)
        throws AwsException
    {
        // Void operation: the response wrapper carries no value, so success shows only as the
        // absence of a fault from the delegate.
        delegate.terminateInstance(instanceId);
    }

    /**
     * @see com.ralvarex.aws.api.ApiService#stopInstance(String instanceId )*
     */
    @WebMethod(operationName = "stopInstance", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.StopInstance", localName = "stopInstance", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.StopInstanceResponse", localName = "stopInstanceResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    @SuppressWarnings("PMD")
    public void stopInstance(
        @WebParam(name = "instanceId", targetNamespace = "", partName = "instanceId")
        String instanceId)
        throws AwsException
    {
        // A plain pass-through; any AwsException from the delegate reaches the caller as is.
        delegate.stopInstance(instanceId);
    }

    /**
     * @see com.ralvarex.aws.api.ApiService#startInstance(String instanceId )*
     */
    @WebMethod(operationName = "startInstance", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.StartInstance", localName = "startInstance", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.StartInstanceResponse", localName = "startInstanceResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    @SuppressWarnings("PMD")
    public void startInstance(
        @WebParam(name = "instanceId", targetNamespace = "", partName = "instanceId")
        String instanceId)
        throws AwsException
    {
        // Forwards the id; whether the instance is already running is left entirely to the
        // delegate.
        delegate.startInstance(instanceId);
    }
    
    /**
     * @see com.ralvarex.aws.api.ApiService#usage(String startDate, String endDate )*
     */
    @WebMethod(operationName = "usage", action = "")
    @WebResult(targetNamespace = "", partName = "return")
    @RequestWrapper(className = "com.ralvarex.aws.api.jaxws.Usage", localName = "usage", targetNamespace = "http://api.aws.ralvarex.com/")
    @ResponseWrapper(className = "com.ralvarex.aws.api.jaxws.UsageResponse", localName = "usageResponse", targetNamespace = "http://api.aws.ralvarex.com/")
    @SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
    @SuppressWarnings("PMD")
    public Collection<InstanceHistory> usage(
        @WebParam(name = "startDate", targetNamespace = "", partName = "startDate")
        String startDate,
        @WebParam(name = "endDate", targetNamespace = "", partName = "endDate")
        String endDate)
    {
        // Unlike the other operations, this one declares no checked exception. Both dates stay
        // plain strings and are passed on without parsing, so their format is whatever the
        // delegate accepts.
        return delegate.usage(startDate, endDate);
    }
}
