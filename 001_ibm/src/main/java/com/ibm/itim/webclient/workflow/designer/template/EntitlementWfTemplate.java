package com.ibm.itim.webclient.workflow.designer.template;

import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.util.List;

/**
 * What a new entitlement workflow starts with.
 */
public class EntitlementWfTemplate extends WfTemplate {

	/** The start and end activities of a new workflow, joined by a transition. */
	public static void generateApprovedRejected(ProcessDefinition pd) {
		ActivityDefinition start = ActivityDefinition.create("START", "START", pd, null);
		ActivityDefinition end = ActivityDefinition.create("END", "END", pd, null);
		pd.addTransition(start.getId(), end.getId(), null);
	}

	/**
	 * The input parameters of an entitlement workflow on the entity type (the entity, its service
	 * and owner, ...), each with the relevant data item it is bound to.
	 */
	public static void generateCustomProcessParameters(ProcessDefinition pd, String entityType) {
		List params = generateInputParamsForApprovalAndRFI(entityType, null, true);
		for (Object o : params) {
			Parameter p = (Parameter) o;
			if (p.getRelevantDataID() == null) {
				p.setRelevantDataID(p.getId());
			}
			if (pd.getRelevantData(p.getId()) == null) {
				pd.addRelevantData(RelevantDataDefinition.create(p.getId(), p.getId(), null, p.getDescription(),
						p.getType(), p.getCollectionType(), null));
			}
		}
		pd.setInputParameters(params);
	}
}
