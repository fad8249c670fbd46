/*
 * Builds the server-side state for a page that lists one to-do group's items for a given user, and
 * shares that state with the page at URL through the session wrapper. The constructor fills a
 * table model with the user's to-dos and checks the group's count against the activity limit. It
 * then creates the hyperlink cells and the listener that the per-column settings reference, which
 * is why the column settings are built last. set() stores the model, the assign listener, each
 * column's cell, the close listener and the view itself under fixed session keys. unset() removes
 * those same keys plus the page-name key.
 */
package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.comparator.RequestDateCompletedComparator;
import com.ibm.itim.ui.customizer.renderers.HTMLTableCellRenderer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.listener.todo.PackagedApprovalGroupListener;
import com.ibm.itim.ui.listener.todo.PackagedApprovalGroupSelectionListener;
import com.ibm.itim.ui.listener.todo.TodoListenerUtils;
import com.ibm.itim.ui.listener.todo.ViewListAssignListener;
import com.ibm.itim.ui.renderer.DueDateTableCellRenderer;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.ImageTableCellRenderer;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses change the help key or per-column settings by overriding methods, and those overrides
 * run inside this constructor.
 */
public class PackagedApprovalGroupView {

    public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Inc. 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /* ********* START - JSP STATIC DATA *************************************** */

    public final static String URL = "/jsp/todo/packaged_approval_group.jsp";

    /**
     * Session key under which set() stores the view object itself; unset() removes it.
     */
    public final static String SESSION_ID = "view_packaged_approval_group_session_id";

    private static final String HELP_KEY = "activitiesGroupApproval";

    /**
     * Used as a session key as well as a name: the constructor, clearPage() and unset() remove the
     * attribute stored under it, and getPageName() returns it.
     */
    public final static String ID_PACKAGED_APPROVAL_GROUP_PAGE_NAME = "id_packaged_approval_group_page_name";

    public final static String ID_PACKAGED_APPROVAL_GROUP_MESSAGE_BOX = "id_packaged_approval_group_message_box";

    public final static String ID_PACKAGED_APPROVAL_GROUP_TABLE_MODEL = "id_packaged_approval_group_table_model";

    public final static String ID_PACKAGED_APPROVAL_GROUP_ASSIGN_LISTENER = "id_packaged_approval_group_assign_listener";

    public final static String ID_PACKAGED_APPROVAL_GROUP_SELECT_TABLE_CELL = "id_packaged_approval_group_select_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_STATE_TABLE_CELL = "id_packaged_approval_group_state_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_DUE_DATE_TABLE_CELL = "id_packaged_approval_group_due_date_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_REQUESTED_FOR_TABLE_CELL = "id_packaged_approval_group_requested_for_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_SUBJECT_TABLE_CELL = "id_packaged_approval_group_subject_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_REQUEST_TYPE_TABLE_CELL = "id_packaged_approval_group_request_type_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_SERVICE_NAME_TABLE_CELL = "id_packaged_approval_group_service_name_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_EXTRA_TABLE_CELL = "id_packaged_approval_group_extra_table_cell";

    public final static String ID_PACKAGED_APPROVAL_GROUP_CLOSE = "id_packaged_approval_group_close";

    public final static String ID_PACKAGED_APPROVAL_GROUP_CLOSE_LISTENER = "id_packaged_approval_group_close_listener";

    /* ********* END - JSP STATIC DATA ***************************************** */

    /** column position for the various columns */
    protected final static int COLUMN_INDEX_SELECT = 0;

    protected final static int COLUMN_INDEX_STATE = 1;

    protected final static int COLUMN_INDEX_DUE_DATE = 2;

    protected final static int COLUMN_INDEX_REQUESTED_FOR = 3;

    protected final static int COLUMN_INDEX_SUBJECT = 4;

    protected final static int COLUMN_INDEX_REQUEST_TYPE = 5;

    protected final static int COLUMN_INDEX_SERVICE_NAME = 6;

    /**
     * Highest index with a case in setupColumnCustomizerInfo; any larger index yields null and
     * gets no column settings.
     */
    protected final static int COLUMN_INDEX_EXTRA = 7;

    protected SessionWrapper wrapper;

    protected TodoGroup todoGroup;

    protected String userId;

    protected Locale locale;

    protected String title;

