/*
 * Backs the first page of registering a credential in the vault. The constructor puts a four-entry
 * option list model, an option listener and a continue listener into the session wrapper under
 * fixed ids. It then loads the global credential settings and fills view state from them through
 * initialize. The page reads that state through getters that turn flags into localized Yes/No
 * text, the checkout duration into a number plus unit label, and the access mode into a
 * code-and-label pair. Access mode is held twice: as a label in _accessMode, which initialize can
 * recompute, and as a code/label array fixed at construction.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.RegisterCredFirstPageNextListener;
import com.ibm.itim.ui.listener.pim.RegisterCredFirstPageOptionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;
import java.util.Vector;

/**
 * Vault Settings Page View
 *
 */

public class CredRegisterView extends AbstractPageView {

	// session id for the view. Used to store the view in the wrapper
    public static final String SESSION_ID = "CredRegisterView.sessionid";

    // URL for the view
    public static final String URL = "/jsp/pim/cred_register_first_page.jsp";

    public static final String PAGE_NAME = "RegisterCredential";

    /**
     * Loaded once in the constructor; initialize reads it on every call, so a later call reuses
     * this same setting object rather than a fresh lookup.
     */
    private GlobalCredentialSetting _globalCredential;

    /**
     * EXCLUSIVE and NONEXCLUSIVE are the codes setDefaultAccessModeString puts in element 0 of its
     * array.
     */
    public static final String ACCESS_MODE_EXCLUSIVE = "EXCLUSIVE";
    public static final String ACCESS_MODE_NONEXCLUSIVE = "NONEXCLUSIVE";
    public static final String ACCESS_MODE_NONSHARED = "NON SHARED";



    /**
     * Per instance, so the last initialize or setDefaultAccessMode call on this instance decides
     * what it returns from getDefaultAccessMode.
     */
    public String _accessMode = null;


	private static final String HELP_KEY_ADD_TO_VAULT_SELECT_OPTIONS = "addToVaultSelectionOptions";

    /**
     * These ids are the session attribute keys under which the constructor stores the model and
     * listeners; the matching getters return them so the page reads the same entries.
     */
    private static final String ID_GLOBAL_SETTING_OPTIONS_LIST_MODEL =
            "credregisterview.globalsettingoptionlistmodel";
    private static final String ID_GLOBAL_SETTING_OPTIONS_LISTENER =
            "credregisterview.globalsettingoptionslistener";
    
    private static final String ID_GLOBAL_SETTING_CONTINUE_LISTENER =
            "credregisterview.globalsettingsubmitlistener";

    private static final String ID_PASSWORD_OPTION_SECTION = "container.passwordoption";
    private static final String ID_PASSWORD_OPTION = "cb.passwordoption";
    private static final String ID_GLOBAL_SETTING_OPTION = "radio.globalsettings";
    /**
     * Reset to 0 by initialize and by set; otherwise changed only through
     * set_currentVaultSettingIndex.
     */
    private int currentVaultSettingIndex = 0;

    /**
     * Becomes true in initialize and has no setter here, so after construction it is always true.
     */
    private boolean _isDefaultAccessModeVisible = false;
	/**
	 * The three share-option flags start false and change only through their setters; nothing in
	 * this class calls those setters.
	 */
	private boolean _isShareVIACheckOutVisible = false;
	private boolean _isShareNoCheckOutVisiable = false;
	private boolean _isShareLaterVisiable = false;

    private SessionWrapper wrapper = null;
    private AbstractITIMManagerFactory modelFactory = null;

    /**
     * Pair of access mode code and localized label; the two empty strings written in the
     * constructor are replaced by setDefaultAccessModeString's result before construction ends.
     */
    private String[] defaultAccessMode = new String[2];

    private boolean defaultResetPassword = true;

    /**
     * Holds whatever initialize gets from CredentialViewHelper.getDurationUnitString;
     * getDefaultMaxCheckoutTimeUnit uses it as a message key.
     */
    private String MAX_CHECKOUT_TIME_UNIT = "HOUR";
    private String MAX_CHECKOUT_TIME_WITH_UNIT = "TIME_WITH_HOUR";

    private boolean defaultPasswordViewable = false;
    private boolean defaultSharedAccountsSearchable = false;

