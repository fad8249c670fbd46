/*
 * Lists a service's group types by their localized labels, with the first one preselected. The
 * list model, a message box and a wizard listener are shared with the page through the session
 * objects map. The view also answers which type is chosen and on which service.
 */
package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.listener.group.GroupCreateSelectTypeWizardListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Locale;

/** The first step of creating a group on a service with several group types: the choice of type. */
public class GroupCreateSelectTypeView extends AbstractPageView {

	public static final String ID = "view.group_create_select_type";

	private static final String URL = "/jsp/group/group_create_select_type.jsp";

	private static final String PAGENAME = "pagename.group_create_select_type";

	private final Service service;
	private final DefaultExtendedListModel typeListModel = new DefaultExtendedListModel();
	private final WMessageBox messageBox;

	public GroupCreateSelectTypeView(SessionWrapper wrapper, Locale locale, Service service, Collection<String> groupTypes) {
		super(wrapper, locale);
		this.service = service;
		for (String type : groupTypes) {
			// Each entry shows the custom label but keeps the raw type name as its value, which
			// getSelectedGroupType returns.
			typeListModel.addElement(new DisplayableValue<String>(NLSUtils.getLocalizedCustomLabelName(locale, type), type));
		}
		// Preselects the first type, so a choice exists before the user touches the list.
		typeListModel.setSelectionInterval(0, 0, null);
		messageBox = new WMessageBox(wrapper.getSession());
		_sessionObjectsMap.put("id_group_create_type_list_model", typeListModel);
		_sessionObjectsMap.put("id_group_create_type_messagebox", messageBox);
		_sessionObjectsMap.put("id_group_create_type_wizard_listener", new GroupCreateSelectTypeWizardListener(this));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		// Stored under ID so other code can fetch this view from the session.
		_wrapper.setAttribute(ID, this);
	}

	public Service getSelectedService() {
		return service;
	}

	/** The group type (group profile name) chosen in the list. */
	public String getSelectedGroupType() {
		// Takes the lowest selected index; with the single selection set above, that is the chosen
		// row.
		return (String) ((DisplayableValue) typeListModel.get(typeListModel.getMinSelectionIndex())).getValue();
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}
}
