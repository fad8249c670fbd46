package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.workflow.designer.template.WfTemplate;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.awt.Point;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps the definition and its diagram in step: builds the diagram of a definition, adds the
 * activities dropped on the view, stores what the properties dialogs changed, and knows whether
 * there are changes to save.
 */
class WfDesignerTool {
	private final WfDesignerApplet applet;
	private boolean wfDefModified;

	WfDesignerTool(WfDesignerApplet applet) {
		this.applet = applet;
	}

	boolean isWfDefModified() {
		return wfDefModified;
	}

	void setWfDefModified(boolean modified) {
		wfDefModified = modified;
	}

	/** Makes the document a diagram of the definition: a node per activity, a link per transition. */
	void reflectProcessDefToProcessDefDoc(ProcessDefinition pd, ProcessDefDoc doc) {
		doc.clear();
		if (pd.getActivities().isEmpty()) { // a new process: its start joined to its end
			pd.addActivity(new ActivityDefinition("START", "START", null));
			pd.addActivity(new ActivityDefinition("END", "END", null));
			pd.addTransition("START", "END", null);
		}
		for (Object o : pd.getActivities()) {
			ActivityDefinition a = (ActivityDefinition) o;
			String label = a.getDescription() != null ? a.getDescription() : AppletUtil.getI18NLabel(a.getType());
			doc.addNode(new ProcessDefDoc.ActivityDefNode(a.getId(), a.getType(), label));
		}
		for (String[] t : pd.getTransitions()) {
			doc.addLink(doc.getNode(t[0]), doc.getNode(t[1]), t[2]);
		}
		doc.setModified(false);
	}

	/** Adds an activity of the type to the definition, and its node at the point. */
	void addActivity(String type, Point at) {
		ProcessDefinition pd = WfDesignerApplet.getPD();
		String entityType = applet.getEntityTypeName();
		boolean entitlement = AppletUtil.isEntitlementWf();
		ActivityDefinition a;
		if (type.equals("APPROVAL")) {
			a = WfTemplate.generateApprovalActivity(entityType, null, entitlement, null, pd, AppletUtil.getLocale());
		} else if (type.equals("RFI")) {
			a = WfTemplate.generateRFIActivity(entityType, null, entitlement, null, pd, AppletUtil.getLocale());
		} else if (type.equals("WORKORDER")) {
			a = WfTemplate.generateWorkOrderActivity(null, pd);
		} else if (type.equals("MAIL")) {
			a = WfTemplate.generateMailActivity(null, pd);
		} else {
			a = WfTemplate.generatePackagedApprovalActivity(null, pd, AppletUtil.getLocale());
		}
		String label = a.getDescription() != null ? a.getDescription() : AppletUtil.getI18NLabel(type);
		ProcessDefDoc.ActivityDefNode node = new ProcessDefDoc.ActivityDefNode(a.getId(), type, label);
		node.location = at;
		applet.getView().getDoc().addNode(node);
		setWfDefModified(true);
	}

	/** The definition's relevant data become the given ones; two with one id are refused. */
	void setRelDataToPD(ProcessDefinition pd, List relData) throws WfAppletException {
		Set<String> ids = new HashSet<String>();
		for (Object o : relData) {
			String id = ((RelevantDataDefinition) o).getId();
			if (!ids.add(id)) {
				throw new WfAppletException("duplicateRelDataId", new String[] { id });
			}
		}
		for (Object o : pd.getRelevantData()) {
			pd.removeRelevantData(((RelevantDataDefinition) o).getId());
		}
		for (Iterator i = relData.iterator(); i.hasNext();) {
			pd.addRelevantData((RelevantDataDefinition) i.next());
		}
	}

	/** Checks that each output parameter is bound to a relevant data item of the definition. */
	void setOpDataToPD(ProcessDefinition pd, Vector outputData) throws WfAppletException {
		for (Object o : outputData) {
			Parameter p = (Parameter) o;
			if (p.getRelevantDataID() == null || pd.getRelevantData(p.getRelevantDataID()) == null) {
				throw new WfAppletException("invalidOutputParam", new String[] { p.getId() });
			}
		}
	}
}
