/*
 * Builds encrypted license files from classpath text templates and emails them as attachments to
 * fixed recipients. Each public generate method puts the request fields into an HTML summary
 * table, fills a template through one of the template-filling methods, encrypts the result with a
 * Triple DES key and sends one multipart message. generateR1License and generateTempoLicense take
 * their recipients from a separate properties resource, use a session built from system properties
 * and send with Transport.send. generateR2License instead uses the class-wide mail configuration
 * loaded at class initialisation. It sets the session field, then calls initMimeMessage, then
 * sendMessage, so those three calls must run in that order.
 */
package com.ralvarex.aws.impl;

import com.ralvarex.aws.api.LicenseService;
import com.ralvarex.aws.exception.LicenseException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringBufferInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.jws.WebService;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.ws.rs.Path;

/**
 * Serves the same implementation both as a JAX-WS endpoint through the named service interface and
 * as a JAX-RS resource under /license.
 */
@WebService(endpointInterface = "com.ralvarex.aws.api.LicenseService")
@Path("/license")
public class LicenseServiceImpl implements LicenseService {
	
	/**
	 * Mail settings shared by every instance, filled once by the static initialiser. Only
	 * generateR2License and its helpers read them.
	 */
	private static Properties properties = new Properties();

	/**
	 * Set by generateR2License before initMimeMessage reads it. Each call replaces the previous
	 * value.
	 */
	private Session session;
	/**
	 * Message built by initMimeMessage and later filled and sent on the same call. The field
	 * exists so sendMessage can reach it without a parameter.
	 */
	private MimeMessage message;
	
