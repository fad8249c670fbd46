package com.ibm.psw.wcl.components.message;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A message for a message box: a key of a resource bundle (or, when translated, the text itself),
 * the values that fill it, its message ID, and its type.
 */
public class MessageInfo implements Serializable
{
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	public static final int INFORMATION = 3;

	private final Locale locale_;
	private final String message_;
	private final String bundleName_;
	private final String msgID_;
	private int msgType_;
	private final Object[] variables_;
	private final boolean translated_;
	private String id_;

	/**
	 * @param message the key of the message in the bundle, or its text when translated is set
	 * @param msgID the message ID shown with it ("CTGIMV606E")
	 * @param msgType ERROR, WARNING or INFORMATION
	 * @param severity the console gives 0
	 * @param variables the values of the message's {0}, {1}...
	 */
	public MessageInfo(Locale locale, String message, String bundleName, String msgID, int msgType, int severity,
					   Object[] variables, boolean translated)
	{
		locale_ = (locale != null) ? locale : Locale.getDefault();
		message_ = message;
		bundleName_ = bundleName;
		msgID_ = msgID;
		msgType_ = msgType;
		variables_ = variables;
		translated_ = translated;
	}

	public String getMsgID()
	{
		return msgID_;
	}

	public int getMsgType()
	{
		return msgType_;
	}

	public void setMsgType(int msgType)
	{
		msgType_ = msgType;
	}

	/** The ID of the component the message is about (a message box, a field). */
	public String getId()
	{
		return id_;
	}

	public void setId(String id)
	{
		id_ = id;
	}

	/** The text of the message in its locale, its values filled in; a key the bundle lacks is taken as the text. */
	public String getMsgText()
	{
		String text = message_;
		if (!translated_ && bundleName_ != null && message_ != null)
		{
			try
			{
				text = ResourceBundle.getBundle(bundleName_, locale_).getString(message_);
			}
			catch (MissingResourceException e)
			{
				text = message_;
			}
		}
		if (text == null || variables_ == null || variables_.length == 0)
			return text;
		return new MessageFormat(text, locale_).format(variables_);
	}
}
