package com.ibm.psw.tv.data;

/**
 * Access to the name field.
 */
public interface ITvFieldAccessName
{

	String getName();

	void setName(String name);

}
