/*
 * Holds the display settings for a label: width and height, an optional outline color, a
 * horizontal alignment whose variant defaults to left, and a wrap mode. Only the size and the
 * outline have setters; the alignment and wrap mode objects are created with the instance and
 * never replaced.
 */
package com.ibm.psw.tv.data;

import java.awt.Color;

public class TvLabelAttributes {  
  public final TvEnums.hAlign getAlignment( ) { return alignment_; }
  public final TvEnums.wrapMode getWrapMode( ) { return wrapMode_; }
  
  public final int getHeight( ) { return height_; }  
  public final void setHeight(int value) { height_=value; }
  public final int getWidth( ) { return width_; }  
  public final void setWidth(int value) { width_=value; }
  
  public final Color getOutlineColor() {return outline_;}
  public final void setOutlineColor(Color value) {outline_=value;}
  public final boolean hasOutlineColor() {return (outline_!=null);}
  
  /**
   * Builds a semicolon-separated summary, for example mode=...;w=100;h=100;align=...; for a new
   * instance, and adds outline=... only when a color is set; the buffer starts at 40 characters
   * and grows as needed.
   */
  public final String toString() {
    StringBuffer s = new StringBuffer(40)
        .append("mode")
        .append('=')
        .append(getWrapMode().toString())
        .append(';')
        .append("w")
        .append('=')
        .append(getWidth())
        .append(';')
        .append("h")
        .append('=')
        .append(getHeight())
        .append(';')
        .append("align")
        .append('=')
        .append(getAlignment().toString())
        .append(';')
    ;
    if (hasOutlineColor()) 
      s.append("outline")
       .append('=')
       .append(getOutlineColor())
       .append(';')
     ;
    return s.toString();
  }

  /**
   * Both sizes start at 100, and the setters store later values without any range check.
   */
  private int width_ = 100, height_ = 100;
  /**
   * Null means no outline, which is exactly what hasOutlineColor tests.
   */
  private Color outline_;
  private final TvEnums.hAlign alignment_ = new TvEnums.hAlign_L();
  private final TvEnums.wrapMode wrapMode_ = new TvEnums.wrapMode();
  
  private final static String COPYRIGHT =
    "Example Vendor Licensed Internal Code (See Note)\n"+
    "(C) Copyright Example Vendor 1990-2008\n"+
    "Property of Example Vendor. All rights reserved.\n"+
    "US Government Users Restricted Rights -\n"+
    "Use, duplication or disclosure restricted by\n"+
    "General Services Administration Automatic Data\n"+
    "Processing Schedule Contract with Example Vendor.\n"+
    "Note: The designation 'Internal Code' is used on\n"+
    "panels to refer to 'Licensed Internal Code'.";
}
