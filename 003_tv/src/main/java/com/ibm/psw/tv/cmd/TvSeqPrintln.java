package com.ibm.psw.tv.cmd;

/**
 * Prints a string to standard output.
 */
public class TvSeqPrintln extends ATvCmd {

  // The string to print
  private final String ivString;

  // Controls whether the dump is performed always or only when we're in debug mode.
  private final boolean ivOnlyDebug;


  /**
   * Constructor.
   * The string will always be printed, even when we're not in debug mode.
   * @param string  The string to print
   */
  public TvSeqPrintln(String string) { this(string, false); }


  /**
   * Constructor.
   * @param string  The string to print
   * @param onlyIfDebug   If <code>true</code>, the dump is only printed when
   *                      we're in debug mode
   */
  public TvSeqPrintln(String string, boolean onlyIfDebug) {
    // A null string is kept; println then prints the text "null".
    ivString = string;
    ivOnlyDebug = onlyIfDebug;
  }



  @Override protected final void cmdImpl(TvCmdData cd) {
    // Prints when debug-only is off, or when it is on and the context data is in debug mode.
    if (!ivOnlyDebug || cd.inDebugMode()) {
      System.out.println(ivString);
    }
  }


}

// EOF
