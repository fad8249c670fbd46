package com.ibm.psw.tv.impl;

import com.ibm.psw.tv.cmd.TvCmdData;

/**
 * Helpers for commands that work on the diagram itself.
 */
public final class TvInternalCmdUtil
{

  /** Field of the command data telling whether the commands changed the selection. */
  public static final String CDO_SELECTION_UPDATED = "cd.selectionUpdated";

  public static TvTopoView getTopoView(TvCmdData cd)
   { return cd.getModel().getViewerImpl();
   }

  /**
   * Records in the command data whether the selection changed, so that the viewer refreshes it.
   */
  public static void selectionUpdated(TvCmdData cd, boolean updated)
   { cd.putData(CDO_SELECTION_UPDATED, Boolean.valueOf(updated));
   }

}
