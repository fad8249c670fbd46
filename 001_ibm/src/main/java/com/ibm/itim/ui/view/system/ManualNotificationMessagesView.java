/*
 * Backs the page that lists manual notification templates, with one table row per operation in
 * OPERATIONS_WITH_TEXT_KEYS. The constructor creates a change-selection listener bound to this
 * view and builds the table model. Each row pairs the localized operation label with the
 * template's subject and is added together with the template itself. The listener and model wait
 * in a private map and are copied into the session, with the view under ID, only when set() is
 * called. The hyperlink cell renderer, by contrast, is written to the session directly while the
 * view is being constructed.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.system.ManualNotificationMessageChangeSelectedListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * This class defines the view (MVC) for the Manual Notification Messages page.
 * It contains the UI widgets that list the manual service notification
 * templates for each operation.
 * 
 */
@SuppressWarnings("unused")
public class ManualNotificationMessagesView 
{
	protected SessionWrapper sessionWrapper;
	protected Locale locale;
	/**
	 * Holds session entries keyed by their IDs. Nothing in it reaches the session until set()
	 * runs.
	 */
	private Map<String, Object> sessionObjects;
	
	private Map<String, NoticeTemplate> operationTemplatesMap;
	protected ITIMListener reconNowCancelListener;
	protected ITIMListener reconNowSubmitListener;
	protected ITIMListener reconNowSelectQueryListener;
	
	private ItimExtendedTableModel messagesTableModel;

	/* ID's */
	public static final String ID_TABLE_MESSAGES = "id_manual_notification_messages_table_messages";
	public static final String ID_TABLEMODEL_MESSAGES = "id_manual_notification_messages_table_model_messages";
	public static final String ID_MESSAGE_SELECT_CHANGE_LISTENER = "id_message_select_change_listener";
	public static final String ID_CLOSE_BUTTON = "id_manual_notification_messages_close_button";
	public static final String CLOSE_ACTION = "close_action";
	
	/* JSPAGE SPECIFIC ID's */
	public static final String ID_PAGE_MANUAL_NOTIFICATION_MESSAGES = "id_page_configure_system_manual_notification_messages";
	public static final String ID = "id_view_configure_system_manual_notification_messages";
	public static final String HELP_KEY = "serviceMessages";
	public static final String URL = "/jsp/system/manual_notification_messages.jsp";

	/* Table Column labels */
	private static final String[] TABLECOLUMN_KEYS_MESSAGES = { "OPERATION", "SUBJECT" };

	/*
	 * Below are the paired operations and label resource keys that will be displayed in the table
	 * Are defined in an order to identify the operation and the order to display in the table 
	 */
	public static final String[][] OPERATIONS_WITH_TEXT_KEYS = 
	{
		{"manual_service_add", 			"CREATE"}, 
		{"manual_service_delete", 		"DELETE"}, 
		{"manual_service_modify", 		"CHANGE"}, 
		{"manual_service_change_password", 	"CHANGE_PASSWORD"},
		{"manual_service_suspend", 		"SUSPEND"}, 
		{"manual_service_restore", 		"RESTORE"}
	};
	
	private Map<String, String> messageSubjectMap;
	private Map<String, String> messageBodyMap;
	private Map<String, String> messageBodyXhtmlMap;
	
	public ManualNotificationMessagesView(SessionWrapper sessionWrapper, 
											Locale locale,														
											Map<String, NoticeTemplate> operationTemplatesMap) 
	{
		super();
		this.sessionWrapper = sessionWrapper;
		this.locale = locale;
		this.sessionObjects = new HashMap<String, Object>();
		
		this.operationTemplatesMap = operationTemplatesMap;
		
		/* set the select change listener and table model */
		ManualNotificationMessageChangeSelectedListener changeListener = 
			new ManualNotificationMessageChangeSelectedListener(sessionWrapper, locale, this);
		// Staged here under the ID that getChangeListenerId() returns, so the page can find it
		// once set() has run.
		sessionObjects.put(ID_MESSAGE_SELECT_CHANGE_LISTENER, changeListener);

		// This call also writes the cell renderer into the session. It therefore needs
		// sessionWrapper and locale, which are assigned above.
		messagesTableModel = setupMessageTableModel(changeListener, operationTemplatesMap);
		sessionObjects.put(ID_TABLEMODEL_MESSAGES, messagesTableModel);
		
	}
	
