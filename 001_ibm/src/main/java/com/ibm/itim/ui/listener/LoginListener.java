/*
 * Handles a login form submission. It reads the user id and password from the form, stores the
 * client address and server port in the HTTP session, then calls Login.login and hands the outcome
 * to one of four handlers: success, failure, expired credentials or other exception. Success
 * either forwards to the define-questions page or clears the login state and redirects to the
 * servlet base. Expired credentials keep the user id and password in the session and forward to
 * the change-password page. Failure and other errors add a message and blank the password field.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUICredentialExpiredException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.tasklauncher.DefineQuestionsTaskLauncher;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.ui.util.TimeZoneUtil;
import com.ibm.itim.ui.view.DefineQuestionsView;
import com.ibm.itim.ui.view.account.PasswordRulesView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Event handler for the login process.
 * <p>
 * Redirects back to the login page when there is an error.
 * 
 */
public class LoginListener extends ITIMListener
{
	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "+
											"The source code for this program is not published or otherwise divested of its trade secrets, "+
									        "irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger("com.ibm.itim.ui");
	
	/**
	 * When true, a successful login skips loadBrowserVariables, so the browser locale and time
	 * zone already in the session are kept. Only the two-argument constructor sets it; it is false
	 * otherwise.
	 */
	private boolean isRecreatedLogin = false;
	
	public LoginListener(AbstractITIMManagerFactory factory, boolean isRecreatedLogin) {
		this(factory);
		this.isRecreatedLogin = isRecreatedLogin;
	}
	
	public LoginListener(AbstractITIMManagerFactory factory)
	{
	   super(factory);
	}

	public LoginListener()
	{
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed(ce);

		TriggerContext tc = ce.getTriggerContext();
		Object source = ce.getSource();
		String commandName = ce.getCommandName();
		HttpSession session = (HttpSession) tc.getSession();
		// Both values are read from the form that encloses the event source, so the source must
		// sit inside the login WForm.
		String userId = getUserid(tc, source, commandName);
		String password = getPassword(tc, source, commandName);
		
		// Store the client IP address in the session.
		String clientIP = ServerCallUtils.getForwardedForValues(tc.getHeader("Forwarded"));
		// A value taken from the Forwarded header wins; otherwise the direct peer address is used.
		// Both go under the same session key, so readers need only check one attribute.
		if (clientIP != null)
		{
			// Save it in the session
			session.setAttribute("login.src.address", clientIP);
		}
		else
		{
			session.setAttribute("login.src.address", tc.getRemoteAddr());
		}

		// Save the port number in the HTTP Session.
		session.setAttribute("login.dst.port", Integer.toString(tc.getServerPort()));

		// Address and port are stored before the login attempt, so they are in the session
		// whichever branch follows.
		Login loginObject = super.modelFactory.getLoginObject(session);
		try
		{
			boolean loggedIn = loginObject.login(userId, password);

			// Login is successful
			if (loggedIn)
			{
				handleSuccessfulLogin(ce);
			}
			// Login failed
			else
			{
				handleFailedLogin(ce);
			}
		}
		catch (ITIMUICredentialExpiredException cee)
		{
			// Expired credentials get their own handler. Any other ITIMUIException, including one
			// thrown inside handleSuccessfulLogin, reaches the general handler below, which blanks
			// the password.
			handleCredentialsExpired(cee, ce, userId, password);
		}
		catch (ITIMUIException e)
		{
			handleLoginException(e, ce);
		}
	}

	protected String getUserid(TriggerContext tc, Object source, String commandName)
	{
      WForm form = listenerHelper.findParentWForm((WComponent)source);
	  WTextEntry userIdEntry = (WTextEntry)form.getInputComponent("textentry_user_id");
      // The user id is trimmed, but the password in getPassword is not, so surrounding spaces in a
      // password are kept.
      String userId = ((String)userIdEntry.getCurrentValue()).trim();
      return userId;	   
	}
	
	protected String getPassword(TriggerContext tc, Object source, String commandName)
	{
	   WTextEntry passwordEntry = getPasswordEntry(source);	
	   String password = (String)passwordEntry.getCurrentValue();
	   return password;
	}
	
	private WTextEntry getPasswordEntry(Object source)
	{
       WForm form = listenerHelper.findParentWForm((WComponent)source);
       // This component name uses a dot, while the user id field uses an underscore. Each must
       // match the form exactly or the lookup fails.
       WTextEntry passwordEntry = (WTextEntry)form.getInputComponent("textentry.password");
       return passwordEntry;
	}
	
