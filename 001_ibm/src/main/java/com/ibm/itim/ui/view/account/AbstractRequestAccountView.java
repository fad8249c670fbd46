package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.AccountComplianceValidator;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;

import java.util.Locale;

/**
 * Abstract class for request account views.  Generalizes functionality that is common 
 * to Request Account and its variants.
 */
public abstract class AbstractRequestAccountView implements IAccountFormView
{
    /**
     * COPYRIGHT STATEMENT
     */
    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Session key under which set() stores this view and get() reads it back.
     */
    private static final String ID = "view.request_account";
    
    /**
     * Attribute whose write access decides _passwordWriteable.
     */
    private static final String ATTRIBUTE_NAME_PASSWORD = "erpassword";
    
    protected SessionWrapper _wrapper;
    protected Locale _locale;
    
    protected CustomFormView _customFormView;
    protected CreatePasswordView _createPasswordView;
    protected SelectAccountOwnershipTypeView _ownershipTypeView;
    
    protected SchedulePageWithInputView _scheduleView;
    protected ScheduleConfirmationWithInputView _confirmView;
    
    protected Person _person;
    protected Service _service;
    
    protected boolean _passwordSyncEnabled;
    protected boolean _passwordEditEnabled;
    protected boolean _showGeneratedPassword;
    protected boolean _passwordRequired;
    protected boolean _syncPasswordExists;
    protected boolean _passwordWriteable;
    /**
     * Guards the password getters. They throw IllegalStateException until loadPasswordProperties
     * has completed.
     */
    protected boolean _passwordPropertiesLoaded;
    /**
     * This flag and _passwordFieldOnForm can be read through their getters only once
     * _customFormView exists. allowCreatePassword reads _passwordFieldOnForm directly, without
     * that check.
     */
    protected boolean _formViewable;
    protected boolean _passwordFieldOnForm;
    protected boolean _passwordIgnored;
    
    private String _ownershipType;
    private String _accountCategory;
   

    /**
     * Constructor.
     * 
     * @param wrapper
     * @param locale
     */
    public AbstractRequestAccountView(SessionWrapper wrapper, Locale locale) 
    {
        _wrapper = wrapper;
        _locale = locale;
    }
    
    /**
     * Sets up the custom form view (necessary for custom forms).
     * @throws ITIMUIException
     */
    public abstract void setupCustomFormView() throws ITIMUIException;
    /**
     * Initializes this class's fields appropriately and sets up the custom form view.
     * @throws ITIMUIException
     */
    public void initCustomFormView() throws ITIMUIException
    {
	// Service and person must be set before this is called.
	if (_service == null || _person == null)
	{
	    throw new IllegalStateException();
	}

	_wrapper.setAttribute("id.service", _service.getId());
	_wrapper.setAttribute("business.unit", _person.getBusinessUnit());

	_customFormView = new CustomFormView(_wrapper, _locale);
	_customFormView.setHelpKey("accountRequest");
	_customFormView.setTitle(NLSUtils.getArrowed(_locale, getBaseTitle(), getAccountInfoTitle()));
	_customFormView.setTabTextKey(getAccountInfoTitle());
    }
    
    /**
     * Returns whether or not we need to display a compliance warning after the custom form view.
     * @return true if there are uncorrectable compliance errors, false otherwise
     */
    public boolean isComplianceWarningNecessary()
    {
	// If there isn't a custom form view set up yet it doesn't matter :)
	boolean showWarning = false;
	if (_customFormView != null)
	{
	    // Assumes the first validator is an AccountComplianceValidator. Any other type throws
	    // ClassCastException.
	    AccountComplianceValidator validator = (AccountComplianceValidator) _customFormView.getValidators().get(0);
	    
	    showWarning = validator.getHelper().containsUncorrectableErrors();	    
	}
	return showWarning;
    }

    /**
     * Sets up the create password view (necessary for custom forms and supporting
     * synchronized mode).
     * @throws ITIMUIException
     */   
    public abstract void setupCreatePasswordView() throws ITIMUIException;
    /**
     * Sets up the account ownership type view.
     * @throws ITIMUIException
     */   
    public void setupSelectAccountOwnershipTypeView() throws ITIMUIException{
    	
    }
    public void initSelectAccountOwnershipType() throws ITIMUIException{
    	
    	_ownershipTypeView = new SelectAccountOwnershipTypeView(_wrapper, _locale, this);
    	_ownershipTypeView.setTitle( NLSUtils.getArrowed( _locale, getBaseTitle(), getOwnershipTypeTitle()));
    }
    /**
     * Initializes this class's fields appropriately and sets up the create password view.
     * @throws ITIMUIException
     */
    public void initCreatePasswordView() throws ITIMUIException
    {
	// Only the service is needed here, because the password policy comes from it.
	if(_service == null)
	{
	    throw new IllegalStateException();
	}
	_createPasswordView = new CreatePasswordView(_wrapper, _locale);
	
	_createPasswordView.setTitle ( NLSUtils.getArrowed ( _locale, getBaseTitle(), getPasswordTitle()) );
	_createPasswordView.getPasswordRulesView().setPasswordPolicy(_service.getGoverningPasswordPolicy());
	
	_createPasswordView.set();
	
	// This view is not kept in a field; only the effect of its set() call remains.
	ScheduleFragmentView scheduleView = new ScheduleFragmentView(_wrapper, _locale);	
	scheduleView.set();	
    }

