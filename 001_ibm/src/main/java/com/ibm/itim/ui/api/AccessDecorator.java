package com.ibm.itim.ui.api;

import com.ibm.itim.common.Badge;

import java.net.URI;
import java.util.Set;

/** An entry (group, service, role) that can be offered as access: its access name, type, tags, badges and icon. */
public interface AccessDecorator {

	boolean isAccess();

	void setAccess(boolean access);

	String getAccessName();

	void setAccessName(String name);

	void setAccessDescription(String description);

	AccessType getAccessType();

	void setAccessType(AccessType type);

	Set<String> getAccessTags();

	void setAccessTags(Set<String> tags);

	Set<Badge> getAccessBadges();

	void setAccessBadges(Set<Badge> badges);

	String getIconURI();

	void setIconURI(URI uri);

	String getAccessAdditionalInfo();

	void setAccessAdditionalInfo(String info);
}
