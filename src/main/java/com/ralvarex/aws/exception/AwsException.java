/*
 * Checked exception that JAX-WS reports as a fault, carrying a message or a cause.
 */
package com.ralvarex.aws.exception;

import javax.xml.ws.WebFault;

@WebFault
public class AwsException extends Exception {
	public AwsException() {
		super();
	}

	public AwsException(String msg) {
		super(msg);
	}

	public AwsException(Exception ex) {
		super(ex);
	}
}
