/*
 * Decides whether a non-compliant account is exempt from enforcement, and what to do with an
 * exempt account, using two settings from the enrole properties. isEligibleForExemption splits the
 * criteria setting into comma-separated entries of the form profile;ownership;uid, and returns
 * true at the first entry whose three parts all match the account. getExemptionAction maps the
 * action setting to ORPHAN, SUSPEND or MARK, and falls back to ORPHAN when the setting is missing,
 * unreadable or unrecognised. getAccountEntity and getProperty are protected, so a subclass can
 * replace the entity and property lookups.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * The default implementation of <code>ICorrectEnforcementExemptionHandler</code>.
 * This default implementation utilizes configuration parameters defined in
 * the 'enrole.properties' file to determine which non-compliant Accounts are
 * exempt from account enforcement.  See <link>ICorrectEnforcementExemptionHandler</link>
 * for details regarding how Accounts are exempted.
 */
public class CorrectEnforcementExemptionHandler implements ICorrectEnforcementExemptionHandler
{
    private static final String CLASS_NAME = CorrectEnforcementExemptionHandler.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static final SystemLog messageLogger = SystemLog.getInstance();

    /**
     * Ownership criterion that matches any ownership type other than exactly "Individual". That
     * comparison is case-sensitive, unlike the other ownership checks.
     */
    protected static String NON_INDIVIDUAL = "_sponsored";
    /**
     * Wildcard. As a whole part it matches anything; at the start or end of a uid part it stands
     * for any prefix or suffix.
     */
    protected static String ALL = "*";

    // identifies the criteria for performing correct enforcement exemptions based on account attributes
    protected static String PROP_CORRECT_ENFORCEMENT_EXEMPTION_ACCOUNT_CRITERIA =
        "correct.enforcement.exemption.account.criteria";

    // identifies the action to be performed when correct enforcement exemption on account attributes criteria is met
    protected static String PROP_CORRECT_ENFORCEMENT_EXEMPTION_ACCOUNT_ACTION =
        "correct.enforcement.exemption.account.action";
    
