package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.util.Collection;

/**
 * Package-private, so only code in com.ibm.itim.authorization can implement or call it. Unlike the
 * authority checks, it returns the matching AccessRight objects rather than a yes or no answer, so
 * callers can record which rights granted an operation.
 */
interface IAccessRightsFinderStrategy {
	/**
	 * This method returns a collection of AccessRight objects that apply to
	 * the requested operation. The access rights returned can later
	 * be used for auditing purposes to track down the exact privileges the user
	 * has on a target entity.
	 * @param systemUser
	 *            The user to get the rights for.
	 * @param containerObject
	 *            An container object used in getting the rights.
	 * @param subjectObject
	 *            The obect we want the system user to perform some kind of
	 *            operation on.
	 * @param operation
	 *            The operation the system user wants to perform on the
	 *            <code>subjectObject</code>.
	 * @param attributes
	 *            A collection of attribute names in which an operation is to be
	 *            performed.
	 * @return The collection of relevant access rights
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	Collection<AccessRight> getPertinentAccessRights(SystemUserEntity systemUser,
			DirectoryObjectEntity containerObject,
			DirectoryObjectEntity subjectObject, String operation,
			Collection<String> attributes) throws ModelCommunicationException,
			ObjectNotFoundException;

}
