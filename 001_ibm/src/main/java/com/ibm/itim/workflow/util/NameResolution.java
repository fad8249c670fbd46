package com.ibm.itim.workflow.util;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.access.AccessEntitlement;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

/**
 * Works out the names a process records (requestee, subject, service, access, participants) from
 * the values of its relevant data: directory objects, their entities or distinguished names.
 */
public class NameResolution {

	private static DirectoryObject toObject(Object value) {
		if (value instanceof DirectoryObject)
			return (DirectoryObject) value;
		if (value instanceof DirectoryObjectEntity)
			return ((DirectoryObjectEntity) value).getDirectoryObject();
		return null;
	}

	public static DistinguishedName getRequesteeDN(Object value) {
		if (value instanceof DistinguishedName)
			return (DistinguishedName) value;
		DirectoryObject obj = toObject(value);
		return obj != null ? obj.getDistinguishedName() : null;
	}

	public static String getRequesteeName(Object value) {
		return getSubjectName(value);
	}

	public static String getSubjectName(Object value) {
		DirectoryObject obj = toObject(value);
		return obj != null ? obj.getName() : null;
	}

	public static String getSubjectProfileName(Object value) {
		DirectoryObject obj = toObject(value);
		return obj != null ? obj.getProfileName() : null;
	}

	/** The service itself, or the service of an account. */
	public static ServiceEntity getService(Object value) throws ModelCommunicationException {
		DirectoryObject obj = toObject(value);
		if (obj instanceof Service)
			return new ServiceEntity(obj);
		if (obj instanceof Account && ((Account) obj).getServiceDN() != null) {
			try {
				return new ServiceSearch().lookup(((Account) obj).getServiceDN());
			} catch (ObjectNotFoundException e) {
				return null;
			}
		}
		return null;
	}

	public static Account getAccount(Object value) {
		DirectoryObject obj = toObject(value);
		return obj instanceof Account ? (Account) obj : null;
	}

	public static AccessEntitlement getAccess(Object value) {
		return value instanceof AccessEntitlement ? (AccessEntitlement) value : null;
	}

	/** The name of the directory entry of a participant; its distinguished name when it has none. */
	public static String getParticipantName(String participantType, DistinguishedName dn) {
		if (dn == null)
			return null;
		try {
			DirectoryObjectEntity entity = new DirectoryObjectSearch().lookup(dn);
			String name = entity != null ? entity.getDirectoryObject().getName() : null;
			if (name != null)
				return name;
		} catch (ModelCommunicationException e) {
			// fall through to the distinguished name
		} catch (ObjectNotFoundException e) {
			// fall through to the distinguished name
		}
		return dn.getAsString();
	}

	public static String getRequesterName(WorkflowRequester requester) {
		return getParticipantName(requester.getType(), requester.getDistinguishedName());
	}
}
