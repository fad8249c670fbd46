package com.ibm.psw.tv.cmd;

/**
 * (Stand-alone) command that jumps to a target command
 * registered in a {@link TvCmdSequence}.
 */
public class TvSeqGoTo extends ATvCmd {

  // The tag of the target command
  private final String ivGotoTag;


  /**
   * Constructor.
   * @param gotoTargetTag  Tag of the target command within a command sequence
   */
  public TvSeqGoTo(String gotoTargetTag) {
    super();
    // The target tag is stored as given and not checked here; the sequence catching the exception
    // resolves it.
    ivGotoTag = gotoTargetTag;
  }



  /**
   * Constructor.
   * @param commandTag     A tag to identify the goto-command within the sequence
   * @param gotoTargetTag  Tag of the target command within a command sequence
   */
  public TvSeqGoTo(String commandTag, String gotoTargetTag) {
    super(commandTag);
    ivGotoTag = gotoTargetTag;
  }



  /**
   * Method controlling whether the jump to the target command will be performed.
   * By default, this method always performs the jump upon
   * execution of TvSeqGoTo. Subclasses can override this method
   * to implement conditional jumps.
   *
   * @param cd  The context data in the current state at execution time
   * @return    A boolean value; if <code>true</code> the command sequence
   *            will jump to the target command
   */
  public boolean performGoTo(TvCmdData cd) { return true; }



  /**
   * performGoTo is public and overridable, so a subclass can decide per run whether to jump.
   */
  @Override protected final void cmdImpl(TvCmdData cd) {
    // The jump is signalled to the sequence by an exception
    if (performGoTo(cd)) {
      // A new exception is thrown on every jump, so a loop formed with a target before this
      // command repeats until performGoTo returns false.
      throw new TvCmdSequence.GoToException(ivGotoTag);
    }
  }



}

// EOF
