/*
 * Reads the schedule date and justification from the submitted page and adds an Access at that
 * date for each chosen account, or one without an account when the view holds none. It then builds
 * a success page whose other-task links are handled by a PersonRelatedTasksListener for the same
 * person. An ITIMUIException only adds its message, and no forward is set.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Access;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonRelatedTasksListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.access.RequestAccessScheduleView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Date;

/**
 * Submit of the last request-access page: gives the access, at the chosen date, to each chosen
 * account of the person (a role: to the person) and shows the success page.
 */
public class RequestAccessScheduleListener extends ITIMListener {

	private static final String[][] OTHER_TASKS = new String[][] {
			{ "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" },
			{ "MANAGE_USERS-REQUEST_ACCESS", "REQUEST_ACCESS_ANOTHER" } };

	private final RequestAccessScheduleView view;

	public RequestAccessScheduleListener(RequestAccessScheduleView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			// If the source is not a WComponent, page stays null: getScheduleDate receives null
			// and no justification is read.
			AWPage page = ce.getSource() instanceof WComponent ? ((WComponent) ce.getSource()).getAWPage() : null;
			Date date = view.getScheduleFragmentView().getScheduleDate(page);
			WTextArea area = page == null ? null
					: (WTextArea) page.findComponentById(RequestAccessPasswordListener.TEXT_AREA_ID);
			String justification = area == null ? null : (String) area.getCurrentValue();
			// A null account list means the access goes to the person directly. An empty list adds
			// nothing, yet the success page is still shown.
			if (view.getAccounts() == null) {
				new Access(view.getAccessDefinition(), view.getPerson(), null).add(date, justification);
			} else {
				for (Account account : view.getAccounts()) {
					new Access(view.getAccessDefinition(), view.getPerson(), account).add(date, justification);
				}
			}
			SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE", "REQUEST_ACCESS");
			successView.setSuccessMessageKey("REQUEST_ACCESS");
			// Message arguments, in order: the date in the client's time zone, the access name,
			// its type name (empty when the definition has no type), and the person's name.
			successView.setSuccessMessageArgs(new String[] {
					JspUtils.getDateInClientTimeZone(view.getScheduleFragmentView().getScheduleDateString(date),
							sessionWrapper.getSession(), locale),
					view.getAccessDefinition().getName(),
					view.getAccessDefinition().getType() == null ? "" : view.getAccessDefinition().getType().getName(),
					view.getPerson().getName() });
			successView.addOtherTasks(OTHER_TASKS, new PersonRelatedTasksListener(view.getPerson()));
			successView.clearPage();
			successView.set();
			setForward(ce, successView.getUrl());
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
		}
	}
}
