package com.ibm.wps.wpx.list.repository.xform;

import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.LocaleString;
import com.ibm.wps.wpx.list.repository.ListModelAndLayout;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.xpath.CachedXPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an xform document and generates a ListModelAndLayout object.
 * 
 */
public class XFormToListReader {
	/**
	 * Kept constant so that debugPrint's body and the message building before each call can be
	 * skipped entirely.
	 */
	private static final boolean XFormToListReader_DEBUGGING = false;	// Set to false to remove debugging statements
	
	public static final String XFORMS_NS = "xforms";
	public static final String LIST_NS = "px-list";
	public static final String XSD_NS = "xsd";
	
	/**
	 * A new CachedXPathAPI is made on each read, so its cache never holds nodes from an earlier
	 * document.
	 */
	private CachedXPathAPI cachedXPathAPI = null;
 	private Locale[] locales;
	
	/**
	 * Reads an xforms document and generates a ListModelAndLayout object.
	 * @param doc
	 * @return Returns a ListModelAndLayout object
	 * @throws IOException
	 * @throws TransformerException
	 */
	public ListModelAndLayout read(Document doc) throws IOException, TransformerException {
		// Prefixes in every expression resolve against the namespace declarations in scope at the
		// context node, so the document must bind xforms, px-list and xsd under exactly these
		// prefixes.
		cachedXPathAPI = new CachedXPathAPI();
		Element docElement = doc.getDocumentElement();
		String metaXpathExpr = ".//xforms:model//px-list:list/px-list:meta";
		// Exactly one meta element is required: none gives the IOException below, and two or more
		// give a TransformerException from selectSingleNode.
		Element meta = selectSingleElement(docElement, metaXpathExpr);
		if (meta == null)
			throw new IOException("'meta' element not found");
		String modelGuidExpr = "px-list:guid/text()";
		String modelGuid = selectNodeValue(meta, modelGuidExpr);
		ListModel model = new ListModel(modelGuid);
		loadMeta(model, meta);
		loadFields(model, docElement);
		ListLayout layout = new ListLayout();
		loadLayout(layout, docElement);
		return new ListModelAndLayout(model, layout);
	}
	
	/**
	 * Generates a layout object from the groups found in the XForms document.
	 * @param layout
	 * @param docElement
	 * @throws TransformerException
	 * @throws IOException
	 */
	private void loadLayout(ListLayout layout, Element docElement) throws TransformerException, IOException {
		// Only outermost groups count, and each group's index (0, 1 or 2) becomes the layout group
		// id of every bound control inside it, nested groups included.
		NodeList groupNodeList = selectNodeList(docElement, ".//xforms:group[count(ancestor::xforms:group)=0]");
		if (groupNodeList.getLength() > 3)
			throw new IOException("Too many groups found");
		Node modelElement = selectSingleNode(docElement, ".//xforms:model");
		Node listElement = selectSingleNode(modelElement, XFORMS_NS + ":instance/" + LIST_NS + ":list");
		for (int i = 0; i < groupNodeList.getLength(); i++) {
			Integer groupId = new Integer(i);
			Node groupNode = groupNodeList.item(i);
			NodeList controlElements = selectNodeList(groupNode, ".//*[@bind]");
			for (int j = 0; j < controlElements.getLength(); j++) {
				Element controlElement = (Element)controlElements.item(j);
				String bindStr = controlElement.getAttribute("bind");
				// The bind id is placed inside single quotes, so it must not itself contain one.
				String xpathExpr = new StringBuffer().append(".//").append(XFORMS_NS).append(":bind[@id='").append(bindStr).append("']/.").toString();
				Element bindElement = selectSingleElement(modelElement, xpathExpr);
				String nodesetXPathExpr = bindElement.getAttribute("nodeset");
				// The bind's nodeset is evaluated relative to the instance list element, not to
				// the bind.
				Element field = selectSingleElement(listElement, nodesetXPathExpr);
				String guid = field.getAttribute("guid");
				layout.addField(guid, groupId);
			}
		}
	}
	
