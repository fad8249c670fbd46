/*
 * Checks one password against the combined rules of every service in a new-account request and
 * reports a single outcome. The constructor pairs services and uids by list position; validate
 * fetches the combined rules once, checks the password for each service and uid pair against them,
 * and turns each violated rule into an InvalidPasswordException. The result holds exactly one
 * element: a PasswordViolationError carrying the rules, violations and targets, or a
 * PasswordValidationSuccess carrying the rules. ApplicationException is logged and rethrown as
 * ValidationException.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.PasswordValidationSuccess;
import com.ibm.itim.accesscatalog.PasswordViolationError;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.Response;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Validate the password for a new account request.
 * If the password violates password rules, a PasswordViolationError is returned.
 * 
 */

public class NewAccountsPasswordValidator implements IAccessValidator {

	private static String CLASS_NAME= NewAccountsPasswordValidator.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	private List<ServiceEntity> serviceEntities = null;
	private SystemUserEntity requester= null;
	private PersonEntity requestee= null;
	List<String> uids = null;
	/**
	 * Transient keeps the password out of default Java serialization of this object.
	 */
	private transient volatile String password = null;
	
	private Collection<AccessCatalogItem> accessList = null;
	
	/**
	 * Message key for the violation error; its one token is the requestee's directory object name.
	 */
	private static final String INVALID_PASSWORD = 
		"com.ibm.itim.accesscatalog.validation.INVALID_PASSWORD_FOR_PERSON";	
	
	/**
	 * Constructor
	 * @param requester
	 * @param requestee
	 * @param accessList the items being validated; set as targets on the result
	 * @param serviceEntities
	 * @param uids
	 * @param password
	 */
	public NewAccountsPasswordValidator(SystemUserEntity requester,
			PersonEntity requestee, Collection<AccessCatalogItem> accessList,
			List<ServiceEntity> serviceEntities, List<String> uids,
			String password) {
		// Services and uids must line up by index. For example two services with one uid are
		// rejected here before any state is set.
		if (serviceEntities.size() != uids.size()) {
			throw new IllegalArgumentException("serviceEntities.size() != uids.size()");
		}
		this.requester = requester;
		this.requestee = requestee;
		this.serviceEntities = serviceEntities;
		this.accessList = accessList;
		this.uids = uids;
		this.password = password;

	}
	
	/**
	 * Validate password
	 */
	@Override
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
			throws ValidationException {
		
		PasswordActions actions = new PasswordActions();
		
		final String methodName = "validate";
		Collection<DistinguishedName> serviceDNs = new ArrayList<DistinguishedName>();
		Collection<IValidationResult> result = new ArrayList<IValidationResult>();
		
		try {
			
			for (ServiceEntity serviceEntity: serviceEntities) {
				serviceDNs.add(serviceEntity.getDistinguishedName());
			}
             PasswordRulesInfo pri = null;
             
			try {
				// Combined rules are computed once for all service DNs and passed to each
				// per-service check below, so every service is validated against the same rule
				// set.
				pri = actions.getCombinedPasswordRulesForNewAccounts(requester, requestee, serviceDNs);
			} catch (PasswordRuleException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to validate password");
				StandardExceptionParameters sep = new StandardExceptionParameters(e);
				throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
			}
			 
			ArrayList<InvalidPasswordException> violations = new ArrayList<InvalidPasswordException>();
			// Index i pairs service i with uid i, which depends on the size check in the
			// constructor.
			for (int i=0; i<serviceEntities.size(); i++) {
				
				ServiceEntity serviceEntity = serviceEntities.get(i); 
				String uid = uids.get(i);
				
				Collection<Response> violatedRules = actions.validatePasswordForNewAccount(requester, requestee, serviceEntity, uid, password, pri);
				// A null or empty collection means the password passed for this service.
				if (violatedRules != null && violatedRules.size() > 0) {
					for (Response violatedRule : violatedRules) {
						violations.add(new InvalidPasswordException(violatedRule.getMessage(), violatedRule.getMessageTokens()));
					}
				}
			}
			
			// Example: two services each reporting one violated rule give two violations and still
			// a single error result that lists both.
			if (violations.size() > 0) {
				
				PasswordViolationError validationResult = new PasswordViolationError(INVALID_PASSWORD, new Object[]{requestee.getDirectoryObject().getName()});
				validationResult.setConstraints(pri);
				validationResult.setViolations(violations);
				// Targets are the whole access list, not only the items for the services that
				// failed.
				validationResult.setTargets(accessList);

				result.add(validationResult);
				
			} else {

				// Success also carries the combined rules, so callers get the constraints either
				// way.
				PasswordValidationSuccess successResult = new PasswordValidationSuccess(pri); 
				successResult.setTargets(accessList);

				result.add(successResult);
			}
			
			
		} catch (ApplicationException e) {	
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to validate password");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
		} 
		
		return result;
	}
}
