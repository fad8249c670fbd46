package com.ibm.psw.wcl.core;

/** The browser a request comes from, as its User-Agent header names it. */
public class DeviceContext
{
	private final String userAgent_;

	public DeviceContext(String userAgent)
	{
		userAgent_ = (userAgent == null) ? "" : userAgent;
	}

	/** "Microsoft Internet Explorer", "Netscape Navigator" (Mozilla browsers), or "Unknown". */
	public String getBrowserVendor()
	{
		if (userAgent_.indexOf("MSIE") >= 0 || userAgent_.indexOf("Trident/") >= 0)
			return "Microsoft Internet Explorer";
		if (userAgent_.startsWith("Mozilla/"))
			return "Netscape Navigator";
		return "Unknown";
	}

	/** The browser's major version, as "Mozilla/4.x" gives 4; 0 when it is not given. */
	public int getBrowserMajorVersion()
	{
		int i = userAgent_.indexOf('/');
		return (i > 0 && i + 1 < userAgent_.length() && Character.isDigit(userAgent_.charAt(i + 1))) ? userAgent_.charAt(i + 1) - '0' : 0;
	}
}
