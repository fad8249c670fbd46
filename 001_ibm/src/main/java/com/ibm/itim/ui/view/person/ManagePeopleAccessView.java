package com.ibm.itim.ui.view.person;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleSearch;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The accesses a person has (the roles of the person marked as access), in a table to choose from. */
public class ManagePeopleAccessView extends FilterResultsPageView {

	public static final String ID = "view.manage_people_access";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "ACCESS_NAME", "DESCRIPTION" };

	private final Person person;

	public ManagePeopleAccessView(SessionWrapper wrapper, Locale locale, Person person) throws ITIMUIException {
		super(wrapper, locale);
		this.person = person;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
				NLSUtils.getTitle(locale, "MANAGE_ACCESS")));
		setInstructionKey("MANAGE_ACCESS");
		setInstructionArgs(new String[] { person.getName() });
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		_resultsView.setSelectionMode("multiple");
		setCloseCommandInfo(TaskCloseListener.getInstance());
	}

	public Person getPerson() {
		return person;
	}

	/** Reads the person's accesses into the table. */
	public void doFinalSetup() throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		OrgRoleSearch search = AbstractITIMManagerFactory.getFactory().getOrgRoleSearch(_wrapper.getSession());
		AttributeValue roles = person.getRawAttributeValue("erroles");
		List<Object[]> rows = new ArrayList<Object[]>();
		List<Object> accesses = new ArrayList<Object>();
		for (Object dn : roles == null ? new ArrayList<Object>() : roles.getValues()) {
			OrgRole role = search.getRoleById(dn.toString());
			if (role.isAccess()) {
				rows.add(new Object[] { Boolean.TRUE, role.getAccessName() != null ? role.getAccessName() : role.getName(),
						role.getDescription() });
				accesses.add(role);
			}
		}
		model.addRows(rows, accesses);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
