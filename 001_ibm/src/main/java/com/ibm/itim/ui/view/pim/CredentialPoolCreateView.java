package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.pim.CredentialPoolActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.account.AdvancedAccountSearchView;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Create-mode view of a credential pool. It allows change and removal, keeps itself in the session
 * wrapper under ID, and reads its rendered page from the key PAGE_NAME.
 */
public class CredentialPoolCreateView extends CredentialPoolView {
	// This page's id.
	public static final String ID = CredentialPoolCreateView.class.getName();
	
	// The create pool wizard's id.
	public static final String ID_CREATE_POOL_WIZARD = "idcreatepoolwizard";
	
	// This page's name.
	public static final String PAGE_NAME = "credPoolCreate";
	
	// This page's url.
	public static final String URL = "/jsp/pim/pool_create.jsp";
	
	// This page's required validator.
	public static final String ID_CREATE_POOL_REQURIED_VALIDATOR = "validator.required";
	
	// Wizard step id for supplying pool general data.
	public static final String ID_WIZARD_STEP_GENERAL_INFO = "wizard_step_general_info";	
	
	// Wizard step id for supplying pool policy rule.
	public static final String ID_WIZARD_STEP_RULE = "wizard_step_rule";
	
	
	// The submit listener for this view.
	private ITIMListener poolCreateSubmitListener = null;
	
	// The required pool name field validator.
	private ITIMRequiredValidator requriedValidator = new ITIMRequiredValidator();
	
	
	/**
	 * Constructor.
	 * 
	 * @param sessionWrapper
	 *            The SessionWrapper object.
	 * @param locale
	 *            The locale.
	 * @param credPool
	 *            The credential pool to set on this view.           
	 * @throws ITIMUIException
	 *             If an error occurs.
	 */
	public CredentialPoolCreateView( SessionWrapper sessionWrapper, 
									 Locale locale, 
									 CredentialPool credPool )
			throws ITIMUIException {
		// init runs after the superclass constructor because it uses the inherited _wrapper and
		// _sessionObjectsMap.
		super( sessionWrapper, locale, credPool );
		
		// Obtain the factory.
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		
        // Initialize this object.
        init(sessionWrapper, locale, factory);
        	
	}
	
