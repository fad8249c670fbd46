/*
 * Renders a time chooser as a five-character text INPUT whose value is the current time formatted
 * with WTimeChooser.PATTERN, plus the usual visible label and status image.
 */
package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WTimeChooser;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLInputElement;

/** Writes a time chooser as an INPUT element holding its time as hours and minutes (HH:mm). */
public class HTMLTimeChooserRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTimeChooser))
			throw new RendererException("Render object is not a WTimeChooser.");
		WTimeChooser chooser = (WTimeChooser) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = w.createINPUTElement();
		setAttributes(context, chooser, input);
		// Set after the map's attributes, so type and size always override entries of those names.
		input.setAttribute("type", "text");
		input.setAttribute("size", "5");
		if (chooser.getCurrentTime() != null)
			input.setValue(new java.text.SimpleDateFormat(WTimeChooser.PATTERN).format(chooser.getCurrentTime()));
		renderInputComponent(context, chooser, input);
		renderVisibleLabel(chooser, input, w);
		w.appendToContentFragment(renderLabelForInput(context, chooser, input, w));
		return w.createOutput(context);
	}
}
