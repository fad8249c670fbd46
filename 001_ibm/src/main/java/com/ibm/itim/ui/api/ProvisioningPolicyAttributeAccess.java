package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * Which fields of a provisioning policy's details page the caller sees and may change: name,
 * caption, scope, description, status, priority, keywords, members and entitlements.
 */
public class ProvisioningPolicyAttributeAccess implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int NAME = 0, CAPTION = 1, SCOPE = 2, DESCRIPTION = 3, STATUS = 4, PRIORITY = 5,
			KEYWORDS = 6, MEMBER = 7, ENTITLEMENTS = 8;

	private final boolean[] visible;

	private final boolean[] readOnly;

	/** Every field shown and changeable. */
	public ProvisioningPolicyAttributeAccess() {
		this(new boolean[] { true, true, true, true, true, true, true, true, true }, new boolean[9]);
	}

	/** visible and readOnly: one flag a field, in the order name, caption, scope, description, status, priority, keywords, members, entitlements. */
	ProvisioningPolicyAttributeAccess(boolean[] visible, boolean[] readOnly) {
		this.visible = visible;
		this.readOnly = readOnly;
	}

	public boolean isNameVisible() {
		return visible[NAME];
	}

	public boolean isNameReadOnly() {
		return readOnly[NAME];
	}

	public boolean isCaptionVisible() {
		return visible[CAPTION];
	}

	public boolean isCaptionReadOnly() {
		return readOnly[CAPTION];
	}

	public boolean isScopeVisible() {
		return visible[SCOPE];
	}

	public boolean isScopeReadOnly() {
		return readOnly[SCOPE];
	}

	public boolean isDescriptionVisible() {
		return visible[DESCRIPTION];
	}

	public boolean isDescriptionReadOnly() {
		return readOnly[DESCRIPTION];
	}

	public boolean isStatusVisible() {
		return visible[STATUS];
	}

	public boolean isStatusReadOnly() {
		return readOnly[STATUS];
	}

	public boolean isPriorityVisible() {
		return visible[PRIORITY];
	}

	public boolean isPriorityReadOnly() {
		return readOnly[PRIORITY];
	}

	public boolean isKeywordsVisible() {
		return visible[KEYWORDS];
	}

	public boolean isKeywordsReadOnly() {
		return readOnly[KEYWORDS];
	}

	public boolean isMemberVisible() {
		return visible[MEMBER];
	}

	public boolean isMemberReadOnly() {
		return readOnly[MEMBER];
	}

	public boolean isEntitlementsVisible() {
		return visible[ENTITLEMENTS];
	}

	public boolean isEntitlementsReadOnly() {
		return readOnly[ENTITLEMENTS];
	}
}
