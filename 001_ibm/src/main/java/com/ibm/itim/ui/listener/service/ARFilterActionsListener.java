package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.view.service.ARFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

/**
 * This class handles the Change, Create, and Delete actions for the Adoption
 * Rule and Global Adoption filter view pages. This class extends
 * FilterCommandListener.
 */
public class ARFilterActionsListener extends FilterCommandListener {

	/**
	 * Scope of the adoption rule data.
	 */
	private int scope = -1;

	/**
	 * Constructor with the scope as the parameter.
	 * 
	 * @param scope
	 *            of the Adoption Rule and Global Adoption Rule.
	 */
	public ARFilterActionsListener(int scope) {
		// Scope 0 selects the Global Adoption Rule pages; any other value selects the service
		// profile adoption rule pages.
		super();
		this.scope = scope;
	}

	/**
	 * Entry point for the listener
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			// Recoverable errors are caught first. They stay on the current page as a message,
			// while any other ITIMUIException forwards to the error page.
			safeCommandPerformed(ce);
		} catch (ITIMUIRecoverableException e) {
			// put UI error message on message box and re-render the page
			addMessageInfoForException(e, locale);
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}

	/**
	 * Handles the events for creating, changing, and deleting of an adoption
	 * rule.
	 * 
	 * @param ce
	 *            the command event.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
				.getTriggerContext());
		// Check if the event is hyperlink event.
		if (((AWInputComponent) ce.getSource()).isOfType(WHyperlink.WHYPERLINK_TYPE)) {
			changeByHyperlink(ce, wrapper);
		} else {

			// The component name selects the action. A name matching none of the branches below
			// sets no forward.
			String action = ((AWInputComponent) ce.getSource()).getName();
			if (action.equals("id.adopt.rule.create")) {
				create(ce, wrapper);
			} else if (action.equals("id.adopt.rule.change")) {
				// global adoption rule or service profile adoption rule
				if (scope == 0) {
					changeGlobal(ce, wrapper);
				} else {
					change(ce, wrapper);
				}
			} else if (action.equals("id.table.row.delete")) {
				// This only shows the confirmation page. The actual deletion runs when its DELETE
				// button, which is bound back to this listener, fires.
				confirmDelete(ce, wrapper);
			} else if ("DELETE".equalsIgnoreCase(action)) {
				/*
				 * delete the adoption rules, then go to success page
				 */
				delete(ce, wrapper);
			} else if ("CANCEL".equalsIgnoreCase(action)) {
				// Cancelling the confirmation clears its session state before returning to the
				// filter page for the current scope.
				wrapper.removeAttribute(ConfirmationView.ID);
				wrapper.removeAttribute("messageinfo.confirmation");
				wrapper.removeAttribute("page.confirmation");

				if (scope == 0) {
					setForward(ce, "/jsp/system/global_adopt_rule_filter.jsp");
				} else {
					setForward(ce, "/jsp/service/adopt_rule_filter.jsp");
				}
			}
		}
	}

	/**
	 * Create event which occurs when the "Create" button in the action bar is
	 * clicked. Upon creating, the adoption rule details view page is displayed.
	 * 
	 * @param ce
	 *            Command event.
	 * @param wrapper
	 *            Session wrapper.
	 */
	public void create(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
		AdoptionRule adoptRule = AbstractITIMManagerFactory.getFactory()
				.createAdoptionRule((HttpSession) ce.getTriggerContext().getSession());

		setupARDetailsView(adoptRule, wrapper, ce);
		setForward(ce, "/jsp/service/adopt_rule_details.jsp");
	}

	/**
	 * Change event, which occurs when a user selects an adoption rule to change
	 * by clicking on the radio button in the found list page. The data is then
	 * displayed in the adoption rule details view page.
	 * 
	 * @param ce
	 *            Command event.
	 * @param wrapper
	 *            Session wrapper.
	 */
	public void change(CommandEvent ce, SessionWrapper wrapper) {

		List adoptionRules = getSelectedResultsList(wrapper);
		// Only the first selected rule is opened; any further selected rows are ignored.
		AdoptionRule adoptRule = (AdoptionRule) adoptionRules.get(0);
		// Rules with unauthorized services still open, with a warning added to the page.
		if (adoptRule.containsUnauthorizedService()) {
			MessageInfo msgInfo = createUnAuthorizedServiceMessage();
			addMessageInfo(msgInfo);
		}

		setupARDetailsView(adoptRule, wrapper, ce);
		setForward(ce, "/jsp/service/adopt_rule_details.jsp");
	}

	/**
	 * Change event, which occurs when a user selects an adoption rule to change
	 * by clicking on the hyperlink in the found list page. The data is then
	 * displayed in the adoption rule details view page.
	 * 
	 * @param ce
	 *            Command event.
	 * @param wrapper
	 *            Session wrapper.
	 */
	public void changeByHyperlink(CommandEvent ce, SessionWrapper wrapper) {
		WHyperlink link = (WHyperlink) ce.getSource();
		// the hyperlink description holds the index of the rule in the found list
		int adoptionRuleIndex = Integer.parseInt(link.getDescription());

		ARFilterView filterView = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");
		// The index refers to the list stored by ARFilterFindListener.doAfterSearch. A description
		// that is not a number makes parseInt throw NumberFormatException.
		AdoptionRule adoptRule = (AdoptionRule) filterView.getFoundAdoptionRules().get(
				adoptionRuleIndex);

		if (adoptRule.containsUnauthorizedService()) {
			MessageInfo msgInfo = createUnAuthorizedServiceMessage();
			addMessageInfo(msgInfo);
		}

		setupARDetailsView(adoptRule, wrapper, ce);
		setForward(ce, "/jsp/service/adopt_rule_details.jsp");
	}

	/**
	 * Delete event, which occurs when a user selects an adoption rule to delete
	 * by clicking on the checkbox in the found list page. The data is then
	 * confirmed by the user in the confirmation view page (see
	 * confirmdelete()). The adoption rule is then deleted.
	 * 
	 * @param ce
	 *            CommandEvent
	 * @param wrapper
	 *            SessionWrapper
	 * 
	 */
	public void delete(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
		// get selected adoption rule(s) for deletion
		List adoptionRules = getSelectedResultsList(wrapper);

		// delete these adoption rule(s)
		Map failures = deleteAdoptionRules(adoptionRules);

		// The failure keys are the same objects taken from the selected list. For example, 3
		// selected with 1 failure leaves 2 successes.
		Set successes = new HashSet(adoptionRules);
		successes.removeAll(failures.keySet());

		// setup success view
		setupSuccess(successes, failures, wrapper, ce);
	}

	/**
	 * The rules to confirm are read from the results table model stored in the session, not from
	 * the command event.
	 */
	public void confirmDelete(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
		// get the list of selected adoption rules
		ItimExtendedTableModel itmo = (ItimExtendedTableModel) wrapper
				.getAttribute("tablemodel.results");
		List adoptionRuleNames = getAdoptionRuleNames(itmo.getSelectedObjects());
		// render confirmation page
		setupConfirmation(adoptionRuleNames, wrapper);
		setForward(ce, "/jsp/common/confirmation.jsp");
	}

	/**
	 * Global Adoption rule change event, which occurs when a user selects a
	 * Global Adoption rule to change by clicking on the hyperlink in the found
	 * list page. The data is then displayed in the adoption rule details view
	 * page.
	 * 
	 * @param ce
	 *            Command event.
	 * @param wrapper
	 *            Session wrapper.
	 */
	public void changeGlobal(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
		// Unlike change(), global rules get no unauthorized-service warning.
		List globalAdoptionRules = getSelectedResultsList(wrapper);
		AdoptionRule adoptRule = (AdoptionRule) globalAdoptionRules.get(0);

		setupARDetailsView(adoptRule, wrapper, ce);
		setForward(ce, "/jsp/service/adopt_rule_details.jsp");

	}

	/**
	 * Sets up the success view for any requests where deletion of any adoption
	 * rule(s) is performed.
	 * 
	 * @param success
	 *            Adoption rules that succeeded in deletion.
	 * @param failures
	 *            Adoption rules that failed to be deleted.
	 * @param wrapper
	 *            SessionWrapper
	 * @param ce
	 *            CommandEvent
	 * @throws ITIMUIException
	 *             Upon any error.
	 */
	private void setupSuccess(Set success, Map failures, SessionWrapper wrapper, CommandEvent ce)
			throws ITIMUIException {
		SuccessView successView = new SuccessView(wrapper, locale,
				"MANAGE_POLICIES", "MANAGE_ADOPTION_RULES");
		successView.setMessageProducer(this);
		{
			// If at least one rule was deleted, the success page is shown and any failures are
			// added as messages. If none was deleted, the user returns to the filter page.
			if (!success.isEmpty()) {
				List successesStrings = getAdoptionRuleNames(success);

				successView.setListAsMessageArg(successesStrings,
						"DELETE_ADOPTRULE_ITEMS",
						"DELETE_ADOPTRULE_NUMBER");
				if (!failures.isEmpty()) {
					successView.setMessageProducer(this);
					Object[] args = null;

					// only one deletion failed
					if (failures.size() == 1) {
						args = new Object[] { ((AdoptionRule) failures.keySet().toArray()[0])
								.getName() };
					} else {
						args = new Object[] { String.valueOf(failures.size()) };
					}
					ITIMUIException e = new ITIMUIException("ERROR_DELETE_ADOPTRULES", args);
					addMessageInfoForException(e, locale);

					// Add error messages for delete.
					Iterator errors = failures.values().iterator();

					// At most 10 individual failure messages are added; with 25 failures, 15 are
					// not listed. Which 10 appear depends on HashMap iteration order.
					for (int i = 0; i < 10 && errors.hasNext(); i++) {
						addMessageInfoForException((ITIMUIException) errors.next(), locale);
					}
				}

				// set the forward link
				ArrayList taskIds = new ArrayList();
				// The related task link points to the global or the service profile task, matching
				// the scope.
				if (scope == 0) {
					taskIds.add("CONFIGURE_SYSTEM-GLOBAL_ADOPTION_RULES");
					RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);
					successView.addOtherTask("CONFIGURE_SYSTEM-GLOBAL_ADOPTION_RULES",
							otherTasksListener);
				} else {
					taskIds.add("MANAGE_POLICIES-MANAGE_ADOPTION_RULES");
					RelatedTasksListener otherTasksListener = new RelatedTasksListener(taskIds);

					successView.addOtherTask("MANAGE_ADOPTION_RULES",
							otherTasksListener);
				}
				successView.set();
				setForward(ce, "/jsp/common/success.jsp");

			} else {
				// All deletions failed, return to filter page and set message
				// with the failure cause
				ITIMUIException sample = (ITIMUIException) failures.values().iterator().next();

				// take the cause out of this exception and set it on a general
				// error to be displayed on the filter page
				Throwable cause = sample.getCause();

				Object[] args = { ((AdoptionRule) failures.keySet().iterator().next()).getName() };

				ITIMUIException e = new ITIMUIException("ERROR_DELETE_ADOPTRULES",
						args, cause);

				addMessageInfoForException(e, locale);

				if (scope == 0) {
					setForward(ce, "/jsp/system/global_adopt_rule_filter.jsp");
				} else {
					setForward(ce, "/jsp/service/adopt_rule_filter.jsp");
				}
			}
		}
	}

	/**
	 * Set up the confirmation view with the confirmation message and the
	 * confirmation and cancellation buttons. These buttons are then mapped to
	 * their appropriate listeners.
	 * 
	 * @param adoptRuleNames
	 *            Names of adoption rules that will be deleted.
	 * @param wrapper
	 *            SessionWrapper.
	 */
	private void setupConfirmation(List adoptRuleNames, SessionWrapper wrapper) {
		// set up confirm view
		LinkedHashMap confirmationButtonsMap = new LinkedHashMap();
		// LinkedHashMap keeps the DELETE button before CANCEL. Both buttons route back to this
		// listener, which matches their names case-insensitively.
		confirmationButtonsMap.put("DELETE", this);
		confirmationButtonsMap.put("CANCEL", this);

		ConfirmationView confirmationView = new ConfirmationView(wrapper, locale,
				"MANAGE_POLICIES", "MANAGE_ADOPTION_RULES",
				confirmationButtonsMap);

		confirmationView.setListAsMessageArg(adoptRuleNames, "DELETE_ADOPTRULE_ITEMS",
				"DELETE_ADOPTRULE_NUMBER");
		confirmationView.set();
	}

	/**
	 * Given a list of adoption rules, get their names and return them in a
	 * String list.
	 */
	private List getAdoptionRuleNames(Collection adoptRules) {
		List names = new ArrayList();
		Iterator iter = adoptRules.iterator();
		while (iter.hasNext()) {
			AdoptionRule adoptRule = (AdoptionRule) iter.next();
			names.add(adoptRule.getName());
		}
		return names;
	}

	/**
	 * Deletes the given adoption rules one by one.
	 * 
	 * @param adoptRules
	 *            all the adoption rules to be deleted
	 * @return map of the failed adoption rules to their exceptions
	 */
	private Map deleteAdoptionRules(List adoptRules) {
		Map failures = new HashMap();

		// Each rule is deleted on its own, so one failure does not stop the remaining deletions.
		for (int i = 0; i < adoptRules.size(); i++) {
			AdoptionRule adoptRule = (AdoptionRule) adoptRules.get(i);
			try {
				adoptRule.delete();
			} catch (ITIMUIException e) {
				failures.put(adoptRule, e);
			}
		}
		return failures;
	}

	/**
	 * This method sets up the Adoption Rule Details View page.
	 */

	private void setupARDetailsView(AdoptionRule adoptRule, SessionWrapper wrapper, CommandEvent ce) {
		// The triggering component name tells a create request apart from the change paths.
		String action = ((AWInputComponent) ce.getSource()).getName();

		ARDetailsView view = new ARDetailsView(wrapper, locale, ce, scope);
		view.setAdoptionRule(adoptRule, true);
		// Scope 0 gets the global target type and help key; other scopes get the service profile
		// ones.
		if (scope == 0) {
			view.setTargetType(1);
			view.setHelpKey("adoptionRuleNotebookGlobal");
		} else {
			view.setTargetType(0);
			view.setHelpKey("adoptionRuleCreate");
		}

		// Only a newly created rule is flagged as having a changed service type.
		if (action.equals("id.adopt.rule.create")) {
			view.setServiceTypeChanged(true);
		}

		view.set();

	}

	private MessageInfo createUnAuthorizedServiceMessage() {
		MessageInfo message = new MessageInfo(locale, "WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES",
				UIMessageResources.class.getName(),
				getTmsId("WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES"), 2,
				0, null, false);
		return message;
	}

}
