package com.ibm.psw.reuse.gen;

/**
 * An object numbered by {@link RuSeqNumber}.
 */
public interface IRuSeqNumber
{

	long getSeqNumber();

}
