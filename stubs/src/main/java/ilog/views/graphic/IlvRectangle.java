// Stand-in for ILOG JViews' ilog.views.graphic.IlvRectangle (a rectangle graphic), which is not served.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IlvRectangle extends IlvGraphic
{

	private final IlvRect rect;

	public IlvRectangle(IlvRect rect)
	{
		this.rect = new IlvRect(rect.x, rect.y, rect.width, rect.height);
	}

	public IlvRect boundingBox(IlvTransformer t)
	{
		IlvRect r = new IlvRect(rect.x, rect.y, rect.width, rect.height);
		if (t != null)
		{
			t.apply(r);
		}
		return r;
	}

}
