/*
 * Renders a titlebar component as an HTML fragment holding one full-width, single-row table. The
 * row holds an optional edge image cell, a centered title cell, one cell per visible child
 * component, and an optional opposite edge image cell. render checks the object type and wraps
 * internalRender with serviceability setup and teardown, while internalRender builds the table.
 * setStyleNames must run first, because the orientation helpers read the class-name and image-key
 * fields it sets; in right-to-left orientation those helpers swap the left and right images, sizes
 * and classes.
 */
package com.ibm.psw.wcc.renderers.common.html;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccTitlebar;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;

import java.awt.ComponentOrientation;

import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Holds per-instance state: each internalRender call rewrites the class-name and image-key fields,
 * so an instance reflects the style of the titlebar it rendered most recently.
 */
public class HTMLTitlebarRenderer extends HTMLContainerRenderer {
	
	private IOutput internalRender(RenderingContext rc, WccTitlebar titlebar) throws RendererException {

		WccServiceabilityHelper sh = titlebar.getServiceabilityHelper();
		sh.addServiceability(rc, null, null);
		if (sh.isServiceabilityActive()) {
			// trace entry into internalRender
			IUilServiceability.Context traceContext = sh.findContext(2, CLASSNAME, "internalRender");
			sh.findContext(3, CLASSNAME, "internalRender");

			// Trace entry is recorded only when serviceability is active for this thread.
			sh.entry(traceContext);
		}

		HTMLDocumentFragmentWrapper wrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLTableElement tableElement = wrapper.createTABLEElement();
		wrapper.appendToContentFragment(tableElement);
		// The table is marked presentation-only, and zero spacing, padding and border leave no
		// gaps between the edge, title and child cells.
		tableElement.setAttribute("role", "presentation");
		tableElement.setCellSpacing("0");
		tableElement.setCellPadding("0");
		tableElement.setBorder("0");
		tableElement.setWidth("100%");
		// The same orientation test appears in every helper below: an explicit RIGHT_TO_LEFT on
		// the titlebar wins, and the context's orientation is consulted only when the titlebar's
		// is UNKNOWN. For example, a LEFT_TO_RIGHT titlebar in a right-to-left context still gets
		// "ltr".
		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			tableElement.setDir("rtl");
		} else {
			tableElement.setDir("ltr");
		}

		HTMLTableRowElement tableRow = wrapper.createTRElement();
		tableElement.appendChild(tableRow);

		// Must come before the first-cell, center and last-cell helpers below, since they read the
		// fields this sets; style 1 picks the alternate set, and any other value picks the default
		// set.
		setStyleNames(titlebar.getTitleStyle());
		HTMLTableCellElement cellElement;

		// Process left column
		String leftImage = getLeftImage(rc, titlebar);

		// A null image key lookup means no edge cell at all, so the row then starts with the title
		// cell.
		if (leftImage != null) {
			cellElement = wrapper.createTDElement();
			cellElement.setClassName(getLeftClassName(titlebar, rc));

			// The height and width strings always end in "px" and so are never empty, which means
			// createImageTag sets both attributes here.
			HTMLImageElement htmlImageElement =
				createImageTag(
					wrapper,
					leftImage,
					getLeftImageHeight(rc, titlebar),
					getLeftImageWidth(rc, titlebar));
			cellElement.appendChild(htmlImageElement);
			cellElement.setNoWrap(true);
			tableRow.appendChild(cellElement);
		}

		// Process middle tag
		cellElement = wrapper.createTDElement();
		cellElement.setClassName(getCenterClassName(titlebar, rc));
		cellElement.setAlign("center");
		cellElement.setNoWrap(true);
		
		// With a null title the cell still gets a single &nbsp, so it keeps a line's height.
		String titleText = titlebar.getTitle();
		if (titleText != null) {
			cellElement.appendChild(wrapper.createTextNode(titleText));
			// Pad with &nbsp if odd number of characters in title
			if (titleText.length() % 2 > 0) {
				// For example, a five-character title gets one trailing &nbsp, while a
				// six-character title gets none.
				cellElement.appendChild(wrapper.createMarkupTextNode("&nbsp"));
			}
		}
		else {
			// Force the center content to be same height regardless of content,
			// but still allow it to shrink when translated
			cellElement.appendChild(wrapper.createMarkupTextNode("&nbsp"));
		}
		tableRow.appendChild(cellElement);

