package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.data.TvViewerContent;

/**
 * A command that is used to add data to the model contents.
 */

public class TvDataAddTo extends ATvCmd
{


/**
 * Default ctor.
 */

public TvDataAddTo()
{
	this("cd.vc");
}

/**
 * Ctor.
 */

public TvDataAddTo(String fieldName)
{
	super();
	setFieldName(fieldName);
}

/**
 * The guts of this command.
 */

protected final void cmdImpl(TvCmdData data)
{
	TvViewerContent vc = TvCmdUtil.getVC(data, getFieldName());
	// A missing VC is not an error: nothing is added and no return code is set here.
	if (vc != null)
	{
		TvViewerInstanceContext vic = data.getModel().getVIC();
		vic.getDM().addTo(vc, vic);
	}
}


}
