package com.ibm.itim.script.extensions.impl;

import com.ibm.directory.GeneralizedTime;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.PasswordPolicyAuthority;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.EnroleBean;
import com.ibm.itim.util.InstalledLanguageCache;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.IterationsExceededException;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * EnroleBean
 * 
 * Bean extension that exposes some General ITIM
 * Java API calls to JavaScript, such as converting generalized time to
 * milliseconds, accessing attribute values, etc.
 * 
 */
public class EnroleBeanImpl implements EnroleBean {

	private final static PDLogger traceLogger = JLogUtil.getTraceLogger(EnroleBeanImpl.class);

	private final static String CLASS_NAME = EnroleBeanImpl.class.getName();

	private final static SystemLog messageLogger = SystemLog.getInstance();

	private ScriptContextDAO dao;

	public EnroleBeanImpl(ScriptContextDAO dao) {
		this.dao = dao;
	}

	/**
	 * Returns the value of the attribute as a java.lang.String.
	 * 
	 * @return The value of the attribute.
	 */
	public Object getAttributeValue(String attrName, Object defaultValue) throws ScriptEvaluationException 
    {
		Object result = defaultValue;
		// Attribute names are looked up in lower case, so "ErName" finds the key "ername". If the
		// map or the attribute is missing, defaultValue is returned unchanged.
		Map attributes = (Map) dao.lookupItem("ATTRIBUTES");

		if (attributes != null) {
			AttributeValue av = (AttributeValue) attributes.get(attrName
					.toLowerCase());
			if (av != null) {
				// Only the single string from getString is returned; getAttributeValues returns
				// every value.
				result = av.getString();
			}
		}
		return result;
	}
    
	/**
	 * Returns the values of the attribute as an array of java.lang.Strings.
	 * 
	 * @return An array of the values of the attribute.
	 */
	public String[] getAttributeValues(String attrName, String[] defaultValues) throws ScriptEvaluationException 
    {
		Map attributes = (Map) dao.lookupItem("ATTRIBUTES");
		AttributeValue av = null;
		if (attributes != null) {
			av = ((AttributeValue) attributes.get(attrName
					.toLowerCase()));
		}
		String[] result = null;

		if (av == null) {
			// The defaults are returned as passed, including null.
			result = defaultValues;
		} else {
			Collection attrValues = av.getValues();
			int i = 0;
			// The array is sized to the value count. byte[] values are decoded with the platform
			// default charset, and all other values use toString.
			result = new String[attrValues.size()];

			Iterator itr = attrValues.iterator();
			while (itr.hasNext()) {
				Object value = itr.next();
				if (value instanceof byte[]) {
					result[i] = new String((byte[]) value);
				} else {
					result[i] = value.toString();
				}
				i++;
			}
		}

		return result;
	}

	/**
	 * Returns the generalized time as milliseconds.
	 * 
	 * @param generalizedTime
	 *            the generalized time to be parsed.
	 * @return the time as milliseconds.
	 */
	public Long toMilliseconds(String generalizedTime)
			throws ScriptEvaluationException {
		// Parsing of the text is left to GeneralizedTime, which also handles any malformed input.
		GeneralizedTime gt = new GeneralizedTime(generalizedTime);

		return gt.getTime();
	}

	/**
	 * Returns the milliseconds as generalized time.
	 * 
	 * @param milliseconds
	 *            the milliseconds to convert.
	 * @return The time as generalized time.
	 */
	public String toGeneralizedTime(Number milliseconds) throws ScriptEvaluationException 
    {
		// Any fraction is truncated, so 1500.7 becomes 1500 ms.
		long lg = (milliseconds).longValue();
		GeneralizedTime gt = new GeneralizedTime(lg);
		String res = gt.toString();
		return res;
	}

	/**
	 * Returns the date as generalized time.
	 * 
	 * @param date
	 *            the date to convert.
	 * @return The date as generalized time.
	 */
	public String toGeneralizedTime(Date date) throws ScriptEvaluationException 
    {
		GeneralizedTime gt = new GeneralizedTime(date);
		String res = gt.toString();
		return res;
	}
    