		// Process child components
		int numComp = titlebar.getChildComponentCount();
		// Children are placed after the title cell and before the closing image cell, in index
		// order; renderCompToCell may add no cell for a given child.
		for (int i = 0; i < numComp; i++) {
			renderCompToCell(rc, titlebar.getChildComponent(i), wrapper, tableRow);
		}

		// Process right column
		String rightImage = getRightImage(rc, titlebar);
		if (rightImage != null) {
			cellElement = wrapper.createTDElement();
			cellElement.setClassName(getRightClassName(titlebar, rc));
			cellElement.setNoWrap(true);
			cellElement.setAlign("right");
			HTMLImageElement htmlImageElement =
				createImageTag(
					wrapper,
					rightImage,
					getRightImageHeight(rc, titlebar),
					getRightImageWidth(rc, titlebar));
			cellElement.appendChild(htmlImageElement);
			tableRow.appendChild(cellElement);
		}

		// The output carries both the content fragment holding the table and the head fragment
		// that child components appended to.
		return wrapper.createOutput(rc);
	}

	/**
	 * Used for both the left and right column images.
	 */
	protected HTMLImageElement createImageTag(
		HTMLDocumentFragmentWrapper wrapper,
		String image,
		String imageHeight,
		String imageWidth)
		throws RendererException {
		// The empty alt text marks the image as decorative under the usual HTML convention.
		HTMLImageElement htmlImageElement = wrapper.createIMGElement();
		htmlImageElement.setSrc(image);
		htmlImageElement.setBorder("0");
		htmlImageElement.setAlt("");
		// A null or empty size leaves the attribute unset, so the image keeps its natural
		// dimension.
		if (imageHeight != null && imageHeight.length() > 0)
			htmlImageElement.setHeight(imageHeight);
		if (imageWidth != null && imageWidth.length() > 0)
			htmlImageElement.setWidth(imageWidth);
		return htmlImageElement;
	}

	/**
	 * Places the HTML output from a sub-component's renderer into a table
	 * cell
	 */
	protected void renderCompToCell(RenderingContext rc, WComponent childComponent, HTMLDocumentFragmentWrapper wrapper, HTMLTableRowElement tableRow)
		throws RendererException {
		// The cell is built before the visibility check but is appended only when the child is
		// visible and yields an HTML fragment output; otherwise it is discarded and the row gains
		// no cell for that child.
		HTMLTableCellElement tdElement = wrapper.createTDElement();
		tdElement.setClassName(ELEMENT_CLASSNAME);
		tdElement.setAlign("right");

		if (childComponent.isVisible()) {
			IOutput _response = childComponent.getOutput(rc);
			if (_response instanceof IHTMLDocumentFragmentOutput) {
				IHTMLDocumentFragmentOutput htmlResponse =
					(IHTMLDocumentFragmentOutput) _response;
				// The child's head content is merged into the shared wrapper's head fragment so
				// that it is kept in the combined output.
				htmlResponse.appendHeadFragment(wrapper.getHeadFragment());
				htmlResponse.appendContentFragment(tdElement);
				tableRow.appendChild(tdElement);
			}
		}

		return;
	}

	/**
	 * Picks the image for the first cell in the row; with dir="rtl" that cell is drawn at the
	 * right edge, so the right image key is used in that case.
	 */
	private String getLeftImage(RenderingContext rc, WccTitlebar titlebar) {
		String image;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			image = getImageValue(rc, titlebar, RIGHT_IMAGE_NAME);
		} else {
			// Left-To-Right
			image = getImageValue(rc, titlebar, LEFT_IMAGE_NAME);
		}

		return image;
	}
	
	/**
	 * Height of the first cell's image comes from the skin for the class that matches its visual
	 * edge; for example, a skin height of 20 becomes "20px".
	 */
	private String getLeftImageHeight(
		RenderingContext rc,
		WccTitlebar titlebar) {
		String imageHeight;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			imageHeight =
				Integer.toString(
					WccUtils.getSkinHeight(titlebar, RIGHT_CLASSNAME, rc))
					+ "px";
		} else {
			// Left-To-Right
			imageHeight =
				Integer.toString(
					WccUtils.getSkinHeight(titlebar, LEFT_CLASSNAME, rc))
					+ "px";
		}

		return imageHeight;
	}

	/**
	 * Width follows the same edge choice as getLeftImageHeight, so the size always matches the
	 * image chosen by getLeftImage.
	 */
	private String getLeftImageWidth(
		RenderingContext rc,
		WccTitlebar titlebar) {
		String imageWidth;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			imageWidth =
				Integer.toString(
					WccUtils.getSkinWidth(titlebar, RIGHT_CLASSNAME, rc))
					+ "px";
		} else {
			// Left-To-Right
			imageWidth =
				Integer.toString(
					WccUtils.getSkinWidth(titlebar, LEFT_CLASSNAME, rc))
					+ "px";
		}

		return imageWidth;
	}

	/**
	 * The class must pair with the image chosen by getLeftImage, which is why it swaps under the
	 * same orientation test.
	 */
	private String getLeftClassName(WccTitlebar titlebar, RenderingContext rc) {
		String className;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			className = RIGHT_CLASSNAME;
		} else {
			// Left-To-Right
			className = LEFT_CLASSNAME;
		}

		return className;
	}

	/**
	 * Mirror of getLeftImage for the last cell in the row: in right-to-left orientation that cell
	 * sits at the left edge and so takes the left image key.
	 */
	private String getRightImage(RenderingContext rc, WccTitlebar titlebar) {
		String image;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			image = getImageValue(rc, titlebar, LEFT_IMAGE_NAME);
		} else {
			// Left-To-Right
			image = getImageValue(rc, titlebar, RIGHT_IMAGE_NAME);
		}

		return image;
	}

	/**
	 * Height of the last cell's image, using the skin class for whichever edge that cell lands on
	 * after the orientation swap.
	 */
	private String getRightImageHeight(
		RenderingContext rc,
		WccTitlebar titlebar) {
		String imageHeight;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			imageHeight =
				Integer.toString(
					WccUtils.getSkinHeight(titlebar, LEFT_CLASSNAME, rc))
					+ "px";
		} else {
			// Left-To-Right
			imageHeight =
				Integer.toString(
					WccUtils.getSkinHeight(titlebar, RIGHT_CLASSNAME, rc))
					+ "px";
		}

		return imageHeight;
	}

	/**
	 * Width counterpart of getRightImageHeight, computed with the same edge choice.
	 */
	private String getRightImageWidth(
		RenderingContext rc,
		WccTitlebar titlebar) {
		String imageWidth;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			imageWidth =
				Integer.toString(
					WccUtils.getSkinWidth(titlebar, LEFT_CLASSNAME, rc))
					+ "px";
		} else {
			// Left-To-Right
			imageWidth =
				Integer.toString(
					WccUtils.getSkinWidth(titlebar, RIGHT_CLASSNAME, rc))
					+ "px";
		}

		return imageWidth;
	}

	/**
	 * The class swaps together with getRightImage, so the image and its cell styling always
	 * describe the same visual edge.
	 */
	private String getRightClassName(WccTitlebar titlebar, RenderingContext rc) {
		String className;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			className = LEFT_CLASSNAME;
		} else {
			// Left-To-Right
			className = RIGHT_CLASSNAME;
		}

		return className;
	}

	private String getCenterClassName(WccTitlebar titlebar, RenderingContext rc) {
		// The center cell uses a separate class for right-to-left orientation.

		String className;

		if (titlebar.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
			|| (
				titlebar.getComponentOrientation() == ComponentOrientation.UNKNOWN
					&& rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT)) {
			// Right-To-Left
			className = CENTER_RTL_CLASSNAME;
		} else {
			// Left-To-Right
			className = CENTER_CLASSNAME;
		}

		return className;
	}

	/**
	 * Any style other than 1 writes back the same values the fields are initialized with, so a
	 * style-1 render does not carry its class names into the next render on this instance.
	 */
	private void setStyleNames(int style) {
		if (style == 1) {
			LEFT_CLASSNAME = "tlt6";
			RIGHT_CLASSNAME = "tlt9";
			CENTER_CLASSNAME = "tlt7";
			CENTER_RTL_CLASSNAME = "tlt8";
			ELEMENT_CLASSNAME = "tlt10";
			RIGHT_IMAGE_NAME = "IMG_SUBTITLEBAR_FOREGROUND_RIGHT";
			LEFT_IMAGE_NAME = "IMG_SUBTITLEBAR_FOREGROUND_LEFT";
		} else {
			LEFT_CLASSNAME = "tlt1";
			RIGHT_CLASSNAME = "tlt4";
			CENTER_CLASSNAME = "tlt2";
			CENTER_RTL_CLASSNAME = "tlt3";
			ELEMENT_CLASSNAME = "tlt5";
			RIGHT_IMAGE_NAME = "IMG_TITLEBAR_FOREGROUND_RIGHT";
			LEFT_IMAGE_NAME = "IMG_TITLEBAR_FOREGROUND_LEFT";
		}
	}

	/**
	 * Renders the given titlebar, with serviceability set up for the
	 * duration of the rendering.
	 */
	public com.ibm.psw.wcl.core.renderer.output.IOutput render(
		RenderingContext rc,
		Object toRender)
		throws RendererException {
		// Objects that are not titlebars are rejected before any serviceability is set up.
		if (!(toRender instanceof WccTitlebar)) {
			throw new RendererException("Render object is not a WccTitlebar.");
		}
		WccTitlebar titlebar = (WccTitlebar) toRender;

		// establish serviceability for this thread working on this component
		WccServiceabilityHelper sh = titlebar.getServiceabilityHelper();
		sh.addServiceability(rc, null, null);

		// Serviceability is removed on both the normal return and the RendererException path
		// before the result or exception reaches the caller.
		try {
			// dispatch work to internal method
			com.ibm.psw.wcl.core.renderer.output.IOutput result =
				internalRender(rc, titlebar);
			// tear down serviceability in this thread
			sh.removeServiceability(rc, null, null);
			// return result of work method to caller
			return result;
		} catch (RendererException re) {
			// catch exception from work method
			// tear down serviceability in this thread
			sh.removeServiceability(rc, null, null);
			// percolate exception up the stack
			throw re;
		}
	}

	/**
	 * Trace name that internalRender uses to look up its trace contexts.
	 */
	private static String CLASSNAME =
		RuRasUtil.traceNameFor(HTMLTitlebarRenderer.class);

	/**
	 * The initial values match the default set in setStyleNames.
	 */
	private String LEFT_CLASSNAME = "tlt1";
	private String RIGHT_CLASSNAME = "tlt4";
	private String CENTER_CLASSNAME = "tlt2";
	// Center cell class for right-to-left orientation
	private String CENTER_RTL_CLASSNAME = "tlt3";
	// Class of the cells holding child components
	private String ELEMENT_CLASSNAME = "tlt5";

	/**
	 * Keys passed to getImageValue; in right-to-left orientation the first cell takes
	 * RIGHT_IMAGE_NAME and the last cell takes LEFT_IMAGE_NAME.
	 */
	private String RIGHT_IMAGE_NAME = "IMG_TITLEBAR_FOREGROUND_RIGHT";
	private String LEFT_IMAGE_NAME = "IMG_TITLEBAR_FOREGROUND_LEFT";

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor\n"
			+ "PS for the Web\n"
			+ "(C)Copyright Example Vendor Corp 2000,2006\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,"
			+ "or disclosure restricted by GSA ADP Schedule "
			+ "Contract w/Example Vendor Corp";
}
