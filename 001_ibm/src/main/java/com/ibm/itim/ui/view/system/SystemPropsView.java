package com.ibm.itim.ui.view.system;

import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.system.SystemPropertiesCheckBoxListener;
import com.ibm.itim.ui.listener.system.SystemPropertiesListener;
import com.ibm.itim.ui.validator.ITIMIntValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * This class represents the values shown on the System Properties Settings page
 * of the ITIM Admin Console.
 * It uses SystemProperties class to store the system property attributes data.
 * 
 */
public class SystemPropsView 
{
    private static final String copyright =
    	"Example Corp. confidential source materials.";

    public static final String URL = "/jsp/system/system_props.jsp";

    /**
     * set() stores this view in the session under this key, and unset() removes it.
     */
    public static final String                   SESSION_ID = "view_sysprops_session_id";

    public static final String                 ID_SYSPROPS_PAGENAME = "id_sysprops_pagename";
    public static final String                    ID_SYSPROPS_MBOX = "id_sysprops_mbox";
    public static final String  ID_SYSPROPS_ENABLE_PASSWORD_EDITING = "id_sysprops_enable_password_editing";
	public static final String ID_SYSPROPS_ENABLE_PASSWORD_EDITING_LISTENER = "id_sysprops_enable_password_editing_listener";
    public static final String           ID_SYSPROPS_PASS_SYNCH = "id_sysprops_pass_synch";
    public static final String     ID_SYSPROPS_PASSWORD_ON_USER = "id_sysprops_password_on_user";
    public static final String       ID_SYSPROPS_REPORT_SYNCH = "id_sysprops_report_synch";
    public static final String    ID_SYSPROPS_SHOW_GEN_PASSWORD = "id_sysprops_show_gen_password";
    public static final String    ID_SYSPROPS_PASS_RETRIEVAL_EXP = "id_sysprops_pass_retrieval_exp";
    public static final String ID_SYSPROPS_IDENTITY_ACCT_EXP = "id_sysprops_identity_acct_exp";
    public static final String ID_SYSPROPS_MAX_LOGIN_ATTEMPTS = "id_sysprops_max_login_attempts";
    public static final String ID_SYSPROPS_AUTO_GROUP_MEMBERSHIP = "id_sysprops_auto_group_membership";
    public static final String            ID_SYSPROPS_OK_LISTENER = "id_sysprops_ok_listener";
    public static final String        ID_SYSPROPS_CANCEL_LISTENER = "id_sysprops_cancel_listener";
    public static final String          ID_SYSPROPS_INT_VALIDATOR = "id_sysprops_int_validator";
    public static final String          ID_SYSPROPS_REQ_VALIDATOR = "id_sysprops_req_validator";
    public static final String         ID_SYSPROPS_SELECT_POLICY_OPTION = "id_sysprops_select_policy_option";

    protected SessionWrapper                    wrapper;
    protected Locale                            locale;

    protected SystemProperties                  systemProps;
    protected String                            title;

    /**
     * These defaults (false and 0) are what the page shows until setSystemProperties copies real
     * values in.
     */
    protected boolean isEnablePasswordEditingChecked = false;
    protected boolean                            isPassSynchChecked = false;
    protected boolean                            isShowGenPasswordChecked = false;
    protected boolean                            isPasswordOnUserChecked = false;
    protected int                                passRetrievalExp = 0;
    protected int                                identityAcctExp = 0;
    protected int                                maxLoginAttempts = 0;
    protected boolean                            isAutoGroupMembershipChecked = false;
    protected int								 defaultProvisioningPolicySetting = 0;

    /**
     * The validators and cancel listener are created per view and reach the JSP only through
     * set().
     */
    protected ITIMIntValidator                   intValidator = new ITIMIntValidator();
    protected ITIMRequiredValidator              reqValidator = new ITIMRequiredValidator();

    protected SystemPropertiesListener           okListener;
    protected TaskCloseListener                  cancelListener = new TaskCloseListener();
    protected ITIMListener						 cboxListener;
 
