package com.ibm.itim.util.csv.impl;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads CSV records: fields split at commas, a field in double quotes may hold commas and line
 * breaks. The enclosing quotes are dropped; a doubled quote inside stays doubled (callers turn it
 * back into one).
 */
public class ParserImpl {

	private final Reader reader;
	private long lineNumber;
	private int pushedBack = -2;
	private boolean unterminated;

	public ParserImpl(Reader reader) {
		this.reader = reader;
	}

	/** The line the last record read ended on (1 for the first line). */
	public long getLineNumber() {
		return lineNumber;
	}

	/** Whether the last record read ended inside a quoted field. */
	protected boolean isUnterminated() {
		return unterminated;
	}

	/** The fields of the next record, or null at the end of the input. */
	public List<String> getNextRecord() throws IOException {
		int c = read();
		if (c == -1) {
			return null;
		}
		lineNumber++;
		unterminated = false;
		List<String> fields = new ArrayList<String>();
		StringBuffer field = new StringBuffer();
		boolean quoted = false;
		boolean inQuotes = false;
		while (true) {
			if (c == -1) {
				unterminated = inQuotes;
				break;
			}
			if (inQuotes) {
				if (c == '"') {
					int n = read();
					if (n == '"') {
						field.append("\"\"");
					} else {
						inQuotes = false;
						pushedBack = n;
					}
				} else {
					if (c == '\n') {
						lineNumber++;
					}
					field.append((char) c);
				}
			} else if (c == '"' && field.length() == 0 && !quoted) {
				inQuotes = quoted = true;
			} else if (c == ',') {
				fields.add(field.toString());
				field.setLength(0);
				quoted = false;
			} else if (c == '\n' || c == '\r') {
				if (c == '\r') {
					int n = read();
					if (n != '\n') {
						pushedBack = n;
					}
				}
				break;
			} else {
				field.append((char) c);
			}
			c = read();
		}
		fields.add(field.toString());
		return fields;
	}

	private int read() throws IOException {
		if (pushedBack != -2) {
			int c = pushedBack;
			pushedBack = -2;
			return c;
		}
		return reader.read();
	}

	public void close() {
		try {
			reader.close();
		} catch (IOException e) {
			// nothing left to read
		}
	}
}
