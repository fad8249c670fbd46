package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.io.Serializable;
import java.util.Locale;

/**
 * The page that asks for a new password: the user either lets the server generate one or enters
 * it (the option list), under the rules of the governing password policy.
 */
public class CreatePasswordView extends AbstractPageView {

	private static final String ID = "view.create_password";
	private static final String PAGENAME = "pagename.create_password";
	private static final String URL = "/jsp/common/create_password.jsp";
	private static final String ID_OPTIONS = "listmodel.password_option";
	private static final String ID_MESSAGE_BOX = "messagebox.create_password";
	private static final String ID_SCHEDULE_VISIBLE = "schedule.visible";

	/** The keys of the password option choices' texts, in list order. */
	private static final String OPTION_GENERATE = "GENERATE_PASSWORD";
	private static final String OPTION_ENTER = "ENTER_PASSWORD";

	private final DefaultExtendedListModel options;

	private final WMessageBox messageBox = new WMessageBox();

	private final PasswordRules rulesView = new PasswordRules();

	private String submitButtonId;

	/** The command OK sends to the submit listener (by default "button.submit"). */
	public void setSubmitButtonId(String id) {
		submitButtonId = id;
	}

	public String getSubmitButtonId() {
		return submitButtonId != null ? submitButtonId : super.getSubmitButtonId();
	}

	/** The rules shown beside the password entry. */
	public static class PasswordRules implements Serializable {
		private String instructionKey;
		private PasswordPolicy policy;

		public void setInstructionKey(String key) {
			instructionKey = key;
		}

		public String getInstructionKey() {
			return instructionKey;
		}

		public void setPasswordPolicy(PasswordPolicy policy) {
			this.policy = policy;
		}

		public PasswordPolicy getPasswordPolicy() {
			return policy;
		}
	}

	public CreatePasswordView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		options = new DefaultExtendedListModel(
				new Object[] { NLSUtils.getText(locale, OPTION_GENERATE), NLSUtils.getText(locale, OPTION_ENTER) });
		options.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put(ID_OPTIONS, options);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, messageBox);
		_sessionObjectsMap.put(ID_SCHEDULE_VISIBLE, Boolean.TRUE);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static CreatePasswordView get(SessionWrapper wrapper) {
		return (CreatePasswordView) wrapper.getAttribute(ID);
	}

	public PasswordRules getPasswordRulesView() {
		return rulesView;
	}

	public boolean isGeneratePasswordOptionSelected() {
		return options.isSelectedIndex(0);
	}

	public boolean isEnterPasswordOptionSelected() {
		return options.isSelectedIndex(1);
	}

	public String getErrorMessageBoxId() {
		return ID_MESSAGE_BOX;
	}

	public ICommandListener getSubmitListener() {
		return (ICommandListener) _sessionObjectsMap.get(getSubmitListenerId());
	}

	public void setScheduleVisible(boolean visible) {
		_sessionObjectsMap.put(ID_SCHEDULE_VISIBLE, Boolean.valueOf(visible));
	}

	/** Messages the producer adds later appear in the page's message box. */
	public void setMessageProducer(IMessageProducer producer) {
		producer.addConsumer(messageBox);
	}
}
