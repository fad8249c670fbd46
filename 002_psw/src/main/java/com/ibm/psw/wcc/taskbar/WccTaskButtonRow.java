package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceability.Context;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.IWccPropertyChangeSource;
import com.ibm.psw.wcc.context.WccPropertyChangeEvent;
import com.ibm.psw.wcc.context.WccPropertyChangeSupport;
import com.ibm.psw.wcc.context.WccVetoableChangeSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  The task button row is used to contain and manage all of the child buttons.
 */
public class WccTaskButtonRow extends WPage implements IWccTaskbarProperties, IWccPropertyChangeSource, IUilServiceabilitySet {
	private static final String CLASSNAME = RuRasUtil.traceNameFor(WccTaskButtonRow.class);
	private String clientSizeStr_ = null;
	private WccServiceabilityHelper serviceHelper_ = null;
	private IUilServiceability serviceObj_ = null;
	private boolean bGotSelectedEvent_ = false;
	/**
	 * Button order here matches the order of the wrapper frames in internalFrameset_. The spacer
	 * frame always follows the last button.
	 */
	private ArrayList childButtons_ = new ArrayList();		// A list of all button children.
	private boolean sizeToFit_ = true;
	private boolean singleSelection_ = true;				
	private WccPropertyChangeSupport pcs_ = null;			/* Property support object */
	private WccVetoableChangeSupport vcs_ = null;			/* Property changing support object */
	private EButtonPropertyListener internalListener_ = null;
	private WccTaskbarRegion spacerRegion_ = null;
	private WFrame spacerFrame_ = null;
	private String height_ = null;
	private WFramesetLayout internalFrameset_ = null;
	/**
	 * Element 0 is the most recently selected button. Every button in the row is in this stack
	 * exactly once.
	 */
	private Vector zOrderStack_ = null;
	private boolean autoZOrder_ = true;					
	
	/**
	 * Masks the use of addImpl and removeImpl so users cannot add to or remove from this constrained container.
	 */
	private transient boolean containerLock_ = true;
	
	/**
	*  Constructs the default WccTaskButtonRow.
	*/
	public WccTaskButtonRow() {
		this(Id.NONE);
	}

	/**
	*  Constructs a WccTaskButtonRow with the given id.
	*  @param id_ The instance id property .
	*/
	public WccTaskButtonRow(Id id_) {
		super(id_);
		init();
	}

	/**
	*  Constructs a WccTaskButtonRow with a name.
	*  @param name_ The instance name property.
	*/
	public WccTaskButtonRow(String name_) {
		this(Id.NONE, name_);
	}

	/**
	*  Constructs a WccTaskButtonRow.
	*  @param id_ The instance id property
	*  @param name_ The instance name property.
	*/
	public WccTaskButtonRow(Id id_, String name_) {
		super(id_, name_);
		init();
	}

	/**
	*  Helper function to initialize the internal structures.
	*/
	private void init() {
		pcs_ = new WccPropertyChangeSupport(this);
		vcs_ = new WccVetoableChangeSupport(this);
		internalListener_ = new EButtonPropertyListener();
		internalFrameset_ = new WFramesetLayout();
		// addImpl rejects anything that is not a button while the lock is set, so the lock is
		// lifted just long enough to attach the internal frameset. It must be set again right
		// after, or callers could add arbitrary children.
		containerLock_ = false;
		add(internalFrameset_);
		containerLock_ = true;
		spacerFrame_ = new WFrame((WPage)getSpacerComponent());
		spacerFrame_.setID("task_button_row_spacer_frame");		
		spacerFrame_.setScrollable(false);
		// The spacer frame and its "*" column are created before any button exists. Buttons are
		// inserted in front of it, so it stays last.
		internalFrameset_.add(spacerFrame_);
		internalFrameset_.addColumn("*");		
		internalFrameset_.setFrameBorder("0");
		zOrderStack_ = new Vector(20);
	}

	/**
	 * Allow the component to clean itself up properly.
	 */
	public void destroy() {	
		// The lock is cleared before super.destroy(), so any removeImpl call for the internal
		// frameset during teardown reaches the superclass instead of throwing.
		containerLock_ = false;
		if (zOrderStack_ != null) {
			zOrderStack_.removeAllElements();
			zOrderStack_ = null;
		}
		super.destroy();
		if (pcs_ != null) {
			pcs_.destroy();
			pcs_ = null;
		}
		if (vcs_ != null) {
			vcs_.destroy();
			vcs_ = null;
		}
		serviceHelper_ = null;
		serviceObj_ = null;
		childButtons_ = null;
		internalListener_ = null;
		spacerRegion_ = null;		
		internalFrameset_ = null;
	}

