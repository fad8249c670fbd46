package com.ibm.psw.cct.config;

/** Finds the resource bundles of the labels of the configuration model (tasks, navigation). */
public interface ICctBundleLocator
{
}
