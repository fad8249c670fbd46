package com.ibm.psw.tv.api;

import com.ibm.psw.tv.impl.TvAdornmentFlowLayout;
import com.ibm.psw.tv.impl.TvAdornmentRegionalLayout;

/**
 * Each factory method returns a new layout instance, so layouts are never shared between adornment
 * sets. The byte parameters limit offsets and spacing to -128..127.
 */
public class TvAdornmentLayoutFactory
{

  /**
   *  Returns a new regional layout object for use with adornment sets.
   *  
   *  @return the regional layout object.
   */
  public static final ITvAdornmentRegionalLayout getRegionalLayout()
   { return new TvAdornmentRegionalLayout();
   }
  
  /**
   *  Returns a flow layout with the specified modes.
   * 
   *  @param flowPosition a {@link ITvAdornmentFlowLayout flow position value}.
   *  @param flowDirection a {@link ITvAdornmentFlowLayout flow direction value}.
   *   
   *  @return the flow layout object.
   */
  public static final ITvAdornmentFlowLayout getFlowLayout(byte flowPosition, byte flowDirection)
   { return new TvAdornmentFlowLayout(flowPosition, flowDirection);
   }

  /**
   *  Returns a flow layout with the specified modes and offsets.
   * 
   *  @param flowPosition one of the flow position values.
   *  @param flowDirection one of the flow direction values.
   *
   *  @param deltaX a {@link ITvAdornmentFlowLayout flow position spacing value}.
   *  @param deltaY a {@link ITvAdornmentFlowLayout flow position spacing value}.
   *  
   *  @param spacing the space between adornments (in pixels).
   *   
   *  @return the flow layout object.
   */
  public static final ITvAdornmentFlowLayout getFlowLayout(byte flowPosition, byte flowDirection, byte deltaX, byte deltaY, byte spacing)
   {
    // deltaX, deltaY and spacing are passed as given; this factory does no range checking on them.
    return new TvAdornmentFlowLayout(flowPosition, flowDirection, deltaX, deltaY, spacing);
   }
  
} // end-of-class
