/*
 * Drives the forgotten-password flow across several requests: processRequest reads the command
 * parameter and routes to fetching a user's challenge questions, checking the submitted answers,
 * changing the password, or logging out on cancel. The steps share state through the HTTP session.
 * The user id under USER_ID_KEY and a question-to-answer map under login.challenges are written
 * when questions are fetched and read by the later steps, so questions must be fetched before
 * answers are validated or a password is changed. After correct answers, the server either resets
 * the password itself and a success page is shown, or a password-rules page lets the user choose
 * one; a chosen password is submitted as a request whose workflow status is polled for a bounded
 * time.
 */
package com.ibm.itim.ui.controller;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ChallengeResponse;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ForgottenPwdSubmissionListener;
import com.ibm.itim.ui.resources.ITIMUIMessage;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.PasswordRulesView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * This class processes the functionality for allowing a user
 * to reset their password when they've forgotten their password using challenge and response
 * security questions.
 */
public class LoginForgotPasswordProcessor {

    private static final long serialVersionUID = 8304921538518750655L;

    /**
     * Logger Object
     */
    private static final Logger LOGGER = Logger.getLogger(LoginForgotPasswordProcessor.class.getPackage().getName());

    /**
     * Request parameter whose value selects the step; it must equal one of the CMD_ values below,
     * and the same strings appear as the second argument in the button scripts.
     */
    public static final String COMD_FIELD="command";
    public static final String CMD_GET_CHALLENGES="get_questions";
    public static final String CMD_VALIDATE_CHALLENGES="validate_challenges";
    public static final String CMD_CHANGE_PW="change_pw";
    public static final String CMD_CANCEL_CHALLENGES="cancel_challenges";

    /**
     * Page id for TaskController to prevent user from skipping steps
     */
    public static final String CHALLENGE_PAGE_ID = "page.forgotten.password";
    /**
     * Request attribute names read by the status page when a password change is still pending; the
     * id is stored as a decimal string and the date as a locale-formatted string.
     */
    public static final String REQUEST_ID_KEY= "request_id_key";
    public static final String REQUEST_DATE_SUBMITTED_KEY = "request_date_submitted_key";

    private static final String JAVASCRIPT_BUTTON_ONCLICK = "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();";

    /**
     * Button script that submits the form with CMD_VALIDATE_CHALLENGES as its command;
     * OK_CHG_PW_ONCLICK_JS and CANCEL_ONCLICK_JS do the same with CMD_CHANGE_PW and
     * CMD_CANCEL_CHALLENGES.
     */
    public static final String OK_ONCLICK_JS =
        "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();"
            + "setForgottenPasswordContext('/itim/console/forgottenpassword', 'validate_challenges');"
            + " form.submit();";
    public static final String OK_CHG_PW_ONCLICK_JS =
        "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();"
            + "setForgottenPasswordContext('/itim/console/forgottenpassword', 'change_pw');"
            + " form.submit();";

    public static final String CANCEL_ONCLICK_JS =
        "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();"
            + "setForgottenPasswordContext('/itim/console/forgottenpassword', 'cancel_challenges');"
            + " form.submit();";

    /**
     * Session attribute holding the user id typed on the login page; set by
     * processGetQuestionRequest and read by the validate and change-password steps.
     */
    public static final String USER_ID_KEY= "user_id_key";

    /**
     * Forward targets: the question page is shown again when answers fail, the change page when a
     * new password must be chosen or was rejected, and the status page when the change has not
     * finished in time.
     */
    private static final String CHALLENGES_PAGE_URL = "/jsp/common/forgotten_password.jsp";
    private static final String PW_CHANGE_PAGE_URL = "/jsp/common/forgotten_password_change_pw.jsp";
    private static final String PW_CHANGE_STATUS_PAGE_URL = "/jsp/logon/forgotten_password_change_status.jsp";

    /**
     * Request, response, session and factory are fixed per instance, so one processor serves one
     * request.
     */
    private AbstractITIMManagerFactory factory = null;
    private HttpServletRequest req;
    private HttpServletResponse res;
    private HttpSession session;

