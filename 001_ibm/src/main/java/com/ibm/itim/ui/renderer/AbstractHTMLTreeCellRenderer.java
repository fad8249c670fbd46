package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.components.tree.IFDAHyperlinkTreeNode;
import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.renderers.tree.html.HTMLTreeCellRenderer;

import java.util.Locale;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Custom HTML renderer for Tree Components
 * 
 * 
 */
public abstract class AbstractHTMLTreeCellRenderer extends HTMLTreeCellRenderer
{

	/**
	 * Default constructor
	 */
	public AbstractHTMLTreeCellRenderer()
	{
		super();
	}

	/**
	 * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext,
	 *      AWCell, CellInfo)
	 */
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo cellInfo)
			throws RendererException
	{
		// guarantee cell is not null
		if (cell == null || cellInfo == null)
			throw new RendererException("Null parameter passed to tree cell renderer.");

		// cellInfo must be a TreeCellInfo, or this cast throws ClassCastException.
		TreeCellInfo modelEtc = (TreeCellInfo) cellInfo;

		if (cell instanceof DefaultHyperlinkCell)
		{
			// Icon and text are added before the link is wired, because wiring needs the row
			// index, which prepareCell does not compute.
			cell = prepareCell(rc, (DefaultHyperlinkCell) cell, modelEtc);
		}

		// Get reference to tree being rendered
		modelEtc.getValue();
		WTree tree = (WTree) modelEtc.getOwnerComponent();
		TreePath path = modelEtc.getPath();

		// Build action
		String action = null;
		if (tree != null && path != null && (cell instanceof DefaultHyperlinkCell))
		{
			Properties parms = new Properties();

			// getIndexForPath returns -1 if the path is no longer valid
			// (e.g. removed); in that case no action and link are built,
			// the cell is simply rendered as is
			int index = tree.getIndexForPath(path);
			if (index == -1)
				return cell.getOutput(rc);

			// With feature 2 enabled the link triggers "treeSel", otherwise "treeAct". Selection
			// is cleared when the selection mode is not 1.
			if (tree.isFeatureEnabled(2))
			{
				action = "treeSel";
				if (tree.getModel().getSelectionMode() != 1)
				{
					modelEtc.setSelected(false);
				}
			}
			else
			{
				action = "treeAct";
			}

			// Add parms
			String wclHiddenAction = tree.getID() + "_" + action;
			// For tree id "t1" and index 4, this gives wclHiddenAction "t1_treeSel", action
			// "treeSel(4)" and anchorId "t1_treeSel(4)".
			action = action + "(" + index + ")";
			parms.setProperty("treeFunc", action);

			// Set parms on cell's hyperlink
			WHyperlink aLinkComp = ((DefaultHyperlinkCell) cell).getHyperlink();
			aLinkComp.setTriggerParameters(parms);

			//Set name to match WTreeNode-prepare-Id.
			//This cannot be set in prepareCell as the index is needed.
			String anchorId = wclHiddenAction + "(" + index + ")";
			aLinkComp.setName(anchorId);
			aLinkComp.setID(anchorId);

			//Add javascript to component.
			generateOnClickScript(rc, (DefaultHyperlinkCell) cell, modelEtc, wclHiddenAction, action, anchorId, tree.isAnchoring());

			// if the node implements IFDAHyperlinkTreeNode we've got to enhance the FDA
			// information of the hyperlink

			Object nodeValue = cellInfo.getValue();
			// The node's FDA title and text replace the link's own only when they are non-null.
			if (nodeValue instanceof IFDAHyperlinkTreeNode)
			{
				IFDAHyperlinkTreeNode fdaActionNode = (IFDAHyperlinkTreeNode)nodeValue;
				String fdaTitle = fdaActionNode.getFDATitle();
				if (fdaTitle != null)
					aLinkComp.setFDATitle(fdaTitle); 
				
				String fdaText = fdaActionNode.getFDAText();
				if (fdaText != null)
					aLinkComp.setFDAText(fdaText);
				
			}
			
			// add all fda contents to the cell
			cell.addAllFDAContent(aLinkComp.getFDAContentCallback().getFDAContents(rc));

			// Output is produced while the link still carries the indexed anchor id. The base id
			// is restored afterwards for the next render.
			IOutput cellOutput = cell.getOutput(rc);

			//reset name to expected WTreeNode-Id.
			aLinkComp.setName(wclHiddenAction);
			aLinkComp.setID(wclHiddenAction);

			return cellOutput;
		}
		else
			return cell.getOutput(rc);
	}

	public String getText(RenderingContext rc, CellInfo cellInfo)
	{
		Object val = cellInfo.getValue();

		// A null value renders as the text "null".
		return String.valueOf(val);
	}

	public DefaultHyperlinkCell prepareCell(RenderingContext rc, DefaultHyperlinkCell cell,
			TreeCellInfo cellInfo)
	{
		// Add image + text

		TreeCellInfo modelEtc = (TreeCellInfo) cellInfo;
		WTree tree = (WTree) modelEtc.getOwnerComponent();

		cell.setAnchoring(tree.isAnchoring());

		// Set icon
		Object val = cellInfo.getValue();
		// The node value must be a DefaultMutableTreeNode. Its user object selects the icon, and a
		// null image just leaves the icon out.
		Object entity = ((DefaultMutableTreeNode) val).getUserObject();
		WImage image = createImage(rc.getLocale(), entity);

		if (image != null)
			cell.add(image);

		cell.add(new WTextComponent(getText(rc, cellInfo)));

		return cell;
	}

	/**
	 * Creates an image object for the current user object.
	 * 
	 * @param locale
	 *            The current locale
	 * @param entity
	 *            The current user object for the node.
	 */
	public abstract WImage createImage(Locale locale, Object entity);
}
