package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.SystemPropsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;

/**
 * SystemPropertiesListener is the action listener for the submit button on the set system properties page.
 * It gets the modified values set by the user and passes them to the data access layer to store them.
 */
public class SystemPropertiesListener extends ITIMListener {

	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005, 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /** Stores UI objects. */
    protected SessionWrapper wrapper;

    public SystemPropertiesListener(SessionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        if (wrapper.isDestroyed()) { // the page of a task closed or launched again (the browser's Back): nothing changes
            warnOfNoChange(com.ibm.psw.wcl.core.form.AWInputComponent.findAWPage((com.ibm.psw.wcl.core.WComponent) ce.getSource()), null);
            return;
        }
        
        // The view must already be in the session under this key. The page is stored under the
        // view's page name, so both lookups depend on that view having been set up first.
        SystemPropsView view = 
        	(SystemPropsView) wrapper.getAttribute("view_sysprops_session_id");
        AWPage page = (AWPage) wrapper.getAttribute(view.getPageName());
        SystemProperties props = view.getSystemProperties();
        ArrayList<String> changes = new ArrayList<String>();
        
        // Each step compares one form control with the value in props, calls the setter only when
        // they differ, and adds one message. The call order is the order of the lines in the
        // success list.
        processPassEdit(page, view, props, changes);
        processPassSync(page, view, props, changes);
        processShowGenPass(page, view, props, changes);
        processPasswordOnUser(page, view, props, changes);
        processRetrievalExp(page, view, props, changes);
        processAccountExp(page, view, props, changes);
        processLoginAttempts(page, view, props, changes);
        processAutoGroupMembership(page, view, props, changes);
        processDefaultPolicyOption(page, view, props, changes);
        
        // if there is anything in the changes list, then something has changed
        if (!changes.isEmpty()) {
        	try {
        		props.update();
        		forwardToSuccess(changes);
        		// forwardToSuccess has already put the success view in place before the forward to
        		// the success page.
        		super.setForward(ce, "/jsp/common/success.jsp");
        	} catch (ITIMUIException e) {
        		// Only ITIMUIException is caught here. Any other exception from the steps above,
        		// such as NumberFormatException, passes through unhandled.
        		forwardToErrorPage(ce, e);
        	}
        } else
        	// warn user that no changes were found
        	warnOfNoChange(page, view);
    }
    
