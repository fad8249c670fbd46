package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.requests.ProcessVO;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

/** The request details page: the request, its activities (table and tree) and the node shown. */
public class RequestDetailsView implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SessionWrapper wrapper;
	private final int type;
	private final ItimExtendedTableModel activities;
	private DefaultExtendedTreeModel treeModel;
	private Request request;
	private int nodeType;
	private ProcessDataDisplay processData;

	public RequestDetailsView(SessionWrapper wrapper, int type) {
		this.wrapper = wrapper;
		this.type = type;
		Locale locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
		activities = new ItimExtendedTableModel(new Object[] { JspUtils.getText(locale, "NAME") }, 0);
	}

	/** Shows the request: its activities fill the notebook's activities table, its audit data the process data. */
	public void setRequest(Request request) throws ITIMUIException {
		this.request = request;
		processData = ProcessDataDisplay.getInstance(request, wrapper,
				(Locale) wrapper.getSession().getAttribute("browserLocale"));
		processData.loadRequestedChanges();
		activities.clear();
		List list = request.getActivities();
		for (int i = 0; i < list.size(); i++) {
			Activity a = (Activity) list.get(i);
			activities.addRow(new Object[] { a.getName() }, a);
		}
	}

	/** The request's process data and other information, as its display (by request type) gives them. */
	public ProcessDataDisplay getProcessDataDisplay() {
		return processData;
	}

	public Request getRequest() {
		return request;
	}

	/** The kind of requests the page was opened from (0 my pending ... 6 all requests). */
	public int getType() {
		return type;
	}

	/** What the tree's selected node is: 0 an activity, 1 a request, 2 nothing shown. */
	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}

	public int getNodeType() {
		return nodeType;
	}

	public ActivityView getActivityView(Activity activity) {
		return new GenericActivityView(wrapper, type);
	}

	public String getPageName() {
		return "id_request_details_page";
	}

	public String getContentContainerId() {
		return "id_request_details_content";
	}

	public String getNotebookActivitiesTableModelId() {
		return "id_request_details_activities_table_model";
	}

	/** A new activities tree whose root is the request (its activities are added below it). */
	public DefaultExtendedTreeModel getTree() {
		treeModel = new DefaultExtendedTreeModel(new DefaultMutableTreeNode(new ProcessVO(request)));
		wrapper.setAttribute("id_request_details_activities_tree", treeModel);
		return treeModel;
	}

	public DefaultExtendedTreeModel getTreeModel() {
		return treeModel;
	}

	public void clearPage() {
		wrapper.removeAttribute(getPageName());
	}

	public void set() {
		wrapper.setAttribute(getNotebookActivitiesTableModelId(), activities);
		if (treeModel == null)
			getTree();
	}
}
