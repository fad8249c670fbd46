package com.ibm.isim.ui.subforms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 
 * This class contains some methods for easy HTTP connections and reading
 * response message.
 * Use {@see HTTPClient.HTTPClientBuilder} to initialize.
 */
public class HTTPClient {
	
	private static final String CLASSNAME = HTTPClient.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
	/**
	 * HTTPClientBuilder.build() method builds an unconnected HTTPClient
	 * with all parameters taken from a copy of this builder.
	 */
	public static class HTTPClientBuilder {

		private String url;
		private boolean useCache = false;
		private boolean defaultUseCache = false;
		private boolean doInput = false;
		private boolean doOutput = false;
		private boolean allowUserInteraction = false;
		private boolean instanceFollowRedirects = false;
		
		private String httpMethod = "GET";
		
		private String contentType= "application/x-www-form-urlencoded";
		
		private Cookie[] cookies;
		
		private Locale locale = Locale.getDefault();
		
		private String encoding="UTF-8";
		
		Map<String,String> header=new HashMap<>();
		
		/**
		 * 
		 * @param url Connect URL
		 */
		public HTTPClientBuilder(String url){
			this.url=url;
		}
		
		/**
		 * 
		 * Create HttpClientBuilder
		 * @param url Connect URL
		 * @param request 
		 */
		public HTTPClientBuilder(String url,HttpServletRequest request) {
			this.url=url;
			// A request without cookies gives null here, and then no Cookie header is sent.
			this.setCookies(request.getCookies());
			// From a request, the encoding or content type may be null. build() falls back to
			// "UTF-8" for a null encoding.
			this.encoding=request.getCharacterEncoding();
			this.contentType=request.getContentType();
		}
		
		private HTTPClientBuilder(HTTPClientBuilder builder) {
			// Chaining to the URL constructor starts the copy from the field defaults, so a null
			// encoding below leaves "UTF-8" in place.
			this(builder.url);
			this.useCache = builder.useCache;
			this.defaultUseCache = builder.defaultUseCache;
			this.doInput = builder.doInput;
			this.doOutput = builder.doOutput;
			this.allowUserInteraction = builder.allowUserInteraction;
			this.instanceFollowRedirects = builder.instanceFollowRedirects;
			this.httpMethod = builder.httpMethod;
			this.contentType = builder.contentType;
			this.cookies = builder.cookies;
			this.locale = builder.locale;
			// keep the UTF-8 default when no encoding is known
			if (builder.encoding != null)
				this.encoding = builder.encoding;
			this.header = builder.header;
		}

		/**
		 * call this method to build your HTTPClient
		 * @return an HTTPClient instance by this.
		 */
		public HTTPClient build(){
			// Building from a copy means later setter calls on this builder do not change the
			// scalar settings of a client that is already built.
			return new HTTPClient(new HTTPClientBuilder(this));
		}

		/**
		 * 
		 * @return whether this connect URLConnection.setUseCaches should be turn on.
		 */
		public boolean isUseCache() {
			return useCache;
		}

		/**
		 * Set property of {@link URLConnection#setUseCaches}
		 * @param useCache
		 * @return current instance
		 */
		public HTTPClientBuilder setUseCache(boolean useCache) {
			this.useCache = useCache;
			return this;
		}
		/**
		 * 
		 * @return the value passed to
		 * {@link java.net.URLConnection#setDefaultUseCaches} on connect.
		 */
		public boolean isDefaultUseCache() {
			return defaultUseCache;
		}
		/**
		 * Set property of {@link URLConnection#setDefaultUseCaches}
		 * @param defaultUseCache
		 * @return current instance
		 */
		public HTTPClientBuilder setDefaultUseCache(boolean defaultUseCache) {
			this.defaultUseCache = defaultUseCache;
			return this;
		}

		/**
		 * 
		 * @return doInput Property of if you need to receive response data from server
		 * @see URLConnection#getDoInput()
		 */
		public boolean isDoInput() {
			return doInput;
		}

		/**
		 * Set property of {@link URLConnection#setDoInput}
		 * @param doInput
		 * @return current instance
		 */
		public HTTPClientBuilder setDoInput(boolean doInput) {
			this.doInput = doInput;
			return this;
		}

