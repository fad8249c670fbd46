package com.ibm.psw.tv.impl;

import com.ibm.psw.reuse.coll.RuTaggedList;
import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.data.ATvDataModelObject;
import com.ibm.psw.tv.data.ITvFieldAccessLinkData;
import com.ibm.psw.tv.data.ITvFieldAccessUIStates;
import com.ibm.psw.tv.data.TvDataModel;
import com.ibm.psw.tv.data.TvNode;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvRectangle;

import java.awt.Point;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The diagram of a viewer: a grapher holding a graphic for each node, link and connection of the
 * data model, and the view (size, zoom) through which it is shown. The hidden and selected states of
 * the graphics are kept in step with the UI states of their model objects.
 */
public final class TvTopoView
{

  public TvTopoView(TvViewerInstanceContext vic)
   { ivDM = vic.getDM();
     ivNodeSize = vic.getGlobalSupport().getGlobalProperties().getPoint((byte) 2);
     ivView.setSize(vic.getVIP().getWidth(), vic.getVIP().getHeight());
   }

  public void unhideAll()
   { sync();
     for (Iterator iter = ivGraphics.keySet().iterator(); iter.hasNext(); )
      setHidden((ATvDataModelObject) iter.next(), false);
   }

  public void unhide(TvViewerContent vc)
   { sync();
     for (Iterator iter = vc.iterator(); iter.hasNext(); )
      { ATvDataModelObject mo = (ATvDataModelObject) iter.next();
        if (ivGraphics.containsKey(mo))
         setHidden(mo, false);
      }
   }

  /**
   * Selects each shown object that is not selected and deselects each that is.
   */
  public void invertSelection()
   { sync();
     for (Iterator iter = ivGraphics.entrySet().iterator(); iter.hasNext(); )
      { Map.Entry e = (Map.Entry) iter.next();
        IlvGraphic g = (IlvGraphic) e.getValue();
        if (ivGrapher.isVisible(g))
         { boolean selected = !ivGrapher.isSelected(g);
           ivGrapher.setSelected(g, selected, true);
           ((ITvFieldAccessUIStates) e.getKey()).getUIStates().setSelected(selected);
         }
      }
   }

  /**
   * Bounding box of the objects of vc in the diagram, or null if none of them is in it.
   */
  public IlvRect getBBoxOfVC(TvViewerContent vc)
   { sync();
     IlvRect result = null;
     for (Iterator iter = vc.iterator(); iter.hasNext(); )
      { IlvGraphic g = (IlvGraphic) ivGraphics.get(iter.next());
        if (g != null)
         { if (result == null) result = g.boundingBox(null);
           else result.add(g.boundingBox(null));
         }
      }
     return result;
   }

  public double getZoomLevel()
   { return ivView.getTransformer().zoomFactor();
   }

  /**
   * Zooms about the centre of the view.
   */
  public void setZoomLevel(double zoom)
   { IlvTransformer t = ivView.getTransformer();
     double z = t.zoomFactor(), cx = ivView.getWidth() / 2.0, cy = ivView.getHeight() / 2.0;
     double mx = (cx - t.getx0()) / z, my = (cy - t.gety0()) / z;   // view centre in diagram coordinates
     ivView.setTransformer(new IlvTransformer(zoom, 0, 0, zoom, cx - zoom * mx, cy - zoom * my));
   }

  public void fitToView()
   { sync();
     ivView.fitTransformerToContent();
   }

  /**
   * Zooms and pans so that the rectangle (diagram coordinates) fills the view, centred.
   */
  public void fitToRect(IlvRect r)
   { double z = Math.min(ivView.getWidth() / r.getWidth(), ivView.getHeight() / r.getHeight());
     ivView.setTransformer(new IlvTransformer(z, 0, 0, z, ivView.getWidth() / 2.0 - z * r.getCenterX(), ivView.getHeight() / 2.0 - z * r.getCenterY()));
   }

  private void setHidden(ATvDataModelObject mo, boolean hidden)
   { ivGrapher.setVisible((IlvGraphic) ivGraphics.get(mo), !hidden, true);
     ((ITvFieldAccessUIStates) mo).getUIStates().setHidden(hidden);
   }

  /**
   * Adds a graphic for each node, link and connection of the data model that has none yet.
   */
  private void sync()
   { for (Iterator iter = ivDM.getNodes().iterator(); iter.hasNext(); )
      { TvNode n = (TvNode) ((ITvRenderingObject) iter.next()).getModelObject();
        if (!ivGraphics.containsKey(n))
         { RuPoint p = n.getPosition();
           IlvGraphic g = new IlvRectangle(new IlvRect(p == null ? 0 : p.getX(), p == null ? 0 : p.getY(), ivNodeSize.x, ivNodeSize.y));
           ivGrapher.addNode(g, false);
           add(n, g);
         }
      }
     syncLinks(ivDM.getLinks());
     syncLinks(ivDM.getConns());
   }

  private void syncLinks(RuTaggedList ros)
   { for (Iterator iter = ros.iterator(); iter.hasNext(); )
      { ATvDataModelObject l = ((ITvRenderingObject) iter.next()).getModelObject();
        IlvGraphic from = node(((ITvFieldAccessLinkData) l).getFromNodeRefTag());
        IlvGraphic to = node(((ITvFieldAccessLinkData) l).getToNodeRefTag());
        if (!ivGraphics.containsKey(l) && from != null && to != null)
         { IlvLinkImage g = new IlvLinkImage(from, to, true);
           ivGrapher.addLink(g, false);
           add(l, g);
         }
      }
   }

  private IlvGraphic node(String tag)
   { return (IlvGraphic) ivGraphics.get(ivDM.getContents().getNodeList().findNode(tag));
   }

  private void add(ATvDataModelObject mo, IlvGraphic g)
   { ivGraphics.put(mo, g);
     ivGrapher.setVisible(g, !((ITvFieldAccessUIStates) mo).getUIStates().isHidden(), false);
     ivGrapher.setSelected(g, ((ITvFieldAccessUIStates) mo).getUIStates().isSelected(), false);
   }

  private final TvDataModel ivDM;
  private final Point ivNodeSize;
  private final Map ivGraphics = new IdentityHashMap();   // model object -> graphic
  private final IlvGrapher ivGrapher = new IlvGrapher();
  private final IlvManagerView ivView = new IlvManagerView(ivGrapher);

}
