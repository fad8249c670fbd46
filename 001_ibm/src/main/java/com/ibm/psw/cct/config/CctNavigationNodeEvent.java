package com.ibm.psw.cct.config;

import java.util.EventObject;

/**
 * An event whose source is a navigation node (server integrator only).
 */
public class CctNavigationNodeEvent extends EventObject{

	/**
	 * source must be non-null, since EventObject rejects null. It is the base whose child list
	 * changed, and node is the child that was added or removed.
	 */
	public CctNavigationNodeEvent(ICctNavigationBase source, ICctNavigationNode node){
		// EventObject specific
		super(source);
		
		// Custom to this Event class
		node_ = node;
	}


	public ICctNavigationNode getNavigationNode(){
		return node_;
	}





	private ICctNavigationNode node_ = null;
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

}
