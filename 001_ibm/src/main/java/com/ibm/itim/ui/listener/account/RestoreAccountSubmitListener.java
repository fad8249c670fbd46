/*
 * Handles the restore-account page's submit, scheduled submit and cancel commands. On "OK" or
 * "OK_SCHEDULE", commandPerformed reads a schedule date (current time if none) and a
 * justification, stores them in fields, then calls handleSubmit. handleSubmit calls
 * restoreAccounts, which picks the password step (user-entered, validated, generated or none) and
 * then asks the account manager to restore the view's accounts with those fields. Restored user
 * IDs and caught exceptions go into a set and a list. A non-empty set leads to a success view; an
 * empty one leads to the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.itim.ui.view.account.RestoreAccountView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class RestoreAccountSubmitListener extends ITIMListener {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 

	private static final Logger LOGGER = Logger.getLogger(RestoreAccountSubmitListener.class
	        .getPackage().getName());
	/**
	 * Supplies the accounts, the password-mode flags, the create-password view and the success
	 * view used throughout the submit.
	 */
	private RestoreAccountView _view;
	/**
	 * Accounts the user lacks authority for; when non-empty, handleSubmit adds an authorization
	 * error for them to the success view.
	 */
	private List _unauthorizedList;
	/**
	 * Set whenever a password is generated, by either generation path; handleSubmit shows it on
	 * the success view unless hidden-password restore is on.
	 */
	private String _generatedPassword;
	/**
	 * Filled by commandPerformed for each OK or OK_SCHEDULE command and read by the private
	 * restoreAccounts when it calls the account manager, so it must be set before handleSubmit
	 * runs.
	 */
	private Date scheduleDate;
    private String justification; 
    
    /**
     * Component ID that getJustification looks up on the submitted page to read the justification
     * text.
     */
    public static final String TEXT_AREA_ID = "justification_text_area";

	public RestoreAccountSubmitListener(RestoreAccountView view, List unauthorizedList) {
		_view = view;
		_unauthorizedList = unauthorizedList;
	}

	public void commandPerformed(CommandEvent ce) {
		
		//get selected date from the schedule view based on the command name 
		String dateString = "";
		
		super.commandPerformed(ce);

		String commandName = ce.getCommandName();
		LOGGER.finest("Command event: "+commandName);
	    
	    // The plain "OK" path takes the date from the ScheduleFragmentView stored in the session
	    // and the justification from the page's text area.
	    if (commandName.equals("OK")) {       

	        //get selected date from the schedule view 
	        ScheduleFragmentView scheduleView = (ScheduleFragmentView)sessionWrapper.getAttribute(
	                ScheduleFragmentView.ID);
	        AWPage page = ((WButton) ce.getSource()).getAWPage();
	        scheduleDate = scheduleView.getScheduleDate((WButton)ce.getSource());
            // No selected date means run now; the current time gives both the date string and the
            // account manager a concrete date.
            if (scheduleDate==null)
             scheduleDate = new Date();             
	        dateString = scheduleView.getScheduleDateString(scheduleDate);
            justification = getJustification(page);
	        handleSubmit(ce,dateString);
	        	    
	    } else if (commandName.equals("OK_SCHEDULE")) {    	    
	    	
	        //get selected date from the schedule view 
		    SchedulePageWithInputView scheduleView = (SchedulePageWithInputView)sessionWrapper.getAttribute(
		            SchedulePageWithInputView.ID);
	    	// The scheduled path reads both date and justification from the
	    	// SchedulePageWithInputView in the session instead of the page.
	    	scheduleDate = scheduleView.getSubmittedDate((WButton)ce.getSource());
	    	if(scheduleDate == null )
	    		 scheduleDate = new Date();
	    	dateString = scheduleView.getSubmittedDateString(scheduleDate);
	    	justification = scheduleView.getInput();
	    	handleSubmit(ce,dateString);
	    	
	    } else if (commandName.equals("cancel")) {
	    	// Cancel closes the task without restoring anything; any other command name does
	    	// nothing beyond the base handling.
	    	PSUtils.closeCurrentTask(ce);
	    }
	   
	   
	}
	 /**
     * This is a generic handle submit, which is called by listener methods to do the actual submit logic
     * 
     */
    public void handleSubmit(CommandEvent ce,String dateString)
    {
    	boolean accountsRestored = false;
		Set userIdSet = new HashSet();
		List exceptionList = new LinkedList();
	    
		// When restoreAccounts returns false, no forward is set here, so the page stays in place
		// with the password error it added to a message box.
		try {
			accountsRestored = restoreAccounts(userIdSet, exceptionList, ((WComponent) ce
			        .getSource()).getAWPage());
		} catch (ITIMUIException e) {
			// After forwarding to the error page, accountsRestored is still false, so no second
			// forward is set below.
			forwardToErrorPage(ce,e);
		} 
	
		//get date with client timezone
		dateString = JspUtils.getDateInClientTimeZone(dateString,sessionWrapper.getSession(),locale);
		
		if (accountsRestored) {
			// An empty ID set with accountsRestored true means the account manager call threw, so
			// the collected exceptions go to the error page.
			if (!userIdSet.isEmpty()) {
				String newPassword = _generatedPassword;
				// Hidden-password restore passes null so the success page does not show the
				// generated password.
				if (_view.isRestoreHidePasswordAccounts()) {
				    newPassword = null;
				}
				SuccessView successView = _view.getSuccessView(userIdSet,newPassword,dateString);
				successView.setMessageProducer(this);
				if (_unauthorizedList.size() > 0) {
					ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper,locale,modelFactory);
					helper.addAuthorizationErrorForAccounts(successView,
							_unauthorizedList,
							_view.isByService(),
							"RESTORE_ACCOUNT");
				}
				// Each collected exception becomes a page message through
				// addMessageInfoForException.
				if (!exceptionList.isEmpty()) {
					successView.setMessageProducer(this);
					Iterator it = exceptionList.iterator();
					while (it.hasNext()) {
						ITIMUIException e = (ITIMUIException) it.next();
						addMessageInfoForException(e,locale);
					}
				}
				successView.set();

				setForward(ce,successView.getUrl());

			} else {
				forwardToErrorPage(ce,exceptionList);
			}
		}

    }

	/**
	 * Three cases decide the password: mustSetPassword gets one from getAccountPassword and
	 * validates it; otherwise hidden-password restore with a required password generates one;
	 * otherwise none is used. For example, with mustSetPassword false and both flags true, a
	 * failed generation leaves password null, ok stays true, and the restore call without a
	 * password is used. It returns false only when the mustSetPassword path yields no password or
	 * validation fails.
	 */
	private boolean restoreAccounts(Set userIdSet, List exceptionList, AWPage page)
	            throws ITIMUIException {
		//ok is set to true when the password is valid and the accounts may be restored
		boolean ok = false;
		List accountList = _view.getAccountList();
		String password = null;

		if (_view.mustSetPassword()) {
			password = getAccountPassword(page);
			AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper
			        .getSession());

			// A null password means generation failed and its error is already on the page, so
			// validation and restore are skipped.
			ok = password != null;
			if (ok) {
			    try {
	                accountManager.validatePassword(_view.getPasswordAccountList(), password);
	                ok = true;			        
			    } catch (ITIMUIRecoverableException e) {
			        CreatePasswordView createPasswordView = _view.getCreatePasswordView();
	                // The validation error goes to the create-password page kept in the session
	                // under its page name, not to the page passed in.
	                AWPage passwordPage = (AWPage) sessionWrapper.getAttribute(createPasswordView.getPageName());
	                WMessageBox messageBox = (WMessageBox)passwordPage.findComponentById(
	                        createPasswordView.getErrorMessageBoxId());
			        // The cause's message is shown when there is one, otherwise the exception's
			        // own message.
			        if (e.getCause()!=null) {
			            messageBox.addMessage(exceptionHelper.getCauseMessageInfo(e));
			        } else {
			            messageBox.addMessage(exceptionHelper.getMessageInfo(e));
			        }
                    ok = false;
			    }
			}
		} else {
		    if (_view.isRestoreHidePasswordAccounts() && _view.isPasswordRequired()) {
	            password = generateAccountPassword(page);  
		    }
			ok = true;
		}

		if (ok) {
			restoreAccounts(userIdSet, exceptionList, accountList, password);
		}
		return ok;
	}

	/**
	 * Chooses the restore overload by whether a password is given. User IDs are added only after
	 * the call returns, so a failure leaves the set empty and records the exception instead.
	 */
	private void restoreAccounts(Set userIdSet, List exceptionList, List accountList,
	        String password) {
		try {
			AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper
			        .getSession());
	    	if (password == null) {
	    		accountManager.restoreAccounts(accountList,this.scheduleDate,this.justification);
	            } else {
	    		accountManager.restoreAccounts(accountList, password,this.scheduleDate,this.justification);
	            }
			Iterator it = _view.getAccountList().iterator();
			while (it.hasNext()) {
				Account account = (Account) it.next();
				userIdSet.add(account.getUserId());
			}
		} catch (ITIMUIException e) {
			exceptionList.add(e);
			LOGGER.fine("Could not restore accounts.");
		}
	}

	/**
	 * User entry applies only when password editing is enabled and hidden-password restore is off;
	 * otherwise a password is always generated.
	 */
	protected String getAccountPassword(AWPage page) {
		String password = null;
		if (_view.isPasswordEditEnabled() && !_view.isRestoreHidePasswordAccounts()) {
		    password = getAccountPasswordFromUser(page); 
		} else {
		    password = generateAccountPassword(page);
		}
		return password;
	}

	/**
	 * Gets the selected password or generated password from the enter password page.
	 * @param page - Select password page.
	 * @return the selected or generated password.  If password generation fails,
	 * this method returns null.
	 */
	protected String getAccountPasswordFromUser(AWPage page) {
		String password = null;
		CreatePasswordView createPasswordView = _view.getCreatePasswordView();
		// The enter-password option reads the "PASSWORD" field as typed; the other option
		// generates a password and keeps it in _generatedPassword for the success page.
		if (createPasswordView.isEnterPasswordOptionSelected()) {
			WTextEntry passwordEntry = (WTextEntry) page
			        .findComponentById("PASSWORD");
			password = passwordEntry.getText();
			LOGGER.finest("Using password entered.");
		} else {
			try {
				AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper
				        .getSession());
				password = accountManager.generatePasswordForRestore(_view.getPasswordAccountList());
				LOGGER.finest("Using password generated.");
				_generatedPassword = password;
			} catch (ITIMUIException e) {
				// The error goes to the create-password view's error box on the given page, and
				// null is returned so restoreAccounts stops.
				LOGGER.finest("Password generation failed; displaying error.");
				WMessageBox errorBox = (WMessageBox) page.findComponentById(createPasswordView
				        .getErrorMessageBoxId());
				errorBox.addMessage(PSUtils.createTMSErrorMessage(
				        "ERROR_GENERATING_PASSWORD", locale));
			}
		}
		return password;
	}

	/**
	 * Generate the password for hidden accounts.
	 * @param page - Select password page.
	 * @return the generated password or null if password generation failed.
	 */
	protected String generateAccountPassword(AWPage page) {
		String password = null;
		try {
			AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper
			        .getSession());
			password = accountManager.generatePasswordForRestore(_view.getPasswordAccountList());
			LOGGER.finest("Generated password.");
			_generatedPassword = password;
		} catch (ITIMUIException e) {
			LOGGER.finest("Password generation failed; displaying error.");
			WMessageBox errorBox = (WMessageBox) page
			        .findComponentById("messagebox.filter");
			errorBox.addMessage(PSUtils.createTMSErrorMessage(
			        "ERROR_GENERATING_PASSWORD", locale));
		}
		return password;
	}

   /**
    * Returns null when the page or the text area is missing; otherwise it returns the area's
    * current value as a String.
    */
   private String getJustification(AWPage page) {
        String justification = null; 
        
        if (page!=null) {
            WTextArea justification_text_area = (WTextArea) page
                    .findComponentById(TEXT_AREA_ID);
        
            //retrieve justification from the text area 
            if (justification_text_area!=null) {
                justification = (String)justification_text_area.getCurrentValue();
                }
        }
        return justification;
    }

}
