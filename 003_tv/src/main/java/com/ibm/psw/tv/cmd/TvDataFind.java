package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.coll.RuTaggedList;
import com.ibm.psw.tv.data.TvDataModel;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

import java.util.Iterator;

/**
 * Places an instance of TvViewerContent in the CDO.
 * The VC contains all model objects that meet the
 * specified criteria from the viewers data model.
 */

public class TvDataFind extends ATvCmd
{


/**
 * A null criteria skips that kind of object entirely. The one-argument ctor applies the same
 * criteria to all three kinds.
 */
private final ITvFindCriteria ivNode, ivLink, ivConn;


/**
 * Ctor.
 * @param	allCriteria	criteria that will be used to select objects from the cd model.
 */

public TvDataFind(ITvFindCriteria allCriteria)
{
	this("cd.vc", allCriteria, allCriteria, allCriteria);
}

/**
 * Ctor.
 * @param  nodeCriteria		criteria used to select nodes.
 * @param  linkCriteria		criteria used to select links.
 * @param  connCriteria		criteria used to select connectors.
 */

public TvDataFind(ITvFindCriteria nodeCriteria, ITvFindCriteria linkCriteria, ITvFindCriteria connCriteria)
{
	this("cd.vc", nodeCriteria, linkCriteria, connCriteria);
}

/**
 * Ctor.
 * @param  fieldName		name of field in which the results will be stored.
 * @param  nodeCriteria		criteria used to select nodes.
 * @param  linkCriteria		criteria used to select links.
 * @param  connCriteria		criteria used to select connectors.
 */

public TvDataFind(String fieldName, ITvFindCriteria nodeCriteria, ITvFindCriteria linkCriteria, ITvFindCriteria connCriteria)
{
	super();
	setFieldName(fieldName);
	ivNode = nodeCriteria;
	ivLink = linkCriteria;
	ivConn = connCriteria;
}

/**
 * The guts of the command.
 * Put new VC in data with all objects (Nodes, Links, and/or Connectors) that meet the
 * specified criteria.
 */

protected final void cmdImpl(TvCmdData data)
{
	TvViewerContent vc = new TvViewerContent();
	TvDataModel dm = data.getModel().getVIC().getDM();

	// Becomes the return code, so it is a match count rather than the 0/-1/-100 scale; zero
	// matches reads as OK.
	long meetsCriteria = 0;

	if (ivNode != null)
	{
		meetsCriteria += processList(dm.getNodes(), ivNode, vc);
	}

	if (ivLink != null)
	{
		meetsCriteria += processList(dm.getLinks(), ivLink, vc);
	}

	if (ivConn != null)
	{
		meetsCriteria += processList(dm.getConns(), ivConn, vc);
	}

	// The VC is stored even when empty, replacing whatever was under the field.
	data.putData(getFieldName(), vc);
	data.setRC(meetsCriteria);
}

private final long processList(RuTaggedList list, ITvFindCriteria criteria, TvViewerContent vc)
{
	long meetsCriteria = 0;
	for (Iterator iter = list.iterator(); iter.hasNext() ; )
	{
		ITvRenderingObject ro = (ITvRenderingObject)iter.next();
		if (criteria.meetsCriteria(ro))
		{
			// The VC receives the model object, not the rendering object that was tested.
			vc.addInstance(ro.getModelObject());
			++meetsCriteria;
		}
	}

	return(meetsCriteria);
}


}
