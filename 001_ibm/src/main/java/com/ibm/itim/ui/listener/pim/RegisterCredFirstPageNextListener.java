/*
 * Handles Next on the first page of the credential register flow. It reads the settings radio
 * group and the password option checkbox from the form that contains the clicked control. If the
 * checkbox is unchecked, it builds a Credential from the chosen setting and hands it, with this
 * same event, to a new CredAddListener. Otherwise it prepares a credential account search view
 * carrying the chosen setting and forwards to it. An ITIMUIException on either path returns to the
 * register view.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredRegisterView;
import com.ibm.itim.ui.view.pim.CredentialAccountSearchFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles the next button on the first page of the credential register wizard:
 * adds the credential directly, or opens the account search when the password
 * is managed automatically.
 */
public class RegisterCredFirstPageNextListener extends ITIMListener
{       
	/**
	 * Holds the checkbox state from the latest command. It is overwritten early in each
	 * commandPerformed, so its value only matters within one call.
	 */
	private boolean autoManagePassword = false;
    
	public RegisterCredFirstPageNextListener(SessionWrapper sessionWrapper)
    {
        super();
        // The caller's session wrapper is stored when the listener is built.
        this.setSessionWrapper(sessionWrapper);
    }

    @Override
    public void commandPerformed(CommandEvent ce) 
    {
        super.commandPerformed(ce);

        //get the credential register view from the session
        CredRegisterView atvView = (CredRegisterView)sessionWrapper.getAttribute("CredRegisterView.sessionid");

        // The request is kept for its locale, which the account search view uses.
        HttpServletRequest request = (HttpServletRequest)ce.getTriggerContext().getRequest();
        
        // Both inputs are looked up by ids that the register view supplies, inside the parent form
        // of the clicked control. The register view must therefore be in the session under that
        // key.
        WForm form = listenerHelper.findParentWForm((WComponent)ce.getSource());
        WRadioButtonGroup gSettingOption = (WRadioButtonGroup)form.getInputComponent(atvView.getGlobalSettingOptionId());
        WCheckBox pwdResetCheckbox = (WCheckBox)form.getInputComponent(atvView.getPasswordOptionId());
        autoManagePassword = pwdResetCheckbox.isChecked(); 
        
        try
        {   if (!this.autoManagePassword)
            {
                //reuse CredAddListener to add the credential
                Credential cred = getCredential(gSettingOption);
        
                // The CredAddListener handles this same command event, and receives "MANAGE_CV"
                // and the register view's URL.
                new CredAddListener("MANAGE_CV", atvView.getUrl(), cred).commandPerformed(ce);
            }
            else
            {
                String forwardUrl = setupAccountSearchView(request, gSettingOption); 
                super.setForward(ce, forwardUrl);
            }
        }
        catch(ITIMUIException e)
        {
            // Errors return to the register view without recording a message.
            super.setForward(ce, atvView.getUrl());
        }
        
    }
    
    private Credential getCredential(WRadioButtonGroup gSettingOption) throws ITIMUIException
    {
        Credential cred = this.modelFactory.createCredential(this.sessionWrapper.getSession());
        CredentialSetting credSettings = null;
        // The radio index maps as follows: 0 uses global settings with no setting object, and 1, 2
        // and 3 choose the EXCLUSIVE, NONEXCLUSIVE and NONSHARED access modes. Any other index,
        // such as -1 when nothing is chosen, leaves the credential as the factory made it.
        if( gSettingOption.getSelectedIndex()==0 ) {
            cred.setUseGlobalSettings(true);
        } else if( gSettingOption.getSelectedIndex()==1 ) {
            credSettings = new CredentialSetting(com.ibm.itim.dataservices.model.pim.Credential.AccessMode.EXCLUSIVE);
        } else if( gSettingOption.getSelectedIndex()==2 ) {
            credSettings = new CredentialSetting(com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONEXCLUSIVE);
        } else if( gSettingOption.getSelectedIndex()==3 ) {
            credSettings = new CredentialSetting(com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONSHARED);
        }
        // Only an explicit mode turns global settings off and attaches the setting.
        if( credSettings != null ) {
            cred.setUseGlobalSettings(false);
            cred.setCredentialSetting(credSettings);
        }
        return cred;
    }
    private String setupAccountSearchView(HttpServletRequest request, WRadioButtonGroup gSettingOption) throws ITIMUIException {
    	
        // The view is built with the request's locale, while the title and instruction texts use
        // the listener's locale field.
        CredentialAccountSearchFilterView view = new CredentialAccountSearchFilterView(this.sessionWrapper, request.getLocale(), null);
        
        //Portfolio    
        view.setTitle(NLSUtils.getArrowed(locale, 
                                          NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"), 
                                          NLSUtils.getPortfolio(locale, "MANAGE_CV"),
                                          NLSUtils.getTitle(locale, "SELECT_ACCOUNT")));

        view.setInstructionKey("CREDENTIAL_ACCOUNT_SEARCH");
        view.setInstructionArgs(
                new String[] {
                        NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")
                        }
        );
        // The view is cleared, finished and set before the setting mode is stored on it.
        view.clearPage();
        view.doFinalSetup();
        view.set();

        // Set the global settings option for the credential view
        if (gSettingOption.getSelectedIndex() >= 0)
        {
            // A negative index, meaning no choice, leaves the search view's mode untouched.
            // Otherwise the raw radio index, from 0 to 3, is passed on unchanged.
            view.setCredentialSettingMode(gSettingOption.getSelectedIndex());
        }
        
        return view.getUrl(); 
    }
}
