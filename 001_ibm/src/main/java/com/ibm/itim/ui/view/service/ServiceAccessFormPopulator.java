package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The access part of a service's form ("id.access.form.populator"): whether the service is an
 * access, its name, description, type (the access types list "id_service_access_types_field"),
 * tags, icon and additional information; updateServiceAccessInformation writes what the page holds
 * into the service.
 */
public class ServiceAccessFormPopulator {

	private static final String TYPES_MODEL = "id_service_access_types_field";

	private final SessionWrapper wrapper;
	private final String parentPageName;
	private final String parentPageURL;
	private final DefaultExtendedListModel typesModel = new DefaultExtendedListModel();
	private boolean editFlag;
	private boolean defineAccess;
	private String categoryIconURI;

	public ServiceAccessFormPopulator(SessionWrapper wrapper, Locale locale, Map sessionObjectMap, String parentPageName,
			String parentPageURL, Service service) throws ITIMUIException {
		this.wrapper = wrapper;
		this.parentPageName = parentPageName;
		this.parentPageURL = parentPageURL;
		defineAccess = service.isAccess();
		AccessType current = service.getAccessType();
		typesModel.addElement(new DisplayableValue<AccessType>("", null));
		for (AccessType type : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getAccessTypes()) {
			typesModel.addElement(new DisplayableValue<AccessType>(type.getFullName(locale), type));
			if (current != null && current.getFullName().equals(type.getFullName())) {
				typesModel.setSelectionInterval(typesModel.getSize() - 1, typesModel.getSize() - 1, null);
			}
		}
		if (typesModel.getMinSelectionIndex() < 0) {
			typesModel.setSelectionInterval(0, 0, null);
		}
		if (sessionObjectMap != null) {
			sessionObjectMap.put(TYPES_MODEL, typesModel);
		} else {
			wrapper.setAttribute(TYPES_MODEL, typesModel);
		}
	}

	/** Whether the form changes an existing service (true) or makes a new one. */
	public void setEditFlag(boolean edit) {
		editFlag = edit;
	}

	public void setDefineAccess(boolean define) {
		defineAccess = define;
	}

	/** The icon of the chosen access type's category: the type's icon when the service has none. */
	public void setupCategoryIconURI() throws ITIMUIException {
		int i = typesModel.getMinSelectionIndex();
		AccessType type = i < 0 ? null : (AccessType) ((DisplayableValue) typesModel.get(i)).getValue();
		categoryIconURI = type == null ? "" : type.getAttributeValue("erimageuri");
	}

	public String getCategoryIconURI() {
		return categoryIconURI == null ? "" : categoryIconURI;
	}

	/** The form shows the access types as a list, not a tree. */
	public WTree getTree() {
		return null;
	}

	/** Takes the form's models out of the session. */
	public void unSet(SessionWrapper wrapper) {
		wrapper.removeAttribute(TYPES_MODEL);
	}

	/**
	 * Writes the access information of the page into the service: the access (on or off), and when
	 * on its name, description, type, tags (comma separated), icon and additional information.
	 * Whether anything changed.
	 */
	public boolean updateServiceAccessInformation(Service service, WComponent component) throws ITIMUIException {
		AWPage page = component.getAWPage();
		WCheckBox define = (WCheckBox) page.findComponentById("id_service_access_define_access_checkbox");
		boolean access = define == null ? defineAccess : define.isChecked();
		boolean changed = access != service.isAccess();
		service.setAccess(access);
		if (!access) {
			return changed;
		}
		changed |= set(service, "eraccessname", text(page, "id_service_access_name_field"));
		changed |= set(service, "eraccessdescription", text(page, "id_service_access_desc_field"));
		changed |= set(service, "eradditionalinformation", text(page, "id_service_access_additional_info_field"));
		int i = typesModel.getMinSelectionIndex();
		AccessType type = i < 0 ? null : (AccessType) ((DisplayableValue) typesModel.get(i)).getValue();
		String typeName = type == null ? "" : type.getFullName();
		changed |= set(service, "eraccesscategory", typeName);
		String tags = text(page, "id_service_access_tags_field");
		if (tags != null) {
			Set<String> set = new LinkedHashSet<String>();
			for (String t : tags.split(",")) {
				if (t.trim().length() > 0) {
					set.add(t.trim());
				}
			}
			changed |= !set.equals(service.getAccessTags());
			service.setAccessTags(set);
		}
		String icon = text(page, "id_service_access_icon_field");
		if (icon != null) {
			try {
				changed |= set(service, "erimageuri", icon.length() == 0 ? null : URI.create(icon).toString());
			} catch (IllegalArgumentException e) {
				throw new ITIMUIException("INVALID_URI_FORMAT", e);
			}
		}
		return changed;
	}

	/** The text of the page's entry or text area of the ID (null when the page has none). */
	private static String text(AWPage page, String id) {
		WComponent c = page.findComponentById(id);
		String text = c instanceof WTextEntry ? ((WTextEntry) c).getText() : c instanceof WTextArea ? ((WTextArea) c).getText() : null;
		return text == null ? null : text.trim();
	}

	/** Sets the attribute when the page has a value for it; whether it changed. */
	private static boolean set(Service service, String attr, String value) {
		if (value == null) {
			return false;
		}
		String v = value.length() == 0 ? null : value;
		boolean changed = v == null ? service.getAttributeValue(attr) != null : !v.equals(service.getAttributeValue(attr));
		service.setAttribute(attr, v);
		return changed;
	}

	/** Whether the caller may define access on the task's service (kept in the session as "service"). */
	public boolean isDefineAccessOperationAllowed() {
		Service service = (Service) wrapper.getAttribute("service");
		try {
			return service != null && service.isAccessDefinitionAllowed();
		} catch (ITIMUIException e) {
			return false;
		}
	}
}
