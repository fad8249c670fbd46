package com.ibm.psw.tv.api;

import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

/**
 * What an adornment is drawn for.
 */
public interface ITvRenderInfo
{

	/**
	 * The rendering object being drawn.
	 */
	ITvRenderingObject getRO();

}
