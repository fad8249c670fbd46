package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents Servlet Request for User's Windows and Active Directory
 * Account(s). The accounts of the specified user that can be selected for a
 * password reset are obtained and returned together with their service names.
 */
public class GrabWinAccounts implements ServletRequest {
	private static final String CLASS_NAME = GrabWinAccounts.class.getName();
	private boolean error = false;
	/**
	 * Stays false when execute fails before the server is asked, and is reported in the response
	 * only on success.
	 */
	private boolean isPwdSynchOn = false;
	private String messageid = "GENERAL_EXCEPTION";
	/**
	 * Keys are accounts and values are their service names. Set only by execute. Every shown
	 * failure path sets error, so respond reads it only after a successful call.
	 */
	private Map<Account, String> accountsMap = null;
	/** Set containing the object classes of Win and AD accounts */
	private static final Set<String> serviceObjectClasses;
	static {
		serviceObjectClasses = new HashSet<String>();
		serviceObjectClasses.add("erWinLocalAccount");
		serviceObjectClasses.add("erADAccount");
	}

	/**
	 * Obtain the ChallengeResponse object and the userid from the request and
	 * extract the answers to challenges. Call the ChallengeResponse API to
	 * retrieve the accounts that the specified user can request to be reset;
	 * if password synchronization is off only Win and AD accounts are
	 * requested. Keep a map with the accounts as key and the service name as
	 * values or set error status with error message.
	 */

	public void execute(HashMap<String, String> map) {
		ChallengeResponse chrObj = null;

		try {
			if (map.containsKey("userid")) {
				String userid = map.get("userid");
				chrObj = PasswordResetUtil.getChallengeResponse();
				Map<String, String> aRequest = PasswordResetUtil
						.getChallengesAndResponses(map);
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
						CLASS_NAME, "execute",
						"Executing getServiceAccountsForSelection for userid: "
								+ userid);
				// Read first because it decides which object-class filter is sent.
				this.isPwdSynchOn = chrObj.isPswdSyncEnabled();
				// Indicates that individual accounts are to be returned.
				String accountType = "Individual";
				// Sync off: only erWinLocalAccount and erADAccount accounts are requested. Sync
				// on: an empty set is passed instead of that filter.
				if (!this.isPwdSynchOn)
					accountsMap = chrObj.getServiceAccountsForSelection(userid,
							aRequest, serviceObjectClasses, accountType);
				else
					accountsMap = chrObj.getServiceAccountsForSelection(userid,
							aRequest, new HashSet<String>(0), accountType);

			} else {
				// No user in request.
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN,
						CLASS_NAME, "execute", "No userid specified");
				setErrorMessage("GENERAL_EXCEPTION");
			}
		} catch (RemoteException rE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", rE);
			// Leaves the default GENERAL_EXCEPTION id for the response.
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

	public String respond() {
		String payLoad = "";
		try {
			if (error) {
				// error and message are set.
				payLoad = XMLUtil.constructResponseMessage(error, messageid,
						"success", null);
			} else {
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
						CLASS_NAME, "respond", "Creating response");
				// Create the XML document.
				Document doc = XMLUtil.buildResponseHeader();
				// create the payload part of the response
				Element chRespElement = doc
						.createElement("ChallengeResponse");
				Element responseElement = doc.createElement("Response");
				responseElement
						.setAttribute("status",
								"success");
				responseElement.setAttribute("version",
						"6.0.0");
				chRespElement.appendChild(responseElement);
				String serviceName = null;
				// create payload for Win and AD accounts.
				for (Account account : accountsMap.keySet()) {
					Element winAccountElement = doc
							.createElement("WindowsAccount");
					winAccountElement
							.setAttribute("ldapDN", account
									.getDistinguishedName().getAsString());
					winAccountElement.setAttribute("userid", account
							.getUserId());
					winAccountElement.setAttribute("serviceName", accountsMap
							.get(account));
					// A missing profile name is sent as the literal text "NULL", so the attribute
					// is always present on every WindowsAccount element.
					if (null != account.getProfileName())
						winAccountElement.setAttribute("profileName", account
								.getProfileName());
					else
						winAccountElement.setAttribute("profileName", "NULL");
					chRespElement.appendChild(winAccountElement);
				}
				Element pwordSysElement = doc
						.createElement("PasswordSynchEnabled");
				// Serialized as "true" or "false" and appended after all account elements.
				pwordSysElement.setAttribute("value", String
						.valueOf(isPwdSynchOn));
				chRespElement.appendChild(pwordSysElement);
				// The root is attached only after every child has been added.
				doc.appendChild(chRespElement);
				payLoad = XMLUtil.convertDocToString(doc);
				System.out.println("The string=" + payLoad);

			}

		} catch (ParserConfigurationException pE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "respond", pE);
			// Fixed fallback, because building or serializing the DOM document is what failed.
			payLoad = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse><Response status=\"failure\"/><Error messageId=\"GENERAL_EXCEPTION\"/></ChallengeResponse>";
		} catch (TransformerConfigurationException tcE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "respond", tcE);
			payLoad = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse><Response status=\"failure\"/><Error messageId=\"GENERAL_EXCEPTION\"/></ChallengeResponse>";
		} catch (TransformerException tE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "respond", tE);
			payLoad = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ChallengeResponse><Response status=\"failure\"/><Error messageId=\"GENERAL_EXCEPTION\"/></ChallengeResponse>";
		}
		return payLoad;
	}

	public boolean getStatus() {
		return !error;
	}

	public void setErrorMessage(String msgid) {
		this.error = true;
		this.messageid = msgid;
	}

	/**
	 * GrabWinAccounts Factory Class: GrabWinAccounts created via this Factory.
	 */
	public static class GrabWinAccountsFactory implements
			com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory {
		public ServletRequest newInstance() {
			return new GrabWinAccounts();
		}
	}

	public String getMessageId() {
		return messageid;
	}

}
