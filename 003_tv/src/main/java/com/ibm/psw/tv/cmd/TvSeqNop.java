package com.ibm.psw.tv.cmd;

/**
 * Command that does nothing.
 * <p>
 * You can use the {@link #TvSeqNop(String)} constructor to associate the command
 * with a tag, e.g. to set a target for {@link TvSeqGoTo} commands
 * or to put a marker within a command sequence.
 */
public class TvSeqNop extends ATvCmd {

  /**
   * Default constructor.
   */
  public TvSeqNop() { super(); }



  /**
   * Constructor.
   * @param tag  An identifier for the command - useful as target of a {@link TvSeqGoTo}
   *             command
   */
  public TvSeqNop(String tag) {
    super(tag);
  }



  /**
   * Not final, unlike most commands here, so subclasses may add behaviour while keeping the tag.
   */
  @Override protected void cmdImpl(TvCmdData cd) {}

}

// EOF
