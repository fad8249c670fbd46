package com.ibm.psw.tv.data;

/**
 * Access to the loaded images of an object.
 */
public interface ITvFieldAccessImageCache
{
}
