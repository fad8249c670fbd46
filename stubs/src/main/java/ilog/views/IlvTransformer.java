// Stand-in for ILOG JViews' ilog.views.IlvTransformer (affine transformation from manager to view
// coordinates), which is not served.
package ilog.views;

public class IlvTransformer
{

	private final double x11, x12, x21, x22, x0, y0;

	public IlvTransformer()
	{
		this(1, 0, 0, 1, 0, 0);
	}

	public IlvTransformer(double x11, double x12, double x21, double x22, double x0, double y0)
	{
		this.x11 = x11;
		this.x12 = x12;
		this.x21 = x21;
		this.x22 = x22;
		this.x0 = x0;
		this.y0 = y0;
	}

	public double getx0()
	{
		return x0;
	}

	public double gety0()
	{
		return y0;
	}

	/**
	 * The scale factor of the transformation.
	 */
	public double zoomFactor()
	{
		return Math.sqrt(Math.abs(x11 * x22 - x12 * x21));
	}

	/**
	 * Transforms the rectangle in place (to the bounding rectangle of its transformed corners).
	 */
	public void apply(IlvRect r)
	{
		double ax = x11 * r.x + x12 * r.y + x0, ay = x21 * r.x + x22 * r.y + y0;
		double bx = x11 * (r.x + r.width) + x12 * (r.y + r.height) + x0;
		double by = x21 * (r.x + r.width) + x22 * (r.y + r.height) + y0;
		r.setFrameFromDiagonal(ax, ay, bx, by);
	}

}
