package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.access.AccessDetailsLinkListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.access.RequestAccessSelectAccessFindListener;
import com.ibm.itim.ui.listener.access.RequestAccessSelectAccessListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Request access: the access search for the person the access is for. The access type is picked
 * level by level, each chosen type opening a drop-down of its child types.
 */
public class RequestAccessSelectAccessView extends AccessDefinitionFilterView {

	public static final String URL = "/jsp/access/RequestAccessSelectAccess.jsp";

	private Person person;

	private Service service;

	/** Ids of the child drop-downs' models now in the session. */
	private List<String> modelListIds;

	public RequestAccessSelectAccessView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setSelectionMode("single");
		setCriteriaListModel(createChildCriteriaListModel(null));
		setFindListener(new RequestAccessSelectAccessFindListener(this));
		setContinueCommandInfos(new RequestAccessSelectAccessListener(this), TaskCloseListener.getInstance());
	}

	public String getUrl() {
		return URL;
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "ACCESS_NAME", "SERVICE_NAME", "ACCESS_TYPE", "ACCESS_DESCRIPTION" };
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public Map getSessionObjects() {
		return _sessionObjectsMap;
	}

	/** The session id of the drop-down of the children of the type of that full name. */
	public String getChildCriteriaListModelId(String fullName) {
		return getCriteriaListModelId() + "." + fullName;
	}

	/** "All" and the types directly below the parent (the top level for null), or null when it has none. */
	public DefaultExtendedListModel createChildCriteriaListModel(AccessType parent) {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		try {
			// "All" is a type of that name without an entry, which the search takes as any type.
			String all = NLSUtils.getText(_locale, "ALL");
			model.addElement(new DisplayableValue<AccessType>(all,
					AbstractITIMManagerFactory.getFactory().createAccessType(all, null, null, null)));
			for (AccessType type : AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession())
					.getAccessTypes()) {
				if (parent == null ? type.getParentDN() == null : parent.getDN().equals(type.getParentDN())) {
					model.addElement(new DisplayableValue<AccessType>(type.getLabel(_locale), type));
				}
			}
		} catch (ITIMUIException e) {
			return null;
		}
		if (parent != null && model.getSize() == 1) {
			return null;
		}
		model.setSelectionInterval(0, 0, null);
		return model;
	}

	public List<String> getModelListIdsinSessionObect() {
		return modelListIds;
	}

	public void setModelListIdsinSessionObect(List<String> ids) {
		modelListIds = ids;
	}

	/** The labels of the child drop-downs shown, in level order. */
	public void setAccessTypeDisplayLabel(List<String> labels) {
		_sessionObjectsMap.put("labels.accesstype", labels);
	}

	public void unsetAttributeSession(String id) {
		_wrapper.removeAttribute(id);
	}

	/** The access names of the found list link to their details, back to this page. */
	public void updateHyperlinkTableCells(List accessDefList) {
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(
				new AccessDetailsLinkListener(NLSUtils.getTitle(_locale, "ACCESS_DETAILS"), getUrl(), accessDefList)) });
	}
}
