package com.ibm.itim.webclient.passwordreset;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This class represents Servlet Request for performing Change Password for
 * specific Windows and AD accounts<br>
 * 
 */
public class ChangePasswordWin implements ServletRequest {

	/**
	 * Same default as the other requests: an error flagged without a message id is reported as
	 * GENERAL_EXCEPTION.
	 */
	private boolean error = false;
	private String messageid = "GENERAL_EXCEPTION";
	private String userid = null;
	private String winuserid = null;
	private String password = null;

	private static final String CLASS_NAME = ChangePasswordWin.class.getName();

	/** Set containing the object classes of Win and AD accounts */
	static private final HashSet<String> winObjectClasses;

	static {
		// Same two object classes GrabWinAccounts uses to limit the selectable accounts when
		// password synchronization is off.
		winObjectClasses = new HashSet<String>();
		winObjectClasses.add("erWinLocalAccount");
		winObjectClasses.add("erADAccount");
	}

	public void execute(HashMap<String, String> map) {

		} 

	public String respond() {
		return XMLUtil.constructResponseMessage(error, this.messageid,
				"success", null);
	}

	public boolean getStatus() {
		return !error;
	}

	public void setErrorMessage(String msgid) {
		this.error = true;
		this.messageid = msgid;
	}

	public String getMessageId() {
		return messageid;
	}

	/**
	 * ChangePasswordWin Factory Class: ChangePasswordWin created via this
	 * Factory.
	 */
	public static class ChangePasswordWinFactory implements
			com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory {
		/**
		 * A fresh instance per request, so no flag or message id is shared.
		 */
		public ServletRequest newInstance() {
			return new ChangePasswordWin();
		}
	}
}
