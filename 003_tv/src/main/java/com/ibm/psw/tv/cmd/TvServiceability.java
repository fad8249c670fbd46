package com.ibm.psw.tv.cmd;

import com.ibm.psw.uil.ras.IUilServiceability;

/**
 * Assigns an {@link IUilServiceability IUilServiceability} object
 * to the global support object of the internal context data
 * {@link TvCmdData TvCmdData} object and thus overrides the current assignment.
 *
 * @see IUilServiceability
 */
public class TvServiceability extends ATvCmd {

  /**
   * Kept for the command's lifetime and handed to the global support on each run.
   */
  private final IUilServiceability ivSO;


  /**
   * Constructor.
   * @param so  The serviceability object to pass to the global support
   */
  public TvServiceability(IUilServiceability so) {
    ivSO = so;
  }



  @Override protected final void cmdImpl(TvCmdData cd) {
    // Replaces the serviceability for everything sharing this global support; OK is set only after
    // the assignment returns.
    cd.getGlobalSupport().setServiceability(ivSO);
    TvCmdUtil.setOK(cd);
  }


}

// EOF
