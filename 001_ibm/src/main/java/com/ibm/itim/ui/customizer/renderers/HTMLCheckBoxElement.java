/*
 * Builds the markup for a check box as one span element rather than a finished output. In order,
 * the span gets the rendered bubble help children, a hidden companion field when the box sits
 * inside a form, and the input itself wrapped by renderLabelForInput. Head content from the bubble
 * help and the form script goes to the document head. Which wrapper surrounds the input, and what
 * its onClick does, depends on whether the box has listeners, whether it is inside a form, or
 * whether the browser is Netscape 4.
 */
package com.ibm.itim.ui.customizer.renderers;

import com.ibm.psw.wcl.components.bubblehelp.WBubbleHelp;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.renderers.form.html.HTMLInputComponentRenderer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLScriptElement;

/**
 * Builds the HTML element for a check box, wrapped in a span.
 * <p>
 * Child WBubbleHelp components are rendered into the span, and their head
 * fragments are appended to the document's head fragment.
 * 
 * @see WBubbleHelp
 */

public class HTMLCheckBoxElement extends HTMLInputComponentRenderer {

    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Generates the span element holding the check box, its bubble help
     * children and, where needed, a form and the form script.
     * 
     * @param checkbox
     * @param rc
     * @param doc
     * @return the span element
     * @throws RendererException
     * 
     */

