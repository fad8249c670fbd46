package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.tv.wcl.TvTopologyViewerModel;
import com.ibm.psw.uil.ras.IUilServiceability;

/**
 * Sets the diagram's zoom level to the value specified as constructor parameter.
 * If that value is negative, the zoom level held in the internal context data
 * object is used instead.
 */
public class TvZoomTo extends ATvCmd {

  // Trace name
  private static final String CN = RuRasUtil.traceNameFor(TvZoomTo.class);


  /**
   * Constructs a command that sets zooming for the display service to the specified zoom value.
   *
   * @param zoomLevel   New zoom level; a negative value selects the zoom level of the context data
   */
  public TvZoomTo(double zoomLevel) {
    ivZoom = zoomLevel;
  }



  /**
   * Serviceability context used only when tracing exceptions caught in cmdImpl.
   */
  private static final IUilServiceability.Context SC_GI = new IUilServiceability.Context
    (1, CN, "viewerImpl");


  // Configured zoom level, resolved when the command runs
  private final double ivZoom;


  @Override protected final void cmdImpl(TvCmdData cd) {

    try {
      // Only negative values fall back: TvZoomTo(-1) with a context level of 2.5 zooms to 2.5,
      // while TvZoomTo(0) zooms to 0.
      final double newZoom = getCmdZoomLevel(cd);
      setZoomLevel(cd, newZoom);
    } catch (Exception e) {
      // Use Serviceability object in global support to trace the exception ...
      TvCmdUtil.setError(cd);
      // The error status is set even when no serviceability object exists; the exception is then
      // swallowed untraced.
      if (cd.isServiceabilityAvailable()) {
        cd.getServiceability().exception(SC_GI, e);
      }
    }
  }



  /*
   * Sets the zoom level on the viewer model and in the context data.
   * Default access so that other commands in this package can share this logic.
   * <p>
   * @param cd       The context data to pass in
   * @param zoom    The zoom level to set
   */
  static void setZoomLevel(TvCmdData cd, double zoom) {
    TvTopologyViewerModel vm = cd.getModel();
    // The model is updated before the context data, so if the model throws, the context keeps its
    // old level.
    vm.setTopologyZoomLevel(zoom);
    // Also adapt the context data
    cd.setZoomLevel(zoom);
    // OK is reached only after both updates; callers outside cmdImpl receive exceptions directly.
    TvCmdUtil.setOK(cd);
  }



  /*
   * Encapsulates logic to query value of command, intended to prevent
   * cluttering of the cmdImpl-method.
   * <P>
   * @param cd   The context data to retrieve the zoom level from if the
   *             configured value is negative
   * @return     A double-precision zoom level value
   */
  private double getCmdZoomLevel(TvCmdData cd) {
    // The configured value is resolved on each run, so a negative setting follows later changes to
    // the context data.
    double result = ivZoom;
    if (result < 0) {
      result = cd.getZoomLevel();
    }
    return result;
  }


}

// EOF