    /**
     * Built once in the constructor; setupColumnCustomizerInfos reads its column count, so it must
     * exist before the column settings are made.
     */
    protected ItimExtendedTableModel tableModel;

    /**
     * Holds only the non-null settings; set() and unset() walk it to add and remove each column's
     * cell under its scope id.
     */
    protected List<ColumnCustomizerInfo> columnCustomizerInfos;

    protected ViewListAssignListener assignListener;

    protected HyperlinkTableCell subjectTableCell;

    protected HyperlinkTableCell requestedForTableCell;

    /**
     * One object in two roles: the subject column's link listener and the close listener that
     * set() publishes.
     */
    protected ITIMListener actionsListener;

    public PackagedApprovalGroupView(SessionWrapper wrapper, TodoGroup todoGroup, String userId) throws ITIMUIException {

        this.wrapper = wrapper;
        this.todoGroup = todoGroup;
        this.userId = userId;
        // Read from the session's browserLocale attribute; if that attribute is absent, this is
        // null and is passed as null to the title, table and cell setup.
        this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
        this.title = this.setupTitle();
        this.tableModel = this.setupTableModel();
        // The limit check is given the group's own count, not the number of rows just added to the
        // table.
        this.checkForMaximumNumberOfTodos();
        this.assignListener = new ViewListAssignListener(URL);
        // Both link cells and the listener must exist before setupColumnCustomizerInfos runs,
        // because its requested-for and subject cases read these fields; built later, those
        // columns would get null cells.
        this.requestedForTableCell = this.setupRequestedForTableCell();
        this.actionsListener = new PackagedApprovalGroupListener();
        this.subjectTableCell = this.setupSubjectTableCell(this.actionsListener);
        this.columnCustomizerInfos = this.setupColumnCustomizerInfos();
        // Removes any page-name attribute already in the session when the view is created.
        wrapper.removeAttribute(ID_PACKAGED_APPROVAL_GROUP_PAGE_NAME);

    }

    public String getUrl() {

        return URL;

    }

    public String getPageName() {

        return ID_PACKAGED_APPROVAL_GROUP_PAGE_NAME;

    }

    public String getHelpKey() {

        return HELP_KEY;

    }

    public String getMessageBoxId() {

        return ID_PACKAGED_APPROVAL_GROUP_MESSAGE_BOX;

    }

    public String getTitle() {

        return this.title;

    }

    public String getDescriptionKey() {

        return "TODO_PACKAGED_APPROVAL_GROUP";

    }

    public TodoGroup getTodoGroup() {

        return this.todoGroup;

    }

    public String getTableModelId() {

        return ID_PACKAGED_APPROVAL_GROUP_TABLE_MODEL;

    }

    public String getAssignListenerId() {

        return ID_PACKAGED_APPROVAL_GROUP_ASSIGN_LISTENER;

    }

    public List<ColumnCustomizerInfo> getColumnCustomizerInfos() {

        return this.columnCustomizerInfos;

    }

    public String getCloseId() {

        return ID_PACKAGED_APPROVAL_GROUP_CLOSE;

    }

    public String getCloseLabelKey() {

        return "CLOSE";

    }

    public String getCloseListenerId() {

        return ID_PACKAGED_APPROVAL_GROUP_CLOSE_LISTENER;

    }

    /**
     * Removes only the page-name attribute; the model, listeners, cells and the view stay in the
     * session until unset().
     */
    public void clearPage() {

        this.wrapper.removeAttribute(this.getPageName());

    }

    /**
     * Publishes everything the page reads by key; call after construction, since the cell keys
     * come from columnCustomizerInfos.
     */
    public void set() throws ITIMUIException {

        this.wrapper.setAttribute(ID_PACKAGED_APPROVAL_GROUP_TABLE_MODEL, this.tableModel);
        this.wrapper.setAttribute(ID_PACKAGED_APPROVAL_GROUP_ASSIGN_LISTENER, this.assignListener);

        // Each column's cell goes in under that column's own scope id, so cells from different
        // columns never share a key.
        Iterator<ColumnCustomizerInfo> columnCustomizerInfosIterator = this.columnCustomizerInfos.iterator();
        while (columnCustomizerInfosIterator.hasNext()) {
            ColumnCustomizerInfo columnCustomizerInfo = columnCustomizerInfosIterator.next();
            this.wrapper.setAttribute(columnCustomizerInfo.getCellScopeId(), columnCustomizerInfo.getLinkCell());
        }

        // Same listener object as the subject cell's, published here under the close-listener key.
        this.wrapper.setAttribute(ID_PACKAGED_APPROVAL_GROUP_CLOSE_LISTENER, this.actionsListener);
        this.wrapper.setAttribute(SESSION_ID, this);

    }

