package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Date;

/** An organizational role (the server's RoleEntity): static, or dynamic (erDynamicRole). */
public class OrgRole extends AccessEntry {

	public OrgRole(RoleEntity entity) {
		super(entity);
	}

	public boolean isDynamicRole() {
		for (String objectClass : entity.getDirectoryObject().getObjectClasses()) {
			if ("erDynamicRole".equalsIgnoreCase(objectClass)) {
				return true;
			}
		}
		return false;
	}

	/** The business unit the role is defined in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Writes the changes made to the role. */
	public void update() throws ITIMUIException {
		try {
			entity.update();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Writes the attribute values (the map's values, AttributeValue) and the other changes made to the role. */
	public void update(java.util.Map attributeValues) throws ITIMUIException {
		for (Object value : attributeValues.values()) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) value;
			setAttribute(av.getName(), av);
		}
		update();
	}

	/** Removes the role from the directory. */
	public void delete() throws ITIMUIException {
		remove();
	}

	/** Removes the role from the directory at the date (now when unset or past). */
	public void delete(Date scheduleDate) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				remove();
			}
		}.schedule(scheduleDate);
	}

	public com.ibm.itim.dataservices.model.DistinguishedName getDistinguishedName() {
		return getDN();
	}

	/** The id (distinguished name) of the business unit the role is in (erparent), or null. */
	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}
}
