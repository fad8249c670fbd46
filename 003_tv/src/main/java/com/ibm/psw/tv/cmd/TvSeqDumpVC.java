package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.TvViewerContent;

/**
 * Prints a viewer content object to standard output.
 * By default,  the command uses field 'cd.vc' (roughly the "context data
 * viewer content"), hence it assumes that this field is set to the
 * viewer content object to dump.  However, an explicit field name can
 * be set with 'setFieldName'.
 * <P>
 * By default, the full stringified form of the viewer content object is printed.
 * This behavior can be changed by calling {@link #generateSummary()} after
 * constructing the command object.
 * <br>
 * By default, the dump is performed regardless of whether the data
 * model is in debug mode.  This behavior can be changed by calling
 * {@link #onlyIfDebug()} after constructing the command
 * object.
 * <p>
 * <b>Use Cases</b><br>
 * <ul>
 *   <li>As part of a {@link TvCmdSequence TvCmdSequence}, this command can be
 *       used to trace the value of the viewer content object in the field during
 *       the processing of the command sequence.</li>
 *   <li>When the field doesn't contain the expected viewer content produced by
 *       another command within the same command sequence, you may add this command as
 *       the last step of the command sequence to trace the content's actual value.</li>
 * </ul>
 * Nothing is printed if the field holds no viewer content.
 */
public class TvSeqDumpVC extends ATvCmd {

  // Controls if we only dump if we're in debug mode
  private boolean ivOnlyDebug = false;

  // Controls if we print a full dump of the viewer content object
  // (true) or if we print a summary (ivVerbose == false)
  private boolean ivVerbose = true;


  /**
   * Default constructor.
   * <p>
   * This command will access field name 'cd.vc' in the internal context data.
   */
  public TvSeqDumpVC() {
    // The default field name must match the one used by TvSeqSetVC and the other VC commands.
    this("cd.vc");
  }



  /**
   * Constructor.
   * <p>
   * @param fieldName  The name of the internal context data field where the viewer
   *                   content object to trace is located
   */
  public TvSeqDumpVC(String fieldName) {
    // generateSummary() and onlyIfDebug() can only switch their modes on; no call turns them back
    // off.
    setFieldName(fieldName);
  }



  /**
   * Sets mode that results in a summary stats only, instead of a full
   * stringification of the viewer content object.
   * @return This instance ("TvSeqDumpVC") for nested setters
   */
  public final TvSeqDumpVC generateSummary() { ivVerbose = false; return this; }



  /**
   * Sets mode that suppresses the output if the data model is not in debug-mode
   * @return This instance ("TvSeqDumpVC") for nested setters
   */
  public final TvSeqDumpVC onlyIfDebug() { ivOnlyDebug = true; return this; }



  @Override protected final void cmdImpl(TvCmdData cd) {
    // The debug check comes first, so the field is not read at all when output is suppressed.
    if (!ivOnlyDebug || cd.inDebugMode()) {
      TvViewerContent vc = TvCmdUtil.getVC(cd, getFieldName());
      // A missing or null viewer content prints nothing, not even an empty line. Full mode uses
      // asString(); summary mode uses getStats().
      if (vc != null) { System.out.println(ivVerbose? vc.asString(): vc.getStats()); }
    }
  }


}

// EOF
