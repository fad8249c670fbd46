package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.itim.ui.view.role.RoleAssignmentValueView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.Vector;

public class PersonRoleWithAssignmentAttrLinkListener extends ITIMListener {
	private static final long serialVersionUID = 6231124452944316780L;
	private String _titlePrefix;

	public PersonRoleWithAssignmentAttrLinkListener(final String titlePrefix) {
		_titlePrefix = titlePrefix;
	}

	/**
	 * Opens the role assignment value view for the role of the selected
	 * link.
	 * 
	 * @param ce -
	 *            CommandEvent to handle
	 */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);

		/*
		 * Get the selected role from the row index stored in the link
		 * description
		 */
		WHyperlink link = (WHyperlink) ce.getSource();
		int index = Integer.parseInt(link.getDescription());

		PersonRoleAssignmentAttrView roleView = PersonRoleAssignmentAttrView
		    .get(sessionWrapper);
		final ItimExtendedTableModel assignmentValueTableModel = (ItimExtendedTableModel)
		    sessionWrapper.getAttribute(roleView.getTableModelIdForRoles());
		OrgRole orgRole = (OrgRole) assignmentValueTableModel.get(index);

		try {

			/*
			 * Push the current state
			 */
			sessionWrapper.pushState();

			final Collection<Person> persons = new Vector<Person>();
			Person selectedPerson = roleView.getSelectedPerson();
			if (selectedPerson == null) {
				selectedPerson = (Person) sessionWrapper
				    .getAttribute("current.person");
			}
			if (selectedPerson != null) {
				persons.add(selectedPerson);
			}

			// Create the role assignment value view given the current role
			// and title prefix
			final RoleAssignmentValueView valueView = new RoleAssignmentValueView(
			    sessionWrapper, locale, orgRole, persons, roleView
			        .getTitlePrefix(), roleView.getPersonFormViewURL(),
			    roleView.isReadOnly());

			valueView.clearPage();

			valueView.init(roleView.getRoleAssignmentDataByAssignedRole(orgRole
			    .getDistinguishedName()));

			valueView.set();

			String url = valueView.getUrl();
			// set the forward URL
			setForward(ce, url);
		} catch (final ITIMUIException e) {
			sessionWrapper.popState();
			forwardToErrorPage(ce, e);
		}
	}
}
