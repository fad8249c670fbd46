package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A link around its text and child components. Following it sends a command to its listeners;
 * a link without listeners goes to its URL, if it has one. Like a form's fields it is an input
 * component: its name and default value (the object it stands for) reach the listener.
 */
public class WHyperlink extends com.ibm.psw.wcl.core.form.AWInputComponent implements ICommandSource
{
	private final CommandSupport commands_ = new CommandSupport(this);
	private String text_;
	private String url_;
	private String target_;
	private String onClick_;
	private String title_;
	private boolean formSubmitter_;
	private final LinkedHashMap attributes_ = new LinkedHashMap();

	public WHyperlink()
	{
		this(Id.NONE);
	}

	public WHyperlink(Id id)
	{
		super(id);
	}

	public WHyperlink(ICommandListener listener, String text)
	{
		this(Id.NONE);
		addCommandListener(listener);
		text_ = text;
	}

	public void addCommandListener(ICommandListener listener) { commands_.addCommandListener(listener); }
	public void removeCommandListener(ICommandListener listener) { commands_.removeCommandListener(listener); }
	public Iterator getListeners() { return commands_.getListeners(); }
	public boolean hasListeners() { return commands_.hasListeners(); }

	public String getText() { return text_; }
	public void setText(String text) { String old = text_; text_ = text; firePropertyChange("text", old, text, true); }
	public String getTarget() { return target_; }
	public void setTarget(String target) { String old = target_; target_ = target; firePropertyChange("target", old, target, true); }
	public String getOnClick() { return onClick_; }
	public void setOnClick(String script) { String old = onClick_; onClick_ = script; firePropertyChange("onClick", old, script, true); }
	public String getTitle() { return title_; }
	public void setTitle(String title) { String old = title_; title_ = title; firePropertyChange("title", old, title, true); }
	/** Whether following the link submits the form it is in. */
	public boolean isFormSubmitter() { return formSubmitter_; }
	public void setFormSubmitter(boolean formSubmitter) { formSubmitter_ = formSubmitter; setDirty(true); }

	/** Sets the URL the link goes to when it has no command listeners. */
	public void setURL(String url) { String old = url_; url_ = url; firePropertyChange("URL", old, url, true); }

	/** Where the link goes: its command trigger when it has listeners, else its URL. */
	public String getURL(ITriggerFactory factory, boolean createIfAbsent)
	{
		if (hasListeners() || url_ == null)
			return getTrigger(factory, CommandSupport.COMMAND_TRIGGER, createIfAbsent).getURL();
		return url_;
	}

	/** An attribute written on the link's element as given. */
	public void setAttribute(String name, String value)
	{
		if (value == null)
			attributes_.remove(name);
		else
			attributes_.put(name, value);
		setDirty(true);
	}

	public Map getAttributes()
	{
		return attributes_;
	}

	public static final int WHYPERLINK_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type)
	{
		return type == WHYPERLINK_TYPE || super.isOfType(type);
	}
}
