package com.ibm.psw.tv.data;

/**
 * Access to the position field.
 */
public interface ITvFieldAccessPosition
{
}
