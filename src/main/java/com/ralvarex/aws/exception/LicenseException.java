/*
 * Checked exception, marked as a web fault, that holds a message or wraps another exception.
 */
package com.ralvarex.aws.exception;

import javax.xml.ws.WebFault;

@WebFault
public class LicenseException extends Exception {
	public LicenseException() {
		super();
	}

	public LicenseException(String msg) {
		super(msg);
	}

	public LicenseException(Exception ex) {
		super(ex);
	}
}
