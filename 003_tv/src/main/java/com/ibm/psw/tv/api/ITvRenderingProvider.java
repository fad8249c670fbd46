package com.ibm.psw.tv.api;

/**
 * Provides the adornment sets drawn on connections, links and nodes.
 */
public interface ITvRenderingProvider
{
}