    /**
     * Removes each key set() stored plus the page-name key; the cell keys come from
     * columnCustomizerInfos, so that list must match the one set() walked for every cell to be
     * removed.
     */
    public void unset() {

        this.wrapper.removeAttribute(ID_PACKAGED_APPROVAL_GROUP_TABLE_MODEL);
        this.wrapper.removeAttribute(ID_PACKAGED_APPROVAL_GROUP_ASSIGN_LISTENER);

        Iterator<ColumnCustomizerInfo> columnCustomizerInfosIterator = this.columnCustomizerInfos.iterator();
        while (columnCustomizerInfosIterator.hasNext()) {
            ColumnCustomizerInfo columnCustomizerInfo = columnCustomizerInfosIterator.next();
            this.wrapper.removeAttribute(columnCustomizerInfo.getCellScopeId());
        }

        this.wrapper.removeAttribute(ID_PACKAGED_APPROVAL_GROUP_CLOSE_LISTENER);

        this.wrapper.removeAttribute(ID_PACKAGED_APPROVAL_GROUP_PAGE_NAME);

        this.wrapper.removeAttribute(SESSION_ID);

    }

    protected String setupTitle() {

        // getArrowed joins two portfolio labels and the page title, each resolved for the locale.
        String title = JspUtils.getArrowed(this.locale, JspUtils.getPortfolio(this.locale, "MANAGE_TODO_LIST"),
                JspUtils.getPortfolio(this.locale, "VIEW_TODO_LIST"), JspUtils.getTitle(this.locale,
                        "TODO_PACKAGED_APPROVAL_GROUP"));
        return title;

    }

    protected ItimExtendedTableModel setupTableModel() throws ITIMUIException {

        // The columns come from the shared activity-table setup; one row is then added for each
        // to-do that getTodos returns for this user.
        ItimExtendedTableModel tableModel = TodoListenerUtils.setupActivityTable(this.locale);

        List todos = this.todoGroup.getTodos(this.userId);
        Iterator todosIterator = todos.iterator();
        while (todosIterator.hasNext()) {
            Todo todo = (Todo) todosIterator.next();
            TodoListenerUtils.addTodoToTable(this.wrapper, todo, tableModel, this.locale);
        }
        tableModel.addListSelectionListener(new PackagedApprovalGroupSelectionListener());

        return tableModel;

    }

    protected void checkForMaximumNumberOfTodos() throws ITIMUIException {

        TodoListenerUtils.checkForTODOActivityLimit(this.todoGroup.getCount(), this.wrapper, this.locale);

    }

    protected HyperlinkTableCell setupRequestedForTableCell() {

        // Same title path as the page title, but ending in the personal-information label for the
        // person-details page.
        String pageTitle = JspUtils.getArrowed(this.locale, JspUtils.getPortfolio(this.locale,
                "MANAGE_TODO_LIST"), JspUtils.getPortfolio(this.locale, "VIEW_TODO_LIST"), JspUtils
                .getPortfolio(this.locale, "PERSONAL_INFORMATION"));

        // Clicks on a requested-for cell go to a person-details listener, which is given this
        // page's URL and null as its first argument.
        PersonDetailsLinkListener personDetailsLinkListener = new PersonDetailsLinkListener(null, pageTitle,
                URL);

        HyperlinkTableCell requestedForTableCell = new HyperlinkTableCell(personDetailsLinkListener);

        return requestedForTableCell;

    }

    protected HyperlinkTableCell setupSubjectTableCell(ITIMListener cellListener) {

        // The cell only wraps the given listener; the constructor passes actionsListener, so
        // subject-link clicks reach the same listener used for closing.
        HyperlinkTableCell subjectTableCell = new HyperlinkTableCell(cellListener);

        return subjectTableCell;

    }

