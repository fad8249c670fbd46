package com.ibm.itim.ui.view.pim;

import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.renderer.WhiteSpaceTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.view.AbstractDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * This view is for the viewing Password History of Credential from Vault.
 */
public class CredentialPasswordHistoryView extends AbstractDetailsView {

	public static final String				SESSION_ID										= "view.credential.paswd.history";

	public static final String				URL												= "/jsp/pim/credential_password_history.jsp";

	/**
	 * The help key for the page.
	 */
	public static final String				HELP_KEY_CREDENTIAL_PASSWD_HISTORY				= "credentialPasswordHistory";

	/**
	 * id is for the messagebox
	 */
	private static final String				ID_PASSWORD_HISTORY_MESSAGE_BOX					= "id.password.history.messagebox";

	/**
	 * id is for the message producer
	 */
	private static final String				ID_MESSAGE_PRODUCER								= "id.password.history.message.producer";

	/**
	 * page name of password history page
	 */
	private static final String				PAGE_NAME										= "page.credential.password.history";

	/**
	 * id of WListener for close action
	 */
	private static final String				ID_CLOSE_LISTENER								= "listener.credential.password.history.close";

	/**
	 * id of password hisotory table in manage credential view
	 */
	private static final String				ID_PASSWORD_HISTORY_TABLE_ID					= "id.password.history.table";

	/**
	 * id of password hisotory table model
	 */
	private static final String				ID_PASSWORD_HISTORY_TABLE_MODEL					= "id.password.history.table.model";

	private static final String				ID_PASSWORD_CELL								= "credential.password.history.password.cell";

	/**
	 * The credential whose password history is shown
	 */
	private Credential						_credential										= null;

	// table model for password history
	private ItimExtendedTableModel			tableModelPaswdHistory							= new ItimExtendedTableModel();

	private String							_accountName									= null;

	private String							_serviceName									= null;

	/**
	 * title of page
	 */
	private String							pageTitle;

	/**
	 * Constructor
	 * 
	 * @param session
	 * @param locale
	 * @param credential
	 * @param accountID
	 * @param serviceName
	 * @throws ITIMUIException
	 */
	public CredentialPasswordHistoryView(SessionWrapper session, Locale locale, Credential credential, String accountID,
			String serviceName) throws ITIMUIException {
		super(session, locale);

		_wrapper = session;
		_locale = locale;
		_credential = credential;
		_accountName = accountID;
		_serviceName = serviceName;

		// The title is built from three localized parts: the shared access module, the MANAGE_CV
		// task and the password history title.
		pageTitle = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"), NLSUtils
				.getPortfolio(locale, "MANAGE_CV"), NLSUtils.getTitle(locale, "VIEW_PASSWORD_HISTORY"));

		// direct to search page when back listener
		setCloseListener(new BackListener("/jsp/pim/credential_filter.jsp"));
		setHelpKey(HELP_KEY_CREDENTIAL_PASSWD_HISTORY);

		// store the table model in session
		_wrapper.setAttribute(getPasswordHistoryTableModelId(), tableModelPaswdHistory);

		// add the column to the result table
		tableModelPaswdHistory.addColumn(JspUtils.getText(locale, "DATE_CALENDAR"));

		// Column order must match the row arrays built in setDisplayData: date first, then
		// password.
		tableModelPaswdHistory.addColumn(JspUtils.getText(locale, "PASSWORD"));

