package com.ibm.psw.tv.cmd;

import java.io.Serializable;

/**
 * Base of the viewer's commands. A command works on a {@link TvCmdData command data object} (CDO):
 * the viewer model and named fields that pass results from one command to the next. A command may
 * carry a tag, so that a {@link TvCmdSequence} can jump to it, and the name of the CDO field it
 * works on.
 */
public abstract class ATvCmd implements Serializable {

  private final String ivTag;
  private String ivFieldName;

  protected ATvCmd() { this(null); }

  protected ATvCmd(String tag) { ivTag = tag; }

  /** The tag of the command, or null. */
  public final String getTag() { return ivTag; }

  public final void setFieldName(String fieldName) { ivFieldName = fieldName; }

  public final String getFieldName() { return ivFieldName; }

  /**
   * Runs the command on the given command data.
   */
  public final void execute(TvCmdData cd) {
    if (cd.inDebugMode()) {
      System.out.println("TvCmd: " + this);
    }
    cmdImpl(cd);
  }

  /** The work of the command. */
  protected abstract void cmdImpl(TvCmdData cd);

  public String toString() {
    return getClass().getName() + (ivTag == null ? "" : "[" + ivTag + "]");
  }

}
