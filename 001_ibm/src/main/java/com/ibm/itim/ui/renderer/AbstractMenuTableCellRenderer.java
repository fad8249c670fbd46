package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.renderers.menu.html.HTMLPopupMenuRenderer;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.skin.neutral.NeutralPopupMenuStyleInfo;
import com.ibm.itim.ui.skin.neutral.NeutralTextComponentStyleInfo;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * <br>
 * Abstract table cell renderer with popup menu. It can have a simple text and
 * popup menu in it.
 */
public abstract class AbstractMenuTableCellRenderer implements ICellRenderer {

	/**
	 * Set after the first render, so the popup menu renderer is registered once per renderer
	 * instance.
	 */
	protected boolean _initialized = false;

	@Override
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info)
			throws RendererException {
		if (!_initialized) {
			rc
					.getRendererFactory()
					.registerRenderer(
							new WPopupMenu(),
							HTMLPopupMenuRenderer.class,
							RendererInfo.HTML_ALL);
			_initialized = true;
		}
		TableCellInfo tableInfo = (TableCellInfo) info;
		WTable table = (WTable) tableInfo.getOwnerComponent();

		// The model row index tags every component this renderer adds. This lets the next render
		// of the same row find and remove them.
		int row = table.getModelRowIndex(tableInfo.getRow());
		String cellDescription = String.valueOf(row);

		String value = info.getValue() != null ? info.getValue().toString() : null;

		// Remove all previously added text and menu components. They
		// will be added again in the following if we need to
		Set components = PSUtils.getAllChildComponents(cell);
		for (Iterator it = components.iterator(); it.hasNext();) {

			WComponent comp = (WComponent) it.next();
			if (comp instanceof WTextComponent || comp instanceof WPopupMenu) {
				// only remove the ones that have been previously added. Don't
				// remove the ones that are part of the original cell and
				// possibly used in style info
				if (cellDescription.equals(comp.getDescription())) {
					// Only components tagged with this row's index are removed. Other rows'
					// components are hidden instead.
					cell.remove(comp);
				} else {
					// render this component but dont include it in the output.
					// This will cause this component to render in client
					comp.setVisible(false);
				}
			}
		}

		IOutput output = null;
		// A null or empty value renders the cell without text or menu.
		if (value != null && !value.equals("")) {
			//check the component orientation
			boolean isLTR = NLSUtils.getComponentOrientation(rc.getLocale())
					.isLeftToRight();

			WTextComponent text = new WTextComponent(value);
			AStyleInfo style = new NeutralTextComponentStyleInfo();
			style.setStyleValue("txt",
					"float", isLTR ? "left" : "right");
			text.setStyleInfo(style);
			text.setDescription(String.valueOf(table
					.getModelRowIndex(tableInfo.getRow())));
			cell.add(text, 0);

			ItimExtendedTableModel tableModel = (ItimExtendedTableModel) table
					.getModel();
			Object entity = tableModel.get(table.getModelRowIndex(tableInfo
					.getRow()));
			WPopupMenu menu = null;
			try {
				// Subclasses must return a non-null menu, because it is used below without a null
				// check.
				menu = createPopupMenu(rc.getLocale(), entity);
				menu.setPopupOnMouseOver(true);
				menu.setDescription(String.valueOf(table
						.getModelRowIndex(tableInfo.getRow())));
			} catch (ITIMUIException e) {
				throw new RendererException(e);
			}
			menu.setDescription(cellDescription);

			AStyleInfo menuStyle = new NeutralPopupMenuStyleInfo();
			menuStyle.setStyleValue("cont1",
					"float", isLTR ? "right" : "left");
			menu.setStyleInfo(menuStyle);

			// Left to right gives text then menu (index 1). Right to left puts the menu first
			// (index 0). The float styles mirror this order.
			cell.add(menu, isLTR ? 1 : 0);

		}
		output = cell.getOutput(rc);

		return output;
	}

	protected abstract WPopupMenu createPopupMenu(Locale locale, Object entity)
			throws ITIMUIException;
}
