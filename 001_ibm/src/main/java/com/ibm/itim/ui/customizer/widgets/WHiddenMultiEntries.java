package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;

import org.w3c.dom.html.HTMLInputElement;

/**
 * Hidden fields of a form that carry named values: several values of each multi-valued property
 * and one of each single property. Each value is a hidden INPUT named "&lt;name&gt;.&lt;property&gt;"; a
 * sent form gives the multi-valued properties the values it holds under those names.
 */
public class WHiddenMultiEntries extends AWInputComponent {

	private final Map<String, List<String>> multi = new LinkedHashMap<String, List<String>>();

	private final Map<String, String> single = new LinkedHashMap<String, String>();

	public WHiddenMultiEntries(String name) {
		setName(name);
	}

	public void setMulti(String property, List<String> values) {
		multi.put(property, new ArrayList<String>(values));
	}

	public void setSingle(String property, String value) {
		single.put(property, value);
	}

	/** The values the property holds now (none: an empty list). */
	public List<String> getCurrentMulti(String property) {
		List<String> values = multi.get(property);
		return values == null ? new ArrayList<String>() : values;
	}

	public Set<String> getMultiProps() {
		return multi.keySet();
	}

	/** Takes the properties and values of the other entries in place of its own. */
	public void replaceAll(WHiddenMultiEntries other) {
		multi.clear();
		multi.putAll(other.multi);
		single.clear();
		single.putAll(other.single);
	}

	/** The multi-valued properties with their values. */
	public Object getCurrentValue() {
		return multi;
	}

	public IFormUpdateCallback getFormUpdateCallback() {
		return new IFormUpdateCallback() {
			public void formUpdated(TriggerContext tc) {
				setDirty(true);
			}

			public void setCurrentValue(TriggerContext tc) {
				if (!(tc.getRequest() instanceof ServletRequest))
					return;
				ServletRequest request = (ServletRequest) tc.getRequest();
				for (String property : multi.keySet()) {
					String[] sent = request.getParameterValues(getName() + "." + property);
					if (sent != null) {
						List<String> values = new ArrayList<String>();
						for (String v : sent)
							if (v.length() > 0)
								values.add(v);
						multi.put(property, values);
					}
				}
			}

			public boolean validate(TriggerContext tc, AWInputComponent comp) {
				return true;
			}
		};
	}

	public IOutput getOutput(RenderingContext context) throws RendererException {
		HTMLDocumentFragmentWrapper htmlDoc = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		for (Map.Entry<String, List<String>> e : multi.entrySet())
			for (String v : e.getValue())
				htmlDoc.appendToContentFragment(hidden(context, htmlDoc, e.getKey(), v));
		for (Map.Entry<String, String> e : single.entrySet())
			htmlDoc.appendToContentFragment(hidden(context, htmlDoc, e.getKey(), e.getValue()));
		return htmlDoc.createOutput(context);
	}

	private HTMLInputElement hidden(RenderingContext context, HTMLDocumentFragmentWrapper htmlDoc, String property, String value) {
		HTMLInputElement input = htmlDoc.createINPUTElement();
		input.setAttribute("type", "hidden");
		input.setName(context.encodeName(getName() + "." + property));
		input.setValue(value == null ? "" : value);
		return input;
	}
}
