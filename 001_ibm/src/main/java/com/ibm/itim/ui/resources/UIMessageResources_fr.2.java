package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * French-locale variant of the UI message bundle. ResourceBundle.getBundle picks this class by its
 * "_fr" suffix when a French locale is requested. Each constant below holds a lookup key for the
 * table returned by getContents. A key missing from that table fails the lookup with
 * MissingResourceException, unless the bundle's parent chain supplies it.
 */
public class UIMessageResources_fr extends ListResourceBundle {
	/**
	 * Every key constant's value is spelled exactly like its field name. Callers pass the value,
	 * not the field name, to getString or getObject. So changing a value without changing the
	 * matching row in the contents table breaks that message's lookup even though the code still
	 * compiles.
	 */
	public final static String INVALID_CSV_FILE_NOT_FOUND = "INVALID_CSV_FILE_NOT_FOUND";
	public final static String INVALID_CSV_FILE_NAME = "INVALID_CSV_FILE_NAME";
	public final static String INVALID_CSV_FILE_SIZE = "INVALID_CSV_FILE_SIZE";
	public static final String INVALID_LEASE_EXP_NOTIFY_FREQUENCY = "INVALID_LEASE_EXP_NOTIFY_FREQUENCY";

	public final static String ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS = "ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS";
	public final static String NOT_AUTHORIZED_TO_ADD_CREDENTIAL = "NOT_AUTHORIZED_TO_ADD_CREDENTIAL";
	public static final String ERROR_ADD_CRED = "ERROR_ADD_CRED";
	public static final String CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED = "CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED";
	public static final String ERROR_CHANGE_CRED = "ERROR_CHANGE_CRED";
	public static final String ERROR_CONNECT_CREDENTIAL = "ERROR_CONNECT_CREDENTIAL";
	public static final String INVALID_FOR_CONNECT = "INVALID_FOR_CONNECT";

	public static final String ERROR_ADD_CREDENTIALS_FAILED = "ERROR_ADD_CREDENTIALS_FAILED";

    // Custom forms exception message
	
	public static final String ERROR_UNKNOWN_FORM_WIDGET_TYPE = "ERROR_UNKNOWN_FORM_WIDGET_TYPE";
	public static final String ERROR_NO_VISIBLE_CUSTOMFORM_TABS = "ERROR_NO_VISIBLE_CUSTOMFORM_TABS";
	public static final String CUSTOMFORM_PROCESSING_FAILED = "CUSTOMFORM_PROCESSING_FAILED";
	public static final String SEARCH_LOAD_FAILED = "SEARCH_LOAD_FAILED";
    public static final String CUSTOMFORM_INVALID_CONFIG = "CUSTOMFORM_INVALID_CONFIG";
    
    /***
     * The following resource bundle keys are associated with a resource bundle value 
     * for launching compliance check on attributes.
     */
    public static final String NONCOMPLIANT_FIELD_MARKALERT = "NONCOMPLIANT_FIELD_MARKALERT";
    public static final String NONCOMPLIANT_FIELD_CORRECTSUSPEND = "NONCOMPLIANT_FIELD_CORRECTSUSPEND";
    public static final String NONCOMPLIANT_UNEDITABLE_FIELD = "NONCOMPLIANT_UNEDITABLE_FIELD";
    public static final String NONCOMPLIANT_USERNOTAUTHORIZED = "NONCOMPLIANT_USERNOTAUTHORIZED";
    
    public static final String SEARCHFILTER_OBJECTCLASS_NOT_SPECIFIED = "SEARCHFILTER_OBJECTCLASS_NOT_SPECIFIED";
    public static final String ERROR_CHECKING_ACCOUNT_COMPLIANCE = "ERROR_CHECKING_ACCOUNT_COMPLIANCE";
    public static final String ERROR_RETRIEVE_OBJECTCLASS_ATTRS = "ERROR_RETRIEVE_OBJECTCLASS_ATTRS";
    
    public static final String CUSTOMFORM_COMPLIANCE_PROCESSING = "CUSTOMFORM_COMPLIANCE_PROCESSING";
    
