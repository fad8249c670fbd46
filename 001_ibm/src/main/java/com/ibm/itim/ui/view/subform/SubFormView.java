package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;

import java.io.Serializable;
import java.util.Locale;

/**
 * The page of a custom form's subform widget (SubFormListener opens it): the values of the widget,
 * its search, whether it may be changed and the page to go back to. set() keeps the view in the
 * session under the subclass's session id; unset() drops it.
 */
public abstract class SubFormView implements Serializable {

	protected SessionWrapper wrapper;

	protected Locale locale;

	private boolean readOnly;

	private String backURL;

	private String titleKey;

	private String title;

	private SearchRequest searchRequest;

	public SubFormView(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		Object l = wrapper.getSession().getAttribute("browserLocale");
		locale = l instanceof Locale ? (Locale) l : Locale.getDefault();
	}

	public abstract String getSessionId();

	public abstract String getUrl();

	public abstract String getListenerClassName();

	public abstract void setListener(ITIMListener listener);

	public abstract void setValueObject(String[] values);

	public SessionWrapper getSessionWrapper() {
		return wrapper;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getBackURL() {
		return backURL;
	}

	public void setBackURL(String backURL) {
		this.backURL = backURL;
	}

	/** The title of the page: a title key, or (key null) the text itself. */
	public void setTitle(String titleKey, String title) {
		this.titleKey = titleKey;
		this.title = title;
	}

	public SearchRequest getSearchRequest() {
		return searchRequest;
	}

	public void setSearchRequest(SearchRequest searchRequest) {
		this.searchRequest = searchRequest;
	}

	public void set() {
		wrapper.setAttribute(getSessionId(), this);
	}

	public void unset() {
		wrapper.setAttribute(getSessionId(), null);
	}

	/** The group of the task the sub-form belongs to (the first part of setTitle). */
	public String getGroupKey() {
		return titleKey;
	}

	/** The task's title (the second part of setTitle). */
	public String getTaskKey() {
		return title;
	}
}
