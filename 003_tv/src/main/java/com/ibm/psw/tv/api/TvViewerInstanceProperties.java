/*
 * Reads its name, width and height by index through ARuDefinedFieldData. Those indexes must match
 * the layout built in getFieldDefinitions: object 0 is name, number 0 is width and number 1 is
 * height. Object slots 6 and 7 hold the selection colors, and object slots 1 to 5 stay empty. The
 * tag joins the class's trace name with RuSeqNumber.nextTag().
 */
package com.ibm.psw.tv.api;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.gen.IRuSeqNumber;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.tv.data.ATvData;

import java.awt.Color;

/**
 * Properties of one viewer instance: its name, view size and selection colors.
 */
public class TvViewerInstanceProperties
  extends ATvData
  implements ITvViewerInstanceProperties, IRuSeqNumber
{
  private static final String CN = RuRasUtil.traceNameFor(TvViewerInstanceProperties.class);

  public TvViewerInstanceProperties()
   { super(CN + RuSeqNumber.nextTag());
   }

  public final String getName()
   { return getString((byte) 0);
   }

  /**
   * View width and height, in pixels.
   */
  public final int getWidth()
   { return getNumber((byte) 0);
   }

  public final int getHeight()
   { return getNumber((byte) 1);
   }

  public final long getSeqNumber()
   { return ivSeq;
   }

  /**
   * Builds the layout on the first call and keeps it in a static field, so all instances share one
   * Defs.
   */
  public final RuBaseFields.Defs getFieldDefinitions()
   { if(cvDefsSingleton == null)
      { RuBaseFields.Fields fields = new RuBaseFields.Fields();
        fields
          .add(new RuBaseFields.Value((byte) 0, "name", "tv"))
          .add(new RuBaseFields.Value((byte) 6, "selection.bg", new Color(0, 51, 153)))
          .add(new RuBaseFields.Value((byte) 7, "selection.fg", Color.white))
          .add(new RuBaseFields.Number((byte) 0, "width", 1, 640, 10000))
          .add(new RuBaseFields.Number((byte) 1, "height", 1, 480, 10000));
        cvDefsSingleton = new RuBaseFields.Defs("vip", fields);
      }
     return cvDefsSingleton;
   }

  /**
   * Drawn from RuSeqNumber.next() when the object is created, separately from the number that
   * nextTag puts into the tag.
   */
  private final long ivSeq = RuSeqNumber.next();
  private static RuBaseFields.Defs cvDefsSingleton;

}
