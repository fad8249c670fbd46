/*
 * Builds the state behind the page that edits global default settings for shared credentials:
 * access mode, checkout options and lease-expiration notification. The constructor loads the
 * stored global credential setting through the manager from the factory. It creates radio and unit
 * list models, listeners and validators, and stores each in the session wrapper under a fixed key;
 * matching getters return those keys so the JSP can look the objects up. It then builds a
 * participant picker and a notice template view and calls initialize, which turns the stored
 * setting into visibility flags, a selected option index and form defaults. set publishes the view
 * itself into the session for the page.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.pim.ConfigureGlobalSettingsEmailTemplateListener;
import com.ibm.itim.ui.listener.pim.ConfigureGlobalSettingsOptionListener;
import com.ibm.itim.ui.listener.pim.ConfigureGlobalSettingsSubmitListener;
import com.ibm.itim.ui.listener.pim.CredentialMaxDurationValidator;
import com.ibm.itim.ui.listener.pim.LeaseExpFrequencyValidator;
import com.ibm.itim.ui.listener.pim.LeaseExpSettingsOptionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ParticipantPickerView;
import com.ibm.itim.ui.view.workflow.NoticeTemplateView;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * This class prepares data for the main configure global default settings page.
 */
public class ConfigureGlobalDefaultSettingsView extends AbstractPageView implements GlobalSettingsOption {
	
	/**
	 * Key under which set stores this view in the session, so the JSP can reach its getters.
	 */
	public static final String SESSION_ID = "globaldefaultsettingsview.sessionid";
	
	/**
	 * Returned by getUrl and also handed to the participant picker, so the picker comes back to
	 * this page.
	 */
	public static final String URL = "/jsp/pim/configure_global_default_settings.jsp";
	
	public static final String PAGE_NAME = "configureGlobalSettings";
	
	public static final String ID_TWISTIE_CO_OP = "checkoutOperationTwistie";
	
	public static final String ID_TWISTIE_LEASE_EXP_CONFIG = "leaseExpConfigTwistie";
	
	public static final String VIEW_PARTICIPANT_PICKER = "participant.picker";
	
	/**
	 * One of these is returned by getDefaultAccessMode; initialize picks it from the stored access
	 * mode.
	 */
	public final static String ACCESS_MODE_EXCLUSIVE = "EXCLUSIVE";
	public final static String ACCESS_MODE_NONEXCLUSIVE = "NONEXCLUSIVE";
	public final static String ACCESS_MODE_NONSHARED = "NON SHARED";
	
	/**
	 * The first name is compared case-insensitively with the first stored notification template to
	 * decide which template is notify-only. Both names also serve as the keys of the current
	 * notice template map.
	 */
	public final static String NOTIFY_ONLY_MAIL_TEMPLATE = "notifyOnly";
	public final static String NOTIFY_CHECKIN_MAIL_TEMPLATE = "notify";
	
	/* Help key for this view */
	private static final String HELP_KEY_CONFIGURE_GLOBAL_DEFAULTS = "configureGlobalDefaultSettingsDetails";
	/**
	 * Session attribute keys. Each set method stores an object under one of these, and the
	 * matching get...Id method hands the same key to the page, so both sides must use the same
	 * constant.
	 */
	private static final String ID_GLOBAL_SETTING_OPTIONS_LIST_MODEL =  
		"globaldefaultsettingsview.globalsettingoptionlistmodel";
	private static final String ID_GLOBAL_SETTING_OPTIONS_LISTENER = 
		"globaldefaultsettingsview.globalsettingoptionslistener";
	private static final String ID_GLOBAL_SETTING_SUBMIT_LISTENER = 
		"globaldefaultsettingsview.globalsettingsubmitlistener";
	private static final String ID_GLOBAL_SETTING_VALUE_LIST_MODEL =  
		"globaldefaultsettingsview.globalsettingvaluelistmodel";
	private static final String ID_GLOBAL_SETTING_UNIT_LIST_MODEL =  
		"globaldefaultsettingsview.globalsettingunitlistmodel";
	
	private static final String ID_CHECKOUT_OPERATION_SECTION = 
		"container.checkoutsearchoperationoption";
	
	private static final String ID_SEARCH_OPTION_SECTION = "container.searchoption";
	private static final String ID_PASSWORD_OPTION_SECTION = "container.passwordoption";
		
	public static final String CREDENTIAL_SETTING_FIELD_ID =
	    "radio.credentialsetting";
	
	//radio option for global settings
	private static final String ID_GLOBAL_SETTING_DISABLE = 
		"globaldefaultsettingsview.option.disable";
	private static final String ID_GLOBAL_SETTING_NONSHARED = 
		"globaldefaultsettingsview.option.nonshared";
	private static final String ID_GLOBAL_SETTING_ENABLE = 
		"globaldefaultsettingsview.option.enable";
	