		/**
		 * 
		 * @return doOutput Property of if you need to send request data to server
		 * @see URLConnection#getDoOutput()
		 */
		public boolean isDoOutput() {
			return doOutput;
		}

		/**
		 * Set property of {@link URLConnection#setDoOutput}
		 * @param doOutput
		 * @return current instance
		 */
		public HTTPClientBuilder setDoOutput(boolean doOutput) {
			this.doOutput = doOutput;
			return this;
		}

		public boolean isAllowUserInteraction() {
			return allowUserInteraction;
		}

		/**
		 * Set property of {@link URLConnection#setAllowUserInteraction}
		 * @param allowUserInteraction
		 * @return current instance
		 */
		public HTTPClientBuilder setAllowUserInteraction(boolean allowUserInteraction) {
			this.allowUserInteraction = allowUserInteraction;
			return this;
		}

		/**
		 * 
		 * @return whether the connection follows redirects sent by the server.
		 */
		public boolean isInstanceFollowRedirects() {
			return instanceFollowRedirects;
		}

		/**
		 * Set property of {@link URLConnection#setInstanceFollowRedirects}
		 * @param instanceFollowRedirects
		 * @return current instance
		 */
		public HTTPClientBuilder setInstanceFollowRedirects(boolean instanceFollowRedirects) {
			this.instanceFollowRedirects = instanceFollowRedirects;
			return this;
		}
		/**
		 * 
		 * @return httpMethod
		 */
		public String getHttpMethod() {
			return httpMethod;
		}

		/**
		 * Set HTTP Method AND ([GET|POST|HEAD|OPTIONS|PUT|DELETE|TRACE]), 
		 * GET is default value.
		 * @param httpMethod HTTP Method AND ([GET|POST|HEAD|OPTIONS|PUT|DELETE|TRACE]), 
		 * GET is default data value.
		 * @return current instance
		 */
		public HTTPClientBuilder setHttpMethod(String httpMethod) {
			this.httpMethod = httpMethod;
			return this;
		}
		/**
		 * 
		 * @return Content Type of this HTTP request
		 */
		public String getContentType() {
			return contentType;
		}

		/**
		 * Set Content Type of this HTTP request,
		 * '"application/x-www-form-urlencoded"' is default value.
		 * @param contentType 
		 * @return current instance
		 */
		public HTTPClientBuilder setContentType(String contentType) {
			this.contentType = contentType;
			return this;
		}

		/**
		 * 
		 * @return a copy of {@see Cookie[] cookies}.
		 */
		public Cookie[] getCookies() {
			return copyCookies(this.cookies);
		}

		/**
		 * Set Cookies in {@link Cookie}[] for this HttpURLConnection.
		 * @param cookies
		 * @return current instance
		 */
		public HTTPClientBuilder setCookies(Cookie[] cookies) {
			this.cookies = copyCookies(cookies);
			return this;
		}
		
		/**
		 * 
		 * @param cookies
		 * @return a copy of {@see cookies}
		 */
		private Cookie[] copyCookies(Cookie[] cookies){
			if(cookies==null)
				return null;
			Cookie[] c=new Cookie[cookies.length];
			for(int i=0;i<cookies.length;i++){
				// Only the name and value are copied, because constructCookieStr sends nothing
				// else. Path, domain and age are dropped.
				c[i]=new Cookie(cookies[i].getName(),cookies[i].getValue());
			}
			return c;
		}
		/**
		 * 
		 * @return locale sent as Accept-Language, by default the JVM's default locale.
		 */
		public Locale getLocale() {
			return locale;
		}

		/**
		 * Set the Locale sent in the Accept-Language header. Null is ignored.
		 * @param locale
		 * @return current instance
		 */
		public HTTPClientBuilder setLocale(Locale locale) {
			// Ignoring null keeps the locale non-null for the Accept-Language header set in
			// connect().
			if(locale!=null)
				this.locale = locale;
			return this;
		}

		public String getEncoding() {
			return encoding;
		}
		/**
		 * Set encoding for contents on this HTTP request,
		 * default to "UTF-8", or the request's character encoding
		 * when built from a request.
		 * @param encoding
		 * @return current instance
		 */
		public HTTPClientBuilder setEncoding(String encoding) {
			this.encoding = encoding;
			return this;
		}

