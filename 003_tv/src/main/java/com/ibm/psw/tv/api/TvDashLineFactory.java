/*
 * Builds dash patterns as RuPointList objects, each a sequence of RuPoint entries that pair a
 * segment length (1 or 5) with the fixed value 3. Every call returns a new list, so a caller
 * changing one pattern never affects another.
 */
package com.ibm.psw.tv.api;

import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.reuse.data.RuPointList;

/**
 * Provides built-in basic dash-lines.
 */
public final class TvDashLineFactory
{

  // fixed length values:
  private static final int L_DOT = 1;
  private static final int L_DASH = 5;
  /**
   * Every entry in every pattern uses this same second value; only the first value varies.
   */
  private static final int L_WS = 3;
  
  public static final RuPointList makeDotted()
   {
    RuPointList pl = new RuPointList();
    pl.add(new RuPoint(L_DOT, L_WS));
    return pl;
   }

  public static final RuPointList makeDashed()
   {
    RuPointList pl = new RuPointList();
    pl.add(new RuPoint(L_DASH, L_WS));
    return pl;
   }

  public static final RuPointList makeDottedDash()
   {
    RuPointList pl = new RuPointList();
    pl.add(new RuPoint(L_DOT, L_WS));
    pl.add(new RuPoint(L_DASH, L_WS));
    return pl;
   }
    
  /**
   * Entry order matters: two 5-entries come before two 1-entries, so the list holds four entries
   * in that sequence.
   */
  public static final RuPointList makeDash2XDot2X()
   {
    RuPointList pl = new RuPointList();
    pl.add(new RuPoint(L_DASH, L_WS));
    pl.add(new RuPoint(L_DASH, L_WS));
    pl.add(new RuPoint(L_DOT, L_WS));
    pl.add(new RuPoint(L_DOT, L_WS));
    return pl;
   }
  
  public static final RuPointList makeDashDot3X()
   {
    RuPointList pl = new RuPointList();
    pl.add(new RuPoint(L_DASH, L_WS));
    pl.add(new RuPoint(L_DOT, L_WS));
    pl.add(new RuPoint(L_DOT, L_WS));
    pl.add(new RuPoint(L_DOT, L_WS));
    return pl;
   }
  
  public static final RuPointList makeEmpty()   // can be used to turn-off an effect or "link style"
   {
    return new RuPointList();
   }
   
}
