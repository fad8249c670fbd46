package com.ibm.wps.portlets.list;

import java.io.UnsupportedEncodingException;

/*******************************************************************************
 * ContentLine
 * 
 * This class holds information about a line of text read from the content 
 *****************************************************************************/
public class ContentLine {
	
	private byte[] rawBytes;
	private String text;
	
	// Given an array of bytes, return a string representation which
	// has the line delimiter [\r\n or \n] trimmed off the end.
	// 
	protected static String trimByteArray(byte[] line, String enc) {
		String lineAsString;
		int offset = 0;
		
		// "abc\r\n" and "abc\n" both give "abc"; a lone trailing \r is kept, and an empty array
		// gives "".
		if(line.length > 0 && line[line.length - 1] == '\n') {
			if(line.length > 1 && line[line.length - 2] == '\r') {
				offset = 2;
			} else {
				offset = 1;
			}
		}
		try {
			// Only the terminator bytes are cut before decoding, so they never reach the string.
			lineAsString = new String(line, 0, line.length - offset, enc);
		} catch (UnsupportedEncodingException e) {
			lineAsString = new String(line, 0, line.length - offset);
		}
		return lineAsString;
	}
	
	public ContentLine(byte[] bytes, String enc) {
		// The array is stored as given, so getBytes returns the caller's own array.
		rawBytes = bytes;
		text = trimByteArray(bytes, enc);
	}
	
	/**
	 * Returns the number of bytes in this line (includes line termination
	 * characters: \r\n or \n).
	 * 
	 * @return int
	 */
	public int size() {
		return rawBytes.length;
	}
	
	/**
	 * Returns the bytes from this line (including line termination characters)
	 * 
	 * @return byte[]
	 */
	public byte[] getBytes() {
		return rawBytes;
	}
	
	/**
	 * 
	 * Returns a string representation of this line of text (trims 
	 * termination characters).
	 * 
	 * @return String
	 */
	public String getString() {
		return text;
	}
	
	/**
	 * Tests if the contents of this line equals the specified string.
	 * 
	 * @return boolean
	 */
	public boolean equals(String s) {
		return (s.equals(text));
	}

	/**
	 * Tests if the contents of this line equals the specified string.
	 * This compare ignores the case of the characters involved.
	 * 
	 * @return boolean
	 */
	public boolean equalsIgnoreCase(String s) {
		return (s.equalsIgnoreCase(text));
	}
}
