package com.ibm.psw.wcl.core.page;

import java.io.Serializable;

/** The pages of a session, kept in the scope ("s" session, "a" application) it is made for. */
public class PageManager implements Serializable
{
	public PageManager(String scope, boolean shared, boolean persistent)
	{
	}
}
