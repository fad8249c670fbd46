package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the console pages: a view holds the widgets of one page, and set() puts them in the task's
 * session (through its SessionWrapper) where the page reads them; unSet() takes them out again.
 */
public abstract class AbstractPageView implements Serializable {

	protected SessionWrapper _wrapper;
	protected Locale _locale;
	/** Session objects of the page, by attribute name; set() stores them, unSet() removes them. */
	protected Map _sessionObjectsMap = new HashMap();

	private String title;
	private String instructionKey;
	private String[] instructionArgs;
	private String helpKey;

	public AbstractPageView(SessionWrapper wrapper, Locale locale) {
		_wrapper = wrapper;
		_locale = locale;
	}

	public abstract String getUrl();

	public abstract String getPageName();

	public void set() {
		for (Iterator it = _sessionObjectsMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			_wrapper.setAttribute((String) entry.getKey(), entry.getValue());
		}
	}

	public void unSet() {
		for (Iterator it = _sessionObjectsMap.keySet().iterator(); it.hasNext();) {
			_wrapper.removeAttribute((String) it.next());
		}
	}

	/** Drops what the page showed before, so set() starts from this view's objects only. */
	public void clearPage() {
		_wrapper.clearAttributes();
	}

	public SessionWrapper getSessionWrapper() {
		return _wrapper;
	}

	public void setSessionWrapper(SessionWrapper wrapper) {
		_wrapper = wrapper;
	}

	public Locale getLocale() {
		return _locale;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Title from a portfolio key and two title keys, joined by arrows. */
	public void setTitle(String portfolioKey, String titleKey, String subtitleKey) {
		title = NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, portfolioKey),
				NLSUtils.getTitle(_locale, titleKey), NLSUtils.getTitle(_locale, subtitleKey));
	}

	public String getTitle() {
		return title;
	}

	public void setInstructionKey(String key) {
		instructionKey = key;
	}

	public void setInstructionArgs(String[] args) {
		instructionArgs = args;
	}

	/** The session name of the listener of the page's submit button. */
	public String getSubmitListenerId() {
		return "listener.submit";
	}

	public void setSubmitListener(ICommandListener listener) {
		_sessionObjectsMap.put(getSubmitListenerId(), listener);
	}

	public String getCancelListenerId() {
		return "listener.cancel";
	}

	public void setCancelListener(ICommandListener listener) {
		_sessionObjectsMap.put(getCancelListenerId(), listener);
	}

	public void setHelpKey(String key) {
		helpKey = key;
	}

	public String getHelpKey() {
		return helpKey;
	}
}
