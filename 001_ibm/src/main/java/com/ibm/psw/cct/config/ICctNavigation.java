package com.ibm.psw.cct.config;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

/** A navigation (the portfolio's): the root of its tree of navigation nodes. */
public interface ICctNavigation extends Serializable
{
	public ICctNavigationBase getNavigationRoot();
	public void setNavigationRoot(ICctNavigationBase root);
	public void addNavigationNodeListener(ICctNavigationNodeListener listener);
	public void removeNavigationNodeListener(ICctNavigationNodeListener listener);
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
}
