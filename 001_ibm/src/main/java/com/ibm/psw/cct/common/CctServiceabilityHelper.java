package com.ibm.psw.cct.common;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.UilServiceabilityContextCache;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Utility class to aggregate the serviceability objects in the system. This
 * class encapsulates all of this logic and the objects to which the
 * serviceability calls are then dispatched.
 */
public class CctServiceabilityHelper implements IUilServiceability
{
	// -----------------------------------------------------
	// Define a Cache for maintaining serviceability contexts
	// -----------------------------------------------------
	private transient UilServiceabilityContextCache contextCache_ = null;
	
	/**
	 * Storage mechanism for all of the serviceability objects. Here, the
	 * keys of the Map are the Objects, but the values are Integers 
	 * denoting the count of references to the Object. When the last 
	 * reference is removed, the target will be removed from the MAP. This 
	 * will allow for multiple objects to be added to this helper.
	 */
	private HashMap serviceObjects_ = null;
	/**
	 * When instanceIDEnabled(true) is set and this ID is non-null, the ID is added as a prefix to
	 * text messages and as the first argument of entry messages.
	 */
	private String instanceID_ = null;
	private boolean autoInstanceID_ = false;

	/**
	 * Default constructor for the serviceability helper utility.
	 */
	public CctServiceabilityHelper()
	{
		// The target map and the context cache are both created on first use, not here.
		super();
	}
	
	/**
	 * Adds a serviceability object to this CCT serviceability object. This
	 * will enable serviceability messages to be passed to object.
	 * @param obj The object to add.
	 */
	public void addServiceability(IUilServiceability obj)
	{
		// Null check the objects
		if (obj != null)
		{
			// What is the current reference count for the object
			int refCount = getReferenceCount(obj);
			
			// Increment the reference count for the object
			getServiceObjects().put(obj, new Integer(refCount + 1));
		}
	}
	
	/**
	 * Adds all of the serviceability objects defined in a RenderingContext
	 * and TriggerContext in this helper utility. Both parameters can be 
	 * null in which case nothing will happen.
	 * @param rCtx The context for the current rendering operation.
	 * @param tCtx The context for the current trigger operation.
	 */
	public void addServiceability(RenderingContext rCtx, TriggerContext tCtx)
	{
		// Was a rendering context specified
		if ((rCtx != null) && rCtx.isServiceabilityAvailable())
		{
			// increase the ref count
			addServiceability(rCtx.getServiceability());
		}
		
		// Was a trigger context object specified
		if ((tCtx != null) && tCtx.isServiceabilityAvailable())
		{
			// increase the ref count
			addServiceability(tCtx.getServiceability());
		}
	}
	
	/**
	 * Removes a serviceability object from this CCT serviceability object. 
	 * This will remove the call back from the serviceability messages to
	 * the specified entity.
	 * @param obj The entity to remove.
	 */
	public void removeServiceability(IUilServiceability obj)
	{
		// A null target is ignored, as it is in addServiceability, so the add and remove calls
		// stay paired.
		if (obj != null)
		{
			// What is the current reference count for the object
			int refCount = getReferenceCount(obj);
			
			// At a count of 1 the key is removed, so dispatch loops stop reaching this target. At
			// a count of 0 (never added, or already fully removed) nothing happens, so the count
			// never goes negative.
			if (refCount == 1)
			{
				getServiceObjects().remove(obj);
			}
			else if (refCount > 1)
			{
				// For example, a target added twice has a count of 2. One remove leaves a count of
				// 1, and the target still receives messages.
				getServiceObjects().put(obj, new Integer(refCount - 1));
			}
		}
	}
	
	/**
	 * Removes the serviceability objects defined in the RenderingContext
	 * and TriggerContext from this helper utility. Both parameters can be 
	 * null in which case nothing will happen.
	 * @param rCtx The context for the current rendering operation.
	 * @param tCtx The context for the current trigger operation.
	 */
	public void removeServiceability(RenderingContext rCtx, TriggerContext tCtx)
	{
		// Was a rendering context specified
		if ((rCtx != null) && rCtx.isServiceabilityAvailable())
		{
			// decrease the ref count
			removeServiceability(rCtx.getServiceability());
		}
		
		// Was a trigger context object specified
		if ((tCtx != null) && tCtx.isServiceabilityAvailable())
		{
			// decrease the ref count
			removeServiceability(tCtx.getServiceability());
		}
	}
	
	// --------------------------
	// Implementation methods
	// --------------------------
	/**
	 * Provides access to the currently defined observers.
	 */
	private HashMap getServiceObjects()
	{
		// Created on first access, so a helper with no targets still iterates an empty map instead
		// of failing.
		if (serviceObjects_ == null)
		{
			serviceObjects_ = new HashMap();
		}
		
		return serviceObjects_;
	}

