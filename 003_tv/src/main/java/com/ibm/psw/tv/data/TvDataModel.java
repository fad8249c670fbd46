/*
 * Holds a viewer's model objects and a rendering object for each node, link and connection among
 * them. addTo merges a viewer content into the held contents and then creates one rendering object
 * per node, link or connection, filed in one of three tagged lists by kind. A rendering object
 * carries its model object's tag, so getROs can find it with that same tag. Resources and images
 * go into the contents but get no rendering object.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.coll.RuTaggedList;
import com.ibm.psw.reuse.gen.IRuSeqNumber;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.tv.api.TvGlobalSupport;
import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;
import com.ibm.psw.tv.data.rendering.TvRenderingObject;
import com.ibm.psw.tv.data.rendering.TvRenderingObjectList;

import java.io.Serializable;
import java.util.Iterator;

/**
 * The data model of a viewer: its contents, and a rendering object for each node, link and
 * connection.
 */
public class TvDataModel implements ITvDataModel, IRuSeqNumber, Serializable
{

	/**
	 * Drawn once per instance, when it is constructed.
	 */
	private final long ivSeq = RuSeqNumber.next();
	private final TvGlobalSupport ivSupport;
	private final TvViewerContent ivContents = new TvViewerContent();
	private final RuTaggedList
		ivNodes = new TvRenderingObjectList(),
		ivLinks = new TvRenderingObjectList(),
		ivConns = new TvRenderingObjectList();

	public TvDataModel(TvGlobalSupport support)
	{
		ivSupport = support;
	}

	public final long getSeqNumber()
	{
		return(ivSeq);
	}

	public final TvGlobalSupport getGlobalSupport()
	{
		return(ivSupport);
	}

	/**
	 * All model objects (live: later additions show in it).
	 */
	public final TvViewerContent getContents()
	{
		return(ivContents);
	}

	public final RuTaggedList getNodes() { return(ivNodes); }
	public final RuTaggedList getLinks() { return(ivLinks); }
	public final RuTaggedList getConns() { return(ivConns); }

	/**
	 * Adds the objects of vc to the model (an object with the tag of one held replaces it).
	 */
	public final void addTo(TvViewerContent vc, TvViewerInstanceContext vic)
	{
		ivContents.add(vc);
		for (Iterator iter = vc.iterator(); iter.hasNext() ; )
		{
			// Every object of a viewer content is a model object, since addInstance files only
			// those.
			ATvDataModelObject o = (ATvDataModelObject)iter.next();
			if (o instanceof TvNode)
			{
				// The rendering object keeps this model, so it can later reach the global support
				// and the resource list.
				ivNodes.add(new TvRenderingObject(ITvRenderingObject.NODE, o, this));
			}
			else if (o instanceof TvLink)
			{
				ivLinks.add(new TvRenderingObject(ITvRenderingObject.LINK, o, this));
			}
			else if (o instanceof TvConnection)
			{
				ivConns.add(new TvRenderingObject(ITvRenderingObject.CONNECTION, o, this));
			}
		}
	}

	public final TvRenderingObjectList getROs(TvViewerContent vc)
	{
		TvRenderingObjectList result = new TvRenderingObjectList();
		for (Iterator iter = vc.iterator(); iter.hasNext() ; )
		{
			ATvDataModelObject o = (ATvDataModelObject)iter.next();
			// The list is chosen by kind; resources and images map to null and are skipped.
			RuTaggedList list = (o instanceof TvNode) ? ivNodes : (o instanceof TvLink) ? ivLinks
				: (o instanceof TvConnection) ? ivConns : null;
			// A node, link or connection that was never added through addTo has no rendering
			// object and is left out of the result.
			Object ro = (list == null) ? null : list.find(o.getTag());
			if (ro != null)
			{
				result.add(ro);
			}
		}
		return(result);
	}

}
