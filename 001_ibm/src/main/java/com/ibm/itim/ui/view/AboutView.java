/*
 * Gathers the About page's texts. Each setter stores its text in the session object map under an
 * about.* key, and set() copies that map into the session, then stores the view itself under ID
 * for the page to find.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** The About page: the lines telling the version, build, maintenance level, server and copyright. */
public class AboutView extends AbstractPageView {

	public static final String ID = "view.about";

	private static final String URL = "/jsp/common/about.jsp";

	public AboutView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.about";
	}

	public void setVersion(String text) {
		_sessionObjectsMap.put("about.version", text);
	}

	public void setBuild(String text) {
		_sessionObjectsMap.put("about.build", text);
	}

	public void setBuildDate(String text) {
		_sessionObjectsMap.put("about.build_date", text);
	}

	public void setBuildTime(String text) {
		_sessionObjectsMap.put("about.build_time", text);
	}

	public void setMaintenance(String text) {
		_sessionObjectsMap.put("about.maintenance", text);
	}

	public void setServerName(String text) {
		_sessionObjectsMap.put("about.server_name", text);
	}

	public void setItimCopyright(String text) {
		_sessionObjectsMap.put("about.copyright", text);
	}

	/**
	 * Call the setters first: set() publishes the map as it stands at that moment, so a later
	 * setter call reaches the session only at the next set().
	 */
	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
