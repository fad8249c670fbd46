package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.impl.TvInternalCmdUtil;
import com.ibm.psw.tv.impl.TvRectUtil;

import ilog.views.IlvRect;

/**
 * Fits the view to the bounding box of the element referenced by the
 * configured viewer content object and stores the resulting zoom level
 * in the context data.
 * <p>
 * Nothing happens if no viewer content is present or the element has
 * no bounding box.
 *
 * @see TvZoomTo
 */
public class TvZoomToVC extends ATvCmd {

  /**
   * Default constructor.
   * <p>
   * Uses field "cd.vc" to read viewer content objects.
   */
  public TvZoomToVC() {
    this("cd.vc");
  }



  /**
   * Constructor.
   * <p>
   * @param fieldName  The name of the internal context data field where the viewer
   *                   content object is located
   */
  public TvZoomToVC(String fieldName) {
    setFieldName(fieldName);
  }



  @Override
  protected void cmdImpl(TvCmdData cd) {
    TvViewerContent vc = TvCmdUtil.getVC(cd, getFieldName());
    if (vc != null) {
      // An element without a bounding box leaves zoom and context data untouched.
      final IlvRect ilv4j = TvInternalCmdUtil.getTopoView(cd).getBBoxOfVC(vc);
      if (ilv4j != null) {
        // The zoom level is not set directly; it results from the fit, so it is read back from the
        // model afterwards. No status is set here, and exceptions are not caught.
        cd.getModel().fitViewToRectangle(TvRectUtil.make(ilv4j));
        // Record the resulting zoom level in the context data
        TvZoomGetCurrentLevel.setDataToCurrentZoomLevel(cd);
      }
    }
  }



}

// EOF
