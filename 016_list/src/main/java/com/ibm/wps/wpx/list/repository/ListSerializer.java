/*
 * Converts list definitions and list items to and from indented UTF-8 XML strings, and flattens an
 * item into plain text. Each public XML writer builds a fresh DOM, fills it through a private XML
 * helper and serializes it. Each reader parses the string and walks it with a matching helper that
 * finds elements by the same tag names. Every tag name is built by prepending ELE_PREFIX, so
 * writers and readers must share that step. Localized values become language child elements
 * carrying a locale attribute, filtered against the installed locales passed in. The public
 * conversion methods catch any exception and return null instead of throwing.
 */
package com.ibm.wps.wpx.list.repository;

import com.ibm.hrl.utils.HTMLParse.HTMLParse;
import com.ibm.portal.puma.User;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ListField;
import com.ibm.wps.wpx.list.ListItem;
import com.ibm.wps.wpx.list.ListItemField;
import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;
import com.ibm.wps.wpx.list.ListView;
import com.ibm.wps.wpx.list.ListViewOrganizer;
import com.ibm.wps.wpx.list.LocaleString;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Use this class to read / write xml for the list classes.
 * In addition this includes a method to extract the plain text
 * of a ListItem.
 */
public class ListSerializer
{
	/**
	 * Output settings used by serializeAndFormatXML; XML_ENCODING is also used to decode the
	 * serialized bytes into a String and to encode input strings before parsing, so the writer and
	 * reader agree on the encoding.
	 */
	private final static String XML_VERSION 	= "1.0";
	private final static String XML_ENCODING 	= "UTF-8";
	private final static boolean XML_INDENTING 	= true;
	private final static int XML_INDENT 		= 4;

	/**
	 * Prefix prepended to every element name
	 */
	private final static String ELE_PREFIX = "px-";

	/** 
	 * Define xml element constants for List Model
	 */
	private final static String ELE_LIST = "list";

	/**
	 * Children of the model element; readers take the first descendant with a given name in
	 * document order, so these names must not match any deeper element that comes before the
	 * wanted one.
	 */
	private final static String ELE_MODEL = "model";
	private final static String ELE_MODEL_GUID = "model-guid";
	private final static String ELE_MODEL_NAME = "model-name";
	private final static String ELE_MODEL_DESC = "model-desc";
	private final static String ELE_MODEL_DESC_SHOWN = "model-desc-visible";
	private final static String ELE_MODEL_IMAGE = "model-image";
	private final static String ELE_MODEL_IMAGE_DESC = "model-image-desc";
	private final static String ELE_MODEL_AUTHOR = "model-author";
	private final static String ELE_MODEL_CREATE_DATE = "model-create-date";
	private final static String ELE_MODEL_MODIFY_DATE = "model-modify-date";
	private final static String ELE_MODEL_SEARCH_FIELD = "model-search-field";

	/**
	 * Each model field is a model-field element; select options, metadata key/value pairs and
	 * per-attribute localized strings are nested wrappers inside it.
	 */
	private final static String ELE_MODEL_FIELDS = "model-fields";
	private final static String ELE_MODEL_FIELD = "model-field";
	private final static String ELE_MODEL_FIELD_GUID = "model-field-guid";
	private final static String ELE_MODEL_FIELD_TYPE = "model-field-type";
	private final static String ELE_MODEL_FIELD_NAME = "model-field-name";
	private final static String ELE_MODEL_FIELD_LABEL = "model-field-label";
	private final static String ELE_MODEL_FIELD_REQUIRED = "model-field-required";
	private final static String ELE_MODEL_FIELD_SELECT = "model-field-select";
	private final static String ELE_MODEL_FIELD_SELECT_OPTION = "model-field-select-option";
	private final static String ELE_MODEL_FIELD_META = "model-field-meta";
	private final static String ELE_MODEL_FIELD_META_KEY = "model-field-meta-key";
	private final static String ELE_MODEL_FIELD_META_VALUE = "model-field-meta-value";
	private final static String ELE_MODEL_FIELD_STRING = "model-field-string";
	private final static String ELE_MODEL_FIELD_STRING_ATTRIBUTE = "model-field-string-attribute";
	private final static String ELE_MODEL_FIELD_STRING_VALUE = "model-field-string-value";

	/** 
	 * Define xml element constants for List Layout
	 */
	private final static String ELE_LAYOUT	 		= "layout";
	/**
	 * One element per layout column, each holding the GUIDs of the fields placed in that column.
	 */
	private final static String ELE_LAYOUT_LEFT 	= "layout-left";
	private final static String ELE_LAYOUT_MIDDLE 	= "layout-middle";
	private final static String ELE_LAYOUT_RIGHT 	= "layout-right";
	private final static String ELE_LAYOUT_FIELD_GUID = "layout-field-guid";

	/**
	 * Define xml element constants for List Views - composite
	 */
	private final static String ELE_VIEWS 	= "views";
	
	/**
	 * The order element lists view GUIDs in display order, separately from the view definitions
	 * themselves.
	 */
	private final static String ELE_VIEWS_ORDER = "views-order";
	private final static String ELE_VIEWS_ORDER_GUID = "views-order-guid";

	/**
	 * Per-view elements; the label is localized, and the other values are single text nodes.
	 */
	private final static String ELE_VIEWS_VIEW 				= "view";
	private final static String ELE_VIEWS_VIEW_GUID 		= "view-guid";
	private final static String ELE_VIEWS_VIEW_PARENT 		= "view-parent-guid";
	private final static String ELE_VIEWS_VIEW_PROJECTION 	= "view-projection";
	private final static String ELE_VIEWS_VIEW_PROJECTION_TYPE = "view-projection-type";
	private final static String ELE_VIEWS_VIEW_LABEL 		= "view-label";
	private final static String ELE_VIEWS_VIEW_DESC_VISIBLE = "view-desc-visible";
	
	/**
	 * Visible and hidden fields of a view are written to separate containers; the container tells
	 * the reader which visibility flag to pass to addField.
	 */
	private final static String ELE_VIEWS_VIEW_FIELDS_VISIBLE = "view-fields-visible";
	private final static String ELE_VIEWS_VIEW_FIELDS_HIDDEN = "view-fields-hidden";
	private final static String ELE_VIEWS_VIEW_FIELDS_FIELD = "view-fields-field";
	private final static String ELE_VIEWS_VIEW_FIELDS_FIELD_GUID = "view-fields-field-guid";
	private final static String ELE_VIEWS_VIEW_FIELDS_FIELD_META = "view-fields-field-meta";
	private final static String ELE_VIEWS_VIEW_FIELDS_FIELD_META_ATTR = "view-fields-field-meta-attr";
	private final static String ELE_VIEWS_VIEW_FIELDS_FIELD_META_VALUE = "view-fields-field-meta-value";

	/**
	 * Define xml element constants for List Role
	 */
	private final static String ELE_ROLES 		= "roles";
	
	/**
	 * A role pairs a numeric role type with a group string.
	 */
	private final static String ELE_ROLE 		= "role";
	private final static String ELE_ROLE_TYPE 	= "role-type";
	private final static String ELE_ROLE_GROUP 	= "role-group";