    public static final String SEARCH_INVALID_CRITERIA = "SEARCH_INVALID_CRITERIA";
    
    /***
     * The "no local resource found for this subform" exception message
     */
    public static final String SUBFORM_LOAD_FAILED = "SUBFORM_LOAD_FAILED";
    
    public static final String LIFECYCLE_RULE_PARTIAL_RULE_EXECUTION = "LIFECYCLE_RULE_PARTIAL_RULE_EXECUTION";
    public static final String LIFECYCLE_RULE_PARTIAL_RULE_DELETION = "LIFECYCLE_RULE_PARTIAL_RULE_DELETION";
    public static final String LIFECYCLE_RULE_INVALID_SEARCH_FILTER = "LIFECYCLE_RULE_INVALID_SEARCH_FILTER";
    public static final String LIFECYCLE_RULE_NO_AVAILABLE_OPERATION = "LIFECYCLE_RULE_NO_AVAILABLE_OPERATION";
    public static final String LIFECYCLE_RULE_OPERATION_NOT_FOUND = "LIFECYCLE_RULE_OPERATION_NOT_FOUND";
    public static final String LIFECYCLE_RULE_DUPLICATE_SCHEDULE = "LIFECYCLE_RULE_DUPLICATE_SCHEDULE";
    
    public static final String ERROR_ACCESS_TYPES_GET_ACCESS_TYPES = "ERROR_ACCESS_TYPES_GET_ACCESS_TYPES";
    public static final String ERROR_ACCESS_TYPES_ADD_ACCESS_TYPE = "ERROR_ACCESS_TYPES_ADD_ACCESS_TYPE";
    public static final String ERROR_ACCESS_TYPES_REMOVE_ACCESS_TYPES = "ERROR_ACCESS_TYPES_REMOVE_ACCESS_TYPES";
    public static final String ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF = "ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF";
    public static final String ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    public static final String ERROR_OWNERSHIP_TYPES_GET_OWNERSHIP_TYPES = "ERROR_OWNERSHIP_TYPES_GET_OWNERSHIP_TYPES";
    public static final String ERROR_OWNERSHIP_TYPES_ADD_OWNERSHIP_TYPE = "ERROR_OWNERSHIP_TYPES_ADD_OWNERSHIP_TYPE";
    public static final String ERROR_OWNERSHIP_TYPES_REMOVE_OWNERSHIP_TYPES = "ERROR_OWNERSHIP_TYPES_REMOVE_OWNERSHIP_TYPES";
    public static final String ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF = "ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF";
    public static final String ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    public static final String ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    public static final String WARN_CANNOT_DELETE_DEPENDENT_ACCESS_TYPE = "WARN_CANNOT_DELETE_DEPENDENT_ACCESS_TYPE";
    
    public static final String WARN_ACCESS_TYPE_REMOVAL_WITH_ACCESS_DEF = "WARN_ACCESS_TYPE_REMOVAL_WITH_ACCESS_DEF";
    
    public static final String ERROR_DUPLICATE_ACCESS_TYPE_KEY = "ERROR_DUPLICATE_ACCESS_TYPE_KEY";
    public static final String ERROR_COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED = "ERROR_COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED";
    
    public static final String SERVICE_INFO_ALREADY_EXIST = "SERVICE_INFO_ALREADY_EXIST";
    public static final String ERROR_DISCONNECT_CREDENTIAL = "ERROR_DISCONNECT_CREDENTIAL";
    public static final String ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED = "ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED";
    public static final String ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED = "ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED";
    
    public static final String CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO= "CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO";
    
    public static final String ERROR_UNKNOWN_HELPID = "ERROR_UNKNOWN_HELPID";
    public static final String USERID_EXPIRED = "USERID_EXPIRED";
    public static final String MISSING_OR_INACTIVE_SYSTEM_USER_DETECTED_LOGOFF_FORCED = "MISSING_OR_INACTIVE_SYSTEM_USER_DETECTED_LOGOFF_FORCED";
    public static final String INVALID_LOGIN_DETECTED = "INVALID_LOGIN_DETECTED";
    
