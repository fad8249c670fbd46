package com.ibm.psw.tv.impl;

import com.ibm.psw.tv.api.ATvAdornment;
import com.ibm.psw.tv.api.ITvAdornmentLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adornments and the place each has in its layout (a region, or the order of a flow).
 */
public class TvAdornmentSetImpl implements Serializable
{

  public TvAdornmentSetImpl(ITvAdornmentLayout layout)
   { ivLayout = layout;
   }

  /**
   * Adds an adornment at a place of the layout (e.g. a region of a regional layout).
   */
  public final void addAdornment(ATvAdornment adornment, byte place)
   { ivAdornments.add(adornment);
     ivPlaces.add(Byte.valueOf(place));
   }

  private final ITvAdornmentLayout ivLayout;
  private final List ivAdornments = new ArrayList();
  private final List ivPlaces = new ArrayList();

}
