package com.ibm.itim.ui.common;

import com.ibm.icu.text.DateFormat;
import com.ibm.itim.ui.customizer.BrowserTimeZone;
import com.ibm.itim.ui.customizer.TimeZoneResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.resources.UIOtherTasksResources;
import com.ibm.itim.ui.resources.UIPortfolioResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.resources.UITitleResources;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Miscellaneous, static utilities for JSP usage.
 *
 */
public class JspUtils
{
    /**
     * The logger is named after the package, so its level is set for the whole package.
     */
    private static final Logger LOGGER = Logger.getLogger(JspUtils.class.getPackage().getName());

    /**
     * Name of the request parameter read by getClientDate; its value is epoch milliseconds.
     */
    public static final String CLIENT_DATE = "browserDate";

    /**
     * Same steps as the Ajax branch of JAVASCRIPT_BUTTON_ONCLICK_AJAX, without the frmActAjax
     * call.
     */
    public static final String JAVASCRIPT_PREP_FOR_BUTTON_AJAX = "className='b1';disableForm(this,form,false);prepForAjaxSubmit();";

    /**
     * Like JAVASCRIPT_PREP_FOR_BUTTON_AJAX but without calling disableForm.
     */
    public static final String JAVASCRIPT_PREP_NODISABLE_FOR_BUTTON_AJAX = "className='b1';prepForAjaxSubmit();";

    public static final String JAVASCRIPT_BUTTON_ONCLICK = "className='b1';this.blur();disableForm(this,form,true);prepForSubmit();form.submit();";

    /**
     * Non-submit buttons take the Ajax path, and onclick returns frmActAjax's result. Submit
     * buttons blur, disable the form and post it in the normal way.
     */
    public static final String JAVASCRIPT_BUTTON_ONCLICK_AJAX = "if (this.type != 'submit') { className='b1';disableForm(this,form,false);prepForAjaxSubmit();return frmActAjax(this.getAttribute('name'), form.getAttribute('name'), 'wh'); } else { className='b1';this.blur();disableForm(this,form,true);prepForSubmit();form.submit();}";

    /* The Javascript to save the value that the user has set on the current task form. */
    public static final String JAVASCRIPT_SAVE_TASK_FORM = "saveTaskFormElements();";
    
    /**
     * The typeof test keeps the script from failing on pages that define no time chooser widget.
     */
    public static final String JAVASCRIPT_CLOSE_TIMECHOOSER = "if (typeof  widget_time_chooser_tc != 'undefined') {widget_time_chooser_tc.hideTimeChooser();}";

    public static final String URL_COMMON_JS = "/js/common.js";
    
    public static final String REUSABLE_COMMON_JS = "ITIM_COMMON_JS";
    
    public static final String URL_CUSTOM_FORM_JS = "/js/fullFormAPI.js";

    public static void setResponseHeaders(HttpServletResponse response)
    {
        // The content type is always overwritten. The other headers are added only when absent, so
        // values the caller set earlier win.
        response.setContentType("text/html; charset=UTF-8");
        if (!response.containsHeader("Pragma"))
        	response.addHeader("Pragma", "no-cache");
        if (!response.containsHeader("Cache-Control"))
        {
        	// Two separate Cache-Control headers are added. Both are skipped if any Cache-Control
        	// header is already present.
        	response.addHeader("Cache-Control", "no-cache");
        	response.addHeader("Cache-Control", "no-store");
        }
        if (!response.containsHeader("Expires"))
        	response.addHeader("Expires", "-1");
    }

    /**
     * @param request
     *            JSP - request
     * @return the date sent by the browser, or the current date if it cannot be parsed
     */
    public static Date getClientDate(HttpServletRequest request)
    {
        Date clientDate = null;
        String dateString = request.getParameter(CLIENT_DATE);
        try
        {
            // The parameter carries milliseconds since the epoch. Long.parseLong throws
            // NumberFormatException on null as well as on bad text, so a missing parameter also
            // falls back to the server's current time.
            long millis = Long.parseLong(dateString);
            clientDate = new Date(millis);
        }
        catch (NumberFormatException e)
        {
            clientDate = new Date();
        }
        return clientDate;
    }
    
    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Success-resource-key
     * @return localized text
     */
    public static String getSuccess(HttpServletRequest _oRequest, String _sKey)
    {
        String sSuccess_ = NLSUtils.getLocalizedString(_oRequest, UISuccessResources.class.getName(), _sKey);
        return sSuccess_;
    }

