package com.ibm.psw.tv.api;

import ilog.views.util.IlvFrameworkProduct;

/**
 *  Deployment related constants.
 */
public final class TvDeployment
{
  
  /**
   *  Returns the name being used for the whole application.
   * 
   * @return the name
   */
  public static final String getApplicationName()
   { return "IBM Tivoli";
   }

  /**
   *  Returns the timestamp of the build.
   * 
   *  @return the timestamp.
   */
  public static final String getBuildTimestamp()
   { return "28.April.2006 01:20:50";
   }
  
  /**
   *  Returns the version of the "vendor" product TopologyViewer is based on. 
   * 
   * @param wantDetailed <code>true</code> if detailed info with build number and date should be returned.
   * @return the version string (format: <code>VVVV.RRRR.MMMM.PPPP</code>). 
   */
  public static final String getVendorVersion(boolean wantDetailed)
   {
    StringBuffer s = new StringBuffer(80);
    // Builds the four numeric parts joined by dots. The buffer size of 80 is only the initial
    // capacity.
    s.append(IlvFrameworkProduct.GetVersion()).append('.')
      .append(IlvFrameworkProduct.GetMinorVersion()).append('.')
      .append(IlvFrameworkProduct.GetSubMinorVersion()).append('.')
      .append(IlvFrameworkProduct.GetPatchLevel());
    
    // The detailed form appends " [Build: <n>, Date: <d>]" after the dotted version.
    if(wantDetailed) // want detailed info?
     s.append(" [Build: ").append(IlvFrameworkProduct.GetBuildNumber())
      .append(", Date: ").append(IlvFrameworkProduct.GetReleaseDate())
      .append("]");  
    
    return s.toString();
   }
  
  // constants:
  public static final String ALREADY_LICENSED = "com.ibm.ps.tv.licensed";
  
}
