package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.customizer.widgets.WWizardSubStep;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class acts as event source for <code>CommandEvent</code> thrown from UI
 * and act as a <code>CommandListener</code> object to handle <code>CommandEvent</code>
 */


public class OrgRoleMembershipAddListener extends ITIMListener {

	private static Logger logger = Logger.getLogger(OrgRoleMembershipAddListener.class.getPackage().getName());
/**
 * <p>
 * copyright
 * </p>
 */
	private static final String COPYRIGHT="Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * the URL of the destination page
	 */
	private String URL;

	/**
	 * Substep ID for the step.
	 */
	public static final int ROLE_MEMBERSHIP_SCHEDULE_SUBSTEP = 0;
	/**
	 * schedule step id
	 */
	public static final int ROLE_MEMBERSHIP_STEP = 3;
	/**
	 * step id
	 */
	public static final int ROLE_MEMBERSHIP_SCHEDULE_STEP = 4;
	/**
	 * schedule substepid
	 */
	public static final String substepId = "wizard_step_role_members_scheduling";

	/**
	 * Constructs this object with next page URL.
	 *
	 * @param sourceURL The URL of the destination page
	 */
	public OrgRoleMembershipAddListener(final String sourceURL)
	{
		URL = sourceURL;
	}

	/**
	 * This method overrides commandPerformed in the ITIMListener to handle the
	 * <code>CommandEvent</code>
	 */
	@Override
	public void commandPerformed(final CommandEvent ce)
	{
//		set request locale and session wrapper object
		super.commandPerformed(ce);
		final String commandName = ce.getCommandName();
		try
		{
			// Commands other than ok and cancel are ignored after the base handling.
			if ("command.ok".equals(commandName))
				submit(ce);

			else if ("command.cancel".equals(commandName))
				cancel(ce);
		}
		catch (final ITIMUIException e)
		{
			// On failure the error is logged and shown as a message. No forward is set.
			logger.log(Level.SEVERE, e.getMessageKey(),e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Adds the selected users to the role member table and returns to the wizard.
	 *
	 * @param ce the CommandEvent for this invocation
	 * @throws ITIMUIException
	 */
	private void submit(final CommandEvent ce) throws ITIMUIException
	{
		final ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");
		Collection selectedUsers = null;
		if (resultsTableModel != null)
		{
			selectedUsers = resultsTableModel.getSelectedObjects();
		}

		final ItimExtendedTableModel roleMemberTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("modeltable.rolemembers");
		if (roleMemberTableModel != null)
		{
			// add selected users
		    if (selectedUsers != null) {
		    	final Iterator itr = selectedUsers.iterator();
		    	Person person = null;
		    	while (itr.hasNext())
				{
					person = (Person) itr.next();
					final boolean isSelectable = true;
					// Skipping people already in the table keeps a second pick of the same person
					// from adding a duplicate row, so repeated searches are safe.
					if (!roleMemberTableModel.contains(person))
					{
						// Row layout is selectable flag, person name, then business unit name. The
						// flag is always true here.
						final Object[] row = {Boolean.valueOf(isSelectable), person.getName(),
								person.getBusinessUnit().getName()};

						roleMemberTableModel.addRow(row, person);
					}
				}
		    }
			// pop up view state contains member table view
			sessionWrapper.popState();

			createMembershipScheduleSubStep(ce, roleMemberTableModel);


			// The detail-link list covers every row in the table, not just the people added by
			// this submit, so the links move across the whole membership.
			final Iterator personItr = roleMemberTableModel.getAllObjects().iterator();
			final List <Person> personList = new LinkedList < Person > ();
			while (personItr.hasNext())
			{
				personList.add((Person) personItr.next());
			}

			final HyperlinkTableCell cell = (HyperlinkTableCell) sessionWrapper.getAttribute("cell.wizard.role.person.details");
			if (cell != null)
			{
				((PersonDetailsLinkListener) cell.getListener()).setPersonList(personList);
			}

			// The forward is set only when the member table exists in the session. If it is
			// missing, no selection is applied and no forward happens.
			super.setForward(ce, URL);
		}
	}

	private void createMembershipScheduleSubStep(final CommandEvent ce, final ItimExtendedTableModel selectedMemberTable)
	{
		final AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
		final WWizard createRoleWizard = (WWizard) page.findComponentById("idcreaterolewizard");

		// add subtask if members not empty
		final WWizardStep memberStep = createRoleWizard.findStepById("wizard_step_role_membership");
		final WWizardStep roleMembershipSchedulestep = createRoleWizard.findStepById("wizard_step_role_members_scheduling");
		// The schedule substep is added only once, on the first submit that leaves the table
		// non-empty. Later submits reuse substep 0 instead of adding another. With an empty table
		// neither branch runs, and the wizard buttons keep their current state.
		if (selectedMemberTable.getRowCount() > 0 && !memberStep.hasSubSteps())
		{
			//we have new members added to the table and no schedule substeps
			//created yet
			//enable next button and disable finish button
			createRoleWizard.getInputComponent("nextStep").setEnabled(true);
			createRoleWizard.getInputComponent("finish").setEnabled(false);
			final WWizardSubStep substep = createSubStep(ce, roleMembershipSchedulestep);
			final WWizardStep step = createRoleWizard.findStepById("wizard_step_role_membership");
			step.addSubStep(substep);
		}
		else if(selectedMemberTable.getRowCount() > 0 && memberStep.hasSubSteps())
		{
			//we already have the schedule substep
			//we need to make it visible again
			WWizardStep substep = memberStep.getSubStepAt(0);
			// The tab text is set again, from the trigger locale, each time the existing substep
			// is shown.
			substep.setTabText(NLSUtils.getText(ce.getTriggerContext().getLocale(),"SCHEDULE"));
			createRoleWizard.getInputComponent("nextStep").setEnabled(true);
			createRoleWizard.getInputComponent("finish").setEnabled(false);
			substep.setVisible(true);
		}
	}

	/**
	 * private method to created the schedule substep
	 *
	 * @param ce
	 * @return the schedule substep
	 */
	private WWizardSubStep createSubStep(final CommandEvent ce, final WWizardStep stepToBeCopied)
	{
		final String layoutBoxSchedule = "layout_box_schedule";

		final String layoutBoxDate = "layout_box_date";
		final Locale locale  = ce.getTriggerContext().getLocale();
		final WWizardSubStep substep = new WWizardSubStep();
		final AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
		// This id is the same string the wizard uses for the scheduling step.
		substep.setID(substepId);
		substep.setTabText(NLSUtils.getText(ce.getTriggerContext().getLocale(),"SCHEDULE"));
		substep.setDescription(NLSUtils.getInstruction(locale, "SCHEDULE"));
		substep.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "CREATE_ROLE"), NLSUtils.getText(locale, "SCHEDULE")));

		// Both layout boxes are components already on the create-role page, found by id. The
		// substep takes those components rather than building new ones.
		final WBoxLayout boxLayoutSchedule = (WBoxLayout) page.findComponentById(layoutBoxSchedule);
		substep.add(boxLayoutSchedule);

		final WBoxLayout boxLayoutDate = (WBoxLayout) page.findComponentById(layoutBoxDate);

		substep.add(boxLayoutDate);

		return substep;


	}


	/**
	 * @param ce
	 */
	private void cancel(final CommandEvent ce)
	{
		// remove current view state
		sessionWrapper.popState();
		super.setForward(ce, URL);
	}

}
