package com.ibm.itim.ui.controller;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PasswordPickup;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.ITIMUIMessage;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.PasswordPickupAuthView;
import com.ibm.itim.ui.view.PasswordPickupDisplayView;
import com.ibm.itim.ui.view.system.BannerView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Manage the sequential steps in a password retrieval.
 *
 * Program Logic Steps:
 * 1. processLoadPasswordPickupPage()
 * 2. processValidateSecret()
 * 3. processDonePasswordPickup().
 * 4. cancel, which logs out and returns to the console main page.
 *
 */
public class PasswordPickupProcessor 
{
  /**
   * These command values must match the strings the onclick scripts below post through
   * setForgottenPasswordContext.
   */
  public static final String CMD_VALIDATE_SECRET  = "validate_shared_secret";
  public static final String CMD_CANCEL_PWD_PICKUP = "cancel_pwd_pickup";
  public static final String CMD_DONE_PWD_PICKUP = "done_pwd_pickup";
  public static final String LOGOUT_AND_REDIRECT_TO_CONSOLE_MAIN = "/ibm_security_logout?logoutExitPage=/main";
  
  public static final String PWD_PICKUP_URI = "getpassword";
  private static final String JAVASCRIPT_BUTTON_ONCLICK = "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();";
  /**
   * The command names are written into the scripts as literals, not taken from the CMD_ constants.
   * Changing one side requires changing the other.
   */
  public static final String OK_ONCLICK_JS = JAVASCRIPT_BUTTON_ONCLICK + "setForgottenPasswordContext('" + PWD_PICKUP_URI + "', 'validate_shared_secret'); form.submit();";
  public static final String CANCEL_ONCLICK_JS = JAVASCRIPT_BUTTON_ONCLICK + "setForgottenPasswordContext('" + PWD_PICKUP_URI + "', 'cancel_pwd_pickup'); form.submit();";
  public static final String DONE_ONCLICK_JS = JAVASCRIPT_BUTTON_ONCLICK + "setForgottenPasswordContext('" + PWD_PICKUP_URI + "', 'done_pwd_pickup'); form.submit();";
 
  public static final String PASSWORD_PICKUP_ERROR_MSG = "pwd_pickup_error_msg";
  /**
   * This is an internal marker, never a real page. processValidateSecret returns this exact
   * constant when the auth view is gone.
   */
  private static final String SESSION_TIMED_OUT = "session_timed_out";
  private static final String TRANSACTION_ID = "transactionid";
  private HttpServletRequest m_req = null;
  private HttpServletResponse m_res = null;
  private HttpSession m_session = null;
  