	/**
	 * Determines the current reference count for the specified serviceability
	 * object.
	 */
	private int getReferenceCount(IUilServiceability obj)
	{
		// A target missing from the map has a count of 0, so the first add stores 1.
		int count = 0;
		Integer refCount = (Integer)(getServiceObjects().get(obj));
		
		if (refCount != null)
		{
			count = refCount.intValue();
		}
		
		return count;
	}

	/**
	 * Returns the default context used when no context has been passed
	 * along.
	 */
	public IUilServiceability.Context findContext(
		int contextId, 
		String name, 
		String shortDescription)
	{
		// Return the cached version of the context
		return getContextCache().findContext(contextId, name, shortDescription);
	}

	/**
	 * Returns the context cache for serviceability.
	 */
	public UilServiceabilityContextCache getContextCache()
	{
		// contextCache_ is transient, so it is null after deserialization and is rebuilt here. It
		// is also rebuilt empty after destroy() has cleared it.
		if (contextCache_ == null)
		{
			// Create the context cache. Doing this here will
			// ensure that the cache is properly reinitialized once
			// a user object has been de-serialized.
			contextCache_ = new UilServiceabilityContextCache();
		}
		
		return contextCache_;
	}
	
	/**
	 * This method will destroy any state contained in this object and prepare
	 * for it to be GCd.
	 */
	public void destroy()
	{
		// Only the context cache is cleared. Registered targets and their reference counts stay in
		// place.
		if (contextCache_ != null)
		{
			// flush all of the entries out.
			contextCache_.flush();
			contextCache_ = null;
		}
	}
	
	/**
	 * Determines if this serviceability object is active. The active state 
	 * is based upon the ability to do serviceability in either the rendering
	 * context or the trigger context. Since this serviceability object may
	 * be shared, it makes little sense to guess which context should be 
	 * used for this determination.
	 * @param rCtx The rendering context.
	 * @param tCtx The trigger context.
	 */
	public boolean isServiceabilityActive(RenderingContext rCtx, TriggerContext tCtx)
	{
		// Add the serviceability objects to this helper and test if any
		// them are active.
		addServiceability(rCtx, tCtx);
		// Each call raises the count of every available context target by one. Nothing here lowers
		// those counts again; that takes removeServiceability(rCtx, tCtx).
		return isServiceabilityActive();
	}
	
	/**
	 * Provides access to all of the targets which require serviceability.
	 */
	private Iterator getObjectIterator()
	{
		// This iterates the live key set. Adding or removing a target from inside a dispatch loop
		// changes the HashMap during iteration and makes the iterator throw
		// ConcurrentModificationException.
		return getServiceObjects().keySet().iterator();
	}

	/**
	 * Sets the instance ID associated with this serviceability entity.
	 * @param id The ID to use.
	 */
	public void setInstanceID(String id)
	{
		instanceID_ = id;
	}
	
	/**
	 * Obtains the instance ID associated with this serviceability entity.
	 */
	public String getInstanceID()
	{
		return instanceID_;
	}

	/**
	 * Enables the use of the unique ID for messages.
	 * @param flag The flag value.
	 */
	public void instanceIDEnabled(boolean flag)
	{
		autoInstanceID_ = flag;
	}
	
	/**
	 * Determines if the ID for this serviceability helper is enabled.
	 */
	public boolean isInstanceIDEnabled()
	{
		// Both conditions must hold. Setting the flag while the ID is null sends messages
		// unchanged.
		return autoInstanceID_ && (getInstanceID() != null);
	}
	
	// -----------------------------------------------
	// Define the interface methods and serviceability
	// methods.
	// -----------------------------------------------
	/**
	*  Determines if this serviceability object is currently active. This is useful for those
	*  situations where a complex computation would be required in order to avoid the performance
	*  costs unless serviceability is actually on.
	*/
	public boolean isServiceabilityActive()
	{
		boolean active = false;
		Iterator iter = getObjectIterator();
		
		// Stops at the first active target. A helper with no targets reports false.
		while (!active && iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			active = obj.isServiceabilityActive();
		}
		
		return active;
	}
	
