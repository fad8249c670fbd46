/*
 * Holds the flow settings of an adornment layout, all fixed at construction; the two-argument
 * constructor sets both offsets and the spacing to zero.
 */
package com.ibm.psw.tv.impl;

import com.ibm.psw.tv.api.ITvAdornmentFlowLayout;

import java.io.Serializable;

/**
 * Flow adornment layout: position and direction of the flow, offsets and spacing in pixels.
 */
public class TvAdornmentFlowLayout implements ITvAdornmentFlowLayout, Serializable
{

  public TvAdornmentFlowLayout(byte flowPosition, byte flowDirection)
   { this(flowPosition, flowDirection, (byte) 0, (byte) 0, (byte) 0);
   }

  public TvAdornmentFlowLayout(byte flowPosition, byte flowDirection, byte deltaX, byte deltaY, byte spacing)
   { ivPosition = flowPosition;
     ivDirection = flowDirection;
     ivDeltaX = deltaX;
     ivDeltaY = deltaY;
     ivSpacing = spacing;
   }

  private final byte ivPosition, ivDirection, ivDeltaX, ivDeltaY, ivSpacing;

}
