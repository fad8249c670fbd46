/*
 * Holds what the display step shows, the service name and description, the user id and the
 * password, each filled in by the caller, and set() stores the view in the session under ID. It
 * keeps no PasswordPickup of its own but reads the one held by the session's
 * PasswordPickupAuthView, so that view must have been set earlier in the same session.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.PasswordPickup;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** The password pickup page that shows the password, after the shared secret was given. */
public class PasswordPickupDisplayView extends AbstractPageView {

	public static final String ID = "view.password_pickup_display";

	private String serviceName;
	private String serviceDescription;
	private String userId;
	private String password;

	public PasswordPickupDisplayView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return "/jsp/common/password_pickup_display.jsp";
	}

	public String getPageName() {
		return "pagename.password_pickup_display";
	}

	/** The pickup shown: the one the session's shared-secret page checked. */
	public PasswordPickup getPasswordPickup() {
		// Reads through the view stored under PasswordPickupAuthView.ID, so the auth step's set()
		// must run before this is called.
		return PasswordPickupAuthView.get(_wrapper).getPasswordPickup();
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static PasswordPickupDisplayView get(SessionWrapper wrapper) {
		return (PasswordPickupDisplayView) wrapper.getAttribute(ID);
	}
}
