package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.migration.BulkDataServiceManager;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.itim.ITIMExportCriteria;
import com.ibm.itim.sdo.store.itim.ITIMStore;
import com.ibm.itim.sdo.store.xml.XMLStore;

import commonj.sdo.DataGraph;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Runs an export: the directory's objects that the export list of the parameters' graph names
 * (all of them for an empty list) are written as XML and stored as a bulk data file named
 * "EXPORT:" and the export's name.
 */
public class ExportPlan extends AbstractMigrationPlan {

	private final ExportParameters params;

	public ExportPlan(ExportParameters params) {
		this.params = params;
	}

	@Override
	public void execute(AuthenticationObject auth) throws ApplicationException {
		setAuthenticationObject(auth);
		try {
			DataGraph graph = new ITIMStore(new Properties()).read("");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			XMLStore xml = new XMLStore(bytes, params.getFileName());
			xml.addEventListener(listener);
			xml.create("itim", graph, new ITIMExportCriteria(params.getDataGraph()));
			if (getProcessInfo().getStatus().equals(MigrationProcessStatus.CANCELLED)) {
				return;
			}
			BulkDataServiceManager bulk = new BulkDataServiceManager(auth);
			BulkDataDescriptor desc = bulk.create(new BulkDataDescriptor("EXPORT:" + params.getName(), params.getFileName(),
					bytes.size()));
			new MigrationStatusManagerBean().setServiceId(getProcessInfo(), desc);
			OutputStream out = bulk.write(desc);
			out.write(bytes.toByteArray());
			out.close();
			updateProcessStatus(auth, MigrationProcessStatus.COMPLETED_SUCCESS);
		} catch (SDOException e) {
			throw new ApplicationException(e.getMessage(), e.getTokens(), e);
		} catch (IOException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
	}
}
