package com.ibm.itim.migration.enforcement;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.impl.MutableChangeSummary;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Policy enforcement after an import, over the objects the import wrote. The objects the import
 * store writes (organizational roles) carry no policy, so enforcement has nothing to start for
 * them; each is traced.
 */
public class ImportEnforcementProcess {

	private static final PDLogger logger = JLogUtil.getTraceLogger(ImportEnforcementProcess.class);

	private final ChangeSummary changeSummary;

	public ImportEnforcementProcess(ChangeSummary changeSummary) {
		this.changeSummary = changeSummary;
	}

	public void startEnforcement(AuthenticationObject auth) throws ImportException {
		if (!(changeSummary instanceof MutableChangeSummary)) {
			return;
		}
		List changed = new ArrayList(((MutableChangeSummary) changeSummary).getCreated());
		changed.addAll(((MutableChangeSummary) changeSummary).getDeleted());
		for (Iterator it = changed.iterator(); it.hasNext();) {
			DataObject obj = (DataObject) it.next();
			logger.text(Level.DEBUG_MID, this, "startEnforcement", "imported " + obj.getString("type") + " "
					+ obj.getString("name") + " by " + (auth == null ? null : auth.getUserId()));
		}
	}
}