	/**
	 * Loads the fields from a docElement into a model
	 * 
	 * @param model the model to load
	 * @param docElement the document element
	 * @throws TransformerException
	 * @throws IOException
	 */
	private void loadFields(ListModel model, Element docElement) throws TransformerException, IOException {
		String xpathExpr = ".//" + LIST_NS + ":list/" + LIST_NS + ":fields/" + LIST_NS + ":field";
		NodeList fieldElements = selectNodeList(docElement, xpathExpr);
		for (int i = 0; i < fieldElements.getLength(); i++) {
			Element formFieldElement = (Element)fieldElements.item(i);
			String guid = formFieldElement.getAttribute("guid");
			loadField(model, guid, docElement);
		}
	}
	
	/**
	 * Loads the data for a given field into a model
	 * 
	 * @param model the model
	 * @param guid the guid
	 * @param docElement the document element
	 * @throws TransformerException
	 * @throws IOException
	 */
	private void loadField(ListModel model, String guid, Element docElement) throws TransformerException, IOException {
		Element bindElement = getBindByGuid(docElement, guid);
		String bindId = bindElement.getAttribute("id");
		// The control is found by bind id and must sit inside some xforms:group, and only one such
		// control may match.
		StringBuffer xpathStr = new StringBuffer().append(".//").append(XFORMS_NS).append(":group").append("//*[@bind='").append(bindId).append("']");
		Element controlElement = selectSingleElement(docElement, xpathStr.toString());
		String listFieldType = bindElement.getAttribute("listFieldType");
		if (listFieldType.length() < 1)
			throw new IOException();
		String metaXpathExpr = ".//xforms:model//px-list:list/px-list:meta";
		Element metaElement = selectSingleElement(docElement, metaXpathExpr);
		LocaleString names = getOptionalLocaleText(metaElement,
				new StringBuffer().append("px-list:field[@guid='").append(guid).append("']/")
				.append(LIST_NS).append(":name").toString(), null);
		ListField listField = new ListField(guid, names, listFieldType);
	    StringBuffer xpathStr3 = new StringBuffer().append(".//xforms:model//px-list:fields//px-list:field[@guid='").append(guid).append("']/text()");
		// Computed fields take their values from the system, so any text in their field element is
		// not read as a default.
		if (!listFieldType.equals("FieldType:Computed:Date:Create")
				&& !listFieldType.equals("FieldType:Computed:Date:Modify")
				&& !listFieldType.equals("FieldType:Computed:ItemAuthor")
				&& !listFieldType.equals("FieldType:Computed:SerialNumber")) {
			String defaultValueStr = selectNodeValue(docElement, xpathStr3.toString());

			// Select fields store the default under a different key than other fields; an empty
			// default is not stored at all.
			if (defaultValueStr.length() > 0) {
				if (listField.getType().equals("FieldType:Select:List:Multiple") ||
						listField.getType().equals("FieldType:Select:List:Single"))
					listField.setMetaData("itemOptionDefault", defaultValueStr);
				else
					listField.setMetaData("fieldDefaultValue", defaultValueStr);
			}
		}

		LocaleString labels = getOptionalLocaleText(controlElement, "xforms:label", null);
		listField.setLabels(labels);
		String controlName = controlElement.getNodeName();
		if (controlName.equals("xforms:secret")) {
			listField.setMetaData("xforms:fieldHidden", Boolean.TRUE.toString());
		}
		else if (controlName.equals("xforms:select")
				|| controlName.equals("xforms:select1")) {
			String selectType = controlElement.getAttribute("selectType");
			listField.setMetaData("selectType", selectType);
			Element choicesElement = selectSingleElement(controlElement, "xforms:choices");
			loadChoices(choicesElement, listField);
		}
		String required = bindElement.getAttribute("required");
		// Only the exact string "true()" marks the field required; "true" or any other value
		// leaves it optional.
		listField.setRequired(required.equals("true()"));
		String xsdType = bindElement.getAttribute("type");
		String xpathExpr = new StringBuffer().append(".//").append(XFORMS_NS).append(":model//")
				.append(XSD_NS).append(":simpleType[@name='").append(xsdType).append("']/.").toString();
		Element typeNode = selectSingleElement(docElement, xpathExpr);
		if (typeNode != null) {
			String xpathExpr2 = "./" + XSD_NS + ":restriction[@base='" + XSD_NS + ":string']/.";
			NodeList restrictions = selectNodeList(typeNode, xpathExpr2);
			// When several string restrictions carry a maxLength, the last one processed
			// overwrites the earlier ones.
			for (int i = 0; i < restrictions.getLength(); i++) {
				Node restrictionNode = restrictions.item(i);
				Element maxLengthElement = selectSingleElement(restrictionNode, XSD_NS + ":maxLength");
				if (maxLengthElement != null) {
					String maxLengthStr = maxLengthElement.getAttribute("value");
					listField.setMetaData("fieldMaxLength", maxLengthStr);
				}
			}
		}
		
		String fieldSizeString = controlElement.getAttribute("fieldSize");
		if (fieldSizeString.length() > 0) {
			listField.setMetaData("fieldSize", fieldSizeString);
		}
		
		String fieldCSAStr = controlElement.getAttribute(LIST_NS + ":fieldC2A");
		// Namespace and type are copied only when the flag is exactly "true"; if they are absent,
		// they are stored as empty strings.
		if(fieldCSAStr.equals("true")){
			listField.setMetaData("fieldC2A", fieldCSAStr);
			String c2aNamespace = controlElement.getAttribute(LIST_NS + ":fieldC2ANamespace");
			listField.setMetaData("fieldC2ANamespace", c2aNamespace);
			String c2aType = controlElement.getAttribute(LIST_NS + ":fieldC2AType");
			listField.setMetaData("fieldC2AType", c2aType);
		}
		
		model.addField(guid, listField);
	}
	
