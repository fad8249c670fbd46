/*
 * Decodes a CSV byte array as UTF-8 and hands it to a new AccessCSVImportHelper that parses it for
 * the requested entity type. After a call that succeeds for a known type, getMessages returns that
 * helper's message list.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;

public class AccessCSVImporter {

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessCSVImporter.class);

	private static final String CLASS_NAME = AccessCSVImporter.class.getName();

	BulkProcessDetails bulkProcessDetails = null;

	/**
	 * Null until importEntities completes for a known entity type; each such call replaces it with
	 * the new helper's list.
	 */
	private Collection<AccessBulkLoadException> messages;

	private long processId = -1;

	public AccessCSVImporter(long processId) {
		this.processId = processId;
	}

	public AccessCSVImporter() {

	}

	public Collection<AccessBulkLoadException> getMessages() {
		return messages;
	}

	/**
	 * The processId argument, not the field, goes to the helper for abort checks. An unknown
	 * entity type returns null, and if the helper throws, messages keeps its previous value.
	 */
	public Collection<AccessBulkLoadEntry> importEntities(byte[] entries, BulkProcessDetails.EntityType entityType, long processId) throws AccessBulkLoadException, IOException, ApplicationException {
		Collection<AccessBulkLoadEntry> accessCollection = null;

		String entityStr = new String(entries, "UTF-8");
		Reader reader = new StringReader(entityStr);

		AccessCSVImportHelper accessCSVImportHelper = new AccessCSVImportHelper(reader, processId);
		switch (entityType) {
		case GROUP:
			accessCollection = accessCSVImportHelper.importGroups();
			this.messages = accessCSVImportHelper.getMessages();
			break;
		case ROLE:
			accessCollection = accessCSVImportHelper.importRoles();
			this.messages = accessCSVImportHelper.getMessages();
			break;
		case SERVICE:
			accessCollection = accessCSVImportHelper.importServices();
			this.messages = accessCSVImportHelper.getMessages();
			break;
		default:
			break;

		}

		return accessCollection;
	}

}
