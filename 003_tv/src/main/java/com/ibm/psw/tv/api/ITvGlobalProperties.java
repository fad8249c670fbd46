package com.ibm.psw.tv.api;

/**
 * Marks objects that carry or give access to the application's global properties.
 */
public interface ITvGlobalProperties
{
}