	/**
	*  Allows a string of text to be added to the message file trace as an occurrence of the specified context.
	*  The baseline case where no arguments are used.
	*  @param	context	The context for this text occurrence that has been cached.
	*/
	public void text(IUilServiceability.Context context, String text)
	{
		// Each target is checked on its own, so inactive targets are skipped while active ones
		// still get the message.
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				// With ID "A1" and text "loaded", the target receives "A1 loaded".
				if (isInstanceIDEnabled())
				{
					obj.text(context, getInstanceID() + " " + text);
				}
				else
				{
					obj.text(context, text);
				}
			}
		}
	}
   
	/**
	*  Allows a string of text to be added to the message file trace as an occurrence of the specified context.
	*  The case where there is a single argument.
	*/
	public void text(IUilServiceability.Context context, String text, Object argument)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					obj.text(context, getInstanceID() + " " + text, argument);
				}
				else
				{
					obj.text(context, text, argument);
				}
			}
		}
	}
	
	/**
	*  Allows a string of text to be added to the message file trace as an occurrence of the specified context.
	*  The case where there are two arguments.
	*/
	public void text(IUilServiceability.Context context, String text, Object argument, Object argument2)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					obj.text(context, getInstanceID() + " " + text, argument, argument2);
				}
				else
				{
					obj.text(context, text, argument, argument2);
				}
			}
		}
	}
   
	/**
	*  Allows a string of text to be added to the message file trace as an occurrence of the specified context.
	*  The case where the arguments are an array of objects.
	*/
	public void text(IUilServiceability.Context context, String text, Object[] args)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					obj.text(context, getInstanceID() + " " + text, args);
				}
				else
				{
					obj.text(context, text, args);
				}
			}
		}
	}
		
	/**
	*  Allows the entry of data into the system to be added to the message file trace as a occurrence of the specified context.
	*/
	public void entry(IUilServiceability.Context context)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					// With the ID enabled, the no-argument entry becomes a one-argument entry that
					// carries the ID.
					obj.entry(context, getInstanceID());
				}
				else
				{
					obj.entry(context);
				}
			}
		}
	}
	  
	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void entry(IUilServiceability.Context context, Object arg1)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					// The ID goes in front of arg1, and the two are sent through the two-argument
					// entry.
					obj.entry(context, getInstanceID(), arg1);
				}
				else
				{
					obj.entry(context, arg1);
				}
			}
		}
	}
	
	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void entry(IUilServiceability.Context context, Object arg1, Object arg2)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				if (isInstanceIDEnabled())
				{
					// The ID plus two arguments makes three values, more than the two-argument
					// entry takes, so they are sent as an array.
					final Object[] args = {getInstanceID(), arg1, arg2};
					obj.entry(context, args);
				}
				else
				{
					obj.entry(context, arg1, arg2);
				}
			}
		}
	}
	
	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void entry(IUilServiceability.Context context, Object[] args)
	{
		Iterator iter = getObjectIterator();
		// With the ID disabled, the caller's array is passed on as is, even when it is null.
		Object[] parameters = args;
		
		// if the ID is enabled, prepend it to the arguments
		if (isInstanceIDEnabled())
		{
			// The new array is one longer than args. For example, two args give {ID, arg0, arg1},
			// and null args give {ID}.
			int size = 1;
			
			if (args != null)
			{
				size += args.length;
			}
			
			parameters = new Object[size];
			parameters[0] = getInstanceID();
			
			// copy over the array data (if any)
			if (args != null)
			{
				for (int i = 0; i < args.length; i++)
				{
					parameters[i + 1] = args[i];
				}
			}
		}
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.entry(context, parameters);
			}
		}
	}
        
	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void exit(IUilServiceability.Context context)
	{
		// The exit, exception and stackTrace calls never carry the instance ID.
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exit(context);
			}
		}
	}

	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void exit(IUilServiceability.Context context, boolean arg)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exit(context, arg);
			}
		}
	}

	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void exit(IUilServiceability.Context context, long arg)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exit(context, arg);
			}
		}
	}

	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void exit(IUilServiceability.Context context, double arg)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exit(context, arg);
			}
		}
	}

	/**
	*  Allows the data used as part of establishing the behavior of a method to be added
	*  to the message file trace as a occurrence of the specified context.
	*/
	public void exit(IUilServiceability.Context context, Object arg)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exit(context, arg);
			}
		}
	}
	
	/**
	* Allows a throwable object to be added to the trace file. This is useful if the particular
	* serviceability implementation wants an easy means of getting exceptions to the trace file with
	* a minimum of effort.
	* @param context The cached context which notes the significance of the exception.
	* @param throwable The throwable to log.
	*/
	public void exception (IUilServiceability.Context context, Throwable throwable)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.exception(context, throwable);
			}
		}
	}
	
	/**
	* Allows for method stack to be written to the output
	* @param context The cache context object.
	*/
	public void stackTrace(IUilServiceability.Context context)
	{
		Iterator iter = getObjectIterator();
		
		while (iter.hasNext())
		{
			IUilServiceability obj = (IUilServiceability)(iter.next());
			
			// Only send the message along if the serviceability target is enabled
			if (obj.isServiceabilityActive())
			{
				obj.stackTrace(context);
			}
		}
	}
}
