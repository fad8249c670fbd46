/*
 * Turns a person's recertify request into a recertification policy search page for that person and
 * forwards the browser to it. handleEvent takes the person from the resource list and passes it to
 * createRecetPolicyFilterView. That method sets up the view's title, help, instructions, single
 * search criterion and policy find listener. It also gives the results a single-selection table
 * with an EXECUTE command that runs the chosen policy for the person. handleEvent then clears,
 * finalizes and sets the view before forwarding to its URL, and any ITIMUIException sends the user
 * to the error page instead.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *  A listener for the "Select Recertification Policy for $(PERSON_NAME)
 * popup when user selects the "Recertify User" action for the person. <br>
 */
public class RecertifyUserSelectPolicyListener extends ITIMListener
    implements IResourceListener {

	private static final long serialVersionUID = 3876424728115371049L;

	/**
	 * @see com.ibm.itim.ui.listener.ITIMListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent,
	 *      java.util.List)
	 */
	public void handleEvent(CommandEvent event, List resourceList) {
		// we expect to get only first value (the person)
		Person person = (Person) resourceList.get(0);

		try {
			Locale locale = event.getTriggerContext().getLocale();
			RecertificationPolicyFilterView view = createRecetPolicyFilterView(
			    person, locale);

			// Clear the view page and do the final setup
			view.clearPage();
			// Clearing comes before final setup, and set() comes before the URL is read, the same
			// order the role assignment link listener in this package uses.
			view.doFinalSetup();

			view.set();
			setForward(event, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(event, e);
		}
	}

	RecertificationPolicyFilterView createRecetPolicyFilterView(Person person,
	    Locale locale) throws ITIMUIException {
		RecertificationPolicyFilterView view = new RecertificationPolicyFilterView(
		    sessionWrapper, locale, createTableColumnKeys());
		view.setHelpKey("recertifyUser");
		view.setTitle("MANAGE_USERS", "RECERTIFY_USER",
		    "SELECT_RECERTIFICATION_POLICY");
		view.setInstructionKey("RECERTIFY_PERSON_SEARCH_RECERT_POLICY");

		String personName = person.getName();
		// The first instruction argument is the person's name and the second is the localized
		// search behaviour text.
		view.setInstructionArgs(new String[] { personName,
		    NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

		// Set criteria in find view
		view.setCriteriaListModel(createCriteriaListModel());

		// Set Find view listener
		view.setFindListener(new RecertifyUserUserRecertPolicyFindListener(view,
		    person));

		FilterResultsView resultsView = view.getResultsView();
		resultsView.setInstructionKey("RECERTIFY_PERSON_SELECT_AND_RUN");
		resultsView.setInstructionArgs(new String[] { personName });

		// One listener instance is both the EXECUTE command's handler and, under the same
		// component id, an additional message producer, so the view gets messages from the object
		// that runs the policy.
		RecertifyUserActionListener listener = new RecertifyUserActionListener(
		    view, person);
		CommandInfo[] commandInfos = { new CommandInfo(
		    "listener.run.policies[recertification.polices.filter.view]",
		    "EXECUTE", listener, 1) };
		resultsView.setCommandInfos(commandInfos);

		// Single selection lets the user choose only one policy per run.
		resultsView.setSelectionMode("single");

		// make columns in a reasonable size
		resultsView.addColumnPreferredWidth(new Integer(0), new Integer(90));
		resultsView.addColumnPreferredWidth(new Integer(2), new Integer(125));
		resultsView.addColumnPreferredWidth(new Integer(3), new Integer(125));
		resultsView.addColumnPreferredWidth(new Integer(4), new Integer(145));
		resultsView.addColumnPreferredWidth(new Integer(5), new Integer(145));

		// Register the listener as an additional message producer
		Map additionalMessageProducer = new HashMap();
		additionalMessageProducer
		    .put(
		        "listener.run.policies[recertification.polices.filter.view]",
		        listener);
		view.setAdditionalMessageProducers(additionalMessageProducer);

		return view;
	}

	private DefaultExtendedListModel createCriteriaListModel() {
	    // The criteria list has one entry, the localized name and description label, and selecting
	    // index 0 gives a criterion before the user picks one.
	    DefaultExtendedListModel listModel = new DefaultExtendedListModel( 
					new String[] { NLSUtils.getText(locale, 
							"RECERTIFICATION_NAME_AND_DESCRIPTION") } );
		// set the first element as default
		listModel.setSelectionInterval(0, 0, null);

		return listModel;
	}

	private String[] createTableColumnKeys() {
		// The first key heads the selection column and the rest head the policy columns in this
		// order.
		String[] tableColumnKeys = { "SELECTABLE", 
				"RECERTIFICATION_POLICY_NAME",
				"DESCRIPTION",
				"BUSINESS_UNIT_COLUMN_HDR",
				"TARGETS",
		};

		return tableColumnKeys;
	}
}