		setPasswordCellRenderer(new WhiteSpaceTableCellRenderer());

	}

	/**
	 * Appends rows to the existing table model, so calling this twice shows each entry twice. Rows
	 * keep the collection's iteration order and carry the HistoricalPassword as their row object.
	 * A null collection throws NullPointerException.
	 */
	public void setDisplayData(Collection<HistoricalPassword> histPaswdList) {

		// loop through the list and prepare to show the data on UI
		for (Iterator<HistoricalPassword> eIt = histPaswdList.iterator(); eIt.hasNext();) {
			HistoricalPassword histPaswd = eIt.next();
			String displayDate = getDisplayDateAndTime(histPaswd.getChangeDate());

			try {
				// Stored password bytes are decoded as UTF-8. Every Java platform must support
				// UTF-8, so the catch only turns a checked exception that cannot occur here into
				// an unchecked one.
				Object[] row = new Object[] { displayDate, new String(histPaswd.getPassword(), "UTF-8") };
				tableModelPaswdHistory.addRow(row, histPaswd);
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}

	} // setDisplayData

	public String getPageName() {
		return PAGE_NAME;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#getUrl()
	 */
	public String getUrl() {
		return URL;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#getTitle()
	 */
	public String getTitle() {
		return pageTitle;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#getInstructions()
	 */
	public String getInstructions() {
		return NLSUtils.getLocalizedString(_locale, UIInstructionResources.class.getName(), "VIEW_PASSWORD_HISTORY",
				getDisplayableAccountName(), getDisplayableServiceName());
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractBaseView#set()
	 */
	public void set() {
		// Registers this view under SESSION_ID so later requests can find it.
		_wrapper.setAttribute(SESSION_ID, this);
	}

	public void setCloseListener(ICommandListener closeListener) {
		_wrapper.setAttribute(ID_CLOSE_LISTENER, closeListener);
	}

	public String getCloseListenerId() {
		return ID_CLOSE_LISTENER;
	}

	public String getPasswordHistoryTableId() {
		return ID_PASSWORD_HISTORY_TABLE_ID;
	}

	public String getPasswordHistoryTableModelId() {
		return ID_PASSWORD_HISTORY_TABLE_MODEL;
	}

	public String getTableInstructions(Locale locale) {
		return "";
	}

	public WContainer getWContainerById(String id) {
		// The page must already be stored under PAGE_NAME, or this throws NullPointerException.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WContainer container = (WContainer) page.findComponentById(id);
		return container;
	}

	public WMessageBox getMessagebox() {
		// Reads the same session key as getMessageBox.
		WMessageBox msgBox = (WMessageBox) _wrapper.getAttribute(getMessageboxId());
		return msgBox;
	}

	public String getMessageboxId() {
		return ID_PASSWORD_HISTORY_MESSAGE_BOX;
	}

	/**
	 * set the message producer in case that the message producer can not be viewless
	 * 
	 * @param messageProducer
	 */
	public void setMessageProducer(IMessageProducer messageProducer) {
		WMessageBox messageBox = (WMessageBox) _wrapper.getAttribute(ID_PASSWORD_HISTORY_MESSAGE_BOX);
		// Reuses the stored message box unless it is missing or destroyed. Both producer and box
		// are then put back in the session, so getMessageBox and hasWarnings see them on later
		// requests.
		if (messageBox == null || messageBox.isDestroyed()) {
			messageBox = new WMessageBox(_wrapper.getSession());
		}
		messageProducer.addConsumer(messageBox);
		_wrapper.setAttribute(ID_MESSAGE_PRODUCER, messageProducer);
		_wrapper.setAttribute(ID_PASSWORD_HISTORY_MESSAGE_BOX, messageBox);
	}

	public IMessageProducer getMessageProducer() {
		return (IMessageProducer) _wrapper.getAttribute(ID_MESSAGE_PRODUCER);
	}

	public WMessageBox getMessageBox() {
		return (WMessageBox) _wrapper.getAttribute(ID_PASSWORD_HISTORY_MESSAGE_BOX);
	}

	/**
	 * True whenever a message producer is stored, regardless of its messages, until clearPage
	 * removes it.
	 */
	public boolean hasWarnings() {
		return getMessageProducer() != null;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractBaseView#clearPage()
	 */
	public void clearPage() {
		// Drops the message producer, message box and page; the table model and close listener
		// stay in the session.
		_wrapper.removeAttribute(ID_MESSAGE_PRODUCER);
		_wrapper.removeAttribute(ID_PASSWORD_HISTORY_MESSAGE_BOX);
		_wrapper.removeAttribute(getPageName());
	}

	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	/**
	 * features for the javascript
	 */
	public String getFeatures() {
		return "";
	}

	public void setPasswordCellRenderer(WhiteSpaceTableCellRenderer cell) {
		// The session keeps the given renderer under ID_PASSWORD_CELL; getPasswordCellId returns
		// that key.
		_wrapper.setAttribute(ID_PASSWORD_CELL, cell);
	}

	public String getPasswordCellId() {
		return ID_PASSWORD_CELL;
	}

	/**
	 * @param date
	 * @return the date formatted in the client time zone, or an empty string
	 */
	private String getDisplayDateAndTime(Date date) {
		if (date == null)
			return "";
		return JspUtils.getLongDateMedTimeInClientTimeZone(date, _wrapper.getSession(), _locale);
	}

	private String getDisplayableAccountName() {
		StringBuffer buffer = new StringBuffer();
		// The name goes into the instruction text wrapped in bold markup; a null name appears as
		// "<b>null</b>".
		buffer.append("<b>");
		buffer.append(NLSUtils.escapeHtml(_accountName));
		buffer.append("</b>");
		return buffer.toString();
	}

	private String getDisplayableServiceName() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<b>");
		buffer.append(NLSUtils.escapeHtml(_serviceName));
		buffer.append("</b>");
		return buffer.toString();
	}
}
