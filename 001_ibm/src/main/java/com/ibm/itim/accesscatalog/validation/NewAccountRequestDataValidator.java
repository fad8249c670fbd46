/*
 * Fills in default attributes that a new account request leaves unset, and decides which account
 * entities count as other accounts. Defaults come from the attribute helper for the requestee.
 * Each default is put into the request's attribute collection only when that collection has no
 * entry of the same name. The password default is handled differently. If a password is required,
 * it is copied like any other default. If not, it is copied only when the tenant's system
 * configuration allows password sync and an account built from the request's service and category
 * bypasses password sync.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.NewAccountAccessRequest;
import com.ibm.itim.accesscatalog.utils.SystemConfigHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.access.AccountHelper;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * This class validates a new Account request 
 * @see AccountRequestDataValidator
 */
public class NewAccountRequestDataValidator extends AccountRequestDataValidator {

    private static String CLASS_NAME = NewAccountRequestDataValidator.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    public NewAccountRequestDataValidator(SystemUserEntity requester, PersonEntity requestee,
            NewAccountAccessRequest newAccountRequest) throws ValidationException {
        super(requester, requestee, newAccountRequest);
    }

    @Override
    protected void setUnSpecifiedDefaults(IValidationResult.ValidationLevel level) throws ValidationException {

        final String METHOD_NAME = "setUnSpecifiedDefaults";

        // A null request is left alone and the method returns without changes.
        if (accountRequest != null) {
            try {
                AttributeValues acctAttrs = accountRequest.getAcctAttributes();

                // The system configuration for the requestee's tenant is fetched once, before the
                // loop, even though only the optional-password case reads it.
                DirectorySystem systemConfig = new SystemConfigHelper(requestee.getDirectoryObject().getTenantDN())
                        .getSystemConfig();
                AttributeValues acctDefaults = attributeHelper.getAccountDefaults(requestee);

                AttributeValueIterator ite = acctDefaults.iterator();
                while (ite.hasNext()) {
                    AttributeValue v = ite.next();
                    String attrName = v.getName();
                    // A value the requester supplied is never overwritten; only names absent from
                    // the request get a default.
                    if (acctAttrs.get(attrName) == null) {
                        // This is true for every attribute other than erpassword, and for
                        // erpassword when a password is required; the required check is told
                        // whether the level is full validation for submission. For example,
                        // erpassword with no password required goes to the else branch.
                        if (!(attrName.equalsIgnoreCase("erpassword") && !attributeHelper
                                .isPasswordRequired(level == IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION))) {
                            acctAttrs.put(v);
                        } else {
                            // an optional default password is only applied when the account bypasses password sync
                            if (attrName.equalsIgnoreCase("erpassword")
                                    && systemConfig.isPwdSyncAllowed()) {
                                // A temporary Account holding only the request's service DN lets
                                // AccountHelper judge whether this kind of account bypasses
                                // password sync.
                                Account account = new Account();
                                account.addAttribute(new AttributeValue("erservice", accountRequest
                                        .getServiceDN()));
                                // The account category is copied onto the temporary account only
                                // when the request carries one.
                                if (acctAttrs.get("eraccountcategory") != null) {
                                    account.addAttribute(new AttributeValue("eraccountcategory",
                                            acctAttrs.get("eraccountcategory").getValues()));
                                }
                                AccountHelper acctHelper = new AccountHelper(account);
                                if (acctHelper.isBypassPasswordsynch()) {
                                    acctAttrs.put(v);
                                }
                            }
                        }
                    }
                }
            } catch (ObjectNotFoundException e) {
                // Directory failures are logged and rethrown as ValidationException carrying the
                // original message id and tokens.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
            } catch (ModelCommunicationException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
                StandardExceptionParameters sep = new StandardExceptionParameters(e);
                throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.accesscatalog.validation.AccountRequestDataValidator#isOtherAccount(com.ibm.itim.dataservices.
     * model.domain.AccountEntity)
     */
    @Override
    protected boolean isOtherAccount(AccountEntity account) {
        // An account counts as another account exactly when it has a distinguished name; one whose
        // DN is null yields false.
        return account.getDistinguishedName() != null;
    }

}
