package com.ibm.psw.ua.web.skins;

/** Marks the style infos of the user-assistance (help) pages, whose descriptors are "ua1" (frame) and "ua2" (text). */
public interface IUaSkinConstants
{
}
