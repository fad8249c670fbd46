package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.ITvDataModel;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.data.rendering.TvRenderingObjectList;

/**
 * Places an instance of TvRenderingObjectList in the CDO.
 * The RO List contains all rendering objects that represent
 * the model objects contained within the input VC.
 */

public
class TvDataGetRO extends ATvCmd
{


public static final String CDO_RO_LIST = "cd.roList";


public
TvDataGetRO()
{
	this("cd.vc");
}

public
TvDataGetRO(String fieldName)
{
	super();
	setFieldName(fieldName);
}

protected final void
cmdImpl(TvCmdData data)
{
	TvViewerContent vc = TvCmdUtil.getVC(data, getFieldName());
	TvRenderingObjectList result;
	// A missing VC yields an empty list rather than null, so CDO_RO_LIST always holds a list.
	if (vc == null)
	{
		result = new TvRenderingObjectList();
	}
	else
	{
		ITvDataModel dm = data.getModel().getVIC().getDM();
		result = dm.getROs(vc);
	}

	// Input comes from the configurable field, but output always goes to the fixed key.
	data.putData(CDO_RO_LIST, result);
}


}
