/*
 * Builds navigation node events and delivers them to registered node listeners, keeping the list
 * through the inherited add, remove and get operations. The child overloads wrap a node in a new
 * event. The event overloads deliver an existing event as is, which lets owners re-fire events
 * from below without changing their source.
 */
package com.ibm.psw.cct.config;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Manages a list of ICctNavigationNodeListenerS. It is used internally by INavigationNode(s).
 */
public class CctNavigationNodeEventSupport extends ACctEventSupport {

	public CctNavigationNodeEventSupport(ICctNavigationBase source)
	{
		source_ = source;
	}

public void addNavigationNodeListener(ICctNavigationNodeListener listener) {
	addListener(listener);
}

public void removeNavigationNodeListener(ICctNavigationNodeListener listener) {
	removeListener(listener);
}

/**
 * Wraps the child in an event whose source is the object given to the constructor, which may be
 * null.
 */
public void fireNodeAdded(ICctNavigationNode child) {
	fireNodeAdded(new CctNavigationNodeEvent(source_,child));
}

public void fireNodeAdded(CctNavigationNodeEvent event){
	// Calls every registered listener in registration order. Nothing happens when getListeners
	// returns null.
	Vector list = getListeners();
	if (list != null) {
		Enumeration elements = list.elements();
		while (elements.hasMoreElements()) {
			((ICctNavigationNodeListener)elements.nextElement()).nodeAdded(event);
		}
	}
}

public void fireNodeRemoved(ICctNavigationNode child) {
	fireNodeRemoved(new CctNavigationNodeEvent(source_,child));
}

public void fireNodeRemoved(CctNavigationNodeEvent event) {
	Vector list = getListeners();
	if (list != null) {
		Enumeration elements = list.elements();
		while (elements.hasMoreElements()) {
			((ICctNavigationNodeListener)elements.nextElement()).nodeRemoved(event);
		}
	}
}





	private ICctNavigationBase source_ = null;
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

}
