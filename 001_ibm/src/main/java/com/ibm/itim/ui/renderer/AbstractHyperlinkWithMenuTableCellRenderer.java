package com.ibm.itim.ui.renderer;

import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.psw.wcl.renderers.menu.html.HTMLPopupMenuRenderer;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.skin.neutral.NeutralHyperlinkStyleInfo;
import com.ibm.itim.ui.skin.neutral.NeutralPopupMenuStyleInfo;
import com.ibm.itim.ui.skin.neutral.NeutralTextComponentStyleInfo;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WHyperlink;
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
 * This is the base class for all cell renderers which render a hyperlink
 * with a popup menu next to it.
 * <p>The implementation classes must simply implement the following methods: 
 * <ul>
 * <li>{@link #init(SessionWrapper, Locale)} if needed for initialization of variables
 * which is dependant on a specific user.</li>
 * <li>{@link #createPopupMenu(Object)} for creating the popup menu that is
 * shown next to the hyperlink when hovering over the hyperlink text.</li>
 * <li>{@link #useDefaultLinkListener()} determines whether the default link listener
 * of this cell is taken or if another command listener shall be used.</li>
 * <li>{@link #getLinkListener(HyperlinkTableCell)} if another link listener shall be used,
 * which overrides the default link listener. This method is only called if 
 *  {@link #useDefaultLinkListener()} returns false.</li>
 * </ul>  </p>
 */
public abstract class AbstractHyperlinkWithMenuTableCellRenderer implements ICellRenderer 
{
	/**
	 * Flag which indicates whether 
	 * {@link #init(SessionWrapper, Locale)} has
	 * to be called or not. 
	 */
	protected boolean _uninitialized = true;
	
	protected AbstractHyperlinkWithMenuTableCellRenderer()
	{
	}
	
	/**
	 * Called from renderCell with the request's session wrapper and locale while _uninitialized is
	 * true.
	 */
	protected abstract void init(SessionWrapper wrapper, Locale locale) 
	throws RendererException;
	
	/**
	 * Returns the {@link WPopupMenu} that will be added to the cell.
	 * 
	 * @param entity the object for which the menu shall be built.
	 * @return a popup menu that will be shown in the cell.
	 * @throws ITIMUIException if the menu cannot be created; it is wrapped
	 * in a {@link RendererException} by the caller.
	 */
	protected abstract WPopupMenu createPopupMenu(Object entity) throws ITIMUIException;
	
	/**
	 * @see #useDefaultLinkListener()
	 */
	protected ICommandListener getLinkListener(HyperlinkTableCell linkCell) {
		return linkCell.getListener();
	}
	
	/**
	 * This method can be used to define if the default listener object
	 * shall be taken or if a specific listener shall be used.
	 * A sub-class may choose then to implement the 
	 * {@link #getLinkListener(HyperlinkTableCell)} method.
	 * @return true if the listener returned by the default link
	 *			in the cell shall be used.
	 * @see #getLinkListener(HyperlinkTableCell)
	 */
	protected abstract boolean useDefaultLinkListener();

	
	/**
	 * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext, AWCell, CellInfo)
	 */
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info)
	throws RendererException 
	{
		// This class never clears the flag. Init and the popup renderer registration repeat on
		// every render until the flag is set to false.
		if (_uninitialized) {
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(rc);
			init(wrapper, rc.getLocale());
			
			// Lets the WPopupMenu components added below be rendered as HTML.
			rc.getRendererFactory().registerRenderer(
					new WPopupMenu(), 
					HTMLPopupMenuRenderer.class, 
					RendererInfo.HTML_ALL);
		}
		
		// Link or text floats left and the menu right in left-to-right locales; the sides are
		// mirrored otherwise.
		boolean isLtr = NLSUtils.getOrientation(rc.getLocale())=="ltr";
 		
		TableCellInfo tableInfo = (TableCellInfo) info;
		HyperlinkTableCell linkCell = (HyperlinkTableCell) cell;
		WTable table = (WTable) tableInfo.getOwnerComponent();
		/*
		 * To enable persistent values after actions like sorting of the table
		 * the table could be updated with a key value instead of using the row index.
		 * This could be the index of the entity list , the table model uses. 
		 */
		int modelRow =table.getModelRowIndex(tableInfo.getRow());
		String linkDescription = String.valueOf(modelRow);

		/*
		 * To enable persistent values after actions like sorting of the table the value
		 * of the cell must be read from the model of the table.
		 */
		String linkText = ((info.getValue()!=null)?(info.getValue().toString()):(null));
		
//		 ** Fixes problems with rendering of previously selected cells.
//		 ** User layout cells will create new components.  adding them to the
//		 ** cell will cause the existing components to be replaced.
		Set components = PSUtils.getAllChildComponents(linkCell);
		// Cells are reused across renders. A link or menu tagged with this row is removed and
		// rebuilt below, other rows' links and menus are hidden, and text components are always
		// removed.
		for (Iterator it = components.iterator(); it.hasNext();)
		{
			WComponent component = (WComponent)it.next();
			if (component instanceof WHyperlink || component instanceof WPopupMenu) {
				/* 
				 * The hyperlink and the WPopupMenus are used as one component.
				 * There is some interaction between hyperlink and popup menu's 
				 * 	- position relative to text which is error-prone
				 * 	- the cell layout is used regardless of the cells content.
				 * Therefore it must be determined if  the link or the menu already exists
				 * 		and only its disabled state or other misc. changes have to set.
				 */
				
				/*
				 * To determine if the popup or hyperlink already exists, their description 
				 * is compared with a unique string, the model row index of the cell.
				 */
				if (linkDescription.equals(component.getDescription())) {
					/*
					 * There shall be only one component for the menu/ link in the cell.
					 */
					linkCell.remove(component);
				} else {
					component.setVisible(false);
				}
				continue;
			}
			/*
			 * Text components are recreated on every rendering.
			 */
			if (component instanceof WTextComponent)
				linkCell.remove(component);
		}
		
		IOutput output = null;
		
		if (linkText != null) {
			boolean isLink = true;
			// get the value object
			Object rowValue = table.getValueAt(tableInfo.getRow(), tableInfo.getColumn());
			
			//		If the table cell value is a DisplayableValue object, check whether it is shown as a hyperlink
			if (rowValue instanceof DisplayableValue) {
				DisplayableValue displayableValue = (DisplayableValue) rowValue;
				// A DisplayableValue can turn the link into plain text; the menu is still added.
				isLink = displayableValue.isHyperlink();
			}
			
			WHyperlink hyperlink = null;
			if(isLink){
				
				// The cell's own listener is used unless the subclass opts out through
				// useDefaultLinkListener.
				hyperlink = new WHyperlink(useDefaultLinkListener()?linkCell.getListener():getLinkListener(linkCell), linkText);
				hyperlink.setDescription(linkDescription);
				// With AJAX enabled, the link submits the form.
				hyperlink.setFormSubmitter(linkCell.isAjaxEnabled());
				
				AStyleInfo style = new NeutralHyperlinkStyleInfo();
				style.setStyleValue("lnk1", "float", (isLtr) ? "left" : "right");
				hyperlink.setStyleInfo(style);
				// Inserted at index 0 so the link or text comes before the menu.
				linkCell.add(hyperlink, 0);
			}else{
				WTextComponent text = new WTextComponent(linkText);
				AStyleInfo style = new NeutralTextComponentStyleInfo();
				style.setStyleValue("txt", "float", (isLtr) ? "left" : "right");
				text.setStyleInfo(style);
				text.setDescription(linkDescription);
				linkCell.add(text, 0);
			}

			// get object
			ItimExtendedTableModel tableModel = (ItimExtendedTableModel) table.getModel();
			// The table model must be an ItimExtendedTableModel, and the entity must be non-null
			// for the class check below.
			Object entity = tableModel.get(table.getModelRowIndex(tableInfo.getRow()));
			
			//When we have service profile status object, that means it was a error or pending state, 
			//do not create a popup menu
			if(!entity.getClass().equals(ServiceProfileLoadStatus.class)){
				//		build a new menu
				WPopupMenu menu = null;
				try
				{
					// Call the creation process
					menu = createPopupMenu(entity);
					// createPopupMenu must return a non-null menu.
					menu.setPopupOnMouseOver(true);
				}
				catch(ITIMUIException e)
				{
					// Wrapped because renderCell may only throw RendererException.
					throw new RendererException(e);
				}
				menu.setDescription(linkDescription);
				AStyleInfo style = new NeutralPopupMenuStyleInfo();
				style.setStyleValue("cont1", "float", (isLtr) ? "right" : "left");
				menu.setStyleInfo(style);
			
				/*
				 * the top/left position of the menu depends of the position of the link.
				 */
				linkCell.add(menu, ((isLtr) ? 1 : 0));
			}
			
			
			//		allow wrapping
			linkCell.setNoWrap(false);
			output = linkCell.getOutput(rc);
		} else {
			WTextComponent text = new WTextComponent(NLSUtils.getText(rc.getLocale(), "NONE")); //$NON-NLS-1$
			output = text.getOutput(rc);
		}
		
		return output;
	}
}
