/*
 * Drives the three SOAP client classes against the running application. ApiServiceImpl and
 * LicenseServiceImpl are built from a service URL under /api/soap, while EventServiceImpl takes
 * the host and port. Instance changes are made only on i-soap, and the others are just read, so
 * these tests do not disturb the REST tests that share Ec2Stub.
 */
package com.ralvarex.aws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvarex.aws.api.ApiService;
import com.ralvarex.aws.api.EventService;
import com.ralvarex.aws.api.LicenseService;
import com.ralvarex.aws.api.impl.ApiServiceImpl;
import com.ralvarex.aws.api.impl.EventServiceImpl;
import com.ralvarex.aws.api.impl.LicenseServiceImpl;
import com.ralvarex.aws.domain.Event;
import com.ralvarex.aws.domain.Instance;
import com.ralvarex.aws.domain.InstanceHistory;
import com.ralvarex.aws.util.AwsMonitor;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

/** Job 19: the SOAP client library, every operation of each client, against the running application. */
public class SoapClientTest {

    @Test
    public void apiClientManagesInstancesAndReadsUsage() throws Exception {
        ApiService api = new ApiServiceImpl(RunningApp.url() + "/soap/ApiServiceService");
        List<String> ids = new ArrayList<String>();
        for (Instance instance : api.getAllInstances()) {
            ids.add(instance.getInstanceId());
        }
        // The listing should include stopped instances such as i-list2 as well as running ones.
        assertTrue(ids.toString(), ids.contains("i-soap") && ids.contains("i-list2"));
        assertEquals("Name=web, env=prod", api.getInstance("i-list1").getTags());
        // Stop, start and terminate run in that order. Ec2Stub refuses start and stop on a
        // terminated instance, so terminate has to come last.
        api.stopInstance("i-soap");
        assertEquals("stopped", api.getInstance("i-soap").getState());
        api.startInstance("i-soap");
        assertEquals("running", api.getInstance("i-soap").getState());

        // Refreshed so that histories exist even if the monitor's first run has not happened yet.
        AwsMonitor.refresh();
        int hours = 0;
        for (InstanceHistory history : api.usage("2020-01-02", "2020-01-04")) {
            // Hours are summed over every history of i-list1. A range cut to two whole days is
            // expected to total 48.
            hours += "i-list1".equals(history.getInstanceId()) ? history.getTotalHours() : 0;
        }
        assertEquals(48, hours);
        api.terminateInstance("i-soap");
        assertEquals("terminated", api.getInstance("i-soap").getState());
    }

    @Test
    public void eventClientKeepsEvents() throws Exception {
        URL url = new URL(RunningApp.url());
        // The host and port come from the base URL.
        EventService events = new EventServiceImpl(url.getHost(), url.getPort());
        Event event = new Event();
        event.setTitle("soap");
        int id = events.createEvent(event).getId();
        assertEquals("soap", events.findEvent(id).getTitle());
        boolean listed = false;
        for (Event stored : events.getAllEvents().getData()) {
            // The |= keeps listed true once any stored event has the new id.
            listed |= stored.getId() == id;
        }
        assertTrue(listed);
        // The id is set on the object as well as passed as an argument.
        event.setId(id);
        event.setTitle("soap changed");
        assertEquals("Event updated", events.updateEvent(id, event).getMessage());
        assertEquals("soap changed", events.findEvent(id).getTitle());
        events.deleteEvent(id);
        // A deleted event comes back from the client as null.
        assertNull(events.findEvent(id));
    }

    @Test
    public void licenseClientMailsTheThreeLicenses() throws Exception {
        LicenseService licenses = new LicenseServiceImpl(RunningApp.url() + "/soap/LicenseServiceService");
        // Emptied so the three mails counted below are the ones these calls send.
        RunningApp.mail.purgeEmailFromAllMailboxes();
        assertTrue(licenses.generateR1License("Soap Co", "Ann", "1", "ann@soap.example", "2027-01-01", "aa", "1", "2"));
        assertTrue(licenses.generateR2License("Soap Co", "Ann", "1", "ann@soap.example", "2027-01-01", "aa", "1", "2", "3", "4"));
        assertTrue(licenses.generateTempoLicense("Soap Co", "Ann", "1", "ann@soap.example", "2027-01-01", "aa", "1", "2"));
        // Each call sends one mail, so this waits for three. The subjects are compared by
        // membership because the order of arrival is not fixed.
        assertTrue(RunningApp.mail.waitForIncomingEmail(10000, 3));
        List<String> subjects = new ArrayList<String>();
        for (MimeMessage mail : RunningApp.mail.getReceivedMessages()) {
            subjects.add(mail.getSubject());
        }
        assertTrue(subjects.toString(), subjects.contains("New Legato R1 License - Soap Co")
                && subjects.contains("New Legato R2 License - Soap Co") && subjects.contains("New Tempo License - Soap Co"));
    }
}
