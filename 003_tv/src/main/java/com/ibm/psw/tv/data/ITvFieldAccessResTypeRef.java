package com.ibm.psw.tv.data;

/**
 * Access to the tag of the referenced resource type.
 */
public interface ITvFieldAccessResTypeRef
{

	String getResTypeRefTag();

}
