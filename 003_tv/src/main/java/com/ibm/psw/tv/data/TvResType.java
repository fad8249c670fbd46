/*
 * Resource type: a tagged data object with only a name field, whose definitions are built on first
 * use and then shared by every instance.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.tv.impl.TvFD;

/**
 * Resource type.
 */
public class TvResType extends ATvData {

  private final static byte O_NAME = 0;

  private static RuBaseFields.Defs defsSingleton;

  public TvResType(String tag, String name) {
    super(tag);
    setString(O_NAME, name);
  }

  public final RuBaseFields.Defs getFieldDefinitions() {
    if (defsSingleton==null) {
      defsSingleton = new RuBaseFields.Defs("resType", new RuBaseFields.Fields().add(TvFD.ofName(O_NAME)));
    }
    return defsSingleton;
  }

}
