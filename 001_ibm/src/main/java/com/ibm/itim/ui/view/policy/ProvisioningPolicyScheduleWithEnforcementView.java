package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Date;
import java.util.Locale;

/**
 * The page where a provisioning policy change is scheduled (now or at a date) and, for a policy in
 * force, whether it is enforced: 0 only save, 1 save and enforce the entire policy. Submit and
 * cancel send their commands to the details page's listener, Preview to its own.
 */
public class ProvisioningPolicyScheduleWithEnforcementView extends AbstractPageView {

	public static final String ID = "view.provisioning_policy.schedule_with_enforcement";

	private final ScheduleFragmentView fragment;

	private final DefaultExtendedListModel enforcement;

	/**
	 * enforceOptions: whether the enforcement choice is offered (else getEnforcementListModel is null);
	 * previewListener: Preview's, null for none.
	 */
	public ProvisioningPolicyScheduleWithEnforcementView(SessionWrapper wrapper, Locale locale, ITIMListener listener,
			String submitCommand, String cancelCommand, boolean enforceOptions, ITIMListener previewListener) {
		super(wrapper, locale);
		fragment = new ScheduleFragmentView(wrapper, locale);
		setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "SCHEDULE");
		CommandInfo submit = new CommandInfo(submitCommand, "SUBMIT", listener, 0);
		CommandInfo cancel = new CommandInfo(cancelCommand, "CANCEL", listener, 0);
		_sessionObjectsMap.put("commandinfos.provisioning_policy.schedule", previewListener == null ? new CommandInfo[] { submit, cancel }
				: new CommandInfo[] { submit, cancel, new CommandInfo("PREVIEW", "PREVIEW", previewListener, 0) });
		if (enforceOptions) {
			enforcement = new DefaultExtendedListModel();
			enforcement.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "SAVE_ONLY"), Integer.valueOf(0)));
			enforcement.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "SAVE_AND_ENFORCE"), Integer.valueOf(1)));
			enforcement.setSelectionInterval(0, 0, null);
			_sessionObjectsMap.put("listmodel.provisioning_policy.enforcement", enforcement);
		} else {
			enforcement = null;
		}
	}

	/** The page's view in the session, or null. */
	public static ProvisioningPolicyScheduleWithEnforcementView getThisView(SessionWrapper wrapper) {
		return (ProvisioningPolicyScheduleWithEnforcementView) wrapper.getAttribute(ID);
	}

	/** The date chosen on the page of the component, or null for immediately. */
	public Date getSubmittedDate(WComponent component) {
		return fragment.getScheduleDate(component);
	}

	/** The enforcement choice, or null when none is offered. */
	public DefaultExtendedListModel getEnforcementListModel() {
		return enforcement;
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicySchedule.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.schedule";
	}

	public void set() {
		super.set();
		fragment.set();
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}
}