	/**
	 * Define xml element constants for List Items
	 */
	private final static String ELE_ITEM 				= "item";
	/**
	 * Item header values; the dates are written as decimal text and read back with Long.parseLong.
	 */
	private final static String ELE_ITEM_GUID 			= "item-guid";
	private final static String ELE_ITEM_AUTHOR 		= "item-author";
	private final static String ELE_ITEM_DATE_CREATE	= "item-create-date";
	private final static String ELE_ITEM_DATE_MODIFY	= "item-modify-date";
	
	/**
	 * Item field values are keyed by the model field GUID.
	 */
	private final static String ELE_ITEM_FIELDS 	= "item-fields";
	private final static String ELE_ITEM_FIELD 		= "item-field";
	private final static String ELE_ITEM_FIELD_GUID = "item-field-guid";
	
	private final static String ELE_ITEM_FIELD_VALUE = "item-field-value";

	/**
	 * Define xml element constants for locale dependent elements
	 */
	private final static String ELE_LANGUAGE 	= "language";
	/**
	 * Only element names get ELE_PREFIX; this attribute name is used as is on language elements.
	 */
	private final static String ATT_LOCALE 		= "locale";

	/**
	 * Define a place holder for an absent label
	 */
	private final static String PLACEHOLDER_LABEL = "EMPTY_LABEL_PLACEHOLDER_033075";

	/**
	 * Define constants for List Layout columns
	 */
	private final static String[] COL_ELES = {
		ELE_LAYOUT_LEFT, ELE_LAYOUT_MIDDLE, ELE_LAYOUT_RIGHT
	};

	/**
	 * Parallel to COL_ELES: index i pairs a column element name with the ListLayout column
	 * constant it stands for.
	 */
	private final static Integer[] COLS = {
		ListLayout.LAYOUT_LEFT, ListLayout.LAYOUT_MIDDLE, ListLayout.LAYOUT_RIGHT
	};

	/**
	 * Writes the whole definition as one document rooted at the list element: model, layout,
	 * shared views and roles, in that order; returns null if any step fails.
	 */
	public String getListTemplateXML(ListDef list, Locale[] locales)
	{
		return getListTemplateXMLHelper(list, locales);
	}

	/**
	 * Reads a document written by getListTemplateXML back into a ListDef, or returns null if any
	 * part cannot be read.
	 */
	public ListDef getListTemplate(String templateXML, Locale[] locales)
	{
		return getListTemplateHelper(templateXML, locales);
	}

	/**
	 * Builds the template DOM; each section helper appends its element under the shared list root.
	 */
	private String getListTemplateXMLHelper(ListDef list, Locale[] locales)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			// The root is appended first because each section helper attaches its element under
			// eleList.
			Element eleList = doc.createElement(obfuscateElement(ELE_LIST));
			doc.appendChild(eleList);

