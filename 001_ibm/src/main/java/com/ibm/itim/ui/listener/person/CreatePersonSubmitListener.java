/*
 * Turns a submitted create-person form into a new person request. Form fields are copied onto a
 * fresh Person, and the flow then splits on whether the view prompts for a password: with a
 * password already typed the person is created at once, and without one the user is sent to a
 * password entry page. Otherwise a password may be generated, a schedule date chosen and the
 * person created. Whenever separation-of-duty violations are found, the person, date, business
 * unit and justification are saved in the session and a confirmation page is shown instead of
 * creating the person. Recoverable errors return to the form with messages; other errors go to the
 * error page.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.FeatureConfiguration;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SoDViolationConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.itim.ui.view.person.CreatePersonView;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;

public class CreatePersonSubmitListener extends ITIMListener
{
    @Override
	public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        // The view is reloaded from the session on every command, and every helper below reads
        // _view, so this must run before any of them.
        _view = CreatePersonView.get(sessionWrapper);
        String commandName = ce.getCommandName();
        logger.finest("Command name: " + commandName);
        String forwardUrl = null;

        Person person = modelFactory.createPerson(sessionWrapper.getSession(), _view.getPersonType());
        String password = null;
        AWPage page = (AWPage)sessionWrapper.getAttribute(_view.getPageName());

        // Returns non-null only when the form held an erPersonPassword field; that value decides
        // which branch of the prompt path runs.
        password = setPersonAttributes(person, page);

		// Null unless the command is the schedule or confirm command and the matching view is in
		// the session.
		String justification = getJustification(commandName);
		Date date = null;

        try
        {
			// In the prompt path the date is always the current time; the schedule page is not
			// consulted.
			if (_view.promptForPassword()) {
				date = new Date();
				if (password != null) {
	                Map<String, Collection<String>> mpSoDViolations = person.evaluateSoDViolations();
					// The success page is built before the violation check, so its URL can serve
					// as the next page after the user accepts the violations.
					String successPageUrl = setupSuccessPage(person, password, date);
					if (mpSoDViolations != null && mpSoDViolations.size() > 0) {
						// Nothing is created in this case; the data needed later is left in the
						// session under fixed keys.
						setViewDataInSession(person, date, justification);
						forwardUrl = setupSoDViolationConfirmationPage(person, mpSoDViolations, successPageUrl, false);
						setForward(ce, forwardUrl);
						return;
					}
					createPerson(person, date, justification);
					setForward(ce, successPageUrl);
				} else {
					// Here the password page URL becomes the next page after confirmation, and
					// passing true selects the operation for creating a person with a password.
					String passwordUrl = setupPasswordPage(person);
					Map<String, Collection<String>> mpSoDViolations = person.evaluateSoDViolations ();
					if (mpSoDViolations != null && mpSoDViolations.size() > 0) {
						setViewDataInSession(person, date, justification);
						forwardUrl = setupSoDViolationConfirmationPage (person, mpSoDViolations, passwordUrl, true);
						setForward(ce, forwardUrl);
						return;
					}
					setForward(ce, passwordUrl) ;
				}
				// Stops the prompt path from falling through into the generated-password path
				// below.
				return;
			}

			if (_view.isPersonPasswordRequired()) {
                ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
                // The generated password is set on the person whether or not it is later shown on
                // the success page.
                password = system.generateITIMPassword(_view.getBusinessUnit(), person);
                person.setPassword(password);
            }
            Map<String, Collection<String>> mpSoDViolations = person.evaluateSoDViolations();
            // Evaluated after the violation check; returns the current time unless this is the
            // schedule command.
            date = fetchScheduleDate(commandName);
            // Passing null when generated passwords are hidden makes the success page use the
            // message key without a password argument.
            String successPageUrl = setupSuccessPage(person, _view.showGeneratedPassword() ?
            		password : null, date);
            if (mpSoDViolations != null && mpSoDViolations.size() > 0) {
            	setViewDataInSession(person, date, justification);
            	forwardUrl = setupSoDViolationConfirmationPage (person, mpSoDViolations, successPageUrl, false);
            	setForward(ce, forwardUrl) ;
            	return;
            }
            createPerson(person, date, justification);
            setForward(ce, successPageUrl);

        }
        catch (ITIMUIRecoverableException e)
        {
            // add error messages to page and continue editing
            MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);
            CustomMessageInfo customMessage = PSUtils.createCustomMessageInfo(exceptionHelper.getMessageInfo(e), locale);
            PSUtils.addMessageToCustomForm(customMessage, page, 0);

            if(causeMessage != null){
            	customMessage = PSUtils.createCustomMessageInfo(causeMessage, locale);
            	PSUtils.addMessageToCustomForm(customMessage, page, 0);
            }

            // Returns to the same create form, with the page still in the session, so the user can
            // correct the input.
            forwardUrl = _view.getUrl();
            setForward(ce, forwardUrl);
        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage(ce, e);
        }

    }

    private void createPerson(Person person, Date date, String justification) throws ITIMUIException  {
        
        // When a role assignment attribute view exists, the role list is refreshed before the
        // values are read, so the assignments sent with the person match the current role
        // selection.
        PersonRoleAssignmentAttrView attrView = _view.getRolesWithAssignmentAttrView();
        if(attrView != null){
            //must always update the role list in this case.
            attrView.updateRoleList();
            Map<DistinguishedName, Set<RoleAssignmentValue>> values = attrView.getRoleAssignmentValues();
            person.create(_view.getBusinessUnit(), values, date, justification);
        } else {
        
            person.create(_view.getBusinessUnit(), date, justification);
        
        }
    }
	private String setupSoDViolationConfirmationPage(Person person, Map<String, Collection<String>> violations, String successPageUrl, boolean isPromptPassword) {
		// setup violation details view
    	SoDViolationConfirmationView view = new SoDViolationConfirmationView(_view.getSessionWrapper(), _view.getLocale());
    	// This is the current time, not the scheduled date, and it is shown in the violation
    	// message.
    	String date = NLSUtils.getLocalizedDateString(locale, new Date(), TimeZone.getDefault());
    	if (isPromptPassword) {
    		view.setOperation(SoDViolationConfirmationView.OPERATIONS.CREATE_PERSON_WITH_PASSWORD);
    	} else {
    		view.setOperation(SoDViolationConfirmationView.OPERATIONS.CREATE_PERSON);
    	}
    	view.setViolationDetailsMessage(NLSUtils.getText(locale,"CREATE_PERSON_SOD_POLICY_VIOLATION_DETAILS_MSG"));
    	view.setNextPageUrl(successPageUrl);
    	// Cancelling returns the user to the create-person form.
    	view.setCancelListener(new BackListener(_view.getUrl(), view.getPageName()));
    	view.setBackPageView(_view);
    	// The person is also stored in the view's session under "DATA", separately from the
    	// "PERSON" key written by setViewDataInSession.
    	view.getSessionWrapper().setAttribute("DATA", person);
    	view.populateViolationDetailsTable(violations);
    	MessageInfo messageInfo = PSUtils.createTMSMessage("CREATE_PERSON_SOD_POLICY_VIOLATION_MESSAGE", 
    			2, new String[]{date,person.getName()}, locale);
    	view.addMessageInfo(messageInfo);
        view.set();                  // set view
        String url = view.getUrl(); // get URL to forward to
        
        return url;
	}
	/**
	 * The password attribute is matched case-insensitively and goes to setPassword instead of
	 * setAttribute. If more than one field matched, the last one iterated would win. An empty
	 * field map leaves the person unchanged and returns null.
	 */
	private String setPersonAttributes(Person person, AWPage page) {
		String password = null;
		Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(page, false);
		Iterator it = customFieldsMap.values().iterator();
		while (it.hasNext()) {
			
			AttributeValue attrValue = (AttributeValue) it.next();
			
			if ("erPersonPassword".equalsIgnoreCase(attrValue.getName())) {
				password = attrValue.getValueString();
				person.setPassword(password);
			} else {
				person.setAttribute(attrValue.getName(), attrValue.getValues());
			}
		}
		return password;
	}
	
    /**
     * Setup the password entry page
     * 
     * @param person - the person object
     * @return the password entry url
     * @throws ITIMUIException
     */
    public String setupPasswordPage(Person person)
    throws ITIMUIException {
        
        FeatureConfiguration featureConfig = modelFactory.getFeatureConfiguration();
        CreatePasswordView view = new CreatePasswordView(sessionWrapper, locale);
        view.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"), NLSUtils.getPortfolio(locale, "CREATE_PERSON"),
                NLSUtils.getTitle(locale, "CREATE_NEW_PASSWORD")));
        view.setInstructionKey("ADD_PERSON_PASSWORD");
        // The submit listener gets the create-person view, so the password page can continue the
        // same creation flow.
        view.setSubmitListener(new CreatePersonPasswordSubmitListener(_view));
        view.getPasswordRulesView().setInstructionKey("ADD_PERSON_PASSWORD_RULES");
        
        // get the password policy for it service
        try{
            // If the policy lookup fails recoverably, a freshly created policy is used and the
            // error is shown as a page message instead of aborting.
            view.getPasswordRulesView().setPasswordPolicy(getITIMPasswordPolicy());
        } catch(ITIMUIRecoverableException e){
            
            view.getPasswordRulesView().setPasswordPolicy(modelFactory.createPasswordPolicy(sessionWrapper.getSession()));
            view.setMessageProducer(this);
            addMessageInfoForException(e, this.locale);
        }
        
        // set schedule visible based on whether scheduling is enabled
        view.setScheduleVisible(featureConfig.isSchedulingEnabled());
        
        // finish page
        view.clearPage();
        view.set();
        
        // store person in session
        sessionWrapper.setAttribute("person", person);
        
        return view.getUrl();
        
    }

    private PasswordPolicy getITIMPasswordPolicy() throws ITIMUIException
    {
        return modelFactory.getPolicySearch(sessionWrapper.getSession()).getPasswordPolicyForITIMService(_view.getBusinessUnit());
    }
    
    private String setupSuccessPage(Person person, String password, Date date){
        // The date is formatted in the client's time zone, taken from the session.
        String dateString = JspUtils.getDateInClientTimeZone(date, sessionWrapper.getSession(), locale);
        SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE", "CREATE_PERSON");
        // With a password the message takes three arguments (name, date, password); without one it
        // takes two (name, date). Name and password are HTML-escaped because they are placed into
        // markup, and the password is wrapped in a Courier span.
        successView.setSuccessMessageKey(password != null ? "CREATE_PERSON_PASSWORD" : "CREATE_PERSON");
        successView.setSuccessMessageArgs(password != null ? new String[]{NLSUtils.escapeHtml(person.getName()),
                dateString, "<span style=\"font-family:Courier; font-size:16px\">" + NLSUtils.escapeHtml(password) + "</span>"} :
                    new String[]{NLSUtils.escapeHtml(person.getName()),
                dateString}
        );
        // Sets the cancel listener on the create-person view itself, so cancelling from there
        // closes the task.
        _view.setCancelListener(TaskCloseListener.getInstance());
        successView.addOtherTasks(OTHER_TASKS, new PersonRelatedTasksListener(_view));
        successView.set();
        return successView.getUrl();
        
    }
    
    private Date fetchScheduleDate(String commandName){
        
        // if not scheduled, the date by default is now
        Date schedule = new Date();
        // Both the schedule view and its page are read from the session under their fixed keys.
        SchedulePageWithInputView view =  (SchedulePageWithInputView)sessionWrapper.getAttribute(SchedulePageWithInputView.ID);
        AWPage schedulePage = (AWPage)sessionWrapper.getAttribute("page_schedule_with_input");
        // if scheduled, fetch the submitted date
        if (view != null  && commandName.equals(_view.getScheduleCommand()))
            schedule = view.getSubmittedDate(schedulePage);
        
        return schedule;
        
    }
    
    private void setViewDataInSession(Person person, Date date, String justification) {
    	_view.getSessionWrapper().setAttribute("PERSON", person);
    	_view.getSessionWrapper().setAttribute("DATE", date);
    	_view.getSessionWrapper().setAttribute("BUSINESSUNIT",_view.getBusinessUnit());
    	_view.getSessionWrapper().setAttribute("JUSTIFICATION",justification);
    }

    /**
     * The schedule command reads input from the schedule page view, and the confirm command reads
     * it from the schedule confirmation view. Any other command, or a view missing from the
     * session, yields null.
     */
    private String getJustification(String commandName) {
    	String justification = null;
		if (commandName.equals(_view.getScheduleCommand())) {
    		SchedulePageWithInputView view =  (SchedulePageWithInputView)sessionWrapper.
    			getAttribute(SchedulePageWithInputView.ID);
    		if (view != null ) {
    			justification = view.getInput();
    		}
    	} else if (commandName.equals(_view.getConfirmCommand())) {
    		ScheduleConfirmationWithInputView view =  (ScheduleConfirmationWithInputView)sessionWrapper.
			getAttribute(ScheduleConfirmationWithInputView.ID);
    		if (view != null ) {
    			justification = view.getInput();
    		}
    	}
		return justification;
	}

    
    
    private CreatePersonView _view;

    static final long serialVersionUID = -2196869888381133263L;
    private static Logger logger = Logger.getLogger(CreatePersonSubmitListener.class.getName());
    
    /**
     * Each row holds two keys that are passed unchanged to addOtherTasks to build the follow-up
     * task links on the success page.
     */
    static final String[][] OTHER_TASKS = new String[][] {
        {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST","VIEW_REQUEST_STATUS"},
        {"CREATE_ANOTHER_SIMILAR_PERSON","CREATE_ANOTHER_SIMILAR_PERSON"},
        {"MANAGE_PEOPLE-CREATE_PERSON","CREATE_ANOTHER_PERSON"}
    };
    
}
