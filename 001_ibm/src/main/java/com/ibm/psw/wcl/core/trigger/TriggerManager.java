package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.frame.AWFrame;
import java.io.Serializable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The trigger factory of one session: each trigger gets a number, carried in its URL as the
 * request parameter {@link #TRIGGER_PARAMETER}; a request with that parameter reaches the
 * callback the component registered under the trigger's name.
 */
public class TriggerManager implements ITriggerFactory, IFrameReloadManager, Serializable
{
	public static final String TRIGGER_PARAMETER = "wt";

	private final String baseURL_;
	private final Map byId_ = new HashMap();
	private final Map byComponent_ = new IdentityHashMap();
	private int nextId_ = 0;
	private final Set reloadable_ = new LinkedHashSet();
	private final Set dirty_ = new LinkedHashSet();

	public TriggerManager(String baseURL)
	{
		baseURL_ = baseURL;
	}

	public synchronized Trigger getTrigger(WComponent component, String name, boolean createIfAbsent)
	{
		Map named = (Map) byComponent_.get(component);
		Trigger trigger = (named == null) ? null : (Trigger) named.get(name);
		if (trigger == null && createIfAbsent)
		{
			String id = Integer.toString(++nextId_);
			String url = baseURL_ + (baseURL_.indexOf('?') < 0 ? '?' : '&') + TRIGGER_PARAMETER + "=" + id;
			trigger = new Trigger(component, name, url);
			if (named == null)
				byComponent_.put(component, named = new HashMap());
			named.put(name, trigger);
			byId_.put(id, trigger);
		}
		return trigger;
	}

	/** The component whose trigger the request follows, or null. */
	public synchronized WComponent getTargetComponent(TriggerContext context)
	{
		Trigger trigger = findTrigger(context);
		return (trigger == null) ? null : trigger.getComponent();
	}

	/** Runs the callback of the trigger the request follows; false when the request follows none. */
	public boolean handleTrigger(TriggerContext context)
	{
		Trigger trigger;
		synchronized (this)
		{
			trigger = findTrigger(context);
		}
		if (trigger == null || trigger.getComponent().isDestroyed())
			return false;
		return trigger.getComponent().handleTrigger(trigger.getName(), context);
	}

	private Trigger findTrigger(TriggerContext context)
	{
		String id = context.getParameter(TRIGGER_PARAMETER);
		return (id == null) ? null : (Trigger) byId_.get(id);
	}

	public synchronized void registerFrameReloadable(AWFrame frame)
	{
		reloadable_.add(frame);
		dirty_.add(frame);
	}

	public synchronized void deregisterFrameReloadable(AWFrame frame)
	{
		reloadable_.remove(frame);
		dirty_.remove(frame);
	}

	public synchronized void removeDirtyFrame(AWFrame frame)
	{
		dirty_.remove(frame);
	}
}
