package com.ibm.psw.tv.wcl;

import com.ibm.psw.tv.api.TvGlobalSupport;
import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.impl.TvTopoView;

import ilog.views.IlvRect;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Model of a topology viewer: its instance context (data model, properties) and its diagram.
 */
public class TvTopologyViewerModel implements Serializable
{

  public TvTopologyViewerModel(TvViewerInstanceContext vic)
   { ivVIC = vic;
   }

  public final TvViewerInstanceContext getVIC()
   { return ivVIC;
   }

  public final TvGlobalSupport getGlobalSupport()
   { return ivVIC.getGlobalSupport();
   }

  /**
   * The diagram (made on first use).
   */
  public final TvTopoView getViewerImpl()
   { if (ivView == null)
      ivView = new TvTopoView(ivVIC);
     return ivView;
   }

  public final double getTopologyZoomLevel()
   { return getViewerImpl().getZoomLevel();
   }

  public final void setTopologyZoomLevel(double zoom)
   { getViewerImpl().setZoomLevel(zoom);
   }

  /**
   * Zooms so that the whole diagram fits into the view.
   */
  public final void fitToView()
   { getViewerImpl().fitToView();
   }

  /**
   * Zooms so that the rectangle (diagram coordinates) fits into the view.
   */
  public final void fitViewToRectangle(Rectangle r)
   { getViewerImpl().fitToRect(new IlvRect(r.x, r.y, r.width, r.height));
   }

  private final TvViewerInstanceContext ivVIC;
  private transient TvTopoView ivView;

}
