package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page that adds or changes one attribute of a service type's service (type 0) or account
 * (type 1) class: its name, object identifier, syntax and whether it is required or multi-valued.
 * Its listener (ManageServiceTypeAttributeListener) puts the attribute in the notebook's table.
 */
public class ManageServiceTypeAttributeView extends AbstractPageView {

	public static final String ID = "manage.service.type.attribute.view";
	private static final String SUFFIX = "[" + ID + "]";
	public static final String PAGE_NAME = "pagename.manage.service.type.attribute" + SUFFIX;
	public static final String URL = "/jsp/system/manage_service_type_attribute.jsp";
	public static final String ID_SYNTAX_LIST_MODEL = "listmodel.attribute.syntaxes" + SUFFIX;

	/**
	 * The syntaxes the page offers (object identifiers of the directory's syntaxes); the second is
	 * a directory string compared case-exactly, which the listener turns into the directory string
	 * syntax with the case-exact matching rule.
	 */
	private static final String[][] SYNTAXES = { { "Directory String", "1.3.6.1.4.1.1466.115.121.1.15" },
			{ "Directory String (case exact)", "1.3.6.1.4.1.1466.115.121.1.152.5.13.5" },
			{ "Integer", "1.3.6.1.4.1.1466.115.121.1.27" }, { "Boolean", "1.3.6.1.4.1.1466.115.121.1.7" },
			{ "Distinguished Name", "1.3.6.1.4.1.1466.115.121.1.12" },
			{ "Generalized Time", "1.3.6.1.4.1.1466.115.121.1.24" },
			{ "Octet String", "1.3.6.1.4.1.1466.115.121.1.40" },
			{ "Telephone Number", "1.3.6.1.4.1.1466.115.121.1.50" } };

	private final ServiceType serviceType;
	private final String ldapClass;
	private final SchemaAttribute attribute;
	private final int attributeType;
	private final boolean readOnly;
	private final DefaultExtendedListModel syntaxListModel = new DefaultExtendedListModel();

	/**
	 * @param attribute the attribute to change, or null to add one
	 * @param attributeType 0 for the service class, 1 for the account class
	 * @param change true when an attribute of the table is opened
	 */
	public ManageServiceTypeAttributeView(SessionWrapper wrapper, Locale locale, ServiceType serviceType,
			String ldapClass, SchemaAttribute attribute, int attributeType, boolean readOnly, boolean change) {
		super(wrapper, locale);
		this.serviceType = serviceType;
		this.ldapClass = ldapClass;
		this.attribute = attribute;
		this.attributeType = attributeType;
		this.readOnly = readOnly;
		for (String[] s : SYNTAXES) {
			syntaxListModel.addElement(new DisplayableValue<String>(s[0], s[1]));
		}
		int index = getSyntaxIndex(attribute == null ? null : attribute.getSyntax());
		syntaxListModel.setSelectionInterval(index, index, null);
		_sessionObjectsMap.put(ID_SYNTAX_LIST_MODEL, syntaxListModel);
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "MANAGE_SERVICE_TYPES")));
	}

	public static ManageServiceTypeAttributeView get(SessionWrapper wrapper) {
		return (ManageServiceTypeAttributeView) wrapper.getAttribute(ID);
	}

	/** The attribute the page was opened for, or null. */
	public SchemaAttribute getAttribute() {
		return attribute;
	}

	/** 0 for an attribute of the service class, 1 for one of the account class. */
	public int getAttributeType() {
		return attributeType;
	}

	public String getserviceTypeName() {
		return serviceType.getName();
	}

	public String getLdapClass() {
		return ldapClass;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public DefaultExtendedListModel getSyntaxListModel() {
		return syntaxListModel;
	}

	/** The place of the syntax in the list (the first, the directory string, when it is not there). */
	public int getSyntaxIndex(String syntax) {
		for (int i = 0; i < syntaxListModel.getSize(); i++) {
			if (((DisplayableValue) syntaxListModel.get(i)).getValue().equals(syntax)) {
				return i;
			}
		}
		return 0;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