		public HTTPClientBuilder addHeader(String name, String value){
			this.header.put(name, value);
			return this;
		}
	}

	private HTTPClientBuilder builder=null;

	private HTTPClient(HTTPClientBuilder builder){
		this.builder=builder;
	}

	private HttpURLConnection connection;

	/**
	 * 
	 * Use provided params in initializer to initial connection.
	 * @see com.ibm.isim.ui.subforms.HTTPClient.HTTPClientBuilder#HTTPClientBuilder
	 * @throws IOException
	 */
	public void connect() throws IOException {
		// Each call opens a new connection and replaces the previous one. contents() and
		// getResponseData() use whichever was opened last.
		connection = (HttpURLConnection) new URL(builder.url).openConnection();
		connection.setUseCaches(builder.useCache);
		connection.setDefaultUseCaches(builder.defaultUseCache);
		connection.setDoInput(builder.doInput);
		connection.setDoOutput(builder.doOutput);
		connection.setRequestMethod(builder.httpMethod);
		connection.setAllowUserInteraction(builder.allowUserInteraction);
		// Headers from addHeader are applied after this one and the Cookie and Accept-Language
		// headers, so a custom header with the same name replaces them.
		connection.setRequestProperty("Content-Type", builder.contentType);
		
		String cookieStr=this.constructCookieStr(builder.cookies);
		
		if(cookieStr!=null)
			connection.setRequestProperty("Cookie", cookieStr);
		
		connection.setInstanceFollowRedirects(builder.instanceFollowRedirects);
		// Locale.toLanguageTag uses a hyphen: Locale.US gives "en-US", not "en_US".
		connection.setRequestProperty("Accept-Language",builder.locale.toLanguageTag());
		for (Map.Entry<String, String> header : builder.header.entrySet()) {
			LOGGER.log(Level.FINEST, "header.getKey(): " + header.getKey());
			LOGGER.log(Level.FINEST, "header.getValue(): " + header.getValue());
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		// All request properties must be set before this call, because HttpURLConnection rejects
		// them once it is connected.
		connection.connect();
	}
	
	/**
	 * After {@link #connect()}, we can set contents to server to retrive
	 * server responses.
	 * @param content
	 * @throws IOException
	 */
	public void contents(String content) throws IOException{
		// Requires connect() first and setDoOutput(true); otherwise getOutputStream throws. A null
		// content sends an empty body. An error from close is swallowed so it cannot replace an
		// exception from write.
		OutputStream out=null ;
		try{
			out = connection.getOutputStream();
			if(content != null){
				out.write(content.getBytes(builder.encoding));
			}
			out.flush();
		}finally{
			if(out!=null)
				try {
					out.close();
				} catch (Exception e) {
				}
		}
	}
	
	/**
	 * This method will be executed to read response data from server.
	 * @return all response data from server as a pure String if character encoding is provided.
	 * @throws IOException
	 */
	public String getResponseData() throws IOException{
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = null;

		try {
			// Requires setDoInput(true), since the builder defaults it to false. For an error
			// status, getInputStream throws IOException and no body is returned.
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),builder.encoding));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Every line, including the last, ends with "\n", and CRLF becomes LF: "a\r\nb" is
				// returned as "a\nb\n".
				sb.append(line).append("\n");
			}
		}finally{
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
				reader = null;
			}
			
		}
		// The status is read only for logging, after the body has been consumed.
		LOGGER.log(Level.FINEST, "Response Code:" + connection.getResponseCode() + "\nResponse Message:" + connection.getResponseMessage());
		return sb.toString();
	}
	
	/**
	 * 
	 * @param cookies
	 * @return formated cookie for HTTP request
	 */
	private String constructCookieStr(Cookie[] cookies){
		// Null gives no Cookie header, but an empty array gives an empty string, so an empty
		// Cookie header is still set.
		if(cookies==null)
			return null;
		StringBuilder sb=new StringBuilder();
		boolean addSeparator=false;
		for (Cookie c : cookies) {
			if(addSeparator)
				sb.append(";");
			sb.append(c.getName()).append("=").append(c.getValue());
			addSeparator=true;
		}
		return sb.toString();
	}
}
