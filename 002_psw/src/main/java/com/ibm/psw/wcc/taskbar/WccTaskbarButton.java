package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.WccContext;
import com.ibm.psw.wcc.context.adapter.IWccTaskbarContextAdapter;
import com.ibm.psw.wcc.context.adapter.WccContextAdapterFactory;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * A WccTaskbarButton represents a button that goes on the WccTaskbar.  Each WccTaskbarButton
 * is mapped to a context, which it uses to store and load its properties.
 **/
public class WccTaskbarButton extends AWccTaskbarButton
{

	/**
	 * Constructs a WccTaskbarButton object.
	 */
	public WccTaskbarButton()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a WccTaskbarButton object.
	 * 
	 * @param id This component's id.
	 */
	public WccTaskbarButton( Id id )
	{
		super( id );
		// A button built without a context gets its own empty context, which only destroy()
		// releases.
		localContext_ = new WccContext();
		init( localContext_ );
	}

	/**
	 * Constructs a WccTaskbarButton object.
	 * 
	 * @param context This component's context.
	 */
	public WccTaskbarButton( IWccContext context )
	{
		this( Id.NONE, context );
	}

	/**
	 * Constructs a WccTaskbarButton object.
	 * 
	 * @param id This component's id.
	 * @param context This component's context.
	 */
	public WccTaskbarButton( Id id, IWccContext context )
	{
		super( id );
		init( context );
	}

	/**
	 * Initializes the object.
	 *
	 * @param context_ This component's context.
	 * @throws NullPointerException Thrown if the context is null.
	 */
	private void init( IWccContext context_ )
	{
		// Add serviceabilty map objects
		getServiceabilityHelper().addServiceability(null, context_, null);

		// Set the ID used when using the serviceability helper
		StringBuffer sb = new StringBuffer();
		// The serviceability instance ID is the class name, '@', the hash code and the next
		// RuSeqNumber tag, in that order.
		sb.append("WccTaskbarButton");
		sb.append('@');
		sb.append(hashCode());
		sb.append(RuSeqNumber.nextTag());
		getServiceabilityHelper().setInstanceID(sb.toString());
		getServiceabilityHelper().instanceIDEnabled(true);

		// Save the context
		this.context_ = context_;
		// Add listeners to the context
		listenToContext( true );

		// Initialize the context adapter
		this.contextAdapter_ = WccContextAdapterFactory.createTaskbarContextAdapter(context_);

		// Create the button image
		buttonIcon_ = new WImage();
		buttonIcon_.setID( "tbu1" );
		// The icon is added only when the context says it is shown. It is added before the label,
		// so it comes first. containerLock_ is still false here, so adds succeed until the lock is
		// set at the end of init.
		if ( contextAdapter_.isIconShown() )
			add( buttonIcon_ );

		// Create the button title text
		buttonLabel_ = new WTextComponent( contextAdapter_.getTaskbarItemLabel() );
		buttonLabel_.setID( "tbu2" );
		add( buttonLabel_ );
		// Make sure its title is set
		setTitle( contextAdapter_.getTaskbarItemLabel() );

		// Set the default hyperlink callback
		setTriggerCallback( BUTTON_HYPERLINK, new EButtonLinkCallbackWrapper() );

		// Lock the container
		setContainerLock( true );
	}

	/**
	 * Setter, set whether or not the icon should be shown.
	 * 
	 * @param iconShown boolean value.
	 */
	public void setIconShown( boolean iconShown )
	{
		boolean isServiceabilityActive = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context setIconShownContextEntry = null;
		IUilServiceability.Context setIconShownContextText = null;
		if ( isServiceabilityActive )
		{
			setIconShownContextEntry = getServiceabilityHelper().findContext( 2, CLASSNAME, "setIconShown" );
			setIconShownContextText = getServiceabilityHelper().findContext( 3, CLASSNAME, "setIconShown" );			
			getServiceabilityHelper().entry( setIconShownContextEntry, new Boolean( iconShown ) );
		}
		// First, bring the displayed icon in line with the context value
		if ( isIconShown() != contextAdapter_.isIconShown() )
		{			
			addButtonIcon( contextAdapter_.isIconShown() );
		}

		// Check to see if the current iconShown does not match the new value
		// set the new value
		if ( iconShown != isIconShown() )
		{
			isIconShown();
			// Suppress the context listener while the property is set here.
			ignoreContextChange_ = true;
			setContextProperty( context_,										// The context to change the property for
								"IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN",	// The context property to set
								new Boolean( iconShown ) );							// The new value of the property
			ignoreContextChange_ = false;

			// Keep the displayed icon in sync with the context value.
			if ( iconShown == contextAdapter_.isIconShown() )
			{
				if ( iconShown )
				{
					// Check for hidden button icon
					if ( !isIconShown() )				
					{
						addButtonIcon( true );
						if ( isServiceabilityActive )
							getServiceabilityHelper().text( setIconShownContextText, "Adding button icon." );
					}
				}
				else
				{
					addButtonIcon( false );
					if ( isServiceabilityActive )
						getServiceabilityHelper().text( setIconShownContextText, "Removing button icon." );
				}
			}
		}
		if ( isServiceabilityActive )
			getServiceabilityHelper().exit( setIconShownContextEntry );
	}

