package com.ibm.itim.webclient.workflow.designer.template;

import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.util.Collection;
import java.util.Vector;

/**
 * The relevant data of an operation workflow: the entity it operates on, and the items marked as
 * the operation's subject or requestee.
 */
public class OpWfTemplate extends WfTemplate {
	public static final String ENTITY_REL_DATA = "Entity";

	/** The relevant data item of the entity the operation is on. */
	public static RelevantDataDefinition generateEntityRelData(String entityType, String entity) {
		return RelevantDataDefinition.create(ENTITY_REL_DATA, ENTITY_REL_DATA, null, entity, entityType, null, null);
	}

	/** The items without the entity's. */
	public static Vector removeEntityRelData(Collection relData) {
		Vector v = new Vector();
		for (Object o : relData) {
			if (!ENTITY_REL_DATA.equals(((RelevantDataDefinition) o).getId())) {
				v.add(o);
			}
		}
		return v;
	}

	/** The items, those marked as the subject no longer marked. */
	public static Vector clearSubjectRelData(Collection relData) {
		return clearContext(relData, "subject");
	}

	/** The items, those marked as the requestee no longer marked. */
	public static Vector clearRequesteeRelData(Collection relData) {
		return clearContext(relData, "requestee");
	}

	private static Vector clearContext(Collection relData, String context) {
		Vector v = new Vector();
		for (Object o : relData) {
			RelevantDataDefinition d = (RelevantDataDefinition) o;
			if (context.equals(d.getContext())) {
				d = RelevantDataDefinition.create(d.getId(), d.getName(), null, d.getDescription(), d.getType(),
						d.getCollectionType(), d.getDefaultValue());
			}
			v.add(d);
		}
		return v;
	}
}
