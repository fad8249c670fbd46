package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.person.CreatePersonSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The create person page: the form of the person type (its form template, "xml.person.create",
 * with the attribute permissions) for a new person in the business unit; the form's fields go to
 * CreatePersonSubmitListener, which creates the person now ("submit"), at a chosen date
 * ("schedule") or after the confirmation page ("confirm").
 */
public class CreatePersonView extends AbstractPageView {

	public static final String ID = "view.create_person";

	private static final String URL = "/jsp/person/create_person.jsp";

	private final PersonType personType;
	private final BusinessUnit businessUnit;
	private final Map permissions = new HashMap();
	private final String roleAssignmentAttribute;
	private final boolean passwordOnPerson;
	private final boolean passwordEditAllowed;
	private final boolean showGeneratedPassword;

	public CreatePersonView(SessionWrapper wrapper, Locale locale, PersonType type, BusinessUnit bu) throws ITIMUIException {
		super(wrapper, locale);
		personType = type;
		businessUnit = bu;
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
				NLSUtils.getPortfolio(locale, "CREATE_PERSON"), type.getLabel(locale)));
		setHelpKey("userCreate");
		Person person = factory.createPerson(wrapper.getSession(), type);
		roleAssignmentAttribute = person.getMappedAttributeName("erroleassignments");
		_sessionObjectsMap.put("xml.person.create", factory.getPersonSearch(wrapper.getSession()).getPersonXML(locale, person,
				permissions));
		_sessionObjectsMap.put("permissions.person.create", permissions);
		SystemProperties props = factory.getSystemInstance(wrapper.getSession()).getSystemProperties();
		passwordOnPerson = props.isPwdOnUser();
		passwordEditAllowed = props.isPwdEditAllowed();
		showGeneratedPassword = props.isShowGenPwd();
		setSubmitListener(new CreatePersonSubmitListener());
		setCancelListener(TaskCloseListener.getInstance());
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.create_person";
	}

	public PersonType getPersonType() {
		return personType;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	/** Whether people have a password of their own (the system's setting). */
	public boolean isPersonPasswordRequired() {
		return passwordOnPerson;
	}

	/** Whether the user gives the new person's password (else one is generated). */
	public boolean promptForPassword() {
		return passwordOnPerson && passwordEditAllowed;
	}

	/** Whether a generated password is shown on the success page. */
	public boolean showGeneratedPassword() {
		return showGeneratedPassword;
	}

	/** The command name of the schedule page's submit. */
	public String getScheduleCommand() {
		return "schedule";
	}

	/** The command name of the confirmation page's submit. */
	public String getConfirmCommand() {
		return "confirm";
	}

	/** Makes the role assignment attributes tab of the form (the roles of the form's erroles field). */
	public void createAssignmentAttrView() {
		PersonRoleAssignmentAttrView view = new PersonRoleAssignmentAttrView(_wrapper, _locale, getTitle(), this,
				roleAssignmentAttribute, permissions);
		view.init();
		view.set();
	}

	public PersonRoleAssignmentAttrView getRolesWithAssignmentAttrView() {
		return PersonRoleAssignmentAttrView.get(_wrapper);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static CreatePersonView get(SessionWrapper wrapper) {
		return (CreatePersonView) wrapper.getAttribute(ID);
	}
}