	/**
	 * Utility method used to add the button icon to the button.
	 */
	private void addButtonIcon( boolean iconShown )
	{
		// addImpl and removeImpl throw IllegalArgumentException while the container is locked. The
		// lock is lifted only for this one change and then restored.
		setContainerLock( false );
		if ( iconShown )
		{
			// Inserting at the label's index places the icon just before the label. If the label
			// is not a child, index 0 puts the icon first.
			int index = indexOf( buttonLabel_ );
			if ( index < 0 )
				index = 0;
			add( buttonIcon_, index );
		}
		else
		{
			remove( buttonIcon_ );
		}
		setContainerLock( true );		
	}

	/**
	 * Getter, get whether or not the icon should be shown.
	 * 
	 * @return boolean.
	 */
	public boolean isIconShown()
	{
		// True only while the icon component is a child of this button. Hiding removes it from the
		// container.
		return ( indexOf( buttonIcon_ ) < 0 ) ? false : true;
	}

	/**
	 * Setter, set the alternate text for the icon on the button.
	 * 
	 * @param altText
	 */
	public void setIconAltText( String altText )
	{
		if ( buttonIcon_ != null )
			buttonIcon_.setAltText( altText );
	}

	/**
	 * Setter, set the title text for the icon on the button.
	 * 
	 * @param title
	 */
	public void setIconTitle( String title )
	{
		if ( buttonIcon_ != null )
			buttonIcon_.setTitle( title );
	}

	/**
	 * Getter, get the alternate text for the icon on the button.
	 * 
	 * @return String
	 */
	public String getIconAltText()
	{
		if ( buttonIcon_ == null )
			return null;
		return buttonIcon_.getAltText();
	}

	/**
	 * Getter, get the title text for the icon on the button.
	 * 
	 * @return String
	 */
	public String getIconTitle()
	{
		if ( buttonIcon_ == null )
			return null;
		return buttonIcon_.getTitle();
	}

	/**
	 * Setter, set whether or not to lock the container.
	 * 
	 * @param containerLock_ boolean value.
	 */
	protected void setContainerLock( boolean containerLock_ )
	{
		this.containerLock_ = containerLock_;
	}

	// End icon methods

	////////////////////////////////////////////////////////////////
	//////////////////// Context Based methods ///////////////////
	////////////////////////////////////////////////////////////////

	/**
	 * Getter, get the button's context.
	 * 
	 * @return IWccContext
	 */
	public IWccContext getContext()
	{
		return context_;
	}