	//global setting option radio group
	private static final String ID_GLOBAL_SETTING_OPTION = "radio.globalsettings";
	private static final String ID_SEARCH_OPTION = "cb.searchoption";
	private static final String ID_PASSWORD_OPTION = "cb.passwordoption";
	
	private static final String VALIDATOR_MATCH 
	                              = "credential.details.matchvalidatorlistener";
	private static final String VALIDATOR_REQ 
	                              = "globaldefaultsettingsview.reqvalidatorlistener";
	private static final String VALIDATOR_MAX_DURATION 
	                              = "globaldefaultsettingsview.maxdurationvalidatorlistener";
	private static final String VALIDATOR_SCHEDULE_FREQUENCY 
	                              = "globaldefaultsettingsview.schedulefrequencyvalidatorlistener";
	private static final String VALIDATOR_NOTIFY_FREQUENCY
	                              = "globaldefaultsettingsview.notifyfrequencyvalidatorlistener";
	private static final String VALIDATOR_FREQUENCY_INTERVAL
	                              = "globaldefaultsettingsview.frequencyintervalvalidatorlistener";
	
	private static final String ID_LEASE_EXP_SETTING_SECTION = 
		"globaldefaultsettingview.leasexpsetting";
	private static final String ID_LEASE_EXP_NOTIFY_SETTING_OPTION = 
		"radio.leaseexpnotifyoption";
	private static final String ID_LEASE_EXP_NOTIFY_OPTIONS_LIST_MODEL = 
		"globaldefaultsettingsview.leaseexpnotifyoptionlistmodel";
	private static final String ID_LEASE_EXP_NOTIFY_OPTIONS_LISTENER = 
		"globaldefaultsettingsview.leaseexpnotifyoptionslistener";
	
	private static final String ID_SCHEDULE_TIME_UNIT_LIST_MODEL = 
		"globaldefaultsettingsview.schedule.timeunitlistmodel";
	private static final String ID_NOTIFY_TIME_UNIT_LIST_MODEL = 
		"globaldefaultsettingsview.notify.timeunitlistmodel";
  	
	
	/**
	 * Loaded once in the constructor before any model that depends on it; initialize and several
	 * getters read it directly, so it must be non-null by then.
	 */
	private GlobalCredentialSetting _globalCredential;
	
	//by default, the first radio option should be checked
	private int _currentVaultSettingIndex = 0;
	
	//flag, true means the section should be visible
	private boolean _isOptionUserDefinedVisible = false;
	/**
	 * Like the flag above, these are only ever switched to true inside initialize and are never
	 * cleared there, so each one reflects the access mode read at construction.
	 */
	private boolean _isOptionDisableSectionVisible = false;
	private boolean _isOptionNonsharedSectionVisible = false;
	private boolean _isOptionViewPasswordVisible = false;
	private boolean _isOptionCheckoutSerachSectionVisible = false;
	private boolean _isCheckoutOperationVisible = true;
	private boolean _isOperatioNameEnabled = false;
	
	/**
	 * These defaults are static, so every instance of the view shares them. Each construction
	 * overwrites them in initialize, and the last view built decides what all instances return
	 * from the matching getters.
	 */
	public static boolean _resetPassword = true;
	public static boolean _sharedAccountsSearchable = true;
	public static boolean _passwordViewable = true;
	public static int _credCheckoutDuration = 8;
	public static String _checkoutOperation = "";
	public static String _accessMode = null;
    
    protected ParticipantPickerView participantPickerView = null;
	protected NoticeTemplateView noticeTemplateView = null;
	
	public long _leaseExpirationScheduleFrequency = -1; // Schedule frequency
	public long _leaseExpirationNotifyFrequency   = -1;	// Notification frequency
	/**
	 * Kept as opposites by initialize and setIsNotifyViolationOnly. isNotifyViolation reads the
	 * first flag, while isLeaseNotifyOnlyState reads the stored setting instead.
	 */
	public boolean _isNotifyOnly = false;
	public boolean _isNotifyAndCheckin = false;
	/**
	 * Raw frequencies copied from the stored setting, unlike the instance fields above, which hold
	 * the value part split off by the helper.
	 */
	public static long _scheduleFrequency = -1;
	public static long _notifyFrequency   = -1;
	public static String _notifyParticipantName = null;
	public NoticeTemplate notifyTemplate = null;
	public NoticeTemplate checkinTemplate = null;
	/**
	 * Index into the two-entry lease notification radio list: 0 is notify on violation and 1 is
	 * notify and check in.
	 */
	private int _currentLeaseExpNotificationIndex = 0;
	/**
	 * Filled by initialize under the two template name constants. It stays empty when the stored
	 * setting has no notification templates, which turns the email template link off.
	 */
	private Map<String, NoticeTemplate> _currentNoticeTemplateMap = new HashMap<String, NoticeTemplate>();
   
