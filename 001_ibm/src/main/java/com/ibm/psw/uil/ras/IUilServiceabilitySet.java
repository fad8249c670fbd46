package com.ibm.psw.uil.ras;

/** An object to which a serviceability (trace) target can be given. */
public interface IUilServiceabilitySet
{
	public void setServiceability(IUilServiceability serviceability);
}
