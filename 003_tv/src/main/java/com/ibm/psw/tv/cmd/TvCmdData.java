package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.api.TvGlobalSupport;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.wcl.TvTopologyViewerModel;
import com.ibm.psw.uil.ras.IUilServiceability;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Command data object (CDO): what commands work on. It holds the viewer model, the return code of the
 * last command that set one, the debug mode, a zoom level, and named fields.
 */
public class TvCmdData {

  private final TvTopologyViewerModel ivModel;
  private final Map ivData = new TreeMap();
  private long ivRC;
  private boolean ivDebug;
  private double ivZoom;

  /**
   * Command data for the given model; its zoom level starts at the model's.
   */
  public TvCmdData(TvTopologyViewerModel model) {
    ivModel = model;
    ivZoom = model.getTopologyZoomLevel();
  }

  public final TvTopologyViewerModel getModel() { return ivModel; }

  public final TvGlobalSupport getGlobalSupport() { return ivModel.getGlobalSupport(); }

  public final void putData(String field, Object value) { ivData.put(field, value); }

  public final Object getData(String field) { return ivData.get(field); }

  public final void setRC(long rc) { ivRC = rc; }

  public final long getRC() { return ivRC; }

  public final boolean inDebugMode() { return ivDebug; }

  public final void setInDebugMode(boolean debug) { ivDebug = debug; }

  public final double getZoomLevel() { return ivZoom; }

  public final void setZoomLevel(double zoom) { ivZoom = zoom; }

  public final boolean isServiceabilityAvailable() { return getGlobalSupport().isServiceabilityAvailable(); }

  public final IUilServiceability getServiceability() { return getGlobalSupport().getServiceability(); }

  public String toString() { return toString(0); }

  /**
   * The state and every field, one a line; verbosity -1 shows viewer contents with all their
   * objects' fields, otherwise by their tags.
   */
  public String toString(int verbosity) {
    StringBuffer s = new StringBuffer(400).append("TvCmdData[rc=").append(ivRC)
      .append(", debug=").append(ivDebug).append(", zoom=").append(ivZoom).append(']');
    for (Iterator iter = ivData.entrySet().iterator(); iter.hasNext(); ) {
      Map.Entry e = (Map.Entry) iter.next();
      Object v = e.getValue();
      s.append("\n  ").append(e.getKey()).append(" = ")
       .append((verbosity < 0 && v instanceof TvViewerContent) ? ((TvViewerContent) v).asString() : String.valueOf(v));
    }
    return s.toString();
  }

}
