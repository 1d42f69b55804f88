/*
 * Client-side LicenseService that passes three kinds of license-generation request, each made of
 * string fields, to a JAX-WS port proxy for the LicenseServiceService entry of the ns0.wsdl
 * classpath resource. Construction builds the proxy and then sets its endpoint address in the
 * request context, so every generate call reaches that address. The forwarding methods pass their
 * arguments on in declared order and return the proxy's boolean result unchanged.
 */
package com.ralvarex.aws.api.impl;

import com.ralvarex.aws.api.LicenseService;
import com.ralvarex.aws.exception.LicenseException;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.spi.Provider;

public class LicenseServiceImpl implements LicenseService {

    private final LicenseService proxy;

    /**
     * The default form reuses the endpoint-string constructor with the fixed LicenseServiceService
     * address.
     */
    public LicenseServiceImpl(final WebServiceFeature... features) {
        this("http://www.service-host.example/api/soap/LicenseServiceService", features);
    }

    public LicenseServiceImpl(final String host, final int port, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "LicenseServiceService"), Service.class)
                .getPort(LicenseService.class, features);
        try {
            // keep the default path, but point it at the given host and port
            final URL baseUrl = new URL("http://www.service-host.example/api/soap/LicenseServiceService");
            _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address",
                    new URL(baseUrl.getProtocol(), host, port, baseUrl.getFile()).toString());
        } catch (final MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    public LicenseServiceImpl(final String endpoint, final WebServiceFeature... features) {
        proxy = Provider
                .provider()
                .createServiceDelegate(getClass().getResource("/ns0.wsdl"),
                        new QName("http://api.aws.ralvarex.com/", "LicenseServiceService"), Service.class)
                .getPort(LicenseService.class, features);
        _getBindingProvider().getRequestContext().put("javax.xml.ws.service.endpoint.address", endpoint);
    }

    public BindingProvider _getBindingProvider() {
        return (BindingProvider) proxy;
    }

    /**
     * All counts and the expiry date travel as strings, with no conversion or validation here; any
     * LicenseException comes from the proxy call.
     */
    public boolean generateR2License(final java.lang.String companyName, final java.lang.String contactName,
            final java.lang.String contactPhone, final java.lang.String contactEmail, final java.lang.String expiryDate,
            final java.lang.String macAddress, final java.lang.String maxEnterpriseUsers,
            final java.lang.String maxStandardUsers, final java.lang.String maxNonUsers, final java.lang.String version)
            throws LicenseException {
        return proxy.generateR2License(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress,
                maxEnterpriseUsers, maxStandardUsers, maxNonUsers, version);
    }

    /**
     * Argument order must match the interface's parameter order exactly: every field is a String,
     * so a swapped pair would still compile.
     */
    public boolean generateR1License(final java.lang.String companyName, final java.lang.String contactName,
            final java.lang.String contactPhone, final java.lang.String contactEmail, final java.lang.String expiryDate,
            final java.lang.String macAddress, final java.lang.String tdUsers, final java.lang.String tfUsers)
            throws LicenseException {
        return proxy.generateR1License(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress,
                tdUsers, tfUsers);
    }

    /**
     * Same shape as generateR1License, but with maxUsers and maxLightUsers as its two count
     * fields.
     */
    public boolean generateTempoLicense(final java.lang.String companyName, final java.lang.String contactName,
            final java.lang.String contactPhone, final java.lang.String contactEmail, final java.lang.String expiryDate,
            final java.lang.String macAddress, final java.lang.String maxUsers, final java.lang.String maxLightUsers)
            throws LicenseException {
        return proxy.generateTempoLicense(companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress,
                maxUsers, maxLightUsers);
    }

}