	protected void handleSuccessfulLogin(CommandEvent ce) throws ITIMUIException
	{
		TriggerContext tc = ce.getTriggerContext();
                if (!isRecreatedLogin) {
                  loadBrowserVariables((HttpServletRequest) tc.getRequest());
                }
                
		HttpSession session = (HttpSession)tc.getSession();
                // if flag.cr.config.change is in the session user was prompted for challenge responses
                if (session.getAttribute("flag.cr.config.change") != null) {
                    forwardToDefineQuestionsPage (ce);
                } else
		// Remove the credentials from the session and redirect to the servlet base.
                {
                    // This clears the credentials array that handleCredentialsExpired stores, so a
                    // password kept for the expired-password flow does not outlive a completed
                    // login.
                    session.removeAttribute("credentials");
                    listenerHelper.destroySessionWrapper(tc);
                    // Remove the context to say it wasn't from the login page
                    session.removeAttribute("flag.is.from.login.page");
                    // Check there are any todos for the user.
                    Person person = modelFactory.getSystemInstance(session).getCurrentPerson();
                    if (person.hasTodos() == true) {
                        // This only marks the session; nothing in this listener clears the key.
                        session.setAttribute("ccevent.key", "ccevent.todo");
                    }
                    listenerHelper.redirectToServletBase(tc);
                }
	}
	
	protected void handleFailedLogin(CommandEvent ce)
	{
	   WTextEntry passwordEntry = getPasswordEntry(ce.getSource());
	   TriggerContext tc = ce.getTriggerContext();   	
       Locale locale = tc.getLocale();
       // A fixed LOGIN_FAILED message is shown, whatever made login return false.
       MessageInfo messageInfo = PSUtils.createTMSErrorMessage("LOGIN_FAILED", locale);
       super.addMessageInfo(messageInfo);
		
       // Reset password field so that user re-enters password
       passwordEntry.setText("");
	}	

	protected void handleCredentialsExpired(ITIMUICredentialExpiredException cee, CommandEvent ce, String userId, String password)
	{
		TriggerContext tc = ce.getTriggerContext();
		HttpSession session = (HttpSession)tc.getSession();
	    Object source = ce.getSource();
        WForm form = listenerHelper.findParentWForm((WComponent)source);
        // Resets all entry fields and messages so they are clear to re-enter credentials
        form.reset();
		
		// Stored as a two-element array {userId, password}. The successful-login path removes it.
		session.setAttribute("credentials", new String[] {userId, password});

		try
		{
			loadBrowserVariables((HttpServletRequest) tc.getRequest());
            // Stored as the string "false", not as a Boolean.
            super.sessionWrapper.setAttribute("isoldpasswordvisible", Boolean.FALSE.toString());
		    setupPasswordRulesView(super.modelFactory.getLoginObject(session), userId);
		    // The forward path is reached only if loading browser variables and building the rules
		    // view both succeed. Otherwise the error page is used.
		    tc.setForwardPath("/jsp/account/change_password_expired.jsp");		    
		}
		catch (ITIMUIException e)
		{
			forwardToErrorPage(ce, e);
		}
	}
	
    protected void handleLoginException(ITIMUIException e, CommandEvent ce)
    {
        WTextEntry passwordEntry = getPasswordEntry(ce.getSource());
        TriggerContext tc = ce.getTriggerContext();
        // Set an error message
        super.addMessageInfoForException(e, tc.getLocale());
        // Reset password field so that user re-enters password
        passwordEntry.setText("");
    }
	
	protected void setupPasswordRulesView(Login login, String userId)
	        throws ITIMUIException
	{
	    PasswordRulesView rulesView = new PasswordRulesView(sessionWrapper, locale);
	    // The password policy is looked up for the trimmed user id taken from the login form.
	    rulesView.setPasswordPolicy(login.getPasswordPolicy(userId));
		rulesView.setInstructionKey("CHANGE_PASSWORD_EXPIRED_RULES");
		rulesView.set();
	}	
	
	protected void loadBrowserVariables(HttpServletRequest request) throws ITIMUIException
	{
	    HttpSession session = request.getSession();
	    
	    // locale
	    Locale clientLocale = request.getLocale();
	    // The request locale is kept in the session under "browserLocale". The time zone is
	    // handled separately by TimeZoneUtil from the same request.
	    session.setAttribute("browserLocale", clientLocale);

	    // timezone
	    TimeZoneUtil.checkAndSetTimeZone(request);
	}	
	
	/**
	 * Forwards to the define security questions and answers page. 
	 * Used after a successful login when the challenge response configuration has changed.
	 * @param ce CommandEvent of the login action
	 */
	protected void forwardToDefineQuestionsPage(CommandEvent ce)
			throws ITIMUIException {
		DefineQuestionsTaskLauncher launcher = new DefineQuestionsTaskLauncher();
		launcher.setSessionWrapper(sessionWrapper);
		launcher.setLocale(locale);
		try {
			// The URL returned by the launcher becomes the forward target. The view flag is set
			// afterwards, so a launch failure leaves it unset.
			String url = launcher.processLaunchTask((HttpServletRequest) ce
				.getTriggerContext().getRequest(), null);
			DefineQuestionsView.get(sessionWrapper).setFromLogin(true);
			super.setForward(ce, url);
		} catch (Exception e) {
			// ITIMUIException is rethrown unchanged for the caller's handler. Any other exception
			// is wrapped in a RuntimeException, so it escapes commandPerformed's catch blocks.
			if (e instanceof ITIMUIException)
				throw (ITIMUIException) e;
			else
				throw new RuntimeException(e);
		}
	}

}
