/*
 * Keeps a reference count per serviceability target, so a target added twice must be removed twice
 * before it drops out. The count-based add and remove calls change the counts directly. The
 * context-based calls pull targets out of a rendering context, a WCC context and a trigger
 * context, then use the count-based calls. Every record method takes a fresh snapshot of the
 * targets that are active at that moment and forwards the record to each one. The context cache is
 * created on the first findContext, emptied and dropped by destroy, and built anew by the next
 * findContext.
 */
package com.ibm.psw.wcc.common;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.UilServiceabilityContextCache;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The serviceability (trace) targets of a WCC component, counted by reference: those set on the
 * component and those its rendering or trigger context, or its WCC context, brings along.
 * Records go to the active targets, with the component's instance ID when that is enabled (it
 * goes before the text of text records and before the arguments of entry records).
 */
public class WccServiceabilityHelper implements IUilServiceability
{
	/**
	 * Transient, so it is left out of serialization; findContext rebuilds it when it is null.
	 */
	private transient UilServiceabilityContextCache contextCache_ = null;
	/**
	 * Maps each target to an Integer count of adds not yet matched by removes; a target stays a
	 * key only while its count is at least 1.
	 */
	private HashMap serviceObjects_ = new HashMap();
	private String instanceID_ = null;
	/**
	 * The instance ID is added to records only when this flag is set and an ID has been given (see
	 * idOn).
	 */
	private boolean autoInstanceID_ = false;

	/**
	 * A null target is ignored; adding the same target twice stores the count 2.
	 */
	public void addServiceability(IUilServiceability obj)
	{
		if (obj != null)
			serviceObjects_.put(obj, Integer.valueOf(count(obj) + 1));
	}

	/**
	 * A count of 2 becomes 1, a count of 1 removes the key, and a target that is null or was never
	 * added leaves the map unchanged.
	 */
	public void removeServiceability(IUilServiceability obj)
	{
		int count = (obj == null) ? 0 : count(obj);
		if (count == 1)
			serviceObjects_.remove(obj);
		else if (count > 1)
			serviceObjects_.put(obj, Integer.valueOf(count - 1));
	}

	/**
	 * The WCC context counts only if it is itself an IUilServiceability; the rendering and trigger
	 * contexts add their target only when they report serviceability as available.
	 */
	public void addServiceability(RenderingContext rCtx, IWccContext wCtx, TriggerContext tCtx)
	{
		if (rCtx != null && rCtx.isServiceabilityAvailable())
			addServiceability(rCtx.getServiceability());
		if (wCtx instanceof IUilServiceability)
			addServiceability((IUilServiceability) wCtx);
		if (tCtx != null && tCtx.isServiceabilityAvailable())
			addServiceability(tCtx.getServiceability());
	}

	/**
	 * Lowers the counts the matching add raised, checking the contexts the same way.
	 */
	public void removeServiceability(RenderingContext rCtx, IWccContext wCtx, TriggerContext tCtx)
	{
		if (rCtx != null && rCtx.isServiceabilityAvailable())
			removeServiceability(rCtx.getServiceability());
		if (wCtx instanceof IUilServiceability)
			removeServiceability((IUilServiceability) wCtx);
		if (tCtx != null && tCtx.isServiceabilityAvailable())
			removeServiceability(tCtx.getServiceability());
	}

	private int count(IUilServiceability obj)
	{
		Integer count = (Integer) serviceObjects_.get(obj);
		return (count == null) ? 0 : count.intValue();
	}

	/**
	 * Creates the cache on first use, so lookups work again after destroy.
	 */
	public IUilServiceability.Context findContext(int contextId, String name, String shortDescription)
	{
		if (contextCache_ == null)
			contextCache_ = new UilServiceabilityContextCache();
		return contextCache_.findContext(contextId, name, shortDescription);
	}

	/** Clears the context cache; the targets stay. */
	public void destroy()
	{
		if (contextCache_ != null)
			contextCache_.flush();
		contextCache_ = null;
	}

	public void setInstanceID(String id)
	{
		instanceID_ = id;
	}

	public void instanceIDEnabled(boolean flag)
	{
		autoInstanceID_ = flag;
	}

