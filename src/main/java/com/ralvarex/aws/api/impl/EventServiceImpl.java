/*
 * Client-side EventService that sends event lookup, create, update and delete calls on to a JAX-WS
 * port proxy for the EventServiceService entry of the ns0.wsdl classpath resource. Each
 * constructor builds the proxy and then sets its request-context endpoint address, which overrides
 * the WSDL address for later calls on that proxy. None of the forwarding methods change their
 * arguments or results.
 */
package com.ralvarex.aws.api.impl;

import com.ralvarex.aws.api.EventService;
import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.domain.Result;
import com.ralvarex.aws.domain.Results;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.spi.Provider;

public class EventServiceImpl implements EventService {

    private final EventService proxy;

    public EventServiceImpl(final WebServiceFeature... features) {
        this("http://www.service-host.example/api/soap/EventServiceService", features);
    }

    public EventServiceImpl(final String host, final int port, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "EventServiceService"), Service.class)
                .getPort(EventService.class, features);
        try {
            // keep the default path, but point it at the given host and port
            final URL baseUrl = new URL("http://www.service-host.example/api/soap/EventServiceService");
            _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address",
                    new URL(baseUrl.getProtocol(), host, port, baseUrl.getFile()).toString());
        } catch (final MalformedURLException e) {
            // MalformedURLException is a checked exception, so it is rethrown unchecked to keep it
            // off the constructor signature.
            throw new IllegalStateException(e);
        }
    }

    public EventServiceImpl(final String endpoint, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "EventServiceService"), Service.class)
                .getPort(EventService.class, features);
        _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address", endpoint);
    }

    /**
     * Exposes the proxy's BindingProvider view so callers can read or change request-context
     * settings, such as the endpoint address, after construction.
     */
    public BindingProvider _getBindingProvider() {
        return (BindingProvider) proxy;
    }

    public Results getAllEvents() {
        return proxy.getAllEvents();
    }

    public Event findEvent(final java.lang.Integer id) {
        return proxy.findEvent(id);
    }

    public Result createEvent(final Event event) {
        return proxy.createEvent(event);
    }

    public Result updateEvent(final java.lang.Integer id, final Event event) {
        return proxy.updateEvent(id, event);
    }

    public Result deleteEvent(final java.lang.Integer id) {
        return proxy.deleteEvent(id);
    }

}