    /**
     * Checks whether the period entered for password retrieval is different
     * then the current one and if it is stores it. If so, records the
     * change in the changes ArrayList. It is assumed that the page is not
     * null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processRetrievalExp
    	(AWPage page, SystemPropsView view, SystemProperties props, 
    			ArrayList changes) {
    	
    	WTextEntry textEntry = 
    		(WTextEntry) page.findComponentById(view.getPassRetrievalExpId());
    	String current = textEntry.getText();
    	String previous = String.valueOf(props.getPasswordRetrievalExpirationPeriod());
    
    	// The values are compared as text, not numbers. If the stored period is 7 and the user
    	// enters "07", this counts as a change: 7 is stored again and the message shows "07". The
    	// text must parse as an int. Empty or padded text like " 7" makes parseInt throw.
    	if (!current.equals(previous)) {
    		props.setPasswordRetrievalExpirationPeriod(Integer.parseInt(current));
    		changes.add(JspUtils.getText(locale, "PASS_RETRIEVAL_EXP_SET", current));
    	}
    }
    
    /**
     * Checks whether the number of login attempts entered by the user is 
     * different then the current one and if it is replaces it with the new one.
     * If so, records the change in the changes ArrayList. It is assumed that the 
     * page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processLoginAttempts
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	WTextEntry textEntry = 
    		(WTextEntry) page.findComponentById(view.getMaxLoginAttemptsId());
    	String current = textEntry.getText();
    	String previous = String.valueOf(props.getMaxInvalidLogons());
    	
    	// Same text comparison as the retrieval period. The field must hold a plain int, or
    	// parseInt throws.
    	if (!current.equals(previous)) {
    		props.setMaxInvalidLogons(Integer.parseInt(current));
    		changes.add(JspUtils.getText(locale, "MAX_LOGIN_ATTEMPTS_SET", current));
    	}
    }
    
    /**
     * Checks whether the period of identity account expiration has changed, and if it
     * has stores the new value while recording the change in the changes ArrayList.
     * </BR></BR> 
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processAccountExp
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	// The identity account expiration field is read and stored through the PwdExpirationPeriod
    	// property.
    	WTextEntry textEntry = 
    		(WTextEntry) page.findComponentById(view.getIdentityAcctExpId());
    	String current = textEntry.getText();
    	String previous = String.valueOf(props.getPwdExpirationPeriod());
   
    	// Same text comparison and int-parsing rule as the other period fields.
    	if (!current.equals(previous)) {
    		props.setPwdExpirationPeriod(Integer.parseInt(current));
    		changes.add(JspUtils.getText(locale, "IDENTITY_ACCT_EXP_SET", current));
    	}
    }
    
    /**
     * Checks whether password editing has been enabled or disabled
     * and if it has, records this change in the changes ArrayList.
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processPassEdit
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	WCheckBox checkBox = 
    		(WCheckBox) page.findComponentById(view.getEnablePasswordEditingId());
        boolean current = checkBox.isChecked();
        boolean previous = props.isPwdEditAllowed();
        
        if( previous != current){
        	props.setPwdEditAllowed(current);
            if(current)
            	changes.add(JspUtils.getText(locale, "PASS_EDIT_ENABLED"));
            else
            	changes.add(JspUtils.getText(locale, "PASS_EDIT_DISABLED"));
        }
    }
    
    /**
     * Checks whether the show generated password on screen option has been
     * enabled or not, and if it has records this change in the changes ArrayList.
     * </BR></BR> 
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processShowGenPass
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	WCheckBox checkBox = 
    		(WCheckBox) page.findComponentById(view.getShowGenPasswordId());
    	boolean current = checkBox.isChecked();
    	// This checkbox works the other way round from the stored flag: checked means
    	// isShowGenPwd() is false. The stored flag is negated so both values mean the same thing
    	// before they are compared.
    	boolean previous = !props.isShowGenPwd();
    	
    	if(previous != current){
    		// The checkbox state is negated back when stored. For example, if isShowGenPwd() is
    		// true and the box is checked, previous is false and current is true, so false is
    		// stored and SHOW_GEN_PASS_DISABLED is recorded.
    		props.setShowGenPwd(!current);
    		if(!current)
    			changes.add(JspUtils.getText(locale, "SHOW_GEN_PASS_ENABLED"));
    		else
    			changes.add(JspUtils.getText(locale, "SHOW_GEN_PASS_DISABLED"));
    	}
    }
    
    /**
     * Checks whether password synchronization has been enabled or disabled
     * and if it has, records this change in the changes ArrayList.
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes
     */
    private void processPassSync
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	WCheckBox checkBox =  
    		(WCheckBox) page.findComponentById(view.getPassSynchId());
    	boolean current = checkBox.isChecked();
    	boolean previous = props.isPwdSyncAllowed();
    	
