package com.ibm.itim.ui.common;

import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

/**
 * Utility class to pass data from the Controller to the concrete ColumnCostomizer class (for example BatchEntitlementTableColumnCustomizer)
 */
public class ColumnCustomizerInfo {
	
	/**
	 * Plain holder of column settings. Most values are strings, and null means unset.
	 */
	private String cellScopeId = null;
	/**
	 * Renderer classes are held by class name. These defaults apply unless the five-argument
	 * constructor or a setter replaces them.
	 */
	private String rendererInfoClass = RendererInfo.class.getName();
	private String cellRendererClass = HyperlinkTableCellRenderer.class.getName();
	private String viewColumn = null;
	private AWCell linkCell = null;
	//defaulted to 50
	private String preferredWidth = "50";
	/**
	 * Null sort order and comparator mean the caller did not request them.
	 */
	private String sortAscending = null;
	private String comparatorClass = null;
	
	private String isVisible = "true";
	

	
	/**
	 * @param cellScopeId
	 * @param viewColumn
	 * @param linkCell
	 */
	public ColumnCustomizerInfo(String cellScopeId, String viewColumn, AWCell linkCell) {
		super();
		this.cellScopeId = cellScopeId;
		this.viewColumn = viewColumn;
		this.linkCell = linkCell;
	}

	/**
	 * @param cellScopeId
	 * @param rendererInfoClass
	 * @param cellRendererClass
	 * @param viewColumn
	 * @param linkCell
	 */
	public ColumnCustomizerInfo(String cellScopeId, String viewColumn, AWCell linkCell, String rendererInfoClass, String cellRendererClass) {
		// The renderer class names come after linkCell in the argument list. Passing null replaces
		// the defaults with null.
		super();
		this.cellScopeId = cellScopeId;
		this.rendererInfoClass = rendererInfoClass;
		this.cellRendererClass = cellRendererClass;
		this.viewColumn = viewColumn;
		this.linkCell = linkCell;
	}

	/**
	 * @param cellScopeId
	 * @param viewColumn
	 * @param linkCell
	 * @param preferredWidth
	 */
	public ColumnCustomizerInfo(String cellScopeId, String viewColumn, AWCell linkCell, String preferredWidth) {
		// Keeps the default renderer classes and overrides only the width.
		this(cellScopeId, viewColumn, linkCell);
		this.preferredWidth = preferredWidth;
	}
	
	/**
	 * @return String
	 */
	public String getCellRendererClass() {
		return cellRendererClass;
	}
	
	/**
	 * @param cellRendererClass
	 */
	public void setCellRendererClass(String cellRendererClass) {
		this.cellRendererClass = cellRendererClass;
	}
	
	/**
	 * @return String
	 */
	public String getCellScopeId() {
		return cellScopeId;
	}
	
	/**
	 * @param cellScopeId
	 */
	public void setCellScopeId(String cellScopeId) {
		this.cellScopeId = cellScopeId;
	}
	
	/**
	 * @return String
	 */
	public String getRendererInfoClass() {
		return rendererInfoClass;
	}
	
	/**
	 * @param rendererInfoClas
	 */
	public void setRendererInfoClass(String rendererInfoClas) {
		this.rendererInfoClass = rendererInfoClas;
	}
	
	/**
	 * @return String
	 */
	public String getViewColumn() {
		return viewColumn;
	}
	
	/**
	 * @param viewColumn
	 */
	public void setViewColumn(String viewColumn) {
		this.viewColumn = viewColumn;
	}
	
	/**
	 * @return AWCell
	 */
	public AWCell getLinkCell() {
		return linkCell;
	}
	
	/**
	 * @param linkCell
	 */
	public void setLinkCell(AWCell linkCell) {
		this.linkCell = linkCell;
	}
	
	/**
	 * @return String
	 */
	public String getPreferredWidth() {
		return preferredWidth;
	}
	
	/**
	 * @param preferredWidth
	 */
	public void setPreferredWidth(String preferredWidth) {
		this.preferredWidth = preferredWidth;
	}
	
	public String getSortAscending() {
		return sortAscending;
	}

	public void setSortAscending(String sortAscending) {
		this.sortAscending = sortAscending;
	}

	public String getComparatorClass() {
		return comparatorClass;
	}

	public void setComparatorClass(String comparatorClass) {
		this.comparatorClass = comparatorClass;
	}
	
	public String getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(String isVisible) {
		this.isVisible = isVisible;
	}

}