    /**
     * Returns the JS date as generalized time.
     * 
     * @param obj
     *            the JS date object to be used to retrieve the date to
     *            convert. Must be either a number or a Date.
     * @return The date as generalized time.
     * @throws ScriptEvaluationException
     *             if the argument is invalid.
     */
        public String toGeneralizedTime(Object obj)
                throws ScriptEvaluationException {

        String methodName = "toGeneralizedTime()";
            // Number is checked before Date. Any other argument, including null, raises
            // CUSTOM_ERROR_INVALID_FUNCTION_ARGUMENTS with the method name as its token.
            if (obj instanceof Number) {
                return toGeneralizedTime((Number) obj);
            } else if (obj instanceof Date) {
                return toGeneralizedTime((Date)obj);
            } else {
                ScriptEvaluationException se = new ScriptEvaluationException(
                        "com.ibm.itim.script.ScriptEvaluator.CUSTOM_ERROR_INVALID_FUNCTION_ARGUMENTS",
                        new Object[]{methodName});
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        "toGeneralizedTime", se);
                throw se;
            }
        }

	/**
	 * Logs the specified message.
	 * 
	 * @param category
	 *            The name of the owning component.
	 * @param message
	 *            The message to log.
	 */
	public void log(String category, String message)
			throws ScriptEvaluationException {
		// The script's text is passed as the only token of a fixed message key, and category is
		// logged as the component.
		String msgKey = "standardException.userDefinedError";
		Object[] tokens = { message };
		messageLogger.logError(category, CLASS_NAME, "log(String, String)",
				msgKey, tokens);
	}

	/**
	 * Logs the specified information message.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log.
	 */
	public void logInfo(String component, String method,
			String message) throws ScriptEvaluationException {
		// Unlike log, the text is written as given rather than through a message key.
		messageLogger.logInformationNonTranslated(component, CLASS_NAME,
				method, message);

	}

	/**
	 * Logs the specified warning message.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log as as warning.
	 */
	public void logWarning(String component, String method,
			String message) throws ScriptEvaluationException {
		messageLogger.logWarningNonTranslated(component, CLASS_NAME,
				method, message);

	}

	/**
	 * Logs the specified error message.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log as as error.
	 */
	public void logError(String component, String method,
			String message) throws ScriptEvaluationException {
		messageLogger.logErrorNonTranslated(component, CLASS_NAME,
				method, message);
	}

	/**
	 * Logs the specified trace message at level 1.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log
	 */
	public void traceMin(String component, String method, String message) throws ScriptEvaluationException 
    {
		trace(Level.DEBUG_MIN, component, method, message);
	}

	/**
	 * Logs the specified trace message at level 2.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log
	 */
	public void traceMid(String component, String method, String message) throws ScriptEvaluationException
    {
		trace(Level.DEBUG_MID, component, method, message);
	}

	/**
	 * Logs the specified trace message at level 3.
	 * 
	 * @param component
	 *            The name of the owning component.
	 * @param method
	 *            The name of the owing method.
	 * @param message
	 *            The message to log
	 */
	public void traceMax(String component, String method, String message) throws ScriptEvaluationException 
    {
		trace(Level.DEBUG_MAX, component, method, message);

	}

	/**
	 * Helper to retrieve the tracing instance based on level requested.
	 * 
	 * @param level
	 * @param component
	 * @param method
	 * @param message
	 */
	private void trace(Level level, String component, String method,
			String message) throws ScriptEvaluationException {
		// The logger is chosen by the script's component name, so each script can be traced under
		// its own category. The isLoggable check skips output that is below the enabled level.
		PDLogger tLog = JLogUtil.getTraceLoggerByCategory(component);
		if (tLog.isLoggable(level)) {
			tLog.text(level, CLASS_NAME, method, message);
		}

	}

	/**
	 * Generates a compliant password using the current password generation and
	 * password checking rules for this service.
	 * 
	 * @return A compliant generated password.
	 */
	public String generatePassword() throws ScriptEvaluationException {
		try {
			String result = null;

			// The "service" item may be a Service, which is wrapped here, or a ServiceEntity. Any
			// other object raises MALFORMED_JS_DIRECTORY_OBJECT.
			Object service = dao.lookupItem("service");
			ServiceEntity serviceEntity = null;
			// Create a service entity from service object .
			if (service instanceof Service) {
				serviceEntity = ServiceEntity.create((Service) service);
			} else if (service instanceof ServiceEntity) {
				serviceEntity = (ServiceEntity) service;
			} else {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME,
						"generatePassword",
						"service of unexpected type: "
								+ (service == null ? null : service.getClass().getName()));
				throw new ScriptEvaluationException(
						"com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT",
						new Object[0]);
			}
			PasswordPolicyAuthority ppa = new PasswordPolicyAuthority();
			result = ppa.createPassword(serviceEntity);
			return result;
		} catch (IterationsExceededException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"generatePassword", ex);
			throw new ScriptEvaluationException(ex.getLocalizedMessage(), ex
					.getTokens(), ex);
		} catch (PolicyAuthorityException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"generatePassword", ex);
			throw new ScriptEvaluationException(ex.getLocalizedMessage(), ex
					.getTokens(), ex);
		}
	}

	/**
	 * localeStr has the form lang_COUNTRY_variant, for example "fr_CA". A null or empty value uses
	 * the JVM default locale, without checking whether it is installed.
	 */
	public String localize(String xmlMsg, String localeStr) throws ScriptEvaluationException {
		
		Locale locale = Locale.getDefault();
		
		//construct the locale from the parameter passed in 
		if (localeStr != null && localeStr.length() > 0)
		{
			// StringTokenizer drops empty tokens, so "en__X" gives country "X" rather than variant
			// "X", and "_CA" gives language "CA". Tokens after the third are ignored.
			StringTokenizer tokens = new StringTokenizer(localeStr, "_");
			 
			String lang = null;
			String country = null;
			String variant = null;
			
			if (tokens.hasMoreTokens())
			{
			 lang = tokens.nextToken();
			}
			if (tokens.hasMoreTokens())
			{
			 country = tokens.nextToken();
			}
			if (tokens.hasMoreTokens())
			{
				variant = tokens.nextToken();
			}

			// Only when a language was parsed does the result go through the installed-language
			// check. For "___" the default locale is kept.
			if (lang != null && lang.length() > 0)
			{
				if (country != null && country.length() > 0)
				{
					if (variant != null && variant.length() > 0)
					{
						locale = new Locale(lang, country, variant);
					}
					else 
					{
						locale = new Locale(lang, country);
					}
				}
				else 
				{
					locale = new Locale(lang);
				}
				
				//if the locale is not installed, find a compatible locale.
				locale = getSupportedLocale(locale);
			}

		}
		
		// The message is localized using the chosen locale.
		return XMLExceptionUtil.localize(xmlMsg, locale);
	}
	
	/**
	 * This method translated a Locale into an installed Locale.
	 * It does this by trying to find a locale whose string
	 * (see Locale.toString()) matches that of the parameter 'locale'. Next,
	 * if a match was not found, it tries to find a locale that has the same
	 * one or two letter language representation as 'locale.' If there still is
	 * no match, then the default locale (i.e., 'en') is used.
	 *  
	 * @param locale the locale to be compared to the supported locales
	 * @return a locale that is supported by the current environment
	 */
	private Locale getSupportedLocale(Locale locale) {
		
		// The match order is the exact toString, then the language alone, then "en". For example,
		// "fr_CA" with only "fr" installed gives "fr", and with neither installed gives "en".
		Vector languages = getInstalledLanguages();
		if(! languages.contains( locale.toString() ) ) {
			if (! languages.contains(locale.getLanguage())) {
				// The fallback is always "en", not Locale.getDefault().
				locale = new Locale("en","");
			} else {
				locale = new Locale(locale.getLanguage(), "");
			}
		}
		return locale;
	}
	
	private Vector getInstalledLanguages() {
		InstalledLanguageCache cache = InstalledLanguageCache.getInstance();
		Vector installedLangs = cache.getInstalledLanguages();
		return installedLangs;
	}	
}
