package com.ibm.psw.tv.cmd;

/**
 * Sets the 'debug mode' toggle in internally held context data
 * ({@link TvCmdData}).
 */
public class TvSeqDebug extends ATvOnOffToggleCmd {

  /**
   * Constructor.
   * @param toggleCommand  The toggle operation to perform
   */
  public TvSeqDebug(int toggleCommand) {
    // The on/off toggle logic lives in the superclass; this class only maps it to the debug flag.
    super(toggleCommand, (byte) 0);
  }



  /*
   * @see com.ibm.psw.tv.cmd.ATvOnOffToggleCmd#getAttributeValue(com.ibm.psw.tv.cmd.TvCmdData)
   */
  @Override public final boolean getAttributeValue(TvCmdData cd) {
    // Reads the flag from the shared context data, so every command in the sequence sees the same
    // state.
    return cd.inDebugMode();
  }



  /*
   * @see com.ibm.psw.tv.cmd.ATvOnOffToggleCmd#setAttributeValue(boolean, com.ibm.psw.tv.cmd.TvCmdData)
   */
  @Override public final void setAttributeValue(boolean state, TvCmdData cd) {
    cd.setInDebugMode(state);
  }



}

// EOF
