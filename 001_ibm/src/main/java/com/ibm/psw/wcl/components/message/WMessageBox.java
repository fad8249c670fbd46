package com.ibm.psw.wcl.components.message;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.http.HttpSession;

/** A box that shows messages (errors, warnings, information) above a form, with a link that closes it. */
public class WMessageBox extends WComponent implements IMessageConsumer
{
	private final ArrayList messages_ = new ArrayList();
	private boolean closeLinkVisible_ = true;

	public static final int WMESSAGEBOX_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type)
	{
		return type == WMESSAGEBOX_TYPE || super.isOfType(type);
	}

	public WMessageBox()
	{
		this(Id.NONE);
	}

	/** The name of the trigger of the close link: it removes the messages. */
	public static final String CLOSE_TRIGGER = "CLOSE";

	public WMessageBox(Id id)
	{
		super(id);
		setTriggerCallback(CLOSE_TRIGGER, new ITriggerCallback()
		{
			public void handleTrigger(WComponent component, TriggerContext context)
			{
				removeAllMessages();
			}
		});
	}

	/** A message box made while a request of the session is handled (the box holds its messages itself). */
	public WMessageBox(HttpSession session)
	{
		this(Id.NONE);
	}

	public void addMessage(MessageInfo messageInfo)
	{
		if (messageInfo == null)
			return;
		messages_.add(messageInfo);
		setDirty(true);
	}

	public void removeMessage(MessageInfo messageInfo)
	{
		if (messages_.remove(messageInfo))
			setDirty(true);
	}

	/** Removes the messages with the message ID. */
	public void removeMessage(String msgID)
	{
		for (java.util.Iterator it = messages_.iterator(); it.hasNext();)
			if (java.util.Objects.equals(((MessageInfo) it.next()).getMsgID(), msgID))
			{
				it.remove();
				setDirty(true);
			}
	}

	public void removeAllMessages()
	{
		if (!messages_.isEmpty())
		{
			messages_.clear();
			setDirty(true);
		}
	}

	/** The messages in the order they were added. */
	public List getMessages()
	{
		return new ArrayList(messages_);
	}

	public boolean isCloseLinkVisible()
	{
		return closeLinkVisible_;
	}

	public void setCloseLinkVisible(boolean visible)
	{
		boolean old = closeLinkVisible_;
		closeLinkVisible_ = visible;
		firePropertyChange("closeLinkVisible", Boolean.valueOf(old), Boolean.valueOf(visible), true);
	}
}
