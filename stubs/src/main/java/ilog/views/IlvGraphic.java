// Stand-in for ILOG JViews' ilog.views.IlvGraphic (an object drawn by a manager), which is not served.
package ilog.views;

public abstract class IlvGraphic
{

	/**
	 * The bounding rectangle, transformed by t (none when t is null).
	 */
	public abstract IlvRect boundingBox(IlvTransformer t);

}
