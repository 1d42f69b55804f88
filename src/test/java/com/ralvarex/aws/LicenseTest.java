/*
 * Tests license generation. Each REST call should answer "true" and send one mail to GreenMail.
 * That mail's HTML table and its decrypted attachments are compared with the expected license
 * text. The SOAP client should report a LicenseException when no mail server is listening, and the
 * license servlet should answer both GET and POST. Every test starts with empty mailboxes so that
 * onlyMail sees the single mail sent. The fault test stops the shared GreenMail and restarts it in
 * finally.
 */
package com.ralvarex.aws;

import static com.ralvarex.aws.RunningApp.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvarex.aws.api.LicenseService;
import com.ralvarex.aws.api.impl.LicenseServiceImpl;
import com.ralvarex.aws.exception.LicenseException;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.mail.BodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Before;
import org.junit.Test;

/** Jobs 12 to 14 and 18: the license mails through REST, read from GreenMail, and the license servlet. */
public class LicenseTest {

    /**
     * The query string shared by the three generate endpoints. Spaces are %20 here, while the
     * expected license text shows the values form-encoded, with + for a space and %40 for @.
     */
    static final String CONTACT = "companyName=Acme%20Corp&contactName=Jane%20Roe&contactPhone=555-0100"
            + "&contactEmail=jane@acme.example&expiryDate=2027-12-31&macAddress=00-11-22-33-44-55";

    /** The mail's parts by file name, the HTML table under "html", each attachment decrypted. */
    static Map<String, String> parts(MimeMessage message) throws Exception {
        // Maps each attachment file name to its decrypted text, and "html" to the body.
        Map<String, String> parts = new HashMap<String, String>();
        MimeMultipart multipart = (MimeMultipart) message.getContent();
        // "DESede" with no mode or padding takes the provider's defaults, so the attachments
        // decrypt only if they were encrypted with the same transformation and key.
        Cipher cipher = Cipher.getInstance("DESede");
        // the license format's placeholder key, as LicenseServiceImpl holds it
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(new byte[24])));
        for (int i = 0; i < multipart.getCount(); i++) {
            BodyPart part = multipart.getBodyPart(i);
            // A part without a file name is taken as the HTML body. If there were several such
            // parts, the last one would win.
            if (part.getFileName() == null) {
                parts.put("html", (String) part.getContent());
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                part.getInputStream().transferTo(bytes);
                // Each attachment is read whole, decrypted with a single doFinal and decoded as
                // UTF-8. doFinal throws if the padding does not check out.
                parts.put(part.getFileName(), new String(cipher.doFinal(bytes.toByteArray()), "UTF-8"));
            }
        }
        return parts;
    }

    @Before
    public void emptyMailbox() throws Exception {
        // Starts the application first, since mail is null until url() has run once.
        RunningApp.url();
        RunningApp.mail.purgeEmailFromAllMailboxes();
    }

    @Test
    public void r1MailsThreeLicenseFiles() throws Exception {
        // The endpoint answers with the plain text "true", not JSON.
        assertEquals("true", http("GET", "/rest/license/generateR1?" + CONTACT + "&tdUsers=5&tfUsers=7", null).body);
        MimeMessage mail = RunningApp.onlyMail();
        assertEquals("New Legato R1 License - Acme Corp", mail.getSubject());
        assertEquals("licenses@localhost", mail.getAllRecipients()[0].toString());
        Map<String, String> parts = parts(mail);
        assertTrue(parts.get("html").contains("<th align='left'>Max. TD Users</th><td>5</td>"));
        // base.lic holds every contact field as name=value, one per line, in request order. td.lic
        // and tf.lic hold only the company, expiry date and MAC address, each followed by its own
        // user count.
        assertEquals("companyName=Acme+Corp\ncontactName=Jane+Roe\ncontactPhone=555-0100\ncontactEmail=jane%40acme.example\n"
                + "expiryDate=2027-12-31\nmacAddress=00-11-22-33-44-55\n", parts.get("base.lic"));
        assertEquals("companyName=Acme+Corp\nexpiryDate=2027-12-31\nmacAddress=00-11-22-33-44-55\ntdUsers=5\n", parts.get("td.lic"));
        assertEquals("companyName=Acme+Corp\nexpiryDate=2027-12-31\nmacAddress=00-11-22-33-44-55\ntfUsers=7\n", parts.get("tf.lic"));
    }

    @Test
    public void r2MailsTheLicenseKey() throws Exception {
        assertEquals("true", http("GET", "/rest/license/generateR2?" + CONTACT
                + "&maxEnterpriseUsers=1&maxStandardUsers=2&maxNonUsers=3&version=4.2", null).body);
        MimeMessage mail = RunningApp.onlyMail();
        assertEquals("New Legato R2 License - Acme Corp", mail.getSubject());
        // For R2 the test checks the sender rather than the recipient.
        assertEquals("licenses@localhost", mail.getFrom()[0].toString());
        Map<String, String> parts = parts(mail);
        assertTrue(parts.get("html").contains("<th align='left'>Version</th><td>4.2</td>"));
        // endsWith is used because the key file begins with the contact fields and ends with the
        // R2 counts and version.
        assertTrue(parts.get("license.key").endsWith("maxEnterpriseUsers=1\nmaxStandardUsers=2\nmaxNonUsers=3\nversion=4.2\n"));
    }

    @Test
    public void tempoMailsTheLicenseXml() throws Exception {
        assertEquals("true", http("GET", "/rest/license/generateTempo?" + CONTACT + "&maxUsers=10&maxLightUsers=20", null).body);
        MimeMessage mail = RunningApp.onlyMail();
        assertEquals("New Tempo License - Acme Corp", mail.getSubject());
        Map<String, String> parts = parts(mail);
        assertTrue(parts.get("html").contains("<th align='left'>Max. Light Users</th><td>20</td>"));
        String xml = parts.get("license.xml");
        // The XML is the failure message, so a mismatch shows the whole document.
        assertTrue(xml, xml.contains("<companyName>Acme+Corp</companyName>") && xml.contains("<maxUsers>10</maxUsers>")
                && xml.contains("<maxLightUsers>20</maxLightUsers>"));
    }

    @Test
    public void r2WithoutAMailServerIsALicenseFault() throws Exception {
        // Goes through the SOAP client so the failure arrives as a LicenseException rather than an
        // HTTP status.
        LicenseService licenses = new LicenseServiceImpl(RunningApp.url() + "/soap/LicenseServiceService");
        // Stopped before the call and restarted in finally, so later tests still have a mail
        // server.
        RunningApp.mail.stop();
        try {
            licenses.generateR2License("Acme", "Jane", "1", "jane@acme.example", "2027-12-31", "aa", "1", "2", "3", "4");
            fail("no mail server, yet no fault");
        } catch (LicenseException expected) {
            // The fault message is expected to name the SMTP host and port, which assumes the run
            // sets mail.smtp.port to 2525.
            assertTrue(expected.getMessage(), expected.getMessage().contains("localhost, 2525"));
        } finally {
            RunningApp.mail.start();
        }
    }

    @Test
    public void servletAnswersGetAndPost() throws Exception {
        // Only the status is checked, for a GET and a POST with the same parameter.
        assertEquals(200, http("GET", "/LicenseServlet?companyName=Acme", null).status);
        assertEquals(200, http("POST", "/LicenseServlet?companyName=Acme", null).status);
    }
}
