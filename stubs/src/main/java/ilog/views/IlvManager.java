// Stand-in for ILOG JViews' ilog.views.IlvManager (holds graphic objects, their visibility and
// selection), which is not served. In memory; nothing is drawn.
package ilog.views;

import java.util.IdentityHashMap;
import java.util.Map;

public class IlvManager
{

	// object -> {visible, selected}
	private final Map<IlvGraphic, boolean[]> objects = new IdentityHashMap<>();

	public void addObject(IlvGraphic obj, boolean redraw)
	{
		objects.put(obj, new boolean[] { true, false });
	}

	public boolean isVisible(IlvGraphic obj)
	{
		return state(obj)[0];
	}

	public void setVisible(IlvGraphic obj, boolean visible, boolean redraw)
	{
		state(obj)[0] = visible;
	}

	public boolean isSelected(IlvGraphic obj)
	{
		return state(obj)[1];
	}

	public void setSelected(IlvGraphic obj, boolean selected, boolean redraw)
	{
		state(obj)[1] = selected;
	}

	/**
	 * Bounding rectangle of the visible objects (transformed by t); empty if none is visible.
	 */
	public IlvRect computeBBox(IlvTransformer t)
	{
		IlvRect r = null;
		for (Map.Entry<IlvGraphic, boolean[]> e : objects.entrySet())
		{
			if (e.getValue()[0])
			{
				IlvRect b = e.getKey().boundingBox(t);
				if (r == null)
				{
					r = b;
				}
				else
				{
					r.add(b);
				}
			}
		}
		return (r == null) ? new IlvRect() : r;
	}

	private boolean[] state(IlvGraphic obj)
	{
		boolean[] s = objects.get(obj);
		if (s == null)
		{
			throw new IllegalArgumentException("not in this manager: " + obj);
		}
		return s;
	}

}
