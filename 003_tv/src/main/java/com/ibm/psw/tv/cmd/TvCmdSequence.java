package com.ibm.psw.tv.cmd;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs commands in the order added. A {@link TvSeqGoTo} makes it go on at the command with the
 * target tag (a sequence that lacks it hands the jump to the sequence it is in); a
 * {@link TvSeqExit} ends it.
 */
public class TvCmdSequence extends ATvCmd {

  private final List ivCmds = new ArrayList();

  public TvCmdSequence() { super(); }

  public TvCmdSequence(String tag) { super(tag); }

  /** Adds a command at the end; returns this sequence. */
  public final TvCmdSequence add(ATvCmd cmd) {
    ivCmds.add(cmd);
    return this;
  }

  @Override protected void cmdImpl(TvCmdData cd) {
    int i = 0;
    while (i < ivCmds.size()) {
      try {
        ((ATvCmd) ivCmds.get(i)).execute(cd);
        ++i;
      } catch (GoToException e) {
        i = indexOf(e.getTarget());
        if (i < 0) {
          throw e;
        }
      } catch (ExitException e) {
        return;
      }
    }
  }

  private int indexOf(String tag) {
    for (int i = 0; i < ivCmds.size(); ++i) {
      if (tag.equals(((ATvCmd) ivCmds.get(i)).getTag())) {
        return i;
      }
    }
    return -1;
  }


  /** Thrown by {@link TvSeqGoTo} to jump to the command with the target tag. */
  public static class GoToException extends RuntimeException {

    private final String ivTarget;

    public GoToException(String target) {
      super("no command tagged " + target);
      ivTarget = target;
    }

    public final String getTarget() { return ivTarget; }
  }


  /** Thrown by {@link TvSeqExit} to end the sequence. */
  public static class ExitException extends RuntimeException {

    public ExitException(String by) {
      super("exit by " + by);
    }
  }

}