    private DefaultExtendedListModel radioSelectPolicyOptions = new DefaultExtendedListModel(); 
    

    
    /**
     * Creates a view object.
     */
    public SystemPropsView(final SessionWrapper wrapper)
    {
        this.wrapper = wrapper;

	// The locale is read once, so every label and the title stay in the session's locale as it was
	// at construction.
	this.locale  = (Locale) wrapper.getSession().getAttribute("browserLocale");
	String title1 = JspUtils.getPortfolio (locale, "SET_SYSTEM_SECURITY");
	String title2 = JspUtils.getPortfolio (locale, "SET_SYSTEM_PROPERTIES");
	// The title is the two localized portfolio strings joined by getArrowed, security first and
	// properties second.
	this.title = JspUtils.getArrowed (locale, title1, title2);

        this.okListener = new SystemPropertiesListener( wrapper );
        this.cboxListener = new SystemPropertiesCheckBoxListener( wrapper );
        
        // Adding order fixes which setting value each option stands for: 0 manual, 1 automatic
        // disabled, 2 automatic enabled, 3 none. Reordering these calls changes how every stored
        // setting is shown.
        radioSelectPolicyOptions.addElement(JspUtils.getText(locale,"GENERATE_MANUAL_PROV_POLICY"));
        radioSelectPolicyOptions.addElement(JspUtils.getText(locale,"GENERATE_AUTO_PROV_POLICY_DISABLED"));
        radioSelectPolicyOptions.addElement(JspUtils.getText(locale,"GENERATE_AUTO_PROV_POLICY_ENABLED"));
        radioSelectPolicyOptions.addElement(JspUtils.getText(locale,"GENERATE_NO_PROV_POLICY"));
        
        // Index 0 is preselected so one option is always chosen, even if setSystemProperties is
        // never called.
        radioSelectPolicyOptions.setSelectionInterval(0,0, null);      
        // The model is published here rather than in set(), so it is in the session as soon as the
        // view is constructed.
        wrapper.setAttribute(ID_SYSPROPS_SELECT_POLICY_OPTION, radioSelectPolicyOptions);
    }

    
    // ---- data access methods ------------------------------------------------

    public SystemProperties getSystemProperties()
    {
	return systemProps;
    }

    /**
     * Copies each value out of systemProps into this view's fields at call time. Later changes to
     * systemProps are not seen until this is called again. A null argument throws
     * NullPointerException on the first getter call.
     */
    public void setSystemProperties(SystemProperties systemProps)
    {
	this.systemProps = systemProps;

	setEnablePasswordEditingChecked((systemProps.isPwdEditAllowed()));
	setPassSynchChecked(systemProps.isPwdSyncAllowed());
	// The checkbox takes the inverse of isShowGenPwd(): a stored true leaves the box unchecked and
	// a stored false checks it.
	setShowGenPasswordChecked(!systemProps.isShowGenPwd());
	setPasswordOnUserChecked(systemProps.isPwdOnUser());
	setPassRetrievalExp(systemProps.getPasswordRetrievalExpirationPeriod());
    setIdentityAcctExp(systemProps.getPwdExpirationPeriod());
	setMaxLoginAttempts(systemProps.getMaxInvalidLogons());
    setAutoGroupMembershipChecked(systemProps.isAutoGroupMembership());
    // Assigned directly because there is no setter. The JSP reads it back through
    // getRadioConfigPolicyIndex.
    defaultProvisioningPolicySetting = systemProps.getDefaultProvisioningPolicySetting();
    }

    
    // ---- strings used by the JSP -------------------------------------------

    /** The name of this page, which may be used to reference the page. */
    public String getPageName() { return ID_SYSPROPS_PAGENAME; }
    
    public String getTitle() { return title; }

    // description of the dialog's function
    public String getDescriptionKey() { return "SYSTEM_PROPERTIES"; }


    /** Returns the table ID of this MessageBox element. */
    public String getMBoxId() { return ID_SYSPROPS_MBOX; }
 
   /** Returns the id that identifies the enable password editing CheckBox. */
    public String getEnablePasswordEditingId() { return ID_SYSPROPS_ENABLE_PASSWORD_EDITING; }
    
    /** Returns the id that identifies the CheckBoxListener for the enable password editing CheckBox. */
    public String getEnablePasswordEditingListenerId() { return ID_SYSPROPS_ENABLE_PASSWORD_EDITING_LISTENER; }
    
    /** Returns the text label for the enable password editing  Checkbox. */
    public String getEnablePasswordEditingLabelKey() { return "ENABLE_PASSWORD_EDITING"; }
    
    /** Returns true if the Enable Password Editing Checkbox is checked. */
    public String isEnablePasswordEditingChecked() { return String.valueOf(isEnablePasswordEditingChecked); }
    /**
     * The field is kept as a boolean, and the JSP-facing getter returns it as the string "true" or
     * "false".
     */
    public void setEnablePasswordEditingChecked(boolean isEnablePasswordEditingChecked) { this.isEnablePasswordEditingChecked = isEnablePasswordEditingChecked; }

    

   /** Returns the table ID of the synchronize password checkbox. */
    public String getPassSynchId() { return ID_SYSPROPS_PASS_SYNCH; }

    /** Returns the text label for the synchronize password checkbox. */
    public String getPassSynchLabelKey() { return "PASS_SYNC"; }

    /** Returns true if the Synchronize password checkbox is checked. */
    public String isPassSynchChecked() { return String.valueOf(isPassSynchChecked); }

