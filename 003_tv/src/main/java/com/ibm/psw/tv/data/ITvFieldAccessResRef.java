package com.ibm.psw.tv.data;

/**
 * Access to the tag of the referenced resource.
 */
public interface ITvFieldAccessResRef
{

	String getResRefTag();

}
