package com.ibm.psw.cct.nls;

/**
 * Interface that the console skin bundles implement. They and their callers name their image keys
 * as literals and use none of its members, so it declares none.
 */
public interface ICctSkinResourceConstants {
}