	/**
	 *  Sets whether the contents of the component are dirty (changed)
	 */
	public void setDirty(boolean dirty_) {
		// Any change invalidates the cached client size. Clearing it (dirty_ false) leaves the
		// cache as it is.
		if (dirty_)
			setClientSizeString(null);
		super.setDirty(dirty_);
	}
	
	/**
	*  Adds a button to the bottom of the button stack.
	*  @param button_ The new button to add.
	*/
	public void addButton(WccTaskbarButton button_) {
		addButtonImpl(button_, -1);
	}

	/**
	*  Adds a button to the given index in the button stack.
	*  @param button_ The new button to add.
	*  @param index_ The index for the new button.
	*/
	public void addButton(WccTaskbarButton button_, int index_) {
		addButtonImpl(button_, index_);
	}

	/**
	*  This removes a button in the stack given in the index. The new button positions are re-calculated.
	*  @param index_ The index to perform the deletion.
	*/
	public void removeButton(int index_) {
		removeButtonImpl(getButton(index_));
	}

	/**
	*  This removes a button from the stack.
	*  @param button_ The instance of button to remove.
	*/
	public void removeButton(WccTaskbarButton button_) {
		removeButtonImpl(button_);
	}

	/**
	*  This removes all buttons from this row.
	*/
	public void removeAllButtons() {
		// Removing the same index again works because the remaining buttons shift down after
		// every removal. A vetoed button stays, so the index moves past it.
		int i = 0;
		while (getButtonCount() > i) {
			int count = getButtonCount();
			removeButton(i);
			if (getButtonCount() == count)
				i++;
		}
	}

	/**
	*  This checks membership in the button row.
	*  @param button_ The button to check.
	*  @return True if in the group.
	*/
	public boolean containsButton(WccTaskbarButton button_) {
		if (childButtons_ == null)
			return false;
		return childButtons_.contains(button_);
	}

	/**
	*  This finds the index of the button.
	*  @param button_ The button to find.
	*  @return Index of the button, -1 if the button is not found.
	*/
	public int indexOfButton(WccTaskbarButton button_) {
		// A destroyed row has no button list, and this method then returns 0.
		if (childButtons_ == null)
			return 0;
		return childButtons_.indexOf(button_);
	}

	/**
	*  This gets the button at the requested index.
	*  @param index_ Index of the button to retrieve.
	*  @return Requested button or null if the row has been destroyed.
	*/
	public WccTaskbarButton getButton(int index_) {
		if (childButtons_ == null)
			return null;
		return (WccTaskbarButton)childButtons_.get(index_);
	}

	/**
	*  This gets the current button count.
	*  @return Current number of buttons in the group.
	*/
	public int getButtonCount() {
		if (childButtons_ == null)
			return 0;
		return childButtons_.size();
	}

	/**
	 * This is called when someone wants to add a child component to the stack.
	 * @param component_ The new component to add.
	 * @param index_ The index to add it.
	 * @exception java.lang.IllegalArgumentException If the component is not a button and the container is locked.
	 */
	protected void addImpl(WComponent component_, int index_) {
		if (component_ instanceof WccTaskbarButton) {
			addButtonImpl((WccTaskbarButton)component_, index_);
		} else {
			if (containerLock_ == true)
				throw new java.lang.IllegalArgumentException("You may only add WccTaskbarButtons to the task button row.");
			else
				super.addImpl(component_, index_);
		}
	}

