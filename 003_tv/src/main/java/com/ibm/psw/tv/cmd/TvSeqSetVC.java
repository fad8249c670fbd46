package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.TvViewerContent;

/**
 * Sets a configured viewer content to a configured internal context data field.
 * The field name is "cd.vc" unless set explicitly via
 * {@link ATvCmd#setFieldName(String) ATvCmd::setFieldName(String)}.
 */
public class TvSeqSetVC extends ATvCmd {

  // The viewer content to set in the constructor
  private final TvViewerContent ivVC;


  /**
   * Constructor.
   * <p>
   * This command will access field name 'cd.vc' in the internal context data.
   *
   * @param vc  The viewer content object to set
   */
  public TvSeqSetVC(TvViewerContent vc) {
    this(vc, "cd.vc");
  }



  /**
   * Constructor.
   *
   * @param vc         The viewer content object to set
   * @param fieldName  The name of the internal context data field where the viewer
   *                   content object is set
   */
  public TvSeqSetVC(TvViewerContent vc, String fieldName) {
    ivVC = vc;
    // The field name must match the one later read by TvSeqDumpVC, TvUnhideByVC or TvZoomToVC.
    setFieldName(fieldName);
  }



  @Override protected final void cmdImpl(TvCmdData cd) {
    // Each run stores the same object given at construction, null included, without copying it.
    cd.putData(getFieldName(), ivVC);
  }


}

// EOF
