/*
 * Draws a 16 by 16 pixel node adornment: a light grey filled box with a dark grey frame.
 */
package com.ibm.psw.tv.rendering;

import com.ibm.psw.tv.api.ATvAdornment;
import com.ibm.psw.tv.api.ITvRenderInfo;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Node icon adornment: a framed box.
 */
public class TvTivoliNodeIcon extends ATvAdornment
{

  public void draw(Graphics2D gc, ITvRenderInfo ri, int x, int y, int cx, int cy)
   { gc.setColor(Color.lightGray);
     gc.fillRect(x, y, cx, cy);
     gc.setColor(Color.darkGray);
     // drawRect covers one pixel more than its width and height, so cx - 1 and cy - 1 keep the
     // frame inside the filled box.
     gc.drawRect(x, y, cx - 1, cy - 1);
   }

  public short getWidth()
   { return 16;
   }

  public short getHeight()
   { return 16;
   }

}
