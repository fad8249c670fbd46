package com.ibm.psw.tv.rendering;

import com.ibm.psw.tv.api.ATvAdornment;
import com.ibm.psw.tv.api.ITvRenderInfo;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Status icon adornment: a dot with the status value, shown only for objects that have a status.
 */
public class TvTivoliStatusIcon extends ATvAdornment
{

  public void draw(Graphics2D gc, ITvRenderInfo ri, int x, int y, int cx, int cy)
   { gc.setColor(Color.white);
     gc.fillOval(x, y, cx, cy);
     gc.setColor(Color.black);
     gc.drawOval(x, y, cx - 1, cy - 1);
     gc.drawString(String.valueOf(ri.getRO().getCurrentStatus().getStatus()), x + 2, y + cy - 3);
   }

  public boolean isVisible(ITvRenderInfo ri)
   { return ri.getRO().getCurrentStatus() != null;
   }

  public short getWidth()
   { return 12;
   }

  public short getHeight()
   { return 12;
   }

}
