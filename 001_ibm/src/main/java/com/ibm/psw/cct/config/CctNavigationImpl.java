/*
 * Holds a single navigation root and relays to its own listeners everything that root reports.
 * Setting a root moves two forwarding listeners, one for node events and one for property changes,
 * from the previous root to the new one. It then announces the swap as ROOT_PROPERTY. Because
 * every base node re-fires its children's events, listeners registered here hear changes from the
 * whole tree below the root.
 */
package com.ibm.psw.cct.config;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * The root Class for Navigation implementation.
 */
public class CctNavigationImpl
        implements ICctNavigation, IUilServiceabilitySet {

	public ICctNavigationBase getNavigationRoot() {
		return root_;
	}


	/**
	 * The root must not be null, because both forwarding listeners are added to it. Each listener
	 * is created on the first call; on later calls it is first removed from the previous root, so
	 * that only the current root feeds this object.
	 */
	public void setNavigationRoot(ICctNavigationBase root) {
		boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context entry = null;
        if (serviceabilityActive){
			entry = getServiceabilityHelper().findContext(2,CLASSNAME,"setNavigationRoot"); //$NON-NLS-1$
			getServiceabilityHelper().findContext(3,CLASSNAME,"setNavigationRoot"); //$NON-NLS-1$
			getServiceabilityHelper().entry(entry,root);
		}
		
    	ICctNavigationBase oldValue = root_;
    	root_ = root;
		if (childNodeListener_ == null) {
        	childNodeListener_ = new ENavigationNodeListener();
    	} else if(oldValue != null) {
    		oldValue.removeNavigationNodeListener(childNodeListener_);
    	}
    	root_.addNavigationNodeListener(childNodeListener_);
    	
    	
    	if (pcsListener_ == null) {
        	pcsListener_ = new EPropertyChangeListener();
        } else if (oldValue != null) {
        	oldValue.removePropertyChangeListener(pcsListener_);
        }
        root_.addPropertyChangeListener(pcsListener_);
    	
    	// Listeners receive ROOT_PROPERTY with the old and new roots. Nothing is sent when the
    	// same non-null root is set again, since PropertyChangeSupport skips equal values.
    	if (pcs_ != null) {
	        pcs_.firePropertyChange("ROOT_PROPERTY",oldValue,root_);
    	}
    	
    	if(serviceabilityActive){
			getServiceabilityHelper().exit(entry);
		}
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (pcs_  == null) {
			pcs_ = new PropertyChangeSupport(this);
		}
		pcs_.addPropertyChangeListener(listener);
	}


	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (pcs_ != null) {
			pcs_.removePropertyChangeListener(listener);
		}
	}


	public void addNavigationNodeListener(ICctNavigationNodeListener listener) {
		if (nnes_ == null) {
			// The source is null because this object only re-fires events built elsewhere, and
			// those events keep their own source.
			nnes_ = new CctNavigationNodeEventSupport(null);
		}
		nnes_.addNavigationNodeListener(listener);
	}


	public void removeNavigationNodeListener(ICctNavigationNodeListener listener) {
		if (nnes_ != null) {
			nnes_.removeNavigationNodeListener(listener);
		}
	}





	/**
	 * An internal listener that forwards navigation node events of the root.
	 */
	private class ENavigationNodeListener implements ICctNavigationNodeListener
	{
		/**
		 * Re-fires the root's event object unchanged, so listeners see the node where the change
		 * happened as the source.
		 */
		public void nodeRemoved(CctNavigationNodeEvent event)
		{
			if (nnes_ != null) {
				nnes_.fireNodeRemoved(event);
			}
		}
		
		public void nodeAdded(CctNavigationNodeEvent event)
		{
			if (nnes_ != null) {
				nnes_.fireNodeAdded(event);
			}
		}
	}




	/**
	 * An internal listener for property changes.
	 */
	private class EPropertyChangeListener implements PropertyChangeListener, Serializable {
		/**
		 * Relays any property change from the root, for example a task change on a node, to
		 * listeners registered here.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			if (pcs_ != null) {
				pcs_.firePropertyChange(event);
			}
		}
	}





	private ENavigationNodeListener childNodeListener_ = null;
	private EPropertyChangeListener pcsListener_ = null;
	private CctNavigationNodeEventSupport nnes_ = null;
	private PropertyChangeSupport pcs_ = null;
	private ICctNavigationBase root_ = null;
	private CctServiceabilityHelper serviceHelper_ = null;
	private static final String CLASSNAME = RuRasUtil.traceNameFor(CctNavigationImpl.class);
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

  /**
   * {@link IUilServiceability}
   */
  public void setServiceability(IUilServiceability obj){

      // Initialize the serviceability attributes
      getServiceabilityHelper().removeServiceability(serviceObj_);

      serviceObj_ = obj;

      getServiceabilityHelper().addServiceability(serviceObj_);
  }

  /**
   * Created on first use and traced around setNavigationRoot; the instance ID combines the class
   * prefix, identity hash and next sequence tag.
   */
  public CctServiceabilityHelper getServiceabilityHelper(){
      if(serviceHelper_==null){
          serviceHelper_ = new CctServiceabilityHelper();
          serviceHelper_.setInstanceID("CctNavigationImpl@"+this.hashCode()+ RuSeqNumber.nextTag()); //$NON-NLS-1$
          serviceHelper_.instanceIDEnabled(true);
      }
      return serviceHelper_;
  }

  private IUilServiceability serviceObj_ = null;

}
