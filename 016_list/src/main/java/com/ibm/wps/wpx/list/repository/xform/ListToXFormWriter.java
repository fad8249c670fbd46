package com.ibm.wps.wpx.list.repository.xform;

import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.LocaleString;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Utility for writting to an XForm transform of a List.
 * <p>
 *
 */
public class ListToXFormWriter {

	/**
	 * Debugging flag.
	 */
	private final static boolean ListToXFormWriter_DEBUGGING = false;

	/**
	 * XHTML namespace URL.
	 */
	public final static String XHTML_NS_URL = "http://www.w3.org/2002/06/xhtml2"; //$NON-NLS-1$

	/**
	 * XForms namespace URL.
	 */
	public final static String XFORMS_NS_URL = "http://www.w3.org/2002/xforms"; //$NON-NLS-1$

    
	/**
	 * XSD namespace URL.
	 */
	public final static String XSD_NS_URL = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
	
	/**
	 * List namespace URL.
	 */
	public final static String LIST_NS_URL = "http://localhost/schema/list"; //$NON-NLS-1$ 
    

	/**
	 * Local XML Schema
	 */
	public final static String MY_NS_URL = "http://localhost/schema/my"; //$NON-NLS-1$

	/**
	 * Portal express namespace name.
	 */
	public final static String PORTAL_EXPRESS_NS = "px"; //$NON-NLS-1$

	/**
	 * XForms namespace name.
	 */
	public final static String XFORMS_NS = "xforms"; //$NON-NLS-1$

	/**
	 * XHTML namespace name.
	 */
	public final static String XHTML_NS = "xhtml"; //$NON-NLS-1$

	/**
	 * XSD namespace name.
	 */
	public final static String XSD_NS = "xsd"; //$NON-NLS-1$

	/**
	 * Prefix of namespace declaration attributes.
	 */
	public final static String XML_NS = "xmlns"; //$NON-NLS-1$

	/**
	 * Local namespace for all non-XForm, non-XHtml, non-List elements.
	 */
	public final static String MY_NS = "my"; //$NON-NLS-1$
    
    /**
     * List namespace name.
     */
    public final static String LIST_NS = "px-list"; //$NON-NLS-1$
    
	/**
	 * ListModel.
     * Never null.
	 */
	private ListModel model;

	/**
	 * ListLayout.
     * Never null.
     */
	private ListLayout layout;

	/**
	 * XML Document to which XForm is written.
	 */
	private Document doc;

	/**
	 * Desired Locales, in preferred sorted oredered.
	 * May be null, in which case all locale will be written.
	 */
	private Locale[] locales;

	/**
	 * Strategy for creating XForms submission element.
	 */
	private XFormsSubmissionElementBuilder submissionElementBulder;

	/**
	 * Constructs a writer capable of writting the XFORM equivalent of the
	 * given list model and layout.
	 *
	 * @param model list model to write.
	 *              Must not be nul.
	 * @param layout list layout to write.
	 *               Must not be null.
	 * @param submitURI URI of target that submission will be POST'ed to.
	 * 					May be null.
	 */
	public ListToXFormWriter (ListModel model, ListLayout layout, String submitURI) {
		// A null submitURI is accepted and handed to the default builder, which writes it as the
		// submission action.
		this (model, layout, new MyXFormsSubmitElementBuilder(submitURI));
	}

	/**
	 * Constructs a writer capable of writing the XFORM equivalent of the
	 * given list model and layout.
	 *
	 * @param model list model to write.
	 *              Must not be nul.
	 * @param layout list layout to write.
	 *               Must not be null.
	 * @param submitElementBulder this XForms submission strategy.
	 */
	public ListToXFormWriter (ListModel model, ListLayout layout,
                              XFormsSubmissionElementBuilder submitElementBulder) {
		// Checked up front, so a missing model or layout fails at construction rather than partway
		// through a write.
		if (model == null) {
            throw new IllegalArgumentException ();
        }
		if (layout == null) {
            throw new IllegalArgumentException ();
        }
		this.model = model;
		this.layout = layout;
        
        // "optional"
        this.submissionElementBulder = submitElementBulder;
        
		// "optional"
		locales = null;
	}

	/**
	 * Initializes empty XML DOM Document to which XForms data will be written.
	 *
	 * @throws ParserConfigurationException if error while initializing.
	 */
	private void newXHtmlDocument () throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(true);

		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		documentBuilder.setErrorHandler(new MyErrorHandler());