    /**
     * Event keys passed to the authentication logging calls after answers are checked.
     */
    private static final String CHALLENGES_AUTHENTICATION_SUCCESSFUL = "com.ibm.itim.security.CHALLENGES_AUTHENTICATION_SUCCESSFUL";
    private static final String CHALLENGES_AUTHENTICATION_FAILED = "com.ibm.itim.security.CHALLENGES_AUTHENTICATION_FAILED";

    /**
	 * Convenience Constructor to set the standard environment
	 * @param req : {@link HttpServletRequest} Servlet request object
	 * @param res : {@link HttpServletResponse} Servlet response object
	 */
	public LoginForgotPasswordProcessor(HttpServletRequest req, HttpServletResponse res)
	{
	    super();
	    this.req = req;
	    this.res = res;
	    // getSession() creates a session if none exists, so the later steps always have a session
	    // to read and write flow state.
	    this.session = req.getSession();
	    this.factory = AbstractITIMManagerFactory.getFactory();
	}

	public void processRequest(TriggerContext triggerContext) throws ITIMUIException, IOException, ServletException {

	    // A missing command and an unrecognised one are handled alike, by forwarding to the same
	    // target without touching session state.
	    String command= req.getParameter(COMD_FIELD);
        if (command == null) {
            RequestDispatcher dispatcher = req
                    .getRequestDispatcher("");
            dispatcher.forward(req, res);
        }
        else if (command.equals(CMD_GET_CHALLENGES)) {
            processGetQuestionRequest();
        }
        else if (command.equals(CMD_VALIDATE_CHALLENGES)) {
            // The validation step returns the page to forward to rather than forwarding itself, so
            // each of its outcomes (question page, change page or success page) is forwarded here;
            // the other steps forward or redirect on their own.
            String page = processValidateChallengesRequest( triggerContext);
            RequestDispatcher rd = req.getRequestDispatcher(page);
            rd.forward(req, res);
        }
        else if (command.equals(CMD_CANCEL_CHALLENGES)) {
            // Cancelling forwards to the security logout path with /main as the page shown
            // afterwards.
            RequestDispatcher dispatcher = req
            .getRequestDispatcher("/ibm_security_logout?logoutExitPage=/main");
            dispatcher.forward(req, res);

        }
        else if (command.equals(CMD_CHANGE_PW)) {
            processChangePasswordRequest();
        } else {
            RequestDispatcher dispatcher = req
            .getRequestDispatcher("");
            dispatcher.forward(req, res);

        }
	}

