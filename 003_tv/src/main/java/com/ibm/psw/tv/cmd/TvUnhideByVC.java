package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.impl.TvInternalCmdUtil;

/**
 * Unhides the element referenced by a configured viewer content.
 * To unhide all elements, use {@link TvUnhideAll}.
 * <p>
 * The command reads the viewer content object from the command data at
 * field "cd.vc", or under a configured field name, respectively; if no
 * viewer content is present, nothing happens.
 */
public class TvUnhideByVC extends ATvCmd {

  /**
   * Default constructor.
   * <p>
   * Uses field "cd.vc" to read viewer content objects.
   */
  public TvUnhideByVC() {
    this("cd.vc");
  }



  /**
   * Constructor.
   * <p>
   * @param fieldName  The name of the internal context data field where the viewer
   *                   content object is located
   */
  public TvUnhideByVC(String fieldName) {
    setFieldName(fieldName);
  }



  @Override protected final void cmdImpl(TvCmdData cd) {
    // An absent field and a null value are treated alike: nothing is unhidden and no status is
    // set.
    TvViewerContent vc = TvCmdUtil.getVC(cd, getFieldName());
    if (vc != null) {
      TvInternalCmdUtil.getTopoView(cd).unhide(vc);
      // The selection is flagged only after the element is actually unhidden.
      TvInternalCmdUtil.selectionUpdated(cd, true);
    }
  }



}

// EOF
