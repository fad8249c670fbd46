package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Manager;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.RequestAccountManagerView;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * This listener handles the case where a selected manager is attempting to
 * request an account for one of their subordinates.
 */
public class RequestAccountManagerSelectPersonListener extends ITIMListener implements IResourceListener {

	private final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 " //$NON-NLS-1$
			+ "The source code for this program is not published or otherwise divested of its "// $NON-NLS-1$
			+ "trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private final static Logger LOGGER = Logger
			.getLogger(RequestAccountManagerSelectPersonListener.class
					.getPackage().getName());

	/**
	 * Holds the view for this wizard. handleEvent creates a new one; commandPerformed fetches it
	 * from the session when this instance has none yet.
	 */
	private RequestAccountManagerView _view;
	
	/*
	 * Keep track of the person that was last selected and used to create a
	 * state that can be returned back to.
	 */
	private Person _previouslySelectedPerson;

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// This instance may get commands before it has run handleEvent, so the view is looked up
		// in the session before any use below.
		if (_view == null) {
			_view = (RequestAccountManagerView) RequestAccountManagerView
					.get(sessionWrapper);
		}

		String commandName = ce.getCommandName();
		LOGGER.finest("Command event: " + commandName);

		if (commandName.equals("wizardStepChanged")) {
			try {
				List selectedPersonList = new FilterCommandListener()
						.getSelectedResultsList(sessionWrapper);
				// Only the first selected row is used; the selection is expected to hold at least
				// one person.
				Person selectedPerson = (Person) selectedPersonList.get(0);
				handlePersonSelection(selectedPerson);
				
				// set the wizard to point to the next step: select service
				WWizard wizard = (WWizard) ce.getSource();
				// The index is put back on the select-person step. The move to the service page
				// comes from the forward that follows, not from the wizard's step index.
				wizard.setCurrentStepIndex(_view.getSelectPersonStepIndex());
				setForward(ce, _view.getSelectServiceUrl());
			} catch (ITIMUIException e) {
				// forward to an ITIM generic 'wall of red'
				forwardToErrorPage(ce, e);
			}
		} else if (commandName.equals("wizardCanceled")) {
			// Cancel closes the whole task; no selection state is kept.
			PSUtils.closeCurrentTask(ce);
		}
	}

	/**
	 * Set up the model view using the supplied resources.
	 */
	@Override
	public void handleEvent(CommandEvent event, List resourceList) {
		try {
			// add this listener to the session so we can retrieve it
			// in the listener that handles service selection
			Manager manager = (Manager) modelFactory.getSystemInstance(
					sessionWrapper.getSession()).getCurrentPerson();
			List subordinateList = manager.getSubordinates();
			_view = new RequestAccountManagerView(sessionWrapper,
					locale);
			_view.setupPersonTableView(subordinateList);
			_view.set();
			sessionWrapper.setAttribute(_view.getSelectPersonListenerId(),
					this);

			// The first resource is treated as the initial selection. It goes through the same
			// authorization and state push as a later pick from the table.
			handlePersonSelection((Person) resourceList.get(0));
			
			setForward(event, _view.getSelectServiceUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(event, e);
		}
	}

	/**
	 * Handle the selection of a person.  This works around a lot of the issues
	 * with the WBrowser to make it work like a true forward and back.  Whenever
	 * a new person is selected, the state is pushed to overwrite all prior states.
	 * Whenever the same person is selected, the state is first popped and then
	 * pushed, so a different option of selecting the same person will be cleared. 
	 * Navigation across screens will require popping states to ensure the entire
	 * view is not relying on state variables and is undone. 
	 * 
	 * @param selectedPerson the person to act on
	 * @throws ITIMUIException if any problems occur
	 */
	private void handlePersonSelection(Person selectedPerson) 
			throws ITIMUIException {
		// authorize for the requested person
		List personList = new LinkedList();
		personList.add(selectedPerson);
		PersonManager personManager = modelFactory
				.getPersonManager(sessionWrapper.getSession());
		// A non-empty result means the one person failed the "search" check. Throwing here leaves
		// the session state and _previouslySelectedPerson unchanged.
		if (!personManager.authorize(personList, "search").isEmpty()) {
			throw new ITIMUIException(
					"ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR",
					new String[] { selectedPerson.getName() });
		}
		
		// Check to see if the person was previously selected so the state can be
		// kept and restored.  If this is a new person, clear out the old selection page.
		if (_previouslySelectedPerson != null
				&& selectedPerson.equals(_previouslySelectedPerson)) {
			// remove state, then re-expose it so the state is "replaced"
			sessionWrapper.popAndPushState();

			// if the service selection is now empty, disable the
			// navigation buttons (i.e. the user might have unselected something)
			if (_view.getServiceFilterView().getResultsView()
					.getTableModel().isSelectionEmpty()) {
				// The service page's wizard is found through its page stored in the session, so
				// its buttons can be disabled from this page.
				AWPage page = (AWPage) sessionWrapper
						.getAttribute(_view.getSelectServicePageName());
				WWizard wizard = (WWizard) page
						.findComponentById(_view.getSelectServiceWizardId());
				wizard.getInputComponent("nextStep").setEnabled(false);
				wizard.getInputComponent("finish").setEnabled(false);
			}
		} else {
			// If this is the first selection of a person, push the state.  Otherwise
			// roll back to the first state.
			if (_previouslySelectedPerson == null) {
				// Only the very first selection pushes a new state. Later ones pop and push, so
				// this step never stacks more than one state.
				sessionWrapper.pushState();
			} else {
				sessionWrapper.popAndPushState();
			}
			
			// set up view and clear next page
			_view.setPerson(selectedPerson);
			// A null filter resets the service list for the new person. The service page is then
			// cleared, so no earlier choice carries over.
			_view.setupServiceFilterView(null);
			_view.clearSelectServicePage();
		}
		// Recorded only after authorization passed and the state was updated.
		_previouslySelectedPerson = selectedPerson;
	}
}