	/**
	 * This method will handle the change password request of resetting password.
	 * @throws IOException
	 * @throws ServletException
	 * @throws ITIMUIException
	 */
	private void processChangePasswordRequest() throws ITIMUIException, IOException, ServletException {
                // Relies on USER_ID_KEY and login.challenges still holding the values from earlier
                // steps; the answered challenge map is sent again together with the new password.
                String userId = (String)session.getAttribute(USER_ID_KEY);
                String pw = req.getParameter("PASSWORD");
                String confirmPW = req.getParameter("CONFIRM_PASSWORD");

                // A change is attempted only when both fields are present and equal; a missing
                // field is treated the same as a mismatch.
                if (pw != null && confirmPW != null && pw.equals(confirmPW)) {
                    try {
                        ChallengeResponse cr = factory.getChallengeResponse(session);
                        Map<String, String> challenges = (Map<String, String>)session.getAttribute("login.challenges");
                        // changePassword returns the id of the submitted request, which is then
                        // polled and, if still pending, shown to the user on the status page.
                        Long requestId = cr.changePassword(userId, challenges, pw, true);

                        // check for successfully updated password
                        boolean finished = pollingForPWChangeSuccessStatus(cr, requestId);

                        // When polling runs out of time without success or failure, the request
                        // may still complete later, so the user sees its id and submit time
                        // instead of an error.
                        if (!finished) {
                            // if the update is processed in background, then forward user to status page.
                            Date currentDate = new Date();
                            String dateStr = NLSUtils.getLocalizedDateTimeString(req.getLocale(), currentDate, req);
                            req.setAttribute(REQUEST_DATE_SUBMITTED_KEY, dateStr);
                            req.setAttribute(REQUEST_ID_KEY, new Long(requestId).toString());
                            RequestDispatcher dispatcher = req
                                    .getRequestDispatcher( PW_CHANGE_STATUS_PAGE_URL );
                            dispatcher.forward( req, res );
                        } else {
                            String authenticate = "tivoli_login.jsp";

                            session.setAttribute("cr.userid.key", userId);
                            session.setAttribute("cr.userpw.key", pw);

                            // On success the session's pageName is pointed at the login page under
                            // /jsp/common/ and the browser is redirected to /main, with the user
                            // id and new password left in the session under the cr. keys.
                            session.removeAttribute("pageName");
                            session.setAttribute("pageName", "/jsp/common/"+authenticate);
                            res.sendRedirect(req.getContextPath()+"/main");
                            return;

                        }
                    } catch (ITIMFailedLoginException e) {
                        LOGGER.log(Level.SEVERE, "ERROR_COMMUNICATION", e);
                        // Failed-login errors from the change call are logged and surfaced as a UI
                        // error built from the same message id and tokens.
                        throw new ITIMUIException(e.getMessageId(), e.getTokens());
                    } catch (ApplicationException e) {
                        // This should be InvalidPasswordException
                        if (e instanceof InvalidPasswordException) {
                            // Each policy-violation token is itself a message key; it is
                            // translated from tmsMessages for the request locale before being
                            // placed into the message stored for the change page.
                            Object[] tokens = e.getTokens();
                            String[] tokenMessage = new String[tokens.length];
                            for (int i = 0; i < tokens.length; i++) {
                                tokenMessage[i] = NLSUtils.getLocalizedString(req.getLocale(), "tmsMessages", (String) tokens[i]);
                            }
                            ITIMUIMessage message = NLSUtils.getITIMUIMessageObject(e.getMessageId(), tokenMessage, "tmsMessages");
                            session.setAttribute(
                                    "console.cr.change.pw.error.msg",
                                    message);
                            RequestDispatcher dispatcher = req
                            .getRequestDispatcher("/jsp/common/forgotten_password_change_pw.jsp");
                            dispatcher.forward(req, res);
                            return;
                        }
                        // Any other application error is logged and rethrown as a UI error instead
                        // of showing the form again.
                        LOGGER.log(Level.SEVERE, "ERROR_APPLICATION", e);
                        throw new ITIMUIException(e.getMessageId(), e.getTokens());
                    }
                } else {

                        // since passwords don't match let the user display knows
                    AWPage page = (AWPage)session.getAttribute("cr.change.pw.page.id" + PSUtils.getCurrentTaskId(session));
                    WTextEntry pwEntry = (WTextEntry) page.findComponentById("PASSWORD");
                    WTextEntry confPWEntry = (WTextEntry) page.findComponentById("CONFIRM_PASSWORD");
                    if ((pwEntry != null) && (confPWEntry != null)) {
                        // mark both entries as being in error
                        pwEntry.setStatus(2);
                        confPWEntry.setStatus(2);
                    }

                    // The mismatch message goes to the same session attribute as policy errors, so
                    // the change page reads either one from a single place.
                    ITIMUIMessage message = NLSUtils.getITIMUIMessageObject("PASSWORD_MATCH_KEY");
                    session.setAttribute(
                            "console.cr.change.pw.error.msg",
                            message);

                    RequestDispatcher dispatcher = req
                    .getRequestDispatcher("/jsp/common/forgotten_password_change_pw.jsp");
                    dispatcher.forward(req, res);
                }
    }

