/*
 * Client-side ApiService that sends every instance and usage call on to a JAX-WS port proxy built
 * from the ns0.wsdl classpath resource. Each constructor builds the proxy first. It then writes
 * the endpoint address into the proxy's request context, so calls go to that address instead of
 * the one in the WSDL. The same proxy field serves every forwarding method and
 * _getBindingProvider.
 */
package com.ralvarex.aws.api.impl;

import com.ralvarex.aws.api.ApiService;
import com.ralvarex.aws.domain.Instance;
import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.exception.AwsException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.spi.Provider;

public class ApiServiceImpl implements ApiService {

    /**
     * Port proxy created once per instance; it implements both ApiService and BindingProvider,
     * which is why the cast in _getBindingProvider succeeds.
     */
    private final ApiService proxy;

    public ApiServiceImpl(final WebServiceFeature... features) {
        // The no-argument form sends calls to the fixed default address through the
        // endpoint-string constructor.
        this("http://www.service-host.example/api/soap/ApiServiceService", features);
    }

    public ApiServiceImpl(final String host, final int port, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "ApiServiceService"), Service.class)
                .getPort(ApiService.class, features);
        try {
            // keep the default path, but point it at the given host and port
            final URL baseUrl = new URL("http://www.service-host.example/api/soap/ApiServiceService");
            _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address",
                    new URL(baseUrl.getProtocol(), host, port, baseUrl.getFile()).toString());
        } catch (final MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public ApiServiceImpl(final String endpoint, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "ApiServiceService"), Service.class)
                .getPort(ApiService.class, features);
        // The endpoint string is stored as given, with no parsing or check here, unlike the
        // host-and-port constructor, which builds a URL.
        _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address", endpoint);
    }

    public BindingProvider _getBindingProvider() {
        return (BindingProvider) proxy;
    }

    public Collection<Instance> getAllInstances() throws AwsException {
        return proxy.getAllInstances();
    }

    public Instance getInstance(final java.lang.String instanceId) throws AwsException {
        return proxy.getInstance(instanceId);
    }

    public void terminateInstance(final java.lang.String instanceId) throws AwsException {
        proxy.terminateInstance(instanceId);
    }

    public void stopInstance(final java.lang.String instanceId) throws AwsException {
        proxy.stopInstance(instanceId);
    }

    public void startInstance(final java.lang.String instanceId) throws AwsException {
        proxy.startInstance(instanceId);
    }

    public Collection<InstanceHistory> usage(final java.lang.String startDate,
            final java.lang.String endDate) {
        return proxy.usage(startDate, endDate);
    }

}
