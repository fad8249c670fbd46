package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

import java.util.Date;

/**
 * The interface for the scripting EnroleBean.
 */
public interface EnroleBean extends ExtensionBean {

    /**
     * Returns a single attribute value as a Boolean, String or Number. If more than one value exists, the first value in
     * the set-- arbitrarily determined-- is returned.
     * 
     * @param attrName
     *            - the attribute name
     * @param defaultValue
     *            - value to return when the attribute is undefined
     * 
     * @return Boolean, String, or Number
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    Object getAttributeValue(String attrName, Object defaultValue) throws ScriptEvaluationException;

    /**
     * Returns all of an attribute's values in an array of String objects -- see the table below for which objects are
     * returned. This must be used for managing any non-string values that may contain more than one value.
     * 
     * @param attrName
     *            - the attribute name
     * @param defaultValue
     *            - value to return when the attribute is undefined. This can be null, or an empty string or an array of
     *            strings or numbers.
     * 
     * @return Converts the values for the given attribute to String objects:
     *         <table border="1">
     *         <tr>
     *         <td><b>Data Type</b></td>
     *         <td align="center"><b>String Objects Returned</b></td>
     *         </tr>
     *         <tr>
     *         <td>boolean</td>
     *         <td>"TRUE" or "FALSE"</td>
     *         </tr>
     *         <tr>
     *         <td>date</td>
     *         <td>Date as a long</td>
     *         </tr>
     *         <tr>
     *         <td>number</td>
     *         <td>Converts the number to a string</td>
     *         </tr>
     *         <tr>
     *         <td>password</td>
     *         <td>An empty string is returned</td>
     *         </tr>
     *         </table>
     *         Attributes can have multiple values or a single value. A NameValue object does not indicate whether an
     *         attribute is single- or multi-valued. So attributes that have multiple values are in an array; any
     *         attribute with a single value is placed in an array containing one object. An undefined attribute is
     *         Enrole.getAttributeValues("<attr name>").length == 0.
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    String[] getAttributeValues(String attrName, String[] defaultValue) throws ScriptEvaluationException;

    /**
     * Converts generalized time to milliseconds.
     * 
     * @param generalizedTime
     *            as string parameter
     * 
     * @return Long value
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    Long toMilliseconds(String generalizedTime) throws ScriptEvaluationException;

    /**
     * Converts a date represented as milliseconds (such as Enrole.get Attribute Value("ersecondsuntilexpiration");)
     * into generalized time. Generalized time is a concatenation of a YYMMDDHHMM formatted date with an optional "Z"
     * (UTC) qualifier.
     * 
     * @param milliseconds
     *            as a number parameter
     * 
     * @return String value
     * 
     * @throws ScriptEvaluationException
     */
    String toGeneralizedTime(Number milliseconds) throws ScriptEvaluationException;

    /**
     * Converts a Date representation to generalized time. Generalized time is a concatenation of a YYMMDDHHMM formatted
     * date with an optional "Z" (UTC) qualifier.
     * 
     * @param date
     *            as a date parameter
     * 
     * @return String value
     * 
     * @throws ScriptEvaluationException
     */
    String toGeneralizedTime(Date date) throws ScriptEvaluationException;

    /**
     * Converts an Object representation to generalized time. Generalized time is a concatenation of a YYMMDDHHMM
     * formatted date with an optional "Z" (UTC) qualifier. The Object can be convertable to a long value, a date
     * string, or a multivalue attribute that resolves to a single value.
     * 
     * @param value
     *            as an Object parameter
     * 
     * @return String value
     * 
     * @throws ScriptEvaluationException
     *             - if conversion fails
     */
    String toGeneralizedTime(Object value) throws ScriptEvaluationException;

    /**
     * Logs a message to the ITIM application log at level "Warning". The category appears as part of the text for the
     * message in the log.
     * 
     * @param category
     *            of the message parameter
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void log(String category, String msg) throws ScriptEvaluationException;

    /**
     * Logs an informational type of message to the ITIM application log.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void logInfo(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Logs a warning type of message to the ITIM application log.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void logWarning(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Logs an error type of message to the ITIM application log.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void logError(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Logs a message at the minimum tracing level.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void traceMin(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Logs a message at the middle tracing level.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void traceMid(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Logs a message at the maximum tracing level.
     * 
     * @param category
     *            of the message parameter
     * @param method
     *            that indicates where this log message is generated.
     * @param msg
     *            message parameter
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    void traceMax(String category, String method, String msg) throws ScriptEvaluationException;

    /**
     * Returns a password with a random sequence of uppercase letters, lowercase letters, numbers, and special
     * characters.
     * 
     * @return String
     * 
     * @throws ScriptEvaluationException
     *             if script fails
     */
    String generatePassword() throws ScriptEvaluationException;

    /**
     * Returns the locale appropriate message text from the specified bundle name corresponding the key provided.
     * 
     * @param bundleName
     * @param key
     * 
     * @return the locale appropriate message text from the specified bundle name corresponding the key provided.
     * 
     * @throws ScriptEvaluationException
     */
    String localize(String bundleName, String key) throws ScriptEvaluationException;

}
