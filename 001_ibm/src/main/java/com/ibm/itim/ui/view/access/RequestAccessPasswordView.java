package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.access.RequestAccessPasswordListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.core.WContainer;

import java.util.Collections;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Request access, for an access on a service where the person has no account yet: the user id and
 * password of the new account (each when the user may give it), the justification and the schedule.
 */
public class RequestAccessPasswordView extends AbstractPageView {

	public static final String ID = "view.request_access_password";

	private static final String URL = "/jsp/access/RequestAccessPassword.jsp";

	private static final String PAGENAME = "page.request_access_password";

	private static final String ID_USERID = "widget.request_access_password.userid";

	private static final String ID_USERID_CONTAINER = "container.request_access_password.userid";

	private final String backUrl;

	private final boolean promptPassword;

	private final boolean promptUserId;

	private final HttpServletRequest request;

	private final String category;

	private final CreatePasswordView createPasswordView;

	private final ScheduleFragmentView scheduleView;

	private Person person;

	private AccessDefinition accessDefinition;

	public RequestAccessPasswordView(SessionWrapper wrapper, Locale locale, String backUrl, boolean promptPassword,
			boolean promptUserId, HttpServletRequest request, String category) {
		super(wrapper, locale);
		this.backUrl = backUrl;
		this.promptPassword = promptPassword;
		this.promptUserId = promptUserId;
		this.request = request;
		this.category = category;
		createPasswordView = new CreatePasswordView(wrapper, locale);
		scheduleView = new ScheduleFragmentView(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
				NLSUtils.getTitle(locale, "REQUEST_ACCESS")));
	}

	/**
	 * The page for the person and the access: the user id entry (the person's uid proposed; shown
	 * read-only when the user may not give it), the password choice when asked, submit and cancel.
	 */
	public void setUpPage(Person person, AccessDefinition accessDefinition) throws ITIMUIException {
		this.person = person;
		this.accessDefinition = accessDefinition;
		setInstructionKey("REQUEST_ACCESS");
		setInstructionArgs(new String[] { accessDefinition.getName(), person.getName() });
		Form form = new PageFactory().loadDocument("<page><body><form><formElement name=\"data.eruid\" label=\"$eruid\">"
				+ "<input name=\"data.eruid\" type=\"text\"/></formElement></form></body></page>").getBody().getForm();
		WContainer layout = WidgetFactory.createWidgets(Collections.singletonList(form.getFormElement(0)), !promptUserId,
				WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request);
		CustomWidget userId = (CustomWidget) WidgetFactory.getCustomWidgets(layout).get(0);
		String uid = person.getAttributeValue("uid");
		if (uid != null) {
			userId.setValue(uid);
		}
		_sessionObjectsMap.put(ID_USERID_CONTAINER, layout);
		_sessionObjectsMap.put(ID_USERID, userId);
		_sessionObjectsMap.put("password.visible", Boolean.valueOf(promptPassword));
		RequestAccessPasswordListener listener = new RequestAccessPasswordListener(this, backUrl);
		_sessionObjectsMap.put("commandinfos.request_access_password", new CommandInfo[] {
				new CommandInfo(getSUBMITName(), "SUBMIT", listener, 0),
				new CommandInfo(getCANCELName(), "CANCEL", listener, 0) });
	}

	public String getSUBMITName() {
		return "command.request_access_password.submit";
	}

	public String getCANCELName() {
		return "command.request_access_password.cancel";
	}

	public Person getPerson() {
		return person;
	}

	public AccessDefinition getAccessDefinition() {
		return accessDefinition;
	}

	/** The session id of the user id widget. */
	public String getUserIdWidgetId() {
		return ID_USERID;
	}

	/** The password choice (generate or enter); with no password asked, generate. */
	public CreatePasswordView getCreatePasswordView() {
		return createPasswordView;
	}

	public boolean isPromptPassword() {
		return promptPassword;
	}

	/** The account category (ownership type) chosen for the new account, or null. */
	public String getSelectedCategory() {
		return category;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		if (promptPassword) {
			createPasswordView.set();
		}
		scheduleView.set();
		_wrapper.setAttribute(ID, this);
	}
}
