/*
 * Turns an XML request body into a flat map of strings by acting as its own SAX content handler.
 * parse builds a Xerces reader and points it at this object, and the reader then calls
 * startElement for each element. startElement matches Request, Challenge, Password and
 * WindowsAccount by local name, ignoring case, and copies their attributes into messageValues; it
 * skips any other element. A missing required attribute does not stop the parse but sets the error
 * flag, which parse checks only after the whole document has been read. The flag, message id and
 * map live on the instance and are never reset, so each request needs a new parser.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.log.Level;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses xml input streams into a Map.
 * 
 * Input stream:
 * <pre>
 * &lt;Request op="" userid=""&gt;
 *     &lt;Challenge/&gt;
 *     &lt;.../&gt;
 * &lt;/Request&gt;
 * </pre>
 * 
 * Output:
 * <pre>
 * op=""
 * userid=""
 * question&lt;question text&gt;=&lt;answer response&gt;
 * </pre>
 * 
 * The input stream must follow the DTD:
 * <pre>
 * <!ELEMENT Request (Challenge+)>
 * <!ATTLIST Request
 *     op      CDATA #REQUIRED
 *     userid  CDATA #REQUIRED
 * >
 * <!ELEMENT Challenge EMPTY>
 * <!ATTLIST Challenge
 *     question CDATA #REQUIRED
 *     answer   CDATA #REQUIRED
 * >
 * </pre>
 * 
 * DTD for change password:
 * <pre>
 * <!ELEMENT Password EMPTY>
 * <!ATTLIST password
 *     value CDATA #REQUIRED
 * >
 * </pre>
 * @see DefaultHandler
 */
public class MessageParser extends DefaultHandler
{
        //use Xerces parser as default
        private static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";
        
       //trace logger
        private static final String CLASS_NAME = MessageParser.class.getName();

    //EXPORT:  CONSTANTS
    public static final String CHALLENGERESPONSE = "ChallengeResponse";
    public static final String REQUEST = "Request";
    public static final String RESPONSE = "Response";
    public static final String STATUS = "status";
    public static final String VERSION = "version";
    public static final String PASSWORDSYNCH = "PasswordSynchEnabled";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public static final String ERROR = "Error";
    public static final String MESSAGEID = "messageId";
    public static final String DEFAULTMESSAGEID = "GENERAL_EXCEPTION";
    public static final String RESET = "reset";
    public static final String CHANGE = "change";
    public static final String CREDENTIALS = "Credentials";
    public static final String ADMINID = "adminID";
    public static final String ADMINPASSWORD = "adminPassword";
    public static final String CHALLENGE = "Challenge";
    public static final String OPERATION = "op";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";
    public static final String VALUE = "value";
    public static final String REQUEST_CHALLENGE_RESPONSE = "RequestChallengeResponse";
    public static final String VERIFY_CHALLENGE_RESPONSE = "VerifyChallengeResponse";
    public static final String RESET_PASSWORD = "ResetPassword";
    public static final String CHANGE_PASSWORD = "ChangePassword";
    public static final String UNLOCK_ACCOUNTS = "UnlockAccounts";
    public static final String CHANGE_PASSWORD_WIN = "ChangePasswordWin";
    public static final String REQUEST_WIN_ACCOUNTS = "RequestWindowsAccounts";
    public static final String CHANGE_PASSWORD_WIN_ACCOUNTS = "ChangePasswordWindowsAccounts";
    public static final String RESET_PASSWORD_WIN_ACCOUNTS = "ResetPasswordWindowsAccounts";
    public static final String UNLOCK_WIN_ACCOUNTS = "UnlockWindowsAccounts";
    public static final String PASSWORD_SETTING = "passwordsetting";
    public static final String WINDOWS_ACCOUNT = "WindowsAccount";
    public static final String LDAP_DN = "ldapDN";
    public static final String SERVICE_NAME = "serviceName";
    public static final String UTF8 = "UTF-8";
    public static final String TENANTID = "";
    public static final String USERID = "userid";
    public static final String WINUSERID = "winuserid";
    public static final String PASSWORD = "password";
    public static final String LOCALE = "locale";
    public static final String ITIM_PREFIX = "itim:";
    public static final String ITIM_NS = "http://www.ibm.com/itim";
    public static final String PROFILE_NAME = "profileName";
    public static final String XML_SUCCESS_RESPONSE = 
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
        "<ChallengeResponse><Response status=\"success\"/></ChallengeResponse>";
    public static final String XML_FAILURE_RESPONSE = 
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
        "<ChallengeResponse><Response status=\"failure\"/>" +
        "<Error messageId=\"GENERAL_EXCEPTION\"/></ChallengeResponse>";
    
