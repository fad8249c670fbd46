package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.engine.WorkflowContext;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.RelevantDataStore;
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

	/**
	 * The form the participant fills in: one field a data item the activity hands back (its output
	 * parameters' relevant data), with the item's value now, as
	 * &lt;form&gt;&lt;field name="id" label="description"&gt;value&lt;/field&gt;...&lt;/form&gt;.
	 */
	public String getFormXML(Locale locale) throws ITIMUIException {
		StringBuilder xml = new StringBuilder("<form>");
		for (Iterator it = definition().getOutputParameters().iterator(); it.hasNext();) {
			Parameter p = (Parameter) it.next();
			String id = p.getRelevantDataID() != null ? p.getRelevantDataID() : p.getId();
			Object value = null;
			try {
				value = RelevantDataStore.getInstance().getInfo(item.getProcessId(), id).getValue();
			} catch (Exception e) {
				// no value yet
			}
			xml.append("<field name=\"").append(esc(id)).append("\" label=\"")
					.append(esc(p.getDescription() != null ? p.getDescription() : id)).append("\">")
					.append(value == null ? "" : esc(String.valueOf(value))).append("</field>");
		}
		return xml.append("</form>").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
