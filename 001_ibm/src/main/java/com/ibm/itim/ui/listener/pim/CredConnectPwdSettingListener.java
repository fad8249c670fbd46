/*
 * Handles the submit on the password-setting page for connecting a credential to an account. It
 * reads the reset option from the radio group, the reset-on-checkin checkbox and the justification
 * text from the event source's form. It then calls Credential.connect with the credential and
 * account held by the view. On success it builds a SuccessView and forwards to it; on an
 * ITIMUIException it only adds a message and sets no forward.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredConnectPasswordSettingView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.LinkedHashMap;

public class CredConnectPwdSettingListener extends ITIMListener {
    private static final long serialVersionUID = -5688544716299455019L;

    private CredConnectPasswordSettingView _view = null;
    
    public CredConnectPwdSettingListener(CredConnectPasswordSettingView view) {
        _view = view;
    }
    
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        
        // Get the form of the event source
        WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
        // Get radiobutton group of password setting options
        WRadioButtonGroup buttonGroup = 
	        (WRadioButtonGroup) form.getInputComponent(
	    		_view.getIdForPwdSettingButtonGroup());
        
        // Only index 1 turns the reset off; index 0, 2 or an unselected -1 all leave resetPwd
        // true.
        int selectedIndex = buttonGroup.getSelectedIndex();
        boolean resetPwd = true;
        if (selectedIndex == 1) {
        	resetPwd = false;   	
        }
        
        // Get properties of change password option on checkin
        boolean resetPwdOnCheckin = true;
	    WCheckBox resetPwdOnCheckinCB = 
		    (WCheckBox) form.getInputComponent(
				_view.getIdForChangePwdOnCheckinCheckBox());
	    // The checkbox may be missing from the form; reset on checkin then defaults to true.
	    if (resetPwdOnCheckinCB != null) {
		    resetPwdOnCheckin = resetPwdOnCheckinCB.isChecked();
	    }
	    
	    // Get the justification text
	    String justification = null;
	    WTextArea justificationTA = 
		    (WTextArea) (Object) form.getInputComponent(
		    		_view.getIdForJustification());
	    // The justification text area must exist on the form, because its text is read without a
	    // null check.
	    justification = justificationTA.getText();

	    try {
            submitConnect(resetPwd, resetPwdOnCheckin, justification);
            
            // Show the success view
            String url = setupSuccess();
            
            // Finally forward to the next location...
            super.setForward(ce, url);
        } catch (ITIMUIException e) {
            // No forward is set on failure, so the next page is whatever the superclass decides.
            super.addMessageInfoForException(e, locale);
        }
    }
    
    private void submitConnect(boolean resetPwd, boolean resetPwdOnCheckin, String justification) 
    		throws ITIMUIException {
        Credential cred = _view.getCredential();
        Account acct = _view.getAccount();
        
        // The credential and account come from the view, which received them when the password
        // page was built.
        cred.connect(acct, resetPwd, resetPwdOnCheckin, justification);
    }
    
    @SuppressWarnings({"unchecked"})
    private String setupSuccess() {
      SuccessView successView = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE", "MANAGE_CV");

      successView.setSuccessMessageKey("SUCCESS_CONNECT_CREDENTIAL");
      // The success message gets exactly one argument, and that argument is an empty string.
      String credName = "";
      String arg[] = new String[] {credName};
      successView.setSuccessMessageArgs(arg);

      // Add "other task" links...
      LinkedHashMap otherTaskMap = new LinkedHashMap();

      // A LinkedHashMap keeps insertion order, so the two task links are added to the view in this
      // order.
      otherTaskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST","VIEW_REQUEST_STATUS");
      otherTaskMap.put("SHARED_ACCESS_MODULE-MANAGE_CV","CREDENTIAL_CONTINUE");
      
      successView.addOtherTasks(otherTaskMap);

      // Set the view
      successView.set();        
      return successView.getUrl();
    }
    
    private void verbose(Object obj) {
    	System.out.println(obj.toString());
    }
};
