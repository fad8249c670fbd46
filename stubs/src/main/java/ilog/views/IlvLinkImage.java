// Stand-in for ILOG JViews' ilog.views.IlvLinkImage (a straight link between two graphic objects),
// which is not served.
package ilog.views;

public class IlvLinkImage extends IlvGraphic
{

	private final IlvGraphic from, to;

	public IlvLinkImage(IlvGraphic from, IlvGraphic to, boolean oriented)
	{
		this.from = from;
		this.to = to;
	}

	/**
	 * The rectangle spanned by the centres of both ends.
	 */
	public IlvRect boundingBox(IlvTransformer t)
	{
		IlvRect a = from.boundingBox(t), b = to.boundingBox(t);
		IlvRect r = new IlvRect();
		r.setFrameFromDiagonal(a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY());
		return r;
	}

}
