package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.listener.access.AccessTypeVO;

import javax.swing.tree.DefaultMutableTreeNode;

/** Makes the tree node of an access type: its value object, which pages the type's own children. */
public class AccessTypeEntryFactory extends PagerEntryFactory {

	public DefaultMutableTreeNode createEntry(Object object) {
		AccessType type = (AccessType) object;
		return new DefaultMutableTreeNode(new AccessTypeVO(type, type.getPagerInfo()), true);
	}
}
