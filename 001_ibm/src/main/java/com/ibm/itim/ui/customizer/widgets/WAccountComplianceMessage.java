package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.listener.account.AccountComplianceHelper;
import com.ibm.itim.ui.listener.account.AccountComplianceMessageListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The message above a non-compliant field of an account form: the values the field holds, the
 * values the policy recommends, and links to accept the recommended values or ignore them. When
 * acceptance is selectable, a multi-valued field gets a check box for each value that would be
 * added or removed, and accepting applies only the checked ones.
 */
public class WAccountComplianceMessage extends com.ibm.psw.wcl.core.WContainer {

	private final Locale locale;

	private final boolean selectable;

	private final WHyperlink acceptLink;

	private final WHyperlink ignoreLink;

	private final List<WCheckBox> valueBoxes = new ArrayList<WCheckBox>();

	private AttributeValue originalValue;

	private AttributeValue suggestedValue;

	public WAccountComplianceMessage(AccountComplianceHelper helper, Locale locale) {
		this(helper, locale, false);
	}

	public WAccountComplianceMessage(AccountComplianceHelper helper, Locale locale, boolean selectable) {
		this.locale = locale;
		this.selectable = selectable;
		AccountComplianceMessageListener listener = new AccountComplianceMessageListener(this, helper);
		acceptLink = new WHyperlink(listener, NLSUtils.getText(locale, "ACCEPT"));
		ignoreLink = new WHyperlink(listener, NLSUtils.getText(locale, "IGNORE"));
	}

	public void setValues(AttributeValue originalValue, AttributeValue suggestedValue) {
		setValues(originalValue, suggestedValue, false);
	}

	public void setValues(AttributeValue originalValue, AttributeValue suggestedValue, boolean multiValued) {
		this.originalValue = originalValue;
		this.suggestedValue = suggestedValue;
		removeAll();
		valueBoxes.clear();
		add(new WTextComponent(NLSUtils.getLocalizedString(locale, UIMessageResources.class.getName(),
				"NONCOMPLIANT_FIELD_MARKALERT", originalValue.getName())));
		add(new WTextComponent(originalValue.getValueString() + " -> " + suggestedValue.getValueString()));
		if (selectable && multiValued) {
			for (Object v : suggestedValue.getValues())
				if (!originalValue.getValues().contains(v))
					addBox(v.toString(), "+ ");
			for (Object v : originalValue.getValues())
				if (!suggestedValue.getValues().contains(v))
					addBox(v.toString(), "- ");
		}
		add(acceptLink);
		add(ignoreLink);
	}

	private void addBox(String value, String change) {
		WCheckBox box = new WCheckBox(getID() + "_" + valueBoxes.size(), value, change + value, null, true);
		valueBoxes.add(box);
		add(box);
	}

	public WHyperlink getAcceptLink() {
		return acceptLink;
	}

	public AttributeValue getOriginalValue() {
		return originalValue;
	}

	public AttributeValue getSuggestedValue() {
		return suggestedValue;
	}

	/** The values whose change (add or remove) is checked. */
	public Collection getSelectedValues() {
		List<String> values = new ArrayList<String>();
		for (WCheckBox box : valueBoxes)
			if (box.isChecked())
				values.add(box.getValue());
		return values;
	}
}
