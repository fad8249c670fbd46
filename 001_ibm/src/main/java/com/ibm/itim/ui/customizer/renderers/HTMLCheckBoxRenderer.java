/*
 * Renders check boxes as HTML, both on their own and as table cells. renderCell turns a null cell
 * value into a non-breaking space, fills a CheckBoxCell from the cell info and the owning table,
 * and then lets the cell produce its own output. render builds the input, an optional hidden
 * companion field and a wrapper chosen by listeners, form membership and browser, with names
 * handled differently under the JSR 168 portlet API. renderLabel then places the input, possibly
 * inside a LABEL element, into a form or straight into the document.
 */
package com.ibm.itim.ui.customizer.renderers;

import com.ibm.itim.ui.customizer.CheckBoxCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLScriptElement;

/**
 * This is the HTML renderer for check box components.
 */
public class HTMLCheckBoxRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLCheckBoxRenderer implements ICellRenderer {

    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005, 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext,
     *      AWCell, CellInfo)
     */
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException {
        // A cell without a value is rendered as a non-breaking space.
        if (info != null) {
            // The null-value check applies only when info is given; for example, a non-null info
            // with a null value returns a space even if cell is null.
            Object value = info.getValue();
            if (value == null) {
                HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

                doc.appendToContentFragment(doc.createMarkupTextNode("&nbsp;"));
                return doc.createOutput(rc);
            }
        }

        // Reaching this point with a null cell or a null info ends in a RendererException.
        if (cell != null && info != null) {

            if (cell instanceof CheckBoxCell) {

                // Only CheckBoxCell instances are prepared; any other cell is rendered as given.
                cell = prepareCheckBoxCell(rc, (CheckBoxCell) cell, info);
            }

            return cell.getOutput(rc);
        }

        throw new RendererException("Null parameter passed to default cell renderer.");

    }

    /**
     * Prepare cell.
     * 
     * @param rc
     * @param cell
     * @param info
     * @return the prepared cell
     */
    public CheckBoxCell prepareCheckBoxCell(RenderingContext rc, CheckBoxCell cell, CellInfo info) {
        cell.initialize(rc, info);

        Object value = info.getValue();

        // The value must be a Boolean; renderCell has already ruled out null.
        boolean checked = ((Boolean) value).booleanValue();
        cell.setChecked(checked);

        cell.setHorizontalAlignment(1);

        // Label the cell with its row and column names.

        TableCellInfo tableInfo = (TableCellInfo) info;
        // The info must be a TableCellInfo owned by a WTable, or the casts throw
        // ClassCastException.
        WTable table = (WTable) tableInfo.getOwnerComponent();
        // Get the member name
        String rowName = (table.getValueAt(tableInfo.getRow(), 0)).toString();

        String columnName = table.getColumnName(tableInfo.getColumn());

        // For a cell at row 2, column 3, the label pairs the toString of the value at row 2,
        // column 0 with the name of column 3.
        cell.setLabel(rowName, columnName);

        return cell;
    }

    public IOutput render(RenderingContext rc, Object renderObject) throws RendererException {
        IOutput out = null;
        try {
            WCheckBox checkbox = (WCheckBox) renderObject;
            // This hides the component's own label before rendering, which changes the checkbox's
            // state and not only this output.
            checkbox.setLabelVisible(false);

            HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
            HTMLInputElement inputElement = doc.createINPUTElement();

            HTMLFormElement form = doc.createFORMElement();

            inputElement.setAttribute("type", "CheckBox");

            boolean selectStatus = (Boolean) checkbox.getCurrentValue();
            if (selectStatus) {
                inputElement.setChecked(selectStatus);
            }
            if (checkbox.getValue() != null) {
                inputElement.setValue(checkbox.getValue());
            }

            renderInputComponent(rc, checkbox, inputElement);

            setAttributes(rc, checkbox, inputElement);

            if (checkbox.hasStatus(1))
                renderCssStyles(rc, checkbox, inputElement, "chk2");
            else
                renderCssStyles(rc, checkbox, inputElement, "chk1");

            if (checkbox.isInForm()) {
                HTMLInputElement hidden = doc.createINPUTElement();
                hidden.setAttribute("type", "hidden");
                // Under the JSR 168 portlet API the hidden name is left unencoded while the id is
                // still encoded: for a box named chk the name is chk_xtra and the id is
                // rc.encodeName("chk_xtra").
                hidden.setName(rc.isJSR168PortletAPI() ? checkbox.getName() + "_xtra" : rc.encodeName(checkbox
                        .getName()
                        + "_xtra"));
                hidden.setId(rc.encodeName(checkbox.getName() + "_xtra"));
                hidden.setValue("empty");
                // The hidden field goes into the content fragment before the input, so it comes
                // before the box in the output.
                doc.appendToContentFragment(hidden);
            }

            // Check to see if this WCheckBox has any listeners

            if (checkbox.hasListeners() && !(checkbox.isInForm())) {
                form = doc.createFORMElement();
                form.setMethod("POST");
                form.setAttribute("style", "margin:0px");
                form.setAction(rc.encodeURL(checkbox.getFormURL(rc.getTriggerFactory(), true)));
                renderLabel(rc, checkbox, inputElement, doc, form);
                doc.appendToContentFragment(form);
                if (checkbox.getOnClick() != null) {
                    inputElement.setAttribute("onClick", "form.submit();" + checkbox.getOnClick());
                } else {
                    inputElement.setAttribute("onClick", "form.submit()");
                }
            }

            else if (checkbox.hasListeners() && checkbox.isInForm()) {
                // The shared form script is added to the head only when it is non-empty, under the
                // WFormScript key.
                String js = getJavaScriptText();
                if (js != null && js.length() > 0) {
                    HTMLScriptElement scriptElement = doc.createSCRIPTElement();
                    scriptElement.setLang("javascript");
                    scriptElement.setText(js);
                    doc.appendToHeadFragment(scriptElement);
                    doc.makeElementReusable(scriptElement, "WFormScript");
                }
                if (checkbox.getOnClick() != null) {
                    // As with the hidden name, the "wh" argument to frmAct is encoded except under
                    // the JSR 168 portlet API, while the form name is always encoded.
                    inputElement.setAttribute("onClick", "frmAct(\"" + checkbox.getName() + "\",\""
                            + rc.encodeName(checkbox.getFormName()) + "\",\""
                            + (rc.isJSR168PortletAPI() ? "wh" : rc.encodeName("wh")) + "\"); form.submit();"
                            + checkbox.getOnClick());
                } else {
                    inputElement.setAttribute("onClick", "frmAct(\"" + checkbox.getName() + "\",\""
                            + rc.encodeName(checkbox.getFormName()) + "\",\""
                            + (rc.isJSR168PortletAPI() ? "wh" : rc.encodeName("wh")) + "\"); form.submit();");
                }
                // Inside a form no wrapper is made, and the input goes straight into the content
                // fragment.
                renderLabel(rc, checkbox, inputElement, doc, null);
            } else if (isNetscapeFour(rc) && !(checkbox.isInForm())) {
                // The Netscape 4 path reuses the form made at the start, with POST and no action.
                form.setMethod("POST");
                renderLabel(rc, checkbox, inputElement, doc, form);
                doc.appendToContentFragment(form);
            } else {
                renderLabel(rc, checkbox, inputElement, doc, null);
            }

            // Everything appended to the head and content fragments becomes the single output.
            out = doc.createOutput(rc);

            return out;

        } catch (ClassCastException cce) {
            // A render object that is not a WCheckBox, or a current value that is not a Boolean,
            // ends here as a RendererException.
            throw new RendererException("HTMLCheckBox: render(): Render object is not a WCheckBox.");
        }

    }

    /**
     * An HTML LABEL element is associated with the input element by setting the
     * "for" attribute of the label to the check box ID. If the label string of
     * the checkbox equals its text, a label element is created that holds the
     * input element and the text, and that label element is rendered.
     * Otherwise just the input element is rendered. The result goes into the
     * given form, or into the doc when no form is given.
     */
    private void renderLabel(RenderingContext rc, WCheckBox checkbox, HTMLInputElement inputElement,
            HTMLDocumentFragmentWrapper doc, HTMLFormElement form) throws RendererException {
        // Comparing element with inputElement later tells whether a LABEL wrapper was made, which
        // decides whether the label is cleared and restored around rendering.
        HTMLElement element = inputElement;
        String label = checkbox.getLabel();
        String text = checkbox.getText();

        if (label != null && text != null && label.equals(text)) {
            HTMLLabelElement labelElement = doc.createLABELElement();
            labelElement.setHtmlFor(checkbox.getID());
            renderCssStyles(rc, checkbox, labelElement, "inp3");

            labelElement.appendChild(inputElement);
            HTMLElement spanElement = doc.createSPANElement();
            // The text sits in a span after the input, inside the LABEL, so clicking the text
            // toggles the box.
            spanElement.appendChild(doc.createTextNode(text));
            labelElement.appendChild(spanElement);

            element = labelElement;

        }

        // Since we insert the label within the LABEL element, we don't need to
        // write it out in the renderLabelForInput so we set the label to
        // null and reset it after the renderLabelForInput call below.

        if (element != inputElement)
            checkbox.setLabel(null);
        if (form != null) {
            form
                    .appendChild(renderLabelForInput(rc, checkbox, element, doc, getStatusImageSource(rc, checkbox)));
        } else {
            doc.appendToContentFragment(renderLabelForInput(rc, checkbox, element, doc,
                    getStatusImageSource(rc, checkbox)));
        }
        // Restoring only in the wrapped case leaves the checkbox's label as it was found once
        // rendering ends.
        if (element != inputElement)
            checkbox.setLabel(label);
    }
}
