package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An entry offered as access, its settings kept in the entry's access attributes (written by the
 * entry's update): eraccessoption 1 no access, 2 access, 3 common access; the access type's full name in
 * eraccesscategory, a role's in erobjectprofilename (where the bulk access load reads and writes them).
 */
abstract class AccessEntry extends DirectoryObject implements AccessDecorator {

	/** The attributes of the access settings. */
	static final String[] ATTRIBUTES = { "eraccessname", "eraccessdescription", "eraccessoption", "eraccesscategory",
			"eraccesstag", "erbadge", "erimageuri", "eradditionalinformation", "erapprovalprocessid",
			"ernotifyaccessprovision", "ernotifyaccessdeprovision" };

	AccessEntry(DirectoryObjectEntity entity) {
		super(entity);
	}

	private int option() {
		return intValue(getAttributeValue("eraccessoption"), 1);
	}

	public boolean isAccess() {
		return option() > 1;
	}

	public void setAccess(boolean access) {
		setAttribute("eraccessoption", access ? (option() == 3 ? "3" : "2") : "1");
		nameAccess();
	}

	public boolean isCommonAccess() {
		return option() == 3;
	}

	public void setCommonAccess(boolean common) {
		setAttribute("eraccessoption", common ? "3" : isAccess() ? "2" : "1");
		nameAccess();
	}

	/** Access enabled without a name of its own keeps the name it is shown under (the catalog wants one). */
	private void nameAccess() {
		String name = getAccessName();
		if (isAccess() && getAttributeValue("eraccessname") == null && name != null)
			setAccessName(name);
	}

	/** The access name; a role's access is named as the role where it has no name of its own. */
	public String getAccessName() {
		String name = getAttributeValue("eraccessname");
		return name != null ? name : getAttributeValue("errolename");
	}

	public void setAccessName(String name) {
		setAttribute("eraccessname", name);
	}

	public void setAccessDescription(String description) {
		setAttribute("eraccessdescription", description);
	}

	public AccessType getAccessType() {
		String type = getAttributeValue(typeAttribute());
		try {
			return type == null ? null : AccessType.byFullName(type);
		} catch (Exception e) {
			return null;
		}
	}

	public void setAccessType(AccessType type) {
		setAttribute(typeAttribute(), type == null ? null : type.getFullName());
	}

	/** The attribute that holds the access type: a role's erobjectprofilename, eraccesscategory else. */
	private String typeAttribute() {
		Object o = this instanceof AccessDefinition ? ((AccessDefinition) this).getBackingObject() : this;
		return o instanceof OrgRole ? "erobjectprofilename" : "eraccesscategory";
	}

	private Set<String> values(String attr) {
		Set<String> set = new LinkedHashSet<String>();
		Object av = getAttribute(attr);
		if (av != null) {
			for (Object v : ((AttributeValue) av).getValues()) {
				set.add(String.valueOf(v));
			}
		}
		return set;
	}

	public Set<String> getAccessTags() {
		return values("eraccesstag");
	}

	public void setAccessTags(Set<String> tags) {
		setAttribute("eraccesstag", tags == null ? null : new ArrayList<String>(tags));
	}

	public Set<Badge> getAccessBadges() {
		Set<Badge> set = new LinkedHashSet<Badge>();
		for (String spec : values("erbadge")) {
			set.add(new Badge(spec));
		}
		return set;
	}

	public void setAccessBadges(Set<Badge> badges) {
		List<String> specs = new ArrayList<String>();
		if (badges != null) {
			for (Badge b : badges) {
				specs.add(b.getDesignation() + "~" + b.getStyle());
			}
		}
		setAttribute("erbadge", specs);
	}

	public String getIconURI() {
		return getAttributeValue("erimageuri");
	}

	public void setIconURI(URI uri) {
		setAttribute("erimageuri", uri == null ? null : uri.toString());
	}

	public String getAccessAdditionalInfo() {
		return getAttributeValue("eradditionalinformation");
	}

	public void setAccessAdditionalInfo(String info) {
		setAttribute("eradditionalinformation", info);
	}
}
