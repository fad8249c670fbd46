/*
 * Checks a request to give one role to a person. validate runs two checks in a fixed order and
 * joins their results: first whether the person already holds the role, then whether the
 * requester's access control rules allow the grant. An empty result means both checks passed. A
 * failed role lookup in the first check is only traced, so that check then adds nothing. A failure
 * in the authorization check is rethrown as a ValidationException. The level argument is not read.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.aci.ACIAuthorizationException;
import com.ibm.itim.accesscatalog.aci.AccessACICheckImpl;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Validates role changes.
 */
public class RoleAccessValidator
	implements IAccessValidator {
	/**
	 * Used as the trace logger's name and as the class name in every trace entry.
	 */
	private static String CLASS_NAME = RoleAccessValidator.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Set once by the constructor and read by both checks; user is the requester whose rules are
	 * evaluated.
	 */
	private SystemUserEntity user = null;
	private PersonEntity requestee = null;
	private AccessCatalogItem roleAccess = null;
	
	/**
	 * Constructor
	 * 
	 * @param user The user making the role change.
	 * @param requestee The user who will receive the role membership.
	 * @param roleAccess The role access being granted.
	 */
	public RoleAccessValidator(
		SystemUserEntity user,
		PersonEntity requestee,
		AccessCatalogItem roleAccess)
	{
		this.user = user;
		this.requestee = requestee;
		this.roleAccess = roleAccess;
	}
	
	/*
	 * Validates adding role to requestee.
	 */
	public Collection<IValidationResult> validate(
		IValidationResult.ValidationLevel level)
		throws ValidationException
		{
			ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();
			// Both checks always run, so one role can give two errors: the EXISTING_ACCESS error
			// comes first, then the authorization denial.
			results.addAll(checkExistingRoleAssignments());
			results.addAll(checkACIs());
			
			return results;
		}
	
	private Collection<IValidationResult> checkExistingRoleAssignments()
		throws ValidationException
	{
		ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();
		
		try {
			// Looks up the role by the catalog item's entity DN, then asks whether the requestee
			// is already a member of it.
			if (this.requestee.isMemberOfRole(
					new RoleSearch().lookup(this.roleAccess.getEntityDN()))) {
				// The requested item is attached as the error's target so the caller can tie the
				// error to that role.
				Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>(); 
				targets.add(this.roleAccess);
				results.add(
					new ValidationError(
						"com.ibm.itim.accesscatalog.validation.EXISTING_ACCESS",
						new Object[] { this.roleAccess.getName()},
						targets));
			}
		} catch (ModelCommunicationException e) {
			// A directory failure or a missing role is traced at debug level and not rethrown, so
			// results stays empty and validation goes on.
			traceLogger.exception(
				Level.DEBUG_MIN,
				CLASS_NAME,
				"checkExistingRoleAssignments",
				e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(
				Level.DEBUG_MIN,
				CLASS_NAME,
				"checkExistingRoleAssignments",
				e);
		}
		
		return results;
	}

	private Collection<IValidationResult> checkACIs()
	throws ValidationException
	{
		String methodName = "checkACIs";
		Collection<IValidationResult> vResults = new ArrayList<IValidationResult>();
		
		
			AccessACICheckImpl aciChecker = null;
			
			try
			{
				// The checker is obtained for the requester, while the authorization question is
				// asked about the requestee and the role.
				aciChecker = AccessACICheckImpl.getInstance(user);
				if (!aciChecker.isAccessRequestAuthorized(requestee, roleAccess))
				{
					
					// The message takes no tokens; the role item is attached afterwards through
					// setTargets.
					ValidationError vError = new ValidationError("com.ibm.itim.apps.ejb.organization.PersonManagerBean.ROLE_CHANGE_NOT_ALLOWED", null);
					Collection<AccessCatalogItem> targets = new ArrayList<AccessCatalogItem>();
					targets.add(roleAccess);
					vError.setTargets(targets);
					vResults.add(vError);
				}
			}
			catch (ACIAuthorizationException e)
			{
				traceLogger.exception(
					Level.DEBUG_MIN,
					CLASS_NAME,
					methodName,
					e,
					"Failed to check ACIs for access " + this.roleAccess.getName());
				// Carries the authorization exception's message id and tokens into the
				// ValidationException.
				StandardExceptionParameters sep =
					new StandardExceptionParameters(e);
				throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			}
		
		return vResults;
	}
}