    /**
     * Check password change request workflow status until succeed, 
     * failed or exceeding maximum checking duration.
     * 
     * Return true if the workflow is completed successfully.
     * 
     * @param processId
     * @return true/false
     * @throws ITIMUIException
     */
    private boolean pollingForPWChangeSuccessStatus(
                    ChallengeResponse challengeResponse, 
                    long processId) throws ITIMUIException {
        
        boolean finished = false;
        // Workflow status codes this loop acts on: 2 ends the wait with success, 3 and 4 end it
        // with an exception, and any other value keeps it waiting.
        final int STATUS_SUCCESS = 2;
        final int STATUS_FAILED = 3;
        final int STATUS_ERROR = 4;

        UIProperties uiProperties = factory.getUIProperties();
        int maxWait = uiProperties.getMaxWaitTimeForPWChangeCompletion();
        // maxWait is added to a millisecond clock, so it is read as milliseconds. For example,
        // with 10000 the status is checked at about 0, 4 and 8 seconds; after the third 4-second
        // sleep the clock has passed the deadline and false is returned. A value of zero or less
        // returns false without any check.
        long time = new Date().getTime() + maxWait;

        while (time > new Date().getTime()) {
            int status = challengeResponse.getWorkflowStatus(processId);
            
            if (status == STATUS_SUCCESS){
                finished = true;
                break;
            } else if (status == STATUS_FAILED
                            || status == STATUS_ERROR){
                throw new ITIMUIException("CHALLENGERESPONSE_PASSWORD_CHANGE_FAILED");
            }
            try {
                // The 4-second pause between checks means the total wait can exceed maxWait by up
                // to one sleep.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                // ignore
            }
        }
        return finished;
    }
	private String processValidateChallengesRequest(TriggerContext triggerContext) throws IOException, ServletException, ITIMUIException {
	    String userId = (String)session.getAttribute(USER_ID_KEY);
	     try {
	        Map<String, String> challenges = (Map<String, String>)session.getAttribute("login.challenges");
	        // Answers are matched to questions by position: the n-th key in the map's iteration
	        // order receives request parameter textentry.challenge.n. With two questions, the
	        // first key takes textentry.challenge.0 and the second takes textentry.challenge.1.
	        // Replacing the values of existing keys leaves that order unchanged, and an absent
	        // parameter stores null.
	        Iterator it = challenges.keySet().iterator();
	        int num =0;
	        while(it.hasNext()) {
	            String value = req.getParameter("textentry.challenge."+ String.valueOf(num));
	            challenges.put((String)it.next(), value);
	            num++;

	        }
	        // The answered map is stored back so the change-password step sends the same answers.
	        session.setAttribute("login.challenges", challenges);
	        ChallengeResponse cr = factory.getChallengeResponse(session);
	        Login login = factory.getLoginObject(session);

	        try {
	        	// A failed check is handled in the inner catch, where it is logged and audited as
	        	// a failed authentication; failed-login errors from later calls reach the outer
	        	// catch and only redisplay the questions.
	        	cr.validateChallengeResponse(userId, challenges);
	        } catch (ITIMFailedLoginException e) {
	        	ServerCallUtils.failedAuthenticationLogging(req, CHALLENGES_AUTHENTICATION_FAILED,userId);
	        	login.auditAuthenticateEvent(userId, true, false, e.getMessage(), "Authenticate");
	        	// When the server message contains CTGIMM105E and carries a non-blank first token,
	        	// the failure becomes LOGIN_INVALID_ANSWERS_SUSPENDED with those tokens instead of
	        	// a retry on the question page.
	        	if (e.getMessage() != null && e.getMessage().indexOf("CTGIMM105E") > -1){
	            	String customMessage = null;
	        		if (e.getTokens()!=null && e.getTokens().length>0)
	        			customMessage = (String)e.getTokens()[0];
	        		if (customMessage != null && customMessage.trim().length()>0)
	        			throw new ITIMUIException("LOGIN_INVALID_ANSWERS_SUSPENDED", e.getTokens());
	        	}
	        	ITIMUIMessage message = NLSUtils.getITIMUIMessageObject("CHALLENGERESPONSE_AUTHENTICAION_FAILED");
	        	session.setAttribute("console.cr.challenge.error.msg", message);
	        	return CHALLENGES_PAGE_URL;

	        }
	        ServerCallUtils.successfulAuthenticationLogging(req, CHALLENGES_AUTHENTICATION_SUCCESSFUL,userId);
	        // Success is logged and audited with the caller subject before the server is asked
	        // which path applies.
	        login.auditAuthenticateEvent(WSSubject.getCallerSubject(), userId, true, true, null, "Authenticate");
	        // If the server resets the password itself, the user only sees the success page;
	        // otherwise the password rules are prepared and the user is sent to choose a new
	        // password.
	        if (cr.isResetPassword()) {
	            cr.resetPassword(userId, challenges);
	            return setupResetSuccessPage();
	        } else {
	            setupPasswordRulesView(req, userId);
	            return PW_CHANGE_PAGE_URL;
	        }

	    } catch (ITIMFailedLoginException e) {
	        // Errors here keep the user on the question page, with the server message resolved
	        // from tmsMessages.
	        ITIMUIMessage message = NLSUtils.getITIMUIMessageObject(
	                e.getMessageId(), e.getTokens(),
	        "tmsMessages");
	        session.setAttribute("console.cr.challenge.error.msg", message);
	        return CHALLENGES_PAGE_URL;

	    } catch (RemoteException e) {
	        // Remote, application and security failures all become ERROR_INTERNAL; only the
	        // application case keeps its tokens.
	        throw new ITIMUIException("ERROR_INTERNAL");
	    } catch (ApplicationException e) {
	        throw new ITIMUIException("ERROR_INTERNAL", e.getTokens());
	    } catch (WSSecurityException e) {
            throw new ITIMUIException("ERROR_INTERNAL");
        }
	}

