package com.ibm.psw.tv.impl;

import ilog.views.IlvRect;

import java.awt.Rectangle;

/**
 * Converts rectangles of the graph library.
 */
public final class TvRectUtil
{

  /**
   * The smallest integer rectangle that holds r.
   */
  public static Rectangle make(IlvRect r)
   { return r.getBounds();
   }

}