	private void setRecipients (MimeMessage message, String addresses) throws Exception {
		String[] toEmailAddresses = addresses.split(",");
		for (String toEmailAddress : toEmailAddresses) {
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(toEmailAddress));
		}
	}
	
	/**
	 * Wraps the single configured sender address; an unparsable address raises an AddressException
	 * to the caller.
	 */
	private void setFrom (MimeMessage message, String address) throws Exception {
		message.setFrom(new InternetAddress(address));
	}
	
	/**
	 * Runs once when the class loads, so the shared properties are complete before any instance
	 * sends mail.
	 */
	private static void setMailProperties() {
		try {
			// getResourceAsStream returns null when the resource is absent, and Properties.load
			// then throws a NullPointerException, which this IOException handler does not catch.
			InputStream is = LicenseServiceImpl.class.getResourceAsStream("/mail.properties");
			properties.load(is);
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		// mail.port must be present and numeric, or parseInt throws during class initialisation.
		int mailServerPort = Integer.parseInt(properties.getProperty("mail.port"));
		// submission port: require authentication and STARTTLS
		if (mailServerPort == 587) {
			// These JavaMail keys make the SMTP transport authenticate and refuse to continue
			// unless STARTTLS succeeds. They are added only when the port is 587; other ports keep
			// whatever the resource file says.
			properties.put("mail.smtp.auth", "true");
			properties.put("mail.smtp.starttls.enable", "true");
			properties.put("mail.smtp.starttls.required", "true");
		}
	}
	
	static {
		setMailProperties();
	}
	
	/**
	 * Requires the session field to be set first. It rebuilds the message field from mail.from and
	 * the comma-separated mail.addresses list.
	 */
	private void initMimeMessage (String subject) throws Exception {
		message = new MimeMessage (session);
		setFrom (message, properties.getProperty("mail.from"));
		setRecipients (message, properties.getProperty("mail.addresses"));
		message.setSubject(subject);
	}
	
	/**
	 * Reads host, port and credentials from the shared properties on every send, so changes to
	 * them take effect per message.
	 */
	private void sendMessage () throws Exception {
		
		int mailServerPort = Integer.valueOf(properties.getProperty("mail.port"));
		String mailServer = properties.getProperty("mail.host");
		String mailUsername = properties.getProperty("mail.user");
		String mailPassword = properties.getProperty("mail.password");
			
		// With both a user name and a password non-empty, it opens the transport explicitly with
		// those credentials and the configured host and port, and closes it after sending.
		// Otherwise Transport.send connects using only the session's properties.
		if (mailUsername!=null && mailUsername.length() > 0 && mailPassword != null && mailPassword.length() >0) {
			Transport transport = session.getTransport();
			transport.connect(mailServer, mailServerPort, mailUsername, mailPassword);
			transport.sendMessage(message, message.getAllRecipients());
			transport.close();
		} else {
			Transport.send(message);
		}
	}

	/**
	 * Key used only for the template filled by getTempoLicense. getKey supplies the other
	 * templates' key.
	 */
	private  SecretKey getBmsKey() throws Exception {
		// placeholder: replace with the real 24-byte key
		byte[] rawkey = new byte[] {
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
		};
		
		// DESedeKeySpec reads the first 24 bytes as the three 8-byte DES keys and throws if fewer
		// than 24 are supplied.
		DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
		SecretKey key = keyfactory.generateSecret(keyspec);
		return key;
	}

	private  SecretKey getKey() throws Exception {
		// placeholder: replace with the real 24-byte key
		byte[] rawkey = new byte[] {
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 
		};
		// Same construction as getBmsKey, from a separate byte array. getLic and getR2Lic use this
		// key.
		DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
		SecretKey key = keyfactory.generateSecret(keyspec);
		return key;
	}

	/**
	 * Streams the text through the cipher in 2048-byte chunks. Each update result is written as
	 * produced, and doFinal adds the last block. The transformation names no mode or padding, so
	 * the provider's defaults apply. The decrypting side must use the same defaults.
	 */
	private  byte[] encrypt(String data, SecretKey key) throws Exception {
		// StringBufferInputStream yields one byte per character, taking the low eight bits of each
		// char, rather than encoding the text as UTF-8.
		DataInputStream dis = new DataInputStream(new StringBufferInputStream(data));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		Cipher c = Cipher.getInstance("DESede");
		c.init(Cipher.ENCRYPT_MODE, key);
		byte[] buffer = new byte[2048];
		int bytesRead;
		while ((bytesRead = dis.read(buffer)) != -1) {
			dos.write(c.update(buffer, 0, bytesRead));
		}
		// doFinal must follow the last update; it flushes buffered input and any padding, so
		// omitting it would drop the final block.
		dos.write(c.doFinal());
		dos.close();
		dis.close();
		// Closing the data stream also closes the byte array stream, but toByteArray still returns
		// everything written.
		return baos.toByteArray();
	}

	/**
	 * Decodes the stream as UTF-8 in 1024-char reads and always closes it in the finally block,
	 * even when reading fails. A null stream, such as from a missing resource, yields an empty
	 * string.
	 */
	public String convertStreamToString(InputStream is) throws IOException {
		if (is != null) {
			Writer writer = new StringWriter();
			
			char[] buffer = new char[1024];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				is.close();
			}
			return writer.toString();
		} else {        
			return "";
		}
	}

	/**
	 * Null becomes empty, and other text is form-URL-encoded with the platform default charset, so
	 * "Blue Sky" becomes "Blue+Sky". The output holds only letters, digits, '.', '-', '*', '_',
	 * '+' and '%'.
	 */
	private String encode(String s) {
		if (s==null) return "";
		return URLEncoder.encode(s);
	}
	
	/**
	 * Reads the named classpath template, replaces each $name placeholder whose argument is
	 * non-null, then encrypts with getKey. A null argument leaves its placeholder in the text. A
	 * missing template gives an empty string, which is still encrypted.
	 */
	private byte[] getLic(String licFileName, String companyName, String contactName, String contactPhone, String contactEmail, String expiryDate, String macAddress, String tdUsers, String tfUsers) throws Exception {
		
		String lic = convertStreamToString(LicenseServiceImpl.class.getResourceAsStream(licFileName));
		
		// replaceAll treats the pattern as a regex, hence the escaped dollar. It also reads the
		// replacement as a template, where '$' and '\' are special. Encoded values cannot contain
		// them.
		if (companyName!=null) lic = lic.replaceAll("\\$companyName", encode(companyName));
		if (contactName!=null) lic = lic.replaceAll("\\$contactName", encode(contactName));
		if (contactPhone!=null) lic = lic.replaceAll("\\$contactPhone", encode(contactPhone));
		if (contactEmail!=null) lic = lic.replaceAll("\\$contactEmail", encode(contactEmail));
		// The fields from here on are inserted without encoding, so they must not contain '$' or
		// '\', which replaceAll would read as a group reference or escape.
		if (expiryDate!=null) lic = lic.replaceAll("\\$expiryDate", expiryDate);
		if (macAddress!=null) lic = lic.replaceAll("\\$macAddress", macAddress);
		if (tdUsers!=null) lic = lic.replaceAll("\\$tdUsers", tdUsers);
		if (tfUsers!=null) lic = lic.replaceAll("\\$tfUsers", tfUsers);

		return encrypt(lic, getKey());
		
	}

	/**
	 * Same fill-and-encrypt steps as getLic, with enterprise, standard, non-user and version
	 * placeholders, and encrypted with getKey.
	 */
	private byte[] getR2Lic(String licFileName, String companyName, String contactName, String contactPhone, 
			String contactEmail, String expiryDate, String macAddress, String maxEnterpriseUsers, 
			String maxStandardUsers, String maxNonUsers, String version) throws Exception {
		
		String lic = convertStreamToString(LicenseServiceImpl.class.getResourceAsStream(licFileName));
		
		if (companyName!=null) lic = lic.replaceAll("\\$companyName", encode(companyName));
		if (contactName!=null) lic = lic.replaceAll("\\$contactName", encode(contactName));
		if (contactPhone!=null) lic = lic.replaceAll("\\$contactPhone", encode(contactPhone));
		if (contactEmail!=null) lic = lic.replaceAll("\\$contactEmail", encode(contactEmail));
		if (expiryDate!=null) lic = lic.replaceAll("\\$expiryDate", expiryDate);
		if (macAddress!=null) lic = lic.replaceAll("\\$macAddress", macAddress);
		// None of the three max placeholders is a prefix of another, so replacement order does not
		// matter here.
		if (maxEnterpriseUsers!=null) lic = lic.replaceAll("\\$maxEnterpriseUsers", maxEnterpriseUsers);
		if (maxStandardUsers!=null) lic = lic.replaceAll("\\$maxStandardUsers", maxStandardUsers);
		if (maxNonUsers!=null) lic = lic.replaceAll("\\$maxNonUsers", maxNonUsers);
		if (version!=null) lic = lic.replaceAll("\\$version", version);

		return encrypt(lic, getKey());
		
	}

	
	
	/**
	 * Same fill steps with maxUsers and maxLightUsers placeholders, but encrypted with getBmsKey.
	 * A file produced here only decrypts with that key.
	 */
	private byte[] getTempoLic(String licFileName, String companyName, String contactName, String contactPhone, 
			String contactEmail, String expiryDate, String macAddress, 
			String maxUsers, String maxLightUsers) throws Exception {
		
		String lic = convertStreamToString(LicenseServiceImpl.class.getResourceAsStream(licFileName));
		
		if (companyName!=null) lic = lic.replaceAll("\\$companyName", encode(companyName));
		if (contactName!=null) lic = lic.replaceAll("\\$contactName", encode(contactName));
		if (contactPhone!=null) lic = lic.replaceAll("\\$contactPhone", encode(contactPhone));
		if (contactEmail!=null) lic = lic.replaceAll("\\$contactEmail", encode(contactEmail));
		if (expiryDate!=null) lic = lic.replaceAll("\\$expiryDate", expiryDate);
		if (macAddress!=null) lic = lic.replaceAll("\\$macAddress", macAddress);

		if (maxUsers!=null) lic = lic.replaceAll("\\$maxUsers", maxUsers);
		if (maxLightUsers!=null) lic = lic.replaceAll("\\$maxLightUsers", maxLightUsers);

		return encrypt(lic, getBmsKey());
	}

	
	
	@Override
	public boolean generateR1License(String companyName, String contactName, String contactPhone, String contactEmail, String expiryDate, String macAddress, String tdUsers, String tfUsers) throws LicenseException {

		// Logs only the company name to standard output.
		System.out.println("companyName: " + companyName);
		
		// Get system properties
		Properties props = System.getProperties();
		// Get session
		Session session = Session.getDefaultInstance(props, null);
		
		Properties awsprops = new Properties();
		try {
			// Recipients come from lic.addresses in this resource, not from the shared mail
			// configuration. A load failure is printed and leaves awsprops empty, and
			// setRecipients then fails on the null list.
			awsprops.load(LicenseServiceImpl.class.getResourceAsStream("/legatoaws.properties"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Define message
		MimeMessage message = new MimeMessage(session);

		// Set the subject
		String subject = "New Legato R1 License - " + companyName;
		String body = "your lic";

		try {
			setRecipients (message, awsprops.getProperty("lic.addresses"));
			message.setSubject( subject );
			message.setText( body );

			// creates multi-part
			Multipart mp = new MimeMultipart();
			BodyPart messageBodyPart = new MimeBodyPart();
			// Values are appended raw into the HTML, and a null argument appears as the text
			// "null".
			String htmlText = new StringBuilder().
			append("<html>").
			append("<h3>New Legato R1 License</h3>").
			append("<table border='0'>").
			append("<tr><th align='left'>Company Name</th><td>").append(companyName).append("</td></tr>").
			append("<tr><th align='left'>Contact Name</th><td>").append(contactName).append("</td></tr>").
			append("<tr><th align='left'>Contact Phone</th><td>").append(contactPhone).append("</td></tr>").
			append("<tr><th align='left'>Contact Email</th><td>").append(contactEmail).append("</td></tr>").
			append("<tr><th align='left'>Expiry Date</th><td>").append(expiryDate).append("</td></tr>").
			append("<tr><th align='left'>MAC Address</th><td>").append(macAddress).append("</td></tr>").
			append("<tr><th align='left'>Max. TD Users</th><td>").append(tdUsers).append("</td></tr>").
			append("<tr><th align='left'>Max. TF Users</th><td>").append(tfUsers).append("</td></tr>").
			append("</table>").
			append("</html>").
			toString();
			messageBodyPart.setContent(htmlText, "text/html");
			mp.addBodyPart(messageBodyPart);
		
			// creates attachment
			MimeBodyPart attachment1 = new MimeBodyPart();
			// Each of the three attachments fills a different template with the same arguments.
			// The template is read and encrypted separately each time.
			ByteArrayDataSource ds1 = new ByteArrayDataSource(getLic("/base.lic.txt", companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, tdUsers, tfUsers), "application/octet-stream");
			attachment1.setDataHandler(new DataHandler(ds1));
			attachment1.setFileName("base.lic");
			mp.addBodyPart( attachment1 );
			
			MimeBodyPart attachment2 = new MimeBodyPart();
			ByteArrayDataSource ds2 = new ByteArrayDataSource(getLic("/td.lic.txt", companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, tdUsers, tfUsers), "application/octet-stream");
			attachment2.setDataHandler(new DataHandler(ds2));
			attachment2.setFileName("td.lic");
			mp.addBodyPart( attachment2 );
			
			MimeBodyPart attachment3 = new MimeBodyPart();
			ByteArrayDataSource ds3 = new ByteArrayDataSource(getLic("/tf.lic.txt", companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, tdUsers, tfUsers), "application/octet-stream");
			attachment3.setDataHandler(new DataHandler(ds3));
			attachment3.setFileName("tf.lic");
			mp.addBodyPart( attachment3 );
			
			// Set the multi-part as e-mail's content
			message.setContent( mp );

			// Send message
			Transport.send( message );
				
		} catch(Exception e) {
			// Every failure, from template reading, encryption or sending, ends here and is
			// printed without being rethrown.
			e.printStackTrace();
		}

		
		return true;
	}

	
	@Override
	public boolean generateTempoLicense(String companyName, String contactName, String contactPhone, String contactEmail, String expiryDate, String macAddress, String maxUsers, String maxLightUsers) throws LicenseException {

		System.out.println("companyName: " + companyName);
		
		// Get system properties
		Properties props = System.getProperties();
		// Get session
		Session session = Session.getDefaultInstance(props, null);
		
		Properties awsprops = new Properties();
		try {
			// Uses the same recipient resource and failure handling as generateR1License.
			awsprops.load(LicenseServiceImpl.class.getResourceAsStream("/legatoaws.properties"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Define message
		MimeMessage message = new MimeMessage(session);

		// Set the subject
		String subject = "New Tempo License - " + companyName;

		try {
			setRecipients (message, awsprops.getProperty("lic.addresses"));
			message.setSubject( subject );

			// creates multi-part
			Multipart mp = new MimeMultipart();
			BodyPart messageBodyPart = new MimeBodyPart();
			String htmlText = new StringBuilder().
			append("<html>").
			append("<h3>New Tempo License</h3>").
			append("<table border='0'>").
			append("<tr><th align='left'>Company Name</th><td>").append(companyName).append("</td></tr>").
			append("<tr><th align='left'>Contact Name</th><td>").append(contactName).append("</td></tr>").
			append("<tr><th align='left'>Contact Phone</th><td>").append(contactPhone).append("</td></tr>").
			append("<tr><th align='left'>Contact Email</th><td>").append(contactEmail).append("</td></tr>").
			append("<tr><th align='left'>Expiry Date</th><td>").append(expiryDate).append("</td></tr>").
			append("<tr><th align='left'>MAC Address</th><td>").append(macAddress).append("</td></tr>").
			append("<tr><th align='left'>Max. Portfolio Users</th><td>").append(maxUsers).append("</td></tr>").
			append("<tr><th align='left'>Max. Light Users</th><td>").append(maxLightUsers).append("</td></tr>").
			append("</table>").
			append("</html>").
			toString();
			messageBodyPart.setContent(htmlText, "text/html");
			mp.addBodyPart(messageBodyPart);
		
			// creates attachment
			MimeBodyPart attachment1 = new MimeBodyPart();
			// A single attachment, encrypted with getBmsKey through getTempoLic, named license.xml
			// for the recipient.
			ByteArrayDataSource ds1 = new ByteArrayDataSource(getTempoLic("/license.xml.txt", companyName, contactName, contactPhone, contactEmail, expiryDate, macAddress, maxUsers, maxLightUsers), "application/octet-stream");
			attachment1.setDataHandler(new DataHandler(ds1));
			attachment1.setFileName("license.xml");
			mp.addBodyPart( attachment1 );
			
			// Set the multi-part as e-mail's content
			message.setContent( mp );

			// Send message
			Transport.send( message );
				
		} catch(Exception e) {
			// Failures are printed and not propagated, as in generateR1License.
			e.printStackTrace();
		}

		
		return true;
	}

	
	
	@Override
	public boolean generateR2License(String companyName, String contactName, String contactPhone,
			String contactEmail, String expiryDate, String macAddress, String maxEnterpriseUsers,
		 	String maxStandardUsers, String maxNonUsers, String version) throws LicenseException {
		
		// getDefaultInstance returns the JVM-wide default session. It is created from the
		// properties given on the first call anywhere in the process and reused after that,
		// including sessions requested by the other generate methods.
		session = Session.getDefaultInstance(properties, null);
		try {
			// Must follow the session assignment above, because initMimeMessage builds the message
			// from the session field.
			initMimeMessage ("New Legato R2 License - " + companyName);
			
			// creates multi-part
			Multipart mp = new MimeMultipart();
			BodyPart messageBodyPart = new MimeBodyPart();
	
			String htmlText = new StringBuilder()
			.append("<html>")
			.append("<h3>New Legato R2 License</h3>")
			.append("<table border='0'>")
			.append("<tr><th align='left'>Company Name</th><td>")
			.append(companyName).append("</td></tr>")
			
			.append("<tr><th align='left'>Contact Name</th><td>")
			.append(contactName).append("</td></tr>")
			
			.append("<tr><th align='left'>Contact Phone</th><td>")
			.append(contactPhone).append("</td></tr>")
			
			.append("<tr><th align='left'>Contact Email</th><td>")
			.append(contactEmail).append("</td></tr>")
			
			.append("<tr><th align='left'>Expiry Date</th><td>")
			.append(expiryDate).append("</td></tr>")
			
			.append("<tr><th align='left'>MAC Address</th><td>")
			.append(macAddress).append("</td></tr>")
			
			.append("<tr><th align='left'>Max. Enterprise Users</th><td>")
			.append(maxEnterpriseUsers).append("</td></tr>")
			
			.append("<tr><th align='left'>Max. Standard Users</th><td>")
			.append(maxStandardUsers).append("</td></tr>")

			.append("<tr><th align='left'>Max. Non Users</th><td>")
			.append(maxNonUsers).append("</td></tr>")
			
			.append("<tr><th align='left'>Version</th><td>")
			.append(version).append("</td></tr>")
			
			.append("</table>")
			.append("</html>")
			.toString();
			
			messageBodyPart.setContent(htmlText, "text/html");
			mp.addBodyPart(messageBodyPart);
		
			// creates attachment
			MimeBodyPart attachment1 = new MimeBodyPart();
			// Fills the single template through getR2Lic with all ten request fields and attaches
			// the encrypted bytes as license.key.
			ByteArrayDataSource ds1 = new ByteArrayDataSource(
					getR2Lic("/license.key.txt", companyName, contactName, contactPhone, contactEmail, 
							expiryDate, macAddress, maxEnterpriseUsers, maxStandardUsers, maxNonUsers, version), 
							"application/octet-stream");
			
			attachment1.setDataHandler(new DataHandler(ds1));
			attachment1.setFileName("license.key");
			mp.addBodyPart( attachment1 );
			
			// Set the multi-part as e-mail's content
			message.setContent( mp );
			
			// Send message
			sendMessage();

		} catch(Exception e) {
			e.printStackTrace();
			// Unlike the other generate methods, a failure here reaches the caller as a
			// LicenseException carrying the original message.
			throw new LicenseException ( e.getMessage() );
		}
		return true;
	}

}
