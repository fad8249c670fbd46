package com.ibm.psw.tv.api;

/**
 * Marks objects that carry or give access to the properties of one viewer instance.
 */
public interface ITvViewerInstanceProperties
{
}
