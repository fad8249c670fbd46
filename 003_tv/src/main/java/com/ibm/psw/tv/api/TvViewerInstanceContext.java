package com.ibm.psw.tv.api;

import com.ibm.psw.reuse.gen.IRuSeqNumber;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuAssert;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.reuse.text.RuEncode;
import com.ibm.psw.tv.data.TvDataModel;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilityProvider;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * A thin context object which reflects all objects that are necessary to run a TV instance, or viewer.
 */
public final class TvViewerInstanceContext
  implements IRuSeqNumber, ITvExternalResourceProvider2, ITvGlobalProperties, ITvViewerInstanceProperties, IUilServiceabilityProvider, Serializable
{
  /**
   * Fixed so serialized contexts keep loading after compatible changes to this class.
   */
  static final long serialVersionUID = 5935701110963181015L;
  private static final String CN = RuRasUtil.traceNameFor(TvViewerInstanceContext.class);
  
  /**
   * Create context object for one of several possible TVs in a single JVM.
   * 
   * @param support the support object for at least one viewer (must not be <code>null</code>).
   * @param locale the locale.
   */
  public TvViewerInstanceContext(TvGlobalSupport support, Locale locale)
   { setGlobalSupport(support);
     // The locale is final; a different locale needs a new context.
     ivLocale = locale;
     setVIP(new TvViewerInstanceProperties());
     // Must follow setGlobalSupport: both the data model and gpExternallyUpdated read the support
     // object and would fail on null.
     ivDM = new TvDataModel(getGlobalSupport());
     // Fills the transient hide composites; without this call both getters return null.
     gpExternallyUpdated();
   }
  
  /**
   * Returns the global support object.
   */
  public final TvGlobalSupport getGlobalSupport()
   { return ivSupport;
   }
  /**
   * Sets the global support object. 
   */
  public final void setGlobalSupport(TvGlobalSupport support)
  { ivSupport = support;
  }  
  
  /**
   * Returns the viewer-instance properties object.
   */
  public final TvViewerInstanceProperties getVIP()
   { return ivVIP;
   }
  /**
   * Sets non-<code>null</code> viewer-instance properties object and return the internal object context (<code>this</code>) for convenience.
   * 
   * @param vip the object.
   */
  public final TvViewerInstanceContext setVIP(TvViewerInstanceProperties vip)
   { RuAssert.isNotNull(vip, "ViewerInstanceProperties can NOT be null!");
     ivVIP = vip;
     // Refreshes the cached selection colours so the getters match the new properties object.
     vipExternallyUpdated();
     return this;
   }

  /**
   * Returns the instance data-model object.
   */
  public final TvDataModel getDM()
   { return ivDM;
   }

  /**
   * Returns the hide-composite rules currently being used for nodes. Changes to properties
   * are registered by {@link #gpExternallyUpdated()}.
   * 
   * @return the AWT composite object.
   */
  public final Composite getHideAlphaCompositeForNodes()
   { return ivAlphaCompositeNodes;
   }
  /**
   * Returns the hide-composite rules currently being used for links and labels. Changes to properties
   * are registered by {@link #gpExternallyUpdated()}.
   * 
   * @return the AWT composite object.
   */
  public final Composite getHideAlphaCompositeForLinks()
   { return ivAlphaCompositeLinks;
   }
  
  /**
   * Must be called after the hide.transparancy value changes, since the composites are cached and
   * do not follow the properties object.
   */
  public final void gpExternallyUpdated()
   { // update the composite objects:
     // Number field 0, declared in TvGlobalProperties as hide.transparancy with range 0..100 and
     // default 20.
     final int hideTransparencyNodes = getGlobalSupport().getGlobalProperties().getNumber((byte) 0);
       
     // AlphaComposite accepts only 0..1, so values outside 0..100 would make getInstance throw.
     float alpha = hideTransparencyNodes / 100f;
     ivAlphaCompositeNodes = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
     
     // Links are 10 points more transparent than nodes, but never below 1. For example, 20 gives
     // 0.2 for nodes and 0.1 for links, and 5 gives 0.05 for nodes and 0.01 for links.
     final int hideTransparencyLinks = Math.max(1, hideTransparencyNodes - 10);
     
     alpha = hideTransparencyLinks / 100f;
     ivAlphaCompositeLinks = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
   }

  /**
   * Does nothing while no properties object is set.
   */
  public final void vipExternallyUpdated()
  { if(ivVIP != null)
     { // selection related colors:
       ivSelectionBgColor = getVIP().getColor((byte) 6);
       ivSelectionFgColor = getVIP().getColor((byte) 7);
       
       // Same RGB as the background, with alpha 160 of 255 (about 63% opaque).
       ivSelectionTranslucentColor = new Color(ivSelectionBgColor.getRed(), ivSelectionBgColor.getGreen(), ivSelectionBgColor.getBlue(), 160);
       ivSelectionBorderColor = ivSelectionTranslucentColor.darker();
     }
  }
   /**
    * Returns the selection/highlight background color.
    */
  public final Color getSelectionBgColor()
   { return ivSelectionBgColor;
   }
  /**
   * Returns the selection/highlight foreground color.
   */
  public final Color getSelectionFgColor()
   { return ivSelectionFgColor;
   }
  /**
   * "Semi-transparent" version of {@link #getSelectionBgColor()}, for event-driven highlighted rendering mode.
   */
  public final Color getSelectionTranslucentColor()
   { return ivSelectionTranslucentColor;
   }
  /**
   * Darker (outline) version of {@link #getSelectionTranslucentColor()}, for event-driven highlighted rendering mode.
   */
  public final Color getSelectionBorderColor()
   { return ivSelectionBorderColor;
   }
  
  public String toString()
   {
    StringBuffer s = new StringBuffer(800);
    // "***" marks a missing data model or properties object.
    s.append(CN)
      .append('@').append(getSeqNumber())
      .append("[globSupp@").append(getGlobalSupport().getSeqNumber())
      .append(", locale=").append(ivLocale)
      .append(", dm@").append(ivDM == null ? "***" : RuEncode.asString(ivDM.getSeqNumber()))
      .append(", vip@").append(ivVIP == null ? "***" : RuEncode.asString(ivVIP.getSeqNumber()));
    return s.toString();
   }
  public final long getSeqNumber()
   { return ivSeq;
   }

  public final Locale getCurrentLocale()
   { return ivLocale;
   }
  public final String getExternalString(String rbKey)
   { return getGlobalSupport().getExternalString(rbKey, getCurrentLocale());
   }

  /**
   * Returns <code>true</code> if a serviceability object is present, i.e. {@link #getServiceability()} can be
   * invoked safely (returns non-<code>null</code> value).
   * 
   * @return the test result.
   */
  public final boolean isServiceabilityAvailable()
   { return getGlobalSupport().isServiceabilityAvailable();
   }

  /**
   * Returns <code>true</code> if a serviceability object is present and if it is active.
   * 
   * @return the test result.
   */
  public final boolean isServiceabilityActive()
   { return getGlobalSupport().isServiceabilityActive();
   }

  /**
   * Returns the serviceability object of the global support object.
   * Please always test the result against <code>null</code> before using it.
   * 
   * @return the set object, or <code>null</code> if not set before.
   */
  public final IUilServiceability getServiceability()
   { return getGlobalSupport().getServiceability();
   } 
  
  // de-serialization hook for correct init:
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
   { s.defaultReadObject();
     // The composites and colours are transient, so they are recomputed after reading. Global
     // support must come first because gpExternallyUpdated reads it.
     gpExternallyUpdated();
     vipExternallyUpdated();
   }

  // --- members ---
  
  private final long ivSeq = RuSeqNumber.next();

  /**
   * Not transient: the support object is serialized together with the context.
   */
  private TvGlobalSupport ivSupport;
  
  private final Locale ivLocale;
  private TvViewerInstanceProperties ivVIP;  
  private TvDataModel ivDM;
  
  // intermediate objects for faster rendering etc.:
  private transient Composite ivAlphaCompositeLinks;    // hide composite
  private transient Composite ivAlphaCompositeNodes;    // hide composite
  
  private transient Color ivSelectionBgColor;
  private transient Color ivSelectionFgColor;
  private transient Color ivSelectionTranslucentColor;
  private transient Color ivSelectionBorderColor;

} // end-of-class