  public PasswordPickupProcessor(HttpServletRequest req,
                                 HttpServletResponse res)
  {
    m_req = req;
    m_res = res;
    // getSession() creates a session when none exists, so m_session is set for every step.
    m_session = req.getSession();
  }
  /**
   * 
   * Control the flow of the password retrieval steps.
   *
   * @param triggerContext
   * @throws ITIMUIException
   * @throws IOException
   * @throws ServletException
   */
  public void processRequest(TriggerContext triggerContext)
    throws ITIMUIException, IOException, ServletException
  {
    String command = m_req.getParameter("command");
    // A request with no command is the first arrival from a pickup link and starts the flow.
    if (command == null)
    {
      // user load task 1
      processLoadPasswordPickupPage();
    }
    else if (command.equals(CMD_VALIDATE_SECRET))
    {
      // user load task 2
      String page = processValidateSecret(triggerContext);
      // Identity comparison works because processValidateSecret returns this same constant. A page
      // path with equal text would not match.
      if (page == SESSION_TIMED_OUT) 
      {
          // The reload reads transactionid from this request. If the validate post does not carry
          // it, an ITIMUIException is thrown instead.
          processLoadPasswordPickupPage();
      }
      else
      {
        // forward to success or error page
        RequestDispatcher dispatcher = m_req.getRequestDispatcher(page);
        dispatcher.forward(m_req, m_res);     
      }
    }
    else if (command.equals(CMD_CANCEL_PWD_PICKUP)) {
    	// Cancel logs out without calling complete on the pickup.
    	String page = LOGOUT_AND_REDIRECT_TO_CONSOLE_MAIN;
        // log out and return to the console main page
        RequestDispatcher dispatcher = m_req.getRequestDispatcher(page);
        dispatcher.forward(m_req, m_res);     
      
    } else if (command.equals(CMD_DONE_PWD_PICKUP)) {
      // user load task 4
      processDonePasswordPickup(triggerContext);
      String page = LOGOUT_AND_REDIRECT_TO_CONSOLE_MAIN;
      // log out and return to the console main page
      RequestDispatcher dispatcher = m_req.getRequestDispatcher(page);
      dispatcher.forward(m_req, m_res);         
    } else {
      // unknown command: forward to the empty path
      RequestDispatcher dispatcher = m_req.getRequestDispatcher("");
      dispatcher.forward(m_req, m_res);
    }
  }
  /**
   * Done Password Pickup by the user.
   * @param tc
   * @throws ITIMUIException
   */
  private void processDonePasswordPickup(TriggerContext tc)
    throws ITIMUIException
  {
    // get session wrapper
    SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(tc);


    // A display view is created only after a successful secret check on this session wrapper.
    PasswordPickupDisplayView displayView = PasswordPickupDisplayView.get(sessionWrapper);


    if (displayView != null)
    {
      PasswordPickup passwordPickup = displayView.getPasswordPickup();
      // The pickup is completed before the wrapper is destroyed, because the view holding it is read
      // from that wrapper.
      passwordPickup.complete();
    }
    
    SessionWrapperUtils.destroySessionWrapper(m_req);
  }
  /**
   * Validate the Password Pickup secret question.
   * @param tc
   * @return the page to forward to, or SESSION_TIMED_OUT if no auth view exists
   * @throws ITIMUIException
   */
  private String processValidateSecret(TriggerContext tc)
    throws ITIMUIException
  {
    Locale locale = m_req.getLocale();
    // This is null when the field is absent, and it is passed to isSharedSecret unchanged.
    String sharedSecretGuess = m_req.getParameter("text.secret");

    // get session wrapper
    SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(tc);

    
    PasswordPickupAuthView authView = PasswordPickupAuthView.get(sessionWrapper);
 
    // A missing auth view means the load step never ran for this wrapper or its state is gone.
    if (authView == null){
    	return SESSION_TIMED_OUT;
    }
    PasswordPickup passwordPickup = authView.getPasswordPickup();
    boolean isValidSharedSecret = passwordPickup.isSharedSecret(sharedSecretGuess);

    if (isValidSharedSecret)
    {
      PasswordPickupDisplayView displayView = new PasswordPickupDisplayView(sessionWrapper, locale);
      String serviceName = passwordPickup.getServiceName();
      displayView.setServiceName(serviceName);
      String serviceDescription = passwordPickup.getServiceDescription();
      displayView.setServiceDescription(serviceDescription);
      displayView.setUserId(passwordPickup.getUserId());
      displayView.setPassword(passwordPickup.getPassword());
      displayView.set();
      return displayView.getUrl();
    }
    else
    {
      // On a wrong guess the message is left in the session and the same auth page URL is
      // returned, so the user is prompted again.
      ITIMUIMessage message = NLSUtils.getITIMUIMessageObject("ERROR_PASSWORD_PICKUP");
      // error - authentication failure. resubmit password pickup page.
      m_session.setAttribute(PASSWORD_PICKUP_ERROR_MSG, message);
    }
    return authView.getUrl();
  }
  
  /**
   * Load the Password Pickup page
   * @throws ServletException
   * @throws IOException
   * @throws ITIMUIException
   */
  private void processLoadPasswordPickupPage()
    throws ServletException, IOException, ITIMUIException
  {
    Locale locale = m_req.getLocale();
    
    String transactionIdParam = m_req.getParameter(TRANSACTION_ID);
    long transactionId = -1;
    try {
    	// parseLong also throws NumberFormatException for null, so a missing or non-numeric
    	// parameter ends in ERROR_PASSWORDPICKUP_TRANSID. The initial -1 is never used.
    	transactionId = Long.parseLong(transactionIdParam);
    } catch (NumberFormatException e) {
    	throw new ITIMUIException("ERROR_PASSWORDPICKUP_TRANSID");
    }
    
    AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
    
    // create the session wrapper for this session
    SessionWrapper sessionWrapper = SessionWrapperUtils.createSessionWrapper(m_req);

    // set the banner view for this session
    UIProperties uiProps = factory.getUIProperties();
    BannerView bannerView = new BannerView(uiProps);
    sessionWrapper.getSession().setAttribute("bannerview.id", bannerView);
    
    // obtain the password pickup for the given transaction
    PasswordPickup passwordPickup = factory.getPasswordPickup(transactionId);
    // create the view to prompt the user for secret word guess
    PasswordPickupAuthView view = new PasswordPickupAuthView(sessionWrapper, locale);

    view.setTransactionId(transactionId);
    view.setPasswordPickup(passwordPickup);

    // set() is called only after the transaction id and pickup are filled in, the same order used
    // for the display view.
    view.set();
    String url = view.getUrl();

    // forward to password pickup page
    RequestDispatcher rd = m_req.getRequestDispatcher(url);
    rd.forward(m_req, m_res);
  }

}
