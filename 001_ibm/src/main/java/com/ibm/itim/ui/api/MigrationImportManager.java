package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;
import com.ibm.itim.apps.ejb.migration.MigrationProcessDescriptor;
import com.ibm.itim.apps.migration.BulkDataServiceManager;
import com.ibm.itim.apps.migration.ImportManager;
import com.ibm.itim.migration.ImportConflict;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * The console's imports (over the server's ImportManager and bulk data files), run as the
 * signed-on user: a file is stored, compared with the directory, and written with the
 * resolutions of its conflicts.
 */
public class MigrationImportManager {

	private final HttpSession session;

	public MigrationImportManager(HttpSession session) {
		this.session = session;
	}

	private ImportManager manager() throws Exception {
		return new ImportManager(ServerCallUtils.getPlatformContext(session), ServerCallUtils.getJaasSubject(session));
	}

	private BulkDataServiceManager bulk() throws Exception {
		return new BulkDataServiceManager(ServerCallUtils.getPlatformContext(session), ServerCallUtils.getJaasSubject(session));
	}

	/** Stores the uploaded file and starts its comparison with the directory. */
	public MigrationProcess processConflicts(String importName, String fileName, byte[] fileData) throws ITIMUIException {
		try {
			BulkDataServiceManager bulk = bulk();
			BulkDataDescriptor desc = bulk.create(new BulkDataDescriptor("IMPORT:" + importName, fileName, fileData.length));
			OutputStream out = bulk.write(desc);
			out.write(fileData);
			out.close();
			return new MigrationProcess(manager().executeDifference(desc), session);
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The conflicts the comparison of the process found. */
	public List getImportConflicts(MigrationProcess process) throws ITIMUIException {
		List result = new ArrayList();
		HashMap conflicts = process.getImportConflicts();
		if (conflicts != null) {
			for (Iterator it = conflicts.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				result.add(new MigrationImportConflict((String) e.getKey(), (ImportConflict) e.getValue()));
			}
		}
		return result;
	}

	/** Writes the import with the conflicts' resolutions (key to MigrationImportConflict). */
	public void importData(MigrationProcess process, Map conflicts) throws ITIMUIException {
		HashMap resolutions = new HashMap();
		for (Iterator it = conflicts.values().iterator(); it.hasNext();) {
			MigrationImportConflict c = (MigrationImportConflict) it.next();
			resolutions.put(c.getKey(), c.getConflict());
		}
		try {
			manager().executeUpdate(process.getProcessMO(), resolutions);
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The imports stored, with their processes' states. */
	public List getAllImports() throws ITIMUIException {
		try {
			List result = new ArrayList();
			for (Iterator it = manager().getAllImports().iterator(); it.hasNext();) {
				result.add(new MigrationDataDescriptor((MigrationProcessDescriptor) it.next()));
			}
			return result;
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	public void cancelProcess(MigrationDataDescriptor descriptor) throws ITIMUIException {
		MigrationProcess.cancelProcess(session, descriptor.getProcessDescriptor().getProcessInfo());
	}

	/** Removes the stored import file. */
	public void deleteProcess(MigrationDataDescriptor descriptor) throws ITIMUIException {
		try {
			bulk().delete(descriptor.getDataDescriptor());
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}
}
