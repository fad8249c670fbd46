/*
 * Checks the password proposed for a new account against the password rules of the account's
 * service. It keeps the validation flow of AccountPasswordValidator and adds two changes: a
 * short-circuit when no user ID is set, and its own computation of the violated rules for an
 * account that does not exist yet.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.NewAccountAccessRequest;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.Response;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.util.ArrayList;
import java.util.Collection;

public class NewAccountPasswordValidator extends AccountPasswordValidator {
    private static String CLASS_NAME = NewAccountPasswordValidator.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    public NewAccountPasswordValidator(SystemUserEntity requester, PersonEntity requestee,
            Collection<AccessCatalogItem> accessList, ServiceEntity serviceEntity, NewAccountAccessRequest newAccountRequest) {
        super(requester, requestee, accessList, serviceEntity, newAccountRequest);
    }
    
    @Override
    public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level) throws ValidationException{
        // With no user ID there is nothing to check, so an empty result list is returned and the
        // parent's validation is never run.
        if (uid == null) {
            return new ArrayList<IValidationResult>();
        }
        return super.validate(level);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.accesscatalog.validation.AccountPasswordValidator#computeViolatedRules()
     */
    @Override
    protected Collection<Response> computeViolatedRules() throws ApplicationException {

        Collection<Response> results;
        PasswordActions actions = new PasswordActions();

        // The rules come from the service that the new account targets, not from any existing
        // account.
        PasswordRulesInfo pri = actions.getPasswordRules(serviceEntity);

        // The requester, requestee, target service, proposed user ID and password all go into the
        // new-account check together with the fetched rules, and its responses are returned
        // unchanged.
        results = actions.validatePasswordForNewAccount(requester, requestee, this.serviceEntity, this.uid, this.password,
                pri);

        return results;

    }

}
