package com.ibm.psw.tv.api;

import com.ibm.psw.tv.impl.TvAdornmentSetImpl;

/**
 *  Adornment set, to be used as part of {@link ITvRenderingProvider rendering providers}.
 *  
 */
public class TvAdornmentSet
  extends TvAdornmentSetImpl
{
  
  /**
   * Constructor.  Requires to provide a layout scheme for its adornments. 
   * 
   * @param layout the layout scheme.
   */
  public TvAdornmentSet(ITvAdornmentLayout layout)
   { super(layout);
   }

} // end-of-class