    /**
     * Example: with criteria "*;_sponsored;adm*", an account named "Admin01" with ownership
     * "Device" matches. The profile is "*"; "Device" is not "Individual"; and the name lowercases
     * to "admin01", which starts with "adm". The method returns true.
     */
    public boolean isEligibleForExemption(Account account) 
	throws PolicyAnalysisException
    {
        final String methodName = "isEligibleForExemption";
        try
        {
            String criterias = getProperty( "enrole",PROP_CORRECT_ENFORCEMENT_EXEMPTION_ACCOUNT_CRITERIA );
            // A missing or blank setting means no exemptions. It returns before any account entity
            // is built.
            if (criterias == null || criterias.trim().length() <= 0)
            {
                return false;
            }
            criterias = criterias.trim();
	    
	    // The entity and its service are looked up once, before the loop. The model exceptions
	    // handled below surface from this stage.
	    AccountEntity accountEntity = getAccountEntity(account);
	    ServiceEntity serviceEntity = accountEntity.getService();
	    
	    String oType = account.getOwnershipType();
	    // A blank ownership type is treated as "Individual", so such an account never matches
	    // "_sponsored".
	    if (oType == null || oType.trim().length() == 0)
		oType = "Individual";
	    
	    // Lowercased once here, and each uid criterion is lowercased below, so uid matching
	    // ignores case.
	    String uid = account.getName().toLowerCase();
	    
	    StringTokenizer tokens = new StringTokenizer(criterias,",");
	    while (tokens.hasMoreTokens())
	    {
		String profileCrit = null;
		String ownershipTypeCrit = null;
		String uidCrit = null;
		boolean matchProfile = false;
		boolean matchOwnershipType = false;
		boolean matchUID = false;
		
		// StringTokenizer drops empty tokens, so ";;" does not produce an empty part. Parts left
		// unset stay null, and a null part never matches, so an entry needs all three parts. For
		// example, "*;*" can never match.
		String criteria = tokens.nextToken().trim();
		StringTokenizer criteriaTokens = new StringTokenizer(criteria,";");
		
		if (criteriaTokens.hasMoreTokens())
		{
		    profileCrit = criteriaTokens.nextToken().trim();
		    if (criteriaTokens.hasMoreTokens())
		    {
			ownershipTypeCrit = criteriaTokens.nextToken().trim();
			if (criteriaTokens.hasMoreTokens())
			{
			    uidCrit = criteriaTokens.nextToken().trim();
			}
		    }
		}
		
		// An empty part, which only arises from whitespace between semicolons, matches just like
		// "*". Otherwise the profile is compared to the service profile name, ignoring case.
		if (profileCrit != null && 
			(profileCrit.length() == 0 || 
			 profileCrit.equals(ALL) || 
			 profileCrit.equalsIgnoreCase(serviceEntity.getProfile().getName())))
		{
		    matchProfile = true;
		}
		
		// Ownership matches on empty, "*", a case-insensitive equal, or "_sponsored" for any type
		// that is not "Individual".
		if (ownershipTypeCrit != null && 
			(ownershipTypeCrit.length() == 0 || 
			 ownershipTypeCrit.equals(ALL) || 
			 ownershipTypeCrit.equalsIgnoreCase(oType) || 
			 (ownershipTypeCrit.equalsIgnoreCase(NON_INDIVIDUAL) && 
				 !oType.equals("Individual"))))
		{
		    matchOwnershipType = true;
		}
		
		// lowercase it
		uidCrit = uidCrit != null? uidCrit.toLowerCase() : null;
		
		// Uid patterns: "*svc" matches names ending in "svc", such as "app_svc"; "svc*" matches
		// names starting with it; "*svc*" matches names containing it. Any other value must equal
		// the name.
		if (uidCrit != null && 
			 (uidCrit.length() == 0 || 
			  uidCrit.equals(ALL) || 
			  uidCrit.equalsIgnoreCase(uid) || 
			  (uidCrit.startsWith(ALL) && uid.endsWith(uidCrit.substring(1))) ||
			  (uidCrit.endsWith(ALL) && uid.startsWith(uidCrit.substring(0,uidCrit.length()-1))) ||
		          (uidCrit.startsWith(ALL) && uidCrit.endsWith(ALL) && uid.contains(uidCrit.substring(1,uidCrit.length()-1)))))
		{
		    matchUID = true;
		}
		
		// All three parts must match within the same entry. Matches from different entries are not
		// combined.
		if (matchProfile && matchOwnershipType && matchUID)
		    return true;
	    }
	    // Reached when there are no entries or none of them matches.
	    return false;
        }
        catch(IOException ioe)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ioe);
            return false;
        }
	catch(ModelCommunicationException me)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, me);
            messageLogger.logError(CLASS_NAME, methodName, me.getMessageId());
            // Model communication errors are logged and rethrown under the COMMUNICATION_ERROR
            // key, so callers see a PolicyAnalysisException.
            throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", new Object[]{me.getLocalizedMessage()}, null);
        }
	catch(ObjectNotFoundException one)
	{
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, one);
            messageLogger.logError(CLASS_NAME, methodName, one.getMessageId(), one.getTokens());
            // A missing object is logged with its tokens and rethrown under the
            // SERVICE_NOT_FOUND_ERROR key.
            throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.SERVICE_NOT_FOUND_ERROR", new Object[]{one.getLocalizedMessage()}, null);
        }
    }

    /**
     *
     * Returns the action to be performed on Accounts deemed to be exempt from
     * account enforcement.
     * The default implmentation of this method retrieves the exemption action
     * from a configuration parameter defined in the 'enrole.properties' file. If
     * PROP_CORRECT_ENFORCEMENT_EXEMPTION_ACCOUNT_ACTION is not defined then the
     * account is orphaned.
     *
     * @param account
     *
     * @return the action to take against non-compliant Accounts that are deemed
     * to be exempt
     */
    public ExemptionActionType getExemptionAction(Account account)
	    throws PolicyAnalysisException
    {
        String action;
        try
        {
            action = getProperty( "enrole",PROP_CORRECT_ENFORCEMENT_EXEMPTION_ACCOUNT_ACTION );
            if( action == null || action.trim().length() == 0 )
            {
                return ExemptionActionType.ORPHAN;
            }
            
            // The comparison ignores case but is not trimmed. A value such as " suspend" with a
            // leading space matches nothing here and ends as ORPHAN.
            if( action.equalsIgnoreCase( "orphan" ))
            {
                return ExemptionActionType.ORPHAN;
            }
            else if( action.equalsIgnoreCase( "suspend" ))
            {
                return ExemptionActionType.SUSPEND;
            }
            else if( action.equalsIgnoreCase( "mark" ))
            {
                return ExemptionActionType.MARK;
            }
        }
        catch(IOException e2)
        {
            // Reading the properties failed; control falls through to the ORPHAN default below.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getExemptionAction", e2);
            //Ignore, use orphan as the action
        }
        // Also reached for any value other than orphan, suspend or mark.
        return ExemptionActionType.ORPHAN;
    }
    
    protected AccountEntity getAccountEntity(Account account)
    {
	// A new AccountEntity is built on each call.
	return new AccountEntity(account);
    }
    
    protected String getProperty( String fileName, String propName ) throws IOException
    {
        // Reads the named property through the shared PropertiesManager instance. I/O failures
        // reach callers as IOException.
        return PropertiesManager.gInstance().getProperty(fileName, propName);
    }
}
