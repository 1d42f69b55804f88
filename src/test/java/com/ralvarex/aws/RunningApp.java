/*
 * Runs the application once per JVM for every test class. It starts GreenMail on the SMTP port
 * named by mail.smtp.port, then Ec2Stub on a free port with a fixed set of instances, then Jetty
 * serving the web application at /api on a free port. url() starts all of this on its first call
 * and returns the base URL. http() sends requests relative to that URL, and onlyMail() reads what
 * GreenMail received. The static fields mail and webapp let tests stop and restart those parts.
 */
package com.ralvarex.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import ec2.Ec2Stub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as its users run it, started once for all the tests: its web.xml in
 * embedded Jetty, the EC2 stand-in it points at and GreenMail on the SMTP port its settings name.
 */
public final class RunningApp {

    /**
     * One mapper serves every Response.json call.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    public static GreenMail mail;
    static WebAppContext webapp;
    /**
     * Stays null until the first url() call completes, and a non-null value means everything has
     * started.
     */
    private static String base;

    private RunningApp() {
    }

    /** Starts everything on the first call and returns the application's base URL (…/api). */
    public static synchronized String url() throws Exception {
        // The method is synchronized and checks for null, so concurrent or repeated calls start
        // the servers only once.
        if (base == null) {
            // mail.smtp.port must be set. If it is missing, getInteger gives null, and unboxing it
            // for the port throws NullPointerException.
            mail = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port"), "localhost", "smtp"));
            mail.start();
            // Port 0 lets the system pick a free port. Each line is one instance, and the tests
            // divide the ids among themselves.
            Ec2Stub ec2 = new Ec2Stub(0, Arrays.asList(
                    "instanceId=i-list1 imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z privateDnsName=list1.internal tag.Name=web tag.env=prod",
                    "instanceId=i-list2 imageId=ami-2 state=stopped launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-start imageId=ami-1 state=stopped launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-stop imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-term imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-sched imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-usage imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z",
                    "instanceId=i-soap imageId=ami-1 state=running launchTime=2020-01-01T00:00:00Z"));
            // Set before server.start(), so the application finds the EC2 endpoint as it deploys.
            System.setProperty("ec2.endpoint", "http://localhost:" + ec2.getPort());

            // Port 0 again, and the port actually bound is read from the first connector once the
            // server has started.
            Server server = new Server(0);
            // The webapp.dir property overrides the default source folder.
            webapp = new WebAppContext(System.getProperty("webapp.dir", "src/main/webapp"), "/api");
            // Classes load from the test classpath first, so static calls in the tests, such as
            // AwsMonitor.refresh, act on the same state the deployed application uses.
            webapp.setParentLoaderPriority(true);
            // A deployment failure then makes server.start() throw, so url() fails instead of
            // returning a base whose requests cannot succeed.
            webapp.setThrowUnavailableOnStartupException(true);
            server.setHandler(webapp);
            server.start();
            base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/api";
        }
        return base;
    }

    /** Waits for the one mail GreenMail received since its mailboxes were emptied. */
    public static MimeMessage onlyMail() throws Exception {
        // Waits up to ten seconds for at least one mail, then asserts there is exactly one.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        MimeMessage[] received = mail.getReceivedMessages();
        assertEquals(1, received.length);
        return received[0];
    }

    /** Sends a request with an optional JSON body; returns the status and the body as text. */
    public static Response http(String method, String path, String json) throws Exception {
        // Goes through url(), so any test may call http first.
        HttpURLConnection con = (HttpURLConnection) new URL(url() + path).openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Accept", "application/json");
        if (json != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = con.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = con.getResponseCode();
        // getInputStream throws for statuses of 400 and above, so those read the error stream
        // instead. That stream may be null when there is no body, which leaves the body empty.
        InputStream is = status < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (is != null) {
            is.transferTo(body);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        return new Response(status, body.toString("UTF-8"));
    }

    public static final class Response {
        public final int status;
        public final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /**
         * Parses on every call.
         */
        public JsonNode json() throws Exception {
            return JSON.readTree(body);
        }
    }
}
