package com.ibm.itim.ui.controller;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.util.AuthenticationUtil;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.logic.login.LoginHelper;
import com.ibm.itim.ui.resources.ITIMUIMessage;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ITIMControlServletFilter implements Filter {
  private static final String USER_PASSWORD_AUTHENTICATION_SUCCESSFUL = "com.ibm.itim.security.USER_PASSWORD_AUTHENTICATION_SUCCESSFUL";
  private static final String APPLICATION_SECURITY_IS_NOT_ENABLED = "com.ibm.itim.authentication.APPLICATION_SECURITY_IS_NOT_ENABLED";

  private static final String TAI_ENABLED = "enrole.ui.taiEnabled";
  private static final String SSO_ENABLED = "enrole.ui.ssoEnabled";
  private static final String UI_PROPERTIES = "enrole.ui";

  public static final String CLIENT_TIMEZONE_PAGE = "/jsp/common/add_client_time.jsp";

  private static final String CLASS_NAME = ITIMControlServletFilter.class
      .getName();

  private static final String LAST_ACTIVITY_COOKIE_NAME = "com.ibm.isim.lastActivity";
  private static final String LAST_ACTIVITY_COOKIE_DELIM = ":::";
  private static final String NO_USER_PRINCIPAL = "<no-principal>";

  private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
  private static final SystemLog SECLOGGER = SystemLog.getInstance();

  protected FilterConfig m_filterConfig;

  private AbstractITIMManagerFactory m_factory = null;

  public void init(FilterConfig filterConfig) throws ServletException {
    m_filterConfig = filterConfig;
    m_factory = AbstractITIMManagerFactory.getFactory();
  }

  public void destroy() {
    m_filterConfig = null;
  }

  /**
   * Sets up the ITIM session state for the authenticated caller before passing the request on.
   * 
   * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse,
   *      javax.servlet.FilterChain)
   */
  public void doFilter(ServletRequest request, ServletResponse response,
      FilterChain chain) throws IOException, ServletException {
    final String methodName = "doFilter";
    HttpServletRequest req = (HttpServletRequest) request;
    HttpServletResponse res = (HttpServletResponse) response;

    // check if a session already exists for this request.
    boolean isSessionIdValid = req.isRequestedSessionIdValid();
    String sessionID = req.getRequestedSessionId();

    if (!isSessionIdValid && sessionID != null) {
      // session exists but has timed out.
      HttpSession session = getSession(req, methodName);

      // check for activity in the other UI components
      boolean isRecentUIActivity = checkLastActivity(req);

      if (!isRecentUIActivity && session != null) {
        LOGGER.finest("Session has timed out........");
        session.setAttribute("flag.timeout", new Boolean(true));
        chain.doFilter(request, response);
        return;
      }
    }

    HttpSession session = getSession(req, methodName);

    boolean taiEnabled = false;
    boolean ssoEnabled = false;
    try {
      PropertiesManager propertiesManager = PropertiesManager.gInstance();
      String tai = propertiesManager.getProperty(UI_PROPERTIES, TAI_ENABLED);
      taiEnabled = Boolean.valueOf(tai).booleanValue();

      String sso = propertiesManager.getProperty(UI_PROPERTIES, SSO_ENABLED);
      ssoEnabled = Boolean.valueOf(sso).booleanValue();
    } catch (Exception e) {
      LOGGER.logp(Level.FINE, CLASS_NAME, methodName, e.getMessage(), e);
    }

    Object loggingout = session.getAttribute("flag.logout");
    Object timeout = session.getAttribute("flag.timeout");

    // Check if current session has set up time zone and client locale information
    String uiFitTesting = (String) session.getAttribute("UI_FIT_TESTING"); //turning off timezone handling for UI Fit testing
    try {
      TimeZone tz = (TimeZone) session.getAttribute("browserTimeZone");

      // Forward to add_client_time.jsp if timeZone information is not present in session and we are not logging out,
      // not timing out, and
      // we are not running ui fit tests (UI FIT Testing)
      if ((uiFitTesting == null) && (timeout == null) && (loggingout == null) && (tz == null)) {
        // Browser variables have not been set yet - try loading
        FilterHelper.loadBrowserVariables(req);
        tz = (TimeZone) session.getAttribute("browserTimeZone");

        if (tz == null) {
          req.getRequestDispatcher(CLIENT_TIMEZONE_PAGE).forward(req, res);
          return;
        }
      }
    } catch (ITIMUIException e) {
      throw new ServletException(e);
    }

    try {
      Subject subject = WSSubject.getCallerSubject();

      if (subject != null) {
        // ensure same user is being used.
        if (!ServerCallUtils.isCurrentPrincipalMatchingSessionPrincipal(session)) {
          session.invalidate();
          session = req.getSession();
          // need to re-direct to original page with same query string
          String redirectURI = req.getRequestURI();
          String queryParms = req.getQueryString();
          if (null != queryParms) {
            redirectURI += "?" + queryParms;
          }
          res.sendRedirect(redirectURI);
          return; // nothing more to do
        }
      } else if (uiFitTesting != null) {
        subject = WSSubject.getRunAsSubject();
      }

      if (subject == null) {
        saveErrorToSession(req, new ApplicationException(
            APPLICATION_SECURITY_IS_NOT_ENABLED));
        // The error is kept in the session; continue the chain.
        chain.doFilter(request, response);
        return;
      }

      PlatformContext platform = ServerCallUtils.getPlatformContext(session);
      Subject itimSubject = ServerCallUtils.getJaasSubject(session);

      // if valid session, check if user info is current
      if ((itimSubject == null) && (loggingout==null) && (timeout==null)) {
        // either new session, or changed user not yet authenticated
        // try to get tivoli subject based on WAS default realm's subject
        itimSubject = AuthenticationUtil.getInstance().getITIMSubject(subject, platform);

        String clientIP = ServerCallUtils.getForwardedForValues(req.getHeader("Forwarded"));
        if (clientIP != null) {
            session.setAttribute("login.src.address", clientIP);
        } else {
            session.setAttribute("login.src.address", request.getRemoteAddr());
        }
        session.setAttribute("login.dst.port", Integer.toString(request.getServerPort()));

        ItimSystem itimSystem = m_factory.getSystemInstance(session);
        ServerCallUtils.setSessionStateForLoggedInUser(session, itimSystem, itimSubject);
        ServerCallUtils.successfulAuthenticationLogging(req,
            USER_PASSWORD_AUTHENTICATION_SUCCESSFUL, req.getRemoteUser());

        // Audit login
        Login login = m_factory.getLoginObject(session);
        login.auditAuthenticateEvent(subject, req.getRemoteUser(), false, true, null, "Authenticate");

        /**
         * Check to see if the user has an expired password. If password is expired save an
         * attribute in the session so the first page of console UI will be the change password
         * page, rather than the log on page or the home page.
         */
        boolean shouldChangeExpiredPwd = LoginHelper.getInstance().isPasswordExpired(session);

        if (shouldChangeExpiredPwd) {
          session.setAttribute("expired.password.should.be.changed", new Boolean(
              shouldChangeExpiredPwd));
        }
      }

      // filter is successful - continue to the next filter/servlet
    } catch (ApplicationException e) {
      SECLOGGER.logInformation("com.ibm.itim.security", this, "doFilter", e.getMessageId(),
          e.getTokens());
      LOGGER.logp(Level.FINE, CLASS_NAME, methodName, e.getMessage(), e);
      if (ssoEnabled || taiEnabled){
        saveErrorToSession(req, e);
      } else {
      	logoutToErrorPage(req, res, e);
        return;
      }
	} catch (WSSecurityException e) {
	  SECLOGGER.logInformation("com.ibm.itim.security", e.getMessage());
	  LOGGER.logp(Level.FINE, CLASS_NAME, methodName, e.getMessage(), e);
	  if (ssoEnabled || taiEnabled) {
		  saveErrorToSession(req, e);
	  } else {
		  logoutToErrorPage(req, res, null);
	      return;
	  }
	} catch (ITIMUIException e) {
      SECLOGGER.logInformation("com.ibm.itim.security", this, "doFilter", e.getMessageKey(),
          e.getMessageVariables());
      LOGGER.logp(Level.FINE, CLASS_NAME, methodName, e.getMessage(), e);
      if (ssoEnabled || taiEnabled){
        saveErrorToSession(req, e);
      } else {
      	logoutToErrorPage(req, res);
        return;
      }
    } catch (IllegalStateException e) {
      LOGGER.logp(Level.FINE, CLASS_NAME, methodName, e.getMessage(), e);
      if (ssoEnabled || taiEnabled){
        saveErrorToSession(req, e);
      } else {
      	logoutToErrorPage(req, res);
        return;
      }
    }

    chain.doFilter(request, response);

  }

  private void logoutToErrorPage(HttpServletRequest req, HttpServletResponse res) throws IOException {
    // Clear credentials in the case of login_error
    res.sendRedirect(req.getContextPath() + "/ibm_security_logout?logoutExitPage=" + "/jsp/logon/login_error.jsp");
  }

  private void logoutToErrorPage(HttpServletRequest req, HttpServletResponse res, ApplicationException e) throws IOException {
      saveSystemErrorToSession(req, e);
      res.sendRedirect(req.getContextPath() + "/ibm_security_logout?logoutExitPage=" + "/jsp/logon/login_error.jsp");
    }

    private HttpSession getSession(HttpServletRequest req, String methodName) {
      HttpSession session = req.getSession(true);
      if (session.isNew()) {
        LOGGER.logp(Level.FINEST, CLASS_NAME, methodName,
            "New session is created from ITIMControlServletFilter." + methodName + "\n"
                + ServerCallUtils.getStackTraceString(new Throwable()));
      }
      return session;
    }

    private void saveErrorToSession(HttpServletRequest req, Exception e) {
      String methodName = "saveErrorToSession";
      HttpSession session = getSession(req, methodName);

      // in case of unknown exception lets tuck it away in a var for essential later reporting
      ITIMUIException uiException =
          ((e instanceof ITIMUIException) ? (ITIMUIException) e : new ITIMUIException(
              "LOGIN_ERROR", e));
      session.setAttribute("consoleui_itim_login_error_msg", uiException);

    }

    private void saveSystemErrorToSession(HttpServletRequest req, Exception e) {
        String methodName = "saveErrorDirectToSession";
        HttpSession session = getSession(req, methodName);

        ITIMUIMessage uiException = 
            NLSUtils.getITIMUIMessageObject("UNKNOWN_SYSTEM_EXCEPTION");
        session.setAttribute("consoleui_was_auth_msg_key", uiException);
      }

  /**
   * Checks the last activity cookie to see whether the same user was active within the session
   * timeout, so that a timed out session is not reported when other UI components were in use.
   */
  private boolean checkLastActivity(HttpServletRequest request) {
    String laCookie = null;
    boolean recentActivity = false;

    // check cookie to determine last activity date if present
    laCookie = getLastActivityCookie(request);
    if (laCookie != null) {
      HttpSession session = request.getSession(); // now safe to go ahead and get session
      String principal = getLastActivityPrincipal(laCookie);
      String currentPrincipal = NO_USER_PRINCIPAL; // special principal name if none available
      if (request.getUserPrincipal() != null) {
        currentPrincipal = request.getUserPrincipal().getName();
      }

      long lastTime = getLastActivityTime(laCookie);
      // work out seconds idle
      long deltaSeconds = (System.currentTimeMillis() - lastTime) / 1000;

      if ((lastTime != 0)
          && (deltaSeconds <= session.getMaxInactiveInterval())
          && principal.equals(currentPrincipal)) {
        recentActivity = true; // activity for same user to should remain logged in
      }
    }

    return recentActivity;
  }

  private String getLastActivityCookie(HttpServletRequest request) {
    String cookieValue = null;
    Cookie[] cookies = request.getCookies();
    if (cookies != null) {
      for (Cookie cookie : cookies) {
        if (cookie.getName().equals(LAST_ACTIVITY_COOKIE_NAME)) {
          cookieValue = cookie.getValue();

          // Cookies are URL encoded and encrypted - decode and decrypt them.
          try { cookieValue = URLDecoder.decode(cookieValue,"UTF-8"); } catch (UnsupportedEncodingException doNothing){}

          try {
            cookieValue = EncryptionManager.getInstance().decrypt(cookieValue);
          } catch (Throwable t) {
            // could not decrypt - keep the plain value only if it is well formed
            if (cookieValue.indexOf(LAST_ACTIVITY_COOKIE_DELIM) <= 0) {// delim should occur after
                                                                       // principal name
              cookieValue = null; // clear the value if processing fails or not there
            }
          }

          break;
        }
      }
    }
    return cookieValue;
  }

  private String getLastActivityPrincipal(String lastActivityCookieValue) {
    int delimPos = lastActivityCookieValue.indexOf(LAST_ACTIVITY_COOKIE_DELIM);
    String principal = (delimPos > 0) ? lastActivityCookieValue.substring(0, delimPos) : "";
    return principal;
  }

  private long getLastActivityTime(String lastActivityCookieValue) {
    long time = 0;
    int delimPos = lastActivityCookieValue.indexOf(LAST_ACTIVITY_COOKIE_DELIM);
    String lastTime =
        (delimPos > 0) ? lastActivityCookieValue.substring(delimPos
            + LAST_ACTIVITY_COOKIE_DELIM.length()) : "0";
    try {
      time = Long.parseLong(lastTime);
    } catch (NumberFormatException e) {
      // just use default of 0
    }
    return time;
  }

}