    public static final String INVALID_HELP_MSG_ID_FORMAT = "INVALID_HELP_MSG_ID_FORMAT";
    public static final String ERROR_SESSION_TIMEOUT = "ERROR_SESSION_TIMEOUT";
    public static final String ERROR_LOADING_HELP = "ERROR_LOADING_HELP";
    public static final String ERROR_LOADING_UI_PROPERTIES = "ERROR_LOADING_UI_PROPERTIES";
    
    // Request access message
    public static final String REQUEST_ACCESS_ERROR_FETCHING_COMMON_ACCESS = "REQUEST_ACCESS_ERROR_FETCHING_COMMON_ACCESS";
    public static final String REQUEST_ACCESS_ALREADY_HAVE_ACCESS = "REQUEST_ACCESS_ALREADY_HAVE_ACCESS";
    public static final String REQUEST_ACCESS_ERROR_NOT_AUTHORIZED = "REQUEST_ACCESS_ERROR_NOT_AUTHORIZED";
    public static final String REQUEST_ACCESS_INVALID_USER_ID = "REQUEST_ACCESS_INVALID_USER_ID";
    public static final String REQUEST_ACCESS_COMMON_MAX_SEARCH_REACHED = "REQUEST_ACCESS_COMMON_MAX_SEARCH_REACHED";
    public static final String REQUEST_ACCESS_NOT_FOUND_ACCESS_DN = "REQUEST_ACCESS_NOT_FOUND_ACCESS_DN";
    
    // AppProp exceptions
    public static final String ERROR_PARSING_USERLIST_SEARCHCONFIG = "ERROR_PARSING_USERLIST_SEARCHCONFIG";
    
    // Group member message
    public static final String MEMBER_REMOVE_SUCCESS = "MEMBER_REMOVE_SUCCESS";
    
    // Create group insufficient access
    public static final String ERROR_RETRIEVING_AUTHORIZED_OWNERSHIP_TYPES = "ERROR_RETRIEVING_AUTHORIZED_OWNERSHIP_TYPES";
    public static final String OWNERSHIP_TYPES_NOT_AUTHORIZED = "OWNERSHIP_TYPES_NOT_AUTHORIZED";
    
    // Common validation messages
    public static final String SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON = "SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON";
    public static final String VALUE_ALREADY_EXISTS = "VALUE_ALREADY_EXISTS";
    
    // Search criteria failure message
    public static final String SEARCH_RETURNS_ZERO_RESULTS = "SEARCH_RETURNS_ZERO_RESULTS";
    
    // Attribute already in use
    public static final String ATTRIBUTE_ALREADY_IN_USE = "ATTRIBUTE_ALREADY_IN_USE";
    
    // Mixed value message
    public static final String ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS = "ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS";    
    public static final String ASSIGNMENT_ATTRIBUTES_NOT_MODIFIABLE = "ASSIGNMENT_ATTRIBUTES_NOT_MODIFIABLE";
    
    // Account list
    public static final String NO_ACCOUNTS = "NO_ACCOUNTS";
    public static final String MAX_SEARCH_REACHED_ACCLIST_FOR_PWD_SYNC = "MAX_SEARCH_REACHED_ACCLIST_FOR_PWD_SYNC";
    
    // Common role assignment messages
    public static final String INVALID_VALUE_FOR_MULTI_VALUED_ROLE_ASSIGNMENT_ATTR = "INVALID_VALUE_FOR_MULTI_VALUED_ROLE_ASSIGNMENT_ATTR";

    // User Id Generation error
    public static final String REQUEST_ACCESS_ERROR_GENERATING_USERID = "REQUEST_ACCESS_ERROR_GENERATING_USERID";
	
	//	selfservice- password change
	public static final String NO_ACCOUNTS_WITH_PASSWORDS = "NO_ACCOUNTS_WITH_PASSWORDS";

    // Credential State Pw error messages
	public static final String INVALID_FOR_VAULT = "INVALID_FOR_VAULT";
	public static final String ALREADY_IN_VAULT = "ALREADY_IN_VAULT";
	
