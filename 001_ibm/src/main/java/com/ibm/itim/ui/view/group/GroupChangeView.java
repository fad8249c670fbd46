package com.ibm.itim.ui.view.group;

import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupChangeSubmitListener;
import com.ibm.psw.wcl.core.AWPage;

import java.util.HashMap;
import java.util.Locale;

/** The change group page (page "group_change"): the fields of the create wizard for an existing group. */
public class GroupChangeView extends GroupCreateView {

	public static final String ID = "view.group_change";

	private static final String URL = "/jsp/group/group_change.jsp";

	private static final String PAGENAME = "group_change";

	private int selectedServiceGrpRowIndex = -1;

	private final HashMap attributePermissions = new HashMap();

	public GroupChangeView(SessionWrapper wrapper, Locale locale, Group group, Service service) throws ITIMUIException {
		super(wrapper, locale, group, service == null ? group.getService() : service,
				AbstractITIMManagerFactory.getFactory().getSecuritySearch(wrapper.getSession()));
	}

	/** OK, Cancel and Close of the change page. */
	protected void putListeners() {
		_sessionObjectsMap.put("id_group_change_submit_listener", new GroupChangeSubmitListener(this, group));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.removeAttribute(GroupCreateView.ID);
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}

	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(PAGENAME);
	}

	/** The group's view (persona) id, as text. */
	public String getView() {
		return Integer.toString(group.getPersona());
	}

	/** Whether the view the group's members see still exists. */
	public boolean isViewExist() {
		try {
			return new ViewStore().getView(group.getPersona()) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** The rights the change form shows the attributes with (name to "r" or "rw"); a read-only one is not written. */
	public HashMap getAttributePermissions() {
		return attributePermissions;
	}

	public int getSelectedServiceGrpRowIndex() {
		return selectedServiceGrpRowIndex;
	}

	public void setSelectedServiceGrpRowIndex(int index) {
		selectedServiceGrpRowIndex = index;
	}
}
