package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * This class represents a region of the WccTaskbar.
 **/
public class WccTaskbarRegion extends WPage
{

	/**
	 * Constructs a taskbar region.
	 */
	protected WccTaskbarRegion()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a taskbar region.
	 * 
	 * @param id This component's id.
	 */
	protected WccTaskbarRegion( Id id )
	{
		super(id);
	}

	/**
	 * Constructs a taskbar region.
	 * 
	 * @param name This component's name.
	 */
	protected WccTaskbarRegion( String name )
	{
		this(Id.NONE, name);
	}

	/**
	 * Constructs a taskbar region.
	 * 
	 * @param id This component's id.
	 * @param name This component's name.
	 */
	protected WccTaskbarRegion( Id id, String name )
	{
		super(id, name);
	}

	/**
	 * Destroys any resources held by this component.
	 * @see com.ibm.psw.wcl.core.WComponent#destroy()
	 */
	public void destroy()
	{
		super.destroy();
		changeListener_ = null;
	}

	/**
	 * Adds the specified child component to this container at the specified location.
	 * 
	 * @param component The child component to add.
	 * @param index The index where the child component should be added.
	 */
	protected void addImpl( WComponent component, int index )
	{
		super.addImpl( component, index );
		// Each child's "dirty" property is watched so that a dirty child marks this region dirty.
		// removeImpl detaches the same listener instance.
		component.addPropertyChangeListener( "dirty", getChangeListener() );
	}

	/**
	 * Remove the specified WComponent.
	 * @param component The WComponent to remove.
	 */
	protected void removeImpl( WComponent component )
	{
		super.removeImpl( component );
		component.removePropertyChangeListener( "dirty", getChangeListener() );
	}

	/**
	 * Set the orientation for this component, note, all of this components children
	 * will have their orientation set as well.
	 * 
	 * @param orientation The orientation to set.
	 */
	public void setComponentOrientation( ComponentOrientation orientation )
	{
		super.setComponentOrientation( orientation );
		// Only the current children are updated. Children added later keep whatever orientation
		// they already had.
		for( int i = 0; i < getChildComponentCount(); i++ )
			getChildComponent( i ).setComponentOrientation( orientation );
	}

	/**
	 * Getter, get the dirty change listener
	 * @return the dirty change listener.
	 */
	private EChangeListener getChangeListener()
	{
		// The listener is created on first use, so adds after destroy() nulls it still get one.
		// Every add and remove shares this single instance.
		if ( changeListener_ == null )
			changeListener_ = new EChangeListener( this );
		return changeListener_;
	}

	private class EChangeListener implements PropertyChangeListener, Serializable
	{
		public EChangeListener( WComponent comp_ )
		{
			this.comp_ = comp_;
		}

		public void propertyChange( PropertyChangeEvent evt )
		{
			String eventName = evt.getPropertyName();
			if ( eventName.equals( "dirty" ) )
			{
				// Make sure we get the correct value
				Object obj = evt.getNewValue();
				Boolean newValue = null;
				if ( obj != null && ( obj instanceof Boolean ) )
					newValue = (Boolean)obj;
				else
					return;
				// Only a Boolean true propagates. False, null or non-Boolean values leave the
				// region's dirty state alone, so a child becoming clean never clears the region.
				if ( newValue.booleanValue() )
					comp_.setDirty( true );
			}
		}
		
		// The component bound to this listener
		private WComponent comp_ = null; 

	}

	///////////
	// className property

	/**
	 * Setter, set the className for this region.
	 * @param className_ The className value to set.
	 */
	public void setClassName( String className_ )
	{
		// A null class name is rejected. Style and skin lookups in getWidth and getHeight use this
		// value.
		if ( className_ == null )
			throw new NullPointerException();
		this.className_ = className_;
	}

	/**
	 * Getter, get the className of this region.
	 * @return the className of this region.
	 */
	public String getClassName()
	{
		return className_;
	}

	///////////
	// width property

	/**
	 * Setter, set the width for this region.  If set, this value takes
	 * precedence over the CSS style and skin.
	 * @param width_ The width value to set.
	 */
	public void setWidth( String width_ )
	{
		this.width_ = width_;
	}

	/**
	 * Getter, get the width of this region.
	 * @return the width of this region.
	 */
	public String getWidth( RenderingContext rc )
	{
		String width = width_;
		String classname = getClassName();
		// Order: an explicit width, then a CSS width only if it ends with "%", else the skin width
		// in pixels. For example, CSS "50%" is returned as is. CSS "200px" or "" falls through,
		// and a skin width of 120 gives "120px".
		if ( width == null )
		{
			width = com.ibm.psw.wcc.common.WccUtils.getStringFromStyle( rc,
																		this,
																		classname,
																		"width",
																		"" );
			if ( !width.endsWith( "%" ) )
			{
				// Fall back to the skin if we don't get a CSS specified %
				int w = com.ibm.psw.wcc.common.WccUtils.getSkinWidth( this, classname, rc );
				width =  Integer.toString( w ) + "px";
			}
		}
		return width;
	}

	///////////
	// height property

	/**
	 * Setter, set the height for this region.  If set, this value takes
	 * precedence over the skin.
	 * @param height_ The height value to set.
	 */
	public void setHeight( String height_ )
	{
		this.height_ = height_;
	}

	/**
	 * Getter, get the height of this region.
	 * @return the height of this region.
	 */
	public String getHeight( RenderingContext rc )
	{
		String height = height_;
		String classname = getClassName();
		// Height does not read CSS. It is either the explicit value or the skin height in pixels,
		// for example 24 becomes "24px".
		if ( height == null )
		{
			int h = com.ibm.psw.wcc.common.WccUtils.getSkinHeight( this, classname, rc );
			height =  Integer.toString( h ) + "px";
		}
		return height;
	}

	//////////////////
	// Class Variables
	/**
	 * WccTaskbarRegion's default style class.
	 */
	private String className_ = "tsk6";

	/**
	 * The width we are set to.
	 */
	private String width_ = null;

	/**
	 * The height we are set to.
	 */
	private String height_ = null;

	private EChangeListener changeListener_ = null;
}
