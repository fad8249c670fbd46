/*
 * Shows the accesses of one person in a multi-select table with selectable, access name and
 * description columns, under Delete and Close commands. The person is fixed at construction and
 * its name fills the instruction text. doFinalSetup rebuilds the rows from person.getAccesses each
 * time it runs. The delete listener is built with this view, and set registers the view in the
 * session under ID.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.Access;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.access.ManageAccessDeleteListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The accesses a person has, in a table to choose from; Delete removes the chosen ones. */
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
		// The table model is created from TABLE_COLUMN_KEYS, so each row array must keep the same
		// column order: selectable flag, name, description.
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		_resultsView.setSelectionMode("multiple");
		// Close uses the shared TaskCloseListener instance, while Delete gets its own listener
		// bound to this view.
		setPageCommandInfos(new CommandInfo[] {
				new CommandInfo("command.delete", "DELETE", new ManageAccessDeleteListener(this), 1),
				new CommandInfo("command.close", "CLOSE", TaskCloseListener.getInstance(), 0) });
	}

	public Person getPerson() {
		return person;
	}

	/** Reads the person's accesses (roles offered as access, groups offered as access on the person's accounts) into the table. */
	public void doFinalSetup() throws ITIMUIException {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		// Clearing first keeps a repeated doFinalSetup from adding the same accesses twice.
		model.clear();
		List<Object[]> rows = new ArrayList<Object[]>();
		List<Object> accesses = new ArrayList<Object>();
		for (Access access : person.getAccesses()) {
			// Name and description come from the access's definition.
			rows.add(new Object[] { Boolean.TRUE, access.getDefinition().getName(), access.getDefinition().getDescription() });
			// rows and accesses are filled in the same loop so entry i of each describes the same
			// access; addRows relies on this pairing by position.
			accesses.add(access);
		}
		model.addRows(rows, accesses);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
