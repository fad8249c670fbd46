package com.ibm.psw.tv.cmd;

/**
 * Zooms the diagram so that the entire diagram content fits into the diagram view.
 * This command doesn't update the zoom level held in the context data; if needed, it
 * must be queried afterwards (see {@link TvZoomGetCurrentLevel TvZoomGetCurrentLevel}).
 */
public class TvZoomFit extends ATvCmd {

  @Override protected final void cmdImpl(TvCmdData cd) {
    // The context data zoom level is left unchanged; run TvZoomGetCurrentLevel afterwards to bring
    // it in line.
    cd.getModel().fitToView();
  }

}

// EOF
