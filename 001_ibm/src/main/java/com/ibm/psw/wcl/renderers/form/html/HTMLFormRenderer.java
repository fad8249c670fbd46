package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;
import org.w3c.dom.html.HTMLFormElement;

/** Writes a form as a FORM element, posted to the form's trigger, holding the output of its visible children (multipart when it holds a file input). */
public class HTMLFormRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WForm))
			throw new RendererException("Render object is not a WForm.");
		WForm form = (WForm) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLFormElement f = w.createFORMElement();
		f.setId(form.getID());
		f.setName(form.getName());
		f.setMethod("post");
		f.setAction(context.encodeURL(form.getURL(context.getTriggerFactory())));
		w.appendToContentFragment(f);
		renderChildren(context, form, w, f);
		// a form that holds a file to send is sent as multipart/form-data
		org.w3c.dom.NodeList inputs = f.getElementsByTagName("INPUT");
		for (int i = 0; i < inputs.getLength(); i++)
			if ("file".equals(((org.w3c.dom.Element) inputs.item(i)).getAttribute("type")))
				f.setEnctype("multipart/form-data");
		return w.createOutput(context);
	}
}
