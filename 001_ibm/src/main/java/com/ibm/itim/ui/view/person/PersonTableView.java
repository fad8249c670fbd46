package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A table of given people (a manager's subordinates) to choose from; the name links to the
 * page's first command (Continue) unless the caller sets another listener.
 */
public class PersonTableView extends FilterResultsPageView {

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "NAME", "EMAIL", "STATUS" };

	private List personList = new ArrayList();

	public PersonTableView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTableModel(_resultsView.createTableModel(TABLE_COLUMN_KEYS));
		_resultsView.setSelectionMode("multiple");
		_resultsView.setSortColumnIndex(1);
	}

	/** The title "portfolio of the group -> portfolio of the task". */
	public void setTitleFromTaskKeys(String groupKey, String taskKey) {
		setTitle(NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, groupKey), NLSUtils.getPortfolio(_locale, taskKey)));
	}

	public void setPersonList(List people) {
		personList = people;
	}

	/** Fills the table with the people and links their names to the first page command. */
	public void doFinalSetup() {
		ItimExtendedTableModel model = _resultsView.getTableModel();
		model.clear();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object o : personList) {
			Person person = (Person) o;
			rows.add(new Object[] { Boolean.TRUE, person.getName(), person.getEmail(),
					NLSUtils.getText(_locale, person.isActive() ? "ACTIVE" : "INACTIVE") });
		}
		model.addRows(rows, personList);
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(
				getPageCommandInfos() == null ? null : getPageCommandInfos()[0].getCommandListener()) });
	}
}
