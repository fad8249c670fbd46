package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Warns that a change breaks separation of duty policies: a table of the violated policies and
 * their rules (per person when several people change). Continue goes on to the next page, Cancel
 * back to the page the change was made on.
 */
public class SoDViolationConfirmationView extends AbstractPageView {

	/** The change the user confirms. */
	public enum OPERATIONS {
		CREATE_PERSON, CREATE_PERSON_WITH_PASSWORD, MODIFY_PERSON
	}

	public static final String ID = "view.sod_violation_confirmation";

	private static final String URL = "/jsp/common/sod_violation_confirmation.jsp";

	private static final String PAGENAME = "pagename.sod_violation_confirmation";

	private static final String ID_TABLEMODEL = "tablemodel.sod_violations";

	private final WMessageBox messageBox;

	public SoDViolationConfirmationView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		messageBox = new WMessageBox(wrapper.getSession());
		_sessionObjectsMap.put("messagebox.sod_violation", messageBox);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	/** The change that Continue carries out. */
	public void setOperation(OPERATIONS operation) {
		_sessionObjectsMap.put("operation.sod_violation", operation);
	}

	public void setViolationDetailsMessage(String message) {
		_sessionObjectsMap.put("text.sod_violation_details", message);
	}

	/** Where Continue goes. */
	public void setNextPageUrl(String url) {
		_sessionObjectsMap.put("url.sod_violation_next", url);
	}

	/** The view of the page the change was made on, shown again on Cancel. */
	public void setBackPageView(AbstractPageView view) {
		_sessionObjectsMap.put("view.sod_violation_back", view);
	}

	public void addMessageInfo(MessageInfo messageInfo) {
		messageBox.addMessage(messageInfo);
	}

	/** One row a violated policy: the policy and its violated rules. */
	public void populateViolationDetailsTable(Map<String, Collection<String>> violations) {
		ItimExtendedTableModel model = new ItimExtendedTableModel(
				new String[] { NLSUtils.getText(_locale, "POLICY_NAME"), NLSUtils.getText(_locale, "RULE_NAMES") }, 0);
		addRows(model, null, violations);
		_sessionObjectsMap.put(ID_TABLEMODEL, model);
	}

	/** One row a person and violated policy. */
	public void populatePersonViolationDetailsTable(Map<?, Map<String, Collection<String>>> violations) {
		ItimExtendedTableModel model = new ItimExtendedTableModel(new String[] { NLSUtils.getText(_locale, "PERSON"),
				NLSUtils.getText(_locale, "POLICY_NAME"), NLSUtils.getText(_locale, "RULE_NAMES") }, 0);
		for (Iterator it = violations.entrySet().iterator(); it.hasNext();) {
			Map.Entry person = (Map.Entry) it.next();
			addRows(model, String.valueOf(person.getKey()), (Map<String, Collection<String>>) person.getValue());
		}
		_sessionObjectsMap.put(ID_TABLEMODEL, model);
	}

	private static void addRows(ItimExtendedTableModel model, String person, Map<String, Collection<String>> violations) {
		for (Map.Entry<String, Collection<String>> policy : violations.entrySet()) {
			String rules = String.join(", ", policy.getValue());
			model.addRow(person == null ? new Object[] { policy.getKey(), rules }
					: new Object[] { person, policy.getKey(), rules });
		}
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
