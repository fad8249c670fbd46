// Stand-in for ILOG JViews' ilog.views.IlvManagerView (a view of a manager through a transformer),
// which is not served. It keeps the view size and transformer; nothing is drawn.
package ilog.views;

public class IlvManagerView
{

	private final IlvManager manager;
	private IlvTransformer transformer = new IlvTransformer();
	private int width, height;

	public IlvManagerView(IlvManager manager)
	{
		this.manager = manager;
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public IlvTransformer getTransformer()
	{
		return transformer;
	}

	public void setTransformer(IlvTransformer t)
	{
		transformer = t;
	}

	/**
	 * Sets the transformer so that the visible objects fill the view, centred; nothing changes if
	 * no object is visible.
	 */
	public void fitTransformerToContent()
	{
		IlvRect r = manager.computeBBox(null);
		if (!r.isEmpty())
		{
			double z = Math.min(width / r.getWidth(), height / r.getHeight());
			setTransformer(new IlvTransformer(z, 0, 0, z, width / 2.0 - z * r.getCenterX(), height / 2.0 - z * r.getCenterY()));
		}
	}

}
