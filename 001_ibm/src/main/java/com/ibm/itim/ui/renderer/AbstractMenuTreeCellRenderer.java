/*
 * Renders one tree node cell as an optional image, a non-breaking space, the node's label and an
 * optional popup menu. The label is plain text or a hyperlink, and the parts are ordered by the
 * locale's text direction. Subclasses supply the image, the menu, the link listener and the
 * default hyperlink choice, while this class decides when a link is forced. Each component added
 * here is tagged with the node's tree index as its description, so the next render of the same
 * node can remove it before adding fresh parts.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.renderers.menu.html.HTMLPopupMenuRenderer;
import com.ibm.itim.ui.customizer.widgets.WHyperlink;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.container.ContainerVO;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.tree.TreeCellInfo;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * <br>
 * Abstract Renderer for trees with popup menus. This implementation assumes
 * that the tree model consists of
 * <ul>
 * <li>an extended DefaultMutableTreeNode</li>
 * <li>and a UserObject that has a name for display</li>
 * </ul>
 */
public abstract class AbstractMenuTreeCellRenderer implements ICellRenderer {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	protected boolean _initialized = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
	 *      com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
	 */
	@Override
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo cellInfo)
			throws RendererException {
		// The HTML popup menu renderer is registered with the context's renderer factory on the
		// first call only. Later calls rely on that registration, which this instance tracks with
		// the flag.
		if (!_initialized) {
			rc
					.getRendererFactory()
					.registerRenderer(
							new WPopupMenu(),
							HTMLPopupMenuRenderer.class,
							RendererInfo.HTML_ALL);
			_initialized = true;
		}
		TreeCellInfo treeCellInfo = (TreeCellInfo) cellInfo;
		WTree tree = (WTree) treeCellInfo.getOwnerComponent();
		TreePath treePath = treeCellInfo.getPath();
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath
				.getLastPathComponent();

		// The path's index in the tree, for example "2", tags this cell's generated components so
		// they can be matched on the next render.
		String cellDescription = String.valueOf(tree.getIndexForPath(treePath));

		// A null value becomes an empty string, so the block below is skipped and the method
		// returns null.
		String cellValue = treeCellInfo.getValue() != null ? treeCellInfo
				.getValue().toString() : "";

		// Remove all previously added text and menu components. They
		// will be added again in the following if we need to
		Set components = PSUtils.getAllChildComponents(cell);
		// Only component types this renderer creates are considered. Those tagged for this node
		// are removed, and others are hidden instead of deleted because the original cell may
		// still need them for styling.
		for (Iterator it = components.iterator(); it.hasNext();) {

			WComponent comp = (WComponent) it.next();
			if (comp instanceof WTextComponent || comp instanceof WPopupMenu
					|| comp instanceof WImage || comp instanceof WHyperlink) {
				// only remove the ones that have been previously added. Don't
				// remove the ones that are part of the original cell and
				// possibly used in style info
				if (cellDescription.equals(comp.getDescription())) {
					cell.remove(comp);
				} else {
					// render this component but dont include it in the output.
					// This will cause this component to render in client
					comp.setVisible(false);
				}
			}
		}

		IOutput output = null;

		if (cellValue != null && !cellValue.equals("")) {

			try {
				boolean isHyperlinkRequired = false;
				Object entity = treeNode.getUserObject();
				WImage cellImage = createImage(rc.getLocale(), entity);
				if (cellImage != null) {
					cellImage.setDescription(cellDescription);
				}

				// The subclass default applies first. A container whose business unit type is
				// above zero, or an access type whose level is above zero, always gets a link. An
				// access type at level 0 keeps the subclass default.
				isHyperlinkRequired = isHyperlinkRequired();
				// check if link is required
				if (entity instanceof ContainerVO) {
					ContainerVO container = (ContainerVO) entity;
					BusinessUnit bu = container.getBusinessUnit();
					if (bu.getType() > 0)
						isHyperlinkRequired = true;

				} else if (entity instanceof AccessTypeVO) {
					AccessTypeVO container = (AccessTypeVO) entity;
					AccessType at = container.getAccessType();
					if (at.getLevel() > 0)
						isHyperlinkRequired = true;
				}

				// The non-breaking space is rendered as markup so the entity reaches the page
				// unescaped and separates the image from the label.
				WTextComponent cellPreText = new WTextComponent("&nbsp;");
				cellPreText.setMarkupRendered(true);

				WComponent displayText = null;

				if (isHyperlinkRequired) {
					WHyperlink hyperlink = new WHyperlink(getLinkListener(),
							cellValue);
					hyperlink.setDescription(cellDescription);
					// The link submits the form only when the cell is Ajax enabled.
					hyperlink.setFormSubmitter(cell.isAjaxEnabled());
					displayText = hyperlink;

				} else {
					displayText = new WTextComponent(cellValue);
				}

				//popup menu
				WPopupMenu menu = null;
				menu = createPopupMenu(rc.getLocale(), entity);
				if (menu != null) {
					menu.setDescription(cellDescription);
					menu.setPopupOnMouseOver(true);
				}

				// In left-to-right order the parts are image, space, label, menu, which gives
				// indexes 0 to 3 when all are present. In right-to-left order the menu comes
				// before the label. A null image or menu is skipped and later parts shift down one
				// index.
				int addIndex = 0;
				if (NLSUtils.getComponentOrientation(rc.getLocale())
						.isLeftToRight()) {
					if (cellImage != null) {
						cell.add(cellImage, addIndex++);
					}
					cell.add(cellPreText, addIndex++);
					cell.add(displayText, addIndex++);
					if (menu != null) {
						cell.add(menu, addIndex);
					}
				} else {
					if (cellImage != null) {
						cell.add(cellImage, addIndex++);
					}
					cell.add(cellPreText, addIndex++);
					if (menu != null) {
						cell.add(menu, addIndex++);
					}
					cell.add(displayText, addIndex++);
				}
				// Output is produced only for a non-empty label. A failure from the subclass
				// factories is rethrown as a RendererException.
				output = cell.getOutput(rc);
			} catch (ITIMUIException e) {
				throw new RendererException(e);
			}
		}

		return output;

	}

	public abstract ICommandListener getLinkListener();

	public abstract WPopupMenu createPopupMenu(Locale locale, Object entity)
			throws ITIMUIException;

	public abstract WImage createImage(Locale locale, Object entity)
			throws ITIMUIException;

	public abstract boolean isHyperlinkRequired();

}
