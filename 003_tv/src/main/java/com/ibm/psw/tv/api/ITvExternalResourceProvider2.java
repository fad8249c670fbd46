package com.ibm.psw.tv.api;

/**
 * Provides localized external strings for the current locale.
 */
public interface ITvExternalResourceProvider2
{
}