    /**
     * Raw checkout duration in hours from the global setting; both the number and the unit shown
     * are derived from it through CredentialViewHelper.
     */
    private int _defaultCheckOutDurationInHours = 8;

    private String defaultOperationName = "";
    
     /**
      * Throws ITIMUIException if loading the global credential settings fails, by which point the
      * option model and listeners are already stored in the session. The wrapper field is assigned
      * before the setters run because they write through it.
      */
     public CredRegisterView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
        super(wrapper, locale);
        this.wrapper = wrapper;
        this._locale = locale;
        defaultAccessMode[0] = "";
        defaultAccessMode[1] = "";
        defaultResetPassword = true;
        MAX_CHECKOUT_TIME_UNIT = "HOUR";
        MAX_CHECKOUT_TIME_WITH_UNIT = "TIME_WITH_HOUR";
        defaultPasswordViewable = false;
        defaultSharedAccountsSearchable = false;
        defaultOperationName = "";

        modelFactory = AbstractITIMManagerFactory.getFactory();

        // The order here sets each choice's index in the list model: 0 default setting, 1 share
        // via checkout, 2 share without checkout, 3 share later.
        Vector gs_options = new Vector();
        gs_options.add(NLSUtils.getText(locale,"REGISTER_CRED_DEAULT_SETTING"));
        gs_options.add(NLSUtils.getText(locale,"REGISTER_CRED_SHARE_WITH_TEAM_VIA_CHECKOUT"));
        gs_options.add(NLSUtils.getText(locale,"REGISTER_CRED_SHARE_WITH_TEAM_NO_CHECKOUT"));
        gs_options.add(NLSUtils.getText(locale, "REGISTER_CRED_SHARE_LATER") );
        DefaultExtendedListModel gs_optionsListModel = new DefaultExtendedListModel(
        		gs_options);
        setGlobalSettingOptionsListModel(gs_optionsListModel);
        setGlobalSettingOptionListener(
                new RegisterCredFirstPageOptionListener(this));
        setContinueListener(new RegisterCredFirstPageNextListener(_wrapper));
        GlobalCredentialSettingManager globalManager =
        	modelFactory.getGlobalCredentialSettingManager(wrapper.getSession());
        try {
            _globalCredential = globalManager.getGlobalCredentialSettingsForConfig();
        }
        catch (ITIMUIException e) {
            throw e;
        }
        // Computed only here; initialize does not recompute it, so getDefaultAccessModeString
        // keeps the mode seen at construction.
        defaultAccessMode = setDefaultAccessModeString(locale,_globalCredential.getAccessMode());

