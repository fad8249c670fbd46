package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.tv.impl.TvFD;

import java.util.Date;

/**
 * Resource: a thing shown by nodes and links, of a resource type, with a status that has a time stamp.
 */
public class TvRes extends ATvDataModelObject {

  private final static byte O_NAME = 0;
  private final static byte O_REF_RT = 1;
  private final static byte O_STATUS_TS = 2;
  private final static byte N_STATUS = 0;

  private static RuBaseFields.Defs defsSingleton;

  public TvRes(String tag, TvResType resType, String name) {
    super(tag);
    setString(O_REF_RT, resType.getTag());
    setString(O_NAME, name);
  }

  public final int getStatus() {
    return getNumber(N_STATUS);
  }

  /**
   * When the status was last set; null while it was never set.
   */
  public final Date getStatusTS() {
    return (Date)getObject(O_STATUS_TS);
  }

  /**
   * Sets the status and stamps it with the current time.
   */
  public final void setStatus(int status) {
    setNumber(N_STATUS, status);
    setObject(O_STATUS_TS, new Date());
  }

  public final RuBaseFields.Defs getFieldDefinitions() {
    if (defsSingleton==null) {
      RuBaseFields.Fields fields = new RuBaseFields.Fields();
      fields.add(TvFD.ofName(O_NAME));
      fields.add(TvFD.ofTagOfResType(O_REF_RT));
      fields.add(new RuBaseFields.Value(O_STATUS_TS, "statusTS", null));
      fields.add(new RuBaseFields.Number(N_STATUS, "status", Integer.MIN_VALUE, 0, Integer.MAX_VALUE));
      defsSingleton = new RuBaseFields.Defs("res", fields);
    }
    return defsSingleton;
  }

}
