/*
 * Builds the wizard page for creating an access control entry and keeps its widgets in step with
 * the chosen object type. The constructor resets the page state, sets the starting business unit,
 * registers the business-unit and submit listeners, and loads the protection categories for the
 * session. configureLayoutForTypeChange runs the superclass handling first. It then edits widgets
 * on the page object stored in the session under getPageName(): the combo label, the visibility of
 * the filter and scope widgets, the lock on the scope checkbox, and the state of the wizard steps.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.security.AccessControlWizardListener;
import com.ibm.itim.ui.listener.security.CreateAccessControlBusinessUnitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.Locale;

public class AccessControlCreateView extends AbstractAccessControlView
{

    /**
     * JSP that renders the wizard; getUrl returns it.
     */
    private static final String URL = "/jsp/security/aci_wizard.jsp";
    /**
     * Session key of the page object; configureLayoutForTypeChange looks the page up with it.
     */
    private static final String PAGE_NAME = "page.aci.create";

    public AccessControlCreateView(SessionWrapper wrapper,
    		Locale l, BusinessUnit defaultSelectedBusinessUnit) throws ITIMUIException
    {
        super(wrapper, l);
        // Runs before the business unit and listeners are set, so the values set below are not
        // cleared.
        clearPage();
        SecuritySearch securitySearch = AbstractITIMManagerFactory.getFactory().getSecuritySearch(wrapper.getSession());
        setBusinessUnit(defaultSelectedBusinessUnit);
        setBusinessUnitListener(new CreateAccessControlBusinessUnitListener(this));
        setSubmitListener(new AccessControlWizardListener(this));
        setupForProtectionCategories(securitySearch.getACIProtectionCategories());
    }

    /**
     * Does nothing past the superclass work while no page is stored in the session yet. Each id
     * looked up below must exist on the page, or the call on the result fails with
     * NullPointerException.
     */
    protected void configureLayoutForTypeChange() throws ITIMUIException {
        super.configureLayoutForTypeChange();
        AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
        if (page != null) {
            boolean isReportACI = isReportACI();
            boolean showObjectFilter = showObjectClassFilter();
            // The chained call needs a non-null access control, object class and protection
            // category.
            boolean protectionIsOrgLevelOnly =  this.getAccessControl().getObjectClass().getProtectionCategory().isOrgLevelOnly();

            WComboBox obj = (WComboBox) page.findComponentById("name.combo.objclass");
            obj.setLabel(isReportACI ? NLSUtils.getText(_locale, "REPORT") : NLSUtils.getText(_locale, "OBJECT_CLASS"));

            WContainer filterContainer = (WContainer) page.findComponentById("container.filter");
            // The filter container, text area, scope checkbox and scope text all share the one
            // showObjectFilter flag.
            filterContainer.setVisible(showObjectFilter);

            WTextArea filterArea = (WTextArea) page.findComponentById("textarea.scope");
            filterArea.setVisible(showObjectFilter);

            WCheckBox scopeBox = (WCheckBox) page.findComponentById("checkbox.scope");
            scopeBox.setVisible(showObjectFilter);

            WTextComponent scopeText = (WTextComponent) page.findComponentById("text.scope");
            scopeText.setVisible(showObjectFilter);

            /* The Scope check-box is locked when the protection category allows only org level protection */
            if (protectionIsOrgLevelOnly ) {
                WCheckBox scope = (WCheckBox)page.findComponentById("checkbox.scope");
                // Disabled and forced to checked so the user cannot clear it.
                scope.setEnabled(false);
                scope.setChecked(true);
                /* business unit type 1 is an organization */
                if (this.getBusinessUnit()==null||this.getBusinessUnit().getType() != 1
                		) {
                	// With no business unit, or one whose type is not 1, the unit becomes the
                	// parent organization of the current person's business unit.
                	ItimSystem system = AbstractITIMManagerFactory.getFactory().getSystemInstance( _wrapper.getSession() );
                    this.setBusinessUnit(system.getCurrentPerson().getBusinessUnit().getParentOrganization());
                }
            } else {
                WCheckBox scope = (WCheckBox)page.findComponentById("checkbox.scope");
                // Only re-enables the box; a checked state forced earlier stays until the user
                // changes it.
                scope.setEnabled(true);
            }

            WWizard wizard = (WWizard) page.findComponentById("wizard");
            WWizardStep step = wizard.getStepAt(2);
            // The step at position 2 is shown only when the permissions table has at least one
            // row.
            step.setVisible(getPermissionsTableModel().getRowCount() > 0);
            int numSteps = wizard.getStepCount();
            // Every step from the general step to the last is marked incomplete, so the wizard
            // treats them as not done after a type change.
            for (int i = getGeneralStepIndex(); i < numSteps; i++) {
                step = wizard.getStepAt(i);
                step.setComplete(false);
            }

            step = wizard.getStepAt(getMembershipStepIndex());
            step.setDescription(getMembershipInstructionText());
        }
    }

    public String getPageName()
    {
        return PAGE_NAME;
    }

    public String getUrl()
    {
        return URL;
    }

    public String getTaskKey()
    {
        return "CREATE_ACCESS_CONTROL";
    }

}
