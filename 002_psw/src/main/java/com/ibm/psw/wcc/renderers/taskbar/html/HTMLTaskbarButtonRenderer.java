package com.ibm.psw.wcc.renderers.taskbar.html;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.AHTMLWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;

import java.awt.ComponentOrientation;
import java.util.HashMap;
import java.util.ResourceBundle;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLBodyElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLHeadElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * This class renders a WccTaskbarButton into a series of HTML divs, tables,
 * table rows, and table cells, and an image.
 * <p>
 * The structure of the output looks like:
 * 
 * <pre>
 * 
 *    &lt;div&gt;
 *      &lt;table&gt;
 *                  &lt;tr&gt;
 *                      &lt;td&gt;
 *                          &lt;img&gt;    &lt;!-- left side content --&gt;
 *                      &lt;/td&gt;
 *                      &lt;td&gt;       &lt;!-- center of button --&gt;
 *                          &lt;div&gt;
 *                              &lt;a&gt;    &lt;!-- only for unselected buttons --&gt;
 *                                  &lt;img&gt;
 *                                  &lt;span&gt;
 *                              &lt;/a&gt;
 *                          &lt;/div&gt;
 *                      &lt;/td&gt;
 *                      &lt;td&gt;             &lt;!-- right side content --&gt;
 *                         &lt;img&gt;
 *                      &lt;/td&gt;
 *                  &lt;/tr&gt;
 *      &lt;/table&gt;
 *   &lt;/div&gt;
 *    
 * </pre>
 */
