package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

import java.io.Serializable;

/**
 * Criteria that select rendering objects (see {@link TvDataFind}).
 */
public interface ITvFindCriteria extends Serializable
{

  boolean meetsCriteria(ITvRenderingObject ro);

}
