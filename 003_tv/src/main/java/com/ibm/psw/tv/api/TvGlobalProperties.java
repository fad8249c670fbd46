/*
 * Holds application-wide settings as an ATvData whose field layout is built once, lazily, and kept
 * in a static Defs object shared by every instance. Each instance gets its own tag from
 * RuSeqNumber, based on the class name.
 */
package com.ibm.psw.tv.api;

import com.ibm.psw.reuse.data.RuAWTFields;
import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.tv.data.ATvData;

import java.awt.Point;

/**
 * Global properties class, used for storing application properties.
 */
public class TvGlobalProperties
  extends ATvData
  implements ITvGlobalProperties, ITvConstants
{
  private static final String CN = RuRasUtil.classOf(TvGlobalProperties.class);

  public TvGlobalProperties()
   { super(RuSeqNumber.nextTag(CN));
   }

  /**
   * The first call builds the Defs and caches it in the static field; later calls from any
   * instance return that same object.
   */
  public final RuBaseFields.Defs getFieldDefinitions()              // returns definition object to use
   { if(cvDefsSingleton == null)
      {
       RuBaseFields.Fields fields = new RuBaseFields.Fields();
       // Byte indices count within each value type, not globally: booleans 0-1, doubles 0-5,
       // numbers 0-3, points 0-2, so several fields share index 0. Each double and number field
       // passes three ascending values, as 0.01, 0.2, 0.5 for zoom.delta. Number index 0,
       // hide.transparancy, is what TvViewerInstanceContext reads for its hide composites: the
       // default 20 gives alpha 0.2 for nodes and max(1, 20-10)=10, alpha 0.1, for links.
       fields
         // booleans:
         .add(new RuBaseFields.Boolean((byte) 0, "overview.selection", false))
         .add(new RuBaseFields.Boolean((byte) 1, "tivoli.hide", true))
         // double values
         .add(new RuBaseFields.Double((byte) 2, "text.free.lower", 0.0d, 0.7d, 1.0d))
         .add(new RuBaseFields.Double((byte) 0, "link.label.lower", 0.0d, 0.65d, 1.0d))
         .add(new RuBaseFields.Double((byte) 1, "node.label.lower", 0.0d, 0.6d, 1.0d))
         .add(new RuBaseFields.Double((byte) 3, "zoom.delta", 0.01d, 0.2d, 0.5d))
         .add(new RuBaseFields.Double((byte) 4, "zoom.max", 2.0d, 4.0d, 10.0d))
         .add(new RuBaseFields.Double((byte) 5, "zoom.label", 0.01d, 2.4d, 10.0d))
         // int values:
         .add(new RuBaseFields.Number((byte) 0, "hide.transparancy", 0, 20, 100))
         .add(new RuBaseFields.Number((byte) 2, "link.adornment.pos", 0, 50, 100))
         .add(new RuBaseFields.Number((byte) 3, "pan.x", 10, 40, 500))
         .add(new RuBaseFields.Number((byte) 1, "layout.maxTime", 1, 10, 120))
          // special AWT values ..
         .add(new RuAWTFields.Point((byte) 0, "conn.defSize", new Point(16, 16)))
         .add(new RuAWTFields.Point((byte) 1, "link.defSize", new Point(16, 16)))
         .add(new RuAWTFields.Point((byte) 2, "node.defSize", new Point(32, 32))) 
          // finally assemble:
         ;
       cvDefsSingleton = new RuBaseFields.Defs("app", fields);
      }
     return cvDefsSingleton;
   }

  // singleton:
  private static RuBaseFields.Defs cvDefsSingleton; 
  
} // end-of-class
