package com.ibm.psw.reuse.data;

import java.io.Serializable;

/**
 * A pair of int values (a position, or a length pair such as a dash-line step).
 */
public final class RuPoint implements Serializable
{

	private final int ivX, ivY;

	public RuPoint(int x, int y)
	{
		ivX = x;
		ivY = y;
	}

	public int getX()
	{
		return(ivX);
	}

	public int getY()
	{
		return(ivY);
	}

	public String toString()
	{
		return("(" + ivX + "," + ivY + ")");
	}

}
