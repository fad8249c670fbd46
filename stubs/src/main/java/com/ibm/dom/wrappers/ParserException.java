// Stands in for the DOM wrapper library's ParserException (com.ibm.dom.wrappers): an XML document could not be parsed.
package com.ibm.dom.wrappers;

public class ParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParserException(String message) {
		super(message);
	}
}
