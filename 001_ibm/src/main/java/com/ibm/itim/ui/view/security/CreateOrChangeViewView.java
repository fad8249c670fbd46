/*
 * Backs the page that creates or changes a View. It keeps the View being edited, the URL to return
 * to and a TreeView supplied later through setTreeView, and it sends submits to its listener.
 * set() runs the superclass's set and then stores this object in the session under its own key, so
 * that it can be read back by that key.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.security.CreateOrChangeViewListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.TreeView;

import java.util.Locale;

/** Create or change a view: its name, description and the tree of the tasks it shows (a notebook). */
public class CreateOrChangeViewView extends AbstractPageView {

	private static final String URL = "/jsp/security/CreateOrChangeView.jsp";
	private static final String PAGE_NAME = "id_security_change_view";
	private static final String SESSION_ID = "security_change_view";

	private final View view;
	private final String backUrl;
	/**
	 * Stays null until setTreeView is called, because the constructor does not create it.
	 */
	private TreeView treeView;

	public CreateOrChangeViewView(SessionWrapper wrapper, Locale locale, boolean isNew, View view, String backUrl) {
		super(wrapper, locale);
		this.view = view;
		this.backUrl = backUrl;
		// The last title key depends on isNew: CREATE_VIEW for a new view, CHANGE_VIEW otherwise.
		setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", isNew ? "CREATE_VIEW" : "CHANGE_VIEW");
		setSubmitListener(new CreateOrChangeViewListener(this));
	}

	public View getView() {
		return view;
	}

	public TreeView getTreeView() {
		return treeView;
	}

	public void setTreeView(TreeView treeView) {
		this.treeView = treeView;
	}

	public String getBackURL() {
		return backUrl;
	}

	public String getGeneralChangeId() {
		return "id_change_view_general";
	}

	public String getMessageBoxId() {
		return "id_change_view_messagebox";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