	/**
	 * Setter, set the button's context.
	 * 
	 * @param context_ The context to set.
	 */
	public void setContext( IWccContext context_ )
	{
		boolean isServiceabilityActive = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context setContextContextEntry = null;
		IUilServiceability.Context setContextContextText = null;
		if ( isServiceabilityActive )
		{
			setContextContextEntry = getServiceabilityHelper().findContext( 2, CLASSNAME, "setContext" );
			setContextContextText = getServiceabilityHelper().findContext( 3, CLASSNAME, "setContext" );			
			getServiceabilityHelper().entry( setContextContextEntry, context_ );	
		}
		IWccContext oldContextValue_ = this.context_;
		IWccContext newContextValue_ = context_;

		// The default context can not be null
		// If we are given a null context then throw a null pointer
		if ( context_ == null )
		{
			if ( isServiceabilityActive )
				getServiceabilityHelper().exit( setContextContextEntry );
			throw new NullPointerException();
		}

		// Passing the current context again returns without firing any events or marking the
		// button dirty.
		if ( oldContextValue_ == newContextValue_ )
		{
			if ( isServiceabilityActive )
				getServiceabilityHelper().exit( setContextContextEntry );
			return;
		}

		try
		{
			// A veto throws out of this block before anything is changed, so the old context, its
			// listeners and the adapter all remain in place.
			getVetoableChangeSupport().fireVetoableChange( this.context_,						// The source object
															"IWccContextKeys.CONTEXT_PROPERTY",	// The property who's value is being changed
															oldContextValue_,					// The old value of the property
															newContextValue_ );					// The new value of the property

			// Remove the old serviceabilty map objects
			getServiceabilityHelper().removeServiceability(null, this.context_, null);

			// Add the new serviceabilty map objects
			getServiceabilityHelper().addServiceability(null, context_, null);
			if ( isServiceabilityActive )
				getServiceabilityHelper().text( setContextContextText, "New WCC context accepted" );

			// Remove the listeners
			if ( this.context_ != null )
			{
				// Remove the listeners
				listenToContext( false );
			}

			// Set the context
			this.context_ = context_;

			// Create the new listeners
			listenToContext( true );

			// Set the context adapter
			this.contextAdapter_ = WccContextAdapterFactory.createTaskbarContextAdapter(context_);

			// By this point this.context_ is already the new context, so it is the event source
			// here. The vetoable event above used the old context as its source.
			getPropertyChangeSupport().firePropertyChange( this.context_,						// The source object
															"IWccContextKeys.CONTEXT_PROPERTY",	// The property who's value is being changed
															oldContextValue_,					// The old value of the property
															newContextValue_ );					// The new value of the property
			// Mark this object as dirty
			setDirty( true );
			// The new context's icon-shown value is applied so that the icon's membership in the
			// container matches it.
			setIconShown( contextAdapter_.isIconShown() );
		}
		catch( PropertyVetoException e )
		{
			if ( isServiceabilityActive )
				getServiceabilityHelper().text( setContextContextText, "setContext vetoed" );			
		}
		if ( isServiceabilityActive )
			getServiceabilityHelper().exit( setContextContextEntry );
	}

	/**
	 * Setter, set the button's text label.
	 * 
	 * @param text The text to set. 
	 */
	public void setText( String text )
	{
		if ( contextAdapter_ == null )
			return;
		String old = contextAdapter_.getTaskbarItemLabel();
		// Suppress the context listener while the property is set here.
		ignoreContextChange_ = true;
		setContextProperty( context_,									// The context to change the property for
							"IWccTaskbarProperties.TASKBAR_ITEM_LABEL",	// The context property to set
							text );										// The new value of the property
		ignoreContextChange_ = false;
		// The label and title are updated only when the stored label actually changed, for example
		// when no listener vetoed it.
		if ( !old.equals( contextAdapter_.getTaskbarItemLabel() ) )
		{
			if ( getServiceabilityHelper().isServiceabilityActive() )
			{
				IUilServiceability.Context setTextContext = getServiceabilityHelper().findContext( 3, CLASSNAME, "setText" );			
				getServiceabilityHelper().text( setTextContext, "Set button text to \"" + contextAdapter_.getTaskbarItemLabel() + "\"" );	
			}
			buttonLabel_.setText( contextAdapter_.getTaskbarItemLabel() );
			setTitle( contextAdapter_.getTaskbarItemLabel() );
		}
	}

	/**
	 * Getter, get the button's text label.
	 * 
	 * @return String.
	 */
	public String getText()
	{
		if ( contextAdapter_ == null )
			return null;
		return contextAdapter_.getTaskbarItemLabel();
	}

	/**
	 * Getter, get the trigger url.
	 * 
	 * @return String, or null if the factory is null.
	 */
	public String getTriggerURL( ITriggerFactory factory, boolean createIfAbsent )
	{
		if ( factory != null )
			return getTrigger( factory, BUTTON_HYPERLINK, createIfAbsent ).getURL();
		return null;
	}

	/**
	 * Getter, get the button's icon's IResource value.
	 * 
	 * @return IResource.
	 */
	public IResource getIconResource()
	{
		if ( contextAdapter_ == null )
			return null;
		return contextAdapter_.getTaskbarItemIconResource();
	}

