/*
 * Fills $-placeholders in HTML mail templates and message text with a localized title, the mail
 * base URL, a locale and a tenant value. The generateHTML overloads read a template file from the
 * workflow_systemprocess data directory and pass it to generateTemplateHTML. If the file can't be
 * read, they return the bare message instead. handleInlineVariables fills a message directly and
 * finds the tenant name through a directory lookup in getTenantName. Both paths read the base URL
 * and context from the enrole.mail properties on every call.
 */
package com.ibm.itim.mail.itim;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.text.Editor;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Locale;

public final class HTMLMessageRender {
	private static final String CLASS_NAME = HTMLMessageRender.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);	


	/**
	 * Put before the tenant name in handleInlineVariables, so tenant name "t1" becomes
	 * "?TENANT_ID=t1", whereas generateTemplateHTML writes a tenant ID "t1" as "/t1".
	 */
	public static final String TENANT_ID_REQUEST_PARAMETER = "?TENANT_ID=";

	public static final String generateHTML(final String htmlTemplateFileName, final String msg) {
		return generateHTML(htmlTemplateFileName,msg,null,null);
	}

	public static final String generateHTML(final String htmlTemplateFileName, final String msg, final Locale locale) {
		return generateHTML(htmlTemplateFileName,msg,null,locale);
	}

	public static final String generateHTML(final String htmlTemplateFileName, final String msg, final String tenantID, final Locale locale) {
		try{
			// getDataDir can throw IllegalStateException, which leaves this method because only
			// IOException is caught.
			final String template = Editor.readInput(getDataDir()+htmlTemplateFileName);
			return generateTemplateHTML(template, msg, locale, tenantID);
		} catch (IOException e){
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"generateHTML",e,"Can not find " + getDataDir() + htmlTemplateFileName);
			// An unreadable template gives back the plain message with no placeholders filled.
			return msg;
		}
	}

	public static final String generateTemplateHTML(final String template, final String msg, final Locale locale, final String tenantID){    
		String uri = new String();
		try {
			// Base URL and context are each trimmed; any exception while reading or trimming
			// either one falls through to the localhost default.
			uri = PropertiesManager.gInstance().getProperty("enrole.mail", "mail.baseurl").trim() + PropertiesManager.gInstance().getProperty("enrole.mail", "mail.itim.context").trim();  
		}
		catch (Exception e){
			//Use a default value
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"generateHTML",e, "Error getting mail.baseurl from enrolemail properties file");
			uri="http://localhost:7001";
		}
		final I18NMessage labels = new I18NMessage(locale,"Labels");
		final String title = labels.getMessage("mail.title");
		// $BODY is filled after $TITLE but before $BASE_URL, $LOCALE and $TENANT_ID, so those
		// later placeholders inside msg get filled too, while a $TITLE inside msg stays.
		String html = Editor.replace(template,"$TITLE",title); 
		html = Editor.replace(html,"$BODY",msg); 
		html = Editor.replace(html,"$BASE_URL",uri); 
		if(locale!=null){
			html = Editor.replace(html,"$LOCALE",locale.toString()); 
		} else {
			// A null locale is written as Locale.US, i.e. "en_US".
			html = Editor.replace(html,"$LOCALE",Locale.US.toString()); 
		}
		// A null tenantID leaves $TENANT_ID in the output.
		if (tenantID !=null){
			html = Editor.replace(html,"$TENANT_ID","/"+tenantID); 
		}

		return html;
	}
	
	public static final String handleInlineVariables(final String message, final String tenantDN, final Locale locale, final String logonParameters){
		final I18NMessage labelBundle = new I18NMessage(locale,"Labels");
		
		String productName = null;
		try {
			// If this fails, productName stays null and is still passed to the $LOGO_ALT
			// replacement.
			productName=PropertiesManager.gInstance().getProperty("version", "product.name").trim();  
		}
		catch (Exception e){
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"generateHTML",e, "Error getting product.name from version properties file");
		}
		String msg = Editor.replace(message, "$TITLE", labelBundle.getMessage("mail.title"));
		msg = Editor.replace(msg, "$LOGO_ALT", productName);
		msg = Editor.replace(msg, "$LOGIN_ALT", labelBundle.getMessage("logonAlt"));
		String uri = null;
		try {
			uri = PropertiesManager.gInstance().getProperty("enrole.mail", "mail.baseurl").trim() + PropertiesManager.gInstance().getProperty("enrole.mail", "mail.itim.context").trim();  
		}
		catch (Exception e){
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"generateHTML",e, "Error getting mail.baseurl from enrolemail properties file");
		}
		// There is no default URL here, unlike generateTemplateHTML, so unreadable properties
		// leave $BASE_URL in the message.
		if (uri != null){
			msg = Editor.replace(msg, "$BASE_URL", uri);
		}
		if(locale!=null){
			msg = Editor.replace(msg, "$LOCALE", locale.toString());
		} else {
			msg = Editor.replace(msg, "$LOCALE", Locale.US.toString());
		}
		String tenantName = getTenantName(tenantDN);
		if(tenantName != null && tenantName.length() > 0 ){
			msg = Editor.replace(msg, "$TENANT_ID", TENANT_ID_REQUEST_PARAMETER + tenantName);
		}
		if (logonParameters!=null){
			msg = Editor.replace(msg,"$LOGON_PARM", logonParameters); 
		}
		return msg;
	}
	
	/**
	 * Maps a tenant DN to its DirectorySystem name. Communication errors and unknown DNs are
	 * logged and return null, while other exceptions, such as a failed cast, reach the caller.
	 */
	private static String getTenantName(final String tenantDN){
		try
		{
			DirectorySystemSearch dSearch = new DirectorySystemSearch();
			DirectorySystemEntity dEntity = dSearch.lookup(new DistinguishedName(tenantDN));
			DirectorySystem dSys = (DirectorySystem) dEntity.getDirectoryObject();
			return(dSys.getName());
		}
		catch ( ModelCommunicationException e )
		{
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"getTenantName",e, "Tenant name not found because of a communication error.");
		}
		catch ( ObjectNotFoundException e )
		{
			traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"getTenantName",e, "Invalid tenant DN, it was not found.");
		}
		return null;
	}


	/**
	 * Ends in a separator so a file name can be appended directly; any lookup failure is rethrown
	 * as IllegalStateException carrying only the original message.
	 */
	private static String getDataDir() {
		try{
			String dataDirBase = PropertiesManager.gInstance().findDataDir() + System.getProperty("file.separator") + "workflow_systemprocess" + System.getProperty("file.separator");
			return dataDirBase;
		} catch(Exception e){
			throw new IllegalStateException(e.getMessage());
		}
	}

}