    public HTMLElement generateCheckBoxElement(WCheckBox checkbox, RenderingContext rc, HTMLDocumentFragmentWrapper doc)
            throws RendererException {

        // Any ClassCastException raised in this block, including one from a current value that is
        // not a Boolean, is rethrown as a RendererException.
        try {

            HTMLInputElement inputElement = doc.createINPUTElement();
            // Only the Netscape 4 branch uses this form; the listener branch builds its own.
            HTMLFormElement form = doc.createFORMElement();

            HTMLElement spanElement = doc.createSPANElement();
            inputElement.setAttribute("type", "CheckBox");

            // The current value is unboxed, so a null value throws NullPointerException instead of
            // rendering unchecked.
            boolean selectStatus = (Boolean) checkbox.getCurrentValue();
            if (selectStatus) {
                inputElement.setChecked(selectStatus);
            }
            // Set the label here
            if (checkbox.getText() != null) {

                HTMLLabelElement label = doc.createLABELElement();
                label.setHtmlFor(checkbox.getID());
                label.appendChild(doc.createTextNode(checkbox.getText()));
                renderCssStyles(rc, checkbox, label, "inp3");

                // The label is attached to the input element itself, not to the span.
                inputElement.appendChild(label);

            }
            if (checkbox.getValue() != null) {
                inputElement.setValue(checkbox.getValue());
            }

            renderInputComponent(rc, checkbox, inputElement);

            // Get any child components of the checkbox and make it parents
            // This will add the Bubble help component

            List children = generateChildren(rc, checkbox, doc);
            // Bubble help spans are appended before the input, so they come ahead of it in the
            // span.
            for (int j = 0; j < children.size(); j++) {
                spanElement.appendChild((HTMLElement) children.get(j));

            }
            setAttributes(rc, checkbox, inputElement);

            renderCssStyles(rc, checkbox, inputElement, "chk1");

            // For a box named chk, both the name and the id of the hidden field are
            // rc.encodeName("chk_xtra"), and its value is the string empty.
            if (checkbox.isInForm()) {
                HTMLInputElement hidden = doc.createINPUTElement();
                hidden.setAttribute("type", "hidden");
                hidden.setName(rc.encodeName(checkbox.getName() + "_xtra"));
                hidden.setId(rc.encodeName(checkbox.getName() + "_xtra"));
                hidden.setValue("empty");
                spanElement.appendChild(hidden);

            }

            // Check to see if this WCheckBox has any listeners
            if (checkbox.hasListeners() && !(checkbox.isInForm())) {
                form = doc.createFORMElement();
                form.setMethod("POST");
                form.setAttribute("style", "margin:0px");
                form.setAction(rc.encodeURL(checkbox.getFormURL(rc.getTriggerFactory(), true)));

                form.appendChild(renderLabelForInput(rc, checkbox, inputElement, doc, getStatusImageSource(rc, checkbox)));
                spanElement.appendChild(form);
                if (checkbox.getOnClick() != null) {
                    // The onClick is set after the input was appended, and it still takes effect
                    // because the same DOM element is changed; the submit runs before any custom
                    // handler.
                    inputElement.setAttribute("onClick", "form.submit();" + checkbox.getOnClick());

                } else {
                    inputElement.setAttribute("onClick", "form.submit()");
                }
            }

            else if (checkbox.hasListeners() && checkbox.isInForm()) {

                // The form script goes to the head and is registered under the WFormScript key for
                // reuse.
                String js = getJavaScriptText();
                if (js != null && js.length() > 0) {
                    HTMLScriptElement scriptElement = doc.createSCRIPTElement();
                    scriptElement.setLang("javascript");
                    scriptElement.setText(js);
                    doc.appendToHeadFragment(scriptElement);
                    doc.makeElementReusable(scriptElement, "WFormScript");
                }

                if (checkbox.getOnClick() != null) {
                    // frmAct gets the box name, the encoded form name and the encoded "wh" name
                    // before the enclosing form is submitted, and then the custom onClick runs.
                    inputElement.setAttribute("onClick",
                            "frmAct(\"" + checkbox.getName() + "\",\"" + rc.encodeName(checkbox.getFormName())
                                    + "\",\"" + rc.encodeName("wh") + "\"); form.submit();" + checkbox.getOnClick());

                } else {
                    inputElement.setAttribute("onClick",
                            "frmAct(\"" + checkbox.getName() + "\",\"" + rc.encodeName(checkbox.getFormName())
                                    + "\",\"" + rc.encodeName("wh") + "\"); form.submit();");
                }

                spanElement.appendChild(renderLabelForInput(rc, checkbox, inputElement, doc,
                        getStatusImageSource(rc, checkbox)));

            }

            else if (isNetscapeFour(rc) && !(checkbox.isInForm())) {
                {
                    // Unlike the form in the listener branch, this one has no action set.
                    form.setMethod("POST");
                    form.appendChild(renderLabelForInput(rc, checkbox, inputElement, doc,
                            getStatusImageSource(rc, checkbox)));
                    spanElement.appendChild(form);

                }

            } else {
                // In the plain case the labelled input goes straight into the span with no form.
                spanElement.appendChild(renderLabelForInput(rc, checkbox, inputElement, doc,
                        getStatusImageSource(rc, checkbox)));

            }
            return spanElement;

        } catch (ClassCastException cce) {
            throw new RendererException("HTMLCheckBox: render(): Render object is not a WCheckBox.");
        }
    }

    /**
     * Renders only WBubbleHelp children, in child index order, each into its own span. Other
     * children are skipped, and a bubble help whose output is not an HTML document fragment adds
     * no span.
     */
    protected List generateChildren(RenderingContext rc, AWInputComponent comp, HTMLDocumentFragmentWrapper doc)
            throws RendererException {
        List htmlElements = new ArrayList();
        for (int i = 0; i < comp.getChildComponentCount(); i++) {
            WComponent child = comp.getChildComponent(i);
            if (child instanceof WBubbleHelp) {
                // This is called for every bubble help child, even one whose output is then
                // skipped.
                addBubbleHelpMethods(rc, child, comp);
                HTMLElement spanElement = doc.createSPANElement();
                IOutput output = child.getOutput(rc);
                if (output instanceof IHTMLDocumentFragmentOutput) {
                    IHTMLDocumentFragmentOutput hout = (IHTMLDocumentFragmentOutput) output;
                    hout.appendContentFragment(spanElement);
                    // The child's head content is appended to this document's head fragment, not
                    // to the span.
                    hout.appendHeadFragment(doc.getHeadFragment());
                    htmlElements.add(spanElement);

                }

            }
        }
        return htmlElements;
    }

}
