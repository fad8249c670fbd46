/*
 * Validates an account update by filling the attributes the request leaves out with the values of
 * the existing account. The constructor takes the account from the request's access assignment and
 * starts with an empty merged set. setUnSpecifiedDefaults builds the merged set, which
 * getAcctAttributes hands to the superclass. Until that merge has run, the superclass sees an
 * empty set. isOtherAccount treats any account whose distinguished name differs from the updated
 * one as another account.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.UpdateAccountAccessRequest;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * Subclass of AccountRequestDataValidator for UPDATE Operation.
 * 
 * @ibm-private-in-use
 */

public class UpdateAccountRequestDataValidator extends
		AccountRequestDataValidator {

	private static String CLASS_NAME = UpdateAccountRequestDataValidator.class.getName();
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);

	protected Account account = null;
	protected AttributeValues mergedAcctAttrs = null;

	public UpdateAccountRequestDataValidator(SystemUserEntity requester,
			PersonEntity requestee,
			UpdateAccountAccessRequest updateAccountRequest)
			throws ValidationException {
		super(requester, requestee, updateAccountRequest);

		this.account = updateAccountRequest.getAccessAssignment()
				.getAccount();
		// Starting with an empty set rather than null means getAcctAttributes returns an empty set
		// if the merge never ran or the request was null.
		mergedAcctAttrs = new AttributeValues();
	}

	/**
	 * Set unspecified profile attribute values with originals (if any), merge if
	 * necessary.
	 * 
	 * @param level
	 * @throws ValidationException
	 */
	@Override
	protected void setUnSpecifiedDefaults(
			IValidationResult.ValidationLevel level) throws ValidationException {

		// With no request nothing is merged, and mergedAcctAttrs keeps whatever it held before.
		if (accountRequest != null) {

			// Merge from original account attributes, clone to preserve
			// original values
			AttributeValues updatedAcctAttrs = (AttributeValues) accountRequest
					.getAcctAttributes().clone();
			AttributeValues acctAttrs = (AttributeValues) account
					.getAttributes().clone();

			AttributeValueIterator ite = acctAttrs.iterator();
			while (ite.hasNext()) {

				AttributeValue v = ite.next();
				String attrName = v.getName();

				// Only attributes missing from the request are copied, so a value the request
				// supplies is never overwritten. For example, if the request holds mail and the
				// account holds mail and cn, only cn is added.
				if (updatedAcctAttrs.get(attrName) == null) {
					try {
						// If the schema attribute is erpassword then call the
						// function to check if the password is required
						// otherwise continue merging the attributes
						if (attrName.equalsIgnoreCase("erpassword") &&
								!attributeHelper.isPasswordRequired((level == IValidationResult.ValidationLevel.FULL_VALIDATION_FOR_SUBMISSION))) {
							continue;
						} else {
							updatedAcctAttrs.put(v);
						}

					} catch (ObjectNotFoundException e) {
						// Both lookup failures are logged at DEBUG_MIN and rethrown as
						// ValidationException with the original's message id, tokens and cause.
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"setUnSpecifiedDefaults", e);
						StandardExceptionParameters sep = new StandardExceptionParameters(
								e);
						throw new ValidationException(sep.getMessageId(),
								sep.getTokens(), e);
					} catch (ModelCommunicationException e) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"setUnSpecifiedDefaults", e);
						StandardExceptionParameters sep = new StandardExceptionParameters(
								e);
						throw new ValidationException(sep.getMessageId(),
								sep.getTokens(), e);
					}
				}
			}
			// The field is replaced only after the loop finishes, so an exception thrown mid-merge
			// leaves the previous merged set in place.
			mergedAcctAttrs = updatedAcctAttrs;
		}
	}

	@Override
	protected boolean isOtherAccount(AccountEntity account) {
		// The updated account itself compares equal, so it is never counted as another account.
		return !(this.account.getDistinguishedName()
				.equals(account.getDistinguishedName()));

	}

	@Override
	protected AttributeValues getAcctAttributes() {
		return mergedAcctAttrs;
	}
}
