// Stand-in for the runtime licence registration of ILOG JViews (ilog.views.util.IlvProductUtil), which
// is not served. This stand-in holds no licence and refuses every registration.
package ilog.views.util;

public final class IlvProductUtil
{

	/**
	 * Asks to register the named application's runtime licence; always refused here.
	 */
	public static boolean registerApplication(String application)
	{
		return false;
	}

}
