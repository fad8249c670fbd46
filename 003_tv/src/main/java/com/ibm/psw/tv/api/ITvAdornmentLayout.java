package com.ibm.psw.tv.api;

/**
 * Layout scheme of the adornments of an {@link TvAdornmentSet adornment set}.
 */
public interface ITvAdornmentLayout
{
}
