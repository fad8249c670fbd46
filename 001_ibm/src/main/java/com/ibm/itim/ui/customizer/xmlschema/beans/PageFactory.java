package com.ibm.itim.ui.customizer.xmlschema.beans;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/** Reads a custom form's XML into its beans. */
public class PageFactory {

	public Page loadDocument(String xml) {
		try {
			return new Page(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		} catch (Exception e) {
			throw new IllegalArgumentException("Not a form document: " + e.getMessage(), e);
		}
	}

	private String packageName;
	private String dtdFileName;
	private String encoding;
	private String encodingTag;
	private org.w3c.dom.Document document;

	/** The package of the beans createDOMElementFromComplexType makes (this one when unset). */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/** The DTD and the encodings of the document being built. */
	public void setDTDFileName(String dtdFileName) {
		this.dtdFileName = dtdFileName;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setEncodingTag(String encodingTag) {
		this.encodingTag = encodingTag;
	}

	/** Starts a new form document whose root is the element of the type (its name with a small first letter). */
	public void createRoot(String type) {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		document.appendChild(document.createElement(Character.toLowerCase(type.charAt(0)) + type.substring(1)));
	}

	/** A new element of the tag in the document, as the bean of the type (a class of the bean package). */
	public Object createDOMElementFromComplexType(String type, String tag) {
		org.w3c.dom.Element e = document.createElement(tag);
		try {
			return Class.forName((packageName == null ? getClass().getPackage().getName() : packageName) + "." + type)
					.getConstructor(org.w3c.dom.Element.class).newInstance(e);
		} catch (Exception x) {
			return com.ibm.itim.ui.customizer.xmlschema.BaseType.wrap(e);
		}
	}

	/** A new formElement of the name. */
	public FormElement createFormElement(String name) {
		FormElement element = (FormElement) createDOMElementFromComplexType("FormElement", "formElement");
		element.setName(name);
		return element;
	}

	public Select createSelect(String tag) {
		return (Select) createDOMElementFromComplexType("Select", tag);
	}

	public Option createOption(String tag) {
		return (Option) createDOMElementFromComplexType("Option", tag);
	}
}
