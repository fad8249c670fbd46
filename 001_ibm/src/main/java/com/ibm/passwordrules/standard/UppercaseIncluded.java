package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Validates that a password string must contain an upper case character.  
 */
public class UppercaseIncluded extends LexicalRule
{

	private static final long serialVersionUID = -1203290359389341971L;
	/* String of uppercase letters */
	protected static final String UPPERCASELETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$

	/**Exception when password does not contain upper case characters*/
	public static final String NO_UPPER_CASE_LETTERS = "com.ibm.passwordrules.UppercaseIncluded.NO_UPPER_CASE_LETTERS"; // $NON-NLS-1$

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.passwordrules.LexicalRule#validate(java.lang.String, com.ibm.passwordrules.ValidationInfo)
	 */
	@Override
	public boolean validate(String password, ValidationInfo validationInfo)
			throws InvalidPasswordException
	{

		// Only A-Z count, so non-ASCII uppercase letters don't satisfy the rule. A miss, or an
		// empty password, returns false rather than throwing InvalidPasswordException.
		for (int i = 0; i < password.length(); i++)
		{
			if (UPPERCASELETTERS.indexOf(password.charAt(i)) >= 0)
				return true;
		}

		return false;
    }

    @Override
    public boolean join(Rule rule) throws IncompatibleRulesException
    {
        // This rule can't be merged; join and cumulate throw UnsupportedOperationException, not
        // IncompatibleRulesException.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean cumulate(Rule rule) throws IncompatibleRulesException
    {
        throw new UnsupportedOperationException();
    }
}
