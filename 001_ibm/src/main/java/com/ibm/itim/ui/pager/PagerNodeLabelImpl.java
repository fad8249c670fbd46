package com.ibm.itim.ui.pager;

public class PagerNodeLabelImpl extends PagerNodeLabel {

	/**
	 * -1 means "not set". pageNo stays -1 for range labels, and toString relies on that to choose
	 * the format.
	 */
	private int rangeMin = -1;
	private int rangeMax = -1;
	private boolean isPrevious = false;
	private int pageNo = -1;

	/**
	 * This constructor provides a page range label, e.g. '1..5'.
	 * 
	 * @param rangeMin - minimum visible page index
	 * @param rangeMax - maximum visible page index
	 */
	public PagerNodeLabelImpl(int rangeMin, int rangeMax) {
		this.rangeMin = rangeMin;
		this.rangeMax = rangeMax;
	}

	/**
	 * This constructor is to provide a value for leading or trailing set nodes
	 * 
	 * - earlier set node would say '1..3' 
	 * - later set node would say '6+'
	 * 
	 * @param isPrevious - previous or later set node
	 * @param pageNo - page number to use for the set node
	 */
	public PagerNodeLabelImpl(boolean isPrevious, int pageNo) {
		this.isPrevious = isPrevious;
		this.pageNo = pageNo;
	}

	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		/* - 1..3 */
		if (pageNo == -1) {
			sb.append(String.valueOf(rangeMin));
			sb.append("..");
			sb.append(String.valueOf(rangeMax));
			/* earlier set node? - 1..5 */ 
		} else if (isPrevious) {
			sb.append("1");
			sb.append("..");
			sb.append(String.valueOf(pageNo));
			/* or... later set node - 6+ */
		} else {
			sb.append(String.valueOf(pageNo));
			sb.append("+");
		}
		return sb.toString();
    }
}
