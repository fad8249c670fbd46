package com.ibm.psw.tv.data;

/**
 * Access to the names of an object's primary and secondary images.
 */
public interface ITvFieldAccessImage
{
}