    public void setPassSynchChecked( boolean isPassSynchChecked)
    {
        this.isPassSynchChecked = isPassSynchChecked;
    }

    /**Returns the table ID of the Show Generated Password checkbox.*/
    public String getShowGenPasswordId() { return ID_SYSPROPS_SHOW_GEN_PASSWORD; }

    /** Returns the text label for the Show Generated Password checkbox. */
    public String getShowGenPasswordLabelKey() { return "SHOW_GENERATED_PASSWORD"; }

    /** Returns true if the Show Generated Password checkbox is checked. */
    public String isShowGenPasswordChecked() { return String.valueOf(isShowGenPasswordChecked); }

    public void setShowGenPasswordChecked(boolean isShowGenPasswordChecked)
    {
        this.isShowGenPasswordChecked = isShowGenPasswordChecked;
    }

    /** Returns the table ID of the require password on user checkbox. */
    public String getPasswordOnUserId() { return ID_SYSPROPS_PASSWORD_ON_USER; }

    /** Returns the text label for the Require Password On User checkbox. */
    public String getPasswordOnUserLabelKey() { return "SET_PASSWORD_ON_USER"; }

    /** Returns true if the Require Password On User checkbox is checked. */
    public String isPasswordOnUserChecked() { return String.valueOf(isPasswordOnUserChecked); }

    public void setPasswordOnUserChecked( boolean isPasswordOnUserChecked)
    {
        this.isPasswordOnUserChecked = isPasswordOnUserChecked;
    }

     /** Returns the table ID of the password retrieval expiration field. */
    public String getPassRetrievalExpId() { return ID_SYSPROPS_PASS_RETRIEVAL_EXP; }

    /** Returns the text label for the password retrieval expiration field. */
    public String getPassRetrievalExpLabelKey() { return "PASS_RETRIEVAL_EXP"; }

    /** Returns the the password retrieval expiration field. */
    public String getPassRetrievalExp() { return String.valueOf(passRetrievalExp); }

    public void setPassRetrievalExp(int passRetrievalExp)
    {
        this.passRetrievalExp = passRetrievalExp;
    }
    
    /** Returns the table ID of the identity account expiration field. */
    public String getIdentityAcctExpId() { return ID_SYSPROPS_IDENTITY_ACCT_EXP; }

    /** Returns the text label for the identity account expiration field. */
    public String getIdentityAcctExpLabelKey() { return "IDENTITY_ACCT_EXP"; }

    /** Returns the the identity account expiration field. */
    public String getIdentityAcctExp() { return String.valueOf(identityAcctExp); }

    public void setIdentityAcctExp(int identityAcctExp)
    {
        this.identityAcctExp = identityAcctExp;
    }

    /* Read-only ("true") when the system user profile has no password attribute. */
	public String isIdentityAcctExpReadOnly() { 
    	// Each call runs its own profile lookup and nothing is cached. Rendering both read-only
    	// flags costs two lookups.
    	return isExternalUROtherThanITIMServiceUsed();
    }

	/** Returns the table ID of the identity account maximum login attempt field. */
    public String getMaxLoginAttemptsId() { return ID_SYSPROPS_MAX_LOGIN_ATTEMPTS; }

    /** Returns the text label for the identity maximum login attempt field. */
    public String getMaxLoginAttemptsLabelKey() { return "MAX_LOGIN_ATTEMPTS"; }

    /** Returns the the identity account maximum login attempt field. */
    public String getMaxLoginAttempts() { return String.valueOf(maxLoginAttempts); }

    public void setMaxLoginAttempts(int maxLoginAttempts)
    {
        this.maxLoginAttempts = maxLoginAttempts;
    }

    /* Read-only ("true") when the system user profile has no password attribute. */
	public String isMaxLoginAttemptsReadOnly() { 
    	// Uses the same rule as isIdentityAcctExpReadOnly, so both fields lock and unlock
    	// together.
    	return isExternalUROtherThanITIMServiceUsed();
    }

    /** Returns the table ID of the report synchronization checkbox. */
    public String getReportSynchId() { return ID_SYSPROPS_REPORT_SYNCH; }

    /** Returns the text label for the report synchronization checkbox. */
    public String getReportSynchLabelKey() { return "REPORT_SYNC"; }

    public String getAutoGroupMembershipId() { return ID_SYSPROPS_AUTO_GROUP_MEMBERSHIP; }

    public String getAutoGroupMembershipLabelKey() { return "AUTO_GROUP_MEMBERSHIP"; }

    public String isAutoGroupMembershipChecked() { return String.valueOf(isAutoGroupMembershipChecked); }

