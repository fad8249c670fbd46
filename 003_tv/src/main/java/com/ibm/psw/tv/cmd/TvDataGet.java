package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.data.TvViewerContent;

/**
 * Place an instance of TvViewerContent in the CDO.
 * The VC contains all model objects from the viewers data model.
 */

public
class TvDataGet  extends ATvCmd
{


public
TvDataGet()
{
	this("cd.vc");
}

public
TvDataGet(String fieldName)
{
	super();
	setFieldName(fieldName);
}

protected final void
cmdImpl(TvCmdData data)
{
	TvViewerInstanceContext vic = data.getModel().getVIC();
	TvViewerContent vc = vic.getDM().getContents();
	// Stores what getContents returns, under "cd.vc" by default so TvCmdUtil.getVC finds it.
	data.putData(getFieldName(), vc);
}


}