    // Key elements
    public static final HashSet<String> staticKeys = new HashSet<String>(); 
    /**
     * Runs once at class load and collects the fixed key names, as opposed to keys built from a
     * prefix plus attribute text such as question... or ldapDN.... ADMINID and ADMINPASSWORD are
     * never written by this parser.
     */
    static 
    {
        staticKeys.add(ADMINID);
        staticKeys.add(ADMINPASSWORD);
        staticKeys.add(OPERATION);
        staticKeys.add(USERID);
        staticKeys.add(WINUSERID);
        staticKeys.add(PASSWORD);
        staticKeys.add(LOCALE);
    }

    //set error value to false by default
    private boolean error = false;
    /**
     * Stays null until setErrorAndMessageID runs; it is read only when error is true.
     */
    private String messageid;

    /**
     * Filled across many startElement callbacks and returned by parse as this same object, so keys
     * a caller adds later land in this map.
     */
    private HashMap<String, String> messageValues = new HashMap<String, String>();
    
    
    

    
    /**
     * Parses the xml stream and returns the map of values within the xml stream.
     * @param _in input stream containing xml (non-null)
     * @return Map containing the values extracted from the xml
     * @exception PasswordResetException is thrown if a problem occurred
     */
    public HashMap<String, String> parse(InputStream _in) throws PasswordResetException
    {
        String method = "parse";
        
        // The parser class is loaded by name through reflection, so a missing Xerces class shows
        // up as ClassNotFoundException rather than a link error.
        try
        {
            //get parser
            XMLReader reader = (XMLReader)Class.forName(DEFAULT_PARSER_NAME).newInstance();

            // do not resolve external entities or DTDs from untrusted input
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // load-external-dtd is a Xerces feature; with it off, a DOCTYPE naming an external DTD
            // is not fetched. With the two entity features turned off, external entity references
            // are not expanded.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            reader.setContentHandler(this);
            // DefaultHandler's error and warning do nothing and its fatalError throws, so only
            // fatal well-formedness problems abort with SAXException. Missing attributes go
            // through the error flag instead.
            reader.setErrorHandler(this);
            // The bytes are decoded as UTF-8 before the parser sees them, because a
            // character-stream InputSource makes the parser ignore any encoding named in the XML
            // prolog.
            reader.parse(new InputSource(new InputStreamReader(_in, UTF8)));

            // Raised only after the whole document was parsed, so elements after a faulty one
            // still reach the map. In this class messageid is always DEFAULTMESSAGEID here.
            if (error)
            {
                throw new PasswordResetException(messageid);
            }
        }
        catch(ClassNotFoundException cnfe)
        {
            // Each reflective, I/O or parse failure is traced and replaced by the generic message
            // id, so callers only ever see PasswordResetException.
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, cnfe);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }
        catch(IllegalAccessException iae)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, iae);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }
        catch(InstantiationException ie)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, ie);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }
        catch (UnsupportedEncodingException uee)
        {
            // This catch must stay ahead of the IOException one because
            // UnsupportedEncodingException is its subclass; both end the same way.
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, uee);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }
        catch (IOException ioe)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, ioe);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }
        catch (SAXException se)
        {
            // Covers fatal parse errors raised through fatalError, for example a truncated
            // document or an unclosed tag.
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, se);
            throw new PasswordResetException(DEFAULTMESSAGEID);
        }

        return messageValues;
    }

    /* (non-Javadoc)
     * @see org.xml.sax.ContentHandler#startDocument()
     */
    public void startDocument()
    {
    }
    
    /**
     * @see DefaultHandler#startElement(String, String, String, Attributes)
     */
    public void startElement(java.lang.String uri,
            java.lang.String localName,
            java.lang.String tag,
            Attributes     attributes)
    {
        String method = "startElement";

        // Matching uses equalsIgnoreCase on localName, so <request> and <REQUEST> are handled the
        // same as <Request>.
        if (localName.equalsIgnoreCase(REQUEST))
        {
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, method, "Found element:  " + REQUEST);
                String tmpOp = attributes.getValue(OPERATION);
                String tmpUser = attributes.getValue(USERID);
                String tmpLocale = attributes.getValue(LOCALE);
                
                // op and userid are both required. If either is missing, nothing from this element
                // is stored and the error flag is set, which makes parse throw.
                if ((tmpOp != null) && (tmpUser != null))
                {
                    // Only the exact string ChangePasswordWin needs winuserid. For example,
                    // op="ChangePasswordWin" without winuserid sets the error, yet op, userid and
                    // locale are still stored below.
                    if (tmpOp.equals(CHANGE_PASSWORD_WIN)) //will ChangePasswordWin on the Windows side
                    {
                        String ldapDN = attributes.getValue(WINUSERID);
                        if (ldapDN == null)
                        {
                            setErrorAndMessageID(DEFAULTMESSAGEID);
                        }
                        else
                        {
                            messageValues.put(WINUSERID, ldapDN);
                        }

                    }

                    messageValues.put(OPERATION, tmpOp);    //add operation
                    messageValues.put(USERID, tmpUser);    //add username
                    // locale is optional, so the key can be present with a null value.
                    messageValues.put(LOCALE, tmpLocale);  // add locale

                }
                else
                {
                    setErrorAndMessageID(DEFAULTMESSAGEID);
                }
        }
        else if (localName.equalsIgnoreCase(CHALLENGE))
        {
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, method, "Found element:  " + CHALLENGE);
                String tmpQuestion = attributes.getValue(QUESTION);
                String tmpAnswer = attributes.getValue(ANSWER);
                if ((tmpQuestion != null) && (tmpAnswer != null))
                {
                    // The question text is appended to the prefix to form the key: question="Pet"
                    // answer="Rex" gives "questionPet" -> "Rex". A repeated question keeps the
                    // last answer.
                    messageValues.put(QUESTION + tmpQuestion, tmpAnswer);
                }
                else
                {
                    setErrorAndMessageID(DEFAULTMESSAGEID);
                }
        }
        else if (localName.equalsIgnoreCase(PASSWORD))
        {
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, method, "Found element:  " + PASSWORD);
                String tmpPassword = attributes.getValue(VALUE);
                if (tmpPassword == null)
                {
                    setErrorAndMessageID(DEFAULTMESSAGEID);
                }
                else
                {
                    // A later Password element overwrites the value from an earlier one.
                    messageValues.put(PASSWORD, tmpPassword);
                }
        }
        else if (localName.equalsIgnoreCase(WINDOWS_ACCOUNT))
        {
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, method, "Found element:  " + WINDOWS_ACCOUNT);
                String ldapDN = attributes.getValue(LDAP_DN);
                if (ldapDN == null)
                {
                    setErrorAndMessageID(DEFAULTMESSAGEID);
                }
                else
                {
                    // The DN goes into both the key and the value: ldapDN="cn=a,o=x" gives key
                    // "ldapDN.cn=a,o=x". A duplicate DN collapses into one entry, and
                    // PasswordResetUtil.getWindowsAccountDNs finds these entries by the "ldapDN."
                    // prefix.
                    messageValues.put(LDAP_DN + "." + ldapDN, ldapDN);
                }
        }
    }
    
    /**
     * Sets error and messageid
     * @param _messageid (non-null)
     */
    private void setErrorAndMessageID(String _messageid)
    {
        // Once set, the flag stays true for the rest of the parse; a later call only replaces the
        // message id.
        error = true;
        messageid = _messageid;
    }
    
    /**
     * Exception for this package that occur from a problem loading message key
     */
    public static class PasswordResetException extends Exception
    {
        private static final long serialVersionUID = 2341418080341262365L;
        /**
         * Carries only a message id, with no cause or text; the servlet turns it into an error
         * reply that uses this id.
         */
        private String messageId;
        
        /**
         * @param _messageId messageId for exception (non-null)
         */
        public PasswordResetException(String _messageId)
        {
            messageId = _messageId;
        }
        
        /**
         * @return messageId
         */
        public String getMessageId()
        {
            return messageId;
        }
        
    }    
}
