package com.ibm.psw.tv.cmd;

/**
 * (Stand-alone) command that terminates a {@link TvCmdSequence} at the point where
 * this command is executed within the sequence.
 */
public class TvSeqExit extends ATvCmd {

  /**
   * Default constructor.
   */
  public TvSeqExit() { super(); }


  /**
   * Constructor.
   * @param tag  A tag to identify the command for navigation within
   *             a command sequence
   */
  public TvSeqExit(String tag) { super(tag); }



  /**
   * Method controlling whether the sequence will be terminated. By
   * default, this method always performs the termination upon
   * execution of TvSeqExit. Subclasses can override this method
   * to implement conditional termination.
   *
   * @param cd  The context data in the current state at execution time
   * @return    A boolean value; if <code>true</code> the command sequence
   *            will be terminated
   */
  protected boolean performExit(TvCmdData cd) { return true; }



  /**
   * When performExit returns false, this command does nothing and the sequence continues.
   */
  @Override protected final void cmdImpl(TvCmdData cd) {
    // Termination is signalled to the sequence by an exception
    if (performExit(cd)) {
      // The exception carries the runtime class name, so a subclass exit is reported under its own
      // name.
      throw new TvCmdSequence.ExitException(getClass().getName());
    }
  }


}

// EOF