		doc = documentBuilder.newDocument();
		// The root is built by createXHtmlElement, which reads doc, so doc must be assigned on the
		// previous line first.
		doc.appendChild(createXHtmlElement("html")); //$NON-NLS-1$
	}

	/**
	 * Error handler for XML parsing.
	 */
	private static class MyErrorHandler implements ErrorHandler {
		/**
		 * Every callback prints and returns without throwing, so no reported problem stops
		 * processing.
		 */
		public void warning(SAXParseException e) {
			System.err.println(e.getLocalizedMessage());
		}
		public void error(SAXParseException e) {
			System.err.println(e.getLocalizedMessage());
		}
		public void fatalError(SAXParseException e) {
			System.err.println(e.getLocalizedMessage());
		}
	}

	/**
	 * Writes list as an XHTML/XForms document.
	 *
	 * @return created XML Document.
     *         Never null.
	 * @throws ParserConfigurationException if problem while writing.
	 */
	public Document writeToXHtml ()
    throws ParserConfigurationException {
		// Starts a fresh document on every call, replacing any earlier one. All element helpers
		// below write into this doc.
		newXHtmlDocument();

		Element xhtmlElement = doc.getDocumentElement();
        // Namespace declarations are added as plain xmlns:prefix attributes. The prefixes getTag
        // puts on element names (xhtml, xforms, xsd, px-list, my) must match the names declared
        // here.
        xhtmlElement.setAttribute(XML_NS + ":" + XHTML_NS, XHTML_NS_URL); //$NON-NLS-1$
		xhtmlElement.setAttribute(XML_NS + ":" + XFORMS_NS, XFORMS_NS_URL); //$NON-NLS-1$
        xhtmlElement.setAttribute(XML_NS + ":" + XSD_NS, XSD_NS_URL); //$NON-NLS-1$
        xhtmlElement.setAttribute(XML_NS + ":" +LIST_NS , LIST_NS_URL); //$NON-NLS-1$
        xhtmlElement.setAttribute(XML_NS + ":" +MY_NS , MY_NS_URL); //$NON-NLS-1$
		Element xhtmlHeadElement = createXHtmlElement("head"); //$NON-NLS-1$
		xhtmlElement.appendChild(xhtmlHeadElement);
		{
			// Writes one title element per locale of the list names.
			addLabelledTextNode(xhtmlHeadElement, XHTML_NS, "title", model.getListNames()); //$NON-NLS-1$
			Element xformsModelElement = createXFormsModelElement();
			xhtmlHeadElement.appendChild(xformsModelElement);
		}
		Element xhtmlBody = createXHtmlBody();
		xhtmlElement.appendChild(xhtmlBody);

		return doc;
	}

	/**
	 * Creates XHtml body element.
	 *
	 * @return descendent <code>&lt;body&gt;</code> XHtml.
     *         Never null.
	 */
	private Element createXHtmlBody () {
		Element bodyElement = createXHtmlElement("body"); //$NON-NLS-1$

		Element listTitleP = createXHtmlElement("p"); //$NON-NLS-1$
        // The heading repeats the list name once per locale, as h2 elements in the XHTML namespace
        // taken from the p element.
        addLabelledTextNode(listTitleP, XHTML_NS, "h2", model.getListNames()); //$NON-NLS-1$
		bodyElement.appendChild(listTitleP);

		Element tableElement = createXHtmlElement("table"); //$NON-NLS-1$
        tableElement.setAttribute("id", "columnTable"); //$NON-NLS-1$ //$NON-NLS-2$
		bodyElement.appendChild(tableElement);

		Element tableContainerRow = createXHtmlElement("tr"); //$NON-NLS-1$
		tableContainerRow.setAttribute("id", "tableContainerRow"); //$NON-NLS-1$ //$NON-NLS-2$
		tableElement.appendChild(tableContainerRow);
		// Columns are emitted left, middle, right, and this call order is their order in the row.
		createColumnOfListFields(ListLayout.LAYOUT_LEFT, tableContainerRow);
		createColumnOfListFields(ListLayout.LAYOUT_MIDDLE, tableContainerRow);
		createColumnOfListFields(ListLayout.LAYOUT_RIGHT, tableContainerRow);

        Element submissionRow = createXHtmlElement("tr"); //$NON-NLS-1$
        submissionRow.setAttribute("id", "submissionRow"); //$NON-NLS-1$ //$NON-NLS-2$
        submissionRow.setAttributeNS(XHTML_NS, "align", "right"); //$NON-NLS-1$ //$NON-NLS-2$
        tableElement.appendChild(submissionRow);
        {
            Element submissionColumn = createXHtmlElement("td"); //$NON-NLS-1$
            submissionRow.appendChild(submissionColumn);
            Element submitElement = createXFormsElement("submit"); //$NON-NLS-1$
            // Refers by id to the submission element, which the default builder names "submit".
            // Both values must change together.
            submitElement.setAttribute("submission", "submit"); //$NON-NLS-1$ //$NON-NLS-2$
            submissionColumn.appendChild(submitElement);
            Element submitLabelElement = createXFormsElement("label"); //$NON-NLS-1$
            // The button label is a fixed string and is not localized.
            submitLabelElement.appendChild(doc.createTextNode("Done")); //$NON-NLS-1$
            submitElement.appendChild(submitLabelElement);
        }

		return bodyElement;
	}

	/**
	 * Creates a COLUMN of list fields.
	 *
	 * @param col column to create.
	 * @param parent Parent column in which to create child embedeed list of field.
	 * @return <code>true</code> if COLUMN is created;
     *         <code>false</code> if incoming list is empty causing no column to be created.
	 */
	private boolean createColumnOfListFields (Integer col, Element parent) {
		Enumeration fieldUIDs = layout.getFieldUIDs(col);
		// An empty column adds no cell, so the row holds zero to three cells, and a column's cell
		// position depends on which columns have fields. The enumeration is only peeked here, so
		// it is passed on intact.
		if (!fieldUIDs.hasMoreElements()) {
            return false;
        }
		Element tdElement = createXHtmlElement("td"); //$NON-NLS-1$
        tdElement.appendChild(createColumnOfListFields(fieldUIDs));
		parent.appendChild(tdElement);
		return true;
	}

	/**
	 * Creates list of fields to display in a particular column.
	 *
	 * @param enumeration to list of fields.
	 * @return Embedded list of fields as XFroms group,
     *         Never null.
	 */
	private Element createColumnOfListFields (Enumeration enumeration) {
		Element groupElement = createXFormsElement("group"); //$NON-NLS-1$
		while (enumeration.hasMoreElements()) {
			// Each GUID from the layout must name a field in the model whose type
			// createFormControl handles.
			String guid = (String)enumeration.nextElement();
			groupElement.appendChild(createFormControl(model.getField(guid)));
		}
		return groupElement;
	}

	/**
	 * Gets XForms bind element ID for list field.
     * <p>
     * <b>Note:</b> currenty uses field's GUID as ID so that field may easily be located.
	 *
	 * @param field list field for which to get bind of.
	 * @return bind ID uniquely corresponding to list field.
     *        Never null.
	 */
	private String getBindId (ListField field) {
		return "bind_guid_" + field.getGUID(); //$NON-NLS-1$
	}

	/**
	 * Create XForms Model
	 *
	 * @return <code>&lt;xform:model&gt;</code> element.
     *         Never null.
	 */
	private Element createXFormsModelElement () {
		Element modelElement = createXFormsElement("model"); //$NON-NLS-1$
        
		// instance/list
		Element instanceElement = createXFormsElement("instance"); //$NON-NLS-1$
		modelElement.appendChild(instanceElement);
		Element listFormElement = createListElement();
		instanceElement.appendChild(listFormElement);

		// Adds one bind per model field, in the model's GUID order, the same order
		// createListElement uses for the instance fields.
		Enumeration guids = model.getFieldGUIDs();
		while (guids.hasMoreElements()) {
			ListField listField = model.getField((String)guids.nextElement());
			Element modelBindingElement = createModelBinding(listField);
			// A restricted simpleType built for the field is moved from the bind to the model.
			Node typeNode = modelBindingElement.getFirstChild();
			if (typeNode != null) {
				modelElement.appendChild(typeNode);
			}
			modelElement.appendChild(modelBindingElement);
		}

        // The submission element is appended last, after the instance and all binds.
        modelElement.appendChild(submissionElementBulder.createXFormsSubmissionElement(doc));

		return modelElement;
	}

	/**
	 * Creates xform binding.
	 * <p>
	 * Binds a list field of a particular type <code>&lt;field guid="abd-123" type="my:someType"&gt;</code> to an xform field
	 * <code>&lt;bind nodeset="px-list:fields/px-list:field[@guid='abc-123']</code>
	 * <p>
	 * The field's guid is used to reference the field, so every list field is uniquely identified.
	 *
	 * @param field list field for which to create binding.
	 * @return bind XForm element.
     *         Never null.
	 */
	private Element createModelBinding (ListField field) {
		Element bindElement = createXFormsElement("bind"); //$NON-NLS-1$

		String guid = field.getGUID();

		// eg. bind_guid_abc-123
		bindElement.setAttribute("id", getBindId(field)); //$NON-NLS-1$

		// eg. px-list:fields/px-list:field[@guid='abc-123']"
		String nodesetXPathExpr = "px-list:fields/px-list:field[@guid='" + guid + "']"; //$NON-NLS-1$ //$NON-NLS-2$
		bindElement.setAttribute("nodeset", nodesetXPathExpr); //$NON-NLS-1$


		String isRequiredXPath = getXPathBooleanExpression(field.isRequired());
		bindElement.setAttribute("required", isRequiredXPath); //$NON-NLS-1$

		// The element passed here is the bind element, so a restricted simpleType, when one is
		// created, is first appended to this bind and then moved to the model element by the caller.
		String xsdType = getXsdType(field, bindElement);
		bindElement.setAttribute("type", xsdType); //$NON-NLS-1$

		bindElement.setAttributeNS(LIST_NS, "listFieldType", field.getType()); //$NON-NLS-1$

		return bindElement;
	}

	/**
	 * Creates global list element.
	 *
	 * @return <code>&lt;list&gt;</code> element holding the list meta data and fields.
     *         Never null.
	 */
	private Element createListElement () {
		Element listElement = createListElement("list"); //$NON-NLS-1$
        Element listMetaElement = createListMetaElement();
		listElement.appendChild(listMetaElement);

		Element listFieldsElement = createListElement("fields"); //$NON-NLS-1$
		listElement.appendChild(listFieldsElement);
		Enumeration fieldGUIDs = model.getFieldGUIDs();
		while (fieldGUIDs.hasMoreElements()) {
			String guid = (String)fieldGUIDs.nextElement();
			ListField field = model.getField(guid);
			Element instanceDataObjectElement = createListFieldElement(field);
			listFieldsElement.appendChild(instanceDataObjectElement);
		}

		return listElement;
	}

	/**
	 * Creates global list element meta data.
	 * <pre>
	 * &lt;px-list:meta&gt;
	 *      &lt;px-list:name lang="en"&gt;Employees Database&lt;/px-list:name&gt;
	 *      &lt;px-list:name lang="fr"&gt;Base d'employés&lt;/px-list:name&gt;
	 *      &lt;px-list:creationDate&gt;#date#&lt;/px-list:creationDate&gt;
	 *      &lt;px-list:guid&gt;abc-123&lt;/px-list:guid&gt;
	 * &lt;/px-list:meta&gt;
	 * </pre>
	 *
	 * @return <code>&lt;px-list:meta&gt;</code> element.
	 *         Never null.
	 */
	private Element createListMetaElement () {
		Element metaElement = createListElement("meta"); //$NON-NLS-1$

        // Boolean.toString yields exactly "true" or "false".
        Boolean isDescShown = new Boolean(model.isListDescriptionShown());
		String isDescShowStr = isDescShown.toString();
		addLabelledTextNode(metaElement, LIST_NS, "isListDescriptionShown", isDescShowStr); //$NON-NLS-1$

		String guid = model.getListGUID();
		addLabelledTextNode(metaElement, LIST_NS, "guid", guid); //$NON-NLS-1$

		String image = model.getListImage();
		addLabelledTextNode(metaElement, LIST_NS, "image", image); //$NON-NLS-1$

		LocaleString imageDescs = model.getListImageDescriptions();
		addLabelledTextNode(metaElement, LIST_NS, "imageDescription", imageDescs); //$NON-NLS-1$

		LocaleString descriptions = model.getListDescriptions();
		addLabelledTextNode(metaElement, LIST_NS, "description", descriptions); //$NON-NLS-1$

		LocaleString listNames = model.getListNames();
		addLabelledTextNode(metaElement, LIST_NS, "name", listNames); //$NON-NLS-1$

		String searchFieldGUID = model.getSearchFieldGUID();
		addLabelledTextNode(metaElement, LIST_NS, "searchFieldGUID", searchFieldGUID); //$NON-NLS-1$

		String author = model.getAuthor();
		addLabelledTextNode(metaElement, LIST_NS, "author", author); //$NON-NLS-1$

		String creationDateStr = Long.toString(model.getCreationDate());
		addLabelledTextNode(metaElement, LIST_NS, "creationDate", creationDateStr); //$NON-NLS-1$

		String modDateStr = Long.toString(model.getModificationDate());
		addLabelledTextNode(metaElement, LIST_NS, "modificationDate", modDateStr); //$NON-NLS-1$

		// Fields meta data

		Enumeration fieldGUIDs = model.getFieldGUIDs();
		while (fieldGUIDs.hasMoreElements()) {
			Element fieldElement = createListElement("field"); //$NON-NLS-1$
			metaElement.appendChild(fieldElement);

			// guid is reused here for each field's GUID, after holding the list GUID above.
			guid = (String)fieldGUIDs.nextElement();
			fieldElement.setAttribute("guid", guid); //$NON-NLS-1$
			ListField field = model.getField(guid);
			addLabelledTextNode(fieldElement, LIST_NS, "name", field.getNames());  //$NON-NLS-1$
		}

		return metaElement;
	}

	/**
	 * Adds localized node to parent.
     * <p>
	 * Use this method where their are multiple values of the same node, each for a different Locale.
	 * <pre>
	 * &lt;parent&gt;
	 *     &lt;ns:nodeName lang="en"&gt;Localized String in U.S._English&lt;/ns:nodeName&gt;
	 *     &lt;ns:nodeName lang="fr"&gt;Localized String in Canadian French&lt;/ns:nodeName&gt;
	 * &lt;/parent&gt;
	 * </pre>
	 *
	 * @param parent the parent element to which these nodes will added.
     *               Must not be null
	 * @param ns the namespace prefix, and not the url.
     *           May be null.
	 * @param nodeName the local name of the node, without any namespace prefix.
     *                 Must not be null.
	 * @param localeNodeValue names dynamically localized according to locale
	 */
	private void addLabelledTextNode (Element parent, String ns, String nodeName, LocaleString localeNodeValue) {
        // Adds one element per key. With configured locales, that is one per configured locale, in
        // the configured order.
        Iterator iter = getLocalesIterator(localeNodeValue);
        while (iter.hasNext()) {
            String lang = (String)iter.next();
            String nodeValue = localeNodeValue.getString(lang);
            Element child = addLabelledTextNode(parent, ns, nodeName, nodeValue);
            child.setAttribute("lang", lang); //$NON-NLS-1$
        }
	}

	/**
	 * Adds DOM element containing simple string value.
     *
	 * @param parent the parent element to which these nodes will added.
     *               Must not be null
	 * @param ns the namespace prefix, and not the url.
     *           May be null.
	 * @param nodeName the local name of the node, without any namespace prefix.
     *                 Must not be null.
	 * @param nodeValue label to add
     *                  May be null.
     *
     * @return created node
	 */
	private Element addLabelledTextNode (Element parent, String ns, String nodeName, String nodeValue) {
		String namespaceURI = parent.getNamespaceURI();
		// The child takes its namespace URI from the parent but its prefix from ns. Callers must
		// therefore pass the prefix bound to the parent's namespace, e.g. LIST_NS for a px-list
		// parent.
		Element child = doc.createElementNS(namespaceURI, getTag(ns, nodeName));
		child.appendChild(doc.createTextNode(nodeValue));
		parent.appendChild(child);
        return child;
	}

	/**
	 * Returns an XPath expression equivalent to the given boolean value.
	 * <pre>
	 * XPath 1.0 Examples
	 * x='10+x'
	 * name="first name"
	 * count(sheet)
	 * </pre>
	 *
	 * @param value boolean value
	 * @return XPath expression which is equivalent to boolean value
     *         Never null.
	 */
	private String getXPathBooleanExpression (boolean value) {
		// These are XPath function calls. A bare "true" would be read as a path selecting child
		// elements named true, not as a boolean.
		return value ? "true()":"false()"; //$NON-NLS-1$//$NON-NLS-2$
	}


	/**
     * Returns the set of choice elements to display in a select option form.
     *
     * <pre>
     * &nbsp;&nbsp;&nbsp;&lt;select bind="bind_guid_abc-123"&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;.&nbsp;.&nbsp;.
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;choices&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;item&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;label&gt;Blue&lt;/label&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;value&gt;9&lt;/value&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;/item&gt;
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;/choices&gt;
     * &nbsp;&nbsp;&nbsp;&lt;/select&gt;
     * </pre>
	 *
	 * @param field select option list field to create choice of.
	 * @return <code>&lt;choices&gt;</code> element.
     *         Never null.
	 */
	private Element createChoicesElement (ListField field) {
        debugPrint(field);

		Element choicesElement = createXFormsElement("choices"); //$NON-NLS-1$

		// Each choice is created from and item's parallel labels and values
		Vector labels = (Vector)field.getMetaData("selectOptionLabels"); //$NON-NLS-1$
		Vector values = (Vector)field.getMetaData("selectOptionValues"); //$NON-NLS-1$

        // Labels and values are parallel: entry i of each forms one item. The loop runs over
        // labels, so values needs at least as many entries as labels, and select fields must carry
        // both metadata entries.
        for (int i = 0; i < labels.size(); i++) {
			String itemLabel = (String)labels.get(i);
			String itemValue= (String)values.get(i);
			Element itemElement = createXFormsElement("item"); //$NON-NLS-1$
			choicesElement.appendChild(itemElement);
			addLabelledTextNode(itemElement, XFORMS_NS, "label", itemLabel); //$NON-NLS-1$
			addLabelledTextNode(itemElement, XFORMS_NS, "value", itemValue); //$NON-NLS-1$
        }

		return choicesElement;
	}

    private void debugPrint (ListField field) {
    }

	/**
	 * Gets XML Schema data type.
	 *
	 * @param field list field type to translate.
	 * @param modelElement model element from which this type will be created.
     *                     Must not be null;
	 * @return xsd type name.
     *         Never null.
	 */
	private String getXsdType (ListField field, Element modelElement) {
		String listType = field.getType();

		if (listType.equals("FieldType:Date")) { //$NON-NLS-1$
			return "xsd:date"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Text:Rich")) { //$NON-NLS-1$
			return "xsd:html"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Design:Rich")) { //$NON-NLS-1$
			return "xsd:html"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Time")) { //$NON-NLS-1$
			return "xsd:time"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:URL")) { //$NON-NLS-1$
			return "xsd:anyURI"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Attachment")) { //$NON-NLS-1$
			return "xsd:base64Binary"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Select:Check")) { //$NON-NLS-1$
			return "xsd:boolean"; //$NON-NLS-1$
		} else if (listType.equals("FieldType:Text:Plain:Single")) { //$NON-NLS-1$
			// Only single-line plain text with a maximum length gets its own restricted type.
			// Every other type maps to a fixed name.
			String fieldMaxLength = (String)field.getMetaData("fieldMaxLength"); //$NON-NLS-1$
			if (fieldMaxLength != null) {
				return addRestrictedXsdStringType(field, modelElement);
			} else {
				return "xsd:string"; //$NON-NLS-1$
			}
		} else {
			return  "xsd:string"; //$NON-NLS-1$
		}
	}

	/**
	 * Adds restricted XSD string type to global model.
	 *
	 * @param field restricted string list field for which type is created.
	 * @param modelElement global model element to which type will be added as a new <code>&lt;simpleType&gt;</code> element.
	 * 					   Must not be null;
	 * @return xsd restricted type name, which will be the added list field's guid with <tt>_type</tt> appended to the name.
     *         Never null.
	 */
	private String addRestrictedXsdStringType (ListField field, Element modelElement) {
		Document doc = modelElement.getOwnerDocument();
		Element typeElement = doc.createElementNS(XSD_NS_URL, getTag(XSD_NS, "simpleType")); //$NON-NLS-1$
		// For example, GUID "abc-123" gives the type name "abc-123_type".
		String typeName = field.getGUID() + "_type"; //$NON-NLS-1$
		typeElement.setAttribute("name", typeName); //$NON-NLS-1$

		{
			Element restrictionElement = doc.createElementNS(XSD_NS_URL, getTag(XSD_NS, "restriction")); //$NON-NLS-1$
			restrictionElement.setAttribute("base", "xsd:string"); //$NON-NLS-1$
			typeElement.appendChild(restrictionElement);

			{
				String maxLength = (String)field.getMetaData("fieldMaxLength"); //$NON-NLS-1$
				// The only caller checks fieldMaxLength for null first, so on that path the
				// maxLength facet is always added.
				if (maxLength != null) {
					setXsdRestriction("maxLength", maxLength, restrictionElement);
				}
			}
		}
		modelElement.appendChild(typeElement);
		return typeName;
	}

	/**
	 * Adds XSD facet restriction.
	 *
     * @param name restriction element name of restriction facet (eg. maxLength, minLength, enumeration, maxInclusive, etc...).
     * @param value value of restriction facet
     * @param restriction parent restriction to which facet restriction will be added.
     *                    Must not be null.
	 */
	private void setXsdRestriction (String name, String value, Element restriction) {
		Document doc = restriction.getOwnerDocument();
		// For example, name "maxLength" with value "60" gives a maxLength element carrying
		// value="60".
		Element element = doc.createElementNS(XSD_NS_URL, getTag(XSD_NS, name));
		element.setAttribute("value", value); //$NON-NLS-1$
		restriction.appendChild(element);
	}

	/**
	 * Creates field for instance data object.
	 *
	 * @param field list field to use to construct form field.
     *              Must not be null.
	 * @return created <code>&lt;xforms:input&gt;;&lt;xforms:select&gt;&lt;xforms:select1&gt;</code>
     *         or <code>&lt;xforms:trigger&gt;</code> element.
     *         Never null.
	 */
	private Element createFormControl (ListField field) {
		String fieldType = field.getType();

		Element formControl = null;
		if (fieldType.equals("FieldType:Attachment")) { //$NON-NLS-1$
			formControl = createXFormsElement("upload"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Computed:Date:Create")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Computed:Date:Modify")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Computed:ItemAuthor")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Computed:SerialNumber")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Date")) { //$NON-NLS-1$
			formControl = createXFormsElement("input"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Design:Header")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Design:Rich")) { //$NON-NLS-1$
			formControl = createXFormsElement("output"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Name")) { //$NON-NLS-1$
			formControl = createXFormsElement("input"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Select:Check")) { //$NON-NLS-1$
			formControl = createXFormsElement("input"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Select:List:Multiple")) { //$NON-NLS-1$
			formControl = createXFormsElement("select"); //$NON-NLS-1$
			formControl.setAttribute("appearance", "full"); //$NON-NLS-1$ //$NON-NLS-2$
			formControl.appendChild(createChoicesElement(field));
			// Select fields must carry "selectType" metadata, because toString is called on it
			// directly.
			String selectType = field.getMetaData("selectType").toString();
			formControl.setAttributeNS(LIST_NS, "selectType", selectType); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Select:List:Single")) { //$NON-NLS-1$
			formControl = createXFormsElement("select1"); //$NON-NLS-1$
			formControl.setAttribute("appearance", "minimal"); //$NON-NLS-1$ //$NON-NLS-2$
			formControl.appendChild(createChoicesElement(field));
			String selectType = field.getMetaData("selectType").toString();
			formControl.setAttributeNS(LIST_NS, "selectType", selectType); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Text:Plain:Multiple")) { //$NON-NLS-1$
			formControl = createXFormsElement("textarea"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Text:Plain:Single")) { //$NON-NLS-1$
			String isHiddenStr = (String)field.getMetaData("fieldHidden"); //$NON-NLS-1$
			// Boolean.valueOf accepts only "true", ignoring case. Any other text, including "yes",
			// produces a plain input.
			if (isHiddenStr != null && Boolean.valueOf(isHiddenStr).booleanValue()) {
				formControl = createXFormsElement("secret"); //$NON-NLS-1$
			} else {
				formControl = createXFormsElement("input"); //$NON-NLS-1$
			}
		} else if (fieldType.equals("FieldType:Text:Rich")) { //$NON-NLS-1$
			formControl = createXFormsElement("textarea"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:Time")) { //$NON-NLS-1$
			formControl = createXFormsElement("input"); //$NON-NLS-1$
		} else if (fieldType.equals("FieldType:URL")) { //$NON-NLS-1$
			formControl = createXFormsElement("trigger"); //$NON-NLS-1$
			formControl.setAttribute("appearance", "hyperlink"); //$NON-NLS-1$
		} else {
			// Any unlisted type aborts the whole write, even types that getXsdType accepts. Every
			// field placed in the layout must have one of the types above.
			throw new IllegalArgumentException();
		}

		// Links the control to the bind element that createModelBinding builds for the same field.
		formControl.setAttribute("bind", getBindId(field)); //$NON-NLS-1$

        addFormControlLabel(field, formControl);

		checkAndAddC2A(field, formControl);

        // <xforms:input px-list:fieldSize="60">
        String fieldSize = (String)field.getMetaData("fieldSize");
        // Optional. Without fieldSize the attribute is left off; "60" gives
        // px-list:fieldSize="60".
        if (fieldSize != null) {
			formControl.setAttributeNS(LIST_NS, "fieldSize", fieldSize);
        }

		return formControl;
	}

    /**
     * Adds any C2A meta data to XForms control.
     * 
     * @param field formControl bound list field.
     * @param control XForms form control.
     */
    private void checkAndAddC2A (ListField field, Element control) {
        String fieldC2A = (String)field.getMetaData("fieldC2A");
        // Type and namespace are copied only when fieldC2A is set, and they are read without their
        // own null check.
        if (fieldC2A != null) {
            control.setAttributeNS(LIST_NS_URL, getTag(LIST_NS, "fieldC2A"), fieldC2A);

            String fieldC2AType = (String)field.getMetaData("fieldC2AType");
            control.setAttributeNS(LIST_NS_URL, getTag(LIST_NS, "fieldC2AType"), fieldC2AType);
            String fieldC2ANamespace = (String)field.getMetaData("fieldC2ANamespace");
            control.setAttributeNS(LIST_NS_URL, getTag(LIST_NS, "fieldC2ANamespace"), fieldC2ANamespace);
        }
    }



    /**
     * Adds localized label to form control.
     * 
     * @param field list field whose labels are added.
     * @param formControl XForms form control receiving the labels.
     */
    private void addFormControlLabel (ListField field, Element formControl) {
        Document doc = formControl.getOwnerDocument();
		LocaleString localeString = field.getLabels();

        // The following
        // <label lang="en">Colour</label>
        // <label lang="fr">Couleur</label>

        Iterator iter = getLocalesIterator(localeString);
        while (iter.hasNext()) {
            String lang = (String)iter.next();
        {
            Element labelElement = createXFormsElement("label"); //$NON-NLS-1$
            labelElement.setAttribute("lang", lang); //$NON-NLS-1$
            labelElement.appendChild(doc.createTextNode(localeString.getString(lang)));
            // Each label is inserted at the front, ahead of choices already appended, so labels
            // end up before the choices and in reverse iteration order. With locales en then fr,
            // the fr label comes first.
            addNodeAsFirstChild(labelElement, formControl);
        }
    }
    
    }

    /**
     * Create a undeterminatly sorted list of Locale keys.
     * May either be the set of keys configured in "this" or the keys from the supplied localeStrring.
     * <p>
     * "This" may optionally be configured for use by a set of (independent of specific locale strings) Locales.
     *
     * @param localString used to create iterator when "this" has not been explicitly configured for use by any Locales.
     * @return iterator of locale keys.
     *         Never null.
     */
    private Iterator getLocalesIterator (LocaleString localString) {
        if (locales == null) {
            // Without configured locales, every key of the LocaleString is written, in its key
            // set's iteration order.
            return localString.getStrings().keySet().iterator();
        } else {
            // callers expect String keys, not Locale objects
            String[] langs = new String[locales.length];
            for (int i = 0; i < locales.length; i++) {
                // Locale.toString gives keys such as "fr_CA" for Canadian French, so LocaleString
                // keys must use the same form to be matched. A null entry yields a null key.
                langs[i] = locales[i] != null ? locales[i].toString() : null;
            }
            return new ArrayIterator(langs);
        }
    }

    /**
     * Adds a node as the first child of the given parent.
     *
     * @param child node to add.
     * @param parent node to which the supplied child will be added.
     */
    private void addNodeAsFirstChild (Element child, Element parent) {
        Node firstChild = parent.getFirstChild();
        // insertBefore takes an existing reference child, so an empty parent gets a plain append
        // instead.
        if (firstChild != null) {
            parent.insertBefore(child, firstChild);
        } else {
            parent.appendChild(child);
        }
    }
 	/**
	 * Creates instance data object for field.
	 *
	 * @param field list field to use to construct instance form field.
	 * @return created <code>&lt;px-list:field&gt;</code> instance data object.
     *         Never null.
	 */
	private Element createListFieldElement (ListField field) {
		Element fieldElement = createListElement("field"); //$NON-NLS-1$
		fieldElement.setAttribute("guid", field.getGUID()); //$NON-NLS-1$
		String fieldType = field.getType();
		// Default instance text depends on type: select fields use itemOptionDefault, computed
		// fields copy model values, attachments stay empty, and all others use fieldDefaultValue
		// when present.
		if (field.getType().equals("FieldType:Select:List:Multiple") //$NON-NLS-1$
		    || field.getType().equals("FieldType:Select:List:Single")) { //$NON-NLS-1$
			String itemOptionDefault = (String)field.getMetaData("itemOptionDefault"); //$NON-NLS-1$
			if (itemOptionDefault != null) {
				fieldElement.appendChild(doc.createTextNode(itemOptionDefault));
			}
		} else if (fieldType.equals("FieldType:Computed:Date:Create")) { //$NON-NLS-1$
			// Long.toString writes plain decimal digits, e.g. 1000L becomes "1000".
			String text = Long.toString(model.getCreationDate());
			fieldElement.appendChild(doc.createTextNode(text));
		} else if (fieldType.equals("FieldType:Computed:Date:Modify")) { //$NON-NLS-1$
			String text = Long.toString(model.getModificationDate());
			fieldElement.appendChild(doc.createTextNode(text));
		} else if (fieldType.equals("FieldType:Computed:ItemAuthor")) { //$NON-NLS-1$
			String text = model.getAuthor();
			fieldElement.appendChild(doc.createTextNode(text));
		}
		else if (fieldType.equals("FieldType:Attachment")) { //$NON-NLS-1$
			// attachments get no default content
        }
        else {
			String defaultValue = (String)field.getMetaData("fieldDefaultValue"); //$NON-NLS-1$
			if (defaultValue != null) {
				fieldElement.appendChild(doc.createTextNode(defaultValue));
			}
		}
		return fieldElement;
	}

	/**
	 * Create element in the XHtml namespace.
     *
	 * @param name local name of element.
     *             Must not be null.
	 * @return Uninitialized element belonging to the XHtml namespace.
     *         Never null.
	 */
	private Element createXHtmlElement (String name) {
		// Reads doc, so this only works after newXHtmlDocument has run.
		return doc.createElementNS(XHTML_NS_URL, getTag(XHTML_NS, name));
	}

	/**
	 * Create element in the Forms namespace.
     *
	 * @param name local name of element.
     *             Must not be null.
	 * @return Uninitialized element belonging to the Forms namespace.
     *         Never null.
	 */
	private Element createXFormsElement (String name) {
		return doc.createElementNS(XFORMS_NS_URL, getTag(XFORMS_NS, name));
	}

	/**
	 * Create element in the List namespace.
     *
	 * @param name local name of element.
     *             Must not be null.
	 * @return Uninitialized element belonging to the List namespace.
     *         Never null.
	 */
	private Element createListElement (String name) {
		return doc.createElementNS(LIST_NS_URL, getTag(LIST_NS, name));
	}

	/**
	 * Get fullly-qualified tag of the form &lt;nameprefix&gt;:&lt;name&gt;.
     *
	 * @param nsPrefix tag prefix.
     *                 May be null in which case the name is returned without prefix.
	 * @param name local name of element.
     *             Must not be null.
	 * @return fully qualified tag.
     *         Never null.
	 */
	private String getTag (String nsPrefix, String name) {
		// For example, ("xforms", "bind") gives "xforms:bind", and a null prefix gives just
		// "bind".
		return nsPrefix != null ? nsPrefix + ":" + name:name; //$NON-NLS-1$
	}

	/**
	 * XForms submission strategy that create the following XForms element.
     * <br>e.g.
     * <pre>
     * &nbsp;&nbsp;&lt;xf:submission id="submit" method="post"
     * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;action="http://forms.example/app/processXForm"/>
     * </pre>
	 */
	private static class MyXFormsSubmitElementBuilder implements XFormsSubmissionElementBuilder {

		/** URI of target that submission will be POST'ed to.
         * May be null.
         */
		private String submitURI;

        /**
         * @param submitURI URI of target that submission will be POST'ed to.
         *                  May be null.
         */
		public MyXFormsSubmitElementBuilder (String submitURI) {
			this.submitURI = submitURI;
		}

		public Element createXFormsSubmissionElement (Document ownerDoc) {
			Element submissionElement = ownerDoc.createElementNS(XFORMS_NS_URL, XFORMS_NS + ":submission"); //$NON-NLS-1$ //$NON-NLS-2$
			// The submit control in the body refers to this id through its submission attribute,
			// so changing one requires changing the other.
			submissionElement.setAttribute("id", "submit"); //$NON-NLS-1$ //$NON-NLS-2$
			submissionElement.setAttribute("method", "post"); //$NON-NLS-1$ //$NON-NLS-2$
			submissionElement.setAttribute("action", submitURI); //$NON-NLS-1$
			return submissionElement;
		}

    }

    /**
     * Gets configured Locales.
     *
     * @return configure Locales
     *         May be null, in which case all locale will be taken into consideration.
     */
    public Locale[] getLocales(){
        return locales;
	}

    /**
     * Configures Locales to take into consideration.
     *
     * @param locales configured Locales
     *                May be null, in which case all locale will be taken into consideration.
     */
    public void setLocales(Locale[] locales){
        // The array is stored as given, so later changes to its entries affect subsequent writes.
        // Null restores writing every locale a string holds.
        this.locales = locales;
	}

    /**
     * Iterator over objects for which their is no reason to externalize the iterator.
     */
    private static class ArrayIterator implements Iterator {

        private Object[] array;
        private int index;

        public ArrayIterator (Object[] array){
            this.array = array;
            index = 0;
        }

        public boolean hasNext () {
            return index < array.length;
        }

        public Object next () {
            // Returns null once exhausted instead of throwing. Callers here always test hasNext
            // first.
            if (!hasNext()) {
                return null;
            }
            return array[index++];
        }

        public void remove () {
            // The iterator is read-only over the array.
            throw new UnsupportedOperationException();
        }
    }
}
