package com.ibm.psw.wcl.core;

import com.ibm.psw.uil.util.threadsafe.IUilPropertyChangeSource;
import com.ibm.psw.wcl.core.renderer.IRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import com.ibm.psw.wcl.core.trigger.Trigger;
import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.HashMap;

/**
 * A node of the component tree: it has an ID, a parent, a "dirty" flag (changed since it was
 * last rendered, reported to property listeners), named trigger callbacks, and it renders
 * itself to output through the renderer that the rendering context finds for it.
 */
public class WComponent implements IUilPropertyChangeSource, Serializable
{
	private static int nextTypeId_ = 1;
	private static int nextId_ = 0;

	private String id_;
	private WContainer parent_;
	private boolean visible_ = true;
	private boolean enabled_ = true;
	private boolean dirty_ = false;
	private boolean destroyed_ = false;
	private boolean autoDestroyable_ = false;
	private boolean ajaxEnabled_ = false;
	private String description_;
	private ComponentOrientation orientation_ = ComponentOrientation.UNKNOWN;
	private AStyleInfo styleInfo_;
	private ISkin styleSkin_;
	private PropertyChangeSupport pcs_ = new PropertyChangeSupport(this);
	private HashMap triggerCallbacks_;

	public WComponent()
	{
		this(Id.NONE);
	}

	public WComponent(Id id)
	{
		id_ = (id != null && id.getValue() != null) ? id.getValue() : "w" + nextId();
	}

	private static synchronized int nextId()
	{
		return ++nextId_;
	}

	/** A type number not used by any other component class, for {@link #isOfType(int)}. */
	public static synchronized int getNextAvailableTypeId()
	{
		return nextTypeId_++;
	}

	/** Whether the component is of the type with this number; subclasses answer for their own. */
	public boolean isOfType(int type)
	{
		return false;
	}

	public String getID()
	{
		return id_;
	}

	public void setID(String id)
	{
		id_ = id;
	}

	public WContainer getParent()
	{
		return parent_;
	}

	/** The page the component is on (its nearest AWPage ancestor, or itself), or null. */
	public AWPage getAWPage()
	{
		for (WComponent c = this; c != null; c = c.getParent())
			if (c instanceof AWPage)
				return (AWPage) c;
		return null;
	}

	void setParent(WContainer parent)
	{
		parent_ = parent;
	}

	public boolean isVisible()
	{
		return visible_;
	}

	public void setVisible(boolean visible)
	{
		boolean old = visible_;
		visible_ = visible;
		firePropertyChange("visible", Boolean.valueOf(old), Boolean.valueOf(visible), true);
	}

	/** Whether the user can use the component (a disabled one is shown greyed). */
	public boolean isEnabled()
	{
		return enabled_;
	}

	public void setEnabled(boolean enabled)
	{
		boolean old = enabled_;
		enabled_ = enabled;
		firePropertyChange("enabled", Boolean.valueOf(old), Boolean.valueOf(enabled), true);
	}

	public boolean isDirty()
	{
		return dirty_;
	}

	/** Marks the component changed (or up to date); listeners of "dirty" hear of it. */
	public void setDirty(boolean dirty)
	{
		boolean old = dirty_;
		dirty_ = dirty;
		if (pcs_ != null)
			pcs_.firePropertyChange("dirty", Boolean.valueOf(old), Boolean.valueOf(dirty));
	}

	public void destroy()
	{
		destroyed_ = true;
		triggerCallbacks_ = null;
	}

	/** Marks whether the component may be destroyed by its holder once nothing keeps it on a stack. */
	public void setAutoDestroyable(boolean autoDestroyable)
	{
		autoDestroyable_ = autoDestroyable;
	}

	/** A value the component's listener reads back (the row of a table link, for one). */
	public String getDescription()
	{
		return description_;
	}

	public void setDescription(String description)
	{
		description_ = description;
	}

	/** Whether the component's triggers update the page in place rather than reloading it. */
	public boolean isAjaxEnabled()
	{
		return ajaxEnabled_;
	}

