package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.security.ManageViewsFindListener;
import com.ibm.itim.ui.listener.security.ManageViewsListener;
import com.ibm.itim.ui.listener.security.ManageViewsManageCustomTasksListener;
import com.ibm.itim.ui.listener.security.ManageViewsTableSelectListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;
import java.util.Map;

/**
 * Filter page listing views, with create, change, delete and manage custom tasks commands on the
 * results table.
 */
public class ManageViewsView extends AbstractFilterPageView {
	/**
	 * URL of the page
	 */
	public static final String URL = "/jsp/security/ManageViews.jsp";

	protected ITIMListener manageViews;
	/**
	 * Field initializers run after super(), so this aliases the map the superclass set up; puts
	 * through it land in _sessionObjectsMap.
	 */
	protected Map sessionObjects = _sessionObjectsMap;

	/**
	 * Id of the change hyperlink cell.
	 */
	public static final String ID_MANAGE_VIEWS_CHANGE = "id_manage_views_change";

	/**
	 * Id of the load change command.
	 */
	public static final String ID_MANAGE_VIEWS_LOAD_CHANGE = "id_manage_views_load_change";

	/**
	 * Id of the load create command.
	 */
	public static final String ID_MANAGE_VIEWS_LOAD_CREATE = "id_manage_views_load_create";

	/**
	 * Id of the load delete command.
	 */
	public static final String ID_MANAGE_VIEWS_LOAD_DELETE = "id_manage_views_load_delete";

	/**
	 * Id of the load manage custom tasks command.
	 */
	public static final String ID_MANAGE_VIEWS_LOAD_MANAGE_CUSTOM_TASKS = "command.SET_SYSTEM_SECURITY-MANAGE_CUSTOM_TASKS";

	/**
	 * Id to access the manage views listener in the session objects.
	 */
	public static final String ID_MANAGE_VIEWS_MANAGE_VIEWS = "id_manage_views_manage_views";

	public static final String ID_MANAGE_VIEWS_PAGE = "id_security_manage_views";

	/**
	 * Key for retrieving ManageViewsView object from session context.
	 */
	public static final String SESSION_ID = "security_manage_views";

	public ManageViewsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);

		// Must be created before createHyperlinkTableCells runs below, or the hyperlink cell would
		// get a null listener.
		manageViews = new ManageViewsListener(this);

		setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", "DEFINE_VIEWS");
		setInstructionKey("MANAGE_VIEWS");
		// The search behaviour text is inserted into the MANAGE_VIEWS instruction.
		setInstructionArgs(new String[] { NLSUtils.getInstruction(_locale, "SEARCH_BEHAVIOR") });

		// set the find listener
		setFindListener(new ManageViewsFindListener(this));

		setCloseCommandInfo(new TaskCloseListener());

		// Configure results view
		_resultsView.setTitleKey("MANAGE_VIEWS_RESULTS");
		_resultsView.setInstructionKey("MANAGE_VIEWS_RESULTS");
		_resultsView.setSelectionMode("multiple");

		// Add command buttons
		CommandInfo[] commandInfos = createCommandInfos();
		_resultsView.setCommandInfos(commandInfos);

		// add hyperlink cells to results view
		HyperlinkTableCell[] hyperlinkTableCells = createHyperlinkTableCells();
		_resultsView.setHyperlinkCells(hyperlinkTableCells);

		// Set preferred column widths
		_resultsView.addColumnPreferredWidth(new Integer(0), new Integer(80));
		_resultsView.addColumnPreferredWidth(new Integer(2), new Integer(200));
		_resultsView.addColumnPreferredWidth(new Integer(3), new Integer(250));

		// put manage views as session object
		sessionObjects.put(ID_MANAGE_VIEWS_MANAGE_VIEWS, manageViews);
	}

	/**
	 * 
	 * @return URL of page
	 */
	@Override
	public String getUrl() {
		return URL;
	}

	/**
	 * Returns the keys of the columns present in the results table.
	 * 
	 * @return String[] The keys for retrieving names of the columns present in the results table
	 */
	@Override
	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "VIEW_NAME", "DESCRIPTION" };
	}

	/**
	 * Defines the buttons of the results table, their labels, selection modes and the listeners
	 * that are triggered on clicking them.
	 * 
	 * @return CommandInfo[] - one CommandInfo per button.
	 */
	protected CommandInfo[] createCommandInfos() {
		// The ids used here are also passed to ManageViewsTableSelectListener in doFinalSetup, so
		// a rename must be made in both places. Each call builds new listener instances.
		CommandInfo[] commandInfos = new CommandInfo[4];
		commandInfos[0] = new CommandInfo(ID_MANAGE_VIEWS_LOAD_CREATE, "CREATE",
				new ManageViewsListener(this), 0);
		commandInfos[1] = new CommandInfo(ID_MANAGE_VIEWS_LOAD_CHANGE, "CHANGE",
				new ManageViewsListener(this), 2);
		commandInfos[2] = new CommandInfo(ID_MANAGE_VIEWS_LOAD_DELETE, "DELETE",
				new ManageViewsListener(this), 1);
		// Unlike the other three, this command is handled by ManageViewsManageCustomTasksListener.
		commandInfos[3] = new CommandInfo(ID_MANAGE_VIEWS_LOAD_MANAGE_CUSTOM_TASKS, "MANAGE_CUSTOM_TASKS",
				new ManageViewsManageCustomTasksListener(this), 0);
		return commandInfos;
	}

	/**
	 * This method defines which columns contain a hyperlink in the results table. Return an array
	 * with an HyperlinkTableCell object for each column that is hyperlinked.
	 * 
	 * @return - HyperlinkTableCell [] A table containing a HyperlinkTableCell object for each
	 *         column having a hyperlink. A column is hyperlinked when the object at its position
	 *         in this table is not null.
	 * 
	 */

	protected HyperlinkTableCell[] createHyperlinkTableCells() {
		// One entry per column from getTableColumnKeys; entry i belongs to column i.
		HyperlinkTableCell[] tableCells = new HyperlinkTableCell[3];
		// the hyperlink in the first column is linked to the manageViews listener
		tableCells[0] = new HyperlinkTableCell(manageViews);
		tableCells[0].setID(ID_MANAGE_VIEWS_CHANGE);
		// the other columns are not hyperlinked
		tableCells[1] = null;
		tableCells[2] = null;
		return tableCells;
	}

	@Override
	public void set() {
		super.set();

		_wrapper.setAttribute(SESSION_ID, this);
	}

	public void clearCreateOrChangeViews() {
		// Removes only the change view, by its literal session key.
		_wrapper.removeAttribute("id_security_change_view");
	}

	/**
	 * Replaces the cells and commands set in the constructor. The select listener is given this
	 * new command array, so it controls the buttons actually shown.
	 */
	@Override
	public void doFinalSetup() throws ITIMUIException {

		// render the hyperlink cells
		HyperlinkTableCell[] hyperlinkTableCells = createHyperlinkTableCells();
		_resultsView.setHyperlinkCells(hyperlinkTableCells);

		// Add command buttons
		CommandInfo[] commandInfos = createCommandInfos();
		_resultsView.setCommandInfos(commandInfos);

		// Updates the command buttons when the selection in the results table changes.
		_resultsView.addTableModelListener(new ManageViewsTableSelectListener(getPageName(), commandInfos,
				ID_MANAGE_VIEWS_LOAD_CHANGE, ID_MANAGE_VIEWS_LOAD_DELETE, ID_MANAGE_VIEWS_LOAD_CREATE,
				ID_MANAGE_VIEWS_LOAD_MANAGE_CUSTOM_TASKS));
	}
}
