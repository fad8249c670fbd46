package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.listener.container.ContainerVO;

import javax.swing.tree.DefaultMutableTreeNode;

/** Makes the tree node of a business unit: its value object, which pages the unit's own children. */
public class ContainerEntryFactory extends PagerEntryFactory {

	public DefaultMutableTreeNode createEntry(Object object) {
		BusinessUnit bu = (BusinessUnit) object;
		return new DefaultMutableTreeNode(new ContainerVO(bu, bu.getPagerInfo()), true);
	}
}