	/**
	*  Add a button to this button row.
	*  @param button_ The button to add.
	*  @param index_ The index to add the button or -1 for the end.
	*/
	protected void addButtonImpl(WccTaskbarButton button_, int index_) {
		if (isDestroyed())
			return;
		boolean bPrintServieability = false;
		Context contextMethod = null;
		Context contextText = null;
		if (getServiceabilityHelper().isServiceabilityActive() == true) {
			bPrintServieability = true;
			String methodName = "addButtonImpl";
			contextMethod = getServiceabilityHelper().findContext(2, WccTaskButtonRow.CLASSNAME, methodName);
			contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, methodName);						
			getServiceabilityHelper().entry(contextMethod, button_, new Integer(index_));			
		
		}	
		try {
			// The veto is fired before anything is changed, so a veto leaves the list, the z-order
			// stack and the frameset untouched. The add event fires only once all of them are
			// updated.
			vcs_.fireVetoableChange(null, "IWccTaskbarProperties.TASKBAR_ITEM_ADD", null, button_);
			// Proceed...
			if (bPrintServieability == true)
				getServiceabilityHelper().text(contextText, "Adding button (" + button_.getText() + ") at index " + index_);
			if (index_ == -1)
				childButtons_.add(button_);
			else
				childButtons_.add(index_, button_);
			// New buttons go to the bottom of the z-order stack. They only move to the front when
			// they are selected.
			zOrderStack_.add(button_);				
			button_.addPropertyChangeListener(internalListener_);
			button_.setComponentOrientation(getComponentOrientation());
			// Got to wrap the tab inside of a frame for the frameset implementation.
			WFrame wrapperFrame = new WFrame(button_);
			wrapperFrame.setID("button_frame_" + wrapperFrame.getID());
			wrapperFrame.setTitle(button_.getText());						
			wrapperFrame.setScrollable(false);												
			// The button is already in childButtons_, so the count includes it. An index of -1 or
			// past the end becomes the last button slot, which keeps the new wrapper frame ahead
			// of the spacer frame. For example, with 3 buttons already present, adding at -1 gives
			// a count of 4 and a frame index of 3, and the spacer moves to index 4.
			if ((index_ > getButtonCount()) || (index_ == -1))
				index_ = (getButtonCount() - 1);
			internalFrameset_.addColumn("*");
			
			// Clear the cached client size.
			setClientSizeString(null);
			internalFrameset_.add(wrapperFrame, index_);
			// Normalize all existing columns to *.
			String[] columns = internalFrameset_.getColumns();
			// Resetting every column to "*" gives all frames, including the spacer, equal widths
			// after the insert.
			if (columns != null) {
				for (int c = 0; c<columns.length; c++)
					columns[c] = "*";
				internalFrameset_.setColumns(columns);													
			}

			pcs_.firePropertyChange(null, "IWccTaskbarProperties.TASKBAR_ITEM_ADD", null, button_);
		} catch (java.beans.PropertyVetoException e) {
			if (bPrintServieability == true)
				getServiceabilityHelper().text(contextText, "Add button VETOED for button (" + button_.getText() + ") at index " + index_);
		}
		if (bPrintServieability == true)
			getServiceabilityHelper().exit(contextMethod);
	}

	/**
	 * This is called when someone wants to remove a child component from the stack.
	 * @param component_ The component to remove.
	 * @exception java.lang.IllegalArgumentException If the component is not a button and the container is locked.
	 */
	protected void removeImpl(WComponent component_) {
		if (component_ instanceof WccTaskbarButton) {
			removeButtonImpl((WccTaskbarButton)component_);
		} else {
			if (containerLock_ == true)
				throw new java.lang.IllegalArgumentException("You may only remove WccTaskbarButtons to the task button row.");
			else
				super.removeImpl(component_);
		}
	}

	/**
	*  This handles the removal of a button from the row.
	*  @param button_ The button to remove.
	*/
	protected void removeButtonImpl(WccTaskbarButton button_) {
		if (isDestroyed())
			return;		
		boolean bPrintServieability = false;
		Context contextMethod = null;
		Context contextText = null;
		if (getServiceabilityHelper().isServiceabilityActive() == true) {
			bPrintServieability = true;
			String methodName = "removeButtonImpl";
			contextMethod = getServiceabilityHelper().findContext(2, WccTaskButtonRow.CLASSNAME, methodName);
			contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, methodName);						
			getServiceabilityHelper().entry(contextMethod, button_);			
		}			
		try {			
			// The button's index is also the index of its wrapper frame in the frameset.
			int index = indexOfButton(button_);
			if (index > -1) {
				// Only if we are in the row...
				vcs_.fireVetoableChange(null, "IWccTaskbarProperties.TASKBAR_ITEM_REMOVE", null, button_);
				// Proceed...
				if (bPrintServieability == true)
					getServiceabilityHelper().text(contextText, "Removing button (" + button_.getText() + ")");				

				// The listener is detached first, so nothing the removal triggers on this button
				// is relayed back into the row.
				button_.removePropertyChangeListener(internalListener_);
				WFrame wrapperFrame = (WFrame)internalFrameset_.getChildComponent(index);
				
				internalFrameset_.remove(index);
				// Every column spec is "*" at this point, so dropping the first one is the same as
				// dropping the removed button's own column. This keeps the column count equal to
				// the frame count (buttons plus spacer).
				internalFrameset_.removeColumn(0);

				// Clear the cached client size.
				setClientSizeString(null);
				
				// Renormalize the remaining columns to * after removal.
				String[] columns = internalFrameset_.getColumns();
				if (columns != null) {
					for (int c = 0; c<columns.length; c++)
						columns[c] = "*";
					internalFrameset_.setColumns(columns);													
				}									

				// The button is detached from its wrapper before the frame is destroyed. The
				// frame's child slot is dropped from the frameset before the button leaves
				// childButtons_, so the two lists stay aligned.
				wrapperFrame.removeAll();
				wrapperFrame.destroy();
				childButtons_.remove(button_);
				zOrderStack_.remove(button_);
				if (getAutoZOrder() == true) {
					// The removed button is already gone from the stack, so element 0 is the most
					// recently selected remaining button. Selecting it fires a selection event,
					// which deselects the others under single selection.
					if (zOrderStack_.isEmpty() == false) {
						// The top of the stack will get the selection upon closing.
						((WccTaskbarButton)zOrderStack_.elementAt(0)).setSelected(true);
					}
				}
				pcs_.firePropertyChange(null, "IWccTaskbarProperties.TASKBAR_ITEM_REMOVE", null, button_);			
			}
		} catch (java.beans.PropertyVetoException e) {
			if (bPrintServieability == true)
				getServiceabilityHelper().text(contextText, "VETOED remove button (" + button_.getText() + ")");
		}
		if (bPrintServieability == true)
			getServiceabilityHelper().exit(contextMethod);
	}

	/**
	*  This indicates whether the buttons in this row allow
	*  only one of them to be selected at a time.
	*  @return True if single selection is active.
	*/
	public boolean getSingleSelection() {
		return singleSelection_;
	}		

	/**
	*  This sets whether the buttons in this row allow
	*  only one of them to be selected at a time.
	*  @param singleSelection_ Determines whether to allow single
	*  selection.
	*/
	public void setSingleSelection(boolean singleSelection_) {
		if (isDestroyed())
			return;		
		Boolean oldVal = new Boolean(this.singleSelection_);
		Boolean newVal = new Boolean(singleSelection_);		
		try {			
			vcs_.fireVetoableChange(null, "IWccTaskbarProperties.TASKBAR_SINGLE_SELECTION", oldVal, newVal);

			// The field is set only after no listener vetoed, and before the change event, so
			// listeners see the new value when they read it back.
			this.singleSelection_ = singleSelection_;
					
			pcs_.firePropertyChange(null, "IWccTaskbarProperties.TASKBAR_SINGLE_SELECTION", oldVal, newVal);
			// Keeps the rule that auto z-order only runs with single selection. The mutual calls
			// stop because each setter only calls the other when the other still holds the
			// conflicting value.
			if (singleSelection_ == false) {
				// Remove zorder ability.
				if (getAutoZOrder() == true)
					setAutoZOrder(false);
			}				
		} catch (java.beans.PropertyVetoException e) {
			if (getServiceabilityHelper().isServiceabilityActive() == true) {					
				Context contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, "setSingleSelection");				
				getServiceabilityHelper().text(contextText, "Vetoed setSingleSelection(" + singleSelection_ + ")");
			}				
		}
	}

	/**
	*  This indicates whether the buttons in this row are using the z-ordering
	*  mode for popping buttons to the front when activated.  This means
	*  only one can be selected at a time.
	*  @return True if z-ordering is active.
	*/
	public boolean getAutoZOrder() {
		return autoZOrder_;
	}		

	/**
	*  This sets whether the buttons in this row use z-ordering
	*  mode for popping buttons to the front when activated.  This means
	*  only one can be selected at a time.
	*  @param zorder_ Determines whether to use z-ordering.
	*/
	public void setAutoZOrder(boolean zorder_) {
		if (isDestroyed())
			return;		
		Boolean oldVal = new Boolean(this.autoZOrder_);
		Boolean newVal = new Boolean(zorder_);		
		try {			
			vcs_.fireVetoableChange(null, "IWccTaskbarProperties.TASKBAR_ZORDER_SELECTION", oldVal, newVal);
					
			this.autoZOrder_ = zorder_;
					
			pcs_.firePropertyChange(null, "IWccTaskbarProperties.TASKBAR_ZORDER_SELECTION", oldVal, newVal);
			// Counterpart of the rule in setSingleSelection: turning z-order on forces single
			// selection on.
			if (zorder_ == true) {
				// It *must* have single selection...
				if (getSingleSelection() == false)
					setSingleSelection(true);					
			}
		} catch (java.beans.PropertyVetoException e) {
			if (getServiceabilityHelper().isServiceabilityActive() == true) {					
				Context contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, "setAutoZOrder");				
				getServiceabilityHelper().text(contextText, "Vetoed setAutoZOrder(" + zorder_ + ")");
			}				
		}
	}
	
	/**
	*  This sets whether this row is rendered
	*  with a computed widthString
	*  @param sizeToFit_ whether to render the task area with a calculated width.
	*/
	public void setSizeToFit(boolean sizeToFit_) {
		if (isDestroyed())
			return;		
		Boolean oldVal = new Boolean(this.sizeToFit_);
		Boolean newVal = new Boolean(sizeToFit_);		
		try {			
			vcs_.fireVetoableChange(null, "IWccTaskbarProperties.TASKBAR_SIZE_TO_FIT", oldVal, newVal);
			
			this.sizeToFit_ = sizeToFit_;		
			pcs_.firePropertyChange(null, "IWccTaskbarProperties.TASKBAR_SIZE_TO_FIT", oldVal, newVal);
		} catch (java.beans.PropertyVetoException e) {
			if (getServiceabilityHelper().isServiceabilityActive() == true) {					
				Context contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, "setSizeToFit");				
				getServiceabilityHelper().text(contextText, "Vetoed setSizeToFit(" + sizeToFit_ + ")");
			}				
		}
	}

	/**
	*  This indicates whether the this row is rendered
	*  with a computed widthString
	*  @return whether to render the task area with a calculated width string.
	*/
	public boolean getSizeToFit() {
		return sizeToFit_;
	}	

	/**
	 * Add a vetoable change listener to the component.  The listener will be
	 * notified of any *requested* property value changes.
	 * @param listenerVC_ new vetoable change listener to notify.
	 */
	public void addVetoableChangeListener(VetoableChangeListener listenerVC_) {
		if (vcs_ != null)
			vcs_.addVetoableChangeListener(listenerVC_);
	}

	/**
	 * Remove a vetoable change listener from the component.
	 * @param listenerVC_ existing vetoable change listener to remove.
	 */
	public void removeVetoableChangeListener(VetoableChangeListener listenerVC_) {
		if (vcs_ != null)
			vcs_.removeVetoableChangeListener(listenerVC_);
	}

	/**
	 * Add a vetoable change listener for PROPERTY to the component.  The listener will be notified of
	 * value changes to that property.
	 * @param property_ property to listen to.
	 * @param listenerVC_ new vetoable change listener to notify.
	 */
	public void addVetoableChangeListener(String property_, VetoableChangeListener listenerVC_) {
		if (vcs_ != null)
			vcs_.addVetoableChangeListener(property_, listenerVC_);
	}

	/**
	 * Remove a vetoable change listener for PROPERTY from the component
	 * @param property_ property to listen to.
	 * @param listenerVC_ vetoable change listener to remove.
	 */
	public void removeVetoableChangeListener(String property_, VetoableChangeListener listenerVC_) {
		if (vcs_ != null)
			vcs_.removeVetoableChangeListener(property_, listenerVC_);
	}

	/**
	 * Determine whether there are any vetoable listeners for a particular property
	 * @param property_ property to query.
	 */
	public boolean hasVetoableListeners(String property_) {
		if (vcs_ == null)
			return false;
		return vcs_.hasListeners(property_);
	}


	/**
	 * Add a property change listener for PROPERTY to the component.  The listener will be notified of
	 * value changes to that property.
	 * @param property_ property to listen to.
	 * @param listenerPC_ new property change listener to notify.
	 */
	public void addPropertyChangeListener(String property_, PropertyChangeListener listenerPC_) {
		if (pcs_ != null)
			pcs_.addPropertyChangeListener(property_, listenerPC_);
	}

	/**
	 * Add a property change listener to the component.  The listener will be
	 * notified of any property value changes.
	 * @param listenerPC_ new property change listener to notify.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listenerPC_) {
		if (pcs_ != null)
			pcs_.addPropertyChangeListener(listenerPC_);
	}

	/**
	 * Remove a property change listener for PROPERTY from the component
	 * @param property_ property to listen to.
	 * @param listenerPC_ property change listener to remove.
	 */
	public void removePropertyChangeListener(String property_, PropertyChangeListener listenerPC_) {
		if (pcs_ != null)
			pcs_.removePropertyChangeListener(property_, listenerPC_);
	}

	/**
	 *  Allow the orientation to pass down the Wcl hierarchy.
	 *  @param co_ The new Component orientation.
	 */
	public void setComponentOrientation(ComponentOrientation co_) {
		if (isDestroyed())
			return;		
		super.setComponentOrientation(co_);
		// Propagate to wcl.
		internalFrameset_.setComponentOrientation(co_);		
		int cCount = getButtonCount();
		for (int i=0; i<cCount; i++) {
			// Buttons added later pick up the row's orientation in addButtonImpl, so both paths
			// keep buttons in step with the row.
			getButton(i).setComponentOrientation(co_);
		}
	}


	
	
	/**
	 * Remove a property change listener from the component
	 * @param listenerPC_ listener to remove.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listenerPC_) {
		if (pcs_ != null)
			pcs_.removePropertyChangeListener(listenerPC_);
	}

	/**
	 * Determine whether there are any listeners for a particular property
	 * @param property_ property to query.
	 */
	public boolean hasListeners(String property_) {
		if (pcs_ == null)
			return false;
		return pcs_.hasListeners(property_);
	}

	/**
	 *  This sets the button index frame positions.  
	 *  @param orientation_ Requested orientation.
	 */
	public void setButtonPositionIndicies(ComponentOrientation orientation_) {
		if (isDestroyed())
			return;		
		int cCount = getButtonCount();
		for (int i=0; i<cCount; i++) {
			WccTaskbarButton b = getButton(i);						
			// Right-to-left reverses the render positions. With 3 buttons, list index 0 renders at
			// position 2 and index 2 at position 0.
			if (orientation_ == ComponentOrientation.RIGHT_TO_LEFT)
				b.setRenderPositionIndex(cCount - i - 1);
			else
				b.setRenderPositionIndex(i);
		}
	}

	/**
	*  This lazily creates the region shown in the empty spacer frame.
	*  @return The spacer region.
	*/
	private WComponent getSpacerComponent() {
		if (spacerRegion_ == null)
			spacerRegion_ = new WccTaskbarRegion();
		return spacerRegion_;
	}

	/**
	 *  This sets the Height.
	 */
	public void setHeight(String height_) {
		this.height_ = height_;
	}

	/**
	 *  This gets the Height.
	 *  @param rc_ Rendering context.
	 *  @return The height property, or the skin height if none is set.
	 */
	public String getHeight(RenderingContext rc_) {
		// After destroy() the row reports a zero height rather than consulting the skin.
		if (isDestroyed())
			return "0px";		
		String height = height_;
		if (height == null)
			height = Integer.toString(WccUtils.getSkinHeight(this, "tsk7", rc_)) + "px";
		return height;
	}

	/**
	*  This allows the component to perform some preprocessing
	*  before rendering and returning the current output.
	*  @param rc_ The current rendering context.
	*  @return The output of the component.
	 */
	public IOutput getOutput(RenderingContext rc_) throws RendererException {
		if (spacerRegion_ != null) {
			// A null title marks a row that has not been localized yet. The titles are filled in
			// once, from the locale of the first rendering context that reaches here, and later
			// renders keep them.
			if (spacerRegion_.getTitle() == null) {
				ResourceBundle resBundle = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", rc_.getLocale());
				spacerRegion_.setTitle(resBundle.getString("EMPTY_AREA"));
				spacerFrame_.setTitle(resBundle.getString("EMPTY_AREA"));
				internalFrameset_.setDescription(resBundle.getString("TASK_SEL_AREA"));	
				setTitle(resBundle.getString("TASK_SEL_AREA"));	
			}
		}

		// Set the reloadFrames for sizeToFit accordingly.
		if ((rc_.getFrameReloadManager() != null) && (internalFrameset_ != null)) {
			IFrameReloadManager reloadMgr = rc_.getFrameReloadManager();
			for (int i=0; i<internalFrameset_.getChildComponentCount(); i++) {
				// This covers every frame in the frameset, including the spacer frame, and is
				// redone on each render so that a change to sizeToFit takes effect.
				if (getSizeToFit() == true)					
					reloadMgr.registerFrameReloadable((WFrame)internalFrameset_.getChildComponent(i));
				else
					reloadMgr.deregisterFrameReloadable((WFrame)internalFrameset_.getChildComponent(i));					
			}
		}	
		return super.getOutput(rc_);
	}

	/**
	 * Replicate property changes from child to listeners to this component.
	 * @param event_ event to forward.
	 */
	protected void firePropertyChange(PropertyChangeEvent event_) {
		if ((event_ != null) && (pcs_ != null)) {
			WccPropertyChangeEvent wccPCE;
			if (event_ instanceof WccPropertyChangeEvent)
				wccPCE = (WccPropertyChangeEvent)event_;
			else
				wccPCE = new WccPropertyChangeEvent(null, event_.getSource(), event_.getPropertyName(), event_.getOldValue(), event_.getNewValue());
			pcs_.firePropertyChange(wccPCE);
			// Replicate to super.
			super.firePropertyChange(event_.getPropertyName(), event_.getOldValue(), event_.getNewValue());
		}
	}

	/**
	 *  Fire the property change.
	 *  @param propertyName_ Name of the changed property.
	 *  @param oldValue_ Old value of the property before change.
	 *  @param newValue_ New value of the property after change.
	 *  @param bSelfChange_ Whether this is a self change.
	 */
	protected void firePropertyChange(String propertyName_, Object oldValue_, Object newValue_, boolean bSelfChange_) {
		// This is a reference comparison. Equal but distinct objects still fire, while the same
		// instance, or null to null, does not.
		if (oldValue_ != newValue_) {
			if (pcs_ != null)
				pcs_.firePropertyChange(null, propertyName_, oldValue_, newValue_);
			// Replicate to super.
			super.firePropertyChange(propertyName_, oldValue_, newValue_, bSelfChange_);
		}
	}
	
	
	/**
	 * This indicates which button has a particular property set.
	 */
	public WccTaskbarButton findButtonWithProperty(String propName_, Object value_) {
		boolean bPrintServieability = false;
		Context contextMethod = null;
		Context contextText = null;
		if (getServiceabilityHelper().isServiceabilityActive() == true) {
			bPrintServieability = true;
			String methodName = "findButtonWithProperty";
			contextMethod = getServiceabilityHelper().findContext(2, WccTaskButtonRow.CLASSNAME, methodName);
			contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, methodName);						
			getServiceabilityHelper().entry(contextMethod, propName_, value_);
		}		
		WccTaskbarButton buttonFound = null;
		if (propName_ != null) {
			for (int i=0; (buttonFound == null) && (i < getButtonCount()); i++) {
				Object compareVal = getButton(i).getContext().get(propName_);
				// A null value matches the first button whose context has no entry, or a null
				// entry, for the name. Buttons are searched in row order.
				if (compareVal == null) {
					if (value_ == null)
						buttonFound = getButton(i);
				} else {
					if (compareVal.equals(value_))
						buttonFound = getButton(i);
				}
			}
		}
		if (bPrintServieability == true) {
			getServiceabilityHelper().text(contextText, "Returning button: " + (buttonFound == null ? "null" : buttonFound.getText()));
			getServiceabilityHelper().exit(contextMethod, buttonFound);
		}
		return buttonFound;
	}

	/**
	 * This indicates which button has a particular context to it.
	 */
	public WccTaskbarButton findButtonWithContext(IWccContext button_) {
		boolean bPrintServieability = false;
		Context contextMethod = null;
		Context contextText = null;
		if (getServiceabilityHelper().isServiceabilityActive() == true) {
			bPrintServieability = true;
			String methodName = "findButtonWithContext";
			contextMethod = getServiceabilityHelper().findContext(2, WccTaskButtonRow.CLASSNAME, methodName);
			contextText = getServiceabilityHelper().findContext(3, WccTaskButtonRow.CLASSNAME, methodName);						
			getServiceabilityHelper().entry(contextMethod, button_);
		}
		WccTaskbarButton buttonFound = null;
		if (button_ != null) {
			for (int i=0; (buttonFound == null) && (i < getButtonCount()); i++) {
				// Identity comparison: an equal but distinct context does not match.
				if (getButton(i).getContext() == button_)
					buttonFound = getButton(i);
			}
		}
		if (bPrintServieability == true) {
			getServiceabilityHelper().text(contextText, "Returning button: " + (buttonFound == null ? "null" : buttonFound.getText()));
			getServiceabilityHelper().exit(contextMethod, buttonFound);
		}
		return buttonFound;
	}

	/**
	 * This indicates which button is first selected.
	 */
	public WccTaskbarButton findFirstSelectedButton() {
		return findNextSelectedButton(null);
	}	

	/**
	 * This finds the first selected button starting at the given button's position.
	 */
	public WccTaskbarButton findNextSelectedButton(WccTaskbarButton btn_) {
		WccTaskbarButton nextBtn = null;
		int startIndex = 0;
		if (btn_ == null)
			startIndex = 0;
		else
			startIndex = Math.max(indexOfButton(btn_), 0);
		for (int i=startIndex; (nextBtn == null) && (i < getButtonCount()); i++) {
			if (getButton(i).isSelected() == true)
				nextBtn = getButton(i);
		}
		return nextBtn;
	}	

	/**
	  * This sets the serviceability interface for use.
	  * @param uilServObj_ The object that manages debug info.
	  */
	public void setServiceability(IUilServiceability uilServObj_) {
		// The previous object, null on the first call, is removed before the new one is
		// registered, so only one object is attached at a time.
		getServiceabilityHelper().removeServiceability(serviceObj_);
		serviceObj_ = uilServObj_;
		getServiceabilityHelper().addServiceability(serviceObj_);	
	}

	/**
	  * Convenience method to get Serviceability Helper class
	  */
	public WccServiceabilityHelper getServiceabilityHelper() {
		if (serviceHelper_ == null)
			serviceHelper_ = new WccServiceabilityHelper();
		return serviceHelper_;	
	}	

	/**
	*  This is the internal listener used to process the state changes
	*  on the individual buttons in the set.
	*/
	private class EButtonPropertyListener implements PropertyChangeListener, VetoableChangeListener, Serializable {
		/**
		* This monitors property changes from the buttons that are child
		* to this row.
		*/
		public void propertyChange(PropertyChangeEvent event_) {
			boolean bFireEvent = true;
			// Handle updating button selected state.
			if (event_.getPropertyName().equals("IWccTaskbarProperties.TASKBAR_ITEM_SELECTED")) {
				// Only selection events are acted on. A deselection just sets the flag below,
				// which is what happens for each button this loop deselects.
				if (event_.getNewValue().equals(Boolean.TRUE)) {
					// Clear other buttons if we are a single selection row.
					if (getSingleSelection() == true) {
						int bCount = getButtonCount();
						for (int b = 0; b<bCount; b++) {
							WccTaskbarButton aButton = getButton(b);
							if (aButton != event_.getSource()) {
								if (aButton.isSelected() == true)
									aButton.setSelected(false);
							}
						}
					}
					// Move the selected button to the front of the z-order stack.
					zOrderStack_.remove((WccTaskbarButton)event_.getSource());
					zOrderStack_.add(0, (WccTaskbarButton)event_.getSource());
				}
				// Marks that the next "dirty" event from a button follows a selection change. That
				// event is then swallowed and does not dirty the row; any other dirty event from a
				// button does.
				bGotSelectedEvent_ = true;
			} else if (event_.getPropertyName().equals("dirty")) {
				// A non-selected change has affected the button state, we are dirty too (ignore ourselves)
				if (event_.getSource() != this) {					
					// Set us dirty if state has changed.
					if ((event_.getNewValue() != null) && (event_.getNewValue() instanceof Boolean) && ((Boolean)event_.getNewValue()) == true) {						
						// The flag is reset on every dirty event from another source, so it only
						// suppresses the one dirty event that follows each selection event.
						if (bGotSelectedEvent_ == false) {
							setDirty(true);						
						}
					}
					bFireEvent = false;				
					bGotSelectedEvent_ = false;
				}
			}
			if ((bFireEvent == true) && (event_ instanceof WccPropertyChangeEvent))
				pcs_.firePropertyChange((WccPropertyChangeEvent)event_);
		}

		/**
		* This monitors changes from the row childs Wccs.
		*/
		public void vetoableChange(PropertyChangeEvent event_) throws java.beans.PropertyVetoException {
			// Only Wcc events are relayed. A veto thrown by a row-level listener propagates back
			// out of this method to the change being attempted.
			if (event_ instanceof WccPropertyChangeEvent)
				vcs_.fireVetoableChange((WccPropertyChangeEvent)event_);
		}
	}

	/**
	 *  This gets the clientSizeString.
	 *  @return The clientSizeString, can be null if not defined.
	 */
	public String getClientSizeString() {
		return clientSizeStr_;
	}

	/**
	 *  This sets the clientSizeString.
	 *  @param clientSizeStr_ The clientSizeString, can be null if not defined.
	 */
	public void setClientSizeString(String clientSizeStr_) {
		this.clientSizeStr_ = clientSizeStr_;
	}	
}
