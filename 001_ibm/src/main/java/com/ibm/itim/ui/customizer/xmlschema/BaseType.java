package com.ibm.itim.ui.customizer.xmlschema;

import com.ibm.itim.ui.customizer.xmlschema.beans.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of a custom form's XML (page, body, form, tab, formElement, a widget, ...). The beans
 * of xmlschema.beans read their element's attributes and children through it.
 */
public class BaseType {

	/** The widget elements of a formElement and the widget type codes WidgetFactory builds from. */
	private static final Map<String, Integer> WIDGET_TYPES = new HashMap<String, Integer>();
	static {
		String[] names = { "fullForm", "subForm", "innerTable", "searchFilter", "editableTextList", "select",
				"dataEntry", "dateInput", "uMask", "loginHours", "input", "passwordPopup", "textArea",
				"searchControl", "searchMatch" };
		int[] codes = { 20, 53, 25, 48, 14, 49, 11, 12, 61, 29, 26, 36, 56, 46, 47 };
		for (int i = 0; i < names.length; i++)
			WIDGET_TYPES.put(names[i], codes[i]);
	}

	/** The names of the widget elements a form element can hold. */
	public static java.util.Set<String> getWidgetNames() {
		return WIDGET_TYPES.keySet();
	}

	protected final Element element;

	protected BaseType(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	/** The element's text. */
	public String getElementValue() {
		return element.getTextContent();
	}

	/** The attribute's value, or null when the element has none. */
	public String getAttributeValue(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public void setAttributeValue(String name, String value) {
		element.setAttribute(name, value);
	}

	public int getWidgetType() {
		Integer type = WIDGET_TYPES.get(element.getTagName());
		return type == null ? 11 : type;
	}

	/** The child elements of the given name, as beans, in document order. */
	public List getChildrenList(String name) {
		List children = new ArrayList();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName())))
				children.add(wrap((Element) n));
		return children;
	}

	protected BaseType getChild(String name, int index) {
		List children = getChildrenList(name);
		return index < children.size() ? (BaseType) children.get(index) : null;
	}

	protected int getChildCount(String name) {
		return getChildrenList(name).size();
	}

	/** The first child that is a widget element, or null. */
	protected BaseType getWidgetChild() {
		for (Object child : getChildrenList(null))
			if (WIDGET_TYPES.containsKey(((BaseType) child).element.getTagName()))
				return (BaseType) child;
		return null;
	}

	/** The bean for an element, by its name. */
	public static BaseType wrap(Element e) {
		switch (e.getTagName()) {
		case "page": return new Page(e);
		case "body": return new Body(e);
		case "form": return new Form(e);
		case "tabbedForm": return new TabbedForm(e);
		case "tab": return new Tab(e);
		case "formElement": return new FormElement(e);
		case "input": return new Input(e);
		case "select": return new Select(e);
		case "option": return new Option(e);
		case "searchFilter": return new SearchFilter(e);
		case "innerTable": return new InnerTable(e);
		case "innerRow": return new InnerRow(e);
		case "passwordPopup": return new PasswordPopup(e);
		case "fullForm": return new FullForm(e);
		case "constraint": return new Constraint(e);
		case "dateInput": return new DateInput(e);
		case "subForm": return new SubForm(e);
		case "loginHours": return new LoginHours(e);
		case "searchControl": case "searchMatch": return new SearchControl(e);
		case "comboItem": return new ComboItem(e);
		default: return new BaseType(e);
		}
	}

	/** Puts the child (an element of the name) at the index among the element's children of that name; past the end it is added. */
	protected void setChild(String name, int index, BaseType child) {
		BaseType old = getChild(name, index);
		if (old != null)
			element.replaceChild(child.element, old.element);
		else
			element.appendChild(child.element);
	}
}
