/*
 * Parses a CSV stream of access definitions for services, groups or roles into AccessBulkLoadEntry
 * objects. Fatal problems are thrown and non-fatal ones are collected in a message list. Each
 * public import method first checks the header row. It rejects a header that matches one of the
 * other two entity layouts, then requires the expected column count and names, compared
 * case-insensitively. getObjects then reads each later non-blank record, skips records of the
 * wrong length, builds an entry from each remaining record and keeps them in a set so that
 * duplicates can be reported. Before each record it checks the bulk process store and stops early
 * if the process is marked abort.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.csv.access.AccessBulkLoadConstants;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry.BulkLoadAccessType;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;
import com.ibm.itim.util.csv.impl.ParserImpl;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

public class AccessCSVImportHelper {

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessCSVImportHelper.class);

	/**
	 * Non-fatal problems gathered during one import: wrong field counts, duplicate records and
	 * invalid define-as-access values. getMessages hands out this same collection.
	 */
	private Collection<AccessBulkLoadException> messages = new ArrayList<AccessBulkLoadException>();

	private static final String CLASS_NAME = AccessCSVImportHelper.class.getName();

	/**
	 * Separates the several values held in one search-terms or badges field.
	 */
	private static final String MULTI_VALUE_DELIMITER = ";";

	private static final char CSV_QUOTE_CHAR = '"';

	/**
	 * getCollection and unEscape work on the quote text, and unEscape collapses a doubled quote
	 * into a single one.
	 */
	private static final String CSV_QUOTE_STRING = String.valueOf(CSV_QUOTE_CHAR);

	/**
	 * Null only when the no-argument constructor is used; the import methods then throw a
	 * file-empty error and getLineNumber reports 0.
	 */
	private ParserImpl parser;

	BulkProcessDetails bulkProcessDetails = null;

	/**
	 * Id of the bulk process record that isMarkedAbort reads; it stays -1 unless the two-argument
	 * constructor sets it.
	 */
	long processId = -1L;

	public AccessCSVImportHelper() {
	}

	/**
	 * Chains to the reader constructor so the parser exists before the process id is stored.
	 */
	public AccessCSVImportHelper(Reader reader, long processId) {
		this(reader);
		this.processId = processId;
	}

	/**
	 * Reads the process record again on every call, so an abort requested while parsing is seen
	 * before the next record. SQL and naming failures are rethrown as ApplicationException
	 * carrying only the message text.
	 */
	private boolean isMarkedAbort() throws ApplicationException {
		try {
			return BulkProcessStore.readProcess(processId).isMarkedAbort();
		} catch (SQLException e) {
			throw new ApplicationException(e.getMessage());
		} catch (NamingException e) {
			throw new ApplicationException(e.getMessage());
		}
	}

	public AccessCSVImportHelper(Reader reader) {
		this.parser = new ParserImpl(reader);
	}

	public Collection<AccessBulkLoadException> getMessages() {
		return this.messages;
	}

	/**
	 * The header must be read before getObjects runs, because getObjects continues from the parser
	 * position after it. Throws if there is no parser, no header or a wrong header. Otherwise it
	 * returns the parsed entries, which are partial if the process was aborted.
	 */
	public Collection<AccessBulkLoadEntry> importServices() throws AccessBulkLoadException, IOException, ApplicationException {
		String methodName = "importServices";

		if (parser == null) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Import file is empty: ");
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_IMPORT_FILE_EMPTY", null, null);
		}
		//Get Header
		validateCSVHeaders(getNextNonBlank(), AccessBulkLoadConstants.serviceCSVHeaders);

		Collection<AccessBulkLoadEntry> serviceAccessObjects = getObjects(BulkLoadAccessType.SERVICE);

		return serviceAccessObjects;
	}

	/**
	 * Same flow as importServices, checked against the role header layout and building ROLE
	 * entries.
	 */
	public Collection<AccessBulkLoadEntry> importRoles() throws AccessBulkLoadException, IOException, ApplicationException {
		String methodName = "importRoles";

		if (parser == null) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Import file is empty: ");
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_IMPORT_FILE_EMPTY", null, null);
		}
		//Get Header
		validateCSVHeaders(getNextNonBlank(), AccessBulkLoadConstants.roleCSVHeaders);

		Collection<AccessBulkLoadEntry> serviceAccessObjects = getObjects(BulkLoadAccessType.ROLE);

		return serviceAccessObjects;
	}

	/**
	 * Same flow as importServices, checked against the group header layout and building GROUP
	 * entries.
	 */
	public Collection<AccessBulkLoadEntry> importGroups() throws AccessBulkLoadException, IOException, ApplicationException {
		String methodName = "importGroups";

		if (parser == null) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Import file is empty: ");
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_IMPORT_FILE_EMPTY", null, null);
		}
		//Get Header
		validateCSVHeaders(getNextNonBlank(), AccessBulkLoadConstants.groupCSVHeaders);

		Collection<AccessBulkLoadEntry> serviceAccessObjects = getObjects(BulkLoadAccessType.GROUP);

		return serviceAccessObjects;
	}

	/**
	 * Entries are kept in a HashSet, so equality as AccessBulkLoadEntry defines it decides what
	 * counts as a duplicate. The first occurrence is kept, and each later equal record is reported
	 * as CSV_DUPLICATE_RECORD with its own line number. Returns when the input runs out or an
	 * abort is seen.
	 */
	private Collection<AccessBulkLoadEntry> getObjects(BulkLoadAccessType entityType) throws IOException, AccessBulkLoadException, ApplicationException {
		String methodName = "getObjects";
		Set<AccessBulkLoadEntry> accessObjects = new HashSet<AccessBulkLoadEntry>();
		List<String> record = getNextNonBlank();
		boolean validRecord = false;
		boolean newRecord = false;

		while (record != null) {
			// Returns what was gathered so far without reading the rest of the input.
			if (isMarkedAbort()) {
				return accessObjects;
			}
			// A record whose length differs from the header has already been logged in messages by
			// the check; it is skipped and parsing goes on.
			validRecord = isRecordLengthIsEqualsWithHeaderLength(record, entityType);
			AccessBulkLoadEntry accessBulkLoadEntry = null;
			if (validRecord) {
				accessBulkLoadEntry = createAccessObject(record, entityType);
				// add returns false when an equal entry is already present, and the set keeps the
				// earlier one.
				newRecord = accessObjects.add(accessBulkLoadEntry);
				if (!newRecord) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Record at line " + getLineNumber() + " repeated atleast twice ");
					messages.add(new AccessBulkLoadException(getLineNumber(), accessBulkLoadEntry.getName(), "CSV_DUPLICATE_RECORD", null, null));
				}
				// Both branches advance the parser, so the loop ends only when getNextNonBlank
				// returns null or an abort is seen.
				record = getNextNonBlank();
			} else {
				record = getNextNonBlank();
			}
		}
		return accessObjects;
	}

	/**
	 * Services and groups share one column layout. Roles use a shorter one with no access name or
	 * description column.
	 */
	private AccessBulkLoadEntry createAccessObject(List<String> record, BulkLoadAccessType entityType) throws AccessBulkLoadException {
		switch (entityType) {
		case SERVICE:
			return createServiceOrGroupAccessObject(record, entityType);
		case GROUP:
			return createServiceOrGroupAccessObject(record, entityType);
		case ROLE:
			return createRoleAccessObject(record);
		default:
			return null;
		}
	}

	/**
	 * Reads the columns by position in this order: name, define-as-access flag, access type, icon
	 * URL, search terms, additional information, badges, entity DN. getObjects has already checked
	 * that the record size equals the role header size.
	 */
	private AccessBulkLoadEntry createRoleAccessObject(List<String> record) throws AccessBulkLoadException {

		AccessBulkLoadEntry accessBulkLoadEntry = new AccessBulkLoadEntry(BulkLoadAccessType.ROLE);

		Iterator<String> recordIterator = record.iterator();

		String entityName = recordIterator.next();
		accessBulkLoadEntry.setName(unEscape(entityName));

		// The flag is checked against the unescaped name, so any message names the entity as it
		// reads after unescaping.
		boolean defineAsAccess = getDefineAsAccess(recordIterator.next(), unEscape(entityName));
		accessBulkLoadEntry.setDefineAsAccess(defineAsAccess);
		String accessType = recordIterator.next();
		accessBulkLoadEntry.setAccessType(unEscape(accessType));

		String iconURL = recordIterator.next();
		accessBulkLoadEntry.setIconURL(unEscape(iconURL));

		String searchTerms = recordIterator.next();
		// Search terms and badges are split on the delimiter but are not unescaped.
		Vector<String> searchTermsCollection = getCollection(searchTerms);
		accessBulkLoadEntry.setSearchTerms(searchTermsCollection);

		String additionalInformation = recordIterator.next();
		accessBulkLoadEntry.setAdditionalInformation(unEscape(additionalInformation));

		String badges = recordIterator.next();
		Vector<String> badgesCollecton = getCollection(badges);
		accessBulkLoadEntry.setBadges(badgesCollecton);

		String entityDN = recordIterator.next();
		accessBulkLoadEntry.setAccessEntityDN(new DistinguishedName(unEscape(entityDN)));

		// This is the parser's position after reading this record, narrowed to int for the entry.
		long lineNumber = getLineNumber();
		accessBulkLoadEntry.setLineNumber((int) lineNumber);

		return accessBulkLoadEntry;
	}

	/**
	 * Reads ten columns by position: name, define-as-access flag, access name, access type,
	 * description, icon URL, search terms, additional information, badges, entity DN. The same
	 * builder serves SERVICE and GROUP, with the type passed through.
	 */
	private AccessBulkLoadEntry createServiceOrGroupAccessObject(List<String> record, BulkLoadAccessType entityType) throws AccessBulkLoadException {

		AccessBulkLoadEntry accessBulkLoadEntry = new AccessBulkLoadEntry(entityType);

		Iterator<String> recordIterator = record.iterator();

		String entityName = recordIterator.next();
		accessBulkLoadEntry.setName(unEscape(entityName));

		boolean defineAsAccess = getDefineAsAccess(recordIterator.next(), unEscape(entityName));
		accessBulkLoadEntry.setDefineAsAccess(defineAsAccess);
		String accessName = recordIterator.next();
		accessBulkLoadEntry.setAccessName(unEscape(accessName));

		String accessType = recordIterator.next();
		accessBulkLoadEntry.setAccessType(unEscape(accessType));

		String accessDescription = recordIterator.next();
		accessBulkLoadEntry.setAccessDescription(unEscape(accessDescription));

		String iconURL = recordIterator.next();
		accessBulkLoadEntry.setIconURL(unEscape(iconURL));

		String searchTerms = recordIterator.next();
		Vector<String> searchTermsCollection = getCollection(searchTerms);
		accessBulkLoadEntry.setSearchTerms(searchTermsCollection);

		String additionalInformation = recordIterator.next();
		accessBulkLoadEntry.setAdditionalInformation(unEscape(additionalInformation));

		String badges = recordIterator.next();
		Vector<String> badgesCollecton = getCollection(badges);
		accessBulkLoadEntry.setBadges(badgesCollecton);

		String entityDN = recordIterator.next();
		accessBulkLoadEntry.setAccessEntityDN(new DistinguishedName(unEscape(entityDN)));

		long lineNumber = getLineNumber();
		accessBulkLoadEntry.setLineNumber((int) lineNumber);

		return accessBulkLoadEntry;
	}

	/**
	 * An empty field gives null, not an empty vector. A field without ';' gives a one-element
	 * vector. Otherwise the field is split and empty pieces are dropped, so "a;;b;" gives [a, b]
	 * and ";" gives an empty vector. Pieces are not trimmed, so "a; b" gives "a" and " b".
	 */
	private Vector<String> getCollection(String attrString) {
		String methodName = "getCollection";
		if ((attrString).isEmpty()) {
			return null;
		}

		Vector<String> searchTermsCollection = new Vector<String>();
		if (!attrString.contains(MULTI_VALUE_DELIMITER)) {
			searchTermsCollection.add(attrString);
			return searchTermsCollection;
		}
		String searchTermsArray[] = attrString.split(MULTI_VALUE_DELIMITER);
		for (String st : searchTermsArray) {
			if (!st.isEmpty()) {
				searchTermsCollection.add(st);
			}
		}
		return searchTermsCollection;
	}

	/**
	 * The value is trimmed and compared case-insensitively, so " TRUE " gives true and "false"
	 * gives false with no message. Any other value, such as "yes", also gives false and adds
	 * CSV_ACCESS_DEFINE_ACCESS_INVALID_ENTRY naming the entity; the record itself is still built.
	 */
	private boolean getDefineAsAccess(String defineAsAccess, String entity) throws AccessBulkLoadException {
		if (defineAsAccess.trim().equalsIgnoreCase("true")) {
			return true;
		}

		if (!defineAsAccess.trim().equalsIgnoreCase("false")) {
			Object[] message_arg = { entity };
			messages.add(new AccessBulkLoadException(getLineNumber(), null, "CSV_ACCESS_DEFINE_ACCESS_INVALID_ENTRY", message_arg, null));
		}

		return false;
	}

	/**
	 * Compares the record size with the header size for its entity type. A mismatch adds
	 * CSV_ENTRY_UNEQUAL_HEADER carrying the current line and returns false. Any other entity type
	 * passes unchecked.
	 */
	protected boolean isRecordLengthIsEqualsWithHeaderLength(List<String> record, BulkLoadAccessType entityType) throws AccessBulkLoadException {
		String methodName = "isRecordLengthIsEqualsWithHeaderLength";

		switch (entityType) {
		case GROUP:

			if (!(record.size() == AccessBulkLoadConstants.groupCSVHeaders.size())) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "More or less number of fields present at line: " + getLineNumber());
				Object[] message_arg = { getLineNumber() };
				messages.add(new AccessBulkLoadException(getLineNumber(), null, "CSV_ENTRY_UNEQUAL_HEADER", message_arg, null));

				return false;
			}

			break;
		case SERVICE:
			if (!(record.size() == AccessBulkLoadConstants.serviceCSVHeaders.size())) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "More or less number of fields present at line: " + getLineNumber());
				Object[] message_arg = { getLineNumber() };
				messages.add(new AccessBulkLoadException(getLineNumber(), null, "CSV_ENTRY_UNEQUAL_HEADER", message_arg, null));

				return false;
			}

			break;
		case ROLE:
			if (!(record.size() == AccessBulkLoadConstants.roleCSVHeaders.size())) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "More or less number of fields present at line: " + getLineNumber());
				Object[] message_arg = { getLineNumber() };
				messages.add(new AccessBulkLoadException(getLineNumber(), null, "CSV_ENTRY_UNEQUAL_HEADER", message_arg, null));

				return false;
			}

			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Checks run in this order: a missing header counts as an empty file, then the wrong-entity
	 * check, then the column count, then the names position by position. Running the wrong-entity
	 * check before the count check means a file meant for another entity gets that specific
	 * message rather than a count error. The first name mismatch throws with the offending CSV
	 * header name.
	 */
	private void validateCSVHeaders(List<String> csvHeader, List<String> entityHeader) throws AccessBulkLoadException {
		String methodName = "validateCSVHeaders";

		ArrayList<String> headers = (ArrayList<String>) csvHeader;
		if (headers == null) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "No Header presents at line " + getLineNumber());
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_IMPORT_FILE_EMPTY", null, null);
		}
		// compare with All Header(including role, group)
		validateCorrectEntity(csvHeader, entityHeader);
		// compare with entityHeader(else fails of correct entity passed with wrong format)
		if (headers.size() != entityHeader.size()) {
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Invalid Column count at line " + getLineNumber());
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_IMPORT_WRONG_COLUMN_COUNT", null, null);
		}

		Iterator<String> itr1 = headers.iterator();
		Iterator<String> itr2 = entityHeader.iterator();
		while (itr1.hasNext()) {
			String nextHeaderCSV = itr1.next();
			String nextActualHeader = itr2.next();
			if (!nextHeaderCSV.equalsIgnoreCase(nextActualHeader)) {
				Object[] message_arg = { new String(nextHeaderCSV) };
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Wrong header name " + nextHeaderCSV + " at line " + getLineNumber());
				throw new AccessBulkLoadException(getLineNumber(), null, "CSV_ENTRY_INVALID_HEADER_NAME", message_arg, null);
			}
		}

	}

	/**
	 * Picks the layout by reference identity with the constant header lists, so only those exact
	 * list objects trigger the cross-checks. Each branch tests the header against the two layouts
	 * that are not being imported.
	 */
	private void validateCorrectEntity(List<String> csvHeader, List<String> entityHeader) throws AccessBulkLoadException {
		if (entityHeader == AccessBulkLoadConstants.roleCSVHeaders) {
			// compare role header to group and service headers
			compareHeaderToGroupHeader(csvHeader, BulkLoadAccessType.ROLE);
			compareHeaderToServiceHeader(csvHeader, BulkLoadAccessType.ROLE);
		} else if (entityHeader == AccessBulkLoadConstants.groupCSVHeaders) {
			compareHeaderToServiceHeader(csvHeader, BulkLoadAccessType.GROUP);
			compareHeaderToRoleHeader(csvHeader, BulkLoadAccessType.GROUP);
		} else if (entityHeader == AccessBulkLoadConstants.serviceCSVHeaders) {
			compareHeaderToRoleHeader(csvHeader, BulkLoadAccessType.SERVICE);
			compareHeaderToGroupHeader(csvHeader, BulkLoadAccessType.SERVICE);
		}
	}

	/**
	 * Throws CSV_WRONG_ENTITY_BEING_IMPORTED when every CSV header column matches the role header
	 * column at the same position, ignoring case. A CSV header that is a shorter prefix of the
	 * role header therefore also throws, and so would a header with no columns.
	 */
	private void compareHeaderToRoleHeader(List<String> csvHeader, BulkLoadAccessType accessType) throws AccessBulkLoadException {
		// compare csv header to role header
		Iterator<String> itr1 = csvHeader.iterator();
		Iterator<String> itr2 = AccessBulkLoadConstants.roleCSVHeaders.iterator();
		boolean flag = true;
		while (itr1.hasNext()) {
			String nextHeaderCSV = itr1.next();
			// Once the role header is exhausted this gives null, and equalsIgnoreCase(null) is
			// false, so a CSV header longer than the role header never counts as a match.
			String nextActualHeader = itr2.hasNext() ? itr2.next() : null;
			if (!nextHeaderCSV.equalsIgnoreCase(nextActualHeader)) {
				flag = false;
				break;
			}
		}
		if (flag) {
			// The arguments are the entity the header matched, followed by the entity the caller
			// asked to import.
			Object[] message_arg = { BulkLoadAccessType.ROLE, accessType };
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_WRONG_ENTITY_BEING_IMPORTED", message_arg, null);
		}
	}

	/**
	 * Same prefix test as compareHeaderToRoleHeader, run against the service header layout.
	 */
	private void compareHeaderToServiceHeader(List<String> csvHeader, BulkLoadAccessType accessType) throws AccessBulkLoadException {
		// compare csv header to service header
		Iterator<String> itr1 = csvHeader.iterator();
		Iterator<String> itr2 = AccessBulkLoadConstants.serviceCSVHeaders.iterator();
		boolean flag = true;
		while (itr1.hasNext()) {
			String nextHeaderCSV = itr1.next();
			String nextActualHeader = itr2.hasNext() ? itr2.next() : null;
			if (!nextHeaderCSV.equalsIgnoreCase(nextActualHeader)) {
				flag = false;
				break;
			}
		}
		if (flag) {
			Object[] message_arg = { BulkLoadAccessType.SERVICE, accessType };
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_WRONG_ENTITY_BEING_IMPORTED", message_arg, null);
		}
	}

	/**
	 * Same prefix test as compareHeaderToRoleHeader, run against the group header layout.
	 */
	private void compareHeaderToGroupHeader(List<String> csvHeader, BulkLoadAccessType accessType) throws AccessBulkLoadException {
		// compare csv header to group header
		Iterator<String> itr1 = csvHeader.iterator();
		Iterator<String> itr2 = AccessBulkLoadConstants.groupCSVHeaders.iterator();
		boolean flag = true;
		while (itr1.hasNext()) {
			String nextHeaderCSV = itr1.next();
			String nextActualHeader = itr2.hasNext() ? itr2.next() : null;
			if (!nextHeaderCSV.equalsIgnoreCase(nextActualHeader)) {
				flag = false;
				break;
			}
		}
		if (flag) {
			Object[] message_arg = { BulkLoadAccessType.GROUP, accessType };
			throw new AccessBulkLoadException(getLineNumber(), null, "CSV_WRONG_ENTITY_BEING_IMPORTED", message_arg, null);
		}
	}

	public long getLineNumber() {
		return parser == null ? 0 : parser.getLineNumber();
	}

	/**
	 * Returns null at end of input. AccessBulkLoadUtils.isBlank decides which records are blank.
	 */
	protected List<String> getNextNonBlank() throws IOException {
		List<String> result = parser.getNextRecord();
		while (result != null && AccessBulkLoadUtils.isBlank(result)) {
			result = parser.getNextRecord();
		}
		return result;
	}

	/**
	 * Collapses each doubled quote into one, so He said ""hi"" becomes He said "hi". The contains
	 * test only skips the replace when there is nothing to collapse; the result is the same either
	 * way.
	 */
	private String unEscape(String field) {
		String unEscapedfield = field;
		if (field.contains(CSV_QUOTE_STRING + CSV_QUOTE_STRING)) {
			unEscapedfield = field.replace(CSV_QUOTE_STRING + CSV_QUOTE_STRING, CSV_QUOTE_STRING);
		}
		return unEscapedfield;
	}

}
