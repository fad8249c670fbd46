package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.dataservices.model.ObjectProfileOperationFactory;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/**
 * The workflow of an operation (ercategory "Operation"): saved, the operation is added (an erxml
 * value) to its entity's profile (level 2) or to its entity type's category entry ("Global" for
 * global operations), the entry made when the category has none yet. The workflow of a
 * recertification policy is the policy's own entry (erRecertificationPolicy below the policies).
 */
public class OperationWorkflowDefinition extends WorkflowDefinition {

	private final String entityType;

	OperationWorkflowDefinition(DirectoryObjectEntity entity, String entityType) {
		super(entity);
		this.entityType = entityType;
	}

	public String getOperationName() {
		return getName();
	}

	public void setOperationName(String name) {
		setAttribute("ername", name);
	}

	/** The entity type the operation is for ("Person", "Global", "RecertificationPolicy", ...). */
	public String getEntityType() {
		return entityType;
	}

	/** Ties the operation to one entity: its profile. */
	public void setProfileName(String profile) {
		setAttribute("erobjectprofilename", profile);
	}

	/** Writes the definition and, when new, adds its operation to the profile or category. */
	public void save() throws ITIMUIException {
		if (getName() == null || getName().length() == 0) {
			throw new ITIMUIException("REQUIRED_FIELD_MISSING_VALUE", new Object[] { "ername" });
		}
		boolean added = getDN() == null;
		if ("RecertificationPolicy".equals(entityType)) {
			// a recertification policy is designed as its workflow: its entry holds the process under the name
			setAttribute("erpolicyitemname", getName());
			if (added) {
				setAttribute("objectclass", java.util.Arrays.asList("top", "erRecertificationPolicy"));
				create(container("recertificationpolicy"));
			} else {
				update();
			}
			return;
		}
		super.save();
		if (!added) {
			return;
		}
		ObjectProfileOperation op = ObjectProfileOperationFactory.create("<operation name=\""
				+ getName().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
				+ "\" system=\"false\" static=\"false\" definition=\""
				+ getId().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "\"/>");
		String profile = getAttributeValue("erobjectprofilename");
		try {
			String dn = profile != null
					? ProfileLocator.getProfileByName(null, profile).getDistinguishedName().getAsString()
					: EntityManager.categoryDN(entityType);
			DirectoryObject entry;
			try {
				entry = new WorkflowDefinition(lookup(dn));
			} catch (ITIMUIException e) {
				// the category has no entry yet: it is written with its first operation
				DirectoryObject category = new WorkflowDefinition(newEntry("top", "erObjectCategory"));
				category.setAttribute("ertype", entityType);
				category.setAttribute("erxml", op.toXML());
				withDao(dao -> {
					dao.insert(dn, category.entity.getDirectoryObject().getAttributes().values());
					return null;
				});
				return;
			}
			List<Object> values = new ArrayList<Object>();
			AttributeValue av = (AttributeValue) entry.getAttribute("erxml");
			if (av != null) {
				values.addAll(av.getValues());
			}
			values.add(op.toXML());
			entry.setAttribute("erxml", values);
			entry.update();
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}
}