	public static final String MESSAGE_BOX = "messagebox.error";
    
    private SessionWrapper wrapper = null;
    private Locale _locale = null;
    
    private AbstractITIMManagerFactory modelFactory = null;
    /**
     * Constructor
     * 
     * @param wrapper
     * @param locale
     */
    public ConfigureGlobalDefaultSettingsView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
        // The wrapper and locale are kept in fields because the setters below write through
        // this.wrapper and initialize needs the session again.
        super(wrapper, locale);

        this.wrapper = wrapper;
        this._locale = locale;
        
        // The factory is used here for the setting manager and again in initialize, so it must be
        // assigned before either call.
        modelFactory = AbstractITIMManagerFactory.getFactory();
        //create the model for the credential view
        CredentialViewHelper helper = new CredentialViewHelper(locale);
        
        //radio option list model
        Vector<String> gs_options = new Vector<String>();
        // Order matters: positions 0, 1 and 2 match the _currentVaultSettingIndex values that
        // initialize assigns for exclusive, nonexclusive and any other access mode.
        gs_options.add(
          NLSUtils.getText(locale, "GLOBAL_SETTING_ENABLE"));
        gs_options.add(
          NLSUtils.getText(locale, "GLOBAL_SETTING_DISABLE"));
        gs_options.add(
        	NLSUtils.getText(locale, "GLOBAL_SETTING_NONSHARED"));
          
        DefaultExtendedListModel gs_optionsListModel= 
          new DefaultExtendedListModel(gs_options);
        setGlobalSettingOptionsListModel(gs_optionsListModel);
        
        setGlobalSettingOptionListener(
          new ConfigureGlobalSettingsOptionListener(this));
        
        // These two validators are set again after the lease models below, with new instances; the
        // later calls replace these under the same keys.
        setRequiredValidator(new ITIMRequiredValidator());

        setMaxDurationValidator(new CredentialMaxDurationValidator());
        setSubmitListener(new ConfigureGlobalSettingsSubmitListener(_wrapper));
        
        // The setting must be loaded here because the notify option index, both frequencies and
        // initialize all read _globalCredential.
        GlobalCredentialSettingManager globalManager = modelFactory.getGlobalCredentialSettingManager(wrapper.getSession());
        
        // The catch rethrows unchanged, so a load failure aborts construction and no view is
        // built.
        try {
			_globalCredential = globalManager.getGlobalCredentialSettingsForConfig();
		} catch (ITIMUIException e) {
			throw e;
		}
		
		//Lease expiration notify option
		Vector<String> lease_exp_notify_options = new Vector<String>();
		// Two entries only: index 0 is notify on violation and index 1 is notify and check in.
		// getNotifyOption is used directly as the selected index, so it must be 0 or 1.
		lease_exp_notify_options.add(
	          NLSUtils.getText(locale, "NOTIFY_VIOLATION"));
		lease_exp_notify_options.add(
	          NLSUtils.getText(locale, "NOTIFY_VIOLATION_CHECKIN"));
		
		DefaultExtendedListModel lease_exp_notify_optionsListModel = 
			new DefaultExtendedListModel(lease_exp_notify_options);
		// The selection is a single-item interval running from the index to itself.
		_currentLeaseExpNotificationIndex = _globalCredential.getNotifyOption(); 
		lease_exp_notify_optionsListModel.setSelectionInterval(
				_currentLeaseExpNotificationIndex, _currentLeaseExpNotificationIndex, null);
		setLeaseExpNotifyOptionsListModel(lease_exp_notify_optionsListModel);
		
		// One listener handles the notify radio and is first bound as the template link listener.
		// The later call with the email template listener overwrites that binding under the same
		// key.
		ITIMListener leaseExpSettingListener = new LeaseExpSettingsOptionListener(this);
		setLeaseExpNotifyOptionListener(leaseExpSettingListener);
		setNotifyTemplateLinkListener(leaseExpSettingListener);
		
		// Two separate models are made from the same helper, so the schedule and notify selections
		// do not share state.
		DefaultExtendedListModel sendFreq_unitListModel = 
			helper.createExpirationNotificationUnitListModel();
		
		DefaultExtendedListModel notifyFreq_unitListModel = 
			helper.createExpirationNotificationUnitListModel();
		
		// The helper returns a two-element list: element 0 is a Long value and element 1 an
		// Integer unit index. The casts throw ClassCastException if those types differ. The unit
		// index selects the combo entry and the value fills the field.
		List<Object> freqSetting = 
			helper.getLeaseExpTimeSetting(_globalCredential.getScheduleFrequency());
		sendFreq_unitListModel.setSelectionInterval(
			(Integer)freqSetting.get(1), (Integer)freqSetting.get(1), null);
		_leaseExpirationScheduleFrequency = (Long) freqSetting.get(0);
		
