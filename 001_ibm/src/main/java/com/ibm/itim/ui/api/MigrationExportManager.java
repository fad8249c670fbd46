package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.migration.MigrationProcessDescriptor;
import com.ibm.itim.apps.migration.BulkDataServiceManager;
import com.ibm.itim.apps.migration.ExportManager;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleOperation;
import com.ibm.itim.sdo.store.itim.model.ITIMLifecycleRule;
import com.ibm.itim.sdo.store.itim.model.ITIMRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * The console's exports (over the server's ExportManager and bulk data files), run as the
 * signed-on user.
 */
public class MigrationExportManager {

	/** The kinds of object an export can hold, each with its naming attribute: the roles the migration store writes. */
	private static final List CATEGORIES = Arrays.asList(new Object[] { new String[] { "Role", "errolename" } });

	private final HttpSession session;

	public MigrationExportManager(HttpSession session) {
		this.session = session;
	}

	private ExportManager manager() throws Exception {
		return new ExportManager(ServerCallUtils.getPlatformContext(session), ServerCallUtils.getJaasSubject(session));
	}

	/** Starts the export of the graph's export list (all objects for an empty one) into the named file. */
	public MigrationProcess exportData(String exportName, String fileName, DataGraph graph) throws ITIMUIException {
		try {
			return new MigrationProcess(manager().executeExport(exportName, fileName, graph), session);
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The exports stored, with their processes' states. */
	public List getAllExports() throws ITIMUIException {
		try {
			List result = new ArrayList();
			for (Iterator it = manager().getAllExports().iterator(); it.hasNext();) {
				result.add(new MigrationDataDescriptor((MigrationProcessDescriptor) it.next()));
			}
			return result;
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	public DataGraph getDependencies(DirectoryObject obj) throws ITIMUIException {
		return getDependencies(new BasicDataObject(new ITIMRole(new Role(obj.entity.getDirectoryObject()))));
	}

	public DataGraph getDependencies(DataObject obj) throws ITIMUIException {
		try {
			return manager().getDependencies(obj);
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The stored file of the export. */
	public InputStream downloadData(MigrationDataDescriptor descriptor) throws ITIMUIException {
		try {
			return new BulkDataServiceManager(ServerCallUtils.getPlatformContext(session), ServerCallUtils.getJaasSubject(session))
					.read(descriptor.getDataDescriptor());
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** Marks cancelled an export whose process no longer runs. */
	public void cancelInactiveProcess(MigrationDataDescriptor descriptor) throws ITIMUIException {
		MigrationProcess.cancelProcess(session, descriptor.getProcessDescriptor().getProcessInfo());
	}

	/** Removes the stored file of the export. */
	public void deleteProcess(MigrationDataDescriptor descriptor) throws ITIMUIException {
		try {
			new BulkDataServiceManager(ServerCallUtils.getPlatformContext(session), ServerCallUtils.getJaasSubject(session))
					.delete(descriptor.getDataDescriptor());
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The kinds of exportable object, each {category, naming attribute}; the export page's type list indexes it. */
	public List getExportableCategories() {
		return CATEGORIES;
	}

	/** The lifecycle operations of the tenant's profiles whose names match the pattern (with * wildcards). */
	public List getAllLifeCycleOperations(String pattern) throws ITIMUIException {
		try {
			List result = new ArrayList();
			for (Iterator it = list(manager().getAllLifeCycleOperations()).iterator(); it.hasNext();) {
				ObjectProfileOperation op = (ObjectProfileOperation) it.next();
				if (matches(op.getName(), pattern)) {
					result.add(new ITIMLifecycleOperation(op));
				}
			}
			return result;
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	/** The lifecycle rules of the tenant's profiles whose names match the pattern (with * wildcards). */
	public List getAllLifeCycleRules(String pattern) throws ITIMUIException {
		try {
			List result = new ArrayList();
			for (Iterator it = list(manager().getAllLifeCycleRules()).iterator(); it.hasNext();) {
				LifecycleRule rule = (LifecycleRule) it.next();
				if (matches(rule.getName(), pattern)) {
					result.add(new ITIMLifecycleRule(rule));
				}
			}
			return result;
		} catch (Exception e) {
			throw MigrationProcess.failure(e);
		}
	}

	private static List list(List l) {
		return l == null ? new ArrayList() : l;
	}

	private static boolean matches(String name, String pattern) {
		return name != null && name.toLowerCase().matches(
				("\\Q" + pattern.toLowerCase().replace("*", "\\E.*\\Q") + "\\E").replace("\\Q\\E", ""));
	}
}
