/*
 * Builds WCL MessageInfo objects that show a UI exception, or its cause, in the user's locale. The
 * constructor captures the locale and the factory's message prefix, and every builder reuses both.
 * The ITIMUIException builders localize the exception's own message and always return a message.
 * The cause builders localize the cause through the factory and return null unless that text
 * starts with the prefix. All of them set the message type from determineType.
 */
package com.ibm.itim.ui.exception;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Locale;

/**
 * This class helps callers get information from an ITIMUIException object.  It 
 * looks up a localized message and creates a WCL MessageInfo object.
 *
 */
public class ExceptionHelper 
{
//////////////////////////////////////////////////////////////////////////////
//
// PRIVATE FIELDS
//
//////////////////////////////////////////////////////////////////////////////

	private static final String COPYRIGHT =
		"Example Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Example Software Ltd. 2006 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Locale used by every builder to localize the exception or cause text.
	 */
	private Locale _locale;
	/**
	 * Prefix a localized cause text must start with before the cause builders produce a message.
	 */
	private String _tmsPrefix;
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////

	public ExceptionHelper (Locale locale)
	{
		_locale = locale;
		// Read once at construction, so a later change to the factory's prefix does not affect
		// this helper.
		_tmsPrefix = AbstractITIMManagerFactory.getFactory().getMessageStandardPrefix();
	}
	
	public MessageInfo getMessageInfo (ITIMUIException e)
	{
		// Localized once and reused for the TMS id and the type, so all three describe the same
		// text.
		String message = e.getMessage(_locale);
		// This variant passes null message variables; the two-argument overload passes the
		// exception's variables instead.
		MessageInfo messageInfo = new ITIMMessageInfo(
			_locale,
			message,
			UIMessageResources.class.getName(),
			e.getTmsId(message),
			determineType(message),
			0,
			null,
			true);
			
		return messageInfo;
	}
	
	public MessageInfo getMessageInfo (ITIMUIException e, String messageBoxId)
	{
		String message = e.getMessage(_locale);
		CustomMessageInfo messageInfo = new CustomMessageInfo (
			_locale,
			message,
			UIMessageResources.class.getName(),
			e.getTmsId(message),
			determineType(message),
			0,
			e.getMessageVariables(),
			true);
		// The id ties the message to a specific message box on the page.
		messageInfo.setId(messageBoxId);

		return messageInfo;
	}
	
	public MessageInfo getCauseMessageInfo (ITIMUIException e)
	{
		MessageInfo messageInfo = null;	
		Throwable cause = e.getCause();
		// Without a cause the result stays null, so callers must handle a null return.
		if (cause != null)
		{
			// Delegates to the Throwable overload, which can also return null when the cause text
			// lacks the prefix.
			messageInfo = getMessageInfo(e.getCause());
		}
		
		return messageInfo;
	}
	
	public MessageInfo getMessageInfo (Throwable t)
	{
		MessageInfo messageInfo = null;	
		
		String causeMessage = null;
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		causeMessage = t != null ? factory.getLocalizedThrowableText(_locale, t) : null;
		// If the text lacks the prefix, no message is built and null is returned.
		if (t != null && causeMessage != null && causeMessage.startsWith(_tmsPrefix))
		{
			// The id is characters 0 through 9, so index 9, which determineType reads, is its last
			// character; a text shorter than ten characters throws here.
			String causeId = causeMessage.substring(0,10);
			// The resource bundle name is null because the text is already localized.
			messageInfo = new ITIMMessageInfo(
				_locale,
				causeMessage,
				null,
				causeId,
				determineType(causeMessage),
				0,
				null,
				true);
		}
	
		return messageInfo;
	}
	
	public MessageInfo getCauseMessageInfo (ITIMUIException e, String messageBoxId)
	{
		CustomMessageInfo messageInfo = null;	
		
		Throwable cause = e.getCause();
		String causeMessage = null;
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		causeMessage = cause != null ? factory.getLocalizedThrowableText(_locale, cause) : null;
		if (cause != null && causeMessage != null && causeMessage.startsWith(_tmsPrefix))
		{
			String causeId = causeMessage.substring(0,10);
			messageInfo = new CustomMessageInfo(
				_locale,
				causeMessage,
				null,
				causeId,
				determineType(causeMessage),
				0,
				null,
				true);
			// The id is set only when a message was built; otherwise null is returned.
			messageInfo.setId(messageBoxId);
		}
	
		return messageInfo;
	}
	
//////////////////////////////////////////////////////////////////////////////
//
// PRIVATE METHODS 
//
//////////////////////////////////////////////////////////////////////////////

	/**
	 * Maps the severity letter at index 9 of a TMS message to a message type.
	 */
	private int determineType(String message)
	{
		int type = -1;
		// Throws StringIndexOutOfBoundsException if the message has fewer than ten characters.
		switch (message.charAt(9)) 
		{
			case 'W':
				type= 2; // warning
				break;
				
			case 'I':
				type = 3; // informational
				break;
			
			// For example, a message with 'E' or 'X' at index 9 yields 1, so the initial -1 is
			// never returned.
			default: // all other cases including 'E' 
				type = 1; // error
				break;  
		}
		return type;
	}
}
