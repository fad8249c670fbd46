// Stand-in for ILOG JViews' ilog.views.IlvGrapher (a manager of nodes and the links between them),
// which is not served.
package ilog.views;

public class IlvGrapher extends IlvManager
{

	public void addNode(IlvGraphic node, boolean redraw)
	{
		addObject(node, redraw);
	}

	public void addLink(IlvLinkImage link, boolean redraw)
	{
		addObject(link, redraw);
	}

}