		setScheduleTimeUnitListModel(sendFreq_unitListModel);
		
		// The notify frequency is split the same way, reusing the list variable.
		freqSetting = 
			helper.getLeaseExpTimeSetting(_globalCredential.getnotifyFrequency());
		notifyFreq_unitListModel.setSelectionInterval(
			(Integer)freqSetting.get(1), (Integer)freqSetting.get(1), null);
		_leaseExpirationNotifyFrequency = (Long) freqSetting.get(0);
		
		setNotifyTimeUnitListModel(notifyFreq_unitListModel);

		//Vault settings 
		 DefaultExtendedListModel gs_unitListModel = 
         		helper.createVaultSettingUnitListModel();

		 setGlobalSettingUnitListModel(gs_unitListModel);
		
		 setRequiredValidator(new ITIMRequiredValidator());

		 setMaxDurationValidator(new CredentialMaxDurationValidator());
		 // Three instances of one validator class differ only by type. Each is stored under its
		 // own key so the page can attach them to the schedule field, the notify field and the
		 // interval between them.
		 setScheduleFrequencyValidator(
				 new LeaseExpFrequencyValidator(LeaseExpFrequencyValidator.ValidatorType.SCHEDULE));
		 setNotifyFrequencyValidator(
				 new LeaseExpFrequencyValidator(LeaseExpFrequencyValidator.ValidatorType.NOTIFY));
		 setFrequencyIntervalValidator(
				 new LeaseExpFrequencyValidator(LeaseExpFrequencyValidator.ValidatorType.INTERVAL));

		 // The picker is created with this page's name, returns to URL and reports errors into
		 // MESSAGE_BOX.
		 participantPickerView = new ParticipantPickerView(wrapper, _locale, 
				 VIEW_PARTICIPANT_PICKER, PAGE_NAME, false);
		 participantPickerView.setUrl(URL);
		 participantPickerView.setTitle(
				 "CONFIGURE_GLOBAL_DEFAULT_SETTING", null);
		 participantPickerView.setParticipantComboLabelKey(
				 "SEND_NOTIFICATION_TO");
		 participantPickerView.setParticipantComboWidth(300);
		 participantPickerView.setPersonSearchInstructionKey(
				 "NOTICE_PERSON_SEARCH");
		 participantPickerView.setPersonSearchResultsInstructionKey(
				 "NOTICE_PERSON_SELECT");
		 participantPickerView.setOrgRoleSearchInstructionKey(
				 "SELECT_ORG_ROLE_PARTICIPANT");
		 participantPickerView.setGroupSearchInstructionKey(
				 "NOTICE_GROUP_SEARCH");
		 participantPickerView.setGroupSearchResultsInstructionKey(
				 "NOTICE_GROUP_SELECT");
		
		 participantPickerView.setMBoxId(MESSAGE_BOX); 
		 // 10 is the lease participant type
		 participantPickerView.setLeaseParticipant(
				 AbstractITIMManagerFactory.getFactory().
				 	createWorkflowParticipant(wrapper.getSession(), 
							10, false)); 
		 // This runs after the placeholder lease participant is set; initialize later replaces
		 // that participant with the one named in the stored setting.
		 participantPickerView.setParticipantsForLeases();

		 // The notice template view is created before initialize, which sets its title.
		 noticeTemplateView = new NoticeTemplateView(wrapper);
		 ConfigureGlobalSettingsEmailTemplateListener noticeTemplateHyperlinkListener =
			 new ConfigureGlobalSettingsEmailTemplateListener(wrapper);
		 setNotifyTemplateLinkListener(noticeTemplateHyperlinkListener);
		 
