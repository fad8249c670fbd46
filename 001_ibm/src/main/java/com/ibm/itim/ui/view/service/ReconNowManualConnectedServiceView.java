/*
 * Backs the page for reconciling a manual connected service from an uploaded file. The constructor
 * puts two listeners into the session: a submit listener bound to this view, and an upload
 * listener built around that same submit listener and the page name. The other methods give the
 * button ids, label keys, localized title and instruction, and JSP path for that page. set and
 * clearPage add or remove the session entries for the view.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.service.ManualServiceFileUploadListener;
import com.ibm.itim.ui.listener.service.ReconNowManualConnectedServiceSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

public class ReconNowManualConnectedServiceView
{

    protected SessionWrapper sessionWrapper;

    protected java.util.Locale locale;

    private Service service;
    
    protected ITIMListener reconNowCancelListener;

    protected ITIMListener reconNowSubmitListener;

    protected ITIMListener reconNowSelectQueryListener;

    private static final String ID_PAGE_RECON_NOW_BUTTON_CANCEL = "id_page_recon_now_button_cancel";

    private static final String ID_PAGE_RECON_NOW_BUTTON_SUBMIT = "id_page_recon_now_button_submit";

    public static final String ID_PAGE_RECON_NOW_MANUAL = "id_manual_connected_service_page_recon_now";

    public static final String ID = "service_page_manual_connected_recon_now";

    public static final String URL = "/jsp/service/recon_now_manual_connected_service.jsp";

    /**
     * Constructor.
     * 
     * @param sessionWrapper
     *            SessionWrapper instance.
     * @param locale
     *            Locale for the displayed texts.
     * @param service
     *            the service instance
     */
    public ReconNowManualConnectedServiceView(SessionWrapper sessionWrapper,
            java.util.Locale locale, Service service)
    {
        this.sessionWrapper = sessionWrapper;

        this.locale = locale;
        
        this.service=service;

        // submit listener
        ReconNowManualConnectedServiceSubmitListener submitListener = new ReconNowManualConnectedServiceSubmitListener(this);
        // The submit listener is created first because the upload listener built next takes it as
        // an argument, so both listeners act on this one view instance.
        sessionWrapper.setAttribute("listener.submission", submitListener);

        // upload file listener
        ManualServiceFileUploadListener uploadFileListener = new ManualServiceFileUploadListener(
                submitListener, getPageName());
        sessionWrapper.setAttribute("listener.upload_file",
                uploadFileListener);
    }

    /**
     * Sets the given service object within the view.
     * 
     * @param service
     *            the service instance
     */
    public void setServiceInstance(Service service)
    {
        this.service = service;
    }

    /**
     * Returns the Service.
     * 
     * @return Service.
     */
    public Service getServiceInstance()
    {
        return service;
    }

    public String getSUBMITLabelKey()
    {
        // Returns a resource key, not display text; the page resolves it. The submit id and submit
        // name both return the same constant.
        return "OK"; //$NON-NLS-1$
    }

    public String getSUBMITId()
    {
        return ID_PAGE_RECON_NOW_BUTTON_SUBMIT;
    }

    public String getSUBMITName()
    {
        return ID_PAGE_RECON_NOW_BUTTON_SUBMIT;
    }

    public String getCANCELId()
    {
        return ID_PAGE_RECON_NOW_BUTTON_CANCEL;
    }

    public String getCANCELLabelKey()
    {
        return "CANCEL"; //$NON-NLS-1$
    }

    public String getCANCELName()
    {
        return ID_PAGE_RECON_NOW_BUTTON_CANCEL;
    }

    public String getTitle()
    {
    	// Manage Services -> Reconcile Now -> Upload File
        String title = JspUtils.getPortfolio(locale, "MANAGE_SERVICES");
        String title2 = JspUtils.getPortfolio(locale, "RECONCILE_NOW");
        String arrowedTitle = JspUtils.getArrowed(locale, title, title2);
        String title3 = JspUtils.getTitle(locale, "UPLOAD_FILE");
        arrowedTitle = JspUtils.getArrowed(locale, arrowedTitle, title3);
        return arrowedTitle;
    }

    public String getInstruction()
    {
        // The instruction key is fixed, so the text does not depend on the service held by the
        // view.
        return NLSUtils.getInstruction(locale,
                "CREATE_SERVICE_MANUAL_RECON");
    }

    public String getURL()
    {
        return URL;
    }

    public String getPageName()
    {
        return ID_PAGE_RECON_NOW_MANUAL;
    }

    public void clearPage()
    {
        // Removes only the entry keyed by ID_PAGE_RECON_NOW_MANUAL. The listener entries from the
        // constructor and the entry stored by set under ID stay in the session.
        sessionWrapper.removeAttribute(this.getPageName());
    }

    public void set()
    {
        // Stores the whole view under ID, a different key from the page name that clearPage
        // removes.
        sessionWrapper.setAttribute(ID, this);
    }
}
