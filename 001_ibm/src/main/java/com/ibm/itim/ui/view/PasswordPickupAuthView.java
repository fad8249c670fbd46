/*
 * Holds the state of the password pickup's shared-secret step: the transaction id and the
 * PasswordPickup being checked. set() stores the view in the session under ID, where the following
 * step reaches it through get().
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.PasswordPickup;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** The password pickup page that asks for the owner's shared secret. */
public class PasswordPickupAuthView extends AbstractPageView {

	public static final String ID = "view.password_pickup_auth";

	private long transactionId;
	/**
	 * PasswordPickupDisplayView reads this pickup back through the session, so it must be set
	 * before the display page renders.
	 */
	private PasswordPickup passwordPickup;

	public PasswordPickupAuthView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return "/jsp/common/password_pickup.jsp";
	}

	public String getPageName() {
		return "pagename.password_pickup_auth";
	}

	public long getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

	public PasswordPickup getPasswordPickup() {
		return passwordPickup;
	}

	public void setPasswordPickup(PasswordPickup passwordPickup) {
		this.passwordPickup = passwordPickup;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static PasswordPickupAuthView get(SessionWrapper wrapper) {
		return (PasswordPickupAuthView) wrapper.getAttribute(ID);
	}
}
