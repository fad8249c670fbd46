/*
 * Handles password-reset calls over HTTP. Each request body is parsed by a new MessageParser, the
 * op value picks a factory from a static table, and the new command object executes with the
 * parsed map and builds the XML reply. GET is handled exactly like POST. The operation table and
 * the client-IP audit switch are static: they are filled once when the class loads and only read
 * afterwards. Parse failures and unknown operations become XML error replies rather than HTTP
 * error codes.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.log.Level;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for Password Reset client support
 * DTD is defined by the defined input and respond methods for each command that is supported
 */
public class PasswordResetServlet extends HttpServlet
{

	private static final long serialVersionUID = 3055133007974979476L;
	private static final String CLASS_NAME = PasswordResetServlet.class.getName();
  private static final String UTF8 = "UTF-8";
  public static final String VERSION = "6.0.0";
  
  // map of supported operations
  private static final HashMap<String, ServletRequest.ServletRequestFactory> operations = new HashMap<String, ServletRequest.ServletRequestFactory>();
  private static final String ENROLE_AUDITING_PROPERTY = "enrole.auditing";
  private static final String PROPERTY_AUDIT_CLIENT_IP = "enrole.auditing.dpra.clientIP";

  /**
   * Stays false when reading the property throws, because the catch below only logs.
   */
  private static boolean isAuditClientIP=false;

  private boolean _isDebug = false;
  
  /**
   * Keys are the exact op strings. getRequestFactory looks them up with containsKey, so lookups
   * are case-sensitive.
   */
  static
  {
      // initialize operations
      operations.put(MessageParser.REQUEST_CHALLENGE_RESPONSE, new GrabChallengeResponse.GrabChallengeResponseFactory());
      operations.put(MessageParser.VERIFY_CHALLENGE_RESPONSE, new VerifyChallengeResponse.VerifyChallengeResponseFactory());
      operations.put(MessageParser.RESET_PASSWORD, new ResetPassword.ResetPasswordFactory());
      operations.put(MessageParser.CHANGE_PASSWORD, new ChangePassword.ChangePasswordFactory());      
      operations.put(MessageParser.UNLOCK_ACCOUNTS, new UnlockAccountWin.UnlockAccountWinFactory());      
      operations.put(MessageParser.CHANGE_PASSWORD_WIN, new ChangePasswordWin.ChangePasswordWinFactory());      
      operations.put(MessageParser.REQUEST_WIN_ACCOUNTS, new GrabWinAccounts.GrabWinAccountsFactory());      
      operations.put(MessageParser.CHANGE_PASSWORD_WIN_ACCOUNTS, new ChangePasswordWinAccounts.ChangePasswordWinAccountsFactory());      
      operations.put(MessageParser.RESET_PASSWORD_WIN_ACCOUNTS, new ResetPasswordWinAccounts.ResetPasswordWinAccountsFactory());
      operations.put(MessageParser.UNLOCK_WIN_ACCOUNTS, new UnlockWinAccounts.UnlockWinAccountsFactory());
      
      try {
		// Boolean.valueOf returns true only for the text "true" in any case, and false for
		// anything else including null.
		isAuditClientIP=Boolean.valueOf(PropertiesManager.gInstance().getProperty(ENROLE_AUDITING_PROPERTY,PROPERTY_AUDIT_CLIENT_IP)).booleanValue();
		} catch (Throwable e) {
			
			PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "Static Initialization", e,"Error occurred while reading property "+PROPERTY_AUDIT_CLIENT_IP);
		}  
      
	PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "static Initialization", "PasswordResetServlet Version:  " + VERSION);
  }
  
  protected void doGet(HttpServletRequest _req, HttpServletResponse _res) throws ServletException, IOException
  {
	  // GET requests take the same path as POST, so both read the XML from the request body.
	  doPost(_req, _res);
  }

  protected void doPost(HttpServletRequest _req, HttpServletResponse _res) throws ServletException, IOException
  {
    String method = "doPost";

    String response = null;
    
    try
    {
    	ServletInputStream in = _req.getInputStream();

    	printInputStream(in);

    	MessageParser parser = new MessageParser();
    	// Throws PasswordResetException on malformed XML or missing attributes; the catch at the
    	// end of this method handles it.
    	HashMap<String, String> messages = parser.parse(in);
    	ServletRequest command = null;
    	// Reached without an op only when the document had no Request element at all, because a
    	// Request lacking op or userid already made parse throw.
    	if (!messages.containsKey(MessageParser.OPERATION))
    	{
    		PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, method, "No operation specified");
    		response = XMLUtil.constructResponseMessage(true, "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", MessageParser.SUCCESS, null);            
    	}
    	else
    	{
    		String op = messages.get(MessageParser.OPERATION);

    		// May swap the op for a Windows-account variant; the local op keeps the value as sent,
    		// for the log line and the audit check.
    		ServletRequest.ServletRequestFactory factory = getRequestFactory(messages);
    		if (factory != null)
    		{
    			command = factory.newInstance();
    		}
    		else
    		{
    			PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, method, "Operation not supported:  " + op);
    			response = XMLUtil.constructResponseMessage(true, "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", MessageParser.SUCCESS, null);            
    		}

    		if (command != null)
    		{
    			// The audit check uses the op as sent, so a ChangePassword that was remapped to
    			// ChangePasswordWindowsAccounts still records the client IP.
    			if ((MessageParser.RESET_PASSWORD.equalsIgnoreCase(op)||
    					MessageParser.CHANGE_PASSWORD.equalsIgnoreCase(op)||
    					MessageParser.CHANGE_PASSWORD_WIN.equalsIgnoreCase(op)||
    					MessageParser.UNLOCK_ACCOUNTS.equalsIgnoreCase(op))&&isAuditClientIP)
    			{
    				// The header names are tried in turn, and the connection's remote address is
    				// used only when none of them is present.
    				String ip = _req.getHeader("X-Forwarded-For");
    				if ( ip == null){
						ip=_req.getHeader("x-forwarded-for");
						if (ip==null){
							ip=_req.getHeader("X_FORWARDED_FOR");
							if (ip==null)
								ip = _req.getRemoteAddr();
						}
					}
    				// The IP is handed to the command inside the same map; ResetPassword reads
    				// this key and removes it.
    				messages.put(PasswordResetUtil.CLIENT_IP_AS_COMMENT, ip);
    			}
    			// execute has to run before respond, because respond reports the status that
    			// execute recorded.
    			command.execute(messages);
    			response = command.respond();
    		}
    	}
    }
    catch (MessageParser.PasswordResetException pre)
    {
    	PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, pre);
    	response = XMLUtil.constructResponseMessage(true, pre.getMessageId(), MessageParser.SUCCESS, null);        
    }

    // return response
    respond(_res, response);
  }

  /**
   * Retrieves the request factory for the specified messages.  If this is a ChangePassword and WindowsAccounts are specified, 
   * then the ChangePasswordWindowsAccounts factory is used.
   * @param _messages messages that were parsed from command object (non-null)
   * @return factory to use for specified command, or null if command is unknown
   */
  private ServletRequest.ServletRequestFactory getRequestFactory(HashMap<String, String> _messages)
  {
      String op = _messages.get(MessageParser.OPERATION);
      ServletRequest.ServletRequestFactory factory = null;
      
      // op is non-null here, because doPost calls this only when the key exists and parse never
      // stores a null op. For example, op "ChangePassword" plus a key "ldapDN.cn=a" becomes
      // ChangePasswordWindowsAccounts; with no such key it stays ChangePassword.
      if (op.equalsIgnoreCase(MessageParser.CHANGE_PASSWORD)) 
      {
          List<String> winDNs = PasswordResetUtil.getWindowsAccountDNs(_messages);              
          if ((winDNs != null) && (winDNs.size() != 0))
          {
              op = MessageParser.CHANGE_PASSWORD_WIN_ACCOUNTS;
          }
      } 
      else if (op.equalsIgnoreCase(MessageParser.UNLOCK_ACCOUNTS))
      {
          List<String> winDNs = PasswordResetUtil.getWindowsAccountDNs(_messages);              
          if ((winDNs != null) && (winDNs.size() != 0))
          {
              op = MessageParser.UNLOCK_WIN_ACCOUNTS;
          }
      }
      
      // Any op missing from the table, including a case variant such as "resetpassword", leaves
      // the factory null.
      if (operations.containsKey(op))
      {
          factory = operations.get(op);
      }
      
      return factory;
  }
  
  private void printInputStream(InputStream in)
  {
      // Returns at once while _isDebug holds its initial false value.
      if (!_isDebug)
      {
          return;
      }
      try
      {
          BufferedInputStream bufIn = new BufferedInputStream(in);
          byte[] buffer = new byte[bufIn.available()];
          bufIn.read(buffer);
          String requestData = new String(buffer, UTF8);
          System.out.println("======================================\n" + requestData);
      } catch (IOException e)
      {
          e.printStackTrace();
      }
  }

  /**
   * put response into output writer
   * @param _res
   * @param _response string to be put in output writer
   * @throws IOException if an i/o error occurs
   */
  private void respond(HttpServletResponse _res, String _response) throws IOException
  {
    // The charset in the content type matches the encoding of the writer below.
    _res.setContentType("text/xml; charset=\"" + UTF8 + "\"");

    OutputStreamWriter out = new OutputStreamWriter(_res.getOutputStream(), UTF8);
    
    out.write(_response);
    // Pushes out the bytes still buffered in the OutputStreamWriter; without the flush they could
    // be lost.
    out.flush();
  }
}
