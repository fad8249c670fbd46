package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuPointList;

/**
 * Access to the fields of an object that joins two nodes (link, connection).
 */
public interface ITvFieldAccessLinkData
{

	String getFromNodeRefTag();

	String getToNodeRefTag();

	TvEnums.arrowHeadAt getArrowHeadsAt();

	RuPointList getBends();

	void setBends(RuPointList value);

}