	/**
     * This method retrieves member attributes necessary to create the view and
     * stores the submit listener.
     * 
     * @param sessionWrapper The current session wrapper.
     * @param locale - The locale.
     * @param factory - The factory.
     * 
     * @throws ITIMUIException
     */
	private void init( SessionWrapper sessionWrapper, 
					   Locale locale, 
					   AbstractITIMManagerFactory factory) throws ITIMUIException {
	        
		// Store pages validators.
		_sessionObjectsMap.put( ID_CREATE_POOL_REQURIED_VALIDATOR,
								 requriedValidator );
		
		// Store pages submit listener.
		poolCreateSubmitListener = new CredentialPoolActionListener(this);
		super.setSubmitListener( poolCreateSubmitListener );;
		
		// Create policy enforcement options.		
		Vector<String> policy_options = new Vector<String>();
		
		policy_options.add( NLSUtils.getText(locale, "GENERATE_NO_PROV_POLICY") );
		policy_options.add( NLSUtils.getText(locale, "GENERATE_SHARED_POLICY_DISABLED") );
		policy_options.add( NLSUtils.getText(locale, "GENERATE_SHARED_POLICY_ENABLED") );
				
		// Build a list model from the options; the model is not kept.
		new DefaultExtendedListModel( policy_options );
		
		// Create the group list model.
        AdvancedAccountSearchView advancedSearchView = new AdvancedAccountSearchView(sessionWrapper, locale);
        setGroupListModel(advancedSearchView.createListModel(new String[0]));
        DefaultExtendedListModel groupListModel = new DefaultExtendedListModel();
        setGroupListModel(groupListModel);
		
        // Get the service group search.
		serviceGroupSearch = factory.getServiceGroupSearch( _wrapper.getSession() );

		factory.getSystemInstance( _wrapper.getSession() );
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#pageName()
	 */
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#getUrl()
	 */
	@Override
	public String getUrl() {
        return URL;
	}
	
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.pim.CredentialPoolView#set()
     */
    @Override
    public void set() {
    	super.set();
    	
        // Setup component attributes.
    	_wrapper.setAttribute(ID, this);
    	
    }  

	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.pim.CredentialPoolView#unSet()
	 */
	@Override
	public void unSet() {
		// Removes every key put into _sessionObjectsMap, including the required validator stored
		// by init, and then this view under ID. The page under PAGE_NAME is left for clearPage.
		Iterator it = _sessionObjectsMap.keySet().iterator();
		String id = null;
		while (it.hasNext()){
			id = (String)it.next();
			_wrapper.removeAttribute( id );
		}
		_wrapper.removeAttribute( ID );
	}
	
	@Override
	public void clearPage() {
		// getCreatePoolWizard and getWizardStepById read the page from this key. After clearPage
		// they throw NullPointerException until a page is stored again.
		_wrapper.removeAttribute(PAGE_NAME);
	}
	
	/**
	 * @return The general step id.
	 */
	public String getWizardStepId_general() {
		return ID_WIZARD_STEP_GENERAL_INFO;
	}
	
	/**
	 * @return The rule step id.
	 */
	public String getWizardStepId_rule() {
		return ID_WIZARD_STEP_RULE;
	}
	
	/**
     * This method returns the resource key of the general page description
     * for the new credential pool.
     * 
     * @return The general page description key.
     */
	@Override
	public String getGeneralPageDescription() {
		// This is a resource key, not localized text.
		return "CREATE_CREDENTIAL_POOL_GENERAL";
	}
	
	/**
     * This method returns the resource key of the rule page description for
     * the new credential pool.
     * 
     * @return The rule page description key.
     */
	@Override
	public String getRulePageDescription() {
		return "CREATE_CREDENTIAL_POOL_RULE";
	}
	
	/**
     * This method returns the resource key of the policy page tab text.
     * 
     * @return The policy page tab text key.
     */
	public String getPolicyPageTabText() {
		return "CONFIGURE_POLICY";
	}
	
	/**
	 * Retrieve the create pool required validator's id.
	 * 
	 * @return The create pool required validator's id.
	 */
	public String getReqiredValidatorId() {
		// The validator object is stored under this id in _sessionObjectsMap by init.
		return ID_CREATE_POOL_REQURIED_VALIDATOR;
	}
	
	/**
     * This method retrieves the wizard for creating a credential pool. This
     * method looks up the create pool wizard from this page.
     * 
     * @return The WWizard object representing the create pool wizard.
     */
	public WWizard getCreatePoolWizard() {		
		// The page must already be stored under PAGE_NAME. A component with this id that is not a
		// WWizard causes a ClassCastException.
		AWPage page = (AWPage)_wrapper.getAttribute(PAGE_NAME);
		WWizard poolWizard = (WWizard)page.findComponentById(ID_CREATE_POOL_WIZARD);
		
		return poolWizard;
	}
	
    /**
     * This method retrieves the wizard step for the provided id from the
     * current create pool wizard.
     * 
     * @param wizardId The id to search for.
     * @return The wizard step for the provided id from the current create
     * pool wizard.
     */
    public WWizardStep getWizardStepById(String wizardId) {
        AWPage page = (AWPage)_wrapper.getAttribute(PAGE_NAME);
        WWizard poolWizard = getCreatePoolWizard();
        // Expected ids are ID_WIZARD_STEP_GENERAL_INFO and ID_WIZARD_STEP_RULE, as returned by the
        // two step id getters.
        WWizardStep wizardStep = poolWizard.findStepById(wizardId);
        return wizardStep;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.pim.CredentialPoolView#isChangeAllowed()
     */
    @Override
    public boolean isChangeAllowed() {
    	// Create mode permits both change and removal. The read-only view returns false for both.
    	return true;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.pim.CredentialPoolView#isRemoveAllowed()
     */
    @Override
    public boolean isRemoveAllowed() {
    	return true;
    }

}
