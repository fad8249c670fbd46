package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This class represents initial Servlet Request for performing Change Password
 * for specific user and the Windows and AD accounts.
 * 
 */
public class ChangePasswordWinAccounts implements ServletRequest {

	private static final String CLASS_NAME = ChangePasswordWinAccounts.class
			.getName();
	private boolean error = false;
	private String messageid = "GENERAL_EXCEPTION";

	/**
	 * Obtain the ChallengeResponse object and the userid from the request.
	 * Extract the answers to challenges and the distinguished names of the
	 * selected accounts from the request. Call the ChallengeResponse API to
	 * perform change password to the specified Win and AD accounts sent in the
	 * request. Return if success or failure (an error message will be set).
	 */

	public void execute(HashMap<String, String> map) {
		// Left null on the paths that fail before it is obtained. The finally block passes it back
		// regardless.
		ChallengeResponse chrObj = null;
		// Obtain the client IP address, if any
		String clientIpAddress = null;
		try {
			// See if the client IP address was included. If so, remove it from
			// the map so it will not be treated as a challenge/response
			if (map.containsKey("clientIpAsComment")) {
				clientIpAddress = map.get("clientIpAsComment");
				// Removed before getChallengesAndResponses and getWindowsAccountDNs read the same
				// map, so the IP is not taken as a challenge answer.
				map.remove("clientIpAsComment");
			}
			// Keyed on "userid" only. A missing "password" becomes null through HashMap.get.
			if (map.containsKey("userid")) {
				String userid = map.get("userid");
				String password = map.get("password");
				chrObj = PasswordResetUtil.getChallengeResponse();
				Map aRequest = PasswordResetUtil.getChallengesAndResponses(map);
				Collection accountDNs = PasswordResetUtil
						.getWindowsAccountDNs(map);
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
						CLASS_NAME, "execute",
						"Distinguished names for accounts specified: "
								+ accountDNs.toString());
				// An empty selection is rejected before any server call and reported as
				// GENERAL_EXCEPTION.
				if (!accountDNs.isEmpty()) {
					PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
							CLASS_NAME, "execute",
							"Submitting changePasswordForSpecifiedAccounts for userid: "
									+ userid);
					// Only the DNs the client selected are changed. clientIpAddress is null when
					// none was sent.
					chrObj.changePasswordForSpecifiedAccounts(userid,
							aRequest, password, false, accountDNs,
							clientIpAddress);
				} else {
					PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN,
							CLASS_NAME, "execute",
							"No distinguished names for user accounts specified");
					setErrorMessage("GENERAL_EXCEPTION");
				}
			} else {
				// No user in request.
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN,
						CLASS_NAME, "execute", "No userid specified");
				setErrorMessage("GENERAL_EXCEPTION");
			}
		} catch (RemoteException rE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", rE);
			// Transport and lookup failures keep the default message id.
			error = true;
		} catch (NamingException nE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", nE);
			error = true;
		} catch (CreateException cE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", cE);
			error = true;
		} catch (ApplicationException apE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", apE);
			setErrorMessage(PasswordResetUtil.getMessageID(apE.getMessageId()));
		} catch (ITIMFailedLoginException aFLexp) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", aFLexp);
			setErrorMessage(PasswordResetUtil.getMessageID(aFLexp
					.getMessageId()));
		}

		finally {
			PasswordResetUtil.returnChallengeResponse(chrObj);
		}
	}

	/**
	 * If processing completed successfully: respond will return a XML response
	 * back to the caller with a status of success Otherwise error message in
	 * XML is returned to the caller.
	 * 
	 * @return The XML response document
	 */
	public String respond() {
		return XMLUtil.constructResponseMessage(error, this.messageid,
				"success", null);
	}

	/**
	 * Returns whether the processing completed successfully;
	 * 
	 * @return True: No error
	 */
	public boolean getStatus() {
		return !error;
	}

	/**
	 * Mark that an error has occurred
	 * 
	 * @param msgid
	 *            String identifying the error message
	 */
	public void setErrorMessage(String msgid) {
		this.error = true;
		this.messageid = msgid;
	}

	/**
	 * Get the message id
	 * 
	 * @return String
	 */
	public String getMessageId() {
		return messageid;
	}

	/**
	 * ChangePasswordWinAccounts Factory Class: ChangePasswordWinAccounts
	 * created via this factory.
	 */
	public static class ChangePasswordWinAccountsFactory implements
			com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory {
		public ServletRequest newInstance() {
			return new ChangePasswordWinAccounts();
		}
	}

}
