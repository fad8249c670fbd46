package com.ibm.psw.tv.impl;

import com.ibm.psw.tv.api.ITvAdornmentRegionalLayout;

import java.io.Serializable;

/**
 * Regional adornment layout.
 */
public class TvAdornmentRegionalLayout implements ITvAdornmentRegionalLayout, Serializable
{
}
