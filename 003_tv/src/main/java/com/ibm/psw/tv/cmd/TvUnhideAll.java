package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.impl.TvInternalCmdUtil;

/**
 * Unhides all hidden elements of the topology view.
 * To unhide a single hidden element, use {@link TvUnhideByVC}.
 */
public class TvUnhideAll extends ATvCmd {

  @Override protected void cmdImpl(TvCmdData cd) {
    // Unlike TvUnhideByVC, this neither flags the selection as updated nor sets a status.
    TvInternalCmdUtil.getTopoView(cd).unhideAll();
  }



}

// EOF
