/*
 * Abstract serializable base for a drawable decoration that reports a fixed short width and height
 * and draws itself with a Graphics2D at given coordinates.
 */
package com.ibm.psw.tv.api;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Provides a base for adornments.
 */
public abstract class ATvAdornment 
  implements Serializable
{

  static final long serialVersionUID = 1533247146483116273L;

  public abstract void draw(Graphics2D gc, ITvRenderInfo ri, int x, int y, int cx, int cy);

  public abstract short getWidth();

  public abstract short getHeight();
  
  /**
   * Defaults to visible for any render info; subclasses override this to hide conditionally.
   */
  public boolean isVisible(ITvRenderInfo ri)
   { return true;
   }

} // end of class
