// Stand-in for ILOG JViews' ilog.views.IlvRect (a rectangle in float coordinates), which is not served.
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvRect extends Rectangle2D.Float
{

	public IlvRect()
	{
	}

	public IlvRect(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

}
