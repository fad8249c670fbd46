package com.ibm.wps.portlets.list;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*******************************************************************************
 * ContentLineReader
 * 
 * This class reads in a line of data from an InputStream.  A line ends
 * after a "\n" byte; the returned line keeps all bytes read, including
 * the line termination characters.
 * 
 * The character encoding given on construction is used to build the
 * string form of each line.
 * 
 *****************************************************************************/
public class ContentLineReader {
	
	protected InputStream reader;
	private boolean eof;
	private static final char lf = '\n';

	// this debug flag is used to turn on dumping of all bytes read	
	private boolean debug;
	private String encoding;
	private ByteArrayOutputStream dump; 

	/**
	 * @param stream	InputStream
	 * @param enc	character encoding of the data
	 */
	public ContentLineReader(InputStream stream, String enc) {
		reader = stream;
		eof = false;
		encoding = enc;
		debug = false;
	}

	/**
	 * @param stream    InputStream
	 * @param enc       character encoding of the data
	 * @param isDebug   boolean flag to keep dump of bytes read
	 */
	public ContentLineReader(InputStream stream, String enc, boolean isDebug) {
		reader = stream;
		debug = isDebug;
		encoding = enc; 
		eof = false;
		if (debug) {
			dump = new ByteArrayOutputStream();
		}
	}

	/**
	 * Reads a line of text using a line terminator of \n.
	 * 
	 * @return  ContentLine, or null if the end of the stream was already reached
	 * @throws  IOException
	 */
	public ContentLine readLine() throws IOException {
		// After a final \n, the next call returns an empty line and only the call after it returns
		// null. Bytes left after the last \n come back as one line without a terminator.
		boolean eol = false;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		// quick check if you are already at the end of file 
		if (eof) {
			return null;
		}

		// read input stream until the end of line (\n)
		// is reached, or the end of the file is reached
		while (!eol && !eof) {
			// Reads one byte at a time so no byte past the \n is taken from the stream.
			int b = reader.read();
			if (b == -1) {
				eof = true;
			} else {
				if (debug) {
					// Every byte read is kept here in debug mode, terminators included.
					dump.write(b);
				}

				// Add everything (including terminators)
				buffer.write(b);
				
				// only read in bytes up until the \n
				if (b == (int) lf) {
					eol = true;
				}
			}
		}
		
		ContentLine line = new ContentLine(buffer.toByteArray(), encoding);
		return line;
	}

	/**
	 * Get a byte dump of all bytes read.  This method will only
	 * return a valid result, if the parser was constructed with
	 * "debug" mode on.
	 * 
	 * @return  byte[]  bytes read from input stream
	 */
	public byte[] getDump() {
		// Without debug mode dump is never created, hence the null result.
		if (!debug) {
			return null;
		}

		return this.dump.toByteArray();
	}
}
