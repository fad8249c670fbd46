package com.ibm.psw.tv.cmd;

/**
 * Command that switches a boolean attribute on, off, or to its opposite.
 */
public abstract class ATvOnOffToggleCmd extends ATvCmd {

  /** Toggle operations. */
  public static final int OFF = 0, ON = 1, TOGGLE = 2;

  private final int ivToggle;
  private final byte ivAttribute;

  /**
   * @param toggleCommand  OFF, ON or TOGGLE
   * @param attribute      identifies the attribute (shown in toString)
   */
  protected ATvOnOffToggleCmd(int toggleCommand, byte attribute) {
    ivToggle = toggleCommand;
    ivAttribute = attribute;
  }

  public abstract boolean getAttributeValue(TvCmdData cd);

  public abstract void setAttributeValue(boolean state, TvCmdData cd);

  @Override protected final void cmdImpl(TvCmdData cd) {
    setAttributeValue(ivToggle == TOGGLE ? !getAttributeValue(cd) : ivToggle == ON, cd);
  }

  public String toString() {
    return super.toString() + "(attribute " + ivAttribute + ", " + (ivToggle == TOGGLE ? "toggle" : ivToggle == ON ? "on" : "off") + ")";
  }

}
