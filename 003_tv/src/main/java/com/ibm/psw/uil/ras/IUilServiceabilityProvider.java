package com.ibm.psw.uil.ras;

/**
 * An object that hands out a serviceability object, if one is set.
 */
public interface IUilServiceabilityProvider
{
}