	private ItimExtendedTableModel setupMessageTableModel(	ITIMListener changeListener,
															Map<String, NoticeTemplate> operationTemplatesMap) 
	{
		// Column headers are localized in array order, so column 0 is OPERATION and column 1 is
		// SUBJECT.
		String[] columnLabels = new String[TABLECOLUMN_KEYS_MESSAGES.length];

		for (int i=0;i < columnLabels.length;i++) {

			columnLabels[i] = NLSUtils.getText(locale, TABLECOLUMN_KEYS_MESSAGES[i]);
		}

		// The model starts with zero rows. Rows are then added in the table's declared order, not
		// in the iteration order of operationTemplatesMap.
		ItimExtendedTableModel msgTableModel  = new ItimExtendedTableModel(columnLabels,0);
		messageSubjectMap = new HashMap<String, String>();
		messageBodyMap = new HashMap<String, String>();
		messageBodyXhtmlMap = new HashMap<String, String>();
		
		for (int i=0;i < OPERATIONS_WITH_TEXT_KEYS.length;i++) {

			String operation = OPERATIONS_WITH_TEXT_KEYS[i][0];
			// Each of the six operations needs an entry in the map: a missing one gives null, and
			// getSubject() on the next line then throws a NullPointerException. Entries for other
			// operations are ignored.
			NoticeTemplate template = operationTemplatesMap.get(operation);
			String subject = template.getSubject();
			String body = template.getBody();
			String xhtmlBody = template.getXHTMLBody();
						
			// Example: for manual_service_add the row shows the localized CREATE text and that
			// template's subject, and the template object is passed alongside the cell values.
			msgTableModel.addRow(new String[] {NLSUtils.getText(locale, OPERATIONS_WITH_TEXT_KEYS[i][1]), subject }, template);
		}
		// Stored under a fixed key, not one of this view's IDs, and directly rather than through
		// sessionObjects. So it is in the session as soon as the view is constructed, even if
		// set() is never called.
		sessionWrapper.setAttribute("tablecell.change", new HyperlinkTableCell(changeListener));
		return msgTableModel;
	}

	public ItimExtendedTableModel getMessageTableModel() {
		return this.messagesTableModel;
	}

	public String getChangeListenerId() {
		return ID_MESSAGE_SELECT_CHANGE_LISTENER;
	}
	
	public String getCloseButtonId() {
		return ID_CLOSE_BUTTON;
	}
	
	/**
	 * Returns the constant close_action, the value the page pairs with the close button.
	 */
	public String getCloseActionValue() {

		return CLOSE_ACTION;
	}
	
	public String getTitle()
	{
		String topLevelPortfolioTitle = JspUtils.getPortfolio( locale, "CONFIGURE_SYSTEM" );
		// The title joins, in order, the CONFIGURE_SYSTEM portfolio, the
		// CONFIGURE_MANUAL_NOTIFICATION_MESSAGES portfolio and the MESSAGES title.
		return JspUtils.getArrowed( locale, topLevelPortfolioTitle, JspUtils.getPortfolio(locale, "CONFIGURE_MANUAL_NOTIFICATION_MESSAGES"),JspUtils.getTitle(locale, "MESSAGES"));
	}
	
	public String getInstruction() {
		return NLSUtils.getInstruction(locale, "MANUAL_NOTIFICATION_MESSAGES");
	}
	
	public String getHelpKey()
	{
		return HELP_KEY;
	}
	
	public String getURL()
	{
		return URL;
	}
	
	public String getPageName()
	{
		return ID_PAGE_MANUAL_NOTIFICATION_MESSAGES;
	}

	public void clearPage()
	{
		// Removes only the page entry. The listener, table model, renderer and view stay in the
		// session.
		sessionWrapper.removeAttribute(getPageName());
	}

	public void set()
	{
		// Copies each staged entry, the listener and the table model, into the session under its
		// ID, then stores the view. Calling set() again registers the same objects once more.
		for(Iterator i = sessionObjects.keySet().iterator(); i.hasNext(); ) {
            String id = (String)i.next();
            sessionWrapper.setAttribute(id,sessionObjects.get(id));
       }
		
        sessionWrapper.setAttribute(ID, this);
    }
}
