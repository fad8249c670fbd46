/*
 * Declares the ordered child-node operations shared by a navigation root and its nodes
 * (ICctNavigationNode extends it), with role-filtered views and listener registration.
 * CctXMLParser builds a portfolio's root through addChildNode, one call per top-level node
 * element, and builds nested nodes the same way.
 */
package com.ibm.psw.cct.config;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

/** A node of a navigation tree that holds child nodes in order. */
public interface ICctNavigationBase extends Serializable
{
	public boolean hasChildNodes();
	public boolean hasAuthorizedChildNodes(ICctRoleValidator validator);
	public ICctNavigationNode[] getChildNodes();
	public ICctNavigationNode[] getAuthorizedChildNodes(ICctRoleValidator validator);
	public void addChildNode(ICctNavigationNode child);
	public void removeChildNode(ICctNavigationNode child);
	public int indexOf(ICctNavigationNode child);
	public ICctNavigationNode nodeAt(int index);
	public void addNavigationNodeListener(ICctNavigationNodeListener listener);
	public void removeNavigationNodeListener(ICctNavigationNodeListener listener);
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
}
