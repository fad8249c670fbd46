/*
 * A navigation node that adds a task, a parent link and a list of attributes to the base child
 * handling. Insert and remove set or clear the child's parent before delegating, so the parent
 * link follows list membership. Task changes are announced as TASK_PROPERTY, and the base
 * forwarding listener carries them up to ancestors.
 */
package com.ibm.psw.cct.config;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;

import java.util.Vector;

/**
 * The actual navigation node (server integrator only).
 */
public class CctNavigationNodeImpl extends CctNavigationBaseImpl
        implements ICctNavigationNode {

	public CctNavigationNodeImpl() {
	}


	public CctNavigationNodeImpl(ICctTaskInfo task) {
		task_ = task;
	}


	public ICctTaskInfo getTask() {
		return task_;
	}


	/**
	 * TASK_PROPERTY fires only after a property change listener has been added, because the base
	 * class creates its support object lazily.
	 */
	public void setTask(ICctTaskInfo task) {
		ICctTaskInfo oldValue = task_;
		task_ = task;
		if (getPropertyChangeSupport()!=null) {
			getPropertyChangeSupport().firePropertyChange("TASK_PROPERTY",oldValue,task);
		}
	}


	public void insertChildNode(ICctNavigationNode child, int index) {
		// The parent is set before the base insert runs, so the child must be non-null, and
		// listeners told of the addition already see its parent.
		child.setParent(this);
		super.insertChildNode(child,index);
	}


	public void removeChildNode(ICctNavigationNode child) {
		// The parent is cleared even when the child is not in the list, although the base then
		// changes nothing else.
		child.setParent(null);
		super.removeChildNode(child);
	}


	public ICctNavigationBase getParent() {
		return parent_;
	}


	public void setParent(ICctNavigationBase parent) {
		parent_ = parent;
	}


	/**
	 * Returns null rather than an empty array when no attributes exist.
	 */
	public CctAttribute[] getAttributes() {
		CctAttribute[] result=null;
		
		if (attributeList_ != null && attributeList_.size()>0) {
        	result = (CctAttribute[])attributeList_.toArray(new CctAttribute[1]);
    	}
    
    	return result;
	}


	public void addAttribute(CctAttribute attr) {
    	// Duplicates by equals are ignored, and the list is created on the first add.
    	if (getAttributeList().indexOf(attr) < 0) {
        	getAttributeList().add(attr);
	   }
	}


	public void removeAttribute(CctAttribute attr) {
		if (attributeList_ != null) {
			attributeList_.remove(attr);
		}
	}


	private Vector getAttributeList() {
		if (attributeList_ == null) {
			attributeList_ = new Vector();
		}
    
		return attributeList_;
	}


	private ICctTaskInfo task_ = null;
	private ICctNavigationBase parent_ = null;
	private Vector attributeList_ = null;
	private CctServiceabilityHelper serviceHelper_ = null;
	private static final String CLASSNAME = RuRasUtil.traceNameFor(CctNavigationNodeImpl.class);
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

  /**
   * Overrides the base helper, so base insert and remove tracing and setServiceability use this
   * helper with its own prefix.
   */
  public CctServiceabilityHelper getServiceabilityHelper(){
      if(serviceHelper_==null){
          serviceHelper_ = new CctServiceabilityHelper();
          serviceHelper_.setInstanceID("CctNavigationNodeImpl@"+this.hashCode()+ RuSeqNumber.nextTag()); //$NON-NLS-1$
          serviceHelper_.instanceIDEnabled(true);
      }
      return serviceHelper_;
  }

}
