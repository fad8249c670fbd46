/*
 * Pairs one business unit with the pager settings used to list it; the four pager getters pass
 * through to pagerInfo and toString to the unit, so they need the two-argument constructor.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.pager.Pageable;

public class ContainerVO implements Pageable {
	private BusinessUnit bu;

	private PagerInfo pagerInfo;

	public ContainerVO() {
	}

	public ContainerVO(BusinessUnit bu, PagerInfo pagerInfo) {
		this.pagerInfo = pagerInfo;
		this.bu = bu;
	}

	public String getPagerImpl() {
		return pagerInfo.getPagerImpl();
	}

	public Object[] getPagerImplArgs() {
		return pagerInfo.getPagerImplArgs();
	}

	public String getEntryFactoryImpl() {
		return pagerInfo.getEntryFactoryImpl();
	}

	public Object[] getEntryFactoryImplArgs() {
		return pagerInfo.getEntryFactoryImplArgs();
	}

	public String toString() {
		return bu.toString();
	}

	/**
	 * Entries are always paged in forward order.
	 */
	public boolean isReverse() {
		return false;
	}

	public BusinessUnit getBusinessUnit() {
		return bu;
	}
}
