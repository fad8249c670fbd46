package com.ibm.itim.apps.ejb.pager;

import java.io.Serializable;
import java.util.List;
import java.util.function.Supplier;

/**
 * The data access object a pager reads its entries through. As the console's pager source it
 * gives all its entries.
 */
public interface PagerHelperDAO extends Serializable, Supplier<List> {

	/** The entries of the page the criteria ask for. */
	List execute(PagerCriteriaVO pagerCriteriaVO);

	default List get() {
		return execute(new PagerCriteriaVO(null, false, Integer.MAX_VALUE, null));
	}
}
