/*
 * Runs the difference step of an import. It reads the stored bulk data named by the parameters
 * through an XML store and reads the directory's current objects. DifferenceOperation then turns
 * the two graphs into a change summary, and a FunctionalEvaluator is built over that summary. The
 * summary and evaluator are kept in fields of the plan base class. When the summary has conflicts,
 * only the process status changes. Otherwise an update plan is built with an empty resolution map,
 * handed the same process info, summary and evaluator, and run under the same authentication.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.migration.BulkDataServiceManager;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.DifferenceOperation;
import com.ibm.itim.sdo.store.FunctionalEvaluator;
import com.ibm.itim.sdo.store.itim.ITIMStore;
import com.ibm.itim.sdo.store.xml.XMLStore;

import commonj.sdo.DataGraph;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Properties;

/**
 * First step of an import: reads the stored import file and compares its objects with the
 * directory's. With conflicts the process waits (CONFLICTS_DETECTED) for their resolutions (an
 * update); without, the new objects are written at once.
 */
public class DifferencePlan extends AbstractMigrationPlan {

	private final DifferenceParameters params;

	public DifferencePlan(DifferenceParameters params) {
		this.params = params;
	}

	@Override
	public void execute(AuthenticationObject auth) throws ApplicationException {
		setAuthenticationObject(auth);
		BulkDataDescriptor source = params.getSource();
		// The service id is recorded before the try block, so the process is linked to its source
		// file even when reading or comparing later fails.
		new MigrationStatusManagerBean().setServiceId(getProcessInfo(), source);
		try {
			XMLStore file = new XMLStore(new BulkDataServiceManager(auth).read(source));
			DataGraph imported = file.read("itim");
			file.close();
			DataGraph existing = new ITIMStore(new Properties()).read("");
			summary = new DifferenceOperation(listener).difference(imported, existing, source.id);
			functionalEvaluator = new FunctionalEvaluator(summary);
		} catch (SDOException e) {
			throw new ApplicationException(e.getMessage(), e.getTokens(), e);
		} catch (RemoteException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
		if (!summary.getConflicts().isEmpty()) {
			updateProcessStatus(auth, MigrationProcessStatus.CONFLICTS_DETECTED);
			return;
		}
		// An empty map rather than null, since there are no conflicts to resolve. The update plan
		// is built here directly, not through MigrationPlanFactory, so its process info, summary
		// and evaluator are copied by hand, the same way the factory does for a submitted update.
		UpdateParameters none = new UpdateParameters();
		none.setConflictResolutions(new HashMap());
		UpdatePlan update = new UpdatePlan(none);
		update.processInfo = processInfo;
		update.summary = summary;
		update.functionalEvaluator = functionalEvaluator;
		update.execute(auth);
	}
}