	private boolean idOn()
	{
		return autoInstanceID_ && instanceID_ != null;
	}

	/** The active targets, copied so that a target may add or remove targets while a record is written. */
	private Iterator active()
	{
		// Activity is checked each time a record is written, so a target that becomes inactive
		// stops receiving records without being removed.
		ArrayList active = new ArrayList();
		for (Iterator it = serviceObjects_.keySet().iterator(); it.hasNext();)
		{
			IUilServiceability obj = (IUilServiceability) it.next();
			if (obj.isServiceabilityActive())
				active.add(obj);
		}
		return active.iterator();
	}

	public boolean isServiceabilityActive()
	{
		// False when there are no targets or none of them is active.
		return active().hasNext();
	}

	/** Takes in the targets the contexts bring (see addServiceability) and tells whether one is active. */
	public boolean isServiceabilityActive(RenderingContext rCtx, IWccContext wCtx, TriggerContext tCtx)
	{
		// Each call raises the counts of the context targets by one; removeServiceability with the
		// same contexts lowers them again.
		addServiceability(rCtx, wCtx, tCtx);
		return isServiceabilityActive();
	}

	private String withId(String text)
	{
		// With the ID "w12" and the text "render", the targets receive "w12 render".
		return idOn() ? instanceID_ + " " + text : text;
	}

	public void text(IUilServiceability.Context context, String text)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).text(context, withId(text));
	}

	public void text(IUilServiceability.Context context, String text, Object argument)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).text(context, withId(text), argument);
	}

	public void text(IUilServiceability.Context context, String text, Object argument, Object argument2)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).text(context, withId(text), argument, argument2);
	}

	public void text(IUilServiceability.Context context, String text, Object[] args)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).text(context, withId(text), args);
	}

	/**
	 * The fixed-argument overloads wrap their arguments into an array, so the instance-ID logic
	 * lives only in the array form.
	 */
	public void entry(IUilServiceability.Context context)
	{
		entry(context, new Object[0]);
	}

	public void entry(IUilServiceability.Context context, Object arg)
	{
		entry(context, new Object[] { arg });
	}

	public void entry(IUilServiceability.Context context, Object arg1, Object arg2)
	{
		entry(context, new Object[] { arg1, arg2 });
	}

	/** Sends the arguments (after the instance ID, when enabled) to the entry of the same number of arguments. */
	public void entry(IUilServiceability.Context context, Object[] args)
	{
		Object[] a = args;
		if (idOn())
		{
			// A null args array counts as zero arguments, so with the ID enabled it becomes {id}.
			a = new Object[(args == null ? 0 : args.length) + 1];
			a[0] = instanceID_;
			if (args != null)
				System.arraycopy(args, 0, a, 1, args.length);
		}
		for (Iterator it = active(); it.hasNext();)
		{
			IUilServiceability obj = (IUilServiceability) it.next();
			// Picks the target overload by the final count. With the ID on, {x} becomes {id, x}
			// and goes to entry(context, id, x). With the ID off, null stays null and goes to the
			// array form, and an empty array goes to entry(context).
			if (a == null || a.length > 2)
				obj.entry(context, a);
			else if (a.length == 2)
				obj.entry(context, a[0], a[1]);
			else if (a.length == 1)
				obj.entry(context, a[0]);
			else
				obj.entry(context);
		}
	}

	/**
	 * Exit, exception and stack-trace records reach the active targets unchanged, without the
	 * instance ID.
	 */
	public void exit(IUilServiceability.Context context)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exit(context);
	}

	public void exit(IUilServiceability.Context context, boolean arg)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exit(context, arg);
	}

	public void exit(IUilServiceability.Context context, long arg)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exit(context, arg);
	}

	public void exit(IUilServiceability.Context context, double arg)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exit(context, arg);
	}

	public void exit(IUilServiceability.Context context, Object arg)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exit(context, arg);
	}

	public void exception(IUilServiceability.Context context, Throwable throwable)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).exception(context, throwable);
	}

	public void stackTrace(IUilServiceability.Context context)
	{
		for (Iterator it = active(); it.hasNext();)
			((IUilServiceability) it.next()).stackTrace(context);
	}
}
