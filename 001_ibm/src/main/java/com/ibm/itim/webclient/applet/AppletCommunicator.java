/*
 * Lets the client side call servlets that are resolved against a code base URL, sending the
 * session cookie and reading back a Java-serialized ResultObj. getI18NHashTable puts the bundle
 * name and locale into the query string and sends the key list as a serialized request body.
 * connectToServletGetObject sends its parameters as a UTF-8 form body instead. Both print failures
 * instead of throwing, but the first then returns an empty ResultObj and the second returns null.
 */
package com.ibm.itim.webclient.applet;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Applet's helper class used for connecting to the server to retrieve data (HashMaps, HashTables, etc.)
 */
public class AppletCommunicator {
	private PDLogger traceLogger = JLogUtil.getTraceLogger (this);
	private static final String GET_I18N_HASHTABLE = "get_i18n_hashtable";
	public static final String BASE_RESOURCE_BUNDLE = "base_resource_bundle";
	public static final String LOCALE = "locale";
	
	/**
	 * Sent as the Cookie header on every request, exactly as given to the constructor.
	 */
	private String cookie;


	public AppletCommunicator(String cookie) {
		this.cookie = cookie;
	}


	public ResultObj getI18NHashTable(URL servletCodeBase, String baseResourceBundle, ArrayList keysList, Locale locale) {
		HashMap paramsMap = new HashMap();
		paramsMap.put(BASE_RESOURCE_BUNDLE, baseResourceBundle);
		// Locale.toString form, for example "en_US" or "fr".
		paramsMap.put(LOCALE, locale.toString());
		
		// The key list becomes the serialized request body, so its elements must be serializable.
		ResultObj resultObj = sendObjectToServletAndGetObject(servletCodeBase, GET_I18N_HASHTABLE, paramsMap,keysList);
		
		return resultObj;
	}


	/**
	 * Sends an object to a servlet.  The servlet receives an object, uses it for something
	 * and then returns another object.
	 */
	protected ResultObj sendObjectToServletAndGetObject(URL servletCodeBase, String targetServlet, Map paramsMap,Object object) {
		ResultObj resultObj = null;
		try {
			URL url = new URL(servletCodeBase, targetServlet + (paramsMap==null ? "" : "?" + createParamsString(paramsMap)));


			URLConnection connection = url.openConnection();


			connection.setDoInput(true);
		     connection.setDoOutput(true);
		     connection.setUseCaches (true);
		     connection.setDefaultUseCaches (true);
		     connection.setRequestProperty("Content-Type","application/x-java-serialized-object");
		     connection.setRequestProperty("Cookie",cookie);
		     // The ObjectOutputStream writes its stream header at once, so the servlet must read
		     // the body with an ObjectInputStream.
		     ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
			try {
			out.writeObject(object);
		     out.flush();
			} finally {
		     // The body must be complete before getInputStream, which sends the request and waits
		     // for the reply.
		     out.close();
			}

		     //Get response data.
		     InputStream inStream = connection.getInputStream();
			try {
		     ObjectInputStream in = new ObjectInputStream(inStream);
		     resultObj = (ResultObj)in.readObject();
			} finally {
				inStream.close();
			}
		     if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
		     	// A null return value is logged as an empty string; a null resultObj here throws
		     	// and is handled by the catch below.
		     	String returnValue = (resultObj.getReturnValue()==null ? "" : resultObj.getReturnValue()).toString();
		     	traceLogger.text (Level.DEBUG_MAX, this, "sendObjectToServletAndGetObject()", "resultObj.returnValue = " + returnValue);
		     }
		} catch (Exception e) {
			traceLogger.text (Level.DEBUG_MAX, this, "sendObjectToServletAndGetObject()", "Caught exception.");
			e.printStackTrace();
			// don't throw it.
			resultObj = new ResultObj();
		}
		return resultObj;
	}


	/**
	 * Connects to the servlet specified and returns a ResultObj.
	 */
	protected ResultObj connectToServletGetObject(URL servletCodeBase, String targetServlet, Map paramsMap) {
		ResultObj resultObj = null;
		try {
			URL url = new URL (servletCodeBase, targetServlet);

			URLConnection connection = url.openConnection();


			connection.setDoInput(true);
		     connection.setDoOutput(true);
		     connection.setUseCaches (true);
		     connection.setDefaultUseCaches (true);
		     connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		     connection.setRequestProperty("Cookie",cookie);
		     // A null paramsMap throws here and, through the catch, makes the method return null.
		     String paramsString = createParamsString(paramsMap);
		     Writer out = new OutputStreamWriter (connection.getOutputStream(), "UTF8");
			try {
			out.write (paramsString);
			} finally {
		     out.close();
			}

		     // read from the URLConnection via an ObjectInputStream
		     InputStream inStream = connection.getInputStream();
			try {
		     ObjectInputStream os = new ObjectInputStream(inStream);
		     resultObj = (ResultObj)os.readObject();
			} finally {
				inStream.close();
			}
		} catch (Exception e) {
			// Unlike the object variant, no fallback object is made, so callers must handle null.
			e.printStackTrace();
		}
		return resultObj;
	}



	/**
	 * Joins entries as key=value pairs separated by "&", encoding only the values with the
	 * platform default charset; for example {locale=en_US, base_resource_bundle=A B} may give
	 * "base_resource_bundle=A+B&locale=en_US", in the map's iteration order.
	 */
	protected String createParamsString(Map paramsMap) {
		StringBuffer sb = new StringBuffer();
		Set keySet = paramsMap.keySet();
		Iterator i = keySet.iterator();
		while (i.hasNext()) {
			String key = (String)i.next();
			String val = (String)paramsMap.get(key);
			// The separator is added only when another entry follows, so the result has no
			// trailing "&"; an empty map gives "".
			String ch = (i.hasNext() ? "&" : "");

			// Keys are not encoded, and each value must be a non-null String.
			sb.append(key + "=" + URLEncoder.encode(val) + ch);
		}
		return sb.toString();
	}
}
