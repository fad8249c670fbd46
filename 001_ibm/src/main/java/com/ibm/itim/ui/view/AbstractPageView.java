package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

	/** Drops the page (its components) kept in the session, so the page is built anew. */
	public void clearPage() {
		_wrapper.removeAttribute(getPageName());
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

	/** Title from a portfolio key and two title keys (the second may be null), joined by arrows. */
	public void setTitle(String portfolioKey, String titleKey, String subtitleKey) {
		title = NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, portfolioKey),
				NLSUtils.getTitle(_locale, titleKey));
		if (subtitleKey != null)
			title = NLSUtils.getArrowed(_locale, title, NLSUtils.getTitle(_locale, subtitleKey));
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

	/** The page's instruction text: the instruction key's text with its arguments filled in. */
	public String getInstructions() {
		return NLSUtils.getInstruction(_locale, instructionKey, (Object[]) instructionArgs);
	}

	/** The session name of the listener of the page's submit button. */
	public String getSubmitListenerId() {
		return "listener.submit";
	}

	/** The id of the page's submit button. */
	public String getSubmitButtonId() {
		return "button.submit";
	}

	/** The id of the page's cancel button. */
	public String getCancelButtonId() {
		return "button.cancel";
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

	/**
	 * The message key and arguments for a list of items, each item (a String) maybe followed by
	 * the List of its related items (an account and its access): up to 10 items are shown as a
	 * bullet list, each with its related items under the related-items text; more by their number
	 * (and the number of related items). The list argument stands between the insets before and after,
	 * which an empty argument ends (a message's trailing slot).
	 */
	protected Object[] listMessage(List list, String itemsKey, String numberKey, String relatedItemsKey,
			String relatedNumberKey, String[] insetsBefore, String[] insetsAfter) {
		int items = 0;
		int related = 0;
		StringBuilder html = new StringBuilder("<br><b><ul>");
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object item = it.next();
			if (item instanceof List) {
				List relatedItems = (List) item;
				related += relatedItems.size();
				if (!relatedItems.isEmpty())
					html.append("<br>").append(NLSUtils.getText(_locale, relatedItemsKey))
							.append(JspUtils.createBulletListHTML(relatedItems, false));
			} else {
				html.append(items++ > 0 ? "</li><li>" : "<li>").append(NLSUtils.escapeHtml(String.valueOf(item)));
			}
		}
		html.append(items > 0 ? "</li></ul></b>" : "</ul></b>");
		boolean listed = items <= 10;
		String listArg = listed ? html.toString() : related == 0 ? String.valueOf(items)
				: items + " " + NLSUtils.getText(_locale, relatedNumberKey, String.valueOf(related));
		List<String> args = new ArrayList<String>();
		if (insetsBefore != null)
			args.addAll(Arrays.asList(insetsBefore));
		args.add(listArg);
		if (insetsAfter != null)
			args.addAll(Arrays.asList(insetsAfter));
		args.add("");
		return new Object[] { listed ? itemsKey : numberKey, args.toArray(new String[0]) };
	}
}
