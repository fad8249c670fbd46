/*
 * Handles a click on a link in the role assignment value table by opening the details page for
 * that row. The link's description holds the row index, which selects a RoleAssignmentValue from
 * the table model kept in the session. An AssignmentAttributeDetailsView is built for that value,
 * given a custom widget, registered with set(), and the request is forwarded to the details JSP.
 * The widget comes from a CustomFormView that is fed a fixed form XML and asked for the single
 * attribute "assignmentattr".
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.role.AssignmentAttributeDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener handles the link press on an assignment value link.
 * The job of the listener is to simply pass the user to assignment value details page.
 */
public class OrgRoleAssignmentValueLinkListener extends ITIMListener {
	
	private static final long	serialVersionUID	        = -8143441497613303774L;
	
	/**
	 * Fixed form with one editable text list plus add and remove buttons; its element names end in
	 * "assignmentattr", the same string getCustomWidget asks createWidgetMap for and then looks
	 * up.
	 */
	private static final String DEFAULT_ROLE_ASSIGNMENT_FORM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>    " +
			"\t\t\t<page>    " +
			"\t\t\t\t<body>    " +
			"\t\t\t\t\t<form>    " +
			"\t\t\t\t\t\t<formElement direction=\"inherit\" label=\"\"    " +
			"\t\t\t\t\t\t\tname=\"multiple.data.assignmentattr\" operation=\"\" permission=\"rw\" valueCount=\"0\">    " +
			"\t\t\t\t\t\t\t<editableTextList>    " +
			"\t\t\t\t\t\t\t\t<comboItem>    " +
			"\t\t\t\t\t\t\t\t\t<input name=\"display.data.assignmentattr\" size=\"50\" style=\"width:300\"    " +
			"\t\t\t\t\t\t\t\t\t\ttype=\"text\" width=\"300\" />    " +
			"\t\t\t\t\t\t\t\t\t<select id=\"multiple\" multiple=\"true\" name=\"multiple.data.assignmentattr\"    " +
			"\t\t\t\t\t\t\t\t\t\tstyle=\"width:300px\" width=\"300\">    " +
			"\t\t\t\t\t\t\t\t\t</select>    " +
			"\t\t\t\t\t\t\t\t\t<comboButton>    " +
			"\t\t\t\t\t\t\t\t\t\t<button>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<url>javascript:addTextListItem('data.assignmentattr')    " +
			"\t\t\t\t\t\t\t\t\t\t\t</url>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<alt />    " +
			"\t\t\t\t\t\t\t\t\t\t\t<image>buttonadd</image>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<method>add</method>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<command>add</command>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<confirmation>add?</confirmation>    " +
			"\t\t\t\t\t\t\t\t\t\t</button>    " +
			"\t\t\t\t\t\t\t\t\t</comboButton>    " +
			"\t\t\t\t\t\t\t\t\t<comboButton>    " +
			"\t\t\t\t\t\t\t\t\t\t<button>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<url>javascript:removeComboBoxItems('data.assignmentattr')    " +
			"\t\t\t\t\t\t\t\t\t\t\t</url>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<alt />    " +
			"\t\t\t\t\t\t\t\t\t\t\t<image>buttondelete</image>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<method>remove</method>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<command>remove</command>    " +
			"\t\t\t\t\t\t\t\t\t\t\t<confirmation>remove?</confirmation>    " +
			"\t\t\t\t\t\t\t\t\t\t</button>    " +
			"\t\t\t\t\t\t\t\t\t</comboButton>    " +
			"\t\t\t\t\t\t\t\t</comboItem>    " +
			"\t\t\t\t\t\t\t</editableTextList>    " +
			"\t\t\t\t\t\t</formElement>    " +
			"\t\t\t\t\t</form>    " +
			"\t\t\t\t</body>    " +
			"\t\t\t</page>";
	
	/**
	 * Serves both as the one attribute requested from createWidgetMap and as the key read back
	 * from the returned map, so it must match the names used in the form XML.
	 */
	private static final String DEFAULT_ROLE_ASSIGNMENT_ATTR_NAME = "assignmentattr";
	
	/**
	 * Passed unchanged to each details view this listener creates, as its title prefix.
	 */
	private String				m_titlePrefix;
	
	public OrgRoleAssignmentValueLinkListener(String pageTitle) {
		m_titlePrefix = pageTitle;
	}
	
	
	public void commandPerformed(CommandEvent ce){
		super.commandPerformed(ce);
		
		HttpServletRequest request = getRequest(ce);

		// Row number is returned in the description for the link.
		final WHyperlink link = (WHyperlink) ce.getSource();
		// The description must be a plain integer or parseInt throws NumberFormatException; for
		// example a description of "3" gives index 3, which selects the row and is also handed to
		// the view.
		final int index = Integer.parseInt(link.getDescription());
		
		// Get AssignmentValue object pressed
		final ItimExtendedTableModel assignmentValueTableModel = (ItimExtendedTableModel) this.sessionWrapper.getAttribute("id_role_assignment_value_main_table");
		// The index is looked up in the table model the session holds under this key, so it must
		// fall within that model's rows.
		final RoleAssignmentValue assignmentValue = (RoleAssignmentValue) assignmentValueTableModel.get(index);
		
		// Display view
		final AssignmentAttributeDetailsView view = new AssignmentAttributeDetailsView(this.sessionWrapper, this.locale, m_titlePrefix, index);
		view.setAssignmentValue(assignmentValue);
		// The widget is rebuilt from the form XML on every link press, using the current request.
		view.setCustomWidget(getCustomWidget(request, assignmentValue));
		view.setHelpKey("roleAssignmentValueDetail");
		
		// Set the view, and perform required steps to display the page
		view.set();
		this.setForward(ce, "/jsp/role/orgrole_assignment_attr_details.jsp");	
	}
	
	/**
	 * Builds the widget by giving the form XML to a CustomFormView and requesting only the one
	 * attribute name.
	 */
	private CustomWidget getCustomWidget(HttpServletRequest request, RoleAssignmentValue assignmentValue) {
    	String formXML = getRoleAssignmentAttributeForm();

        CustomFormView customFormView = new CustomFormView(sessionWrapper, locale);
        customFormView.setFormXml(formXML);

        // Extract the custom widget from the page
        String[] attrs = new String[1];
        attrs[0] = DEFAULT_ROLE_ASSIGNMENT_ATTR_NAME;
        // The map is keyed by attribute name; if the form yields no widget for the name, the
        // lookup below returns null and that null is set on the view.
        Map<String, CustomWidget> widgetMap = customFormView.createWidgetMap(attrs, request);
        CustomWidget widget = widgetMap.get(DEFAULT_ROLE_ASSIGNMENT_ATTR_NAME);

        return widget;
	}

	/**
	 * Always returns the built-in form; nothing here reads a form from elsewhere.
	 */
	private String getRoleAssignmentAttributeForm() {
		return DEFAULT_ROLE_ASSIGNMENT_FORM;	
	}

}
