package com.ibm.psw.reuse.gen;

import java.util.concurrent.atomic.AtomicLong;

/** Process-wide sequence numbers, used to tell instances apart in names and traces. */
public final class RuSeqNumber
{
	private static final AtomicLong SEQ = new AtomicLong();

	private RuSeqNumber() {}

	/** The next number of the sequence. */
	public static long next()
	{
		return SEQ.incrementAndGet();
	}

	/** The next number as a tag to append to a name: "#" and the number. */
	public static String nextTag()
	{
		return "#" + next();
	}

	/** The next number as a tag after the prefix, e.g. "TvGlobalProperties#12". */
	public static String nextTag(String prefix)
	{
		return prefix + nextTag();
	}
}