	public void setAjaxEnabled(boolean ajaxEnabled)
	{
		ajaxEnabled_ = ajaxEnabled;
	}

	public boolean isDestroyed()
	{
		return destroyed_;
	}

	public ComponentOrientation getComponentOrientation()
	{
		return orientation_;
	}

	public void setComponentOrientation(ComponentOrientation orientation)
	{
		ComponentOrientation old = orientation_;
		orientation_ = orientation;
		firePropertyChange("componentOrientation", old, orientation, true);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs_.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs_.removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		pcs_.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		pcs_.removePropertyChangeListener(propertyName, listener);
	}

	public boolean hasListeners(String propertyName)
	{
		return pcs_.hasListeners(propertyName);
	}

	/** Tells the listeners of a change (a value equal to the old one is no change). */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		if (oldValue == null ? newValue != null : !oldValue.equals(newValue))
			pcs_.firePropertyChange(propertyName, oldValue, newValue);
	}

	/** Tells the listeners of a change; a real change of any property but "dirty" marks the component dirty when markDirty is set. */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue, boolean markDirty)
	{
		if (oldValue == null ? newValue == null : oldValue.equals(newValue))
			return;
		pcs_.firePropertyChange(propertyName, oldValue, newValue);
		if (markDirty && !"dirty".equals(propertyName))
			setDirty(true);
	}

	protected void firePropertyChange(PropertyChangeEvent event)
	{
		pcs_.firePropertyChange(event);
	}

	/** Renders the component with the renderer the rendering context has for it; it is then up to date. */
	public IOutput getOutput(RenderingContext context) throws RendererException
	{
		IRenderer renderer = context.getRendererFactory().getRenderer(this, RendererInfo.HTML_ALL);
		if (renderer == null)
			throw new RendererException("No renderer for " + getClass().getName());
		IOutput output = renderer.render(context, this);
		setDirty(false);
		return output;
	}

	public void setStyleInfo(AStyleInfo styleInfo)
	{
		AStyleInfo old = styleInfo_;
		styleInfo_ = styleInfo;
		styleSkin_ = null;
		firePropertyChange("styleInfo", old, styleInfo, true);
	}

	/**
	 * The style info of this component under the skin: the one given to it, else a copy of the
	 * skin's, which it keeps (and so renders with) until the skin changes.
	 */
	public AStyleInfo getStyleInfo(ISkin skin)
	{
		if (skin != null && (styleInfo_ == null || (styleSkin_ != null && styleSkin_ != skin)))
		{
			styleInfo_ = skin.getStyleInfo(getClass());
			styleSkin_ = (styleInfo_ == null) ? null : skin;
		}
		return styleInfo_;
	}

	/** The style info this component renders with of its own (null when it takes the skin's). */

	public AStyleInfo getStyleInfo()
	{
		return styleInfo_;
	}

	/** Registers what is done when the trigger of this name is followed. */
	public void setTriggerCallback(String name, ITriggerCallback callback)
	{
		if (triggerCallbacks_ == null)
			triggerCallbacks_ = new HashMap();
		if (callback == null)
			triggerCallbacks_.remove(name);
		else
			triggerCallbacks_.put(name, callback);
	}

	/** The trigger of this name; one for a registered callback exists even when createIfAbsent is false. */
	public Trigger getTrigger(ITriggerFactory factory, String name, boolean createIfAbsent)
	{
		boolean registered = triggerCallbacks_ != null && triggerCallbacks_.containsKey(name);
		return factory.getTrigger(this, name, createIfAbsent || registered);
	}

	/** Runs the callback registered under the name; false when there is none. */
	public boolean handleTrigger(String name, TriggerContext context)
	{
		ITriggerCallback callback = (triggerCallbacks_ == null) ? null : (ITriggerCallback) triggerCallbacks_.get(name);
		if (callback == null)
			return false;
		callback.handleTrigger(this, context);
		return true;
	}
}
