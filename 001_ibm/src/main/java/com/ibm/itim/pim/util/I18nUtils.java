/*
 * Looks up localized command-line messages by key through one I18NMessage, built on first use from
 * the SABulkLoadMessages bundle and the default locale.
 */
package com.ibm.itim.pim.util;

import com.ibm.itim.util.I18NMessage;

import java.util.Locale;

public class I18nUtils {
	private static final String ONBOARD_MSG = "SABulkLoadMessages";
	
	
	/**
	 * Message keys passed to getI18NMessage by OnboardCLI.
	 */
	static final String finalResponse = "finalResponse";
	static final String loginFailed = "loginFailed";
	static final String fileCannotBeFoundOrNotReadable = "fileCannotBeFoundOrNotReadable";
	static final String cannotLoadPropertiesFile = "cannotLoadPropertiesFile";
	
	private static I18NMessage m_I18NMessage = null;
	
	/**
	 * Later calls reuse the first locale.
	 */
	static String getI18NMessage(String key){
		if ( m_I18NMessage == null ){
			m_I18NMessage = new I18NMessage(Locale.getDefault(), ONBOARD_MSG, false);
		}
		return m_I18NMessage.getMessage(key);
	}
}
