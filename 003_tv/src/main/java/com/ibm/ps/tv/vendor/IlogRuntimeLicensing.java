package com.ibm.ps.tv.vendor;

import com.ibm.psw.tv.api.TvDeployment;

import ilog.views.util.IlvProductUtil;

/**
 * Turns on the runtime licence of the graph library for this application.
 */
public final class IlogRuntimeLicensing
{

  /**
   * Registers the application with the graph library's runtime licensing; reports on standard error
   * when the library refuses the registration.
   */
  public static void register()
   { if (!IlvProductUtil.registerApplication(TvDeployment.getApplicationName()))
      System.err.println("TopologyViewer: the graph library refused the runtime licence registration");
   }

}
