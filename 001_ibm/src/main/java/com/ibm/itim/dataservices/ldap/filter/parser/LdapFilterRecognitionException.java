/*
 * Checked exception for filter recognition failures, with an optional message. Loading the class
 * runs the companion entry/exit initialiser, and a static trace logger slot is exposed through
 * static get and set accessors.
 */
package com.ibm.itim.dataservices.ldap.filter.parser;

import com.ibm.log.PDLogger;

public class LdapFilterRecognitionException extends Exception {
 	
	private static final long serialVersionUID = 8025003328812070633L;
	
	/**
	 * Static, so all instances share one logger; it is written only through ajc$set$__TRC.
	 */
	private static PDLogger traceLogger;
	
	static {
		// Trace Logging for the AspectJ pointcuts and advice to access
		// when creating objects of this class 

		LdapFilterRecognitionExceptionEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterRecognitionExceptionEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterRecognitionException$__TRC();
	}
	
	public LdapFilterRecognitionException() {
		super();
	}
	public LdapFilterRecognitionException(String message) {
		super(message);
	}
	
	public static PDLogger ajc$get$__TRC() {
		return traceLogger;
	}

	public static void ajc$set$__TRC(PDLogger logger) {
		LdapFilterRecognitionException.traceLogger = logger;
	}

}
