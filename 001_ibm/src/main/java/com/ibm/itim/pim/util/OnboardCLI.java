/*
 * Uploads a CSV file to a server's onboard endpoint over HTTP or HTTPS and logs in with form
 * authentication when the server asks for it. The constructor does all the work. It reads
 * saBulkLoad.properties under the home directory to build the base URL and sets up HTTPS trust and
 * hostname checks when the protocol is https. It then posts the file, and if the reply holds
 * j_security_check it posts the credentials and posts the file again. Cookies from each response
 * are kept in m_cookies and sent on every later request, which is how the login session carries
 * over to the second upload.
 */
package com.ibm.itim.pim.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class OnboardCLI {

	// base context for all URLs
	private static final String ROOT_CONTEXT = "/itim/console";
	/**
	 * Marker searched for in onboard responses; finding it means the server answered with its
	 * login form instead of handling the upload.
	 */
	private static final String J_SECURITY_CHECK = "j_security_check";
	private static final String PATH_ONBOARD = "/onboard";
	private static final String PATH_LOGIN = "/j_security_check";
	private static final String UTF8 = "UTF-8";
	private static final String JSESSIONID = "JSESSIONID";
	private static final String LTPATOKEN2 = "LTPAToken2";

 	/**
 	 * Name of a JVM system property giving the home directory whose data/saBulkLoad.properties
 	 * supplies the three keys below.
 	 */
 	private static final String ONBOARD_HOME = "BULKLOAD_HOME";
	private static final String PROTOCOL = "sa.bulkload.protocol";
	private static final String HOST     = "sa.bulkload.host";
	private static final String PORT     = "sa.bulkload.port";
	

	/**
	 * Cookie name to value, filled by populateCookies from Set-Cookie headers and turned into the
	 * Cookie request header by constructCookieStr; a name seen again overwrites its earlier value.
	 */
	private Map<String,String> m_cookies = new HashMap<String,String>();
	private File m_file = null;
	private String m_onboardHome = null;
	/**
	 * Loaded once by loadProperties and read only through getProperty.
	 */
	private Properties m_properties = null;
	/**
	 * Cached by getBaseUrlString after its first call.
	 */
	private String m_baseUrlStr = null;

	public OnboardCLI(String onboardHome, File file, String userId, String password){
		m_onboardHome = onboardHome;
		m_file = file;
		
		try {
			loadProperties();
			
			if ( isHttpsUsed()){
				verbose("HTTPS is used");
				try {
					// Replaces the JVM-wide default SSL socket factory; if this throws, the trace
					// is printed and the run goes on with the previous factory.
					trustAllHttpsCertificates();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Create a host name verifier, and set this as default
				final HostnameVerifier platformHv = HttpsURLConnection.getDefaultHostnameVerifier();
				HostnameVerifier hv = new HostnameVerifier() {
				    public boolean verify(String urlHostName, SSLSession session) {
				    	String sslSessionHost = session.getPeerHost();
				    	if ( urlHostName != null && ! urlHostName.equalsIgnoreCase(sslSessionHost) ){
				    		StringBuffer sb = new StringBuffer();
				    		sb.append("Warning: The URL host name and the SSL session's host name are not same.\n");
				    		sb.append("URL host vs SSL session host name: ").append(urlHostName).append(" vs. ").append(sslSessionHost).append("\n");
				    		sb.append("This is only a warning.");
				    	}
				        return platformHv.verify(urlHostName, session);
				    }
				};
				HttpsURLConnection.setDefaultHostnameVerifier(hv);
			}
			
			// The first upload carries no cookies, so a server that needs a login answers with its
			// login page; the cookies it sets, such as a session id, are then sent with the login
			// request.
			String response = processOnboard();
			if ( response.indexOf(J_SECURITY_CHECK) != -1 ){
				// j_security_check needs to be processed.
				processLogin(userId,password);
			}
			
			// Repeated with the cookies gained at login, so the file is posted twice whenever a
			// login was needed.
			response = processOnboard();
			if( response.indexOf(J_SECURITY_CHECK) != -1 ){
				// Redirected to the login page again, so the login failed.
				response = I18nUtils.getI18NMessage(I18nUtils.loginFailed);
			}
			System.out.println(I18nUtils.getI18NMessage(I18nUtils.finalResponse) + response);
		} catch (MalformedURLException e) {
			printURLerror();
			e.printStackTrace();
		} catch (IOException e) {
			printURLerror();
			e.printStackTrace();
		}
	}

	private void printURLerror() {
		StringBuffer sb = new StringBuffer();
		sb.append("\nInvalid URL: ").append(getBaseUrlString()).append("\n");
		sb.append("Update BULKLOAD_HOME/data/saBulkLoad.properties file to have \n");
		sb.append("correct information about IBM Security Privileged Identity Manager server.\n");
		sb.append("See the ReadMe.pdf file for more information.\n\n");
		System.out.println(sb.toString());
	}
	
	/**
	 * getProperty calls this on every lookup, so the null guard keeps the file from being read
	 * again. A missing or unreadable file exits the JVM with status 1 through printUsageAndExit.
	 */
	private void loadProperties() {
		if (m_properties != null)
			return;
		
		StringBuffer sb = new StringBuffer(m_onboardHome)
							.append(File.separator)
							.append("data").append(File.separator)
							.append("saBulkLoad.properties");
		String propFilePath = sb.toString();
		m_properties = new Properties();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(propFilePath);
			m_properties.load(fis);
		} catch (FileNotFoundException e) {
			printUsageAndExit(I18nUtils.getI18NMessage(I18nUtils.fileCannotBeFoundOrNotReadable) + propFilePath);
		} catch (IOException e) {
			printUsageAndExit(I18nUtils.getI18NMessage(I18nUtils.cannotLoadPropertiesFile) + propFilePath);
		} finally{
			if ( fis != null ){
				try{
					fis.close();
				}catch (IOException ioe){}
			}
		}
	}

	private String getBaseUrlString(){
		if (m_baseUrlStr != null)
			return m_baseUrlStr;
		

		String protocol = getProperty(PROTOCOL, "http");
		String host = getProperty(HOST, "localhost");
		String port = getProperty(PORT, "80");
		
		m_baseUrlStr = protocol + "://" + host + ":" + port + ROOT_CONTEXT;
		return m_baseUrlStr;
	}
	
	private boolean isHttpsUsed(){
		String protocol = getProperty(PROTOCOL, "http");
		
		// Trims and ignores case, so " HTTPS " also counts as HTTPS.
		boolean isHttpsUsed = protocol.trim().equalsIgnoreCase("https");
		return isHttpsUsed;
	}
	
	private String getProperty(String key, String defaultVal) {
		loadProperties();
		String val =  m_properties.getProperty(key, defaultVal);
		return val;
	}

	/**
	 * Posts the URL-encoded credentials to j_security_check with the cookies from the first
	 * upload, then stores any cookies the reply sets. The reply body is read to the end but not
	 * used.
	 */
	private void processLogin(String userId, String password) throws MalformedURLException, IOException {
		String urlStr = getBaseUrlString() + PATH_LOGIN;
		String body = "j_username=" + URLEncoder.encode(userId,UTF8)
		   		+ "&j_password=" + URLEncoder.encode(password,UTF8);

		verbose("URL: " + urlStr);
		URL url = new URL(urlStr);
		
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setUseCaches(false);
		connection.setDefaultUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setAllowUserInteraction(false);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		String cookieStr = constructCookieStr();
		if ( cookieStr != null ){
			connection.setRequestProperty("Cookie", cookieStr);
		}
		// Redirects are not followed, so getHeaderFields in populateCookies returns the login
		// reply's own Set-Cookie headers and not those of the page it redirects to.
		connection.setInstanceFollowRedirects(false);
		connection.connect();
		// The body has to be written before any response method is called, because reading the
		// response ends the request.
		OutputStream loginOut = connection.getOutputStream();
		try{
			loginOut.write(body.getBytes(UTF8));
			loginOut.flush();
		}finally{
			loginOut.close();
		}
		verbose("Response Code from j_security_check:" + connection.getResponseMessage());
		printHeaderFields(connection);
		populateCookies(connection);

		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF8"));
			String line = null;
			while ( (line=reader.readLine()) != null ){
				buffer.append(line);
				buffer.append("\n");
			}
		}finally{
			if ( reader != null ){
				try{
					reader.close();
				}catch(Exception e){
					//ignore
				}
				reader = null;
			}
		}
		verbose("Response Code:" + connection.getResponseCode() + "\nResponse Message:" + connection.getResponseMessage());
	}

	// Issues an HTTP/S POST request with the file contents to the onboard URL
	// and returns the response.
	private String processOnboard() throws MalformedURLException, IOException {
		String urlStr = getBaseUrlString() + PATH_ONBOARD;

		verbose("URL: " + urlStr);
		URL url = new URL(urlStr);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// setDoOutput(true) makes HttpURLConnection send a POST; the body is the raw file bytes
		// under a form content type.
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setDefaultUseCaches(false);
		connection.setAllowUserInteraction(true);
		
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Holds the cookies from earlier responses; null on the first upload, so no Cookie header
		// is sent then.
		String cookieStr = constructCookieStr();
		if ( cookieStr != null ){
			connection.setRequestProperty("Cookie", cookieStr);
		}
		Locale locale = Locale.getDefault();
		// Locale.toLanguageTag yields the hyphen form, for example "en-US".
		connection.setRequestProperty("Accept-Language", locale.toLanguageTag());
		
		OutputStream out = null;
		try{
			out = connection.getOutputStream();
			out.write(getFileContents());
			out.flush();
		}finally{
			if ( out != null ){
				try{
					out.close();
				}catch(Exception e){}
			}
		}
		
		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = null;
		try{
			// Lines are joined with "\n", so the original line endings are lost; the caller only
			// searches this text for j_security_check.
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), UTF8));
			String line = null;
			while ( (line=reader.readLine()) != null ){
				buffer.append(line);
				buffer.append("\n");
			}
		}finally{
			if ( reader != null ){
				try{
					reader.close();
				}catch(Exception e){
					//ignore
				}
				reader = null;
			}
		}
		String response = buffer.toString();
		printHeaderFields(connection);
		// Cookies are stored after the body has been read; those from the first upload feed
		// processLogin.
		populateCookies(connection);
		return response;
	}
	
	/**
	 * Joins the stored cookies as "name=value; name=value" in HashMap order, which is unspecified.
	 * For example, {JSESSIONID=abc, LTPAToken2=xyz} gives "JSESSIONID=abc; LTPAToken2=xyz" or the
	 * reverse. It returns null when nothing was added, so callers skip the Cookie header.
	 */
	private String constructCookieStr() {
		StringBuffer sb = new StringBuffer();
		Set<String> keySet = m_cookies.keySet();
		boolean cookieAdded = false;
		for (String key:keySet){
			// The separator is written only when the previous pass appended a cookie.
			if ( cookieAdded )
				sb.append("; ");
			cookieAdded = false;
			String value = m_cookies.get(key);
			if ( value != null  ){
				// we do not have cookie if value is null.
				sb.append(key).append("=").append(value);
				cookieAdded = true;
			}
		}
		String cookieStr = sb.toString();
		if ( cookieStr.length() == 0 ){
			cookieStr = null;
		}
		return cookieStr;
	}

	/**
	 * Formats each header as key=[v1][v2]; the status line comes under a null key, which prints as
	 * "null".
	 */
	private void printHeaderFields(HttpURLConnection connection) {
		Map<String, List<String>> headerFields = connection.getHeaderFields();
		Set<String> headerKeys = headerFields.keySet();
		StringBuffer sb = new StringBuffer();
		sb.append("Header Key and Value pairs:\n");
		for( String headerKey: headerKeys ){
			sb.append(headerKey).append("=");
			List<String> values = headerFields.get(headerKey);
			for( String val:values ){
				sb.append("[").append(val).append("]");
			}
			sb.append("\n");
		}
		verbose(sb.toString());
	}
	
	private void populateCookies(HttpURLConnection connection) {
		Map<String, List<String>> headerFields = connection.getHeaderFields();
		List<String> cookiesSet = headerFields.get("Set-Cookie");
		
		// A response that sets no cookies leaves m_cookies unchanged.
		if ( cookiesSet == null ){
			return;
		}
		
		for( String val:cookiesSet ){
			// Only the first "name=value" pair, closed by ';', is stored. For "JSESSIONID=abc; Path=/" this
			// stores JSESSIONID=abc. The attributes after it, such as Path, are not stored. Names are
			// trimmed, values are not.
			int i = val.indexOf('=');
			int j = val.indexOf(';');
			// A header with no ';', such as "A=b", or whose first ';' comes before its first '=',
			// is skipped and stores nothing.
			if ( i != -1 && j != -1 && i < j ){
				String key = val.substring(0, i).trim();
				String keyVal = val.substring(i+1, j);
				m_cookies.put(key, keyVal);
				
				val = val.substring(j+1);
				i = val.indexOf('=');
				j = val.indexOf(';');
			}
		}
	}

	private void verbose(Object obj) {
	}

	/**
	 * Sizes the buffer from available() and fills it with a single read call.
	 */
	private byte[] getFileContents() throws IOException {
		byte[] fileContents = null;
		FileInputStream fileInputStream = null;
		try{
			fileInputStream = new FileInputStream(m_file);
			
			int length = fileInputStream.available();
			fileContents = new byte[length];
			fileInputStream.read(fileContents, 0, length);
		}finally{
			if ( fileInputStream != null ){
				try{
					fileInputStream.close();
				}catch (Exception e){}
			}
		}
		return fileContents;
	}

	/**
	 * Expects exactly three arguments: file path, user id and password; any other count prints the
	 * usage and exits with status 1.
	 */
	public static void main(String[] args) {
		int numOfArgs = args.length;
		if (numOfArgs != 3) {
			printUsageAndExit(null);
		}
		// Read from the JVM system properties, not the environment, so it has to be given with -D
		// on the command line.
		String onboardHome = System.getProperty(ONBOARD_HOME);
		
		String filePath = args[0];
		File file = new File(filePath);
		// The path must exist, be a regular file and be readable; otherwise the message and the
		// usage are printed and the JVM exits.
		if ( ! ( file.exists() && file.isFile() && file.canRead() ) ){
			printUsageAndExit(I18nUtils.getI18NMessage(I18nUtils.fileCannotBeFoundOrNotReadable) + filePath);
		}

		String userId = null;
		String password = null;
		if ( numOfArgs == 3 ){
			userId = args[1];
			password = args[2];
		}else{
			printUsageAndExit(null);
		}
		
		new OnboardCLI(onboardHome, file, userId, password);
		
	}

	/**
	 * Ends the JVM with status 1, so the caller never goes on past it; used for bad arguments and
	 * for an unreadable properties file.
	 */
	private static void printUsageAndExit(String addtionalMsg) {
		if ( addtionalMsg != null ){
			System.out.println(addtionalMsg);
		}
		printUsage();
		System.exit(1);
	}

	private static void printUsage() {
		StringBuffer sb = new StringBuffer();
		sb.append("Usage: saBulkLoad filePath userID password \n");
		sb.append("where \n");
		sb.append("filePath    : The file path for the CSV file. \n");
		sb.append("userID      : The PIM user ID. \n");
		sb.append("password    : The PIM user password. \n\n");
		System.out.println(sb.toString());
	}
	
	/**
	 * Installs an SSLContext whose only trust manager is miTM as the JVM-wide default factory, so
	 * every later HttpsURLConnection, including those in processOnboard and processLogin, uses it.
	 * Passing null for the key managers and the random source lets the provider choose them.
	 */
	private static void trustAllHttpsCertificates() throws Exception {

		// Create a trust manager that validates certificate chains against the platform trust store:
		javax.net.ssl.TrustManager[] trustAllCerts = 
		new javax.net.ssl.TrustManager[1];
		javax.net.ssl.TrustManager tm = new miTM();
		trustAllCerts[0] = tm;
		javax.net.ssl.SSLContext sc =
		javax.net.ssl.SSLContext.getInstance("SSL");
		sc.init(null, trustAllCerts, null);
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(
				sc.getSocketFactory());
	}

	/**
	 * Hands every certificate check to the JVM's default X509 trust manager, found through a
	 * TrustManagerFactory initialised with a null KeyStore, which selects the default trust store.
	 * If none is found, platformTm stays null and each check throws CertificateException, so HTTPS
	 * handshakes fail.
	 */
	static public class miTM implements javax.net.ssl.TrustManager,
	javax.net.ssl.X509TrustManager {
		private final javax.net.ssl.X509TrustManager platformTm = loadPlatformTrustManager();

		private static javax.net.ssl.X509TrustManager loadPlatformTrustManager() {
			try {
				javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory
						.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((java.security.KeyStore) null);
				for (javax.net.ssl.TrustManager t : tmf.getTrustManagers()) {
					if (t instanceof javax.net.ssl.X509TrustManager) {
						return (javax.net.ssl.X509TrustManager) t;
					}
				}
			} catch (java.security.GeneralSecurityException e) {
				// handled below
			}
			// Reached when the factory throws or offers no X509TrustManager.
			return null;
		}

		private javax.net.ssl.X509TrustManager requirePlatformTm()
				throws java.security.cert.CertificateException {
			if (platformTm == null) {
				throw new java.security.cert.CertificateException("No X509TrustManager available");
			}
			return platformTm;
		}

		/**
		 * Gives an empty array when no platform trust manager was loaded.
		 */
		public java.security.cert.X509Certificate[] getAcceptedIssuers() {
			return platformTm == null ? new java.security.cert.X509Certificate[0]
					: platformTm.getAcceptedIssuers();
		}

		/**
		 * The authType is the leaf certificate's key algorithm, for example "RSA" for an RSA key.
		 * A null or empty chain returns false without a check, and any CertificateException
		 * becomes false.
		 */
		public boolean isServerTrusted(
				java.security.cert.X509Certificate[] certs) {
			if (certs == null || certs.length == 0) {
				return false;
			}
			try {
				checkServerTrusted(certs, certs[0].getPublicKey().getAlgorithm());
				return true;
			} catch (java.security.cert.CertificateException e) {
				return false;
			}
		}

		public boolean isClientTrusted(
				java.security.cert.X509Certificate[] certs) {
			if (certs == null || certs.length == 0) {
				return false;
			}
			try {
				checkClientTrusted(certs, certs[0].getPublicKey().getAlgorithm());
				return true;
			} catch (java.security.cert.CertificateException e) {
				return false;
			}
		}

		public void checkServerTrusted(java.security.cert.X509Certificate[] certs,
				String authType)
				throws java.security.cert.CertificateException {
			requirePlatformTm().checkServerTrusted(certs, authType);
		}

		public void checkClientTrusted(java.security.cert.X509Certificate[] certs,
				String authType)
				throws java.security.cert.CertificateException {
			requirePlatformTm().checkClientTrusted(certs, authType);
		}
	}


}