	public void processGetQuestionRequest() throws ITIMUIException, IOException, ServletException {
	    // The user id comes from the login form's j_username field; a missing or blank value sends
	    // the user back to /main with FIELD_REQUIRED before any server call or session change.
	    String userId=req.getParameter("j_username");
	    if(userId==null || userId.trim().length()==0){
	        ITIMUIMessage message = NLSUtils.getITIMUIMessageObject("FIELD_REQUIRED");
	        session.setAttribute("console.validation.error", message);
	        res.sendRedirect(req.getContextPath()+ "/main");
	        return;
	    }
	    // Stored before questions are fetched, so it stays in the session even when fetching
	    // fails.
	    session.setAttribute(USER_ID_KEY, userId);
	    Map<String, String> challenges = new HashMap<String, String>();
	    try {
	       ChallengeResponse cr = factory.getChallengeResponse(session);
	       Collection<String> questions = cr.getSecretQuestion(userId);
	       //Loop through each question to do locale specific checking
	       Collection<String> globalizedQuestion = new ArrayList<String>();
	       // Each question is replaced by its CustomLabels entry for the request locale when one
	       // exists, and is otherwise kept as it is.
	       for(String question : questions){
	     	   String val = retrieveLocaleSpecificationForBadge(question, req.getLocale());
	     	   if(val != null){
	     		  globalizedQuestion.add(val);
	     	   }else{
	     		   globalizedQuestion.add(question);
	     	   }
	       }

	       // Questions become keys of a HashMap with empty answers, so two questions that end up
	       // with the same text yield a single entry.
	       for (String question: globalizedQuestion) {
	          challenges.put(question, "");
	       }
	    } catch (Exception e) {
	        // Any failure while fetching questions ends the flow with a login-page error; a
	        // message containing CTGIMU501E is shown as ACCOUNT_INACTIVE, and anything else as a
	        // general failure.
	        ITIMUIMessage message = null;
	      if(e.getMessage() != null && e.getMessage().indexOf("CTGIMU501E") > -1){
	    	  message = NLSUtils.getITIMUIMessageObject("ACCOUNT_INACTIVE");
	      }else{
	    	  message = NLSUtils.getITIMUIMessageObject("CHALLENGERESPONSE_GETTING_QUESTIONS_FAILED");
	      }
	      session.setAttribute("consoleui_itim_login_error_msg", message);
	      res.sendRedirect(req.getContextPath()+ "/main");
	      return;
	    }

	    session.setAttribute("login.challenges", challenges);

	    // The submission listener is registered on the session wrapper under
	    // listener.forgot_password.submit before the question page is shown.
	    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(req);
	    ForgottenPwdSubmissionListener submissionListener = new ForgottenPwdSubmissionListener(factory);
	    wrapper.setAttribute("listener.forgot_password.submit", submissionListener);

        // Record the login source address and destination port in the session
        session.setAttribute("flag.is.from.login.page", new Object());

        // The source address prefers the value derived from the Forwarded header and falls back to
        // the socket's remote address when that yields null.
        String clientIP = ServerCallUtils.getForwardedForValues(req.getHeader("Forwarded"), req.getRemoteAddr());
        if (clientIP != null) {
            session.setAttribute("login.src.address", clientIP);
        } else {
            session.setAttribute("login.src.address", req.getRemoteAddr());
        }
        session.setAttribute("login.dst.port", Integer.toString(req.getServerPort()));

        RequestDispatcher dispatcher = req.getRequestDispatcher("/jsp/common/forgotten_password.jsp");
        dispatcher.forward(req, res);

	}

