package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.impl.TvInternalCmdUtil;

/** 
 * Inverts current selection and marks the selection as updated.
 */
public class TvSelectionInvert extends ATvCmd {

  /**
   * Default constructor.
   */
  public TvSelectionInvert() { super(); }



  /**
   * The selection is flagged as updated only after the inversion has been applied to the view.
   */
  @Override protected final void cmdImpl(TvCmdData cd) {
    TvInternalCmdUtil.getTopoView(cd).invertSelection();
    TvInternalCmdUtil.selectionUpdated(cd, true);
  }



}

// EOF
