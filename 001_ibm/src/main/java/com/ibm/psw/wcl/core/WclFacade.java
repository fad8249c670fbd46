package com.ibm.psw.wcl.core;

import java.io.Serializable;

/**
 * The web component library's entry for a web application: it finds the objects of a request
 * (trigger manager, renderer factory, skins, pages) by name in its session or application.
 * The console shell takes it as given; its members come with the console that creates it.
 */
public class WclFacade implements Serializable
{
}