    public abstract void setupScheduleView() throws ITIMUIException;
    /**
     * Reads from the SystemProperties to determine important password properties.
     * @throws ITIMUIException
     */
    public void loadPasswordProperties() throws ITIMUIException
    {
	// Must run before any is*Password* getter, mustSetPassword or allowCreatePassword. Otherwise
	// those throw IllegalStateException.
	if(_service == null || _person == null)
	{
	    throw new IllegalStateException();
	}
	
	AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
	
	ItimSystem system = factory.getSystemInstance(_wrapper.getSession());
	SystemProperties systemProps = system.getSystemProperties();

	_passwordSyncEnabled = systemProps.isPwdSyncAllowed();
	_passwordEditEnabled = systemProps.isPwdEditAllowed();
	_showGeneratedPassword = systemProps.isShowGenPwd();
	_passwordRequired = _service.isPasswordRequired();
	_syncPasswordExists = _person.hasSyncPassword();
	// "w" asks whether this person may write erpassword on this service.
	_passwordWriteable = factory.getAccountManager(_wrapper.getSession()).authorizeAttributeAccess(_person, _service, ATTRIBUTE_NAME_PASSWORD, "w");
	_passwordPropertiesLoaded = true;
    }
    
    /**
     * Get key to task title. 
     */
    protected String getTaskKey() { return "REQUEST_ACCOUNT"; }
    
    /**
     * Get key for the portfolio's group.
     */
    protected abstract String getGroupKey();
    
    /**
     * Get the url for the account information page.
     * @return url
     */
    public abstract String getAccountInfoUrl();
    
    /**
     * Get the url for the ownership type page.
     * @return url
     */
    public abstract String getOwnershipTypeUrl();
    
    /**
     * Clears account information pages.
     */
    public abstract void clearAccountInfoPage();
    
    /**
     * Get the index of the account information page.
     * @return account information step index
     */
    @Override
    public abstract int getAccountInfoStepIndex();
    
