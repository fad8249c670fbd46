package com.ibm.itim.util.csv.access;

import java.util.Locale;

import com.ibm.itim.exception.ITIMException;

/**
 * A problem with one row of an access CSV file (line 0: with an entity found at export): the line,
 * the entity's name, and the message. Kept as a message of the process, or thrown when the file
 * can't be read at all.
 */
public class AccessBulkLoadException extends ITIMException {

	private static final long serialVersionUID = 1L;

	private final long lineNumber;
	private final String name;

	public AccessBulkLoadException(long lineNumber, String name, String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
		this.lineNumber = lineNumber;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The line of the messages file: line number, entity name and message in the locale. */
	public String getCSVString(Locale locale) {
		return lineNumber + "," + quote(name) + "," + quote(getMessage(locale == null ? Locale.getDefault() : locale));
	}

	private static String quote(String s) {
		return s == null ? "" : "\"" + s.replace("\"", "\"\"") + "\"";
	}
}
