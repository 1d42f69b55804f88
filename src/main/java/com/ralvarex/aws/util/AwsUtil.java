/*
 * Wraps the EC2 client and the SMTP mailer used by the scheduled jobs. A single EC2 client is
 * built lazily from a credentials resource on the classpath, and every public EC2 method calls
 * init before using it. The start, stop and terminate methods each send a request for one instance
 * id. getAllInstances flattens the describe-instances reservations. emailInstances uses that list
 * to build an HTML table of running instances and mails it to the recipients named in a properties
 * resource, through formatMessage and sendMail.
 */
package com.ralvarex.aws.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.PropertiesCredentials;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2Client;
import com.amazonaws.services.ec2.model.DescribeInstancesResult;
import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.Reservation;
import com.amazonaws.services.ec2.model.StartInstancesRequest;
import com.amazonaws.services.ec2.model.StopInstancesRequest;
import com.amazonaws.services.ec2.model.Tag;
import com.amazonaws.services.ec2.model.TerminateInstancesRequest;
import com.ralvarex.aws.exception.AwsException;
import com.ralvarex.aws.impl.ApiServiceImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class AwsUtil {
    /**
     * Shared by every method. It is null until init first succeeds.
     */
    private static AmazonEC2         ec2          = null;

    public static final String CHARSET = "UTF-8";

    /**
     * Synchronized, so concurrent first calls build only one client. Later calls return at once
     * because ec2 is already set. A failure to read the credentials resource surfaces as
     * AwsException.
     */
    private static synchronized void init() throws AwsException {
        try {
            if (ec2 == null) {
                AWSCredentials credentials = new PropertiesCredentials(ApiServiceImpl.class
                        .getResourceAsStream("/AwsCredentials.properties"));
                ec2 = new AmazonEC2Client(credentials);
                // the ec2.endpoint setting points the client at another endpoint, such as a stand-in
                if (System.getProperty("ec2.endpoint") != null) {
                    ec2.setEndpoint(System.getProperty("ec2.endpoint"));
                }
            }
        } catch (IOException e) {
            throw new AwsException(e);
        }
    }

    /**
     * Sends the request and does not wait for the instance to reach the terminated state.
     */
    public static void terminateInstance(String instanceId) throws AwsException {
        System.out.println("terminateInstance " + instanceId);
        init();
        Collection<String> instanceIds = new ArrayList<String>();
        instanceIds.add(instanceId);
        TerminateInstancesRequest req = new TerminateInstancesRequest();
        req.setInstanceIds(instanceIds);
        ec2.terminateInstances(req);
    }

    public static void stopInstance(String instanceId) throws AwsException {
        System.out.println("stopInstance " + instanceId);
        init();
        Collection<String> instanceIds = new ArrayList<String>();
        instanceIds.add(instanceId);
        StopInstancesRequest req = new StopInstancesRequest();
        // A forced stop does not wait for the instance's operating system to shut down cleanly.
        req.setForce(true);
        req.setInstanceIds(instanceIds);
        ec2.stopInstances(req);
    }

    /**
     * Sends the request and does not wait for the instance to reach the running state.
     */
    public static void startInstance(String instanceId) throws AwsException {
        System.out.println("startInstance " + instanceId);
        init();
        Collection<String> instanceIds = new ArrayList<String>();
        instanceIds.add(instanceId);
        StartInstancesRequest req = new StartInstancesRequest();
        req.setInstanceIds(instanceIds);
        ec2.startInstances(req);
    }

    public static Instance getInstance(String instanceId) throws AwsException {
        init();
        return findInstance(instanceId);
    }

    /**
     * Scans every reservation and returns the first instance whose id matches, or null if none
     * does. The caller must have run init, because ec2 is used directly here.
     */
    private static Instance findInstance(String instanceId) {
        DescribeInstancesResult describeInstancesResult  = ec2.describeInstances();
        List<Reservation>       reservations             = describeInstancesResult.getReservations();

        for (Reservation reservation : reservations) {
            for (Instance instance : reservation.getInstances()) {
                if (instance.getInstanceId().equals(instanceId)) {
                    return instance;
                }
            }
        }
        return null;
    }

    /**
     * Returns every instance in every state. Callers such as AwsMonitor.refresh and emailInstances
     * filter by state themselves.
     */
    public static Collection<Instance> getAllInstances() throws AwsException {
        init();
        DescribeInstancesResult describeInstancesResult  = ec2.describeInstances();
        List<Reservation>       reservations             = describeInstancesResult.getReservations();
        Collection<Instance>    instances                = new ArrayList<Instance>();

        for (Reservation reservation : reservations) {
            for (Instance instance : reservation.getInstances()) {
                instances.add(instance);
            }
        }
        return instances;
    }

    /**
     * The table has eight columns: row number, id, image, tags, private DNS, public DNS, days and
     * launch time. The header's colspan of 8 and each data row follow that layout.
     */
    public static void emailInstances() throws Exception {
        StringBuilder message = new StringBuilder();
        
        message.append("<style>" +
            "table { \tfont: 11px/24px Verdana, Arial, Helvetica, sans-serif; " +
            "\tborder-collapse: collapse; " +
            "\t/* width: 420px; */" +
            "\t} " +
            "th { " +
            "\tpadding: 0 0.5em; " +
            "\ttext-align: left; " +
            "\t} " +
            "tr.yellow td { " +
            "\tborder-top: 1px solid #FB7A31; " +
            "\tborder-bottom: 1px solid #FB7A31; " +
            "\tbackground: #FFC; " +
            "\t} " +
            "td { " +
            "\tborder-bottom: 1px solid #CCC; " +
            "\tpadding: 0 0.5em; " +
            "\twhite-space: nowrap; \t} " +
            "td.width { " +
            "\t/* width: 190px; */ " +
            "\t} " +
            "td.adjacent { " +
            "\tborder-left: 1px solid #CCC; " +
            "\ttext-align: center; " +
            "\twhite-space: nowrap; " +
            "\t} </style>");
        message.append("<table>");

        message.append("<tr><th colspan='8'>All Running Instances</th></tr>");
        message.append("<tr class='yellow'><td></td><td>Instance Id</td><td>Image Id</td><td>Tags</td><td>Private Dns</td><td>Public Dns</td><td>Days</td><td>Launch Time</td></tr> ");
        Date now = new Date();
        int counter = 0;
        for (Instance instance : getAllInstances()) {
            // Only running instances are listed, so the counter numbers rows 1, 2, 3 with no gaps.
            if (!"running".equals(instance.getState().getName())) {
                continue;
            }
            counter++;
            StringBuilder sb = new StringBuilder();
            for (Tag tag : instance.getTags()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(tag.getKey() + "=" + tag.getValue());
            }
            // Whole days since launch, rounded down. An instance launched 36 hours ago shows 1.
            int days = (int) ((now.getTime() - instance.getLaunchTime().getTime()) / (1000 * 60 * 60 * 24.0));
            message.append("<tr><td>" + counter + "</td><td>" + instance.getInstanceId() + "</td><td>" +
                           instance.getImageId() + "</td><td>" + sb.toString() + "</td><td>" +
                           instance.getPrivateDnsName() + "</td><td>" + instance.getPublicDnsName() +
                           "</td><td>" + days + "</td><td>" + instance.getLaunchTime() + "</td></tr>");
        }
        

        message.append("</table>");

        // getDefaultInstance returns one session shared across the JVM, built from the system
        // properties on its first call.
        Properties props    = System.getProperties();
        Session    session  = Session.getDefaultInstance(props, null);
        Properties awsprops = new Properties();
        // try-with-resources closes the stream even if load fails. The mail.to value may list
        // several addresses separated by commas.
        try (InputStream in = AwsUtil.class.getResourceAsStream("/legatoaws.properties")) {
            awsprops.load(in);
        }
        
        MimeMessage mimeMessage = formatMessage("awsconsole@console.example", "awsconsole", awsprops.getProperty("mail.to"), "AWS Running Instances", message.toString(), session);
        sendMail(mimeMessage, session);
        

    }
    
    /**
     * Format the mail message.
     * 
     * @param from  The from email address.
     * @param fromPersonalName The from email personal (friendly) name. May be null.
     * @param to The to email addresses, comma separated.
     * @param subject The subject of the email.
     * @param message The message string.
     * @param session The mail session.
     * @return the formatted message
     * @throws MessagingException
     */
    private static MimeMessage formatMessage(String from, String fromPersonalName, 
            String to, String subject, String message, Session session) throws MessagingException {

        MimeMessage mimeMessage = null;

        try {
            mimeMessage = new MimeMessage(session);

            // With a personal name, the From header shows that name next to the address. That
            // constructor can throw UnsupportedEncodingException, which is handled below.
            if (fromPersonalName != null && fromPersonalName.length() > 0) {
                mimeMessage.setFrom(new InternetAddress(from, fromPersonalName));
            } else {
                mimeMessage.setFrom(new InternetAddress(from));
            }
            
            // Each comma-separated entry becomes its own TO recipient. Entries are passed to
            // InternetAddress exactly as split.
            String[] recipientList = to.split(",");
            for (int i=0;i < recipientList.length; i++) {
                String emailAddress = recipientList[i];
                mimeMessage.addRecipient(Message.RecipientType.TO, 
                        new InternetAddress(emailAddress));    
            }

            mimeMessage.setSubject(subject, CHARSET);
            MimeBodyPart messageBodyPart = new MimeBodyPart(); 
            // setText marks the part as text/plain. The header added next replaces that with
            // text/html, so mail clients render the table.
            messageBodyPart.setText(message, CHARSET);
            messageBodyPart.addHeader("Content-Type", "text/html; charset=" + CHARSET);
            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyPart);
            mimeMessage.setContent(multipart);
            return mimeMessage;
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            throw new MessagingException();
        } catch (MessagingException me) {
            System.err.println("Error formatting mail message.");
            throw me;
        }
    }
    
    /**
     * Send a mail message.
     * 
     * @param message A nicely formatted MimeMessage message.
     * @param session A configured Session object.
     * @throws Exception
     */
    public static void sendMail(MimeMessage message, Session session) throws Exception {
        // Reloads the server, port, user and password from the same properties resource. A missing
        // or non-numeric mail.port makes Integer.parseInt throw before any connection is made.
        Properties props = new Properties();
        try (InputStream in = AwsUtil.class.getResourceAsStream("/legatoaws.properties")) {
            props.load(in);
        }

        Transport transport = session.getTransport("smtp");
        
        try {
            transport.connect(props.getProperty("mail.server"),
                    Integer.parseInt(props.getProperty("mail.port")),
                    props.getProperty("mail.user"),
                    props.getProperty("mail.password"));

            // Sends to the recipients already set on the message instead of using addresses from
            // the properties.
            transport.sendMessage(message, message.getAllRecipients());
        } finally {
            // Closes the connection whether or not sending succeeds.
            transport.close();
        }
    }
}
