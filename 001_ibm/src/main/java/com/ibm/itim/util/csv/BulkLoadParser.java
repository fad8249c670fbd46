package com.ibm.itim.util.csv;

import java.io.IOException;
import java.io.Reader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.ibm.itim.util.csv.impl.ParserImpl;

/**
 * Checks that a CSV file to load is valid: a header of distinct, non-empty column names, and
 * records with no more fields than the header and no quoted field left open.
 */
public class BulkLoadParser extends ParserImpl {

	public BulkLoadParser(Reader reader) {
		super(reader);
	}

	public void parse() throws IOException, BulkLoadEntryException {
		List<String> header = getNextRecord();
		if (header == null) {
			throw new BulkLoadEntryException("CSV_IMPORT_FILE_EMPTY", null);
		}
		Set<String> names = new HashSet<String>();
		for (String name : header) {
			if (name.trim().length() == 0 || !names.add(name.trim().toLowerCase())) {
				throw new BulkLoadEntryException("CSV_ENTRY_INVALID_HEADER_NAME", new Object[] { name });
			}
		}
		for (List<String> record = header; record != null; record = getNextRecord()) {
			if (isUnterminated()) {
				throw new BulkLoadEntryException("CSV_ENTRY_UNTERMINATED_QUOTE", new Object[] { getLineNumber() });
			}
			if (record.size() > header.size()) {
				throw new BulkLoadEntryException("CSV_ENTRY_UNEQUAL_HEADER", new Object[] { getLineNumber() });
			}
		}
	}
}