    protected List<ColumnCustomizerInfo> setupColumnCustomizerInfos() {

        List<ColumnCustomizerInfo> columnCustomizerInfos = new ArrayList<>();
        // Tries one index beyond the model's column count: if getColumnCount() returns 7, indices
        // 0 to 7 are tried, so index 7 (EXTRA) gets settings too. Indices with no case return null
        // and are dropped, so the list can be shorter than the number of indices tried.
        int tableModelColumnCount = this.tableModel.getColumnCount() + 1;
        for (int columnIndex = 0; columnIndex < tableModelColumnCount; columnIndex++) {
            ColumnCustomizerInfo columnCustomizerInfo = this.setupColumnCustomizerInfo(columnIndex);
            if (columnCustomizerInfo != null) {
                columnCustomizerInfos.add(columnCustomizerInfo);
            }

        }

        return columnCustomizerInfos;

    }

    /**
     * Returns the settings for one column position, or null for an index with no case. Flags and
     * widths are passed as strings; only SELECT is made visible explicitly and EXTRA is hidden,
     * while the other columns keep ColumnCustomizerInfo's default visibility.
     */
    protected ColumnCustomizerInfo setupColumnCustomizerInfo(int columnIndex) {
        ColumnCustomizerInfo columnCustomizerInfo = null;

        switch (columnIndex) {
        // The select and state columns render through the image renderer in a plain DefaultCell.
        case COLUMN_INDEX_SELECT:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_SELECT_TABLE_CELL, Integer
                    .toString(COLUMN_INDEX_SELECT), new DefaultCell(), RendererInfo.class.getName(),
                    ImageTableCellRenderer.class.getName());
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            columnCustomizerInfo.setIsVisible("true");
            break;

        case COLUMN_INDEX_STATE:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_STATE_TABLE_CELL, Integer
                    .toString(COLUMN_INDEX_STATE), new DefaultCell(), RendererInfo.class.getName(),
                    ImageTableCellRenderer.class.getName());
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            break;

        // Due date is the only column sorted ascending, the only one given a comparator class, and
        // the widest at 150.
        case COLUMN_INDEX_DUE_DATE:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_DUE_DATE_TABLE_CELL,
                    Integer.toString(COLUMN_INDEX_DUE_DATE), new DefaultCell(), RendererInfo.class.getName(),
                    DueDateTableCellRenderer.class.getName());
            columnCustomizerInfo.setSortAscending("true");
            columnCustomizerInfo.setPreferredWidth("150");
            columnCustomizerInfo.setComparatorClass(RequestDateCompletedComparator.class.getName());
            break;

        // Requested-for and subject use the prebuilt hyperlink cells instead of a DefaultCell with
        // a renderer class, so those fields must already be set when this runs.
        case COLUMN_INDEX_REQUESTED_FOR:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_REQUESTED_FOR_TABLE_CELL,
                    Integer.toString(COLUMN_INDEX_REQUESTED_FOR), this.requestedForTableCell);
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            break;

        case COLUMN_INDEX_SUBJECT:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_SUBJECT_TABLE_CELL,
                    Integer.toString(COLUMN_INDEX_SUBJECT), this.subjectTableCell);
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            break;

        // Request type, service name and extra columns all render through the HTML renderer.
        case COLUMN_INDEX_REQUEST_TYPE:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_REQUEST_TYPE_TABLE_CELL,
                    Integer.toString(COLUMN_INDEX_REQUEST_TYPE), new DefaultCell(), RendererInfo.class.getName(),
                    HTMLTableCellRenderer.class.getName());
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            break;

        case COLUMN_INDEX_SERVICE_NAME:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_SERVICE_NAME_TABLE_CELL,
                    Integer.toString(COLUMN_INDEX_SERVICE_NAME), new DefaultCell(), RendererInfo.class.getName(),
                    HTMLTableCellRenderer.class.getName());
            columnCustomizerInfo.setSortAscending("false");
            columnCustomizerInfo.setPreferredWidth("100");
            break;

        // EXTRA sets no sort order or width and is hidden.
        case COLUMN_INDEX_EXTRA:
            columnCustomizerInfo = new ColumnCustomizerInfo(ID_PACKAGED_APPROVAL_GROUP_EXTRA_TABLE_CELL, Integer
                    .toString(COLUMN_INDEX_EXTRA), new DefaultCell(), RendererInfo.class.getName(),
                    HTMLTableCellRenderer.class.getName());
            columnCustomizerInfo.setIsVisible("false");
            break;
        }

        return columnCustomizerInfo;

    }

}