    /**
     * @param locale
     *            JSP Locale
     * @param _sKey
     *            Success-resource-key
     * @return localized text
     */
    public static String getSuccess(Locale locale, String _sKey)
    {
        String sSuccess_ = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), _sKey);
        return sSuccess_;
    }

    /**
     * @param locale
     *            JSP Locale
     * @param _sKey
     *            Success-resource-key
     * @return localized text
     */
    public static String getSuccess(Locale locale, String _sKey, String insert1, String insert2)
    {
        String sSuccess_ = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), _sKey, insert1, insert2);
        return sSuccess_;
    }    
    
    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Success-resource-key
     * @return localized text
     */
    public static String getSuccess(HttpServletRequest _oRequest, String _sKey, String insert)
    {
        String sSuccess_ = NLSUtils.getLocalizedString(_oRequest, UISuccessResources.class.getName(), _sKey, insert);
        return sSuccess_;
    } 
    
    public static String getSuccess(HttpServletRequest _oRequest, String _sKey, String insert1, String insert2)
    {
        String sSuccess_ = NLSUtils.getLocalizedString(_oRequest, UISuccessResources.class.getName(), _sKey, insert1, insert2);
        return sSuccess_;
    } 
    
    /**
     * @param request HttpServletRequest
     * @param key success message bundle key 
     * @param insert1
     * @param insert2
     * @param insert3 
     * @return localized message
     */
    public static String getSuccess(HttpServletRequest request, String key, String insert1, String insert2, String insert3){
        String message = NLSUtils.getLocalizedString(request, UISuccessResources.class.getName(), key, insert1, insert2, insert3);
        return message;
    } 

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Title-resource-key
     * @return localized text
     */
    public static final String getTitle(HttpServletRequest _oRequest, String _sKey)
    {
        String sTitle_ = NLSUtils.getLocalizedString(_oRequest, UITitleResources.class.getName(), _sKey);
        return sTitle_;
    }

    /**
     * @param locale
     *            JSP Locale
     * @param key
     *            Title-resource-key
     * @return localized text
     */
    public static String getTitle(Locale locale, String key)
    {
        String title = null;
        title = NLSUtils.getLocalizedString(locale, UITitleResources.class.getName(), key);
        return title;
    }

    /**
     * @param locale
     *            JSP Locale
     * @param key
     *            the key in the resource file
     * @param inserts
     *            the inserts to be in the resource value
     * @return the localized title
     */
    public static String getTitle(Locale locale, String key, Object[] inserts)
    {
        String title = null;
        title = NLSUtils.getLocalizedString(locale, UITitleResources.class.getName(), key, inserts);
        return title;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Other-tasks-resource-key
     * @return localized text
     */
    public static final String getOtherTasks(HttpServletRequest _oRequest, String _sKey)
    {
        String sText_ = NLSUtils.getLocalizedString(_oRequest, UIOtherTasksResources.class.getName(), _sKey);
        return sText_;
    }
    
    /**
     * Looks up the text in UITextResources.
     * @param locale JSP locale
     * @param key for the text
     * @return localized text
     */
    public static String getText(Locale locale, String key) {
        String text = null;
        text = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), key);
        return text;
    }

    
    /**
     * @param locale JSP locale
     * @param key for the text
     * @param insert1 the string to place inside the result text
     * @return the localized text
     */
    public static String getText(Locale locale, String key, String insert1) {
        // Wrapped in an array so that the Object[] overload formats the single insert.
        return getText(locale,key, new Object[]{insert1});
    }
    
    /**
     * @param _oRequest JSP - request
     * @param _sKey Text-resource-key
     * @return localized text
     */
    public static final String getText(HttpServletRequest _oRequest, String _sKey)
    {
        String sText_ = NLSUtils.getLocalizedString(_oRequest, UITextResources.class.getName(), _sKey);
        return sText_;
    }

    public static final String getText(Locale locale, String _sKey, Object[] inserts)
    {
        String sText_ = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), _sKey, inserts);
        return sText_;
    }

    /**
     * @param _oRequest JSP - request
     * @param _sKey Text-resource-key
     * @param _sInsert1
     * @return localized text with inserted string
     */
    public static final String getText(HttpServletRequest _oRequest, String _sKey, String _sInsert1)
    {
        String sText_ = NLSUtils.getLocalizedString(_oRequest, UITextResources.class.getName(), _sKey, _sInsert1);
        return sText_;
    }

    public static final String getText(HttpServletRequest _oRequest, String _sKey, String _sInsert1, String _sInsert2)
    {
        String sText_ = NLSUtils.getLocalizedString(_oRequest, UITextResources.class.getName(), _sKey, _sInsert1, _sInsert2);
        return sText_;
    }

    public static String getText(HttpServletRequest request, String key, String insert1, String insert2, String insert3){
    	return NLSUtils.getLocalizedString(request, UITextResources.class.getName(),key, insert1, insert2, insert3);
   }
   
    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            JSP - portfolio-resource-key
     * @return localized text
     */
    public static final String getPortfolio(HttpServletRequest _oRequest, String _sKey)
    {
        String sPortfolio_ = NLSUtils.getLocalizedString(_oRequest, UIPortfolioResources.class.getName(), _sKey);
        return sPortfolio_;
    }

    /**
     * @param locale
     *            JSP Locale
     * @param _sKey
     *            Portfolio-resource-key
     * @return localized text
     */
    public static final String getPortfolio(Locale locale, String _sKey)
    {
        String sPortfolio_ = NLSUtils.getLocalizedString(locale, UIPortfolioResources.class.getName(), _sKey);
        return sPortfolio_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Instruction-resource-key
     * @return localized text
     */
    public static final String getInstruction(HttpServletRequest _oRequest, String _sKey)
    {
        String sInstruction_ = NLSUtils.getLocalizedString(_oRequest, UIInstructionResources.class.getName(), _sKey);
        return sInstruction_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Instruction-resource-key
     * @return localized text with inserted string
     */
    public static final String getInstruction(HttpServletRequest _oRequest, String _sKey, String _sInsert1)
    {
        String sInstruction_ = NLSUtils.getLocalizedString(_oRequest, UIInstructionResources.class.getName(), _sKey, _sInsert1);
        return sInstruction_;
    }

    /**
     * @param _locale
     *            Locale
     * @param _sKey
     *            Instruction-resource-key
     * @return localized text
     */
    public static String getInstruction(Locale _locale, String _sKey)
    {
        String sInstruction_ = NLSUtils.getLocalizedString(_locale, UIInstructionResources.class.getName(), _sKey);
        return sInstruction_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Request-attribute-key
     * @return value
     */
    public static final Object getRequestAttribute(HttpServletRequest _oRequest, String _sKey)
    {
        Object oValue_ = _oRequest.getAttribute(_sKey);
        return oValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oKey
     *            Request-attribute-key
     * @return value
     */
    public static final Object getRequestAttribute(HttpServletRequest _oRequest, Object _oKey)
    {
        // A non-String key throws ClassCastException; null passes through.
        String sKey_ = (String) _oKey;
        Object oValue_ = getRequestAttribute(_oRequest, sKey_);
        return oValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Request-attribute-key
     * @return value
     */
    public static final String getRequestAttributeString(HttpServletRequest _oRequest, String _sKey)
    {
        Object oValue_ = getRequestAttribute(_oRequest, _sKey);
        // A non-String attribute throws ClassCastException; a missing one gives null.
        String sValue_ = (String) oValue_;
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oKey
     *            Request-attribute-key
     * @return value
     */
    public static final String getRequestAttributeString(HttpServletRequest _oRequest, Object _oKey)
    {
        String sKey_ = (String) _oKey;
        String sValue_ = getRequestAttributeString(_oRequest, sKey_);
        return sValue_;
    }

    /**
     * @param _oSession
     *            JSP - session
     * @param _sKey
     *            Session-attribute-key
     * @return value
     */
    public static final Object getSessionAttribute(HttpSession _oSession, String _sKey)
    {
        Object oValue_ = _oSession.getAttribute(_sKey);
        return oValue_;
    }

    /**
     * @param _oSession
     *            JSP - session
     * @param _oKey
     *            Session-attribute-key
     * @return value
     */
    public static final Object getSessionAttribute(HttpSession _oSession, Object _oKey)
    {
        String sKey_ = (String) _oKey;
        Object oValue_ = getSessionAttribute(_oSession, sKey_);
        return oValue_;
    }

    /**
     * @param _oSession
     *            JSP - session
     * @param _sKey
     *            Session-attribute-key
     * @return value
     */
    public static final String getSessionAttributeString(HttpSession _oSession, String _sKey)
    {
        Object oValue_ = getSessionAttribute(_oSession, _sKey);
        // A non-String attribute throws ClassCastException; a missing one gives null.
        String sValue_ = (String) oValue_;
        return sValue_;
    }

    /**
     * @param _oSession
     *            JSP - session
     * @param _oKey
     *            Session-attribute-key
     * @return value
     */
    public static final String getSessionAttributeString(HttpSession _oSession, Object _oKey)
    {
        String sKey_ = (String) _oKey;
        String sValue_ = getSessionAttributeString(_oSession, sKey_);
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Session-attribute-key
     * @return value
     */
    public static final Object getSessionAttribute(HttpServletRequest _oRequest, String _sKey)
    {
        // getSession() creates a session when none exists, so a lookup can start a new session.
        HttpSession oSession_ = _oRequest.getSession();
        Object oValue_ = getSessionAttribute(oSession_, _sKey);
        return oValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oKey
     *            Session-attribute-key
     * @return value
     */
    public static final Object getSessionAttribute(HttpServletRequest _oRequest, Object _oKey)
    {
        String sKey_ = (String) _oKey;
        Object oValue_ = getSessionAttribute(_oRequest, sKey_);
        return oValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sKey
     *            Session-attribute-key
     * @return value
     */
    public static final String getSessionAttributeString(HttpServletRequest _oRequest, String _sKey)
    {
        // As above, this may create a session.
        HttpSession oSession_ = _oRequest.getSession();
        String sValue_ = getSessionAttributeString(oSession_, _sKey);
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oKey
     *            Session-attribute-key
     * @return value
     */
    public static final String getSessionAttributeString(HttpServletRequest _oRequest, Object _oKey)
    {
        String sKey_ = (String) _oKey;
        String sValue_ = getSessionAttributeString(_oRequest, sKey_);
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sRequestKey
     *            Request-attribute-key holding the title key
     * @return localized title
     */
    public static final String getTitleByRequestAttributeString(HttpServletRequest _oRequest, String _sRequestKey)
    {
        // The request attribute holds the title key, not the title itself.
        String sTitleKey_ = getRequestAttributeString(_oRequest, _sRequestKey);
        String sTitle_ = getTitle(_oRequest, sTitleKey_);
        return sTitle_;
    }

    public static final String getTitleByRequestAttributeString(HttpServletRequest _oRequest, Object _oRequestKey)
    {
        String sRequestKey_ = (String) _oRequestKey;
        String sTitle_ = getTitleByRequestAttributeString(_oRequest, sRequestKey_);
        return sTitle_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sRequestKey
     *            Request-attribute-key holding the instruction key
     * @return localized instruction
     */
    public static final String getInstructionByRequestAttributeString(HttpServletRequest _oRequest, String _sRequestKey)
    {
        // The request attribute holds the instruction key, not the text.
        String sKey_ = getRequestAttributeString(_oRequest, _sRequestKey);
        String sInstruction_ = getInstruction(_oRequest, sKey_);
        return sInstruction_;
    }

    public static final String getInstructionByRequestAttributeString(HttpServletRequest _oRequest, Object _oRequestKey)
    {
        String sRequestKey_ = (String) _oRequestKey;
        String sInstruction_ = getInstructionByRequestAttributeString(_oRequest, sRequestKey_);
        return sInstruction_;
    }

    /**
     * request.getLocale comes from the Accept-Language header, or the server default when that
     * header is absent, not from any locale stored in the session.
     */
    public static final String getArrowed(HttpServletRequest _oRequest, String _sValue1, String _sValue2)
    {
        return getArrowed(_oRequest.getLocale(), _sValue1, _sValue2);
    }

    /**
     * Nests left to right: arrowed(arrowed(a, b), c).
     */
    public static final String getArrowed(HttpServletRequest _oRequest, String _sValue1, String _sValue2, String _sValue3)
    {
        String sValue1_ = getArrowed(_oRequest, _sValue1, _sValue2);
        String sArrowed_ = getArrowed(_oRequest, sValue1_, _sValue3);
        return sArrowed_;
    }

    /**
     * Same nesting as the request form, with an explicit locale.
     */
    public static final String getArrowed(Locale locale, String _sValue1, String _sValue2, String _sValue3)
    {
        String sValue1_ = getArrowed(locale, _sValue1, _sValue2);
        String sArrowed_ = getArrowed(locale, sValue1_, _sValue3);
        return sArrowed_;
    }

    /**
     * Pairs first: arrowed(arrowed(a, b), arrowed(c, d)).
     */
    public static final String getArrowed(Locale locale, String _sValue1, String _sValue2, String _sValue3, String _sValue4)
    {
        String sValue1_ = getArrowed(locale, _sValue1, _sValue2);
        String sValue2_ = getArrowed(locale, _sValue3, _sValue4);
        String sArrowed_ = getArrowed(locale, sValue1_, sValue2_);
        return sArrowed_;
    }

    public static final String getArrowed(HttpServletRequest _oRequest, String _sValue1, String _sValue2, String _sValue3, String _sValue4)
    {
        String sValue1_ = getArrowed(_oRequest, _sValue1, _sValue2);
        String sValue2_ = getArrowed(_oRequest, _sValue3, _sValue4);
        String sArrowed_ = getArrowed(_oRequest, sValue1_, sValue2_);
        return sArrowed_;
    }

    /**
     * Builds arrowed(a, b) and arrowed(c, d), then joins them with e through the three-value form.
     */
    public static final String getArrowed(HttpServletRequest _oRequest, String _sValue1, String _sValue2, String _sValue3, String _sValue4, String _sValue5)
    {
        String sValue1_ = getArrowed(_oRequest, _sValue1, _sValue2);
        String sValue2_ = getArrowed(_oRequest, _sValue3, _sValue4);
        String sArrowed_ = getArrowed(_oRequest, sValue1_, sValue2_, _sValue5);
        return sArrowed_;
    }

    public static final String getArrowed(Locale locale, String _sValue1, String _sValue2, String _sValue3, String _sValue4, String _sValue5)
    {
        String sValue1_ = getArrowed(locale, _sValue1, _sValue2);
        String sValue2_ = getArrowed(locale, _sValue3, _sValue4);
        String sArrowed_ = getArrowed(locale, sValue1_, sValue2_, _sValue5);
        return sArrowed_;
    }

    public static String getArrowed(Locale locale, String value1, String value2)
    {
        return NLSUtils.getArrowed(locale, value1, value2);
    }

    public static final String getArrowedTitle(HttpServletRequest _oRequest, String _sKey1, String _sKey2)
    {
        String sValue1_ = getTitle(_oRequest, _sKey1);
        String sValue2_ = getTitle(_oRequest, _sKey2);
        String sArrowedTitle_ = getArrowed(_oRequest, sValue1_, sValue2_);
        return sArrowedTitle_;
    }

    /**
     * The first two titles are joined, then the third title is appended.
     */
    public static final String getArrowedTitle(HttpServletRequest _oRequest, String _sKey1, String _sKey2, String _sKey3)
    {
        String sValue1_ = getArrowedTitle(_oRequest, _sKey1, _sKey2);
        String sValue2_ = getTitle(_oRequest, _sKey3);
        String sArrowedTitle_ = getArrowed(_oRequest, sValue1_, sValue2_);
        return sArrowedTitle_;
    }

    /**
     * The titles are localized first, then joined in pairs as in getArrowed.
     */
    public static final String getArrowedTitle(HttpServletRequest _oRequest, String _sKey1, String _sKey2, String _sKey3, String _sKey4)
    {
        String sValue1_ = getArrowedTitle(_oRequest, _sKey1, _sKey2);
        String sValue2_ = getArrowedTitle(_oRequest, _sKey3, _sKey4);
        String sArrowedTitle_ = getArrowed(_oRequest, sValue1_, sValue2_);
        return sArrowedTitle_;
    }

    /**
     * The fifth argument goes to getArrowed as given and is not looked up as a title.
     */
    public static final String getArrowedTitle(HttpServletRequest _oRequest, String _sKey1, String _sKey2, String _sKey3, String _sKey4, String _sKey5)
    {
        String sValue1_ = getArrowedTitle(_oRequest, _sKey1, _sKey2);
        String sValue2_ = getArrowedTitle(_oRequest, _sKey3, _sKey4);
        String sArrowedTitle_ = getArrowed(_oRequest, sValue1_, sValue2_, _sKey5);
        return sArrowedTitle_;
    }

    public static String getArrowedTitle(Locale locale, String key1, String key2)
    {
        String arrowedTitle = null;
        String value1 = getTitle(locale, key1);
        String value2 = getTitle(locale, key2);
        arrowedTitle = getArrowed(locale, value1, value2);
        return arrowedTitle;
    }

    public static String getArrowedTitle(Locale locale, String key1, String key2, String key3)
    {
        String arrowedTitle = null;
        String value1 = getArrowedTitle(locale, key1, key2);
        String value2 = getTitle(locale, key3);
        arrowedTitle = getArrowed(locale, value1, value2);
        return arrowedTitle;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sRequestKey
     *            Request-Attribute-Key
     * @return session attribute value
     */
    public static final String getSessionAttributeStringByRequestAttributeString(HttpServletRequest _oRequest, String _sRequestKey)
    {
        Object oValue_ = getSessionAttributeByRequestAttributeString(_oRequest, _sRequestKey);
        // A non-String session value throws ClassCastException.
        String sValue_ = (String) oValue_;
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oRequestKey
     *            Request-Attribute-Key
     * @return session attribute value
     */
    public static final String getSessionAttributeStringByRequestAttributeString(HttpServletRequest _oRequest, Object _oRequestKey)
    {
        String sRequestKey_ = (String) _oRequestKey;
        String sValue_ = getSessionAttributeStringByRequestAttributeString(_oRequest, sRequestKey_);
        return sValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _sRequestKey
     *            Request-Attribute-Key holding the session-attribute-key
     * @return session attribute value
     */
    public static final Object getSessionAttributeByRequestAttributeString(HttpServletRequest _oRequest, String _sRequestKey)
    {
        // Two-step lookup: the request attribute holds the session key. A missing request
        // attribute gives a null key.
        String sSessionKey_ = getRequestAttributeString(_oRequest, _sRequestKey);
        Object oValue_ = getSessionAttribute(_oRequest, sSessionKey_);
        return oValue_;
    }

    /**
     * @param _oRequest
     *            JSP - request
     * @param _oRequestKey
     *            Request-Attribute-Key
     * @return session attribute value
     */
    public static final Object getSessionAttributeByRequestAttributeString(HttpServletRequest _oRequest, Object _oRequestKey)
    {
        String sRequestKey_ = (String) _oRequestKey;
        Object oValue_ = getSessionAttributeByRequestAttributeString(_oRequest, sRequestKey_);
        return oValue_;
    }

    /**
     * @param session
     *            JSP - session
     * @return the name of the current task
     */
    public static String getCurrentTaskName(HttpSession session)
    {
        // Returns the task id from PSUtils.
        return PSUtils.getCurrentTaskId(session);
    }
    
    /**
     * @param session
     *            JSP - session
     * @return the text key of the current task
     */
    public static String getCurrentTaskKey(HttpSession session)
    {        
        CctConsole console = (CctConsole) session.getAttribute("console.page");
        // With no console page in the session, the fixed key "LOGIN" is returned.
        if (console == null)
        {
        	return "LOGIN";
        }
        IWccContext context = console.getConsoleCanvas().getContext();
        // Once a console page exists, the context must hold a task context under this exact key,
        // or getTaskInfo throws NullPointerException.
        CctTaskContext cctContext = (CctTaskContext) context.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
        return cctContext.getTaskInfo().getTextKey();
    }


    /**
     * @param request
     *            JSP - request
     * @param key the key to the confirmation message
     * @return localized text
     */
    public static String getConfirmation(HttpServletRequest request, String key)
    {
        return NLSUtils.getLocalizedString(request, UIConfirmationResources.class.getName(), key);
    }

    /**
     * convert server date time to client site running time zone
     *
     * @param serverDate
     *            server-Date
     * @param session
     *            session-data
     * @return client-Date
     */
    public static Date ggetClientDate(Date serverDate, HttpSession session)
    {
        // The session must hold an Integer under "browserOffset". A missing attribute makes the
        // unboxing throw NullPointerException.
        int clientOffset = ((Integer) session.getAttribute("browserOffset")).intValue();
        int serverOffset = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis());
        // browserOffset is in minutes and serverOffset in milliseconds, hence the 60 * 1000.
        // Example: a server zone of UTC+1 (3,600,000) and a browser offset of 120 give t -
        // 3,600,000 + 7,200,000 = t + 3,600,000. The server offset is the one in force now, not at
        // serverDate. The int product stays in range for offsets up to 35,791 minutes.
        long newTime = serverDate.getTime() - serverOffset + clientOffset * 60 * 1000;
        Date clientDate = new Date(newTime);
        return clientDate;
    }

    /**
     * convert utc time to client site running time zone
     *
     * @param utcDate
     *            server-Date
     * @param session
     *            session-data
     * @return client-Date
     */
    public static Date ggetClientDateFromUTC(Date utcDate, HttpSession session)
    {
        int clientOffset = ((Integer) session.getAttribute("browserOffset")).intValue();
        // Same minute-to-millisecond scaling: a browser offset of 120 adds 7,200,000 ms. No server
        // offset is subtracted, because the input is taken as UTC.
        long newTime = utcDate.getTime() + clientOffset * 60 * 1000;
        Date clientDate = new Date(newTime);
        return clientDate;
    }

    /**
     * convert a date to start of day date in client running time zone.
     *
     * @param clientDate
     *            client data
     * @param session
     *            session-data
     * @return start of (client) date
     */
    public static Date getDateStartOfDay( Date clientDate, HttpSession session )
    {
        // The session must hold a java.util.TimeZone under "browserTimeZone". Day boundaries are
        // those of that zone, not the server's.
        TimeZone javaClientTimeZone = (TimeZone)session.getAttribute("browserTimeZone");

        Calendar calendar = Calendar.getInstance( javaClientTimeZone );
        calendar.setTime( clientDate );
        // HOUR is the 12-hour field, so AM_PM is also set to 0 below. With HOUR 0 alone, a 15:40
        // time would become 12:00 noon, not midnight.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Forces the morning half, so the result is 00:00:00.000 in the browser zone.
        calendar.set(Calendar.AM_PM, 0);

        clientDate = calendar.getTime();

        LOGGER.finest("START OF DAY:" + clientDate);
        return clientDate;
    }

    /**
     * Convert a date and time to a date with time both in client running time zone.
     *
     * @param date
     *            client date (e.g. its correct day but time {00:00})
     * @param time
     *            client time (e.g. its the correct time but a day {1970/01/01} ...regardless of client time-zone or not)
     * @param session
     *            session-data
     * @return client-Date w/ correct day and correct time, both in client running time zone
     */
    public static Date getDateWithTime(Date date, Date time, HttpSession session)
    {
        // Year, month and day are read in the server default zone, not the browser zone.
        Calendar serverDate = Calendar.getInstance();
        serverDate.setTime( date );

        //Attempt to copy server date day-values to client date time-values
        TimeZone clientZone = (TimeZone) session.getAttribute("browserTimeZone");
        // Every field from YEAR to MILLISECOND is set below, so the current time this calendar
        // starts with leaves no trace.
        Calendar calClient = Calendar.getInstance(clientZone);

        calClient.set(Calendar.YEAR, serverDate.get(Calendar.YEAR));
        calClient.set(Calendar.MONTH, serverDate.get(Calendar.MONTH));
        calClient.set(Calendar.DAY_OF_MONTH, serverDate.get(Calendar.DAY_OF_MONTH));
        // getHours and getMinutes read the time in the server default zone, the same zone used for
        // the day above. Example: a day of the 5th and a time of 14:30 give 14:30:00.000 on the
        // 5th in the browser zone.
        calClient.set(Calendar.HOUR_OF_DAY, time.getHours());
        calClient.set(Calendar.MINUTE, time.getMinutes());
        calClient.set(Calendar.SECOND, 0);
        calClient.set(Calendar.MILLISECOND, 0);

        return calClient.getTime();
    }

    /**
     * Returns UTC date (GMT) for the mid-day instant (12:00:00.000 GMT) on the day of the given clientDate.
     *
     * @param clientDate date in client time
     * @return date in UTC (GMT)
     */
    public static Date getDateUTCMidDay(Date clientDate, HttpSession session)
    {
       TimeZone clientZone = (TimeZone)session.getAttribute("browserTimeZone");
		   return getDateUTCMidDay(clientDate, clientZone);
    }


    /**
     * The day is taken in clientZone. Example: 23:30 on the 5th in a UTC-5 zone gives 12:00 GMT on
     * the 5th, even though that instant is already the 6th in GMT.
     */
    public static Date getDateUTCMidDay(Date clientDate, TimeZone clientZone)
    {
       Calendar calClient = Calendar.getInstance(clientZone);
       calClient.setTime( clientDate );

       TimeZone utcZone = TimeZone.getTimeZone( "GMT" );
       Calendar calUTC = Calendar.getInstance(utcZone);
       // set(y, m, d) keeps the current time of day, which the next four lines overwrite. Noon GMT
       // reads as the same calendar day in any zone less than 12 hours from GMT.
       calUTC.set(calClient.get(Calendar.YEAR), calClient.get(Calendar.MONTH), calClient.get(Calendar.DAY_OF_MONTH));
       calUTC.set(Calendar.HOUR_OF_DAY, 12);
       calUTC.set(Calendar.MINUTE, 0);
       calUTC.set(Calendar.SECOND, 0);
       calUTC.set(Calendar.MILLISECOND, 0);

       clientDate = calUTC.getTime();
       LOGGER.finest( "UTC MIDDAY:" + clientDate );
       return clientDate;
    }

    /**
     * The day is read in the server default zone, and the result is noon of that day in the
     * browser zone.
     */
    public static Date getDateClientMidDay( Date serverDate, HttpSession session )
    {
      TimeZone clientZone = (TimeZone)session.getAttribute("browserTimeZone");

      Calendar calServer = Calendar.getInstance();
      calServer.setTime( serverDate );

      Calendar calClient = Calendar.getInstance( clientZone );
      // Three-argument set leaves the time of day as it was, so the next four lines are needed.
      calClient.set( calServer.get(Calendar.YEAR), calServer.get(Calendar.MONTH), calServer.get(Calendar.DAY_OF_MONTH) );
      calClient.set( Calendar.HOUR_OF_DAY, 12 );
      calClient.set( Calendar.MINUTE, 0 );
      calClient.set( Calendar.SECOND, 0 );
      calClient.set( Calendar.MILLISECOND, 0 );

      Date clientDate = calClient.getTime();
      LOGGER.finest( "BROWSER MIDDAY:" + clientDate );
      return clientDate;
    }

    /**
     * The day is read in the browser zone, and the result is noon of that day in the server
     * default zone.
     */
    public static Date getDateServerMidDay(Date clientDate, HttpSession session)
    {
      TimeZone clientZone = (TimeZone)session.getAttribute("browserTimeZone");

      Calendar calClient = Calendar.getInstance(clientZone);
      calClient.setTime( clientDate );

      Calendar calServer = Calendar.getInstance();
      // As above, the time fields must be set after the date.
      calServer.set(calClient.get(Calendar.YEAR), calClient.get(Calendar.MONTH), calClient.get(Calendar.DAY_OF_MONTH));
      calServer.set(Calendar.HOUR_OF_DAY, 12);
      calServer.set(Calendar.MINUTE, 0);
      calServer.set(Calendar.SECOND, 0);
      calServer.set(Calendar.MILLISECOND, 0);

      Date serverDate = calServer.getTime();
      LOGGER.finest( "SERVER MIDDAY:" + serverDate );
      return serverDate;
    }

    /**
     * Returns end of day (in client time) for date in clientDate param.
     *
     * @param clientDate
     *            client data
     * @param session
     *            session-data
     * @return end of (client) date
     */
    public static Date getDateEndOfDay( Date clientDate, HttpSession session )
    {
        TimeZone clientZone = (TimeZone)session.getAttribute("browserTimeZone");

        Calendar calendar = Calendar.getInstance( clientZone );
        calendar.setTime( clientDate );
        // As in getDateStartOfDay, HOUR and AM_PM are both needed to reach midnight.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, 0);
        // add carries into month and year, so the last day of December moves to the first of
        // January. Adding a day rather than 24 hours keeps the boundary at local midnight across
        // daylight-saving changes.
        calendar.add( Calendar.DAY_OF_YEAR, 1 );

        // one millisecond before the start of the next day, i.e. 23:59:59.999
        long newTime = calendar.getTimeInMillis() - 1;

        Date endDate = new Date( newTime );
        LOGGER.finest("END OF DAY:" + endDate);
        return endDate;
    }


    /**
     * Do the standard HTML for bulleted list.
     */
    public static String createBulletListHTML(List itemList)
    {
    	StringBuffer listBuffer = new StringBuffer();
    	listBuffer.append("<br><b><ul>");
    	Iterator it = itemList.iterator();
    	while(it.hasNext()) {
    		listBuffer.append("<li>");
    		// Each element must be a String, or the cast throws ClassCastException. Items are
    		// appended as given. An empty list still yields the br, bold and empty ul tags.
    		listBuffer.append((String)it.next());
    		listBuffer.append("</li>");
    	}
    	listBuffer.append("</ul></b>");
    	return listBuffer.toString();
    }


    /**
     * Do the standard HTML for bulleted list.
     */
    public static String createBulletListHTML(List itemList, boolean makeBold)
    {
    	StringBuffer listBuffer = new StringBuffer();
    	listBuffer.append("<br>");
    	// Bold tags wrap the list only when makeBold is true; the br is always first.
    	if (makeBold)
        {
       	    listBuffer.append("<b>");
        }
    	listBuffer.append("<ul>");
    	Iterator it = itemList.iterator();
    	while(it.hasNext()) {
    		listBuffer.append("<li>");
    		listBuffer.append((String)it.next());
    		listBuffer.append("</li>");
    	}
    	listBuffer.append("</ul>");
    	if (makeBold)
        {
            listBuffer.append("</b>");
        }
    	return listBuffer.toString();
    }

    /**
     * Resolve into a list of UTC time zones.
     */
    public static List resolveTimeZones(HttpServletRequest request) throws ITIMUIException
    {
        Enumeration _enum = request.getParameterNames();
        BrowserTimeZone btz = new BrowserTimeZone();

        while (_enum.hasMoreElements())
        {
            String paramName = (String)_enum.nextElement();
            // Only names exactly 20 characters long pass: the 15-character prefix, one separator
            // character and four characters read as the year. The bare "browserTimeZone" parameter
            // fails this length test and is skipped.
            if (paramName.startsWith("browserTimeZone")
                && paramName.length() == "browserTimeZone".length() + 5)
            {
                // The catch also covers parseOffsets and add, so a NumberFormatException from
                // either of them also ends in ITIMUIException.
                try
                {
                    // substring(16) drops the prefix and the separator, which is never checked. A
                    // non-numeric tail throws, and the whole resolution fails instead of skipping
                    // that year.
                    int year = Integer.parseInt(paramName.substring(("browserTimeZone".length() + 1)));
                    String value = request.getParameter(paramName);
                    // An empty or missing value skips that year without error.
                    if (value == null || value.length() == 0)
                    {
                        continue;
                    }
                    Map dayToOffset = BrowserTimeZone.parseOffsets(value);
                    btz.add(year, dayToOffset);
                }
                catch (NumberFormatException nfe)
                {
                    LOGGER.fine("Number format exception in parsing browser timezone.");
                    throw new ITIMUIException(nfe);
                }
            }
        }

        List timeZones = TimeZoneResolution.resolveTimeZone(btz);
        return timeZones;
    }

    /**
     * Format a server date string in the client's time zone
     * @param serverDateString string date that is in GMT (not of the client's timezone).
     * @param session
     * @return date string that is in client timezone.
     */
    public static String getDateInClientTimeZone(String serverDateString, HttpSession session, Locale locale)
    {
		    // Starts as the input, so a ParseException returns the string unchanged.
		    String clientDate = serverDateString;
        try {
          com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
		  	  DateFormat d = DateFormat.getDateTimeInstance(DateFormat.LONG,
			                                            DateFormat.SHORT,
										                                locale);
          // Parsing runs before setTimeZone. The text is read in the formatter's default ICU zone
          // and then written in the browser zone; swapping the two calls would return the same
          // wall time. The input must match this locale's LONG date and SHORT time pattern.
          Date serverDate = d.parse(serverDateString);
          d.setTimeZone(globalizedT);
          clientDate = d.format(serverDate);
        } catch (ParseException e) {
            //do not convert, just show the original string. It should still be readable.
        }
        return clientDate;
    }


    /**
     * Format a date in the client's time zone
     * @param serverDate date that is in GMT (not of the client's timezone).
     * @param session
     * @return date string that is in client timezone.
     */
    public static String getDateInClientTimeZone(Date serverDate, HttpSession session, Locale locale)
    {
		  String clientDate = serverDate.toGMTString();
        com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
		    DateFormat d = DateFormat.getDateTimeInstance(DateFormat.LONG,
			                                            DateFormat.SHORT,
										                              locale);
        // Formats the instant in the browser zone from getICUTimeZone, with the locale's LONG date
        // and SHORT time.
        d.setTimeZone(globalizedT);
        clientDate = d.format(serverDate);
        return clientDate;
    }

    public static String getDateWithoutTimeInClientTimeZone(Date serverDate, HttpSession session, Locale locale)
    {
		  String clientDate = serverDate.toGMTString();
        com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
		    DateFormat d = DateFormat.getDateInstance(DateFormat.LONG,
        locale);
        // Date only, in the browser zone, so near midnight the day can differ from the server's.
        d.setTimeZone(globalizedT);
        clientDate = d.format(serverDate);
        return clientDate;
    }

    public static String getLongDateLongTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                    DateFormat.LONG,
                                                    locale);
      // Each of the following variants differs only in the date and time styles passed to the ICU
      // formatter.
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }

    public static String getFullDateMedTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.FULL,
                                                    DateFormat.MEDIUM,
                                                    locale);
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }

    public static String getLongDateMedTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                    DateFormat.MEDIUM,
                                                    locale);
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }

    public static String getMedDateFullTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                    DateFormat.FULL,
                                                    locale);
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }

    public static String getFullDateShortTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.FULL,
                                                    DateFormat.SHORT,
                                                    locale);
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }

    public static String getShortDateShortTimeInClientTimeZone(Date date, HttpSession session, Locale locale)
    {
      String clientDate = date.toGMTString();
      com.ibm.icu.util.TimeZone globalizedT = getICUTimeZone(session);
      DateFormat d = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                    DateFormat.SHORT,
                                                    locale);
      d.setTimeZone(globalizedT);
      clientDate = d.format(date);
      return clientDate;
    }


    /*
     * Drops the country from Portuguese locales, returning the plain "pt" locale.
     */
    public static Locale getModifiedLocale(Locale locale)
    {
      // Any Portuguese locale, such as pt_BR, maps to plain "pt" and drops country and variant.
      // Other locales are returned unchanged.
      if (locale.getLanguage().equals("pt")) {
    	  return new Locale ("pt");
      } else {
          return locale;
      }
    }
    
    /**
    * Returns the ICU time zone matching the browser time zone stored in the session,
    * or the default time zone if none is stored.
    */
    public static com.ibm.icu.util.TimeZone getICUTimeZone(HttpSession session){
      TimeZone t = (TimeZone) session.getAttribute("browserTimeZone");
      // With no browser zone in the session, the JVM default zone is used.
      if (t == null){
          t = TimeZone.getDefault();
      }
      // A zone whose ID is "browserTimeZone", in any case, is not looked up by ID. The ICU zone
      // stored under "browserTimeZoneICU" is used instead, or the ICU default when that is absent.
      if ("browserTimeZone".equalsIgnoreCase(t.getID()))
        {
          // custom browser time zone: use the ICU zone kept in the session
          com.ibm.icu.util.TimeZone tz = (com.ibm.icu.util.TimeZone)session.getAttribute("browserTimeZoneICU");
          if (tz == null)
            tz = com.ibm.icu.util.TimeZone.getDefault();
          return tz;
        }

        // Any other zone is mapped to ICU by its ID alone, so only the ID carries over.
        return com.ibm.icu.util.TimeZone.getTimeZone(t.getID());
    }

}