	/**
	 * Setter, set the button's icon's IResource value.  Setting a non-null
	 * resource clears the icon URL.
	 * 
	 * @param iconResource_ IResource.
	 */
	public void setIconResource( IResource iconResource_ )
	{
		if ( context_ == null )
			return;
		IResource old = (IResource)(context_.get( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE" ));
		// Suppress the context listener while the property is set here.
		ignoreContextChange_ = true;
		setContextProperty( context_,												// The context to change the property for
							"IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE",		// The context property to set
							iconResource_ );											// The new value of the property
			ignoreContextChange_ = false;
		// Reduces to "the new value differs from the old". Two nulls, or the same instance, are no
		// change. A null replacing a resource counts as a change.
		if ( iconResource_ != old && ( iconResource_ == null || ( iconResource_ != null && !iconResource_.equals( old ) ) ) )
		{
			if ( getServiceabilityHelper().isServiceabilityActive() )
			{
				IUilServiceability.Context setIconResourceContext = getServiceabilityHelper().findContext( 3, CLASSNAME, "setIconResource" );
				getServiceabilityHelper().text( setIconResourceContext, "Setting new icon resource" );
			}			
			buttonIcon_.setResource( iconResource_ );
		}
		// A non-null resource clears the URL. setIconURL(null) does not clear back, because only
		// non-null values trigger the clear, so the two setters cannot recurse forever.
		if ( iconResource_ != null && getIconURL() != null )
			setIconURL( null );
	}

	/**
	 * Setter, set the button's icon's URL value.  Setting a non-null
	 * URL clears the icon resource.
	 * 
	 * @param iconURL_ String.
	 */
	public void setIconURL( String iconURL_ )
	{
		if ( context_ == null )
			return;
		String old = (String)(context_.get( "IWccTaskbarProperties.TASKBAR_ITEM_ICON" ));
		// Suppress the context listener while the property is set here.
		ignoreContextChange_ = true;
		setContextProperty( context_,										// The context to change the property for
							"IWccTaskbarProperties.TASKBAR_ITEM_ICON",		// The context property to set
							iconURL_ );										// The new value of the property
			ignoreContextChange_ = false;
			if ( iconURL_ != old && ( iconURL_ == null || ( iconURL_ != null && !iconURL_.equals( old ) ) ) )
			{
				if ( getServiceabilityHelper().isServiceabilityActive() )
				{
					IUilServiceability.Context setIconURLContext = getServiceabilityHelper().findContext( 3, CLASSNAME, "setIconURL" );
					getServiceabilityHelper().text( setIconURLContext, "Setting new icon url:" + iconURL_ );
				}
				buttonIcon_.setURL( iconURL_ );
			}
		// A non-null URL clears the resource. The null passed in does not call back into
		// setIconURL.
		if ( iconURL_ != null && getIconResource() != null )
			setIconResource( null );
	}

	/**
	 * Getter, get the button's icon's URL value.
	 * 
	 * @return String.
	 */
	public String getIconURL()
	{
		if ( contextAdapter_ == null )
			return null;
		return contextAdapter_.getTaskbarItemIconURL();
	}

	/**
	 * Destroys any resources allocated by this button.
	 */
	public void destroy()
	{
		// The lock is lifted first, because removeAll goes through removeImpl, which would throw
		// while locked.
		setContainerLock( false );
		removeAll();
		if ( localContext_ != null )
		{
			localContext_.destroy();
			localContext_ = null;
		}
		if ( buttonIcon_ != null )
		{
			buttonIcon_.destroy();
			buttonIcon_ = null;
		}
		if ( buttonLabel_ != null )
		{
			buttonLabel_.destroy();
			buttonLabel_ = null;
		}

		getServiceabilityHelper().destroy();

		// Remove events
		if ( context_ != null )
		{
			// Remove the listeners
			listenToContext( false );
		}

		context_ = null;
		contextListener_ = null;
		contextAdapter_ = null;

		// The superclass is destroyed last, after this button has released its own children and
		// context.
		super.destroy();
	}

	/**
	 * Sets the value of the specified context property and fires a property change event.
	 *
	 * @param context The {@link IWccContext} to set the property on.
	 * @param name The name of the target property.
	 * @param value The new value of the target property.
	 */
	protected void setContextProperty( IWccContext context, String name, Object value )
	{
		// The local context is updated here directly; any other context
		// is handled by the parent method.
		if ( context == localContext_ )
		{
			// For the local context, the veto event fires before put and the change event after
			// it. A veto silently drops the new value and leaves the button clean.
			Object old = context.get( name );
			
			// Fire a vetoable store property change event.
			try
			{
				getVetoableChangeSupport().fireVetoableChange( context, name, old, value );
				context.put( name, value );
				getPropertyChangeSupport().firePropertyChange( context, name, old, value );
				setDirty( true );
			}
			catch( PropertyVetoException e )
			{
				// Do nothing
			}
		}
		else
		{
			super.setContextProperty( context, name, value );
		}
	}

	////////////////
	// Listener class for context property changes
	private class EContextChangeListener implements PropertyChangeListener, Serializable
	{
		public void propertyChange( PropertyChangeEvent evt )
		{
			// Make sure that this is not being caused from our own call
			if ( !ignoreContextChange_ )
			{
				String property = evt.getPropertyName();
				if ( property.equals( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN" ) )
				{
					Boolean iconShown = (Boolean)(evt.getNewValue());

					if ( iconShown != null )
					{
						setIconShown( iconShown.booleanValue() );
					}
				}
				else if ( property.equals( "IWccTaskbarProperties.TASKBAR_ITEM_LABEL" ) )
				{
					String newText = (String)(evt.getNewValue());
					buttonLabel_.setText( newText );
				}
				else if ( property.equals( "IWccTaskbarProperties.TASKBAR_ITEM_ICON" ) )
				{
					String newIconURL = (String)(evt.getNewValue());
					// A null or empty URL from the context is ignored. A non-empty URL replaces
					// the icon and clears its resource.
					if ( newIconURL != null && newIconURL.length() > 0 )
					{
						buttonIcon_.setURL( newIconURL );
						buttonIcon_.setResource( null );
					}
				}
				else if ( property.equals( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE" ) )
				{
					IResource newIconResource = (IResource)(evt.getNewValue());
					// A null resource from the context is ignored. A non-null one replaces the
					// icon resource and clears its URL.
					if ( newIconResource != null )
					{
						buttonIcon_.setResource( newIconResource );
						buttonIcon_.setURL( null );
					}
				}
			}
		}

	}

	/**
	 * Registers or removes the PropertyChangeListener on the current IWccContext.
	 */
	protected void listenToContext( boolean listen )
	{
		// context_ must not be null. Both branches must use the same four property names, or a
		// listener stays registered on an old context.
		if ( listen )
		{
			context_.addPropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_LABEL",		contextListener_ );
			context_.addPropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON",		contextListener_ );
			context_.addPropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE",	contextListener_ );
			context_.addPropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN",	contextListener_ );
		}
		else
		{
			context_.removePropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_LABEL",		contextListener_ );
			context_.removePropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON",			contextListener_ );
			context_.removePropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE",	contextListener_ );
			context_.removePropertyChangeListener( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN",	contextListener_ );
		}
	}

	protected void addImpl( WComponent component, int index )
	{
		// While locked, any add or remove throws IllegalArgumentException. Only this class's own
		// code lifts the lock around its changes.
		if ( !containerLock_ )
			super.addImpl( component, index );
		else
			throw new IllegalArgumentException( "You may not add components to the task button." );
	}

	protected void removeImpl( WComponent component )
	{
		if ( !containerLock_ )
			super.removeImpl( component );
		else
			throw new IllegalArgumentException( "You may not remove components from the task button." );
	}

	// Context listener instance
	private EContextChangeListener contextListener_ = new EContextChangeListener();

	/**
	 * Flag to ignore context changes.
	 */
	private boolean ignoreContextChange_ = false;

	/**
	 * Flag to know whether to prevent removes and adds from the container.
	 */
	private boolean containerLock_ = false;

	/**
	 * This contextAdapter_ object is the main conduit for getting and setting
	 * the task's item properties.
	 */
	private IWccTaskbarContextAdapter contextAdapter_ = null;

	/**
	 * Stores the context.
	 */
	private IWccContext context_ = null;

	/**
	 * Stores an empty context, for when the button is created
	 * without a context.
	 */
	private IWccContext localContext_ = null;

	/**
	 * Stores the button's image object.
	 */
	private WImage buttonIcon_ = null;

	/**
	 * Stores the button's label component.
	 */
	private WTextComponent buttonLabel_ = null;

	// End context based methods

	/**
	 * Hyperlink trigger default type.
	 */
	protected static final String BUTTON_HYPERLINK = "BUTTON_HYPERLINK";

	/**
	 * Trigger callback wrapper class
	 */
	private class EButtonLinkCallbackWrapper implements ITriggerCallback, Serializable
	{
		// ITriggerCallback interface implementation
		public void handleTrigger( WComponent component, TriggerContext context )
		{
			// Each trigger toggles selection. In select-only mode a selected button stays
			// selected, and only an unselected one becomes selected.
			if ( !getSelectOnlyMode() || !isSelected() )
				setSelected( !isSelected() );			
		}

	}

	// The class name of this class
	private static final String CLASSNAME = RuRasUtil.traceNameFor(WccTaskbarButton.class);

	public static final String COPYRIGHT="Licensed Materials-Property of Northwind Ltd\n" +
										 "PS for the Web\n" +
										 "(C)Copyright Northwind Ltd 2000,2006\n" +
										 "All rights reserved\n" +
										 "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";

}
