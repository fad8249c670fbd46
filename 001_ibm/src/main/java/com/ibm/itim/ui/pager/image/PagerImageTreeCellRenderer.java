package com.ibm.itim.ui.pager.image;

import com.ibm.itim.ui.pager.PagerNodeLabel;
import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.renderers.tree.html.HTMLTreeCellRenderer;

import javax.swing.tree.DefaultMutableTreeNode;

/** Renders the page and set nodes of a paged tree (PagerNodeLabel values) as a link with the node's label. */
public class PagerImageTreeCellRenderer extends HTMLTreeCellRenderer {

	public DefaultHyperlinkCell prepareCell(RenderingContext context, DefaultHyperlinkCell cell, TreeCellInfo cellInfo) {
		super.prepareCell(context, cell, cellInfo);
		Object value = cellInfo.getValue();
		Object label = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
		if (cell instanceof PagerImageCell && label instanceof PagerNodeLabel) {
			((PagerImageCell) cell).setText(label.toString());
		}
		return cell;
	}
}
