/*
 * Empty base type for pager node labels; the pager tree registers its image cell renderer against
 * this class.
 */
package com.ibm.itim.ui.pager;

public abstract class PagerNodeLabel {
		
}
