/*
 * Holds the state for the account form designer page. The view wraps a FormDesigner passed to its
 * constructor and reports the page name, URL, localized title, instructions and page-change
 * confirmation text. getAppletTagMarkup returns the designer's string form as the applet markup.
 * set() first runs the inherited session storing, then registers this view in the session under
 * SESSION_ID.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.FormDesigner;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIPortfolioResources;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * View class for the AccountFormDesignerApplet. The View class is a bundle of
 * state for the page.
 */
public class AccountFormDesignerView extends AbstractPageView {

    /**
     * Session key under which set() stores this view.
     */
    public static final String SESSION_ID = "accountformdesignerview.id";

    public static final String PAGE_NAME = "page.form.designer.account";

    public static final String URL = "/applet/design_account_form.jsp";

    /**
     * Assigned only in the constructor. getAppletTagMarkup dereferences it, so a null designer
     * fails there with a NullPointerException.
     */
    private FormDesigner formDesigner = null;

    public AccountFormDesignerView(SessionWrapper wrapper, Locale locale, FormDesigner formDesigner) {
        super(wrapper, locale);
        this.formDesigner = formDesigner;
    }

    /**
     * Returns the markup for the FormDesignApplet tag.
     *
     * @return the markup for the FormDesignApplet tag.
     */
    public String getAppletTagMarkup() {
        // The markup is exactly the designer's toString output.
        return formDesigner.toString();
    }

    public String getPageName() {
        return PAGE_NAME;
    }

    public String getUrl() {
        return URL;
    }

    public String getTitle() {
        // The title comes from the portfolio resource bundle under key DESIGN_FORMS, in the view's
        // locale.
        String pageTitle = NLSUtils.getLocalizedString(super.getLocale(),
                UIPortfolioResources.class.getName(),
                "DESIGN_FORMS");
        return pageTitle;
    }

    public String getInstructions() {
        String pageInstructions = NLSUtils
                .getInstruction(super.getLocale(), "DESIGN_FORMS");
        return pageInstructions;
    }

    public String getSubmitListenerId() {
        return null;
    }

    public String getPageChangeMessage() {
        return NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class
                .getName(), "DESIGN_FORMS_PAGE_CHANGE");
    }

    public void set() {
        // The inherited storing runs before this view is placed under SESSION_ID.
        super.set();
        _wrapper.setAttribute(SESSION_ID, this);
    }
}
