/*
 * Tests work the web application does on its own threads: an event that stops an instance at its
 * start date, the usage monitor's histories, the end of the timer threads when the application
 * stops, and the daily mail of running instances. The results appear only after a delay, so the
 * tests poll the REST API through RunningApp.http. All tests share one running application and
 * Ec2Stub's instances, so each test changes only an instance id of its own (i-sched, i-usage) and
 * reads the others.
 */
package com.ralvarex.aws;

import static com.ralvarex.aws.RunningApp.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ralvarex.aws.util.AwsMonitor;
import com.ralvarex.aws.util.AwsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

/** Jobs 15, 16 with 6, and 17: what the listener starts, against the EC2 stand-in. */
public class BackgroundJobsTest {

    @Test
    public void eventStopsItsInstanceAtItsStartDate() throws Exception {
        // The start date is three seconds ahead, formatted with milliseconds and a numeric zone
        // offset such as +0000.
        String startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(System.currentTimeMillis() + 3000));
        // An actionId of 2 is the stop action, so the scheduled run should stop i-sched.
        int id = http("POST", "/rest/event", "{\"title\":\"stop\",\"instanceId\":\"i-sched\",\"actionId\":2,\"startDate\":\""
                + startDate + "\"}").json().get("id").asInt();
        try {
            // This runs within the three seconds before the event fires, so the instance is still
            // running here.
            assertEquals("running", InstanceRestTest.state("i-sched"));
            String state = null;
            // Polls up to 50 times at 200 ms, about ten seconds, and stops as soon as the state
            // reads stopped.
            for (int i = 0; i < 50 && !"stopped".equals(state); i++) {
                Thread.sleep(200);
                state = InstanceRestTest.state("i-sched");
            }
            assertEquals("stopped", state);
        } finally {
            // Deleted in finally so that a failed assertion does not leave the event stored for
            // tests that list events.
            http("DELETE", "/rest/event/" + id, null);
        }
    }

    /**
     * Returns the history of the given instance from the usage list for the range, or null when
     * there is none. The first test uses it both to wait for the monitor and to assert that an
     * instance is absent.
     */
    private static JsonNode usageOf(String instanceId, String start, String end) throws Exception {
        for (JsonNode history : http("GET", "/rest/aws/usage/" + start + "/" + end, null).json()) {
            if (history.get("instanceId").asText().equals(instanceId)) {
                return history;
            }
        }
        return null;
    }

    @Test
    public void monitorRecordsUsageThatIsCutToTheRange() throws Exception {
        // Starts the application if needed, so the wait below begins no earlier than its startup.
        RunningApp.url();
        // the listener's first refresh runs five seconds after start
        JsonNode usage = null;
        for (int i = 0; i < 50 && usage == null; i++) {
            Thread.sleep(200);
            usage = usageOf("i-usage", "2020-01-02", "2020-01-04");
        }
        // i-usage was launched the day before the range and is still running. The history is cut
        // to the range, from the start of its first day to the start of its last day, which gives
        // 48 hours and 2 days.
        assertEquals(48, usage.get("totalHours").asInt());
        assertEquals(2, usage.get("totalDays").asInt());
        // i-list2 is stopped in Ec2Stub from the beginning, and the test expects no history for
        // it.
        assertEquals(null, usageOf("i-list2", "2020-01-02", "2020-01-04"));

        // a stopped instance's history closes, and counts up to its end only
        http("POST", "/rest/aws/stop/i-usage", null);
        // Called directly so the stop is recorded now, without waiting for the monitor's own
        // timer.
        AwsMonitor.refresh();
        // With the range ending today, the closed history counts from launch up to the stop, which
        // is more than 48 hours.
        usage = usageOf("i-usage", "2020-01-02", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertFalse(usage.get("endDate").isNull());
        assertTrue(usage.get("totalHours").asInt() > 48);
        // Closing the history leaves the hours counted inside the earlier range at 48.
        assertEquals(48, usageOf("i-usage", "2020-01-02", "2020-01-04").get("totalHours").asInt());
    }

    /**
     * Counts live threads whose names start with the prefix. java.util.Timer names its threads
     * "Timer-" plus a number.
     */
    private static long threads(String namePrefix) {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith(namePrefix)).count();
    }

    @Test
    public void stoppingTheApplicationEndsItsBackgroundThreads() throws Exception {
        RunningApp.url();
        // The baseline is taken while the application runs, so Timer threads owned by other code
        // cancel out.
        long timers = threads("Timer-");
        RunningApp.webapp.stop();
        try {
            // the event timer and the monitor's timer end, and with them the daily mail's scheduler
            for (int i = 0; i < 50 && threads("Timer-") > timers - 2; i++) {
                Thread.sleep(100);
            }
            assertEquals(timers - 2, threads("Timer-"));
            assertEquals(0, threads("cron4j::scheduler"));
        } finally {
            // Restarted in finally so later tests find the application up. The checks after it
            // expect the two timers and exactly one scheduler to be back.
            RunningApp.webapp.start();
        }
        assertEquals(timers, threads("Timer-"));
        assertEquals(1, threads("cron4j::scheduler"));
    }

    @Test
    public void dailyMailListsTheRunningInstances() throws Exception {
        RunningApp.url();
        // Emptied first so that onlyMail sees exactly the mail sent below.
        RunningApp.mail.purgeEmailFromAllMailboxes();
        // Called directly, without waiting for its schedule.
        AwsUtil.emailInstances();
        MimeMessage mail = RunningApp.onlyMail();
        assertEquals("AWS Running Instances", mail.getSubject());
        assertEquals("admin@localhost", mail.getAllRecipients()[0].toString());
        String table = (String) ((MimeMultipart) mail.getContent()).getBodyPart(0).getContent();
        // i-list1 should appear as one row with its tags joined as key=value pairs, and the
        // stopped i-list2 should not appear at all.
        assertTrue(table, table.contains("<td>i-list1</td><td>ami-1</td><td>Name=web, env=prod</td><td>list1.internal</td>"));
        assertFalse(table, table.contains("i-list2"));
    }
}
