package com.ibm.psw.tv.data;

import com.ibm.psw.tv.data.rendering.TvRenderingObjectList;

/**
 * The data model of a viewer.
 */
public interface ITvDataModel
{

	/**
	 * The rendering objects of the nodes, links and connections in the given viewer content.
	 */
	TvRenderingObjectList getROs(TvViewerContent vc);

}