    /**
     * Get the title for the portfolio.
     */
    protected String getBaseTitle()
    {
	return NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, getGroupKey()),
		NLSUtils.getPortfolio(_locale, getTaskKey()));
    }
    
    /**
     * Get the title for the account information page.
     * @return
     */
    public String getAccountInfoTitle() { return NLSUtils.getTitle(_locale, "ACCOUNT_INFO"); }
    /**
     * Get the title for the password page.
     */
    public String getPasswordTitle() { return NLSUtils.getTitle(_locale, "CREATE_NEW_PASSWORD"); }
    
    /**
     * Get the title for the ownership type page.
     */
    public String getOwnershipTypeTitle() { return NLSUtils.getTitle(_locale, "OWNERSHIPTYPE"); }

    /* "state" getters and setters */
    
    @Override
    public Person getPerson()
    {
	return _person;
    }
    public void setPerson(Person person)
    {
	_person = person;
    }
    @Override
    public Service getService()
    {
	return _service;
    }
    public void setService(Service service)
    {
	_service = service;
    }
    /**
     * Get a constructed account for this service and person selection.
     */
    @Override
    public Account getAccount()
    {
	// Requires a service to be set. getService() returning null throws NullPointerException.
	return AbstractITIMManagerFactory.getFactory().createAccount(_wrapper.getSession(), getService().getServiceTypeName());
    }
    /**
     * Test if password edit is enabled.
     * @return true if password edit is enabled
     */
    public boolean isPasswordEditEnabled()
    {
	if(_passwordPropertiesLoaded)
	{
	    return _passwordEditEnabled;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if password sync is enabled.
     * @return true if password sync is enabled
     */
    public boolean isPasswordSyncEnabled()
    {
	if(_passwordPropertiesLoaded)
	{
	    return _passwordSyncEnabled;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if generated passwords are shown.
     * @return true if generated passwords are shown
     */
    public boolean isShowGeneratedPassword()
    {
	if(_passwordPropertiesLoaded)
	{
	    return _showGeneratedPassword;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if password is required.
     * @return true if the password is required
     */
    public boolean isPasswordRequired()
    {
	if(_passwordPropertiesLoaded)
	{
	    return _passwordRequired;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if a synchronized password exists.
     * @return true if a synchronized password exists
     */
    public boolean isSyncPasswordExists()
    {
	if(_passwordPropertiesLoaded)
	{
	    return _syncPasswordExists;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if password is writeable.
     * @return true if the password is writeable
     */
    public boolean isPasswordWriteable()
    {
	if (_passwordPropertiesLoaded)
	{
	    return _passwordWriteable;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if form is viewable.
     * @return true if the form is viewable
     */
    public boolean isFormViewable()
    {
	if(_customFormView != null)
	{
	    return _formViewable;
	}
	else throw new IllegalStateException();
    }
    /**
     * Test if the password field is on the form.
     * @return true if password field is on the form
     */
    public boolean isPasswordFieldOnForm()
    {
	if(_customFormView != null)
	{
	    return _passwordFieldOnForm;
	}
	else throw new IllegalStateException();
    }

    public boolean allowCreatePassword () throws ITIMUIException
    {
	// Short-circuits. When the password field is on the form, isPasswordEditEnabled is not
	// evaluated, so unloaded password properties do not throw here.
	return !_passwordFieldOnForm && isPasswordEditEnabled() && mustSetPassword();
    }
    
    /**
     * Requires the ownership type and the password properties to be loaded. A null ownership type
     * throws NullPointerException. The exclusion check runs for every ownership type, even though
     * only the Individual branch uses it.
     */
    public boolean mustSetPassword() throws ITIMUIException
    {
	AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
	// check if the account category is excluded from password synch.        
	boolean isExcludedFromSynch = factory.getAccountManager(_wrapper.getSession()).isExcludedFromPasswordSynch(getAccountCategory(),
			getService().getDN().getAsString());
	// For Individual accounts, a password is needed only if it is required and writeable, and
	// either sync is off, the person has no sync password, or the category is excluded from sync.
	// Example: sync on, sync password present, not excluded gives false. Other ownership types
	// ignore sync entirely.
	if(getOwnershipType().equalsIgnoreCase("Individual"))
	{
	    return isPasswordRequired() && isPasswordWriteable()
		    && (!isPasswordSyncEnabled() || !isSyncPasswordExists()
			    || (isPasswordSyncEnabled() && isExcludedFromSynch));
	}
	else
	{
	    return isPasswordRequired() && isPasswordWriteable();
	}
    }

    /* View getters and setters */
    
    /**
     * Test if the password is ignored.
     * @return true if the password is ignored.
     */
    public boolean isPasswordIgnored ()
    {
	return _passwordIgnored;
    }
    /**
     * Sets whether or not the password is ignored.
     * @param bool
     */
    public void setPasswordIgnored(boolean bool)
    {
	_passwordIgnored = bool;
    }
    public CreatePasswordView getCreatePasswordView()
    {
	return _createPasswordView;
    }
    public SchedulePageWithInputView getScheduleView()
    {
	return _scheduleView;
    }
    public ScheduleConfirmationWithInputView getConfirmView()
    {
	return _confirmView;
    }
    @Override
    public CustomFormView getCustomFormView()
    {
	return _customFormView;
    }
    public SelectAccountOwnershipTypeView getOwnershipTypeView()
    {
    	return _ownershipTypeView;
    }

    public void set()
    {
	_wrapper.setAttribute(ID, this);
    }

    public static AbstractRequestAccountView get(SessionWrapper wrapper)
    {
	return (AbstractRequestAccountView) wrapper.getAttribute(ID);
    }
    public void setOwnershipType(String type) {
    	// Splits at the first "/", so "Device/Unix" gives type "Device" and category "Unix". A "/"
    	// at index 0 is not treated as a separator.
    	int categorySeparatorIndex = type.indexOf("/");
    	if(categorySeparatorIndex>0){
    		this._ownershipType = type.substring(0,categorySeparatorIndex);
    		this._accountCategory = type.substring(categorySeparatorIndex+1);
    	}else{
    		// Without a separator, _accountCategory is cleared.
    		this._ownershipType=  type;
    		this._accountCategory = null;
    	}
    }

    @Override
    public String getOwnershipType() {
        return _ownershipType;
    }
    
    public void setAccountCategory(String cat) {
        this._accountCategory = cat;
    }

    public String getAccountCategory() {
        return _accountCategory;
    }
    
    public abstract void setupJustificationView() throws ITIMUIException;
    /**
     * Check if display of justification option is enabled
     * @return true if display of justification option is enabled false otherwise
     */
    public static boolean isDisplayJustification(){
    	// Check the UI properties for the justification display setting.
    	boolean displayJustification = false;
		// Read from the UI properties on every call, not cached.
		UIProperties uiprops = AbstractITIMManagerFactory.getFactory().getUIProperties();
		displayJustification = uiprops.isDisplayJustification();
    	return displayJustification;
    }
    
}
