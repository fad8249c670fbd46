/*
 * Renders a WTree as nested DIV elements, one row for each path that the tree reports as shown,
 * indented by depth. Non-leaf rows get a joint link with an image or a text fallback, and leaves
 * get an optional spacer. The node itself comes from the tree's cell renderer or from a default
 * HTMLTreeCellRenderer, and that output's head and content are merged into this fragment.
 */
package com.ibm.psw.wcl.renderers.tree.html;

import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;
import java.util.Iterator;
import java.util.ResourceBundle;
import javax.swing.tree.TreePath;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLImageElement;

/**
 * Writes a tree: one row (DIV, indented by depth) per shown node, with a joint that expands or
 * collapses a branch and the node's cell, rendered by the tree's cell renderer for its value.
 */
public class HTMLTreeRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTree))
			throw new RendererException("Render object is not a WTree.");
		WTree tree = (WTree) renderObject;
		boolean ltr = getComponentOrientation(context, tree).isLeftToRight();
		// The alt and title texts of the joints come from this bundle in the context's locale.
		ResourceBundle texts = ResourceBundle.getBundle("com.ibm.psw.wcl.nls.WclTreeResources", context.getLocale());
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(tree.getID());
		renderDirection(context, tree, div);
		w.appendToContentFragment(div);
		// Example: with a visible root, the root's path count of 1 gives 0px and a child's count
		// of 2 gives 16px. With a hidden root, the root's children start at 0px.
		int rootDepth = tree.isRootVisible() ? 1 : 2;
		for (Iterator it = tree.getShownPaths().iterator(); it.hasNext();)
		{
			TreePath path = (TreePath) it.next();
			Object node = path.getLastPathComponent();
			HTMLDivElement row = w.createDIVElement();
			// The selected path's row uses "cel2", and other rows use "tree1".
			row.setClassName(path.equals(tree.getSelectionPath()) ? "cel2" : "tree1");
			// The indent is on the left for left-to-right trees and on the right otherwise.
			row.setAttribute("style", (ltr ? "padding-left: " : "padding-right: ") + (path.getPathCount() - rootDepth) * 16 + "px");
			div.appendChild(row);
			if (!tree.getModel().isLeaf(node))
			{
				boolean expanded = tree.isExpanded(path);
				HTMLAnchorElement joint = w.createAElement();
				// The joint link uses the node URL built with true, while the cell's select link
				// passes false.
				joint.setHref(context.encodeURL(tree.getNodeURL(context, path, true)));
				String alt = texts.getString(expanded ? "ALT_TAG_IMAGE_EXPANDED" : "ALT_TAG_IMAGE_COLLAPSED");
				joint.setTitle(alt);
				// Right-to-left trees look up the same key with "_RTL" appended.
				String image = getImageValue(context, tree, (expanded ? "IMG_TREE_EXPANDED_JOINT" : "IMG_TREE_COLLAPSED_JOINT") + (ltr ? "" : "_RTL"));
				if (image != null)
				{
					HTMLImageElement img = w.createIMGElement();
					img.setSrc(context.encodeURL(image));
					img.setAlt(alt);
					img.setBorder("0");
					joint.appendChild(img);
				}
				else
					joint.appendChild(w.createTextNode(expanded ? "[-]" : "[+]"));
				row.appendChild(joint);
			}
			else
			{
				// A leaf takes the filler image in place of the joint, or nothing when the skin
				// has none.
				String image = getImageValue(context, tree, "IMG_TREE_FILLER_SPACER");
				if (image != null)
				{
					HTMLImageElement img = w.createIMGElement();
					img.setSrc(context.encodeURL(image));
					img.setAlt("");
					row.appendChild(img);
				}
			}
			row.appendChild(w.createMarkupTextNode("&nbsp;"));
			Object[] renderer = tree.getCellRenderer(node);
			// The renderer entry is a pair of cell renderer and cell. The default pair fits the
			// check in HTMLTreeCellRenderer, which accepts only a DefaultHyperlinkCell together
			// with a TreeCellInfo.
			ICellRenderer cellRenderer = (renderer != null) ? (ICellRenderer) renderer[0] : new HTMLTreeCellRenderer();
			AWCell cell = (renderer != null) ? (AWCell) renderer[1] : new DefaultHyperlinkCell();
			IOutput out = cellRenderer.renderCell(context, cell, new TreeCellInfo(node, tree, path));
			// The cell's head content goes into this fragment's head and its content into the row.
			// Output of any other type is dropped.
			if (out instanceof IHTMLDocumentFragmentOutput)
			{
				((IHTMLDocumentFragmentOutput) out).appendHeadFragment(w.getHeadFragment());
				((IHTMLDocumentFragmentOutput) out).appendContentFragment(row);
			}
		}
		return w.createOutput(context);
	}
}