			getListModelXMLHelper(list, doc, eleList, locales);
			getListLayoutXMLHelper(list, doc, eleList, locales);
			// Passing true writes only the shared views; personal views are not part of a
			// template.
			getListViewsXMLHelper(list, true, doc, eleList, locales);
			getListRoleGroupsXMLHelper(list.getListRoles(), doc, eleList);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			// Any failure, including a null part of the ListDef, makes the whole template null
			// rather than partial.
			xml = null;
		}

		return xml;
	}
	
	/**
	 * Rebuilds each section from its element under the root, in the same order the writer used.
	 */
	private ListDef getListTemplateHelper(String templateXML, Locale[] locales)
	{
		ListDef list = new ListDef();
		
		try
		{
			Document doc = generateDocumentFromXML(templateXML);
			// The root is taken as the document's first child node; input that starts with a
			// comment or processing instruction would make this cast throw, and the method returns
			// null.
			Element eleList = (Element) doc.getFirstChild();
		
			// get list model
			ListModel model = new ListModel();
			// getFirstChildElement returns null when the section is absent, and the helper then
			// throws, so a template without a model section reads as null.
			getListModelHelper(model, getFirstChildElement(ELE_MODEL, eleList), locales);
			list.setListModel(model);
			
			// get list layout
			ListLayout layout = new ListLayout();
			getListLayoutHelper(layout, getFirstChildElement(ELE_LAYOUT, eleList), locales);
			list.setListLayout(layout);
			
			// get list views
			ListViewOrganizer organizer = new ListViewOrganizer();
			// Views are read back as shared only, matching the writer.
			getListViewsHelper(organizer, true, getFirstChildElement(ELE_VIEWS, eleList), locales);
			list.setListViews(organizer);
			
			// Role types come back as Integer keys with group strings as values, the same shape
			// getListRoleGroupsXML expects.
			Hashtable roles = new Hashtable();
			getListRoleGroupsHelper(roles, getFirstChildElement(ELE_ROLES, eleList));
			list.setListRoles(roles);
		}
		catch (Exception e)
		{
			// A failure in any section discards the partly built definition.
			list = null;
		}

		return list;
	}
	
	/**
	 * Shared views only; the result has the views element as its document root.
	 */
	public String getListSharedViewsXML(ListDef list, Locale[] locales)
	{
		return getListViewsXML(list, true, locales);
	}

	/**
	 * Personal views only; a view is written only when its shared flag is false.
	 */
	public String getListPrivateViewsXML(ListDef list, Locale[] locales)
	{
		return getListViewsXML(list, false, locales);
	}
	
	/**
	 * Serializes one kind of view; px-views becomes the document element, so getListViews can read
	 * it through the first child.
	 */
	public String getListViewsXML(ListDef list, boolean shared, Locale[] locales)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			// doc serves as both the factory and the parent, so the views element becomes the
			// document root.
			getListViewsXMLHelper(list, shared, doc, doc, locales);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			xml = null;
		}

		return xml;
	}

	/**
	 * Merges a shared and a personal views document into one organizer; either argument may be
	 * null and is then skipped, but a failure in either one returns null for both.
	 */
	public ListViewOrganizer getListViews(String sharedXML, String personalXML, Locale[] locales)
	{
		ListViewOrganizer organizer = new ListViewOrganizer();

		try
		{
			if (sharedXML != null)
			{
				Document doc = generateDocumentFromXML(sharedXML);
				getListViewsHelper(
					organizer, true, (Element) doc.getFirstChild(), locales);
			}

			if (personalXML != null)
			{
				Document doc = generateDocumentFromXML(personalXML);
				getListViewsHelper(
					organizer, false, (Element) doc.getFirstChild(), locales);
			}
		}
		catch (Exception e)
		{
			organizer = null;
		}

		return organizer;
	}

	/**
	 * Views are added before their order is set; both steps read the same views element.
	 */
	private void getListViewsHelper(
		ListViewOrganizer organizer, boolean shared, Element eleViews, Locale[] locales)
			throws Exception
	{
		populateViewsDefinitionAddViews(eleViews, organizer, shared, locales);
		populateViewsDefinitionAddOrder(eleViews, organizer, shared);
	}
	
	/**
	 * Writes the GUID order for the chosen kind, then one view element for each GUID whose view
	 * matches that kind.
	 */
	private void getListViewsXMLHelper(
			ListDef list, boolean shared, Document doc, Node root, Locale[] locales)
				throws Exception
	{
		// The order vector decides both which views are written and the sequence they appear in.
		Vector viewList = null;
		if (shared)
			viewList = list.getListViews().getSharedViewGUIDs();
		else
			viewList = list.getListViews().getPersonalViewGUIDs();

		Element eleViews = doc.createElement(obfuscateElement(ELE_VIEWS));
		root.appendChild(eleViews);

		Element eleViewsOrder = doc.createElement(obfuscateElement(ELE_VIEWS_ORDER));
		eleViews.appendChild(eleViewsOrder);

		// store the view order
		for (int i = 0, imax = viewList.size(); i < imax; i++)
		{
			String viewGUID = (String) viewList.elementAt(i);
			createElementAndValueAndAttachToParent(
				ELE_VIEWS_ORDER_GUID, viewGUID, eleViewsOrder, doc);
		}

		// store each view separately
		for (int v = 0, vmax = viewList.size(); v < vmax; v++)
		{
			String viewGUID = (String) viewList.elementAt(v);
			ListView view = list.getListViews().getViewByGUID(viewGUID);

			// A view is written only if its shared flag matches the requested kind, so a shared
			// GUID in the personal order list produces an order entry but no definition.
			boolean use = ((shared && view.isShared()) || (!shared && !view.isShared()));
			if (use)
			{
				Element eleView = doc.createElement(obfuscateElement(ELE_VIEWS_VIEW));
				eleViews.appendChild(eleView);
	
				String guid = view.getGUID();
				// Null strings are written as empty elements; an empty element has no child node,
				// so getValue reads it back as null, and null round-trips as null.
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_GUID, (guid == null) ? "" : guid, eleView, doc);
	
				String parent = view.getParentGUID();
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_PARENT, (parent == null) ? "" : parent, eleView, doc);
				
				String projection = view.getProjection();
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_PROJECTION, (projection == null) ? "" : projection, eleView, doc);
	
				String projectionType = view.getProjectionType();
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_PROJECTION_TYPE, 
					(projectionType == null) ? "" : projectionType, eleView, doc);
				
				// Labels are localized: a default entry plus one entry per installed locale.
				LocaleString labels = view.getLabels();
				createElementsAndValuesAndAttachToParent(
					ELE_VIEWS_VIEW_LABEL, labels, eleView, doc, locales);
	
				// Written as "true" or "false"; the reader treats anything except exactly "true"
				// as false.
				boolean descVisible = view.isDescriptionVisible();
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_DESC_VISIBLE, (descVisible) ? "true" : "false", eleView, doc);
	
				// write all visible fields
				Enumeration en1 = view.getVisibleFieldUIDs();
				extractViewDefinitionAddFields(en1, view, guid, ELE_VIEWS_VIEW_FIELDS_VISIBLE, eleView, doc);
	
				// write all hidden fields
				Enumeration en2 = view.getHiddenFieldUIDs();
				extractViewDefinitionAddFields(en2, view, guid, ELE_VIEWS_VIEW_FIELDS_HIDDEN, eleView, doc);
			}
		}
	}
	
	/**
	 * Writes the container even when the enumeration is empty, because the reader looks it up
	 * unconditionally; each field gets its GUID and any metadata attribute/value pairs.
	 */
	private void extractViewDefinitionAddFields(
			Enumeration en, ListView view, String guid,
				String elementName, Element root, Document doc)
					throws Exception
	{
		Element eleViewFields = doc.createElement(obfuscateElement(elementName));
		root.appendChild(eleViewFields);
		
		while (en.hasMoreElements())
		{
			Element eleViewFieldsField = doc.createElement(obfuscateElement(ELE_VIEWS_VIEW_FIELDS_FIELD));
			eleViewFields.appendChild(eleViewFieldsField);
			
			String fieldGUID = (String) en.nextElement();
			createElementAndValueAndAttachToParent(
				ELE_VIEWS_VIEW_FIELDS_FIELD_GUID, (fieldGUID == null) ? "" : fieldGUID, eleViewFieldsField, doc);

			// A null attribute enumeration simply means the field carries no metadata.
			Enumeration en2 = view.getFieldMetaDataAttributes(fieldGUID);
			
			while (en2 != null && en2.hasMoreElements())
			{
				String attr = (String) en2.nextElement();
				String value = view.getFieldMetaData(fieldGUID, attr);

				Element eleViewFieldsFieldMeta = doc.createElement(obfuscateElement(ELE_VIEWS_VIEW_FIELDS_FIELD_META));
				eleViewFieldsField.appendChild(eleViewFieldsFieldMeta);
				
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_FIELDS_FIELD_META_ATTR, attr, eleViewFieldsFieldMeta, doc);
					
				// A null metadata value is written empty and therefore reads back as null.
				createElementAndValueAndAttachToParent(
					ELE_VIEWS_VIEW_FIELDS_FIELD_META_VALUE, (value == null) ? "" : value, eleViewFieldsFieldMeta, doc);
			}
		}
	}
	
	/**
	 * getElementsByTagName returns every view element under eleViews in document order, so views
	 * are added in the order they were written.
	 */
	private void populateViewsDefinitionAddViews(
			Element eleViews, ListViewOrganizer views, boolean shared, Locale[] locales)
	{
		NodeList vList = eleViews.getElementsByTagName(obfuscateElement(ELE_VIEWS_VIEW));
		for (int v = 0, vmax = vList.getLength(); v < vmax; v++)
		{
			Element eleView = (Element) vList.item(v);
			
			String guid = getValueOfChild(ELE_VIEWS_VIEW_GUID, eleView);
			String parent = getValueOfChild(ELE_VIEWS_VIEW_PARENT, eleView);
			String projection = getValueOfChild(ELE_VIEWS_VIEW_PROJECTION, eleView);
			String projectionType = getValueOfChild(ELE_VIEWS_VIEW_PROJECTION_TYPE, eleView);
			LocaleString labels = getValuesOfChild(ELE_VIEWS_VIEW_LABEL, eleView, locales);
			String descVisible = getValueOfChild(ELE_VIEWS_VIEW_DESC_VISIBLE, eleView);
			
			ListView view = new ListView();
			view.setGUID(guid);
			view.setParentGUID(parent);
			view.setProjection(projection);
			view.setProjectionType(projectionType);
			view.setLabels(labels);
			// A missing or non-"true" value gives false.
			view.setDescriptionVisible((descVisible != null && descVisible.equals("true")));
			
			// Both field containers must be present; a null container makes
			// populateViewDefinitionAddFields throw, and the public caller then returns null.
			Element eleVisble = getFirstChildElement(ELE_VIEWS_VIEW_FIELDS_VISIBLE, eleView);
			populateViewDefinitionAddFields(eleVisble, view, true);
			
			Element eleHidden = getFirstChildElement(ELE_VIEWS_VIEW_FIELDS_HIDDEN, eleView);
			populateViewDefinitionAddFields(eleHidden, view, false);
			
			// The flag chosen by the caller decides which list the view joins; the view's own
			// shared flag is not read from the XML.
			if (shared)
				views.addSharedView(view);
			else
				views.addPersonalView(view);
		}
	}

	/**
	 * Adds each field GUID in document order with the given visibility, then restores that field's
	 * metadata pairs.
	 */
	private void populateViewDefinitionAddFields(
		Element eleFields, ListView view, boolean visible)
	{
		NodeList fList = eleFields.getElementsByTagName(obfuscateElement(ELE_VIEWS_VIEW_FIELDS_FIELD));
		for (int f = 0, fmax = fList.getLength(); f < fmax; f++)
		{
			Element eleField = (Element) fList.item(f);
			
			String fuid = getValueOfChild(ELE_VIEWS_VIEW_FIELDS_FIELD_GUID, eleField);
			view.addField(fuid, visible);
			
			// The search is scoped to this field element, so metadata of one field never attaches
			// to another.
			NodeList mList = eleField.getElementsByTagName(obfuscateElement(ELE_VIEWS_VIEW_FIELDS_FIELD_META));
			for (int m = 0, mmax = mList.getLength(); m < mmax; m++)
			{
				Element eleMeta = (Element) mList.item(m);
				
				String attr = getValueOfChild(ELE_VIEWS_VIEW_FIELDS_FIELD_META_ATTR, eleMeta);
				String value = getValueOfChild(ELE_VIEWS_VIEW_FIELDS_FIELD_META_VALUE, eleMeta);
				
				view.setFieldMetaData(fuid, attr, value);
			}
		}
	}
	
	/**
	 * Rebuilds the GUID order vector; an empty GUID element adds a null entry, because getValue
	 * returns null for an element with no child.
	 */
	private void populateViewsDefinitionAddOrder(
			Element eleViews, ListViewOrganizer views, boolean shared)
	{
		Element eleOrder = getFirstChildElement(ELE_VIEWS_ORDER, eleViews);
		Vector guids = new Vector();
		
		NodeList gList = eleOrder.getElementsByTagName(obfuscateElement(ELE_VIEWS_ORDER_GUID));
		for (int g = 0, gmax = gList.getLength(); g < gmax; g++)
		{
			Element eleGUID = (Element) gList.item(g);
			String guid = getValue(eleGUID);
			
			guids.addElement(guid);
		}
		// The order is stored separately from the views added above; the two are kept consistent
		// only by both being read from the same document.
		if (shared)
			views.setSharedViewGUIDs(guids);
		else
			views.setPersonalViewGUIDs(guids);
	}
	
	/**
	 * Serializes only the model section; the model element becomes the document root.
	 */
	public String getListModelXML(ListDef list, Locale[] locales)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			getListModelXMLHelper(list, doc, doc, locales);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			xml = null;
		}

		return xml;
	}
	
	/**
	 * Reads a document written by getListModelXML; returns null if parsing or any conversion
	 * fails.
	 */
	public ListModel getListModel(String modelXML, Locale[] locales)
	{
		ListModel listModel = new ListModel();
		
		try
		{
			Document doc = generateDocumentFromXML(modelXML);
			getListModelHelper(listModel, (Element) doc.getFirstChild(), locales);
		}
		catch (Exception e)
		{
			listModel = null;
		}
		
		return listModel;
	}

	/**
	 * Writes the model header values, then one field element per field in position order, with its
	 * options, String metadata and localized strings.
	 */
	private void getListModelXMLHelper(ListDef list, Document doc, Node root, Locale[] locales)
		throws Exception
	{	
		ListModel model = list.getListModel();
		
		Element eleModel = doc.createElement(obfuscateElement(ELE_MODEL));
		root.appendChild(eleModel);
		
		String listGUID = model.getListGUID();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_GUID, (listGUID == null) ? "" : listGUID, eleModel, doc);
		
		LocaleString listNames = model.getListNames();
		createElementsAndValuesAndAttachToParent(
			ELE_MODEL_NAME, listNames, eleModel, doc, locales);

		LocaleString listDescs = model.getListDescriptions();
		createElementsAndValuesAndAttachToParent(
			ELE_MODEL_DESC, listDescs, eleModel, doc, locales);
		
		boolean isShown = model.isListDescriptionShown();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_DESC_SHOWN, (isShown) ? "true" : "false", eleModel, doc);
		
		String listImage = model.getListImage();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_IMAGE, (listImage == null) ? "" : listImage, eleModel, doc);
		
		LocaleString listImageDescs = model.getListImageDescriptions();
		createElementsAndValuesAndAttachToParent(
			ELE_MODEL_IMAGE_DESC, listImageDescs, eleModel, doc, locales);
		
		String listAuthor = model.getAuthor();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_AUTHOR, (listAuthor == null) ? "" : listAuthor, eleModel, doc);
		
		// Concatenation with "" makes this a decimal string that is never null; the reader parses
		// it with Long.parseLong.
		String listCreationDate = "" + model.getCreationDate();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_CREATE_DATE, (listCreationDate == null) ? "" : listCreationDate, eleModel, doc);
		
		String listModifyDate = "" + model.getModificationDate();
		createElementAndValueAndAttachToParent(
			ELE_MODEL_MODIFY_DATE, (listModifyDate == null) ? "" : listModifyDate, eleModel, doc);

		String listSearchField = model.getSearchFieldGUID();
			createElementAndValueAndAttachToParent(
				ELE_MODEL_SEARCH_FIELD, (listSearchField == null) ? "" : listSearchField, eleModel, doc);

		// add fields
		Element eleListFields = doc.createElement(obfuscateElement(ELE_MODEL_FIELDS));
		eleModel.appendChild(eleListFields);

		// Fields are written by position, so their order in the XML is the model's field order.
		for(int fi = 0, fimax = model.getFieldCount(); fi < fimax; fi++)
		{
			ListField field = model.getFieldAtPosition(fi);
			
			Element eleListField = doc.createElement(obfuscateElement(ELE_MODEL_FIELD));
			eleListFields.appendChild(eleListField);
			
			String fuid = field.getGUID();
			createElementAndValueAndAttachToParent(
				ELE_MODEL_FIELD_GUID, (fuid == null) ? "" : fuid, eleListField, doc);
			
			LocaleString names = field.getNames();
			createElementsAndValuesAndAttachToParent(
				ELE_MODEL_FIELD_NAME, names, eleListField, doc, locales);
			
			String type = field.getType();
			createElementAndValueAndAttachToParent(
				ELE_MODEL_FIELD_TYPE, (type == null) ? "" : type, eleListField, doc);
			
			LocaleString labels = field.getLabels();
			createElementsAndValuesAndAttachToParent(
				ELE_MODEL_FIELD_LABEL, labels, eleListField, doc, locales);
			
			boolean required = field.isRequired();
			createElementAndValueAndAttachToParent(
				ELE_MODEL_FIELD_REQUIRED, required ? "true" : "false", eleListField, doc);

			// Options are written only for the two select types; each option position gets its own
			// select element holding a localized string.
			if ("FieldType:Select:List:Single".equals(type) ||
				"FieldType:Select:List:Multiple".equals(type))
			{
				for(int i = 0; i < field.getOptionCount(); i++)
				{
					Element eleListFieldSelect = doc.createElement(obfuscateElement(ELE_MODEL_FIELD_SELECT));
					eleListField.appendChild(eleListFieldSelect);
						
					LocaleString options = field.getOptionsAtPosition(i);
					createElementsAndValuesAndAttachToParent(
						ELE_MODEL_FIELD_SELECT_OPTION, options, eleListFieldSelect, doc, locales);
				}
			}

			// Only metadata values that are Strings are written; values of any other type are
			// dropped from the XML.
			Enumeration en = field.getMetaDataKeys();
			while (en.hasMoreElements())
			{
				String key = (String) en.nextElement();
				Object value = field.getMetaData(key);

				if (value instanceof String)
				{
					Element eleListFieldMeta = doc.createElement(obfuscateElement(ELE_MODEL_FIELD_META));
					eleListField.appendChild(eleListFieldMeta);

					createElementAndValueAndAttachToParent(
						ELE_MODEL_FIELD_META_KEY, key, eleListFieldMeta, doc);
					createElementAndValueAndAttachToParent(
						ELE_MODEL_FIELD_META_VALUE, (String) value, eleListFieldMeta, doc);
				}
			}

			// Each string attribute is stored with its localized values, limited to the installed
			// locales.
			en = field.getStringKeys();
			while (en.hasMoreElements())
			{
				String attribute = (String) en.nextElement();
				LocaleString strings = field.getStrings(attribute);

				Element eleListFieldString = doc.createElement(obfuscateElement(ELE_MODEL_FIELD_STRING));
				eleListField.appendChild(eleListFieldString);

				createElementAndValueAndAttachToParent(
					ELE_MODEL_FIELD_STRING_ATTRIBUTE, attribute, eleListFieldString, doc);

				createElementsAndValuesAndAttachToParent(
					ELE_MODEL_FIELD_STRING_VALUE, strings, eleListFieldString, doc, locales);
			}
		}
	}
	
	/**
	 * Reads the model header, then rebuilds each field and adds it to the model in document order.
	 */
	private void getListModelHelper(ListModel listModel, Element eleModel, Locale[] locales)
	{
		String listGUID = getValueOfChild(ELE_MODEL_GUID, eleModel);
		LocaleString listNames = getValuesOfChild(ELE_MODEL_NAME, eleModel, locales);
		LocaleString listDescs = getValuesOfChild(ELE_MODEL_DESC, eleModel, locales);
		String listDescShown = getValueOfChild(ELE_MODEL_DESC_SHOWN, eleModel);
		String listImage = getValueOfChild(ELE_MODEL_IMAGE, eleModel);
		LocaleString listImageDescs = getValuesOfChild(ELE_MODEL_IMAGE_DESC, eleModel, locales);
		String listAuthor = getValueOfChild(ELE_MODEL_AUTHOR, eleModel);
		String listCreateDate = getValueOfChild(ELE_MODEL_CREATE_DATE, eleModel);
		String listModifyDate = getValueOfChild(ELE_MODEL_MODIFY_DATE, eleModel);
		String listSearchField = getValueOfChild(ELE_MODEL_SEARCH_FIELD, eleModel);
	
		listModel.setListGUID(listGUID);
		listModel.setListNames(listNames);
		listModel.setListDescriptions(listDescs);
		// Only the exact text "true" turns the description on.
		listModel.setListDescriptionShown(
			(listDescShown != null && listDescShown.equals("true")));
		listModel.setListImage(listImage);
		listModel.setListImageDescriptions(listImageDescs);
		listModel.setAuthor(listAuthor);
		// A missing or non-numeric date makes parseLong throw, so getListModel returns null rather
		// than a model without dates.
		listModel.setCreationDate(Long.parseLong(listCreateDate));
		listModel.setModificationDate(Long.parseLong(listModifyDate));
		listModel.setSearchFieldGUID(listSearchField);

		// get the fields
		Element eleFields = getFirstChildElement(ELE_MODEL_FIELDS, eleModel);
		// Every field element under the container is read, in document order.
		NodeList fieldsList = eleFields.getElementsByTagName(obfuscateElement(ELE_MODEL_FIELD));

		for(int f = 0, fmax = fieldsList.getLength(); f < fmax; f++)
		{
			Element eleField = (Element) fieldsList.item(f);

			String guid = getValueOfChild(ELE_MODEL_FIELD_GUID, eleField);
			LocaleString names = getValuesOfChild(ELE_MODEL_FIELD_NAME, eleField, locales);
			String type = getValueOfChild(ELE_MODEL_FIELD_TYPE, eleField);
			LocaleString labels = getValuesOfChild(ELE_MODEL_FIELD_LABEL, eleField, locales);
			String required = getValueOfChild(ELE_MODEL_FIELD_REQUIRED, eleField);

			// The field is built from its GUID, names, type and labels first; options, metadata
			// and strings are added to it afterward.
			ListField listField = new ListField(guid, names, type, labels);
			listField.setRequired((required != null && required.equals("true")));

			// Options are read only for the select types, mirroring the writer; select elements
			// under any other type are ignored.
			if ("FieldType:Select:List:Single".equals(type) ||
				"FieldType:Select:List:Multiple".equals(type))
			{
				NodeList selectsList = eleField.getElementsByTagName(obfuscateElement(ELE_MODEL_FIELD_SELECT));
				for(int s = 0, smax = selectsList.getLength(); s < smax; s++)
				{
					Element eleSelect = (Element) selectsList.item(s);

					LocaleString options = getValuesOfChild(
						ELE_MODEL_FIELD_SELECT_OPTION, eleSelect, locales);
					listField.addOptions(options);
				}
			}

			// Metadata comes back as String values only, since only Strings were written.
			NodeList metasList = eleField.getElementsByTagName(obfuscateElement(ELE_MODEL_FIELD_META));
			for(int m = 0, mmax = metasList.getLength(); m < mmax; m++)
			{
				Element eleMeta = (Element) metasList.item(m);

				String key = getValueOfChild(ELE_MODEL_FIELD_META_KEY, eleMeta);
				String val = getValueOfChild(ELE_MODEL_FIELD_META_VALUE, eleMeta);
				listField.setMetaData(key, val);
			}

			NodeList stringsList = eleField.getElementsByTagName(obfuscateElement(ELE_MODEL_FIELD_STRING));
			for(int m = 0, mmax = stringsList.getLength(); m < mmax; m++)
			{
				Element eleString = (Element) stringsList.item(m);

				String attribute = getValueOfChild(ELE_MODEL_FIELD_STRING_ATTRIBUTE, eleString);
				LocaleString values = getValuesOfChild(ELE_MODEL_FIELD_STRING_VALUE, eleString, locales);

				listField.setStrings(attribute, values);
			}

			// Fields are keyed by GUID in the model; a duplicate GUID is passed to addField again.
			listModel.addField(guid, listField);
		}
	}

	/**
	 * Serializes only the layout section; the layout element becomes the document root.
	 */
	public String getListLayoutXML(ListDef list, Locale[] locales)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			getListLayoutXMLHelper(list, doc, doc, locales);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			xml = null;
		}

		return xml;
	}
	
	/**
	 * Reads a document written by getListLayoutXML; returns null on failure.
	 */
	public ListLayout getListLayout(String layoutXML, Locale[] locales)
	{
		ListLayout listLayout = new ListLayout();
		
		try
		{
			Document doc = generateDocumentFromXML(layoutXML);
			getListLayoutHelper(listLayout, (Element) doc.getFirstChild(), locales);
		}
		catch(Exception e)
		{
			listLayout = null;
		}
		
		return listLayout;
	}

	/**
	 * Writes all three column elements, even empty ones, each followed by its field GUIDs in the
	 * order ListLayout enumerates them.
	 */
	private void getListLayoutXMLHelper(ListDef list, Document doc, Node root, Locale[] locales)
		throws Exception
	{
		ListLayout layout = list.getListLayout();
		
		// Built in the same left, middle, right order as COLS so that ele[c] names column COLS[c].
		String[] ele = new String[] {
			obfuscateElement(ELE_LAYOUT_LEFT), obfuscateElement(ELE_LAYOUT_MIDDLE), obfuscateElement(ELE_LAYOUT_RIGHT)
		};

		Element eleLayout = doc.createElement(obfuscateElement(ELE_LAYOUT));
		root.appendChild(eleLayout);

		for(int c = 0; c < COLS.length; c++)
		{
			Element eleCol = doc.createElement(ele[c]);
			eleLayout.appendChild(eleCol);

			for(Enumeration en = layout.getFieldUIDs(COLS[c]); en.hasMoreElements();)
			{
				String fuid = (String) en.nextElement();
				createElementAndValueAndAttachToParent(
					ELE_LAYOUT_FIELD_GUID, fuid, eleCol, doc);
			}
		}
	}
	
	/**
	 * For each column name in COL_ELES, adds the field GUIDs found under it to the matching COLS
	 * entry.
	 */
	private void getListLayoutHelper(ListLayout listLayout, Element eleLayout, Locale[] locale)
	{
		for(int i = 0; i < COL_ELES.length; i++)
		{
			Element eleCol = getFirstChildElement(COL_ELES[i], eleLayout);
			// A column with no child nodes is skipped; a missing column element makes this call
			// throw and the layout reads as null.
			if (eleCol.hasChildNodes())
			{
				NodeList list = eleCol.getElementsByTagName(obfuscateElement(ELE_LAYOUT_FIELD_GUID));

				for(int f = 0, fmax = list.getLength(); f < fmax; f++)
				{
					Element eleFieldID = (Element) list.item(f);
					String fid = getValue(eleFieldID);

					// Fields are added in document order; for example, two GUIDs under
					// layout-middle are both added to LAYOUT_MIDDLE in the order they appear.
					listLayout.addField(fid, COLS[i]);
				}
			}
		}
	}

	/**
	 * Serializes the role map; the roles element becomes the document root.
	 */
	public String getListRoleGroupsXML(Hashtable roles)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			getListRoleGroupsXMLHelper(roles, doc, doc);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			xml = null;
		}

		return xml;
	}
	
	/**
	 * Reads a document written by getListRoleGroupsXML into a map from Integer role type to group
	 * string; returns null on failure.
	 */
	public Hashtable getListRoleGroups(String rolesXML)
	{
		Hashtable listRoles = new Hashtable();
		
		try
		{
			Document doc = generateDocumentFromXML(rolesXML);
			getListRoleGroupsHelper(listRoles, (Element) doc.getFirstChild());
		}
		catch(Exception e)
		{
			listRoles = null;
		}
		
		return listRoles;
	}

	/**
	 * Keys must be Integers and values Strings; Hashtable key order is unspecified, so the order
	 * of role elements may differ between runs.
	 */
	private void getListRoleGroupsXMLHelper(Hashtable roles, Document doc, Node root)
		throws Exception
	{
		Element eleRoles = doc.createElement(obfuscateElement(ELE_ROLES));
		root.appendChild(eleRoles);

		for(Enumeration en = roles.keys(); en.hasMoreElements();)
		{
			Element eleRole = doc.createElement(obfuscateElement(ELE_ROLE));
			eleRoles.appendChild(eleRole);
						
			// A key that is not an Integer throws ClassCastException, and the public caller
			// returns null.
			Integer roleType = (Integer) en.nextElement();
			createElementAndValueAndAttachToParent(
				ELE_ROLE_TYPE, "" + roleType.intValue(), eleRole, doc);

			String roleGroup = (String) roles.get(roleType);
			createElementAndValueAndAttachToParent(
				ELE_ROLE_GROUP, roleGroup, eleRole, doc);
		}
	}
	
	/**
	 * Each role element becomes one map entry; a repeated role type overwrites the earlier entry.
	 */
	private void getListRoleGroupsHelper(Hashtable listRoles, Element eleRoles)
	{
		NodeList rList = eleRoles.getElementsByTagName(obfuscateElement(ELE_ROLE));

		for(int r = 0, rmax = rList.getLength(); r < rmax; r++)
		{
			Element eleRole = (Element) rList.item(r);

			String roleType = getValueOfChild(ELE_ROLE_TYPE, eleRole);
			String roleGroup = getValueOfChild(ELE_ROLE_GROUP, eleRole);

			// A missing or non-numeric role type throws NumberFormatException, and the caller then
			// returns null for the whole map.
			listRoles.put(new Integer(roleType), roleGroup);
		}
	}
	
	/**
	 * Serializes one item against its model; the item element becomes the document root.
	 */
	public String getListItemXML(ListModel model, ListItem item)
	{
		String xml = null;
		try
		{
			Document doc = generateDocument();

			getListItemXMLHelper(model, item, doc, doc);

			xml = serializeAndFormatXML(doc);
		}
		catch (Exception e)
		{
			xml = null;
		}

		return xml;
	}

	/**
	 * Reads a document written by getListItemXML; returns null if parsing or date conversion
	 * fails.
	 */
	public ListItem getListItem(String itemXML)
	{
		ListItem listItem = new ListItem();
		try
		{
			Document doc = generateDocumentFromXML(itemXML);
			getListItemHelper(listItem, (Element) doc.getFirstChild());
		}
		catch(Exception e)
		{
			listItem = null;
		}
		
		return listItem;
	}
	
	/**
	 * Builds plain text from the item's values in model field order, one value per line, using a
	 * different rule for each field type; types not listed add nothing.
	 */
	public String getListItemText(ListModel model, ListItem item)
	{
		StringBuffer text = new StringBuffer();

		for(int f = 0, fmax = model.getFieldCount(); f < fmax; f++)
		{
			ListField field = model.getFieldAtPosition(f);
			
			String type = field.getType();
			String fieldGUID = field.getGUID();

			// These types are appended as raw text.
			if 	(	type.equals("FieldType:Text:Plain:Single") || 
					type.equals("FieldType:Text:Plain:Multiple") ||
					type.equals("FieldType:Select:List:Single") ||
					type.equals("FieldType:Select:List:Multiple") || 
					type.equals("FieldType:Date") ||
					type.equals("FieldType:URL"))
			{
				String fieldValue = item.getItemField(fieldGUID).getValue();
				if (fieldValue != null) text.append(fieldValue).append("\n");
			}
			else if (type.equals("FieldType:Text:Rich"))
			{
				String fieldValue = item.getItemField(fieldGUID).getValue();
				if (fieldValue != null)
				{
					HTMLParse parser = new HTMLParse(new StringBuffer(fieldValue));
					String plaintext = parser.getText();
					if (plaintext != null && plaintext.length() > 0)
						text.append(plaintext).append("\n");
				}
			}
			else if (type.equals("FieldType:Name"))
			{
				String fieldValue = item.getItemField(fieldGUID).getValue();
				if (fieldValue != null)
				{
					// A name value is mapped through ListAccessManagerImpl.getUserWmmDnFromWmmId;
					// only a non-null result is looked up.
					String wmmDn = ListAccessManagerImpl.getUserWmmDnFromWmmId(fieldValue);

					User user = null;

					if (wmmDn != null)
					{
						try
						{
							user = findUserById(wmmDn);
						}
						catch (Exception e)
						{
							// A failed lookup is printed and ignored, so that field adds nothing
							// and the other fields are still processed.
							e.printStackTrace();
						}
					}

					// User name, given name and family name are each appended on their own line
					// when non-null.
					if (user != null)
					{
						String userName = user.getName();
						if (userName != null)
							text.append(userName).append("\n");
						String givenName = user.getGivenName();
						if (givenName != null)
							text.append(givenName).append("\n");
						String familyName = user.getFamilyName();
						if (familyName != null)
							text.append(familyName).append("\n");
					}
				}
			}
			else if (type.equals("FieldType:Attachment"))
			{
				String fieldValue = item.getItemField(fieldGUID).getValue();

				if (fieldValue != null)
				{
					// Only the part after the last platform separator is kept; with "/" as
					// separator, "files/abc/report.pdf" adds "report.pdf", and a value with no
					// separator adds nothing.
					int ind = fieldValue.lastIndexOf(File.separator);
					if (ind != -1)
					{
						fieldValue = fieldValue.substring(ind + 1);
						text.append(fieldValue).append("\n");
					}
				}
			}
		}

		return text.toString();
	}

	/**
	 * Writes the item header, then one field element for each model field, looked up in the item
	 * by GUID.
	 */
	private void getListItemXMLHelper(ListModel model, ListItem item, Document doc, Node root)
		throws Exception
	{
		Element eleItem = doc.createElement(obfuscateElement(ELE_ITEM));
		root.appendChild(eleItem);

		String itemGUID = item.getGUID();
		createElementAndValueAndAttachToParent(
			ELE_ITEM_GUID, itemGUID, eleItem, doc);

		String itemAuthor = item.getOriginatingAuthor();
		createElementAndValueAndAttachToParent(
			ELE_ITEM_AUTHOR, itemAuthor, eleItem, doc);

		String createDate = "" + item.getCreateDate();
		createElementAndValueAndAttachToParent(
			ELE_ITEM_DATE_CREATE, createDate, eleItem, doc);

		String modifyDate = "" + item.getModifyDate();
		createElementAndValueAndAttachToParent(
			ELE_ITEM_DATE_MODIFY, modifyDate, eleItem, doc);

		Element eleItemFields = doc.createElement(obfuscateElement(ELE_ITEM_FIELDS));
		eleItem.appendChild(eleItemFields);

		// The model, not the item, decides which fields are written: item values with no model
		// field are left out, and model fields absent from the item are written empty.
		for(int f = 0, fmax = model.getFieldCount(); f < fmax; f++)
		{
			Element eleItemField = doc.createElement(obfuscateElement(ELE_ITEM_FIELD));
			eleItemFields.appendChild(eleItemField);

			ListField field = model.getFieldAtPosition(f);
			String fieldGUID = field.getGUID();
			createElementAndValueAndAttachToParent(
				ELE_ITEM_FIELD_GUID, fieldGUID, eleItemField, doc);

			// Empty is used when the item has no field or a null value; the reader turns the empty
			// element into a null value.
			String fieldValue = "";
			ListItemField iField = item.getItemField(fieldGUID);
			if (iField != null && iField.getValue() != null)
			{
				fieldValue = iField.getValue();
			}
			createElementAndValueAndAttachToParent(
				ELE_ITEM_FIELD_VALUE, fieldValue, eleItemField, doc);
		}
	}

	/**
	 * Restores the header and every field value, keyed by field GUID; an empty value element
	 * yields a ListItemField with a null value.
	 */
	private void getListItemHelper(ListItem listItem, Element eleItem)
	{
		String itemGUID = getValueOfChild(ELE_ITEM_GUID, eleItem);
		String itemAuthor = getValueOfChild(ELE_ITEM_AUTHOR, eleItem);
		String itemCreateDate = getValueOfChild(ELE_ITEM_DATE_CREATE, eleItem);
		String itemModifyDate = getValueOfChild(ELE_ITEM_DATE_MODIFY, eleItem);

		listItem.setGUID(itemGUID);
		listItem.setOriginatingAuthor(itemAuthor);
		// Dates must be decimal longs; otherwise parseLong throws and getListItem returns null.
		listItem.setCreateDate(Long.parseLong(itemCreateDate));
		listItem.setModifyDate(Long.parseLong(itemModifyDate));

		Element eleFields = getFirstChildElement(ELE_ITEM_FIELDS, eleItem);

		NodeList fList = eleFields.getElementsByTagName(obfuscateElement(ELE_ITEM_FIELD));
		for(int f = 0, fmax = fList.getLength(); f < fmax; f++)
		{
			Element eleField = (Element) fList.item(f);

			String fieldGUID = getValueOfChild(ELE_ITEM_FIELD_GUID, eleField);
			String fieldValue = getValueOfChild(ELE_ITEM_FIELD_VALUE, eleField);
			listItem.setItemField(fieldGUID, new ListItemField(fieldValue));
		}
	}
	
	/**
	 * Creates a prefixed element under parent holding value as a plain text node, with no language
	 * wrapper.
	 */
	private void createElementAndValueAndAttachToParent(
			String elementName, String value, Element parent, Document doc)
				throws Exception
	{
		Element ele = doc.createElement(obfuscateElement(elementName));
		parent.appendChild(ele);
		setValue(doc, ele, null, value);
	}

	/**
	 * Writes a localized string: the default value as a language element with locale "", then one
	 * language element for each locale that is both in values and installed; null values give an
	 * empty element.
	 */
	private void createElementsAndValuesAndAttachToParent(
			String elementName, LocaleString values,
				Element parent, Document doc,
					Locale[] locales)
						throws Exception
	{
		Element ele = doc.createElement(obfuscateElement(elementName));
		parent.appendChild(ele);
		
		if (values != null)
		{
			// add the default value with an empty locale
			if (values.getString() != null)
			{
				// An empty locale marks the default entry; the reader treats locale "" as the
				// default value.
				setValue(doc, ele, "", values.getString());
			}
	
			// For example, with values in en, de and fr and locales en and de, only the en and de
			// entries are written after the default.
			Hashtable locs = createLocalesHash(locales);
	
			// step through the lang dependent sections
			Enumeration en = values.getLocaleStrings();
			while (en.hasMoreElements())
			{	
				String locale = (String) en.nextElement();

				// if the lang is installed then set the value
				if (locs.containsKey(locale))
				{
					String value = values.getString(locale);
					setValue(doc, ele, locale, value);
				}
			}
		}
		else
		{
			ele.appendChild(doc.createTextNode(""));
		}
	}

	/**
	 * A null locale appends the text directly; any other locale, including "", wraps the text in a
	 * language element carrying that locale attribute.
	 */
	private void setValue(Document doc, Element parent, String locale, String value)
	{
		if (locale == null)
		{
			parent.appendChild(doc.createTextNode(value));
		}
		else
		{
			// else add a language tagged value
			Element eleLang = doc.createElement(obfuscateElement(ELE_LANGUAGE));
			eleLang.setAttribute(ATT_LOCALE, locale);
			parent.appendChild(eleLang);
			eleLang.appendChild(doc.createTextNode(value));
		}
	}

	/**
	 * Returns the text of the first descendant with the prefixed name, or null when there is no
	 * such element or it has no child node.
	 */
	private String getValueOfChild(String eleName, Element parent)
	{
		String tagText = null;
		
		String elementName = obfuscateElement(eleName);

		NodeList list = parent.getElementsByTagName(elementName);
		if (list != null && list.getLength() > 0)
		{
			Element tag = (Element) list.item(0);
			tagText = getValue(tag);
		}
		
		return tagText;
	}

	/**
	 * Returns null when the element is absent; otherwise rebuilds a LocaleString from its language
	 * elements, keeping the "" entry as default and dropping locales no longer installed.
	 */
	private LocaleString getValuesOfChild(String eleName, Element parent, Locale[] locales)
	{
		LocaleString listNames = null;
		String elementName = obfuscateElement(eleName);

		NodeList list = parent.getElementsByTagName(elementName);
		if (list != null && list.getLength() > 0)
		{
			Element tag = (Element) list.item(0);
	
			// check for the locale dependent section
			NodeList eleLangList = tag.getElementsByTagName(obfuscateElement(ELE_LANGUAGE));
	
			if (eleLangList != null)
			{
				// the fields are localized
				listNames = new LocaleString();
				
				Hashtable locs = createLocalesHash(locales);
	
				for (int j = 0, jmax = eleLangList.getLength(); j < jmax; j++)
				{
					Element eleLang = (Element) eleLangList.item(j);
	
					// DOM getAttribute returns "" for a missing attribute, so a language element
					// without a locale attribute is taken as the default value.
					String localeAttr = eleLang.getAttribute(ATT_LOCALE);
	
					if (localeAttr != null && eleLang.hasChildNodes())
					{
						// Only the first child node's value is used.
						Node textNode = eleLang.getFirstChild();
						String tagText = textNode.getNodeValue();
	
						if (localeAttr.equals(""))
						{
							// default value
							listNames.setString(tagText);
						}
						else if (locs.containsKey(localeAttr))
						{
							// only add if still installed
							listNames.setString(localeAttr, tagText);
						}
					}
				}
			}
		}
		return listNames;
	}

	/**
	 * Returns the first child node's value; for a text node that is its text, while for an element
	 * node DOM returns null.
	 */
	private String getValue(Element parent)
	{
		String tagText = null;
		
		if (parent.hasChildNodes())
		{
			Node textNode = parent.getFirstChild();
			if (textNode != null)
			{	
				tagText = textNode.getNodeValue();
			}
		}
		
		return tagText;
	}

	/**
	 * Searches all descendants, not just direct children, and returns null when nothing matches
	 * because NodeList.item returns null past the end.
	 */
	private Element getFirstChildElement(String eleName, Element parent)
	{
		String elementName = obfuscateElement(eleName);
		NodeList list = parent.getElementsByTagName(elementName);
		Node tag = list.item(0);
		return (Element) tag;
	}

	/**
	 * Creates an empty DOM document through the JAXP factory.
	 */
	private Document generateDocument()
		throws Exception
	{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.newDocument();
		
		return doc;	
	}
	
	/**
	 * Serializes the document to bytes with the format constants and decodes them with the same
	 * encoding, so the XML declaration and the string content match.
	 */
	private String serializeAndFormatXML(Document doc)
		throws Exception
	{
		XMLSerializer serializer = new XMLSerializer();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		OutputFormat outFormat = new OutputFormat();
		outFormat.setEncoding(XML_ENCODING);
		outFormat.setVersion(XML_VERSION);
		outFormat.setIndenting(XML_INDENTING);
		outFormat.setIndent(XML_INDENT);

		((BaseMarkupSerializer) serializer).setOutputByteStream(bytes);
		serializer.setOutputFormat(outFormat);
		((BaseMarkupSerializer) serializer).serialize(doc);

		String xml = bytes.toString(XML_ENCODING);
		bytes.close();

		return xml;	
	}

	/**
	 * Encodes the string with XML_ENCODING and parses the bytes; the serializer writes UTF-8 and
	 * declares it, so its output parses back unchanged.
	 */
	private Document generateDocumentFromXML(String xml)
		throws Exception
	{
		InputSource in = new InputSource();
		in.setByteStream(new ByteArrayInputStream(xml.getBytes(XML_ENCODING)));

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// External general and parameter entities are turned off before the builder is created; a
		// parser that rejects either feature throws here, and the public caller returns null.
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(in);

		return doc;
	}
	
	/**
	 * Builds a set of installed locale keys without variants, stored as key to itself; locales
	 * must not be null, or the length check throws.
	 */
	private Hashtable createLocalesHash(Locale[] locales)
	{
		Hashtable hash = new Hashtable();
		for (int i = 0; i < locales.length; i++)
		{
			String key = LocaleString.convertLocaleToStringWithoutVariant(locales[i]);
			hash.put(key, key);
		}
		return hash;
	}

	/**
	 * Turns the id into a member identifier and looks up the user by its unique id through
	 * UserManager's service; returns null when no identifier is built, and lookup exceptions
	 * propagate to the caller.
	 */
	public static User findUserById(String id)
		throws Exception
	{
		User user = null;
		MemberIdentifier memberIdentifier = MemberIdentifierFactory.getInstance(null, id);
		if (memberIdentifier != null)
		{
			user = UserManager.getPumaService().findUserById(memberIdentifier.getMemberUniqueId());
		}
		
		return user;
	}

	/**
	 * Prepends ELE_PREFIX, so "item" becomes "px-item"; every element is created and looked up
	 * through this method, so changing the prefix would leave XML written earlier unreadable.
	 */
	private String obfuscateElement(String e)
	{
		return new StringBuffer().append(ELE_PREFIX).append(e).toString();
	}
}
