package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.AWListInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WSelectionBox;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLElement;

/**
 * Writes a combo box or a selection box as a SELECT element with an option for each item of its
 * model, the selected ones marked; a selection box whose model selects many items allows many. A
 * box with listeners sends its form when another item is chosen. A radio button group is an INPUT of
 * type radio for each item, followed by the item's text; one with listeners sends its form when clicked.
 */
public class HTMLListInputRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof AWListInputComponent))
			throw new RendererException("Render object is not an AWListInputComponent.");
		AWListInputComponent box = (AWListInputComponent) renderObject;
		IExtendedListModel model = box.getModel();
		DefaultExtendedListModel items = (model instanceof DefaultExtendedListModel) ? (DefaultExtendedListModel) model : null;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		if (box instanceof WRadioButtonGroup)
		{
			for (int i = 0; i < model.getSize(); i++)
			{
				HTMLElement radio = w.createElement("INPUT");
				radio.setAttribute("type", "radio");
				radio.setAttribute("name", context.encodeName(box.getName()));
				radio.setAttribute("value", box.getOptionValue(i));
				if (items != null ? items.isSelectedIndex(i) : i == model.getMinSelectionIndex())
					radio.setAttribute("checked", "checked");
				if (!isEnabled(box))
					radio.setAttribute("disabled", "disabled");
				if (box.hasListeners())
					radio.setAttribute("onclick", "this.form.submit()");
				w.appendToContentFragment(radio);
				w.appendToContentFragment(w.createTextNode(text(model.getElementAt(i)) + " "));
			}
			return w.createOutput(context);
		}
		HTMLElement select = w.createElement("SELECT");
		setAttributes(context, box, select);
		if (box instanceof WSelectionBox && items != null && items.getSelectionMode() != 0)
			select.setAttribute("multiple", "multiple");
		if (box.hasListeners())
			select.setAttribute("onchange", "this.form.submit()");
		renderInputComponent(context, box, select);
		for (int i = 0; i < model.getSize(); i++)
		{
			HTMLElement option = w.createElement("OPTION");
			option.setAttribute("value", box.getOptionValue(i));
			if (items != null ? items.isSelectedIndex(i) : i == model.getMinSelectionIndex())
				option.setAttribute("selected", "selected");
			option.appendChild(w.createTextNode(text(model.getElementAt(i))));
			select.appendChild(option);
		}
		if (box instanceof WComboBox && ((WComboBox) box).isLabelVisible() || box instanceof WSelectionBox && ((WSelectionBox) box).isLabelVisible())
			renderVisibleLabel(box, select, w);
		w.appendToContentFragment(renderLabelForInput(context, box, select, w));
		return w.createOutput(context);
	}

	/** The text shown for an item: an option's display text, else the item itself. */
	private static String text(Object item)
	{
		return (item instanceof Option) ? ((Option) item).getDisplayText() : String.valueOf(item);
	}
}
