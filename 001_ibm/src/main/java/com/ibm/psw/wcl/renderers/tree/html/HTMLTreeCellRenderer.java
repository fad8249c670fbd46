package com.ibm.psw.wcl.renderers.tree.html;

import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;

/** Renders a tree node as a link (a hyperlink cell) that selects it. */
public class HTMLTreeCellRenderer extends HTMLComponentRenderer implements ICellRenderer
{
	public IOutput renderCell(RenderingContext context, AWCell cell, CellInfo info) throws RendererException
	{
		if (!(cell instanceof DefaultHyperlinkCell) || !(info instanceof TreeCellInfo))
			throw new RendererException("Null parameter passed to tree cell renderer.");
		DefaultHyperlinkCell prepared = prepareCell(context, (DefaultHyperlinkCell) cell, (TreeCellInfo) info);
		return prepared.getHyperlink().getOutput(context);
	}

	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		throw new RendererException("A tree cell renderer renders cells only.");
	}

	/** Gives the cell's link the node's text and the URL that selects the node. */
	public DefaultHyperlinkCell prepareCell(RenderingContext context, DefaultHyperlinkCell cell, TreeCellInfo cellInfo)
	{
		WTree tree = (WTree) cellInfo.getOwnerComponent();
		String id = tree.getID();
		cell.getHyperlink().setText(getText(context, cellInfo));
		cell.getHyperlink().setURL(tree.getNodeURL(context, cellInfo.getPath(), false));
		generateOnClickScript(context, cell, cellInfo, id, id, "select", false);
		return cell;
	}

	/** The text of a node: its value as text. */
	public String getText(RenderingContext context, CellInfo cellInfo)
	{
		return String.valueOf(cellInfo.getValue());
	}

	/** Sets the script the link runs when clicked; the plain link follows its URL and needs none. */
	protected void generateOnClickScript(RenderingContext context, DefaultHyperlinkCell cell, TreeCellInfo cellInfo,
										 String beforeName, String afterName, String func, boolean hasWorkPageId)
	{
	}
}
