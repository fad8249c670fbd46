package com.ibm.psw.tv.api;

/**
 * Constants shared by the topology viewer's data and settings classes.
 */
public interface ITvConstants
{
}