    public void setAutoGroupMembershipChecked(boolean isAutoGroupMembershipChecked)
    {
        this.isAutoGroupMembershipChecked = isAutoGroupMembershipChecked;
    }

    
    /** Returns the name of the OK button. */
    public String getOkName() { return "SUBMIT"; }

    /** Returns the text label for the OK button. */
    public String getOkLabelKey() { return "OK"; }

    /** Returns the ID of the OK listener. */
    public String getOkListenerId() { return ID_SYSPROPS_OK_LISTENER; }
    
    /** Returns the text label for the cancel button. */
    public String getCancelLabelKey() { return "CANCEL"; }

    /** Returns the ID of the cancel listener. */
    public String getCancelListenerId() { return ID_SYSPROPS_CANCEL_LISTENER; }

    /** Returns the ID of the validator that ensures a field has an integer value. */
    public String getIntValidatorId() { return ID_SYSPROPS_INT_VALIDATOR; }

    /** Returns the ID of the validator that ensures a field has a non-blank value. */
    public String getReqValidatorId() { return ID_SYSPROPS_REQ_VALIDATOR; }

    // ---- Controller support ------------------------------------------------

    /** Sets session and application state that the view may need to render */
    public void set() 
    {
	// The JSP looks these objects up by the IDs the getters return, so set() must run before the
	// page renders.
	wrapper.setAttribute(ID_SYSPROPS_ENABLE_PASSWORD_EDITING_LISTENER,this.cboxListener);
	wrapper.setAttribute(ID_SYSPROPS_CANCEL_LISTENER, this.cancelListener);
	wrapper.setAttribute(ID_SYSPROPS_OK_LISTENER, this.okListener);
	wrapper.setAttribute(ID_SYSPROPS_INT_VALIDATOR, this.intValidator);
	wrapper.setAttribute(ID_SYSPROPS_REQ_VALIDATOR, this.reqValidator);
	wrapper.setAttribute(SESSION_ID, this);
    }

    /** Unsets session and application state that the view may need to render */
    public void unset() 
    {
        // Listeners and validators are cleared by storing null under their keys, while the view
        // itself is removed outright.
        wrapper.setAttribute(ID_SYSPROPS_ENABLE_PASSWORD_EDITING_LISTENER, null);
        wrapper.setAttribute(ID_SYSPROPS_CANCEL_LISTENER, null);
        wrapper.setAttribute(ID_SYSPROPS_OK_LISTENER, null);
        wrapper.setAttribute(ID_SYSPROPS_INT_VALIDATOR, null);
        wrapper.setAttribute(ID_SYSPROPS_REQ_VALIDATOR, null);

	wrapper.removeAttribute(SESSION_ID);

	wrapper.removeAttribute(ID_SYSPROPS_PAGENAME);
    }

    // ---- Private methods

    /**
     * Returns "true" when the system user profile has no password attribute,
     * otherwise "false".
     */
    private String isExternalUROtherThanITIMServiceUsed()
    {
    	boolean isItimAcctPwdExist = isItimAccountPasswordAttrExist();
		// The result is inverted and returned as the string the JSP expects: a missing password
		// attribute gives "true".
		return isItimAcctPwdExist ? "false" : "true";
    }

	/**
	 * Returns whether the system user object profile has a password attribute.
	 */
	private boolean isItimAccountPasswordAttrExist()
	{
		// The factory and search are fetched per call and bound to the current HTTP session.
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		HttpSession session = wrapper.getSession();
		SystemSearch systemSearch = factory.getSystemSearch(session);
	    
		// Starts as true, so the fields become read-only only when a lookup succeeds and reports
		// no password attribute.
		boolean isPwdExist = true;
		try
		{
			ObjectProfile objProfile = systemSearch.getObjectProfileByName(SystemUser.PROFILE_NAME);
			isPwdExist = objProfile.isPasswordAttributeExist();
		}
		catch (ITIMUIException e)
		{
			// a failed lookup is treated as the password attribute being present
			isPwdExist = true;
		}    
		return isPwdExist;
	}
    
    
    /**
     * This is the same key the constructor uses to store the radio model in the session.
     */
    public String getRadioConfigPolicyID() {
        return ID_SYSPROPS_SELECT_POLICY_OPTION;
    }
   
    
    /**
     * getRadioConfigPolicyIndex returns the stored setting unchanged as a position in the radio
     * list built in the constructor. The four options there occupy indices 0 to 3.
     */
    public int getRadioConfigPolicyIndex(){
    
	    // The value is not range-checked here. Only values 0 to 3 match an option in the radio
	    // list.
	    return defaultProvisioningPolicySetting;
    }
    
	public int getDefaultProvisioningPolicySetting()
	{
		return defaultProvisioningPolicySetting;
	}


}
