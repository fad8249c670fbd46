package com.ibm.psw.wcl.core.scope.custom;

/** A scope of named objects kept for a page (its components by name). */
public interface ICustomScope
{
	/** The object kept under the name, or null. */
	Object getAttribute(String name);
}
