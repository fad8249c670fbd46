/*
 * Checks the password on an account request against the target service's password rules and
 * reports the outcome as one validation result. The constructor captures requester, requestee,
 * service, catalog items and the request's uid and password, plus the access assignment for update
 * requests. validate loads the service's password rules, calls the subclass's
 * computeViolatedRules, and keeps the responses whose status is false. It returns either a
 * PasswordViolationError listing them or a PasswordValidationSuccess, each carrying the rules,
 * targets and assignment. Profiling wraps the call when the profiling logger is at DEBUG_MAX.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.AccountAccessRequest;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.PasswordValidationSuccess;
import com.ibm.itim.accesscatalog.PasswordViolationError;
import com.ibm.itim.accesscatalog.UpdateAccountAccessRequest;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.Response;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.standard.PasswordRulesInfo;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AccountPasswordValidator implements IAccessValidator {

	private static String CLASS_NAME = AccountPasswordValidator.class.getName();
    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(CLASS_NAME);
    private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLogger("profiling." + CLASS_NAME); //$NON-NLS-1$
    
	protected ServiceEntity serviceEntity = null;
	protected SystemUserEntity requester = null;
	protected PersonEntity requestee = null;
	private Collection<AccessCatalogItem> accessList = null;
	protected String uid = null;
	
	protected transient volatile String password = null;
	protected AccessAssignmentItem accessAssignment = null;
	
	private static final String INVALID_PASSWORD = "com.ibm.itim.accesscatalog.validation.INVALID_PASSWORD_FOR_NEW_ACCOUNT";
	
	/**
	 * A null request leaves uid, password and accessAssignment null. Only an
	 * UpdateAccountAccessRequest supplies an access assignment.
	 */
	public AccountPasswordValidator(SystemUserEntity requester,
			PersonEntity requestee, Collection<AccessCatalogItem> accessList,
			ServiceEntity serviceEntity, AccountAccessRequest accountRequest) {
		this.requester = requester;
		this.requestee = requestee;
		this.accessList = accessList;
		this.serviceEntity = serviceEntity;
		this.uid = (accountRequest == null? null : accountRequest.getUid());
		this.password = (accountRequest == null? null : accountRequest.getPassword());
		this.accessAssignment = (accountRequest == null || !(accountRequest instanceof UpdateAccountAccessRequest)? null : ((UpdateAccountAccessRequest) accountRequest).getAccessAssignment());
	}

	@Override
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
	throws ValidationException {
        String methodName = "validate";
		ProfilingEvent pe = null;
        if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
        	pe = new ProfilingEvent(CLASS_NAME, methodName);
			pe.start();
		}
		
		Collection<IValidationResult> result = new ArrayList<IValidationResult>();
		// A null password yields an empty collection rather than a success, so callers see no
		// password result at all. An empty string is not null and is still checked.
		if (password == null) {
			return result;
		}
	
    	try{
    		PasswordActions actions = new PasswordActions();
    		PasswordRulesInfo pri = actions.getPasswordRules(serviceEntity);
	    	Collection<Response> violatedRules = computeViolatedRules();
	    	ArrayList<InvalidPasswordException> violations = new ArrayList<InvalidPasswordException>();
			// A null or empty rule list counts as no violations. Responses with status true are
			// passed rules and are skipped.
			if(violatedRules != null && violatedRules.size() > 0) {
				for (Response violatedRule: violatedRules) {
					if(!violatedRule.getStatus()) 
						violations.add(new InvalidPasswordException(violatedRule.getMessage(), violatedRule.getMessageTokens()));
				}
			}
			    	    					    	
	    	if(violations.size() > 0){
	    		// The message token is the service's directory object name, and the error carries
	    		// the same rules and targets as a success would.
	    		PasswordViolationError validationResult = new PasswordViolationError(INVALID_PASSWORD, new Object[]{serviceEntity.getDirectoryObject().getName()});
				validationResult.setConstraints(pri);
				validationResult.setViolations(violations);
				validationResult.setTargets(this.accessList);
				validationResult.setAccessAssignment(accessAssignment);
				result.add(validationResult);
	    	}else {
		    	PasswordValidationSuccess successResult = new PasswordValidationSuccess(pri);
				successResult.setTargets(this.accessList);
				successResult.setAccessAssignment(accessAssignment);
			    result.add(successResult);
	    	}
	    	    	
         	return result;
    	}catch (ApplicationException e) {
	    	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
	                methodName, e,
	                    "Failed to validate password"); //$NON-NLS-1$
	        StandardExceptionParameters sep = new StandardExceptionParameters(
	                e);
	        throw new ValidationException(sep.getMessageId(), sep
	                .getTokens(), e);
    	} finally {
    		// Runs on every exit path, and only when profiling was started at entry and is still
    		// enabled.
    		if (pe != null && profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
				profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME, 
						methodName, "ProfileEvent:" + pe.end());
			}
    	}
	}

	/**
	 * Responses that come back with a false status are treated as violations; each one's message
	 * and tokens become an InvalidPasswordException.
	 */
	protected abstract Collection<Response> computeViolatedRules() throws ApplicationException;

}
