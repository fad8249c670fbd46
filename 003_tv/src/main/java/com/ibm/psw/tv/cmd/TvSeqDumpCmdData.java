package com.ibm.psw.tv.cmd;

/**
 * Prints the {@link TvCmdData TvCmdData} object to standard output;  this, for example is
 * useful for debugging the state (content) of the internal context data field objects during
 * a {@link TvCmdSequence} execution.
 */
public class TvSeqDumpCmdData extends ATvCmd {

  // Controls whether the dump is performed always or only when we're in debug mode.
  private final boolean ivOnlyDebug;

  // Controls whether the verbose (true) or the non-verbose (false) version of an object's
  // stringification is used
  private final boolean ivVerbose;


  /**
   * Default constructor.
   * The dump is always performed, even when we're not in debug mode.
   */
  public TvSeqDumpCmdData() { this(false); }



  /**
   * Constructor.
   *
   * @param onlyIfDebug  If <code>true</code>, the dump is only printed when
   *                     we're in debug mode
   */
  public TvSeqDumpCmdData(boolean onlyIfDebug) {
    // Delegates with verbose off, so this form always prints the plain stringification.
    this(onlyIfDebug, false);
  }



  /**
   * Constructor.
   * @param onlyIfDebug   If <code>true</code>, the dump is only printed when
   *                      we're in debug mode
   * @param verboseDump   If <code>true</code>, the verbose version of an object's stringification is used
   */
  public TvSeqDumpCmdData(boolean onlyIfDebug, boolean verboseDump) {
    ivOnlyDebug = onlyIfDebug;
    ivVerbose   = verboseDump;
  }




  @Override protected final void cmdImpl(TvCmdData cd) {
    // Prints when debug-only is off, or when it is on and the context data is in debug mode.
    if (!ivOnlyDebug || cd.inDebugMode()) {
      if (ivVerbose) {
        // The verbose form goes through toString(int) with -1; the plain form uses toString().
        System.out.println(cd.toString(-1));
      } else {
        System.out.println(cd.toString());
      }
    }
  }



}

// EOF
