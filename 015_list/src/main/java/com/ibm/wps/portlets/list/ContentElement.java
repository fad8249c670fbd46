package com.ibm.wps.portlets.list;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/*******************************************************************************
 * ContentElement
 * 
 * This class holds information about a content header element.
 *****************************************************************************/
public class ContentElement {
	
	// Fields
	private String name;
	private String fileName;
	private String mimeType;
	
	/**
	 * Stays true until the first empty line; every line before it is parsed as a header.
	 */
	boolean headerSection = true;
	
	/**
	 * Body bytes collect here only after the header section ends, each line with its terminator
	 * still attached.
	 */
	private ByteArrayOutputStream contentValue = new ByteArrayOutputStream();
	/**
	 * Cached byte form of the body, filled on the first call to getContentValue.
	 */
	private byte[] content = null;
	
	private static String TAG_CONTENT_TYPE = "Content-Type";
	private static String TAG_CONTENT_DISP = "Content-Disposition";
	private static String TAG_NAME = "name";
	private static String TAG_FILENAME = "filename";

	//-------------------------------------------------------------------------
	//  Accessor methods
	//-------------------------------------------------------------------------
	
	public void setName(String value) {
		// A null value throws NullPointerException.
		name = new String(value);
	}
	
	public String getName() {
		return name;
	}
	
	public void setFileName(String value) {
		fileName = new String(value);
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public void setMimeType(String value) {
		mimeType = new String(value);
	}
	
	public String getMimeType() {
		return mimeType;
	}
	
	/**
	 * Drops the \r\n that ends the last body line, e.g. 7 bytes "hello\r\n" give 5 bytes "hello".
	 * The result is cached in content.
	 */
	public byte[] getContentValue() {
		if(content == null) {
			int realLength = getContentSize();
			byte[] temp = contentValue.toByteArray();
			content = new byte[realLength];
			System.arraycopy(temp, 0, content, 0, realLength);
		}
		return content;
	}
	
	/**
	 * An unsupported encoding falls back to the platform default charset rather than failing.
	 */
	public String getContentValueAsString(String encoding) {
		String rc = null;
		try {
			rc = new String(getContentValue(), 0, getContentSize(), encoding);
		} catch (UnsupportedEncodingException e) {
			rc = new String(getContentValue(), 0, getContentSize());
		}
		return rc;
	}
	
	/**
	 * Counts the body without a trailing \r\n. A body ending in a lone \n keeps it, and an empty
	 * body gives 0.
	 */
	public int getContentSize() {
		int rc = 0;
		if(content != null) {
			return content.length;
		}
		byte[] content = contentValue.toByteArray();
		if(content != null) {
			if (content.length >= 2
					&& content[content.length - 2] == '\r'
					&& content[content.length - 1] == '\n') {
				rc = content.length - 2;
			} else {
				rc = content.length;
			}
		}
		return rc;
	}
	
	/**
	 * Lines before the first empty line are headers; every later line goes into the body
	 * unchanged.
	 */
	public void addToContent(ContentLine line) {
		if(headerSection) {
			String s = line.getString();
			int ix = s.indexOf(':');
			String tag = "";
			String value = "";
			if(ix < 0) {
				// treat as tag only
				tag = s;
			} else {
				// Part with header information: split it into tag and value
				tag = s.substring(0, ix);
				value = s.substring(ix + 1, s.length());
			}
	
			// if the tag and value are empty strings (null line)
			// indicate that you have reached the end of this header 
			// section
			if(tag.equals("") && value == "") {
				headerSection = false;
				return;
			}
			       
			//
			// There is information about the same content
			// parse it using semi colon token as the delimiter.  A line
			// representing a header section looks like this:
			//   
			//     tag: value; 
			//
			// For the content type, there may be a character encoding 
			//    ex:  text/plain; charset="us-ascii"
			
			if(tag.equalsIgnoreCase(TAG_CONTENT_TYPE)) {
				// The whole value is kept, parameters included, e.g. text/plain;
				// charset="us-ascii".
				mimeType = value.trim();
			} else if(tag.equalsIgnoreCase(TAG_CONTENT_DISP)) {
				//
				// Content-Disposition: form-data; name="file1"; filename="test.txt"
				//
				StringTokenizer st = new StringTokenizer(value, ";");
				String tok;
				while(st.hasMoreTokens()) {
					tok = st.nextToken().trim();
					ix = tok.indexOf('=');
					if(ix < 0) {
						tag = tok;
						value = "";
					} else {
						tag = tok.substring(0, ix);
						value = tok.substring(ix + 1, tok.length());
					}
					if(tag.equalsIgnoreCase(TAG_NAME)) {
						name = new String(value.trim());
					}
					if(tag.equalsIgnoreCase(TAG_FILENAME)) {
						fileName = new String(value.trim());
					}
				}				
			} else if(tag.startsWith(" ") || tag.startsWith("\t")) {
				// A line starting with a space or tab continues the previous header, and only a
				// filename is taken from it.
				StringTokenizer st = new StringTokenizer(tag.trim(), ";");
				String tok;
				while(st.hasMoreTokens()) {
					tok = st.nextToken().trim();
					ix = tok.indexOf('=');
					if(ix < 0) {
						tag = tok;
						value = "";
					} else {
						tag = tok.substring(0, ix);
						value = tok.substring(ix + 1, tok.length());
					}
					if(tag.equalsIgnoreCase(TAG_FILENAME)) {
						fileName = new String(value.trim());
					}
				}				
			}
		}
		else {
			// Since it's not part of the header section, add it to the
			// buffer containing the content of this part.
			try {
				contentValue.write(line.getBytes());
			} catch (IOException e) {
				System.err.println("Exception!");
			}
		}
	}
	
	public String toString() {
		return TAG_CONTENT_TYPE + "=" + mimeType + "; " +
			   TAG_NAME + "=" + name;
	}
}
