/*
 * Keeps an ordered, lazily created list of child navigation nodes and passes their events upward.
 * Inserting a child fires a node-added event to this object's own node listeners and attaches two
 * shared forwarding listeners to the child. Node events and property changes that the child later
 * raises are then re-fired through this object's listeners. Removing a child fires node-removed
 * and detaches those listeners again. Authorization queries wrap a servlet request or EJB context
 * in a role validator and ask each child's task. Insert and remove trace entry and exit through a
 * lazily created serviceability helper.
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
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.servlet.http.HttpServletRequest;

/**
 * The composite definition of navigation nodes.
 */
public class CctNavigationBaseImpl
        implements ICctNavigationBase, IUilServiceabilitySet {

	/**
	 * A list that was never created and a list that has been emptied give the same answer, so
	 * callers never deal with the lazily created Vector.
	 */
	public boolean hasChildNodes() {
		return ((children_ != null) && (children_.size() > 0));
	}


	public boolean hasAuthorizedChildNodes(HttpServletRequest request) {
		return hasAuthorizedChildNodes(new CctServletRequestValidator(request));
	}


	public boolean hasAuthorizedChildNodes(EJBContext context) {
		return hasAuthorizedChildNodes(new CctEJBContextValidator(context));
	}


	/**
	 * Asks each child's task, in list order, whether the validator's caller is authorized, and
	 * stops at the first yes. Returns false when there are no children. The request and EJB
	 * context overloads only wrap their argument in a validator and delegate here.
	 */
	public boolean hasAuthorizedChildNodes(ICctRoleValidator validator) {
		boolean result = false;
		
		if (hasChildNodes()) {
			Enumeration elements = children_.elements();
			
			while (!result && elements.hasMoreElements()) {
				result = ((ICctNavigationNode)elements.nextElement()).getTask().isCallerAuthorized(validator);
			}
		}
		
		return result;
	}


	/**
	 * Returns null rather than an empty array when there are no children. The one-element seed
	 * array is filled in place for a single child; for more children Vector.toArray allocates a
	 * larger array.
	 */
	public ICctNavigationNode[] getChildNodes() {
		ICctNavigationNode[] result = null;
		if (hasChildNodes()) {
			result = (ICctNavigationNode[])children_.toArray(new ICctNavigationNode[1]);
		}
		return result;
	}


	public void addChildNode(ICctNavigationNode child) {
		// Appends by inserting at the current count, so a subclass that overrides insertChildNode
		// also sees appended children.
		insertChildNode(child, getChildNodeCount());
	}


	public void insertChildNode(ICctNavigationNode child, int index) {
		boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context entry = null;
        if (serviceabilityActive){
			entry = getServiceabilityHelper().findContext(2,CLASSNAME,"insertChildNode"); //$NON-NLS-1$
			getServiceabilityHelper().findContext(3,CLASSNAME,"insertChildNode"); //$NON-NLS-1$
			getServiceabilityHelper().entry(entry,new Object[]{child, new Integer(index)});
		}
		
    	if (children_ == null) {
        	children_ = new Vector();
    	}

    	// Valid indexes run from 0 to the current count. Vector.insertElementAt throws
    	// ArrayIndexOutOfBoundsException outside that range, after the list has already been
    	// created.
    	children_.insertElementAt(child, index);
    	// The added event, built with this object as source, goes out only once a node listener
    	// has been registered.
    	if (nnes_ != null) {
    	    nnes_.fireNodeAdded(child);
    	}
    	
    	// One listener instance is shared by all children, so the same reference can later detach
    	// it from any one of them.
    	if (childNodeListener_ == null) {
    		childNodeListener_ = new ENavigationNodeListener();
    	}
        child.addNavigationNodeListener(childNodeListener_);
        
        if (pcsListener_ == null) {
        	pcsListener_ = new EPropertyChangeListener();
        }
        child.addPropertyChangeListener(pcsListener_);
			
		if (serviceabilityActive) {
			getServiceabilityHelper().exit(entry);
		}
	}


	public void removeChildNode(ICctNavigationNode child) {
		boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context entry = null;
		
        if (serviceabilityActive){
        	entry = getServiceabilityHelper().findContext(2,CLASSNAME,"removeChildNode"); //$NON-NLS-1$
        	getServiceabilityHelper().findContext(3,CLASSNAME,"removeChildNode"); //$NON-NLS-1$
			getServiceabilityHelper().entry(entry,child);
        }
        
    	// Only a child actually found in the list gets the removed event and has the shared
    	// listeners detached. Vector.remove compares with equals and drops only the first match. A
    	// null child, or one not in the list, is ignored.
    	if (children_ != null && child != null) {
    	    if (children_.remove(child)==true) {
        		if (nnes_ != null) {
        	    	nnes_.fireNodeRemoved(child);
        		}
        		if (childNodeListener_ != null) {
        			child.removeNavigationNodeListener(childNodeListener_);
        		}
        		
        		if (pcsListener_ != null) {
                	child.removePropertyChangeListener(pcsListener_);
                }
        	}
    	}
        		
        if (serviceabilityActive) {
        	getServiceabilityHelper().exit(entry);
        }
	}


	public int indexOf(ICctNavigationNode child) {
		// Stays -1 when the list was never created or when the child is absent.
		int result = -1;
		if (children_ != null) {
			result = children_.indexOf(child);
		}
		
		return result;
	}


	public ICctNavigationNode nodeAt(int index) {
		ICctNavigationNode result = null;
		// A list that was never created throws the same exception type that Vector.elementAt
		// throws for an index outside 0 to count minus one.
		if (children_ == null) {
			throw new ArrayIndexOutOfBoundsException("No elements in the list"); //$NON-NLS-1$
		}
		result = (ICctNavigationNode)children_.elementAt(index);
		
		return result;
	}


	public int getChildNodeCount() {
		int result = 0;
		
		if (children_ != null) {
			result = children_.size();
		}
		
		return result;
	}


	public ICctNavigationNode[] getAuthorizedChildNodes(HttpServletRequest request) {
		return getAuthorizedChildNodes(new CctServletRequestValidator(request));
	}


	public ICctNavigationNode[] getAuthorizedChildNodes(EJBContext context) {
		return getAuthorizedChildNodes(new CctEJBContextValidator(context));
	}


	/**
	 * Applies the same check as hasAuthorizedChildNodes, but to every child, and keeps list order.
	 * Returns null both when there are no children and when none is authorized.
	 */
	public ICctNavigationNode[] getAuthorizedChildNodes(ICctRoleValidator validator) {
		ICctNavigationNode[] result = null;
		
		if (hasChildNodes()) {
			Vector validChildren = new Vector();
		
			Enumeration elements = children_.elements();
			
			while(elements.hasMoreElements()) {
				ICctNavigationNode candidate = (ICctNavigationNode)elements.nextElement();
				if (candidate.getTask().isCallerAuthorized(validator)) {
					validChildren.add(candidate);
				}
			}
		
			if (validChildren.size() > 0) {
				result = (ICctNavigationNode[])validChildren.toArray(new ICctNavigationNode[1]);
			}
		}
		
		return result;
	}


	public void addNavigationNodeListener(ICctNavigationNodeListener listener) {
		// Created on first registration with this object as the source of the events it builds.
		if (nnes_ == null) {
			nnes_ = new CctNavigationNodeEventSupport(this);
		}
		nnes_.addNavigationNodeListener(listener);
	}


	public void removeNavigationNodeListener(ICctNavigationNodeListener listener) {
		if (nnes_ != null) {
			nnes_.removeNavigationNodeListener(listener);
		}
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (pcs_  == null) {
			pcs_ = new PropertyChangeSupport(this);
		}
		pcs_.addPropertyChangeListener(listener);  
	}


	public void removePropertyChangeListener(PropertyChangeListener listener)  {
		if (pcs_ != null) {
			pcs_.removePropertyChangeListener(listener);
		}
	}





	/**
	 * An internal listener that forwards navigation node events of the children.
	 */
	private class ENavigationNodeListener implements ICctNavigationNodeListener
	{
		/**
		 * Re-fires the child's event object unchanged, so its source stays the node that raised
		 * it. This lets listeners here see additions and removals anywhere below this node.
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
		 * Forwards the child's event as is. PropertyChangeSupport skips the event when its old and
		 * new values are equal and non-null.
		 */
		public void propertyChange(PropertyChangeEvent event)
		{
			if (pcs_ != null) {
				pcs_.firePropertyChange(event);
			}
		}
	}





	/**
	 * Null until a property change listener has been added, so subclasses must check for null
	 * before firing.
	 */
	protected PropertyChangeSupport getPropertyChangeSupport(){
		return pcs_;
	}


	private Vector children_ = null; 
	private CctNavigationNodeEventSupport nnes_ = null;
	private PropertyChangeSupport pcs_ = null;
	private ENavigationNodeListener childNodeListener_ = null;
	private EPropertyChangeListener pcsListener_ = null;
	private CctServiceabilityHelper serviceHelper_ = null;
	private static final String CLASSNAME = RuRasUtil.traceNameFor(CctNavigationBaseImpl.class);
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

  /**
   * {@link IUilServiceability}
   */
  public void setServiceability(IUilServiceability obj){

      // Initialize the serviceability attributes
      getServiceabilityHelper().removeServiceability(serviceObj_);

      // The previous object, null on the first call, is detached from the helper before the new
      // one is stored and attached.
      serviceObj_ = obj;

      getServiceabilityHelper().addServiceability(serviceObj_);
  }

  /**
   * Created on first use with an instance ID made from a class prefix, the identity hash and the
   * next sequence tag. Insert and remove consult it before tracing entry and exit.
   */
  public CctServiceabilityHelper getServiceabilityHelper(){
      if(serviceHelper_==null){
          serviceHelper_ = new CctServiceabilityHelper();
          serviceHelper_.setInstanceID("CctNavigationBaseImpl@"+this.hashCode()+ RuSeqNumber.nextTag()); //$NON-NLS-1$
          serviceHelper_.instanceIDEnabled(true);
      }
      return serviceHelper_;
  }

  private IUilServiceability serviceObj_ = null;

}
