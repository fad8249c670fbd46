/*
 * Handles the OK and cancel buttons of the password step in creating a person. OK takes a typed or
 * generated password, sets it on the person kept in the session and builds the success page. It
 * then creates the person in the create view's business unit, with the schedule fragment's date
 * and the justification text. Correctable failures show in the page's error message box; others go
 * to the error page. Cancel returns to the create form.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.itim.ui.view.person.CreatePersonView;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class CreatePersonPasswordSubmitListener extends ITIMListener {

	private static final long serialVersionUID = -155277647010686149L;

	private final static String copyright =
		"IBM Confidential - " +
		"OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";

	/** Logger */
	private static final Logger logger = Logger.getLogger(CreatePersonPasswordSubmitListener.class.getPackage().getName());

	/**
	 * Create-person view supplying the business unit, the role assignment view and the cancel
	 * listener; also handed to the success page's related-task listener.
	 */
	private CreatePersonView _view;
	
	/**
	 * justification text area component id.
	 */
	public static final String TEXT_AREA_ID="justification_text_area";


	public CreatePersonPasswordSubmitListener(CreatePersonView view) {
		_view = view;
	}

	//*****************************************************************
	// Command listener methods
	//*****************************************************************

	/**
	 * CommandEvent was received by listener
	 *
	 * @param ce The Command Event
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		// handle the click action
		WButton button = (WButton) ce.getSource();
		
		// The schedule fragment and justification are read for every button, including cancel.
		ScheduleFragmentView scheduleView =(ScheduleFragmentView)sessionWrapper.getAttribute(ScheduleFragmentView.ID);
		String justification = getJustification(button.getAWPage());

		String buttonId = button.getID();
		logger.finest("Command event, button: " + buttonId);
		
		if (buttonId.equals("OK"))
		{
			// A null password means generation failed and its error was already shown, so the page
			// stays as it is with no forward.
			String personPassword = getPersonPassword(button);
			
			if (personPassword != null)
			{
				Person person = (Person)sessionWrapper.getAttribute("person");
				try {
					// The schedule fragment's date is used both in the success message and as the
					// create date.
					Date date = scheduleView.getScheduleDate(button);
					person.setPassword(personPassword);
					// The success page is built before creating; if creation throws, its URL is
					// not forwarded to and the error appears on the current page instead.
					String retForward = setupSuccessPage(person, personPassword,date);
					createPerson(person,date,justification);
					setForward(ce,retForward);
				}
				catch (ITIMUIRecoverableException e)
				{
					displayError(e, button);
				}
				catch (ITIMUIException e) {forwardToErrorPage(ce, e);}
			}
		}
		else if (buttonId.equals("button.cancel"))
		{
			// Cancel creates nothing; the password page's session entry is dropped and the create
			// form is shown again.
			sessionWrapper.removeAttribute("pagename.person_password");
			setForward(ce,"/jsp/person/create_person.jsp");
		}
	}

	/**
	 * Method customized for creating the person and handle if Person has Roles with attributes
	 */
	private void createPerson(Person person, Date date, String justification) throws ITIMUIException{
		// With a role assignment view present, its role list is refreshed so the assignment values
		// passed to create match the chosen roles; otherwise only business unit, date and
		// justification are passed.
		PersonRoleAssignmentAttrView attrView = _view.getRolesWithAssignmentAttrView();
		if(attrView!=null){
			attrView.updateRoleList();
			Map<DistinguishedName, Set<RoleAssignmentValue>> values = attrView.getRoleAssignmentValues();
			person.create(_view.getBusinessUnit(),values, date,justification);
		}else{
			person.create(_view.getBusinessUnit(), date, justification);
		}
	}

	/**
	 * Return the password to assign to the person
	 * 
	 * @return the person password or null
	 */
	private String getPersonPassword(WButton submitButton) {
		String password = null;
		CreatePasswordView view = CreatePasswordView.get(sessionWrapper);
		
		// A typed password is read as entered from the form's "PASSWORD" entry; otherwise one is
		// generated, and on failure the error is shown and null returned.
		if (view.isEnterPasswordOptionSelected()) {
			WForm form = AWInputComponent.findParentWForm(submitButton);
			WTextEntry passwordEntry = (WTextEntry) form.findComponentById("PASSWORD");
			password = passwordEntry.getText();
			logger.finest("Using password entered.");
		} else {
			try {
				password = generateITIMPassword();
				logger.finest("Using password generated.");
			} catch (ITIMUIException e) {
				displayError(e, submitButton);
			}
		}
		return password;
	}

	/**
	 * Generate an ITIM random password
	 * 
	 * @return the generated password
	 * @throws ITIMUIException
	 */
	private String generateITIMPassword() throws ITIMUIException {
		ItimSystem system;
		system = modelFactory.getSystemInstance(sessionWrapper.getSession());
		
		Person person = (Person)sessionWrapper.getAttribute("person");
		// Generation takes the create view's business unit and the person being created from the
		// session.
		return system.generateITIMPassword(_view.getBusinessUnit(),
										   person);
	}

	/**
	 * Setup the success page and return its URL
	 */
	private String setupSuccessPage(Person person, String password, Date date) {
		String dateString = JspUtils.getDateInClientTimeZone(date,
				sessionWrapper.getSession(), locale);
		
		CreatePasswordView view = CreatePasswordView.get(sessionWrapper);

		SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE",
				"CREATE_PERSON");
		
		// A null name stays null rather than being escaped.
		String personName = person.getName() == null ? null : NLSUtils.escapeHtml(person.getName());
		// For a typed password the message omits it; a generated one becomes the third argument,
		// wrapped in a monospace span so the user can read it exactly.
		if (!view.isGeneratePasswordOptionSelected()) {
			successView.setSuccessMessageKey("CREATE_PERSON");
			successView.setSuccessMessageArgs(new String[] { personName,dateString });
		} else {
			// display the password in a monospaced font
			password = "<span style=\"font-family:Courier; font-size:16px\">" + password + "</span>";
			successView.setSuccessMessageKey("CREATE_PERSON_PASSWORD");
			successView.setSuccessMessageArgs(new String[] { personName,dateString, password });
		}

		// The create view's cancel now closes the task, and the success page's other-task links
		// reuse the same view.
		_view.setCancelListener(TaskCloseListener.getInstance());
		successView.addOtherTasks(CreatePersonSubmitListener.OTHER_TASKS, new PersonRelatedTasksListener(_view));
		successView.set();
		return successView.getUrl();
	}

	/**
	 * Display the error message
	 * 
	 * @param e the exception
	 * @param component the context component
	 */
	private void displayError(ITIMUIException e, WComponent component) {
		CreatePasswordView view = CreatePasswordView.get(sessionWrapper);

		AWPage page = component.getAWPage();

		// The box is found by the id the password view reports; the exception's own message is
		// always added, its cause message only when present.
		WMessageBox messageBox = (WMessageBox) page.findComponentById(view.getErrorMessageBoxId());
		
		messageBox.addMessage(exceptionHelper.getMessageInfo(e));
		MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);
		if (causeMessage != null) {
			messageBox.addMessage(causeMessage);
		}
	}
	
	/**
	 * 
	 * Returns the Justification value that was coming from the page. 
	 * @param page the page to get the justification.
	 * @return The justification. 
	 * 
	 */
	private String  getJustification(AWPage page)
	 {
		// Returns null when there is no page or no justification text area on it.
		String justification=null;
		if (page != null)
		{
			WTextArea justification_text_area = (WTextArea)page.findComponentById(CreatePersonPasswordSubmitListener.TEXT_AREA_ID);
			if (justification_text_area != null)
			{
				justification = (String)justification_text_area.getCurrentValue();
			}
		}
		return justification;	
	}

	
}
