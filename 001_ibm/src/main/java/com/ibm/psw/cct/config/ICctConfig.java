package com.ibm.psw.cct.config;

/** The top level object of the console configuration model, to which each task info belongs. */
public interface ICctConfig
{
}
