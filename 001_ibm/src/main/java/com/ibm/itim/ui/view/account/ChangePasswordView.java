package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The change password page: the accounts of a person (the signed-in user's own, or another's) in a
 * table whose last column holds the Account, the new password twice, and the password options.
 */
public class ChangePasswordView extends AbstractPageView {

	public static final String SESSION_ID = "changepasswordview.sessionid";
	/** The fields of the new password. */
	public static final String PASSWORD = "PASSWORD";
	public static final String CONFIRM_PASSWORD = "CONFIRM_PASSWORD";

	private final WMessageBox messageBox;
	private boolean forSelf;
	private boolean syncOn;
	private boolean editOn = true;
	private boolean genPwdShown;
	private boolean generating;
	private String selectedAccountOwnershipType;
	private boolean selectedAccountExcludedFromPasswordSynch;
	private String personName;
	private DefaultExtendedListModel optionsListModel;
	private DefaultExtendedTableModel accountTableModel;

	public ChangePasswordView(SessionWrapper wrapper) {
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
		messageBox = new WMessageBox(wrapper.getSession());
	}

	public String getUrl() {
		return "/jsp/account/change_password.jsp";
	}

	public String getPageName() {
		return "pagename.change_password";
	}

	/** The view as its launcher left it in the session. */
	public static ChangePasswordView get(SessionWrapper wrapper) {
		return (ChangePasswordView) wrapper.getAttribute(SESSION_ID);
	}

	/** The ID of the check box that selects the account of the table's row. */
	public String getAccountCheckBoxId(int row) {
		return "checkbox.account." + row;
	}

	/**
	 * The accounts the password is changed on: all of the table's with synchronization on, else the
	 * ones whose check box on the page is checked.
	 */
	public List getSelectedAccounts(AWPage page) {
		List accounts = new ArrayList();
		int last = accountTableModel.getColumnCount() - 1;
		for (int row = 0; row < accountTableModel.getRowCount(); row++) {
			WCheckBox box = (WCheckBox) page.findComponentById(getAccountCheckBoxId(row));
			if (syncOn || (box != null && box.isChecked())) {
				accounts.add(accountTableModel.getValueAt(row, last));
			}
		}
		return accounts;
	}

	public boolean isForSelf() {
		return forSelf;
	}

	public void setIsForSelf(boolean forSelf) {
		this.forSelf = forSelf;
	}

	/** Whether password synchronization is on: one password for all the accounts. */
	public boolean isSyncOn() {
		return syncOn;
	}

	public void setSyncOn(boolean syncOn) {
		this.syncOn = syncOn;
	}

	public void setEditOn(boolean editOn) {
		this.editOn = editOn;
	}

	public void setGenPwdShown(boolean genPwdShown) {
		this.genPwdShown = genPwdShown;
	}

	/** Whether the new password is generated rather than typed. */
	public boolean isGenerating() {
		return generating;
	}

	public void setGenerating(boolean generating) {
		this.generating = generating;
	}

	public void setSelectedAccountOwnershipType(String type) {
		selectedAccountOwnershipType = type;
	}

	public void setIsSelectedAccountExcludedFromPasswordSynch(boolean excluded) {
		selectedAccountExcludedFromPasswordSynch = excluded;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public void setOptionsListModel(DefaultExtendedListModel model) {
		optionsListModel = model;
	}

	public DefaultExtendedTableModel getAccountTableModel() {
		return accountTableModel;
	}

	public void setAccountTableModel(DefaultExtendedTableModel model) {
		accountTableModel = model;
	}

	public void setAccountLinkCell(HyperlinkTableCell cell) {
		_sessionObjectsMap.put("cell.change_password.account", cell);
	}

	public void setServiceLinkCell(HyperlinkTableCell cell) {
		_sessionObjectsMap.put("cell.change_password.service", cell);
	}

	public void setListSelectionListener(IExtendedListSelectionListener listener) {
		_sessionObjectsMap.put("listener.change_password.selection", listener);
	}

	public void setPasswordOptionListener(ICommandListener listener) {
		_sessionObjectsMap.put("listener.change_password.option", listener);
	}

	public void setViewRulesListener(ICommandListener listener) {
		_sessionObjectsMap.put("listener.change_password.rules", listener);
	}

	/** The listeners of the page's OK and View rules buttons (the launcher keeps the view in the session as it is). */
	public ICommandListener getSubmitListener() {
		return (ICommandListener) _sessionObjectsMap.get(getSubmitListenerId());
	}

	public ICommandListener getViewRulesListener() {
		return (ICommandListener) _sessionObjectsMap.get("listener.change_password.rules");
	}

	public void setMessageProducer(IMessageProducer producer) {
		producer.addConsumer(messageBox);
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}
}
