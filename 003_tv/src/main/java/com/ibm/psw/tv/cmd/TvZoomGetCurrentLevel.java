package com.ibm.psw.tv.cmd;

/**
 * Gets the current zoom level of the topology viewer and stores it in the
 * context data, e.g. <u>after</u> a &quot;zoom-to-fit&quot; command {@link TvZoomFit TvZoomFit}.
 */
public class TvZoomGetCurrentLevel extends ATvCmd {

  @Override protected final void cmdImpl(TvCmdData cd) {
    // Overwrites whatever zoom level the context data held with the model's live value.
    setDataToCurrentZoomLevel(cd);
  }



  /**
   * This method is intended for use from other commands; it is also used by {@link TvZoomToVC}.
   * @param cd  The context data object
   */
  public static final void setDataToCurrentZoomLevel(TvCmdData cd) {
    // Copies the model's live level, so the context data matches what the viewer shows.
    cd.setZoomLevel(getCurrentViewerZoomLevel(cd));
  }


  /**
   * Returns the viewer model's current topology zoom level.
   */
  static final double getCurrentViewerZoomLevel(TvCmdData cd) {
    // Package-private; always queries the model and never the cached context data value.
    return cd.getModel().getTopologyZoomLevel();
  }



}

// EOF
