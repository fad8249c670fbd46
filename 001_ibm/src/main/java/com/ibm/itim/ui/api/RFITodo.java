package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/** A request for information waiting for the user: submitting the values completes it. */
public class RFITodo extends Todo {
	private static final long serialVersionUID = 1L;

	RFITodo(WorkItemInfo item, ItimSystem system, Locale locale) {
		super(item, system, locale);
	}

	public String getInformationRequestLabel() {
		return NLSUtils.getText(locale, "RFI");
	}

	public String getAssignmentSubject() {
		return getSubject();
	}

	/** Writes the values (by relevant data id) into the process and completes the activity. */
	public void submit(final HashMap values, final String justification) throws ITIMUIException {
		refresh();
		final WorkflowRequester by = new WorkflowRequester("U", system.getLoggedInITIMAccount().getDN());
		try {
			WorkflowContext.run(item.getProcessId(), item.getActivityId(), ctx -> {
				for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					RelevantDataInfo rd = ctx.getRelevantData((String) e.getKey());
					rd.setValue(e.getValue());
					ctx.updateRelevantData(rd);
				}
				if (justification != null && justification.length() > 0)
					ctx.auditJustificationFieldValueItem(justification);
				ctx.completeManualActivity(by, item, new ProcessResult("SS"));
				return null;
			});
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
		unlock();
	}
}
