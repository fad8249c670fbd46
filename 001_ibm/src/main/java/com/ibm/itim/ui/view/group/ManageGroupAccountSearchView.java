package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.access.GroupAccountFilterFindByServiceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.account.AccountFilterByServiceView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Locale;

/**
 * The search of the service's accounts to add as members of a group being created on the
 * service; OK puts the chosen accounts into the members table of the create wizard.
 */
public class ManageGroupAccountSearchView extends AccountFilterByServiceView {

	private static final String WIZARD_URL = "/jsp/group/group_create_wizard.jsp";

	private final Group group;

	public ManageGroupAccountSearchView(SessionWrapper wrapper, Locale locale, Service service, Group group) {
		super(wrapper, locale);
		this.group = group;
		setTitle(null, "MANAGE_GROUPS", "GROUP_MEMBERS_ADD");
		setInstructionArgs(new String[] { NLSUtils.escapeHtml(service.getName()) });
		setFindListener(new GroupAccountFilterFindByServiceListener(this, service));
		_resultsView.setSelectionMode("multiple");
		setSelectCommandInfos(new AddSelected(), new BackListener(WIZARD_URL));
	}

	public Group getGroup() {
		return group;
	}

	/** Accounts without owner cannot join a group, so they are not listed. */
	public boolean showOrphanAccounts() {
		return false;
	}

	/** Adds the chosen accounts to the members table of the create wizard and goes back to it. */
	private static class AddSelected extends FilterCommandListener {

		public void commandPerformed(CommandEvent ce) {
			super.commandPerformed(ce);
			ItimExtendedTableModel members = (ItimExtendedTableModel) sessionWrapper.getAttribute("modeltable.groupmembers");
			try {
				for (Object o : getSelectedResultsList(sessionWrapper)) {
					Account account = (Account) o;
					Person owner = account.getOwner();
					if (members != null && !members.contains(account)) {
						members.addRow(new Object[] { Boolean.TRUE, owner == null ? "" : owner.getName(), account.getUserId() },
								account);
					}
				}
			} catch (ITIMUIException e) {
				addMessageInfoForException(e, locale);
			}
			setForward(ce, WIZARD_URL);
		}
	}
}
