// Stand-in for ILOG JViews' ilog.views.util.IlvFrameworkProduct (version of the graph library), which
// is not served. It reports the version of this stand-in.
package ilog.views.util;

public final class IlvFrameworkProduct
{

	public static int GetVersion()
	{
		return 0;
	}

	public static int GetMinorVersion()
	{
		return 1;
	}

	public static int GetSubMinorVersion()
	{
		return 0;
	}

	public static int GetPatchLevel()
	{
		return 0;
	}

	public static int GetBuildNumber()
	{
		return 0;
	}

	public static String GetReleaseDate()
	{
		return "stand-in";
	}

}
