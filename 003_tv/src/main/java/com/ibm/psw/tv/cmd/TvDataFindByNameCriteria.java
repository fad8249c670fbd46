package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.ras.RuAssert;
import com.ibm.psw.reuse.text.RuWildCard;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

/**
 * Filtering criteria based on a rendering objects name.
 */

public class TvDataFindByNameCriteria implements ITvFindCriteria
{


static final long serialVersionUID = 7539029052370069773L;


/**
 * DEF_CASE is passed as ignoreCase, so the short ctor compares without regard to case.
 */
private static final boolean
	DEF_CASE  = true /* default case compare mode */,
	DEF_MEETS = true /* default meetsCriteria() result */;


private final RuWildCard ivWC = new RuWildCard();
private final boolean
	ivIgnoreCase,
	ivMeetsCriteria;


/**
 * Ctor. with default settings.
 */

public
TvDataFindByNameCriteria(String namePattern)
{
	this(namePattern, DEF_CASE, DEF_MEETS);
}

/**
 * Ctor. with caseInsensitive flag.
 */

public
TvDataFindByNameCriteria(String namePattern, boolean ignoreCase)
{
	this(namePattern, ignoreCase, DEF_MEETS);
}

/**
 * Most involved ctor.
 */

public
TvDataFindByNameCriteria(String namePattern, boolean ignoreCase, boolean matchMeetsCriteria)
{
	super();
	// An invalid pattern fails the assertion at construction, not at match time.
	RuAssert.isTrue(ivWC.setPattern(namePattern), "specified \"Name\" pattern is not valid");
	ivIgnoreCase = ignoreCase;
	ivMeetsCriteria = matchMeetsCriteria;
}

/**
 * Does a the rendering objects name match the critera?
 */

public boolean
meetsCriteria(ITvRenderingObject ro)
{
	String name = ro.getName();
	boolean meets = ivWC.doesStringMatchPattern(name, ivIgnoreCase);
	// With matchMeetsCriteria false the result is inverted, selecting every name that does not
	// match.
	boolean result = ivMeetsCriteria ? meets : !meets;
	return(result);
}


}
