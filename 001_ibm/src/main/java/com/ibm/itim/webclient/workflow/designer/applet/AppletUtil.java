package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.UIUtil;
import com.ibm.itim.webclient.workflow.designer.ErrorObject;
import com.ibm.itim.workflow.definition.ProcessDefinition;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * State the workflow designer's classes share (locale, code base, workflow type, the applet and
 * the definition being edited), its texts and colours, and its error handling.
 */
class AppletUtil {
	static final Insets SMALL_BUTTON_MARGIN = new Insets(2, 8, 2, 8);
	static final Insets BIG_BUTTON_MARGIN = new Insets(4, 16, 4, 16);
	static final Color BUTTON_COLOR = new Color(0xE0, 0xE0, 0xE0);
	static final Color BRIGHT_GREY = new Color(0xF0, 0xF0, 0xF0);
	static final Color IVORY = new Color(0xFF, 0xFF, 0xF0);
	/** The texts of the designer: labels, messages and error messages by key. */
	private static final String BUNDLE = "AppletLabels";

	private static Locale locale = Locale.getDefault();
	private static URL codeBase;
	private static AppletContext context;
	private static String sessionID;
	private static String tenantDN;
	private static String wfType;
	private static String opWfType;
	private static WfDesignerApplet applet;
	private static ProcessDefinition pd;
	private static ResourceBundle messages;

	static void setLocale(Locale l) {
		locale = l;
		messages = null;
	}

	static Locale getLocale() {
		return locale;
	}

	static void setCodeBase(URL url) {
		codeBase = url;
	}

	/** The URL the designer's servlets are found relative to: the code base. */
	static URL getServletCodeBase() {
		return codeBase;
	}

	static void setWfAppletContext(AppletContext c) {
		context = c;
	}

	static void setSessionID(String id) {
		sessionID = id;
	}

	static void setTenantDN(String dn) {
		tenantDN = dn;
	}

	static String getTenantDN() {
		return tenantDN;
	}

	static void setWfType(String type) {
		wfType = type;
	}

	static void setOpWfType(String type) {
		opWfType = type;
	}

	static boolean isEntitlementWf() {
		return "entitlementWf".equals(wfType);
	}

	static boolean isOperationWf() {
		return "operationWf".equals(wfType);
	}

	static boolean isRecertificationWf() {
		return "recertificationWf".equals(opWfType);
	}

	static void setApplet(WfDesignerApplet a) {
		applet = a;
	}

	static WfDesignerApplet getApplet() {
		return applet;
	}

	/** True when the designer runs in a page (it has an applet context), false as an application. */
	static boolean isApplet() {
		return context != null;
	}

	static void setPD(ProcessDefinition p) {
		pd = p;
	}

	static ProcessDefinition getPD() {
		return pd;
	}

	/** Forgets the texts read, so they are read again in the locale set next. */
	static void resetI18NMessage() {
		messages = null;
	}

	static String getI18NLabel(String key) {
		return text(key);
	}

	static String getI18NMessage(String key) {
		return text(key);
	}

	static String getI18NErrorMessage(String key) {
		return text(key);
	}

	static String getI18NErrorMessage(String key, String[] params) {
		return params == null ? text(key) : MessageFormat.format(text(key), (Object[]) params);
	}

	/** The text of the key, or the key itself when there is none. */
	private static String text(String key) {
		try {
			if (messages == null) {
				messages = ResourceBundle.getBundle(BUNDLE, locale);
			}
			return messages.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	static void takeCareWfAppletException(Component parent, WfAppletException e) {
		UIUtil.showErrorMsgDialog(parent, getI18NErrorMessage(e.getMessage(), e.getParams()), getI18NLabel("Error"),
				locale);
	}

	static boolean checkSessionTimedOut(ErrorObject error) {
		return error.isSessionTimedOut();
	}

	/** Tells the user the session is over and goes to the console's sign-on page. */
	static void handleSessionTimeOut(Component parent) {
		UIUtil.showErrorMsgDialog(parent, getI18NErrorMessage("sessionTimedOut"), getI18NLabel("Error"), locale);
		showDocument("logon.jsp");
	}

	/** Shows the console page, relative to the code base, in the browser window. */
	static void showDocument(String page) {
		try {
			context.showDocument(new URL(codeBase, page));
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	static void println(String text) {
		System.out.println(text);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