public class HTMLTaskbarButtonRenderer extends HTMLContainerRenderer implements
        IWccSkinResourceConstants {

    public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    private static String CLASSNAME = RuRasUtil
            .traceNameFor(HTMLTaskbarButtonRenderer.class);

    // JavaScript routine to resize the button when it is first loaded.
    // we add a routine to the button content, which will be invoked by
    // 'onload' on the body of the button
    private static String onLoadRoutine_ = "myOnLoad";

    // unique ID for the <div> tag within the button
    private static final String DIV_ID_ = "tab";

    /**
     * Built on first use and then shared by every render on this renderer instance. Each key maps
     * to itself, so getStyle returns the key as the class name.
     */
    private EStyleMap normalStyleMap_ = null;

    public HTMLTaskbarButtonRenderer() {
        super();
    }

    /**
     * Creates the actual output based on the button's content. This method
     * delegates rendering to the specific functions as outlined in this class's
     * main documentation.
     * 
     * @param renderingContext
     *            RenderingContext - current rendering context of execution
     * @param renderObject
     *            Object - object to render - button to render
     * 
     * @returns IOutput - output as a markup fragment containing the rendered
     *          WccTaskbarButton content.
     * 
     * @throw exception thrown if error during rendering
     */
    public IOutput render(RenderingContext renderingContext, Object renderObject)
            throws RendererException {
        // Precondition: only a WccTaskbarButton can be rendered. Any other object, including null,
        // fails here before any serviceability state is added.
        if (!(renderObject instanceof WccTaskbarButton)) {
            throw new RendererException(
                    "Render object is not a WccTaskbarButton.");
        }

        WccTaskbarButton button = (WccTaskbarButton) renderObject;

        WccServiceabilityHelper serviceabilityHelper = button
                .getServiceabilityHelper();

        // Serviceability added here is removed both on normal return and on a RendererException,
        // so each addServiceability is paired with exactly one removeServiceability.
        serviceabilityHelper.addServiceability(renderingContext, null, null);

        IUilServiceability.Context context = null;
        try {
            IOutput output = internalRender(renderingContext, button);
            serviceabilityHelper.removeServiceability(renderingContext, null,
                    null);
            return output;
        } catch (RendererException e) {
            serviceabilityHelper.removeServiceability(renderingContext, null,
                    null);
            throw e;
        }
    }

    /**
     * Builds a complete HTML document (head and body) for one button. The body's onload runs a
     * script in the head that measures the button and reports its width to
     * parent.adjustButtonWidth, so the page that loads this document is expected to define that
     * function.
     */
    public IOutput internalRender(RenderingContext renderingContext,
            WccTaskbarButton button) throws RendererException {
        boolean isServiceabilityActive = button.getServiceabilityHelper()
                .isServiceabilityActive();

        IUilServiceability.Context context = null;
        // Entry is traced only when serviceability is active. The matching exit below checks this
        // same flag, read once here, so entry and exit stay paired within one call.
        if (isServiceabilityActive) {
            // Update Serviceability
            context = button.getServiceabilityHelper().findContext(
                    2, CLASSNAME, "internalRender");
            button.getServiceabilityHelper().entry(context, button.getText());
        }

        // Create document, body, table
        String title = button.getTitle();
        // The document wrapper is always given a title; a missing one becomes the empty string.
        if (title == null) {
            title = "";
        }

        // Every style key used below must be present in this map; otherwise getStyle falls back to
        // the key itself.
        EStyleMap localStyleMap = getStyleMap(renderingContext, button);

        HTMLDocumentWrapper contentWrapper = renderingContext
                .getDocumentFactory().createHTMLDocumentWrapper(title);

        HTMLHeadElement headElement = contentWrapper.getHead();
        HTMLBodyElement bodyElement = contentWrapper.getBody();

        renderCssStyles(renderingContext, button, bodyElement, localStyleMap
                .getStyle("tsk6"));

        // register for the load event so that we can resize the button
        // based on the contents when the button is first rendered.
        try {
            // The handler name must match the function name written by addResizingScript. Both
            // come from onLoadRoutine_, so change them only together.
            bodyElement.setAttribute("onload", onLoadRoutine_ + "();");
        } catch (DOMException e) {
            throw new RendererException(e);
        }

        // add a routine for resizing our button
        addResizingScript(renderingContext, contentWrapper, button,
                headElement, localStyleMap);

        // now create the div to contain the table
        HTMLDivElement div = contentWrapper.createDIVElement();
        bodyElement.appendChild(div);

        div.setClassName(localStyleMap.getStyle("tsk7"));
        try {
            // Content wider than the div is clipped rather than shown.
            div.setAttribute("style", "overflow:hidden;z-index:2;");
        } catch (DOMException e) {
            throw new RendererException(e);
        }

        HTMLTableElement tableElement = contentWrapper.createTABLEElement();
        div.appendChild(tableElement);
        tableElement.setClassName(localStyleMap.getStyle("tsk8"));
        // The table only lays out the three button pieces, so it is marked as presentation for
        // assistive technology.
        tableElement.setAttribute("role", "presentation");
        // Zero padding, spacing and border keep the cell widths equal to the widths that the
        // resizing script adds up.
        tableElement.setCellPadding("0");
        tableElement.setCellSpacing("0");
        tableElement.setBorder("0");

        // The following call cause us to generate some css
        renderDirection(renderingContext, button, bodyElement);
        // Direction is rendered on both the body and the table, so the table follows the button's
        // orientation as well.
        renderDirection(renderingContext, button, tableElement);

        // Create column row and piece it together
        HTMLTableRowElement rowElement = contentWrapper.createTRElement();
        tableElement.appendChild(rowElement);

        // We need to decide what direction to render the button contents based
        // on the component orientation to the button. If we render a component
        // in left to right direction, we need to have the left column of the
        // button rendered prior to the center column in the row.
        // Alternatively if we render a component in the right to left direction
        // then tehn the right column of the button needs to be rendered prior
        // to the center column of the button.

        addWccTaskButton(renderingContext, headElement, rowElement, button,
                contentWrapper, getComponentOrientation(
                        renderingContext, button), localStyleMap);

        // Output is created only after the whole DOM for the button has been built.
        IOutput taskbarOutput = contentWrapper.createOutput(renderingContext);

        // merge in any output provided by the skin
        ISkin skin = renderingContext.getSkin();
        // When a skin is present, its fragment output is merged into the button document; any
        // other kind of skin output is ignored.
        if ((skin != null)) {
            IOutput skinOutput = skin.getOutput(renderingContext);
            if (skinOutput != null
                    && skinOutput instanceof IHTMLDocumentFragmentOutput) {
                taskbarOutput.mergeOutput((IHTMLDocumentFragmentOutput) skinOutput);
            }
        }

        if (isServiceabilityActive) {
            // Update Serviceability
            button.getServiceabilityHelper().exit(context);
        }

        return taskbarOutput;
    }

    /**
     * Cells are appended to the row in call order, so the call order sets the column order. Left
     * to right gives left, center, right; right to left gives right, center, left.
     */
    private void addWccTaskButton(RenderingContext renderingContext,
            Node headElement, HTMLTableRowElement rowElement,
            WccTaskbarButton button, AHTMLWrapper aWrapper,
            ComponentOrientation componentOrientation, EStyleMap localStyleMap)
            throws RendererException {
        // We need to decide what direction to render the button contents based
        // on the component orientation to the button. If we render a component
        // in left to right direction, we need to have the left column of the
        // button rendered prior to the center column in the row.
        // Alternatively if we render a component in the right to left direction
        // then tehn the right column of the button needs to be rendered prior
        // to the center column of the button.

        if (componentOrientation == ComponentOrientation.RIGHT_TO_LEFT) {
            addRightSide(renderingContext, headElement, rowElement, button,
                    aWrapper, localStyleMap);
        } else {
            addLeftSide(renderingContext, headElement, rowElement, button,
                    aWrapper, localStyleMap);
        }

        addCenter(renderingContext, headElement, rowElement, button, aWrapper,
                localStyleMap);

        if (componentOrientation == ComponentOrientation.RIGHT_TO_LEFT) {
            addLeftSide(renderingContext, headElement, rowElement, button,
                    aWrapper, localStyleMap);
        } else {
            addRightSide(renderingContext, headElement, rowElement, button,
                    aWrapper, localStyleMap);
        }
    }

    /**
     * The center cell's class depends on the state and orientation: selected LTR uses tbu3,
     * selected RTL tbu4, unselected LTR tbu5, unselected RTL tbu6. addResizingScript makes the
     * same choice to read border widths, so keep the two in step.
     */
    private void addCenter(RenderingContext renderingContext,
            Node headElement, HTMLTableRowElement rowElement,
            WccTaskbarButton button, AHTMLWrapper contentWrapper,
            EStyleMap localStyleMap) throws RendererException {

        // add a cell to the row
        HTMLTableCellElement tdElement = contentWrapper.createTDElement();

        rowElement.appendChild(tdElement);
        // Assume that a large amount of text will be rendered in the taskbar so
        // use nowrap to only show text on a single line.
        tdElement.setNoWrap(true);

        if (button.isSelected()) {
            if (getComponentOrientation(renderingContext, button) == ComponentOrientation.RIGHT_TO_LEFT) {

                tdElement.setClassName(localStyleMap.getStyle("tbu4"));
            } else {

                tdElement.setClassName(localStyleMap.getStyle("tbu3"));
            }
        } else {
            if (getComponentOrientation(renderingContext, button) == ComponentOrientation.RIGHT_TO_LEFT) {

                tdElement.setClassName(localStyleMap.getStyle("tbu6"));
            } else {
                tdElement.setClassName(localStyleMap.getStyle("tbu5"));
            }
        }

        // create a div to wrap the button contents; its width is measured by
        // the resizing script
        HTMLDivElement divElement = contentWrapper.createDIVElement();
        // The resizing script finds this div by this id. There is one button per document, so a
        // fixed id is unique.
        divElement.setId(DIV_ID_);
        tdElement.appendChild(divElement);

        if (button.getServiceabilityHelper().isServiceabilityActive()) { // Update
            // Serviceability
            IUilServiceability.Context context = button
                    .getServiceabilityHelper().findContext(
                            2, CLASSNAME,
                            "addCenter");
            button.getServiceabilityHelper().text(context,
                    "Adding center of button: " + button.getText());
        }
        // Add the content of the button to the div
        addButtonContents(renderingContext, contentWrapper, button,
                divElement, headElement, localStyleMap);
    }

    /**
     * Adds the left cell only when the skin supplies an image for the current state. Selected uses
     * tbu7 for the image and tbu8 for the cell; unselected uses tbu9 and tbu10. The tbu8 and tbu10
     * widths are also read by the resizing script.
     */
    private void addLeftSide(RenderingContext renderingContext,
            Node headElement, HTMLTableRowElement rowElement,
            WccTaskbarButton button, AHTMLWrapper contentWrapper,
            EStyleMap localStyleMap) throws RendererException {

        // The image for the current side of the button
        String imgSourceURL = null;
        // The style class for the image
        String imgDaignamicStyleKey = null;
        // The style class for the cell
        String cellDaignamicStyleKey = null;

        // select the style classes and image depending on the state of the
        // button both left side and right side.

        if (button.isSelected()) {
            imgSourceURL = getImageValue(renderingContext, button,
                    "IMG_ITEM_SELECTED_LEFT");
            imgDaignamicStyleKey = localStyleMap.getStyle("tbu7");
            cellDaignamicStyleKey = localStyleMap.getStyle("tbu8");
        } else {
            imgSourceURL = getImageValue(renderingContext, button,
                    "IMG_ITEM_UNSELECTED_LEFT");
            imgDaignamicStyleKey = localStyleMap.getStyle("tbu9");
            cellDaignamicStyleKey = localStyleMap.getStyle("tbu10");
        }

        // tell serviceability that we have added the side itself
        if (imgSourceURL != null
                && button.getServiceabilityHelper().isServiceabilityActive()) {
            // Update Serviceability
            IUilServiceability.Context context = button
                    .getServiceabilityHelper().findContext(
                            2, CLASSNAME,
                            "addLeftSide");
            button.getServiceabilityHelper().text(context,
                    "Adding left side of button: " + button.getText());
        }

        // With no image the cell is not added at all, so the row can have fewer than three cells.
        if (imgSourceURL != null) {
            addButtonSide(renderingContext, headElement, rowElement,
                    imgSourceURL, contentWrapper, imgDaignamicStyleKey,
                    cellDaignamicStyleKey);
        }
    }

    /**
     * Mirror of addLeftSide. Selected uses tbu11 for the image and tbu12 for the cell; unselected
     * uses tbu13 and tbu14. The tbu12 and tbu14 widths feed the resizing script.
     */
    private void addRightSide(RenderingContext renderingContext,
            Node headElement, HTMLTableRowElement rowElement,
            WccTaskbarButton button, AHTMLWrapper contentWrapper,
            EStyleMap localStyleMap) throws RendererException {

        // The image for the current side of the button
        String imgSourceURL = null;
        // The style class for the image
        String imgDaignamicStyleKey = null;
        // The style class for the cell
        String cellDaignamicStyleKey = null;

        // select the style classes and image depending on the state of the
        // button both left and right side.
        if (button.isSelected()) {
            imgSourceURL = getImageValue(renderingContext, button,
                    "IMG_ITEM_SELECTED_RIGHT");
            imgDaignamicStyleKey = localStyleMap.getStyle("tbu11");
            cellDaignamicStyleKey = localStyleMap.getStyle("tbu12");
        } else {
            imgSourceURL = getImageValue(renderingContext, button,
                    "IMG_ITEM_UNSELECTED_RIGHT");
            imgDaignamicStyleKey = localStyleMap.getStyle("tbu13");
            cellDaignamicStyleKey = localStyleMap.getStyle("tbu14");
        }

        // tell serviceability that we have added the side itself
        if (imgSourceURL != null
                && button.getServiceabilityHelper().isServiceabilityActive()) {
            // Update Serviceability
            IUilServiceability.Context context = button
                    .getServiceabilityHelper().findContext(
                            2, CLASSNAME,
                            "addRightSide");
            button.getServiceabilityHelper().text(context,
                    "Adding right side of button: " + button.getText());
        }

        // Only add the side contents if there is an image source URL.
        if (imgSourceURL != null) {
            addButtonSide(renderingContext, headElement, rowElement,
                    imgSourceURL, contentWrapper, imgDaignamicStyleKey,
                    cellDaignamicStyleKey);
        }
    }

    /**
     * Adds one non-wrapping cell that holds only the side image, with the given classes on the
     * cell and the image.
     */
    private void addButtonSide(RenderingContext renderingContext,
            Node headElement, HTMLTableRowElement rowElement,
            String imgSourceURL, AHTMLWrapper contentWrapper,
            String imgDaignamicStyleKey, String cellDaignamicStyleKey)
            throws RendererException {

        // add the cell for the rendering side on the table
        HTMLTableCellElement tdElement = contentWrapper.createTDElement();

        rowElement.appendChild(tdElement);
        // Do not allow the side to wrap the conents so it look like it is
        // grouped together
        tdElement.setNoWrap(true);
        // Assign the "dynamic" style class name to the cell
        tdElement.setClassName(cellDaignamicStyleKey);

        // Add the side image to the cell
        HTMLImageElement imgElement = contentWrapper.createIMGElement();

        imgElement.setSrc(imgSourceURL);
        // The side image is decorative, so use empty alternate text.
        imgElement.setAlt("");
        imgElement.setClassName(imgDaignamicStyleKey);

        tdElement.appendChild(imgElement);
    }

    /**
     * Retrieves the proper alternate text for the given WImage taking into
     * consideration the locale and direction.
     * 
     * @param renderingContext
     *            RenderingContext context of the request
     * @param imageComponent
     *            WImage to find the alternative text for
     * @return String containing the proper alternate text.
     */
    protected String getAltText(RenderingContext renderingContext,
            WccTaskbarButton button, WImage imageComponent) {

        // Alternate text set on the image component wins. Otherwise it is built from the resource
        // bundle; getBundle and getString throw MissingResourceException if the bundle or a key is
        // missing.
        String altText = imageComponent.getAltText();
        if (altText == null) {
            ResourceBundle resourcesBundle = ResourceBundle.getBundle(
                    "com.ibm.psw.wcc.nls.WccTaskbarResources", renderingContext
                            .getLocale());
            String statusNo = resourcesBundle.getString("STATUS_NO");
            String marker = resourcesBundle.getString("STATUS_SEPARATOR");

            // The order is reversed for right to left. For example, with text T, marker M and
            // status S, LTR gives "T" + M + S and RTL gives S + M + "T".
            if (getComponentOrientation(renderingContext, button) == ComponentOrientation.RIGHT_TO_LEFT) {
                altText = statusNo + marker + button.getText();
            } else {
                altText = button.getText() + marker + statusNo;
            }
        }
        return altText;
    }

    /**
     * Gets the image url for the given image component.
     * 
     * @param renderingContext
     *            RenderingContext context of the request
     * @param button
     *            WccTaskbarButton button being rendered
     * @param imageComponent
     *            WImage to find the image url for
     * @return String containing the proper image url.
     */
    protected String getImgUrl(RenderingContext renderingContext,
            WccTaskbarButton button, WImage imageComponent) {
        // The skin's default icon is used only when the button has neither an icon resource nor an
        // icon URL.
        String imgSource = null;

        // Use the skin's default icon if the button has no icon of its own
        if (button.getIconResource() == null && button.getIconURL() == null) {
            imgSource = getImageValue(renderingContext, button,
                    "IMG_ITEM_ICON");
        } else {
            imgSource = imageComponent.getURL(renderingContext);
        }

        // Only a non-null URL is passed through encodeURL; a null result stays null.
        if (imgSource != null) {
            imgSource = renderingContext.encodeURL(imgSource);
        }

        return imgSource;
    }

    /**
     * This method adds the content of this button to the output.
     * 
     * @param anchorElement
     *            parent of the contents of the button
     * @param headFragmentParent
     *            parent of the head fragments of child WComponents
     */
    protected void addButtonContents(RenderingContext renderingContext,
            AHTMLWrapper contentWrapper, WccTaskbarButton button,
            Node anchorElement, Node headFragmentParent, EStyleMap localStyleMap)
            throws RendererException {

        // Non-breaking space node passed on to addWComponent
        Text spaceElement = contentWrapper.createMarkupTextNode("&nbsp;");

        // Unselected buttons wrap their contents in an anchor to the
        // button's trigger URL.
        if (!button.isSelected()) {
            // Only unselected buttons become links to their trigger URL; a selected button's
            // contents are not clickable.
            HTMLAnchorElement tabAnchor = contentWrapper.createAElement();
            tabAnchor.setHref(renderingContext.encodeURL(button
                    .getTriggerURL(renderingContext.getTriggerFactory(),
                            renderingContext.isAjaxEnabled())));
            tabAnchor.setClassName(localStyleMap.getStyle("tsk9"));
            tabAnchor.setTitle(button.getText());
            tabAnchor.setAttribute("onClick",
            "if (top.portfolioSupport)top.portfolioSupport.slideIn();return true;");
            // Java evaluates the receiver before the argument, so the anchor is appended to the
            // original div. anchorElement then points at the anchor, so every child added below
            // goes inside the link.
            anchorElement.appendChild(anchorElement = tabAnchor);
        }

        // Children are dispatched by ID: tbu1 is drawn as the icon, tbu2 as the label, and any
        // other child is rendered through its own output.
        int numChildren = button.getChildComponentCount();
        for (int i = 0; i < numChildren; i++) {
            WComponent child = button.getChildComponent(i);

            // The button icon
            if (child.getID().equals("tbu1")) {
                // The child with ID tbu1 is assumed to be a WImage; any other type throws
                // ClassCastException here.
                WImage imageComponent = (WImage) child;

                String altText = getAltText(renderingContext, button,
                        imageComponent);

                HTMLImageElement imgElement = contentWrapper.createIMGElement();
                String imgSource = getImgUrl(renderingContext, button,
                        imageComponent);
                imgElement.setSrc(imgSource);

                imgElement.setAlt(altText);

                // With no title of its own, the icon's tooltip falls back to the alternate text.
                if (imageComponent.getTitle() != null) {
                    imgElement.setTitle(imageComponent.getTitle());
                } else {
                    imgElement.setTitle(altText);
                }

                renderCssStyles(renderingContext, imageComponent, imgElement,
                        localStyleMap.getStyle("tbu1"));

                anchorElement.appendChild(imgElement);

            } else if (child.getID().equals("tbu2")) {
                HTMLElement spanElement = contentWrapper.createSPANElement();
                // The child with ID tbu2 is assumed to be a WTextComponent.
                WTextComponent text = (WTextComponent) child;
                String textString = text.getText();

                Text textElement = contentWrapper.createTextNode(textString);

                spanElement.appendChild(textElement);
                // The span's title repeats the label text.
                spanElement.setTitle(textString);

                renderCssStyles(renderingContext, text, spanElement,
                        localStyleMap.getStyle("tbu2"));
                anchorElement.appendChild(spanElement);

            } else {
                addWComponent(renderingContext, headFragmentParent,
                        anchorElement, child, button, spaceElement);
            }
        }
    }

    /**
     * Invisible children are skipped. Output that is not an HTML document fragment is dropped
     * silently.
     */
    private void addWComponent(RenderingContext renderingContext,
            Node headFragmentParent, Node contentFragmentParent,
            WComponent child, WccTaskbarButton button, Text spaceElement)
            throws RendererException {

        // Only visible child WComponents are rendered.
        if (child.isVisible()) {

            IOutput output = child.getOutput(renderingContext);

            if (output != null
                    && output instanceof IHTMLDocumentFragmentOutput) {
                // add the appropriate fragments with the contexts that
                // are passed to us
                IHTMLDocumentFragmentOutput oOutput = (IHTMLDocumentFragmentOutput) output;
                // Head fragments go into the button's head; content goes into the anchor for
                // unselected buttons or the div for selected ones.
                oOutput.appendHeadFragment(headFragmentParent);
                oOutput.appendContentFragment(contentFragmentParent);
            }
        }
    }

    /**
     * Writes myOnLoad(), which reports to the parent the div's measured width plus the side and
     * border widths that the div does not include. Example: selected LTR with no width found for
     * tbu8 or tbu12 and no center borders gives 5 + 7 = 12, so a div 80 wide reports 92.
     */
    private void addResizingScript(RenderingContext renderingContext,
            HTMLDocumentWrapper contentWrapper, WccTaskbarButton button,
            Node headElement, EStyleMap localStyleMap) throws RendererException {

        // create a script element to resize this button
        HTMLScriptElement scriptElement = contentWrapper
                .createSCRIPTElement();

        // The initial capacity is only a sizing hint; the buffer grows if the script is longer.
        StringBuffer scriptBuffer = new StringBuffer(500);

        // Default side widths used when the styles do not define them
        int defaultLeftBorderWidth = 5;
        int defaultRightBorderWidth = 7;

        // find the width of both the left and right images

        boolean isRTL = getComponentOrientation(renderingContext, button) == ComponentOrientation.RIGHT_TO_LEFT;
        int leftButtonItemWidth = 0;
        int rightButtonItemWidth = 0;
        String centerButtomItemStyleName;
        // Reads the widths of the same cell classes that addLeftSide and addRightSide use for this
        // state. The defaults are passed on for when a width is not found.
        if (button.isSelected()) {
            leftButtonItemWidth = getNumberFromStyle(renderingContext, button,
                    localStyleMap.getStyle("tbu8"), "width",
                    defaultLeftBorderWidth);
            rightButtonItemWidth = getNumberFromStyle(renderingContext, button,
                    localStyleMap.getStyle("tbu12"), "width",
                    defaultRightBorderWidth);

            centerButtomItemStyleName = (isRTL) ? "tbu4" : "tbu3";

        } else {
            leftButtonItemWidth = getNumberFromStyle(renderingContext, button,
                    localStyleMap.getStyle("tbu10"), "width",
                    defaultLeftBorderWidth);
            rightButtonItemWidth = getNumberFromStyle(renderingContext, button,
                    localStyleMap.getStyle("tbu14"), "width",
                    defaultRightBorderWidth);

            centerButtomItemStyleName = (isRTL) ? "tbu6" : "tbu5";
        }

        // The center cell's left and right borders lie outside the div's offsetWidth, so they are
        // counted with the side widths.
        leftButtonItemWidth += getNumberFromStyle(renderingContext, button,
                localStyleMap.getStyle(centerButtomItemStyleName),
                "border-left-width", 0);
        rightButtonItemWidth += getNumberFromStyle(renderingContext, button,
                localStyleMap.getStyle(centerButtomItemStyleName),
                "border-right-width", 0);

        // define our dynamic JavaScript function
        scriptBuffer.append("function ");
        scriptBuffer.append(onLoadRoutine_);

        scriptBuffer.append("()");

        scriptBuffer.append("{");

        // make sure we have everything we need to work with
        scriptBuffer.append("if (parent!=null && parent.");
        scriptBuffer.append("adjustButtonWidth");
        scriptBuffer.append("!=null && document.getElementById!=null){");

        scriptBuffer.append("var leftAndRightWidth = ");
        scriptBuffer.append(leftButtonItemWidth + rightButtonItemWidth);
        scriptBuffer.append(";");

        scriptBuffer.append("var tabDiv = document.getElementById(\"");
        scriptBuffer.append(DIV_ID_);
        scriptBuffer.append("\");");

        // remember the new size, including that of the button borders
        scriptBuffer
                .append("var offsetWidth = tabDiv.offsetWidth + leftAndRightWidth;");

        // ask the parent to adjust the width of this button
        scriptBuffer.append("parent.");
        scriptBuffer
                .append("adjustButtonWidth");
        scriptBuffer.append("(");
        // The render position index tells the parent which button to resize.
        scriptBuffer.append(button.getRenderPositionIndex());
        scriptBuffer.append(",offsetWidth);");

        scriptBuffer.append("}}");

        // create the javascript function in a script node and add it to the
        // document's head
        scriptElement.setText(scriptBuffer.toString());
        // The script is placed in the head, so the function exists before the body's onload calls
        // it.
        headElement.appendChild(scriptElement);
    }

    private int getNumberFromStyle(RenderingContext pContext,
            WComponent component, String styleName, String property,
            int defaultValue) {
        return WccUtils.getNumberFromStyle(pContext, component, styleName,
                property, defaultValue);
    }

    /**
     * This is a simple class that maps the dynamic style class to the static
     * key name which in essence will define the html.
     */
    private class EStyleMap extends HashMap {
        /**
         * Never returns null. A missing key is printed with a stack trace, and the key itself is
         * then used as the class name.
         */
        public String getStyle(String pKey) {
            Object oStyle = super.get(pKey);

            if (oStyle == null) {
                NullPointerException npe = new NullPointerException();

                System.out.println("Error finding key " + pKey);

                npe.printStackTrace();

                oStyle = pKey;
            }

            return (String) oStyle;
        }
    }

    /**
     * The map must hold every key passed to getStyle in this class; each entry maps a key to
     * itself.
     */
    private EStyleMap getStyleMap(RenderingContext renderingContext,
            WccTaskbarButton button) {

        // lazily build the style map, mapping each key to itself
        if (normalStyleMap_ == null) {
            normalStyleMap_ = new EStyleMap();
            normalStyleMap_.put("tsk6", "tsk6");
            normalStyleMap_.put("tsk7", "tsk7");
            normalStyleMap_.put("tsk8", "tsk8");
            normalStyleMap_.put("tbu3", "tbu3");
            normalStyleMap_.put("tbu5", "tbu5");
            normalStyleMap_.put("tbu4", "tbu4");
            normalStyleMap_.put("tbu6", "tbu6");
            normalStyleMap_.put("tbu7", "tbu7");
            normalStyleMap_.put("tbu8", "tbu8");
            normalStyleMap_.put("tbu9", "tbu9");
            normalStyleMap_.put("tbu10", "tbu10");
            normalStyleMap_.put("tbu11", "tbu11");
            normalStyleMap_.put("tbu12", "tbu12");
            normalStyleMap_.put("tbu13", "tbu13");
            normalStyleMap_.put("tbu14", "tbu14");
            normalStyleMap_.put("tsk9", "tsk9");
            normalStyleMap_.put("tbu1", "tbu1");
            normalStyleMap_.put("tbu2", "tbu2");
        }
        return normalStyleMap_;
    }

}