	/**
	 * Returns the bind that has the appropriate GUID
	 * 
	 * @param docElement
	 * @param guid
	 * @return the xforms bind
	 * @throws TransformerException
	 * @throws IOException
	 */
	private Element getBindByGuid(Element docElement, String guid)
			throws TransformerException, IOException {
		// These paths start with "//", so they search the whole document whatever docElement is,
		// and a second model or list element makes the lookup throw.
		Element modelElement = selectSingleElement(docElement, "//" + XFORMS_NS + ":model");
		Element listElement = selectSingleElement(modelElement, "//" + LIST_NS + ":list");
		// Only binds that are direct children of the model are checked, and the first one whose
		// target carries the guid wins.
		NodeList binds = selectNodeList(modelElement, "xforms:bind");
		for (int i = 0; i < binds.getLength(); i++) {
			Element bindElement = (Element)binds.item(i);
			String nodeset = bindElement.getAttribute("nodeset");
			Element fieldElement = selectSingleElement(listElement, nodeset);
			if (guid.equals(fieldElement.getAttribute("guid")))
				return bindElement;
		}
		// Reached when no bind targets a field with this guid.
		throw new IOException(new StringBuffer().append("failed to find bind with guid='")
				.append(guid).append("'").toString());
	}

	/**
	 * Loads a set of choices into a list field
	 * @param choicesElement
	 * @param listField
	 * @throws TransformerException
	 */
	private void loadChoices(Element choicesElement, ListField listField)
			throws TransformerException {
		// Labels and values are parallel: index i in both describes the same item, and a missing
		// label or value becomes "".
		Vector labels = new Vector();
		Vector values = new Vector();
		NodeList itemNodeList = selectNodeList(choicesElement, XFORMS_NS + ":item");
		for (int i = 0; i < itemNodeList.getLength(); i++) {
			Node itemNode = itemNodeList.item(i);
			labels.add(selectNodeValue(itemNode, "xforms:label/text()"));
			values.add(selectNodeValue(itemNode, "xforms:value/text()"));
		}
		listField.setMetaData("selectOptionLabels", labels);
		listField.setMetaData("selectOptionValues", values);
	}