         // This call must come last because it uses _globalCredential, participantPickerView and
         // noticeTemplateView built above.
         this.initialize(locale); 
    }
    
    /**
     * Reads the loaded setting into the notification fields, resolves the stored participant for
     * the picker and loads the notice templates. It then takes one of three branches by access
     * mode, each setting the vault option index, the sections to show and the static form
     * defaults.
     */
    public void initialize(Locale locale) {
        // _isNotifyAndCheckin is always the negation of _isNotifyOnly here.
        _isNotifyOnly = _globalCredential.isNotifyOnly();
        _isNotifyAndCheckin = !(_globalCredential.isNotifyOnly());
        _scheduleFrequency = _globalCredential.getScheduleFrequency();
        _notifyFrequency   = _globalCredential.getnotifyFrequency();
        List<NotificationTemplate> notificationTemplates = _globalCredential.getNotificationTemplates();
        GlobalCredentialSettingManager globalManager = modelFactory.getGlobalCredentialSettingManager(wrapper.getSession());
        // Replaces the placeholder participant set in the constructor; _notifyParticipantName
        // depends on this resolved participant.
        participantPickerView.setLeaseParticipant(globalManager.getParticipant(_globalCredential.getParticipant()));
        _notifyParticipantName = participantPickerView.getLeaseParticipant().getDisplayName(locale);
        noticeTemplateView.setTitle("SHARED_ACCESS_MODULE", "CONFIGURE_GLOBAL_DEFAULT_SETTING", "MODIFY_NOTIFY_NOTICE");
        // When templates are present, exactly the first two entries are read, and the first
        // entry's name sets their order. Names [notifyOnly, notify] give notify=0 and checkin=1;
        // names [notify, notifyOnly] give notify=1 and checkin=0. A single-entry list makes get(1)
        // throw IndexOutOfBoundsException.
        if (!notificationTemplates.isEmpty()) {
        	if(notificationTemplates.get(0).getName().equalsIgnoreCase(NOTIFY_ONLY_MAIL_TEMPLATE)){
        		// The field and the map entry each get the result of their own getNoticeTemplate
        		// call.
        		this.notifyTemplate = globalManager.getNoticeTemplate(notificationTemplates.get(0));
        		this._currentNoticeTemplateMap.put(NOTIFY_ONLY_MAIL_TEMPLATE,
        				globalManager.getNoticeTemplate(notificationTemplates.get(0)));
        		this.checkinTemplate = globalManager.getNoticeTemplate(notificationTemplates.get(1));
        		this._currentNoticeTemplateMap.put(NOTIFY_CHECKIN_MAIL_TEMPLATE,
        				globalManager.getNoticeTemplate(notificationTemplates.get(1)));
        	}else{
        		this.notifyTemplate = globalManager.getNoticeTemplate(notificationTemplates.get(1));
        		this._currentNoticeTemplateMap.put(NOTIFY_ONLY_MAIL_TEMPLATE,
        				globalManager.getNoticeTemplate(notificationTemplates.get(1)));
        		
        		this.checkinTemplate = globalManager.getNoticeTemplate(notificationTemplates.get(0));
        		this._currentNoticeTemplateMap.put(NOTIFY_CHECKIN_MAIL_TEMPLATE,
        				globalManager.getNoticeTemplate(notificationTemplates.get(0)));
        	}
        }
        
        // Exclusive mode: option index 0. It shows the user-defined, view-password and
        // checkout-search sections and takes every checkout default from the setting.
        if (_globalCredential.getAccessMode() == Credential.AccessMode.EXCLUSIVE) {
	        _isOptionUserDefinedVisible = true; // user defined settings
	        _isOptionViewPasswordVisible = true;
	        _isOptionCheckoutSerachSectionVisible = true;
	        _isCheckoutOperationVisible = true;
	        _currentVaultSettingIndex = 0;
	        
	        _credCheckoutDuration = _globalCredential.getCheckoutDuration();
		    _resetPassword = _globalCredential.isResetPasswordAtCheckin();
			_passwordViewable = _globalCredential.isPasswordViewable();
			_sharedAccountsSearchable = _globalCredential.isCheckoutSearchEnable();
			_checkoutOperation = _globalCredential.getOperationName();
		    _accessMode = ACCESS_MODE_EXCLUSIVE;
		    
		    _isOperatioNameEnabled = true;
	        
	    } else if (_globalCredential.getAccessMode() == 
			Credential.AccessMode.NONEXCLUSIVE) {
		    	// Nonexclusive mode: option index 1. Only password viewability comes from the
		    	// setting; the other checkout values reset to defaults, such as a duration of 8
		    	// and an empty operation name.
		    	_currentVaultSettingIndex = 1;
		        _isOptionViewPasswordVisible = true;
		        _isOptionDisableSectionVisible = true;
	        
		        _credCheckoutDuration = 8;
			    _resetPassword = true;
			    _checkoutOperation = "";
				_sharedAccountsSearchable = true;
				_passwordViewable = _globalCredential.isPasswordViewable();
				_accessMode = ACCESS_MODE_NONEXCLUSIVE;
				
				_isOperatioNameEnabled = false;
	    }
        else {
        	// Any other access mode falls here, including null, since == comparison cannot throw.
        	// It sets option index 2, all defaults, a viewable password and the access mode string
        	// "NON SHARED".
        	_credCheckoutDuration = 8;
		    _resetPassword = true;
		    _checkoutOperation = "";
			_sharedAccountsSearchable = true;
			_passwordViewable = true;
		    
		    _currentVaultSettingIndex = 2;
    		_isOptionNonsharedSectionVisible = true;
		    _accessMode = ACCESS_MODE_NONSHARED;
		    
		    _isOperatioNameEnabled = false;
        }
    }
    
	/**
	 * Appends the session wrapper id to the base key; if getId yields 7, the result is
	 * "messagebox.error7".
	 */
	public String getMessageBoxId() {
		return MESSAGE_BOX 
			+ wrapper.getId();
	}
	
	/**
	 * Stores the validator under VALIDATOR_REQ; getRequiredValidatorId returns that key for the
	 * page.
	 */
	public void setRequiredValidator(ITIMRequiredValidator validator) {
		wrapper.setAttribute(VALIDATOR_REQ, validator);
	}
	
	/**
	 * Returns the static string set by initialize, one of the three ACCESS_MODE constants. It is
	 * null only before any view has been initialized.
	 */
	@Override
	public String getDefaultAccessMode() {
		return _accessMode;
	}
	
	public String getRequiredValidatorId() {
		return VALIDATOR_REQ;
	}
    
    /**
     * Returns 0, 1 or 2, matching the positions of the options in the radio list.
     */
    public int get_currentVaultSettingIndex() {
    	return _currentVaultSettingIndex;
    }
    
    /**
     * True only in exclusive mode, where the page lets an operation name be entered.
     */
    public boolean is_OperatioNameEnabled() {
    	return _isOperatioNameEnabled;
    }
    
    public boolean is_OptionUserDefinedVisible(){
    	return _isOptionUserDefinedVisible;
    }
    
    public boolean is_OptionDisableSectionVisible() {
    	return _isOptionDisableSectionVisible;
    }
    
    public boolean is_OptionNonsharedSectionVisible() {
    	return _isOptionNonsharedSectionVisible;
    }
    
    public boolean is_OptionViewPasswordVisible() {
    	return _isOptionViewPasswordVisible;
    }
    
    public boolean is_OptionCheckoutSerachSectionVisible() {
    	return _isOptionCheckoutSerachSectionVisible;
    }
    
    public boolean is_CheckoutOperationVisible() {
        return _isCheckoutOperationVisible;
    }
    
    /**
     * These read the static fields, so they reflect the last initialized view.
     */
    public boolean is_resetPassword(){
    	return _resetPassword;
    }
    
    public boolean is_sharedAccountsSearchable(){
    	return _sharedAccountsSearchable;
    }
    
    public boolean is_passwordViewable(){
    	return _passwordViewable;
    }
    
    public int get_credCheckoutDuration(){
    	return _credCheckoutDuration;
    }
    
    public String get_checkoutOperation(){
    	return _checkoutOperation;
    }
    
    /**
     * Stored under ID_GLOBAL_SETTING_SUBMIT_LISTENER, the key that getSubmitListenerId returns.
     */
    @Override
    public void setSubmitListener(ICommandListener listener) {
      wrapper.setAttribute(ID_GLOBAL_SETTING_SUBMIT_LISTENER, listener);
    }
    
	/**
	 * Combines the localized module name and the localized page title through NLSUtils.getArrowed.
	 */
	public String getTitle(Locale locale) {
		String title = null;
		title = NLSUtils.getArrowed(
    		  locale, 
    		  NLSUtils.getText(locale, "SHARED_ACCESS_MODULE"),
			  NLSUtils.getTitle(locale, "CONFIGURE_GLOBAL_DEFAULT_SETTINGS"));
		return title;
	}
    
    /**
     * GlobalSetting Option
     */
    /**
     * This method intialises the global setting list model
     * @param optionModel
     */
    public void setGlobalSettingOptionsListModel(DefaultExtendedListModel optionModel) {
    	wrapper.setAttribute(ID_GLOBAL_SETTING_OPTIONS_LIST_MODEL, optionModel);
    }
    
    /**
     * This method is intialiases the option listener 
     * @param listener
     */
    public void setGlobalSettingOptionListener(ICommandListener listener) {
      wrapper.setAttribute(ID_GLOBAL_SETTING_OPTIONS_LISTENER, listener);
    }
    
    /**
     * GlobalSetting Value
     */
    public void setGlobalSettingValueListModel(DefaultExtendedListModel optionModel) {
      wrapper.setAttribute(ID_GLOBAL_SETTING_VALUE_LIST_MODEL, optionModel);
    }
    
    /**
     * GlobalSetting unit
     */
    public void setGlobalSettingUnitListModel(DefaultExtendedListModel optionModel) {
      wrapper.setAttribute(ID_GLOBAL_SETTING_UNIT_LIST_MODEL, optionModel);
    }

    /**
     * This method implements abstract method from AbstractPageView
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
    /**
     * This method implements abstract method from AbstractPageView
     */
    @Override
    public String getUrl() {
    	 return URL;
    }
    
    @Override
    public String getCheckOutSearchOptionSectionID(){
    	return ID_SEARCH_OPTION_SECTION;
    }

    @Override
    public String getGlobalSettingsOptionDisableID(){
    	return ID_GLOBAL_SETTING_DISABLE;
    }
    
    @Override
    public String getGlobalSettingsOptionEnableID(){
    	return ID_GLOBAL_SETTING_ENABLE;
    }
    
    @Override
    public String getPasswordOptionSectionID(){
    	return ID_PASSWORD_OPTION_SECTION;
    }

  	@Override
  	public String getGlobalSettingsOptionNonsharedID(){
  		return ID_GLOBAL_SETTING_NONSHARED;
  	}
  	
    public String getGlobalSettingOptionId(){
    	return ID_GLOBAL_SETTING_OPTION;
    }
    
    public String getGlobalSettingOptionListModelId(){
   		return ID_GLOBAL_SETTING_OPTIONS_LIST_MODEL;
   	}
    
    public String getGlobalSettingOptionListenerId(){
   		return ID_GLOBAL_SETTING_OPTIONS_LISTENER;
   	}
    
    public String getSearchOptionId(){
   		return ID_SEARCH_OPTION;
   	}
    
    public String getPasswordOptionId(){
   		return ID_PASSWORD_OPTION;
   	}
    
    public String getGlobalSettingValueListModelID() {
    	return ID_GLOBAL_SETTING_VALUE_LIST_MODEL;
    }
    
    public String getGlobalSettingUnitListModelID() {
    	return ID_GLOBAL_SETTING_UNIT_LIST_MODEL;
    }
    
    @Override
    public String getCheckOutOperationOptionSectionID(){
    	return ID_CHECKOUT_OPERATION_SECTION;
    }

	/**
	 * Calls super.set first, then exposes this view under SESSION_ID, then lets the picker store
	 * its own state; the JSP reads both entries.
	 */
	@Override
	public void set() {

		super.set();
		
		//Use this to access the session information in the jsp
		_wrapper.setAttribute(SESSION_ID, this);
		
		participantPickerView.set();
	}
	
    /**
     * Identifies the binding of the submit listener.
     */
    @Override
    public String getSubmitListenerId() {
        return ID_GLOBAL_SETTING_SUBMIT_LISTENER;
    }

    public String getSubmitButtonName() {
        return "SUBMIT";
    }

    /**
     * Both delegate to CredentialViewHelper with the static checkout duration, which is 8 outside
     * exclusive mode; the helper derives a unit combo index and a value from it.
     */
    public int getDurationUnitComboBoxIndex(){
    	return CredentialViewHelper.getDurationUnitComboBoxIndex(_credCheckoutDuration);
    }
    
    public int getDurationValue(){
    	return CredentialViewHelper.getDurationValue(_credCheckoutDuration);
    }
    
    /**
     * Return the Credential check out status.
     */
    public String getCredentialCheckoutStatus(){
    	return String.valueOf(_globalCredential.isCheckoutSearchEnable());
    }
    
    /**
     * Reads the stored setting, not the field that setIsNotifyViolationOnly changes.
     */
    public boolean isLeaseNotifyOnlyState(){
    	return (_globalCredential.isNotifyOnly());
    }
    
    public void setMaxDurationValidator(CredentialMaxDurationValidator validator) {
		wrapper.setAttribute(VALIDATOR_MAX_DURATION, validator);
	}

    public String getMaxDurationValidatorId() {
    	return VALIDATOR_MAX_DURATION;
    }
    
    /**
     * Same pattern for the lease frequency validators: each setter stores under its key and the
     * getter hands that key to the page.
     */
    public void setScheduleFrequencyValidator(LeaseExpFrequencyValidator validator) {
		wrapper.setAttribute(VALIDATOR_SCHEDULE_FREQUENCY, validator);
	}
    
    public String getScheduleFrequencyValidatorId() {
    	return VALIDATOR_SCHEDULE_FREQUENCY;
    }
    
    public void setNotifyFrequencyValidator(LeaseExpFrequencyValidator validator) {
		wrapper.setAttribute(VALIDATOR_NOTIFY_FREQUENCY, validator);
	}
    
    public String getNotifyFrequencyValidatorId() {
    	return VALIDATOR_NOTIFY_FREQUENCY;
    }
    
    public void setFrequencyIntervalValidator(LeaseExpFrequencyValidator validator) {
		wrapper.setAttribute(VALIDATOR_FREQUENCY_INTERVAL, validator);
	}
    
    public String getFrequencyIntervalValidatorId() {
    	return VALIDATOR_FREQUENCY_INTERVAL;
    }
    
	public String getMatchValidatorId() {
		return VALIDATOR_MATCH;
	}
	
    @Override
    public String getHelpKey() {
        return HELP_KEY_CONFIGURE_GLOBAL_DEFAULTS;
    }
    
	@Override
	public String getLeaseExpirationSettingSectionID() {
        return ID_LEASE_EXP_SETTING_SECTION;
    }
	
	public String getLeaseExpSettingNotifyOptionId(){
    	return ID_LEASE_EXP_NOTIFY_SETTING_OPTION;
    }
	
	public String getLeaseExpNotifyOptionListModelId(){
   		return ID_LEASE_EXP_NOTIFY_OPTIONS_LIST_MODEL;
   	}
	
	public void setLeaseExpNotifyOptionsListModel(DefaultExtendedListModel optionModel) {
    	wrapper.setAttribute(ID_LEASE_EXP_NOTIFY_OPTIONS_LIST_MODEL, optionModel);
    }
	
	public String getLeaseExpNotifyOptionListenerId(){
   		return ID_LEASE_EXP_NOTIFY_OPTIONS_LISTENER;
   	}
	
	/**
     * This method is intialises the option listener 
     * @param listener
     */
    public void setLeaseExpNotifyOptionListener(ICommandListener listener) {
    	wrapper.setAttribute(ID_LEASE_EXP_NOTIFY_OPTIONS_LISTENER, listener);
    }
    
    public String getScheduleTimeUnitListModelID() {
    	return ID_SCHEDULE_TIME_UNIT_LIST_MODEL;
    }
    
    public String getNotifyTimeUnitListModelID() {
    	return ID_NOTIFY_TIME_UNIT_LIST_MODEL;
    }
    
    /**
     * Schedule and notify time unit list models
     */
    public void setScheduleTimeUnitListModel(DefaultExtendedListModel listModel) {
      wrapper.setAttribute(ID_SCHEDULE_TIME_UNIT_LIST_MODEL, listModel);
    }
    public void setNotifyTimeUnitListModel(DefaultExtendedListModel listModel) {
        wrapper.setAttribute(ID_NOTIFY_TIME_UNIT_LIST_MODEL, listModel);
      }
    
    /**
     * This method return current lease exp notify selection index 
     * 
     * @return selection index
     */
    public int get_currentLeaseNotifyOptionIndex() {
    	return _currentLeaseExpNotificationIndex;
    }
    
    /* This method returns the id of lease handling enabled check box */
    public String leaseExpirationHandlingEnabledId() {
        return "ID_LEASE_EXPIRATION_ENABLED_CB";
    }

    public String is_leaseExpirationEnabled() {
        return "false";
    }
    
    public String getEmailTempalteHyperlinkId() {
        return "email.template";
    }
    
    public String getEmailTemplateListenerId() {
        return "email.template.listener";
    }

    /**
     * The key comes from getEmailTemplateListenerId, so a later call replaces the earlier
     * listener.
     */
    public void setNotifyTemplateLinkListener(ICommandListener listener) {
        wrapper.setAttribute(getEmailTemplateListenerId(), listener);
    }
    
    public ParticipantPickerView getParticipantPickerView() {
    	return participantPickerView;
    }
    
    /**
     * Returns, as text, the value part the helper produced in the constructor; a value of 5 yields
     * "5".
     */
    public String getScheduleFreqValue() {
    	return String.valueOf(_leaseExpirationScheduleFrequency);
    }

    public String getNotifyFreqValue() {
    	return String.valueOf(_leaseExpirationNotifyFrequency);
    }
    
    public NoticeTemplateView getNoticeTemplateView() {
    	return this.noticeTemplateView;
    }    
    
    public NoticeTemplate getNotifyTemplate() {
    	return this.notifyTemplate;
    } 
    
    public NoticeTemplate getCheckinTemplate() {
    	return this.checkinTemplate;
    } 
     
    @Override
    public boolean isNotifyViolation() {
    	return this._isNotifyOnly;
    }
    
    /**
     * Updates both flags together so they stay opposites; the stored setting is left untouched.
     */
    @Override
    public void setIsNotifyViolationOnly(boolean flag) {
    	this._isNotifyOnly = flag;
    	this._isNotifyAndCheckin = !this._isNotifyOnly;
    }   
    
    /**
     * Looks the template up by its name key; the result is null when the setting had no templates.
     */
    public NoticeTemplate getCurrentNoticeOnlyTemplate() {
    	return this._currentNoticeTemplateMap.get(NOTIFY_ONLY_MAIL_TEMPLATE);
    }
    
    public NoticeTemplate getCurrentNoticeCheckinTemplate() {
    	return this._currentNoticeTemplateMap.get(NOTIFY_CHECKIN_MAIL_TEMPLATE);
    }  
    
    /**
     * True once initialize has loaded templates, and false when the stored setting listed none.
     */
    public boolean isEmailTemplateHyperlinkEnabled() {
    	if (_currentNoticeTemplateMap.isEmpty()) {
    		return false;
    	} else {
    		return true;
    	}
    }   
}
