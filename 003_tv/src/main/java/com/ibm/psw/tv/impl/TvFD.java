package com.ibm.psw.tv.impl;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.tv.data.TvEnums;
import com.ibm.psw.tv.data.TvUIStates;

/**
 * Field definitions shared by the topology viewer's data classes.
 */
public final class TvFD
{

  public static RuBaseFields.Field ofName(byte index)
   { return new RuBaseFields.Value(index, "name", null);
   }

  public static RuBaseFields.Field ofPosition(byte index)
   { return new RuBaseFields.Value(index, "pos", null);
   }

  /**
   * A field holding the tag of another object.
   */
  public static RuBaseFields.Field ofTagOf(byte index, String name)
   { return new RuBaseFields.Value(index, name, null);
   }

  public static RuBaseFields.Field ofTagOfRes(byte index)
   { return ofTagOf(index, "res");
   }

  public static RuBaseFields.Field ofTagOfResType(byte index)
   { return ofTagOf(index, "resType");
   }

  public static RuBaseFields.Field ofPointList(byte index, String name)
   { return new RuBaseFields.Value(index, name, null);
   }

  public static RuBaseFields.Field ofImageCache(byte index, String name)
   { return new RuBaseFields.Value(index, name, null);
   }

  /**
   * Each object starts with its own arrow-head setting (at its default).
   */
  public static RuBaseFields.Field ofArrowHeadAt(byte index)
   { return new RuBaseFields.Value(index, "arrowHeadAt", null)
      { protected Object makeInitial()
         { return new TvEnums.arrowHeadAt();
         }
      };
   }

  /**
   * Each object starts with its own UI states (shown, not selected).
   */
  public static RuBaseFields.Field ofUIStates(byte index)
   { return new RuBaseFields.Value(index, "uiStates", null)
      { protected Object makeInitial()
         { return new TvUIStates();
         }
      };
   }

}
