package com.ibm.itim.apps.ejb.pager;

import java.io.Serializable;

/**
 * What page a pager asks of its data access object: how many entries, from which entry (the
 * pivot) and in which direction (none: the first page), in reverse order or not.
 */
public class PagerCriteriaVO implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final Boolean FORWARD = Boolean.TRUE;

	private final Boolean direction;
	private final boolean reverse;
	private final int howMany;
	private final Object pivotObject;

	public PagerCriteriaVO(Boolean direction, boolean reverse, int howMany, Object pivotObject) {
		this.direction = direction;
		this.reverse = reverse;
		this.howMany = howMany;
		this.pivotObject = pivotObject;
	}

	public Boolean getDirection() {
		return direction;
	}

	public boolean isReverse() {
		return reverse;
	}

	public int getHowMany() {
		return howMany;
	}

	public Object getPivotObject() {
		return pivotObject;
	}
}
