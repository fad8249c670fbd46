package com.ibm.itim.apps.ejb.search;

/**
 * Constants of the search authority.
 */
public interface SearchAuthorityConstants {
}
