package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;

import java.io.Serializable;
import java.util.Locale;

/** The activity page of the request details: one activity of the request shown. */
public class ActivityView implements Serializable {
	private static final long serialVersionUID = 1L;

	static final String[] TYPE_TITLES = { "VIEW_MY_PENDING_REQUESTS", "VIEW_OTHERS_PENDING_REQUESTS",
			"VIEW_REQUESTS_PENDING_SERVICE", "VIEW_ALL_MY_REQUESTS", "VIEW_ALL_OTHERS_REQUESTS",
			"VIEW_REQUESTS_BY_SERVICE", "VIEW_ALL_REQUESTS" };

	protected SessionWrapper wrapper;
	protected Locale locale;
	protected int type;
	protected Activity activity;

	public ActivityView(SessionWrapper wrapper, int type) {
		this.wrapper = wrapper;
		this.type = type;
		this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
	}

	/** "View Requests > <the kind of requests>", as the other request pages title themselves. */
	public String getTitle() {
		return JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "VIEW_REQUESTS"),
				type >= 0 && type < TYPE_TITLES.length ? JspUtils.getPortfolio(locale, TYPE_TITLES[type]) : "");
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	private static final String[] STATUS_KEYS = { "FAILED", "WARNING", "PENDING", "SUCCESS", "", "ABORTED" };

	public String getStatus() {
		return JspUtils.getText(locale, STATUS_KEYS[activity.getStatus()]);
	}

	/** The owner may comment while the activity waits on them. */
	public String isOwnerCommentsEnabled() {
		return String.valueOf(activity.getStatus() == 2);
	}

	public String getOwnerComments() {
		String detail = activity.getResultDetail();
		return detail == null ? "" : detail;
	}

	public String getPageName() {
		return "id_activity_page";
	}

	/** Drops the page built for the activity shown before, so it is built anew for this one. */
	public void set() {
		wrapper.removeAttribute(getPageName());
	}
}
