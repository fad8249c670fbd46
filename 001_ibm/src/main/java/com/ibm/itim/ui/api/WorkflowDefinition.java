package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/**
 * A workflow definition (erWorkflowDefinition, the server's CustomProcessEntity) in its business
 * unit's "ou=workflow": its name (ername), its kind (ercategory: "Account", "Access" or
 * "Operation"), the profile it is for (erobjectprofilename) and its process (erxml).
 */
public class WorkflowDefinition extends DirectoryObject implements Cloneable {

	WorkflowDefinition(DirectoryObjectEntity entity) {
		super(entity);
	}

	public String getName() {
		return getAttributeValue("ername");
	}

	/** The business unit the definition is in (erparent), or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** Sets the business unit a new definition is written into. */
	public void setBusinessUnit(BusinessUnit unit) {
		setAttribute("erparent", unit.getId());
	}

	/** Writes the definition: a new one into its business unit's (or the default organization's) workflows. */
	public void save() throws ITIMUIException {
		if (getDN() != null) {
			update();
		} else if (getBusinessUnitId() == null) {
			create(container("workflow"));
		} else {
			create(com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getPhysicalContext(
					new com.ibm.itim.dataservices.model.CompoundDN(
							new com.ibm.itim.dataservices.model.DistinguishedName(getBusinessUnitId())), "workflow"));
		}
	}

	/** A copy holding the same entry's attributes (the designer edits a copy). */
	public Object clone() {
		try {
			WorkflowDefinition copy = (WorkflowDefinition) super.clone();
			copy.entity = new DirectoryObjectEntity(new com.ibm.itim.dataservices.model.DirectoryObject(
					entity.getDirectoryObject()));
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