	//Specified password validation message
	public static final String NO_PASSWORD_VALIDATION = "NO_PASSWORD_VALIDATION";
	
	// Global credential setting messages
	public static final String SINGLE_PASSWORD_FOR_ALL = "SINGLE_PASSWORD_FOR_ALL";
	
	public static final String CREDENTIAL_ALREADY_IN_VAULT = "CREDENTIAL_ALREADY_IN_VAULT";

	
	public static final String ERROR_ADD_CREDENTIAL_TO_VAULT = "ERROR_ADD_CREDENTIAL_TO_VAULT";
	public static final String ERROR_ADD_CREDENTIALS_TO_VAULT = "ERROR_ADD_CREDENTIALS_TO_VAULT";
	public static final String ERROR_DELETE_CREDENTIAL = "ERROR_DELETE_CREDENTIAL";
	
	public static final String ERROR_CREDENTIAL_DELETE_CHECKED_OUT = "ERROR_CREDENTIAL_DELETE_CHECKED_OUT";
	
	public static final String ERROR_CREDENTIAL_DELETE_NOT_AUTHORIZED = "ERROR_CREDENTIAL_DELETE_NOT_AUTHORIZED";
	public static final String ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED = "ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED";
	
		
	public static final String ERROR_ADD_CRED_POOL = "ERROR_ADD_CRED_POOL";
	public static final String ERROR_POOL_ADD_NOT_AUTHORIZED = "ERROR_POOL_ADD_NOT_AUTHORIZED";
	
	public static final String ERROR_POOL_DELETE_REFERRED_BY_POLICY = "ERROR_POOL_DELETE_REFERRED_BY_POLICY";
	public static final String ERROR_POOL_DELETE_NOT_AUTHORIZED = "ERROR_POOL_DELETE_NOT_AUTHORIZED";
	public static final String ERROR_DELETE_NOT_ALLOWED_POOL_REFERRED_BY_POLICY = "ERROR_DELETE_NOT_ALLOWED_POOL_REFERRED_BY_POLICY";
	public static final String ERROR_DELETE_CREDENTIAL_POOL = "ERROR_DELETE_CREDENTIAL_POOL";
	public static final String ERROR_RETRIEVING_CRED_POOL = "ERROR_RETRIEVING_CRED_POOL";

	public static final String ERROR_MODIFY_CREDENTIAL_POOL = "ERROR_MODIFY_CREDENTIAL_POOL";
	public static final String ERROR_SA_POLICY_ADD_NOT_AUTHORIZED = "ERROR_SA_POLICY_ADD_NOT_AUTHORIZED";
	public static final String ERROR_POOL_MODIFY_NOT_AUTHORIZED= "ERROR_POOL_MODIFY_NOT_AUTHORIZED";
		
	//sub access rights - View Password
	public static final String CREDENTIAL_PASSWORD_NOT_VIEWABLE = "CREDENTIAL_PASSWORD_NOT_VIEWABLE";
	
	public static final String ERROR_SA_POLICY_ENTITLEMENT_OUT_OF_SCOPE="ERROR_SA_POLICY_ENTITLEMENT_OUT_OF_SCOPE";
	
	public static final String ERROR_ADD_SHARED_ACCESS_POLICY = "ERROR_ADD_SHARED_ACCESS_POLICY";
	public static final String ERROR_MODIFY_SHARED_ACCESS_POLICY = "ERROR_MODIFY_SHARED_ACCESS_POLICY";
	public static final String ALL_ENTITLEMENT_IS_UNCHECKED = "ALL_ENTITLEMENT_IS_UNCHECKED";
	public static final String ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED="ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED";
    
	public static final String ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED = "ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED";	
	public static final String ERROR_DELETE_SHARED_ACCESS_POLICY = "ERROR_DELETE_SHARED_ACCESS_POLICY";
	public static final String ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED = "ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED";
	
