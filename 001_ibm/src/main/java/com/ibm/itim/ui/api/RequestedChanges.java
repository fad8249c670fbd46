package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;
import com.ibm.itim.workflow.engine.ProcessDefFactory;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.RelevantDataStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** What a request asks to change: the values of its process's relevant data. */
public class RequestedChanges {
	private final ProcessInfoOC process;

	RequestedChanges(ProcessInfoOC process) {
		this.process = process;
	}

	/**
	 * A header row (Name, Value in the server's language), then one row a relevant data value (an entry by its
	 * name, a workflow named by its DN, a request to a service's provider by its operation and the entry's name); null when there is none.
	 */
	public List loadTableModel() throws ITIMUIException {
		List<Object[]> rows = new ArrayList<Object[]>();
		java.util.Locale locale = java.util.Locale.getDefault();
		rows.add(new Object[] { com.ibm.itim.ui.resources.NLSUtils.getText(locale, "NAME"),
				com.ibm.itim.ui.resources.NLSUtils.getText(locale, "VALUE") });
		try {
			for (Iterator it = ProcessDefFactory.getInstance(process.getTenantDN(), process.getProcessDefID())
					.getProcessDefinition().getRelevantData().iterator(); it.hasNext();) {
				RelevantDataDefinition d = (RelevantDataDefinition) it.next();
				Object value = RelevantDataStore.getInstance().getInfo(process.getId(), d.getId()).getValue();
				if (value != null)
					rows.add(new Object[] { d.getId(), named(value) });
			}
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		return rows.size() > 1 ? rows : null;
	}

	private static String named(Object value) {
		if (value instanceof com.ibm.itim.dataservices.model.DirectoryObjectEntity)
			value = ((com.ibm.itim.dataservices.model.DirectoryObjectEntity) value).getDirectoryObject();
		if (value instanceof com.ibm.itim.dataservices.model.DirectoryObject)
			return ((com.ibm.itim.dataservices.model.DirectoryObject) value).getName();
		if (value instanceof com.ibm.itim.remoteservices.ejb.mediation.RequestRecord) {
			Object data = ((com.ibm.itim.remoteservices.ejb.mediation.RequestRecord) value).getData();
			return ((com.ibm.itim.remoteservices.ejb.mediation.RequestRecord) value).getOperation()
					+ (data instanceof com.ibm.itim.dataservices.model.DirectoryObject
							|| data instanceof com.ibm.itim.dataservices.model.DirectoryObjectEntity ? " " + named(data) : "");
		}
		if (value instanceof String) { // the DN of a workflow (an account request's) by the workflow's name
			try {
				return named(new com.ibm.itim.dataservices.model.workflow.CustomProcessSearch()
						.lookup(new com.ibm.itim.dataservices.model.DistinguishedName((String) value)));
			} catch (Exception e) {
				// no workflow's DN: shown as it is
			}
		}
		return String.valueOf(value);
	}
}
