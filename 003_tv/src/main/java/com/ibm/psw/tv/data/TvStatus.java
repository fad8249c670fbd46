package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.coll.RuTagged;

/**
 * A status value an application supports, tagged by {@link #makeTag(int)}.
 */
public class TvStatus extends RuTagged {

  private final int ivStatus;
  private final String ivName;

  public TvStatus(int status, String name) {
    super(makeTag(status));
    ivStatus = status;
    ivName = name;
  }

  public static final String makeTag(int status) {
    return "status." + status;
  }

  public String toString() {
    return ivName + "(" + ivStatus + ")";
  }

}
