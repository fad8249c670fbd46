/*
 * Runs the chosen recertification policy for one person. The first selected policy is checked with
 * the same rule the policy search uses, then executed. Success shows a page with the submission
 * time and a link back to the policy list. Any ITIMUIException, including a wrapped failure of
 * execute, goes to the message box and the policy page comes again.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;

/** Runs the recertification policy chosen in the table for the person, if it applies to the person. */
public class RecertifyUserActionListener extends ITIMListener {

	private final RecertificationPolicyFilterView view;
	private final Person person;

	public RecertifyUserActionListener(RecertificationPolicyFilterView view, Person person) {
		this.view = view;
		this.person = person;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// The first selected object; with nothing selected iterator().next() throws before the
		// try.
		RecertificationPolicy policy = (RecertificationPolicy) view.getResultsView().getTableModel().getSelectedObjects()
				.iterator().next();
		try {
			if (!RecertifyUserUserRecertPolicyFindListener.appliesTo(policy, person)) {
				throw new ITIMUIException("RECERT_POLICY_NOT_APPLICABLE_TO_USER", new Object[] { policy.getName(),
						person.getName() });
			}
			try {
				policy.execute(person);
			} catch (ITIMUIException e) {
				// Rewrapped with the person's name as the message argument, keeping the cause.
				throw new ITIMUIException("ERROR_RECERTIFY_USER", new Object[] { person.getName() }, e);
			}
			SuccessView success = new SuccessView(sessionWrapper, locale, "MANAGE_USERS", "RECERTIFY_USER");
			success.setSuccessMessageKey("SUCCESS_REQUEST_SUBMITTED");
			// The submission time, formatted in the client's time zone.
			success.setSuccessMessageArgs(new String[] { JspUtils.getDateInClientTimeZone(new Date(),
					sessionWrapper.getSession(), locale) });
			success.addOtherTasksWithOutViewableCheck(new String[][] { { "RECERTIFY_USER",
					"RETURN_TO_THE_LIST_OF_RECERTIFICATION_POLICIES" } }, new RecertifyUserRelatedTaskListener());
			success.set();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
			setForward(ce, view.getUrl());
		}
	}
}