        initialize(locale);
    }    

    /**
     * populates some values of the view with the global credential settings
     * @param locale
     */
    public void initialize(Locale locale) {
        // Resets the vault setting index to 0 each time the view is refilled from the global
        // settings.
        currentVaultSettingIndex = 0;
        _isDefaultAccessModeVisible = true;
    	CredentialViewHelper helper = new CredentialViewHelper(locale);
        
		// Maps the stored hours to a duration unit index, which is turned into the unit string
		// kept for getDefaultMaxCheckoutTimeUnit.
		int index =
			CredentialViewHelper.getDurationUnitComboBoxIndex(
				_globalCredential.getCheckoutDuration());
		setDefaultMaxCheckoutTimeUnit(helper.getDurationUnitString(index));
        
        defaultPasswordResetEnabled(_globalCredential.isResetPasswordAtCheckin());
        defaultPasswordViewableEnabled(_globalCredential.isPasswordViewable());
        defaultSharedAccountsSearchableEnabled(_globalCredential.isCheckoutSearchEnable());

        _defaultCheckOutDurationInHours = _globalCredential.getCheckoutDuration();
        defaultOperationName = _globalCredential.getOperationName();
        
        // The label is looked up with the same keys as entries 1 to 3 of the option list built in
        // the constructor. If the mode is none of the three, _accessMode keeps its earlier value
        // for this instance.
        if (_globalCredential.getAccessMode() ==  Credential.AccessMode.EXCLUSIVE )  {
        	_accessMode = NLSUtils.getText(locale,"REGISTER_CRED_SHARE_WITH_TEAM_VIA_CHECKOUT");
        }
        else if (_globalCredential.getAccessMode() == Credential.AccessMode.NONEXCLUSIVE )  {
        	_accessMode = NLSUtils.getText(locale,"REGISTER_CRED_SHARE_WITH_TEAM_NO_CHECKOUT");
        }
        else if (_globalCredential.getAccessMode() == Credential.AccessMode.NONSHARED ) {
           	_accessMode = NLSUtils.getText(locale, "REGISTER_CRED_SHARE_LATER");
        }         	
       	setDefaultAccessMode(_accessMode);
    }

    public int getCurrentVaultSettingIndex() {
        return currentVaultSettingIndex;
    }

    public void set_currentVaultSettingIndex(int index) {
        currentVaultSettingIndex = index;
    }

    public void setContinueListener(ICommandListener listener) {
        // Stored under the key that getContinueListenerId returns.
        wrapper.setAttribute(getContinueListenerId(), listener);
    }

    public String getTitle(Locale locale) {
        String title = null;
        // Three localized parts, module, manage and register, are joined by NLSUtils.getArrowed
        // into one title.
        title = NLSUtils.getArrowed(locale, NLSUtils.getText(locale,"SHARED_ACCESS_MODULE")
                , NLSUtils.getTitle(locale, "MANAGE_CV")
                , NLSUtils.getTitle(locale, "REGISTER_CRED"));
        return title;
    }

    /**
     * @param optionModel
     */
    public void setGlobalSettingOptionsListModel(DefaultExtendedListModel optionModel) {
        wrapper.setAttribute(getGlobalSettingOptionListModelId(),
                optionModel);
    }

    /**
     * @param listener
     */
    public void setGlobalSettingOptionListener(ICommandListener listener) {
        wrapper.setAttribute(getGlobalSettingOptionListenerId(),
                listener);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    public String getPasswordOptionSectionID() {
        return ID_PASSWORD_OPTION_SECTION;
    }
    
    public String getGlobalSettingOptionId() {
        return ID_GLOBAL_SETTING_OPTION;
    }

    public String getGlobalSettingOptionListModelId() {
        return ID_GLOBAL_SETTING_OPTIONS_LIST_MODEL;
    }

    public String getGlobalSettingOptionListenerId() {
        return ID_GLOBAL_SETTING_OPTIONS_LISTENER;
    }

    public String getPasswordOptionId() {
        return ID_PASSWORD_OPTION;
    }

    @Override
    public void set() {
        super.set();
        _wrapper.setAttribute(SESSION_ID, this);
        currentVaultSettingIndex = 0;
    }

    public String getContinueListenerId() {
        return ID_GLOBAL_SETTING_CONTINUE_LISTENER;
    }

    public String getContinueButtonName() {
        return "SUBMIT";
    }
    
   public boolean is_DefaultAccessModeVisible() {
		return _isDefaultAccessModeVisible;
   }

   /**
    * Returns the localized label set by initialize or setDefaultAccessMode, not a mode code. It is
    * null if initialize never matched one of the three modes and no setter was called.
    */
   public String getDefaultAccessMode() {
   		return _accessMode;
   }
   
   public void setDefaultAccessMode(String mode) {
   		_accessMode = mode;
   }

   public boolean isShareVIACheckOutVisible() {
   		return _isShareVIACheckOutVisible; 
   }
   
	/**
	 * @param isShareVIACheckOutVisible the isShareVIACheckOutVisible to set
	 */
	public void setShareVIACheckOutVisible(boolean isShareVIACheckOutVisible) {
		_isShareVIACheckOutVisible = isShareVIACheckOutVisible;
	}
	
	/**
	 * @return the isShareNoCheckOutVisiable
	 */
	public boolean isShareNoCheckOutVisible() {
		return _isShareNoCheckOutVisiable;
	}

	/**
	 * @param isShareNoCheckOutVisiable the isShareNoCheckOutVisiable to set
	 */
	public void setShareNoCheckOutVisible(boolean isShareNoCheckOutVisiable) {
		_isShareNoCheckOutVisiable = isShareNoCheckOutVisiable;
	}

	/**
	 * @return the isShareLaterVisiable
	 */
	public boolean isShareLaterVisible() {
		return _isShareLaterVisiable;
	}

	/**
	 * @param isShareLaterVisiable the isShareLaterVisiable to set
	 */
	public void setShareLaterVisible(boolean isShareLaterVisiable) {
		this._isShareLaterVisiable = isShareLaterVisiable;
	}  

    /**
     * Any mode other than EXCLUSIVE or NONEXCLUSIVE, null included, falls to the last branch with
     * the code NONSHARED. Example: NONEXCLUSIVE gives the code NONEXCLUSIVE paired with the text
     * for VAULT_SETTING_DISABLE.
     */
    private String[] setDefaultAccessModeString(Locale locale, Credential.AccessMode accessMode) {
        String[] aMode = new String[2];
        if (accessMode == Credential.AccessMode.EXCLUSIVE ) {
            aMode[0] = ACCESS_MODE_EXCLUSIVE;
            aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_ENABLE");
        }
        else if (accessMode == Credential.AccessMode.NONEXCLUSIVE ) {
            aMode[0] = ACCESS_MODE_NONEXCLUSIVE;
            aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_DISABLE");
        }
        else  {
            aMode[0] = "NONSHARED";
            aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_NONSHARED");
        }

        return aMode;
    }

    public String[] getDefaultAccessModeString() {

        return defaultAccessMode;
    }

    public String getDefaultMaxCheckoutTimeWithUnit() {
    	// The label key is chosen from the raw hours and the number comes from
    	// getDefaultMaxCheckoutTime, so both rest on the same duration. The number is passed to
    	// the localized text as a string argument.
    	String labelKey = CredentialViewHelper.getDurationUnitLabelKey(_defaultCheckOutDurationInHours);

        return NLSUtils.getText(_locale, labelKey, new Integer (getDefaultMaxCheckoutTime()).toString());
    }

    public int getDefaultMaxCheckoutTimeInHours() {
		return _defaultCheckOutDurationInHours;
	}
	
    /**
     * Converts the stored hours into the value shown beside the unit that CredentialViewHelper
     * picks for the same hours.
     */
    public int getDefaultMaxCheckoutTime() {
		int defaultCheckOutDuration =
			CredentialViewHelper.getDurationValue(_defaultCheckOutDurationInHours);

        return defaultCheckOutDuration;
    }

    public String getDefaultMaxCheckoutTimeUnit() {
        // The stored unit string is used as a message key and localized with the locale given to
        // the constructor.
        return NLSUtils.getText(_locale,MAX_CHECKOUT_TIME_UNIT);
    }

    public void setDefaultMaxCheckoutTimeUnit(String value) {

        MAX_CHECKOUT_TIME_UNIT = value;
    }

    public String getDefaultSharedAccountsSearchableMode() {
        // Each Yes/No getter reads a flag that initialize copies from the global setting, unless
        // its enable method was called afterwards.
        if(defaultSharedAccountsSearchable) {
            return NLSUtils.getText(_locale,"YES");    
        }
        else {
            return NLSUtils.getText(_locale,"NO");
        }

    }

    public void defaultSharedAccountsSearchableEnabled(boolean b) {
        defaultSharedAccountsSearchable = b;

    }

    public void defaultPasswordResetEnabled(boolean b) {
        defaultResetPassword = b;

    }

    public String getDefaultPasswordResetMode() {
        if (defaultResetPassword) {
            return NLSUtils.getText(_locale,"YES");
        }
        else {
            
            return NLSUtils.getText(_locale,"NO");
        }
    }

    public void defaultPasswordViewableEnabled(boolean b) {
        defaultPasswordViewable = b;

    }

    public String getDefaultPasswordVieableMode() {
        if (defaultPasswordViewable) {
            return NLSUtils.getText(_locale,"YES");
        }
        else {
            
            return NLSUtils.getText(_locale,"NO");
        }
    }
    /**
     * Operation name copied from the global setting by initialize.
     */
    public String getDefaultOperationName() {
        return defaultOperationName;
    }
    
    @Override
    public String getHelpKey() {
        // The same help key is returned whatever option the page shows.
        return HELP_KEY_ADD_TO_VAULT_SELECT_OPTIONS;
    }
}
