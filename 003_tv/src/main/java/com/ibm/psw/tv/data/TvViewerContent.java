package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.coll.RuTaggedList;
import com.ibm.psw.reuse.ras.RuAssert;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Viewer content (VC): a set of model objects (resources, nodes, links, connections, images),
 * one list per kind.
 */
public class TvViewerContent implements Serializable
{

	private final TvResList ivRes = new TvResList();
	private final TvNodeList ivNodes = new TvNodeList();
	private final TvLinkList ivLinks = new TvLinkList();
	private final TvConnectionList ivConns = new TvConnectionList();
	private final TvImageList ivImages = new TvImageList();

	/**
	 * Adds a model object to the list of its kind (an object with the same tag is replaced).
	 */
	public final void addInstance(ATvDataModelObject o)
	{
		RuTaggedList list = (o instanceof TvRes) ? ivRes : (o instanceof TvNode) ? ivNodes
			: (o instanceof TvLink) ? ivLinks : (o instanceof TvConnection) ? ivConns
			: (o instanceof TvImage) ? ivImages : null;
		RuAssert.isNotNull(list, "not a viewer content object: " + o);
		list.add(o);
	}

	/**
	 * Adds all objects of another viewer content.
	 */
	public final void add(TvViewerContent vc)
	{
		for (Iterator iter = vc.iterator(); iter.hasNext() ; )
		{
			addInstance((ATvDataModelObject)iter.next());
		}
	}

	/**
	 * All objects: resources, nodes, links, connections, images.
	 */
	public final Iterator iterator()
	{
		java.util.List all = new java.util.ArrayList();
		for (RuTaggedList list : lists())
		{
			for (Iterator iter = list.iterator(); iter.hasNext() ; )
			{
				all.add(iter.next());
			}
		}
		return(all.iterator());
	}

	public final boolean hasRes()        { return(ivRes.size() != 0); }
	public final TvResList getResList()  { return(ivRes); }
	public final TvNodeList getNodeList() { return(ivNodes); }
	public final boolean hasLink()       { return(ivLinks.size() != 0); }
	public final TvLinkList getLinkList() { return(ivLinks); }
	public final boolean hasConnection() { return(ivConns.size() != 0); }
	public final TvConnectionList getConnectionList() { return(ivConns); }
	public final int getLinkCount()       { return(ivLinks.size()); }
	public final int getConnectionCount() { return(ivConns.size()); }

	/**
	 * Counts per kind.
	 */
	public final String getStats()
	{
		return("VC[res=" + ivRes.size() + ", nodes=" + ivNodes.size() + ", links=" + ivLinks.size()
			+ ", conns=" + ivConns.size() + ", images=" + ivImages.size() + "]");
	}

	/**
	 * Counts per kind, then each object with its fields, one a line.
	 */
	public final String asString()
	{
		StringBuffer s = new StringBuffer(1000).append(getStats());
		for (Iterator iter = iterator(); iter.hasNext() ; )
		{
			s.append('\n').append(((ATvDataModelObject)iter.next()).asString());
		}
		return(s.toString());
	}

	/**
	 * The tags of all objects.
	 */
	public String toString()
	{
		StringBuffer s = new StringBuffer(200).append('[');
		for (Iterator iter = iterator(); iter.hasNext() ; )
		{
			s.append(((ATvDataModelObject)iter.next()).getTag()).append(iter.hasNext() ? ", " : "");
		}
		return(s.append(']').toString());
	}

	private RuTaggedList[] lists()
	{
		return(new RuTaggedList[] { ivRes, ivNodes, ivLinks, ivConns, ivImages });
	}

}