    private void setupPasswordRulesView( HttpServletRequest req, String userId ) throws ITIMUIException {
        HttpSession session = req.getSession( false );
        ChallengeResponse cr = factory.getChallengeResponse( session );

        PasswordPolicy pwPolicy = null;
        try {
            // Application errors keep their message id and tokens, while remote errors use the
            // exception text as the message key.
            pwPolicy = cr.getPasswordRules( userId );
        } catch ( ApplicationException e ) {
            throw new ITIMUIException( e.getMessageId(), e.getTokens() );
        } catch ( RemoteException e ) {
            throw new ITIMUIException( e.getMessage() );
        }

        // A missing policy cannot be shown, so the step ends with an unknown-error message after
        // the user id is logged at FINER.
        if( pwPolicy == null ) {
            LOGGER.finer("Null password policy for userid:  " + userId);
            throw new ITIMUIException("com.ibm.itim.webclient.util.ErrorServlet.UNKNOWN_ERROR");
        }

        Locale locale = req.getLocale();
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper( req );

        PasswordRulesView rulesView = new PasswordRulesView( sessionWrapper, locale );
        rulesView.setPasswordPolicy( pwPolicy );

        rulesView.setInstructionKey("CHANGE_PASSWORD_EXPIRED_RULES");

        // set() comes last, after the policy and the instruction key have been assigned to the
        // view.
        rulesView.set();
    }

	/**
	 * Sets up password reset success info page and returns its URL.
	 */
	private String setupResetSuccessPage() {
		// The URL of this configured success view is what processRequest forwards to after a
		// server-side reset.
		SuccessView successView = new SuccessView(SessionWrapperUtils.getSessionWrapper(req), req.getLocale(), null,
				"FORGOTTEN_PASSWORD");
		successView.setSuccessMessageKey("FORGOTTEN_PWD_RESET");
		successView.set();

		return successView.getUrl();
	}

	/**
	 * Localizes a given string by looking it up in the CustomLabels resource bundle.  
	 * So any specifications in there will overwrite the current labels.   
	 * 
	 * @param key Key that is passed in to be localized
	 * @param locale Locale to help derive what the localized translation will take place in
	 * @return Returns the localized message, null if none is found, or the key itself on failure
	 */
	private String retrieveLocaleSpecificationForBadge(String key, Locale locale){
		// A null locale falls back to the JVM default.
		locale = locale == null ? Locale.getDefault() : locale;

		try{
			String updateKey = null;
			
			//Build up the key.
			//Spaces are replaced with underscores by this algorithm
			StringTokenizer token = new StringTokenizer(key);
            // Splits the question on whitespace and joins the words with underscores, so "Name of
            // first school" becomes "Name_of_first_school".
            while (token.hasMoreTokens()){
            	updateKey = updateKey != null ? updateKey + "_" + token.nextToken() : token.nextToken();
            }
            // Any exception, such as a missing CustomLabels bundle or a question with no words
            // leaving the key null, returns the question unchanged, and a bundle without the key
            // returns null; the caller keeps the original text in both cases.
            ResourceBundle resourcebundle = ResourceBundle.getBundle("CustomLabels", locale);
			String specification = searchForSpecification(resourcebundle, updateKey);
			return specification;
		}catch(Exception e){
			return key;
		}
	}

	/**
	 * Search for the given specification in the given bundle.  
	 * 
	 * @param resourcebundle Bundle that the specification is contained wihtin
	 * @param key Key to look for the specification
	 * @return Returns the given value associated with the key.  If key was not found then null is returned.
	 */
	private String searchForSpecification(ResourceBundle resourcebundle, String key){
		String specification = "";
		
		//Remove the leading character
		key = key.substring(1);
		// Only the part of the key after that first character is looked up, and an absent key
		// gives null.
		if(!resourcebundle.containsKey(key)){
			return null;
		}else{
			specification = resourcebundle.getString(key);
		}
		
		return specification;
	}
}