    	if (previous != current) {
    		props.setPwdSyncAllowed(current);
    		if (current)
    			changes.add(JspUtils.getText(locale, "PASS_SYNC_ENABLED"));
    		else
    			changes.add(JspUtils.getText(locale, "PASS_SYNC_DISABLED"));
    	}
    }
    
    /**
     * Checks whether password has been set on user account creation option 
     * has been enabled or not, and if it has records this change in the changes 
     * ArrayList.
     * </BR></BR> 
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes  
     */
    private void processPasswordOnUser
    	(AWPage page, SystemPropsView view, SystemProperties props,
    			ArrayList changes) {
    	
    	WCheckBox checkBox =  
    		(WCheckBox) page.findComponentById(view.getPasswordOnUserId());
    	boolean current = checkBox.isChecked();
    	boolean previous = props.isPwdOnUser();
    	
    	if (previous != current) {
    		props.setPwdOnUser(current);
    		if (current)
    			changes.add(JspUtils.getText(locale, "SET_PASSWORD_ON_USER_ENABLED"));
    		else
    			changes.add(JspUtils.getText(locale, "SET_PASSWORD_ON_USER_DISABLED"));
    	}
    }

    /**
     * Checks whether allow auto group membership has been set, and if it has records this change in the changes 
     * ArrayList.
     * </BR></BR> 
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes  
     */
    private void processAutoGroupMembership(AWPage page, SystemPropsView view, SystemProperties props, ArrayList changes)
    {
        WCheckBox checkBox = (WCheckBox)page.findComponentById(view.getAutoGroupMembershipId());
        boolean current = checkBox.isChecked();
        boolean previous = props.isAutoGroupMembership();
        if(previous != current)
        {
            props.setAutoGroupMembership(current);
            if(current)
                changes.add(JspUtils.getText(locale, "AUTO_GROUP_MEMBERSHIP_ENABLED"));
            else
                changes.add(JspUtils.getText(locale, "AUTO_GROUP_MEMBERSHIP_DISABLED"));
        }
    }

    /**
     * Checks to see if selection of default provisioning policy has changed. 
     * If it has records this change in the changes 
     * ArrayList.
     * </BR></BR> 
     * This code depends on the order of the radio buttons on the Default Policy Option section of the 
     * Configure System Security -> Set System Properties page. If these radio buttons are reordered, this
     * method's behavior will be unpredictable.
     * </BR></BR> 
     * It is assumed that the page is not null.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     * @param props the set system properties API class
     * @param changes the ArrayList containing the system property changes  
     */
    private void processDefaultPolicyOption(AWPage page, SystemPropsView view, SystemProperties props, ArrayList changes) {
        // This group is found by a fixed id, not through the view like the other controls.
        WRadioButtonGroup buttonGroup = (WRadioButtonGroup)page.findComponentById("radiobuttons.config_policy_options");
        // The selected position is stored as the setting itself, so 0 to 3 must stay in the same
        // order as the buttons on the page.
        int setting = buttonGroup.getSelectedIndex();
        int previousSetting = props.getDefaultProvisioningPolicySetting();
        if (setting != previousSetting) {
            props.setDefaultProvisioningPolicySetting(setting);
            // An index outside 0 to 3 is still passed to the setter but adds nothing to changes.
            // On its own, such a change does not lead to update().
            switch (setting) {
                case 0:
                    changes.add(JspUtils.getText(locale, "SET_DEFAULT_POLICY_MANUAL"));
                    break;
                case 1:
                    changes.add(JspUtils.getText(locale, "SET_DEFAULT_POLICY_CREATE_ACCOUNTS"));
                    break;
                case 2:
                    changes.add(JspUtils.getText(locale, "SET_DEFAULT_POLICY_CREATE_ACCOUNTS_ENABLE_POLICY"));
                    break;
                case 3:
                    changes.add(JspUtils.getText(locale, "SET_DEFAULT_POLICY_NOT_CREATE"));
                    break;
            }
        }
    }
    
    /**
     * Sets up the success view with the title and a message listing
     * the system property changes.
     * 
     * @param changes the ArrayList containing the system property changes
     */
    public void forwardToSuccess(ArrayList changes) {
        String configureSystem = JspUtils.getPortfolio(locale,"SET_SYSTEM_SECURITY");
        String setSystemProps = JspUtils.getPortfolio(locale,"SET_SYSTEM_PROPERTIES");
        String success = JspUtils.getTitle(locale,"SUCCESS");
        // The title joins the two portfolio labels and the success title into one arrowed path.
        String title = JspUtils.getArrowed(locale, configureSystem, setSystemProps, success);
        
        String message = JspUtils.getSuccess(locale,"SYSTEM_PROPS");
        // The message now carries HTML markup, and that full text is what setSuccessMessageKey
        // receives below.
        message = addMessageDetails(message, changes);
        
        SuccessView successView = new SuccessView(wrapper, locale, null, null);
        successView.setTitle(title);
    	successView.setSuccessMessageKey(message);
        successView.set();
    }
    
    /**
     * Use this method when the user tried to submit values but there was no 
     * change. Adds a warning message to the message box of the view page.
     * 
     * @param page the current web page
     * @param view the set system properties view object
     */
    public void warnOfNoChange(AWPage page,SystemPropsView view) {
    	WMessageBox mbox = (WMessageBox) page.findComponentById(SystemPropsView.ID_SYSPROPS_MBOX);
    	CustomMessageInfo minfo = 
    		new CustomMessageInfo(locale,
    				"SYSTEM_PROPS_NO_CHANGE", 
    				UIMessageResources.class.getName(), 
    				super.getTmsId("SYSTEM_PROPS_NO_CHANGE"),
    				2,
    				0, null, false);
    	// The message is given the id of this message box before it is added.
    	minfo.setId(mbox.getID());
    	mbox.addMessage(minfo);
    }
    
    /**
     * Appends the list of changes to the message as an HTML list.
     */
    public String addMessageDetails(String message, ArrayList details) {
        // For example, message "Done" with two changes gives "<BR>Done " + description +
        // "<UL><LI>a</LI><LI>b</LI></UL>". With no changes the list is "<UL></UL>". Entries are
        // appended as they are, without escaping.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<BR>" + message + " ");
        String description = JspUtils.getText(locale,"SYSTEM_PROP_CHANGES");
        buffer.append(description);
        buffer.append("<UL>");
        for (int i = 0; i < details.size(); i++) {
            buffer.append("<LI>");
            buffer.append(details.get(i));
            buffer.append("</LI>");
        }
        buffer.append("</UL>");
        return buffer.toString();
    }
}
