package com.ibm.itim.ui.api;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.pager.PagerEntryFactory;
import com.ibm.itim.ui.pager.PagerEntryFactoryPlugin;

import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * The console's entry to the server: one factory serves the managers, searches and model objects
 * the console works with.
 */
public abstract class AbstractITIMManagerFactory {

	/** The prefix of the server's message ids ("CTGIMV606E"). */
	private static final String MESSAGE_PREFIX = "CTGIM";

	private static AbstractITIMManagerFactory factory;

	/** The factory of the console, made on first use. */
	public static synchronized AbstractITIMManagerFactory getFactory() {
		if (factory == null) {
			factory = new AbstractITIMManagerFactory() {
			};
		}
		return factory;
	}

	/** The server as the signed-in user of the session sees it. */
	public ItimSystem getSystemInstance(HttpSession session) {
		return new ItimSystem(session);
	}

	/** Signs users on to the server in the session. */
	public Login getLoginObject(HttpSession session) {
		return new Login(session);
	}

	public PersonSearch getPersonSearch(HttpSession session) {
		return new PersonSearch();
	}

	public AccountSearch getAccountSearch(HttpSession session) {
		return new AccountSearch();
	}

	public ServiceSearch getServiceSearch(HttpSession session) {
		return new ServiceSearch();
	}

	public OrgContainerSearch getOrgContainerSearch(HttpSession session) {
		return new OrgContainerSearch();
	}

	public OrgRoleSearch getOrgRoleSearch(HttpSession session) {
		return new OrgRoleSearch();
	}

	public PersonManager getPersonManager(HttpSession session) {
		return new PersonManager();
	}

	public UIProperties getUIProperties() {
		return new UIProperties();
	}

	public UIProperties getUIProperties(HttpSession session) {
		return new UIProperties();
	}

	/** The prefix that starts every message id of the server. */
	public String getMessageStandardPrefix() {
		return MESSAGE_PREFIX;
	}

	/** The text of a server or console exception in the language of the locale. */
	public String getLocalizedThrowableText(Locale locale, Throwable t) {
		if (t instanceof ITIMException) {
			return ((ITIMException) t).getMessage(locale);
		}
		if (t instanceof ITIMUIException) {
			return ((ITIMUIException) t).getMessage(locale);
		}
		return t.getLocalizedMessage();
	}

	/** The pager entry factory of the class named (made with those arguments), or null when it cannot be made. */
	public PagerEntryFactory createPagerEntryFactory(HttpSession session, String className, Object[] args) {
		return PagerEntryFactoryPlugin.createPagerEntryFactory(className, args);
	}
}
