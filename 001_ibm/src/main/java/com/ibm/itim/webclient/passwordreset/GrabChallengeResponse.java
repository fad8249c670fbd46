/*
 * Looks up the challenge questions of one user and returns them as XML. execute reads "userid",
 * fetches the questions through a pooled ChallengeResponse object and stores them in a list. It
 * records failures in the error and messageid fields. respond then builds either an error message
 * or a ChallengeResponse document with one Challenge element per stored question. execute must run
 * first, because respond's success path reads the list that execute fills.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents Servlet Request for challenge Response. The challenge
 * questions for the specified user are obtained and returned.
 */
public class GrabChallengeResponse implements ServletRequest {
	private static final String CLASS_NAME = GrabChallengeResponse.class
			.getName();

	/**
	 * Read by respond to choose between the error message and the question document.
	 */
	private boolean error = false;
	private String messageid = "GENERAL_EXCEPTION";
	/**
	 * Null until execute sees a userid; that call makes a new list, so questions never carry over
	 * between calls.
	 */
	private ArrayList<String> questions = null;
	private String userid = null;

	/**
	 * Obtain the ChallengeResponse Object and the userid from the request.
	 * Obtain the Challenge Question(s) from the ITIM for the specified user and
	 * keep them for the server response.
	 */
	public void execute(HashMap<String, String> map) {
		// Null until obtained, so the finally block can return it even when the lookup never
		// started.
		ChallengeResponse chrObj = null;

		try {
			if (map.containsKey("userid")) {
				questions = new ArrayList<String>();
				userid = map.get("userid");
				chrObj = PasswordResetUtil.getChallengeResponse();
				Collection<String> currentQuestions = chrObj
						.getSecretQuestion(userid);
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
						CLASS_NAME, "execute", "Received "
								+ currentQuestions.size()
								+ " Challenges for user:  " + userid);
				// Copies in the collection's iteration order; for example, two questions become a
				// two-element list and later two Challenge elements in the same order.
				for (String quest : currentQuestions) {
					questions.add(quest);
				}
			} else {
				// no userids
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN,
						CLASS_NAME, "execute", "No userid specified");
				// No user in request.
				setErrorMessage("GENERAL_EXCEPTION");
			}
		} catch (RemoteException rE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", rE);
			// No message id is available here, so messageid keeps its current value,
			// GENERAL_EXCEPTION unless changed earlier.
			error = true;
		} catch (NamingException nE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", nE);
			error = true;
		} catch (CreateException cE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", cE);
			error = true;
		} catch (ITIMFailedLoginException aFLexp) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", aFLexp);
			setErrorMessage(PasswordResetUtil.getMessageID(aFLexp
					.getMessageId()));
		} catch (ApplicationException apE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "execute", apE);
			setErrorMessage(PasswordResetUtil.getMessageID(apE.getMessageId()));
		}

		finally {
			// Runs on both branches and after any exception, passing null when
			// getChallengeResponse was never reached or threw.
			PasswordResetUtil.returnChallengeResponse(chrObj);
		}
	}

	/**
	 * With error set, it delegates to XMLUtil.constructResponseMessage; otherwise it builds the
	 * question document, which depends on questions having been filled by execute.
	 */
	public String respond() {
		String payLoad = "";
		try {
			// See if an error occurred.
			if (error) {
				// error and message are set.
				payLoad = XMLUtil.constructResponseMessage(error, messageid,
						"success", null);
			}
			// Return the challenges.
			else {
				PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
						CLASS_NAME, "respond", "Creating response");

				// Create the XML document.
				Document doc = XMLUtil.buildResponseHeader();
				// create the payload part of the response
				Element chRespElement = doc
						.createElement("ChallengeResponse");
				// The Response child always carries the fixed status and version values on this
				// path.
				Element responseElement = doc.createElement("Response");
				responseElement
						.setAttribute("status",
								"success");
				responseElement.setAttribute("version",
						"6.0.0");
				chRespElement.appendChild(responseElement);
				// Add a challenge element for each question.
				for (String aQ : questions) {
					Element challengeElement = doc
							.createElement("Challenge");
					challengeElement.setAttribute("question", aQ);
					chRespElement.appendChild(challengeElement);
				}

				// The root is attached only after all of its children are built, giving the
				// document a single ChallengeResponse root.
				doc.appendChild(chRespElement);
				payLoad = XMLUtil.convertDocToString(doc);
			}
		} catch (ParserConfigurationException pE) {
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
					CLASS_NAME, "respond", pE);
			// The fixed failure document ignores messageid and always reports GENERAL_EXCEPTION;
			// the two handlers below use the same text.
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

	public ArrayList<String> getQuestions() {
		// Returns the field itself, so a caller's changes appear in a later respond; it is null if
		// execute found no userid.
		return questions;
	}

	public String getUserId() {
		// Null when the request had no "userid" or execute has not run.
		return userid;
	}

	public boolean getStatus() {
		// True unless a failure branch in execute set the error flag.
		return !error;
	}

	public void setErrorMessage(String msgid) {
		// Overwrites any earlier message id; the last failure recorded is the one respond reports.
		this.error = true;
		this.messageid = msgid;
	}

	/**
	 * GrabChallengeResponse Factory Class: GrabChallengeResponse created via
	 * this factory.
	 */
	public static class GrabChallengeResponseFactory implements
			com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory {
		public ServletRequest newInstance() {
			// Each request gets its own object, since the questions and status belong to one
			// request.
			return new GrabChallengeResponse();
		}
	}

	public String getMessageId() {
		// Returns GENERAL_EXCEPTION even after success, because the default is never reset.
		return messageid;
	}
}