	/**
	 * Loads meta data from a node into a list model
	 * 
	 * @param model the model
	 * @param meta the meta data node
	 * @throws TransformerException
	 */
	private void loadMeta(ListModel model, Node meta) throws TransformerException {
        // Boolean.valueOf turns any text other than "true" (case ignored) into false, so the flag
        // is on only when it is absent or says true.
        String isListDescriptionShown = getOptionalText(meta, "px-list:isListDescriptionShown", Boolean.TRUE.toString());
        model.setListDescriptionShown(Boolean.valueOf(isListDescriptionShown));
        String formImage = getOptionalText(meta, "px-list:image", null);
        model.setListImage(formImage);
        LocaleString formImageDescriptions = getOptionalLocaleText(meta, "px-list:imageDescription", "");
        model.setListImageDescriptions(formImageDescriptions);
        LocaleString formDescriptions = getOptionalLocaleText(meta, "px-list:description", "");
        model.setListDescriptions(formDescriptions);
		LocaleString formNames = getOptionalLocaleText(meta, "px-list:name", "");
		model.setListNames(formNames);
		String formSearchFieldGUID = getOptionalText(meta, "px-list:searchFieldGUID", null);
		model.setSearchFieldGUID(formSearchFieldGUID);	
		String formAuthor = getOptionalText(meta, "px-list:author", null);
		model.setAuthor(formAuthor);
		// Read once so that a document with neither date gets the same creation and modification
		// time.
		String nowStr = Long.toString(System.currentTimeMillis());
		String formCreationDate = getOptionalText(meta, "px-list:creationDate", nowStr);
		// The dates must be decimal milliseconds; other text makes Long.parseLong throw
		// NumberFormatException.
		model.setCreationDate(Long.parseLong(formCreationDate));
		String formModificationDate = getOptionalText(meta, "px-list:modificationDate", nowStr);
		model.setModificationDate(Long.parseLong(formModificationDate));
	}
	