    public static final String SA_POLICY_MEMBERSHIP_NOT_VISIBLE = "SA_POLICY_MEMBERSHIP_NOT_VISIBLE";
	public static final String SA_POLICY_ENTITLEMENT_NOT_VISIBLE = "SA_POLICY_ENTITLEMENT_NOT_VISIBLE";
   
	public static final String DELETE_ACCOUNTS_CHECKOUT = "DELETE_ACCOUNTS_CHECKOUT";
	public static final String DELETE_ACCOUNTS_IN_USE = "DELETE_ACCOUNTS_IN_USE";
	
	public static final String SUSPEND_ACCOUNTS_CHECKOUT = "SUSPEND_ACCOUNTS_CHECKOUT";
	public static final String SUSPEND_ACCOUNTS_IN_USE = "SUSPEND_ACCOUNTS_IN_USE";
	
	public static final String DELETE_ACCOUNT_CHECKOUT = "DELETE_ACCOUNT_CHECKOUT";
	public static final String DELETE_ACCOUNT_IN_USE = "DELETE_ACCOUNT_IN_USE";
	
	public static final String ERROR_REGISTER_PASSWORD = "ERROR_REGISTER_PASSWORD";
	/**
	 * The value keeps the doubled underscore as written. Lookups match the key character for
	 * character, so the contents row must use the same spelling.
	 */
	public static final String ERROR_VIEW_PASSWORD__HISTORY = "ERROR_VIEW_PASSWORD__HISTORY"; 
	public static final String ERROR_EMPTY_PASSWORD = "ERROR_EMPTY_PASSWORD";
	
	public static final String CREDENTIAL_CHECKOUT_ERROR = "CREDENTIAL_CHECKOUT_ERROR";
	public static final String VIEWPASSWORD_NOT_AUTHORIZED = "VIEWPASSWORD_NOT_AUTHORIZED";
	
	public static final String POOL_CHECKOUT_ERROR = "POOL_CHECKOUT_ERROR";
	public static final String 	MAX_CHECKOUT_TIME_ERROR = "MAX_CHECKOUT_TIME_ERROR";
	public static final String CHECKOUT_CREDENTIAL_NOT_AUTHORIZED = "CHECKOUT_CREDENTIAL_NOT_AUTHORIZED";
	public static final String NO_ROLE_LISTED = "NO_ROLE_LISTED";
	public static final String CHECKOUT_GENERAL_ERROR = "CHECKOUT_GENERAL_ERROR";
	
	public static final String ERROR_CREDENTIAL_UNSHARE_CHECKED_OUT = "ERROR_CREDENTIAL_UNSHARE_CHECKED_OUT";

	public static final String CHECKIN_ERROR_CREDENTIAL_NOT_SELECTED = "CHECKIN_ERROR_CREDENTIAL_NOT_SELECTED";
	
	public static final String ERROR_GLOBAL_CREDENTIAL_SETTINGS = "ERROR_GLOBAL_CREDENTIAL_SETTINGS";
	
	public static final String DELETE_ACCOUNTS_SHARED = "DELETE_ACCOUNTS_SHARED";
	
	public static final String RESPONSE_LENGTH_INSUFFICIENT = "RESPONSE_LENGTH_INSUFFICIENT";
	public static final String MAX_REPEATED_CHAR_EXCEEDED = "MAX_REPEATED_CHAR_EXCEEDED";
	public static final String UNIQUE_RESPONSE_REQUIRED = "UNIQUE_RESPONSE_REQUIRED";
	public static final String ANSWER_CANNOT_MATCH_QUESTION = "ANSWER_CANNOT_MATCH_QUESTION";
	public static final String ANSWER_CANNOT_MATCH_USERID = "ANSWER_CANNOT_MATCH_USERID";
    /*
     * Contents of the bundle
     */
    public Object[][] getContents() {
    	// ListResourceBundle calls this on first lookup and loads every row into its key map. Each
    	// row must be a two-element array: a String key, then its localized value. A null key or
    	// null value in any row throws NullPointerException at load time. That failure then
    	// affects every message in this bundle, not just the broken row.
    	return CONTENTS;
    }        	
}
