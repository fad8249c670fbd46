/*
 * Validates, and then builds, a request to remove role memberships from a person. validate runs
 * two checks over every assignment in the revoke request. The first confirms that the role DN is
 * among the person's roles. The second confirms that the requester's access control rules allow
 * revoking it. Only when neither check finds an error does it return one ValidationSuccess per
 * assignment. createRevokeRequestForSubmission then looks up the person and removes each role from
 * its erRoles attribute in memory. It wraps the updated person in a single
 * RoleAccessRevokeRequest. A failed authorization check or lookup surfaces as a
 * ValidationException.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.RevokeRoleAccessRequest;
import com.ibm.itim.accesscatalog.ValidationError;
import com.ibm.itim.accesscatalog.ValidationSuccess;
import com.ibm.itim.accesscatalog.aci.ACIAuthorizationException;
import com.ibm.itim.accesscatalog.aci.AccessACICheckImpl;
import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.RoleAccessRevokeRequest;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Validates role de-requests.
 */
public class RoleRevokeAccessValidator
        implements IAccessValidator, IAccessRequestBuilder {

    /**
     * Message key for a denied revoke; its one token is the role name.
     */
    public static final String                      ROLE_REVOKE_NOT_ALLOWED =
            "com.ibm.itim.accesscatalog.validation.PERMISSION_DENIED_ROLE_REVOKE";
    /**
     * Message key for a role not held by the person; its tokens are the person's name, then the
     * role name.
     */
    public static final String                      INVALID_ASSIGNMENT_ID =
            "com.ibm.itim.accesscatalog.validation.PERMISSION_INVALID_ASSIGNMENT_ID";
    public static final String                      INVALID_ACCESS_ID =
            "com.ibm.itim.accesscatalog.validation.INVALID_ACCESS_ID";

    private static String                           CLASS_NAME = RoleRevokeAccessValidator.class.getName();
    private static final PDLogger                   traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private SystemUserEntity                        requester;
    private PersonEntity                            requestee;
    private RevokeRoleAccessRequest                 revokeAccReq;
    AuthenticationObject							signedToken;

    /**
     * Constructor
     * @param requester  The user making the revoke request on behalf of requestee.
     * @param requestee The user who will have the role membership revoked.
     * @param revokeAccReq The revoke role access request.
     */
    public RoleRevokeAccessValidator(
    			AuthenticationObject signedToken, 
    		    SystemUserEntity requester, 
                PersonEntity requestee,
                RevokeRoleAccessRequest revokeAccReq) {
        this.requester = requester;
        this.requestee = requestee;
        this.revokeAccReq = revokeAccReq;
        this.signedToken = signedToken;
    }

    /**
     * Validate revoking role access from requestee. Checks whether requestee is a role member and
     * user has permission to revoke the role.
     */
    public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
            throws ValidationException {
        ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();
        
        // Both checks cover every assignment, so one assignment can get both a not-assigned error
        // and a denial.
        results.addAll(validateAccess());
        results.addAll(checkACIs());
        
        // Successes are added only when the whole request passes. For example, three assignments
        // with one error give a result of just that error and no successes.
        if(results.size() == 0 ) {
			for (AccessAssignmentItem accessItem : this.revokeAccReq
					.getAccessAssignments()) {
				ValidationSuccess success = new ValidationSuccess(accessItem);
				((ArrayList) results).add(success);
			}
        }
        return results;
    }

    private Collection<IValidationResult> validateAccess() throws ValidationException {
        String methodName = "validateAccess";
        ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();

        //Fetch roles assigned to the person.
        Person person = (Person)requestee.getDirectoryObject();
        // Membership is tested by looking each role's entity DN up in this list of the person's
        // role DNs.
        Collection<DistinguishedName> roleDnList = person.getRoles();

        //Make sure roles to be revoked are assigned to the person.
        for (AccessAssignmentItem accessItem : this.revokeAccReq.getAccessAssignments()) {            
            AccessCatalogItem access = accessItem.getAccessCatalogItem();
            // Each assignment whose role DN is absent gets its own error, with both the catalog
            // item and the assignment attached.
            if(!roleDnList.contains(accessItem.getAccessCatalogItem().getEntityDN())) {
            	ValidationError vError = new ValidationError(INVALID_ASSIGNMENT_ID,
            			new Object[] { ((Person)this.requestee.getDirectoryObject()).getName(), accessItem.getAccessCatalogItem().getName() },
                                         access, accessItem);
            	results.add(vError);
            }
        }
        return results;
    }

    private Collection<IValidationResult> checkACIs() throws ValidationException {
        String methodName = "checkACIs";
        Collection<IValidationResult> vResults = new ArrayList<IValidationResult>();



        for (AccessAssignmentItem accessItem : this.revokeAccReq.getAccessAssignments()) {
            AccessCatalogItem access = accessItem.getAccessCatalogItem();
            AccessACICheckImpl aciChecker = null;

            try {
            
            	// A checker is fetched for the requester on each pass, and each role is authorized
            	// separately against the requestee.
            	aciChecker = AccessACICheckImpl.getInstance(this.requester);

                // A denial is recorded and the loop continues, so every denied role gets its own
                // ROLE_REVOKE_NOT_ALLOWED error.
                if (!aciChecker.isRevokeAccessRequestAuthorized(requestee, access)){
                        ValidationError vError = new ValidationError(ROLE_REVOKE_NOT_ALLOWED,
                    		new Object[] { access.getName()}, access, accessItem);
                    vResults.add(vError);
                	}
            	}catch (ACIAuthorizationException e) {
            		// An authorization exception ends the whole check. Errors already gathered for
            		// earlier assignments are dropped, and a ValidationException is thrown in
            		// their place.
            		traceLogger.exception(
	            		Level.DEBUG_MIN,
	            		CLASS_NAME,
	                    methodName,
	                    e,
	                    "Failed to check ACIs for access "
	                        + access);
            		StandardExceptionParameters sep =
            			new StandardExceptionParameters(e);
            		throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
            	}
        }
        return vResults;
    }

    public List<IAccessProvisioningRequest> createRequestsForSubmission()
			throws ValidationException {
		return null;
	}

	public List<IAccessDeProvisioningRequest> createRevokeRequestForSubmission()
			throws ValidationException {
	
		List<IAccessDeProvisioningRequest> revokeReqs = new ArrayList<IAccessDeProvisioningRequest>();
			//Create a workflow for revoke role and submit
		try {
			List <AccessAssignmentItem> items = this.revokeAccReq.getAccessAssignments();

			// The person is looked up by the first assignment's person DN, and every role in the
			// list is then removed from that one person.
			PersonEntity personEntity = (PersonEntity) new PersonSearch().lookup(items.get(0).getPersonDN());
			
			Person person = (Person) personEntity.getDirectoryObject();
			 
				for(AccessAssignmentItem accessItem : items) {
				 
					DistinguishedName roleDn = accessItem.getAccessCatalogItem().getEntityDN();
						// Each role DN, in string form, is removed as a value of erRoles on the
						// Person object held in memory.
						AttributeValue roleAttrValue = new AttributeValue("erRoles",roleDn.toString());
							person.removeAttribute(roleAttrValue);
						 
				}
					// A single request covers all the assignments. It is built after the loop, so
					// it carries the person with every revoked role already removed.
					RoleAccessRevokeRequest roleAccessRevokeReq =	new RoleAccessRevokeRequest(this.revokeAccReq.getAccessAssignments(), person);
						 
				revokeReqs.add(roleAccessRevokeReq);
		
			
		}
		catch (ModelCommunicationException e) {
			// On a lookup failure a ValidationException is thrown.
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			
		} catch (ObjectNotFoundException e) {
			// A missing person is turned into a ValidationException in the same way as a directory
			// failure.
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		}
		
		return revokeReqs;
	}

	
}