	/**
	 * Gets optional locale specific text from a node.
	 * 
	 * @param context the node
	 * @param xpath the xpath to the text
	 * @param defaultVal the default value
	 * @return Returns a string of locale specific data
	 * @throws javax.xml.transform.TransformerException
	 */
	private LocaleString getOptionalLocaleText(Node context, String xpath, String defaultVal)
			throws TransformerException {
		LocaleString localeString = new LocaleString();
		NodeList nodeList = selectNodeList(context, xpath);
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element element = (Element)nodeList.item(i);
			String locale = element.getAttribute("lang");
			// Every matching element must carry a non-empty lang, even one whose locale is
			// filtered out.
			if (locale.length() < 1)
				throw new IllegalArgumentException();
			// A locale such as Locale.US is compared by its toString form "en_US", so a lang of
			// "en-US" does not match it.
			if (acceptLocale(locale)) {
				// The element must hold exactly one text node; two or more make selectSingleNode
				// throw.
				Node textNode = selectSingleNode(element, "text()");
				String text = (textNode != null) ? textNode.getNodeValue() : "";
				if (text.length() < 1)
					throw new IllegalArgumentException();
				localeString.setString(locale, text);
			}
		}
		return localeString;
	}
	
	/**
	 * Determines if the programmer setting accepts the locale as an option
	 * 
	 * @param locale the locale to check
	 * @return Returns a booean indicating whether the locale is acceptable or not.
	 */
	private boolean acceptLocale(String locale) {
		// Null accepts every locale; an empty array accepts none.
		if (locales == null)
			return true;
		for (int i = 0; i < locales.length; i++) {
			if (locales[i].toString().equals(locale))
				return true;
		}
		return false;
	}

	/**
	 * Gets the optional text string from a node.
	 * 
	 * @param context the context element
	 * @param xpath the xpath to the data
	 * @param defaultVal the default value if none is found via the xpath specified
	 * @return Returns a string representation of the text data
	 * @throws javax.xml.transform.TransformerException
	 */
	private String getOptionalText(Node context, String xpath, String defaultVal)
			throws TransformerException {
		// An element that exists but has no text node yields the default, just as a missing
		// element does.
		Node node = selectSingleNode(context, new StringBuffer().append(xpath).append("/text()").toString());
		if (node == null)
			return defaultVal;
		String value = node.getNodeValue();
		return (node != null) ? value : defaultVal;
	}
	
	/**
	 * Finds and returns a single element specified via an xpath expression
	 * 
	 * @param context the context element
	 * @param xpathExpr the xpath expression
	 * @return Returns the element specified or null
	 * @throws javax.xml.transform.TransformerException
	 */
	private Element selectSingleElement(Node context, String xpathExpr) throws TransformerException {
		return (Element)selectSingleNode(context, xpathExpr);
	}

	/**
	 * Finds and returns a single node value specified via an xpath expression
	 * 
	 * @param context the context element
	 * @param xpathExpr the xpath expression
	 * @return Returns the node value specified or an empty string
	 * @throws javax.xml.transform.TransformerException
	 */
	private String selectNodeValue(Node context, String xpathExpr) throws TransformerException {
		Node node = selectSingleNode(context, xpathExpr);
		// An empty string, not null, stands for "not found", so callers test length instead of
		// null.
		return (node != null) ? node.getNodeValue() : "";
	}

	/**
	 * Finds and returns a node list specified via an xpath expression
	 * 
	 * @param context the context element
	 * @param xpathExpr the xpath expression
	 * @return Returns nodelist of the objects retrieved via the xpath expression
	 * @throws javax.xml.transform.TransformerException
	 */
	private NodeList selectNodeList(Node context, String xpathExpr)
			throws TransformerException {
		debugPrint(new StringBuffer().append("selectNodeList context='").append(context)
				.append("' xpathExpr='").append(xpathExpr).append("'").toString());
		XObject xObject = cachedXPathAPI.eval(context, xpathExpr);
		NodeList nodeList = xObject.nodelist();
		debugPrint(new StringBuffer().append("selectNodeList -> ").append(nodeList.getLength())
				.append(" node(s)").toString());
		return nodeList;
	}

	/**
	 * Finds and returns a single node specified via an xpath expression
	 * 
	 * @param context the context element
	 * @param xpathExpr the xpath expression
	 * @return Returns the node specified via the xpathExpression
	 * @throws javax.xml.transform.TransformerException
	 */
	private Node selectSingleNode(Node context, String xpathExpr) throws TransformerException {
		debugPrint(new StringBuffer().append("selectSingleNode context='").append(context)
				.append("' xpathExpr='").append(xpathExpr).append("'").toString());
		NodeList nodeList = selectNodeList(context, xpathExpr);
		Node node = null;
		// Zero matches give null and one gives the node; more than one is an error, so callers
		// never silently take the first of several.
		switch (nodeList.getLength()) {
			case 0:
				node = null;
				break;
			case 1:
				node = nodeList.item(0);
				break;
			default:
				throw new TransformerException("Too many nodes found");
		}
		debugPrint(new StringBuffer().append("selectSingleNode -> '").append(node).append("'")
				.toString());
		return node;
	}

	// Write to console only if debugging is set "on"
	private void debugPrint(String string) {
		if (XFormToListReader_DEBUGGING)
			System.out.println(string);
	}

	/**
	 * Returns the locales that have been set by the programmer
	 * @return the loacles that have been set by the programmer
	 */
	public Locale[] getLocales() {
		return locales;
	}

	/**
	 * Sets the locales
	 * @param locales the locales to set
	 */
	public void setLocales(Locale[] locales) {
		this.locales = locales;
	}
}
