package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.message.IMessageProducer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The page that asks the user to confirm an action: its confirmation message and its buttons, each
 * a label key with the listener the button calls (in the order given).
 */
public class ConfirmationView extends AbstractPageView {

	public static final String URL = "/jsp/common/confirmation.jsp";
	public static final String ID = "view.confirmation";
	private static final String PAGE_NAME = "page.confirmation";
	private static final String ID_MESSAGEBOX = "messagebox.confirmation";
	private static final String ID_MESSAGEINFO = "messageinfo.confirmation";
	private static final String BASEID_BUTTON_LISTENER = "listener.confirmation.button.";

	private final WMessageBox messageBox;
	private LinkedHashMap actionMap;
	private String confirmationKey;
	private String[] confirmationMessageArgs;
	private String errorText;

	/** buttonMap: button label keys to their listeners, in the order the buttons show. */
	public ConfirmationView(SessionWrapper wrapper, Locale locale, String portfolioKey, String titleKey, Map buttonMap) {
		this(wrapper, locale, portfolioKey, titleKey, null, null, buttonMap);
	}

	public ConfirmationView(SessionWrapper wrapper, Locale locale, String portfolioKey, String titleKey,
			String confirmationKey, String[] confirmationMessageArgs, Map buttonMap) {
		super(wrapper, locale);
		this.confirmationKey = confirmationKey;
		this.confirmationMessageArgs = confirmationMessageArgs;
		actionMap = buttonMap == null ? null : new LinkedHashMap(buttonMap);
		messageBox = new WMessageBox(wrapper.getSession());
		_sessionObjectsMap.put(ID_MESSAGEBOX, messageBox);
		List<String> title = new ArrayList<String>();
		if (portfolioKey != null) {
			title.add(NLSUtils.getPortfolio(locale, portfolioKey));
		}
		if (titleKey != null) {
			title.add(NLSUtils.getTitle(locale, titleKey));
		}
		setTitle(NLSUtils.getArrowed(locale, title.toArray(new String[0])));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	/** Stores the view and each button's listener (under "listener.confirmation.button." and its label key). */
	public void set() {
		super.set();
		if (actionMap != null) {
			for (Iterator it = actionMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry button = (Map.Entry) it.next();
				_wrapper.setAttribute(BASEID_BUTTON_LISTENER + button.getKey(), button.getValue());
			}
		}
		_wrapper.setAttribute(ID, this);
	}

	public LinkedHashMap getActionMap() {
		return actionMap;
	}

	public void setActionMap(LinkedHashMap actionMap) {
		this.actionMap = actionMap;
	}

	public String getConfirmationKey() {
		return confirmationKey;
	}

	public void setConfirmationKey(String key) {
		confirmationKey = key;
	}

	public String[] getConfirmationMessageArgs() {
		return confirmationMessageArgs;
	}

	public void setConfirmationMessageArgs(String[] args) {
		confirmationMessageArgs = args;
	}

	/** Lists of up to 10 items are shown item by item under the first key, longer ones by their number under the second. */
	public void setListAsMessageArg(List list, String shortListKey, String longListKey) {
		boolean listed = list.size() <= 10;
		confirmationKey = listed ? shortListKey : longListKey;
		confirmationMessageArgs = new String[] {
				listed ? JspUtils.createBulletListHTML(list, true) : String.valueOf(list.size()), "" };
	}

	/**
	 * As setListAsMessageArg(List, String, String), the other arguments before the list and the inset ones after it,
	 * then the list's trailing (empty) argument.
	 */
	public void setListAsMessageArg(List list, String shortListKey, String longListKey, String[] args, String[] inset) {
		setListAsMessageArg(list, shortListKey, longListKey);
		List<String> all = new ArrayList<String>(args != null ? Arrays.asList(args) : new ArrayList<String>());
		all.add(confirmationMessageArgs[0]);
		if (inset != null) {
			all.addAll(Arrays.asList(inset));
		}
		all.addAll(Arrays.asList(confirmationMessageArgs).subList(1, confirmationMessageArgs.length));
		confirmationMessageArgs = all.toArray(new String[0]);
	}

	/** A list of items each maybe followed by its related items (see AbstractPageView.listMessage). */
	public void setListAsMessageArg(List list, String itemsKey, String numberKey, String relatedItemsKey,
			String relatedNumberKey, String[] insetsBeforeList, String[] insetsAfterList) {
		Object[] message = listMessage(list, itemsKey, numberKey, relatedItemsKey, relatedNumberKey, insetsBeforeList,
				insetsAfterList);
		confirmationKey = (String) message[0];
		confirmationMessageArgs = (String[]) message[1];
	}

	/** Messages the producer adds later appear in the page's message box. */
	public void setMessageProducer(IMessageProducer producer) {
		producer.addConsumer(messageBox);
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public String getMessageInfoId() {
		return ID_MESSAGEINFO;
	}

	/** Shows the page as an error page with the text instead of a question. */
	public void setForErrorView(String text) {
		errorText = text;
	}

	/** The question (UIConfirmationResources, its arguments put in), or the error text of an error page; null if none. */
	public String getConfirmationMessage() {
		if (errorText != null) {
			return errorText;
		}
		return confirmationKey == null ? null : NLSUtils.getLocalizedString(_locale,
				NLSUtils.class.getPackage().getName() + ".UIConfirmationResources", confirmationKey,
				(Object[]) confirmationMessageArgs);
	}
}
