package com.ibm.itim.apps.ejb.formdesigner;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.eventmodel.SystemConfigEventInfo;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.ldap.LdapMapping;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.dataservices.model.form.FormTemplate;
import com.ibm.itim.dataservices.model.form.FormTemplateEntity;
import com.ibm.itim.dataservices.model.form.FormTemplateSearch;
import com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.FormUtil;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Enables the management of Service Form Templates.
 * 
 */
public class FormManagerBean extends StatelessSessionBeanBase
{
    private static final long serialVersionUID = 2181287581167145918L;

    // Resources Keys for internationalization
    private final static String REMOVE_ERROR =
        "com.ibm.itim.apps.ejb.formdesigner.REMOVE_ERROR";

    private final static String INVALID_OBJECT_PROFILE =
        "com.ibm.itim.apps.ejb.formdesigner.INVALID_OBJECT_PROFILE";

    private final static String JNDI_LOOKUP_ERROR = 
        "com.ibm.itim.apps.ejb.formdesigner.JNDI_LOOKUP_ERROR";
    
    private final static String ACCESS_DENIED = 
        "com.ibm.itim.apps.ejb.formdesigner.ACCESS_DENIED";

    private final static String CR = "\n"; // newline

    /*
     * Constants
     */
    private static final String TOP = "top";
    private static final String ERGLOBALID = "erglobalid=";

    // logging

    private static final String CLASS_NAME = FormManagerBean.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static SystemLog messageLogger = SystemLog.getInstance();

    /**
     * Saves the given XML Form Template to ldap.
     * 
     * @param fsc
     *            the search context
     * @param xmlTemplate
     *            the XML Form
     * @return String the saved XML Template
     * @throws ApplicationException
     *             if persistence of form to LDAP fails
     * @throws RemoteException
     */
    public String saveFormTemplate(
        AuthenticationObject signedToken,
        FormSearchContext fsc,
        String xmlTemplate)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        String template = saveFormTemplate(signedToken.getTenantDN(), fsc, xmlTemplate);
        auditSaveFormTemplateEvent(signedToken, fsc);
        return template;
    }


    /*
     * Audits the modification of a form template, if that event is auditable.
     * Failures are logged and not propagated.
     */
    private void auditSaveFormTemplateEvent(
        AuthenticationObject signedToken,
        FormSearchContext fsc)
    {
        String templateName = null;

        try
        {
            if (AuditLog.isEventAuditable(
                "ITIMConfiguration",
                "FormTemplate",
                "Modify"))
            {

                FormTemplateEntity formTemplateEntity = findTemplateByClass(
                    signedToken.getTenantDN().toString(),
                    fsc);

                if (formTemplateEntity != null)
                {
                    SystemConfigEventInfo configEventInfo =
                        new SystemConfigEventInfo();

                    templateName = formTemplateEntity.getDirectoryObject().getName();
                    configEventInfo.setFormTemplateEvent(
                        formTemplateEntity.getDirectoryObject().getName(),
                        formTemplateEntity.getDistinguishedName().toString(),
                        signedToken.getTenantId(),
                        signedToken.getTenantDN().toString(),
                        signedToken.getUserId(),
                        signedToken.getUserDN().toString());

                    AuditLog auditLog = AuditLog.getInstance();
                    auditLog.auditEvent(configEventInfo);
                }
            }

        }
        catch (Exception e)
        {
            traceLogger.exception(Level.DEBUG_MIN, this, "auditSaveFormTemplateEvent", e);

            String event = "Modify FormTemplate";

            String[] params =
                { event, "ITIMConfiguration", templateName };

            messageLogger.logError(
                this, 
                "auditSaveFormTemplateEvent", 
                "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", 
                params);

        }
    }


    /**
     * Removes the Form Template
     * 
     * @param fsc
     *            the search context
     * @throws AuthorizationException
     */
    public void removeFormTemplate(AuthenticationObject signedToken, FormSearchContext fsc)
        throws AuthorizationException, ApplicationException, RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);

        // Only remove the template that matches the context exactly.
        String tenantDN = signedToken.getTenantDN().toString();
        fsc.setExactMatch(true);

        FormTemplateEntity fte = findTemplateByClass(tenantDN, fsc);

        if (fte != null)
        {
            try
            {
                fte.remove();
            }
            catch (ModelCommunicationException mce)
            {
                logError(mce);
                throw new ApplicationException(mce.getMessageId(), mce.getTokens(), mce);
            }
            catch (ObjectNotFoundException onfe)
            {
                logError(onfe);
                throw new ApplicationException(onfe.getMessageId(), onfe.getTokens());
            }
            catch (ModelRemoveException mre)
            {
                logError(mre);
                throw new ApplicationException(mre.getMessageId(), mre.getTokens(), mre);
            }
        }
    }


    /**
     * Fetches the XML Form Template for the given search context.
     * 
     * <p>
     * The method delegates to <code>FormUtil.getFormTemplate</code>.
     * 
     * @param fsc
     *            the <code>FormSearchContext</code>
     * @param locale
     *            the <code>java.util.Locale</code>
     * @return String the XML Form Template for the given search context
     * 
     * @throws ApplicationException
     */
    public String getFormTemplate(
        AuthenticationObject signedToken,
        FormSearchContext fsc,
        Locale locale)
        throws AppProcessingException, ApplicationException, RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);

        return FormUtil.getFormTemplate(signedToken.getTenantDN(), fsc, locale);
    }


    /**
     * Fetches the XML Form Template for the given search context and if no
     * Form Template is found a new default Form Template is created from the
     * base search context.
     * 
     * @param fsc
     *            the <code>FormSearchContext</code>
     * @param locale
     *            the <code>java.util.Locale</code>
     * @return String the XML Form Template for the given search context
     * 
     * @throws ApplicationException
     * @throws AuthorizationException 
     */
    public String fetchFormTemplate(
        AuthenticationObject signedToken,
        FormSearchContext fsc, 
        Locale locale)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);

        return fetchFormTemplate(signedToken.getTenantDN(), fsc, locale);
    }


    /**
     * Resets the given Form Template.
     * 
     * @param fsc
     *            the <code>FormSearchContext</code>
     * @param locale
     *            the <code>java.util.Locale</code>
     * @throws RemoteException
     * @throws AppProcessingException
     * 
     * @throws ApplicationException
     */
    public String resetFormTemplate(
        AuthenticationObject signedToken,
        FormSearchContext fsc,
        Locale locale)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);

        return resetFormTemplate(signedToken.getTenantDN(), fsc, locale);
    }


    /**
     * Gets the Form Template URI.
     * 
     * 
     * @param fsc
     *            the <code>FormSearchContext</code>
     * @param locale
     *            the locale information
     * @throws RemoteException
     * @throws AppProcessingException
     * 
     * @throws ApplicationException
     */
    public String getFormTemplateURI(
        AuthenticationObject signedToken,
        FormSearchContext fsc,
        Locale locale)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    { 
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        return getFormTemplateURI(signedToken.getTenantDN(), fsc, locale);
    }


    /**
     * Builds a tree representation (an XML String) of the form tree for the
     * tenant. Only system administrators may get the tree.
     * 
     * 
     * @param locale
     *            the <code>java.util.Locale</code>
     * @return String the XML representation of the tree
     * 
     * @throws ApplicationException
     * @throws AuthorizationException 
     */
    public String getFormTree(
        AuthenticationObject signedToken, 
        Locale locale)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        if (!userIsInSystemAdminRole(signedToken))
        {
            logAndThrow(ACCESS_DENIED);
            return null;
        }

        String tenantDN = signedToken.getTenantDN().toString();

        return FormTreeAssembler.getTree(tenantDN, locale);
    }

    /**
     * Gets the list of categories
     * 
     * @return String the XML representation of the list of categories
     * 
     * @throws ApplicationException
     */
    public String getCategoryNodes(
        AuthenticationObject signedToken)
        throws
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
   
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        return getCategoryNodes();
    }


    /**
     * Gets the list of custom classes available for a given category
     * @param category 
     * 
     * @return String the XML representation of the list of custom classes 
     * within the given category.
     * @throws AuthorizationException 
     * 
     * @throws ApplicationException
     */
    public String getCustomClassNodes(
        AuthenticationObject signedToken,
        String tenantDN,
        String category)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        return getCustomClassNodes(signedToken.getTenantDN().toString(), category);
    }


    /**
     * Gets the list of attributes for the given ObjectProfile
     * 
     *  
     * @return String the XML representation of the list of attributes
     *  
     * @throws AuthorizationException 
     * 
     * @throws ApplicationException
     */
    public String getAttributeSchemaNodes(
        AuthenticationObject signedToken,
        String tenantDN,
        Locale locale,
        String profileName)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        return getAttributeSchemaNodes(signedToken.getTenantDN().toString(), locale, profileName);
    }
    
    /**
     * Gets the list of filtered attributes for the given ObjectProfile
     * 
     *  
     * @return String the XML representation of the list of filtered attributes 
     *  
     * @throws AuthorizationException 
     * 
     * @throws ApplicationException
     */
    public String getFilteredAttributeSchemaNodes(
        AuthenticationObject signedToken,
        String tenantDN,
        Locale locale,
        String profileName)
        throws
        AuthorizationException,
        AppProcessingException,
        ApplicationException,
        RemoteException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        return getFilteredAttributeSchemaNodes(signedToken.getTenantDN().toString(), locale, profileName);
    }
    
    /**
     * Handles saving of the Form Template.
     * 
     * @param tenantDN
     * @param fsc
     * @param xmlTemplate
     * @return String the XML Template
     * @throws RemoteException
     * @throws AppProcessingException 
     */
    private String saveFormTemplate(
        DistinguishedName tenantDN,
        FormSearchContext fsc,
        String xmlTemplate) 
        throws 
        RemoteException, 
        AppProcessingException
    {
        // if we received a PropertySearchContext for a service then we most likely need to
        // update an existing form template or create a new one if it does not exist.  
        if (!(fsc instanceof BaseSearchContext))
        {
            // find the BaseSearchContext
            FormSearchContext csc = fsc;
            FormSearchContext bsc = null;
            while (csc.hasParent() && !(csc.getParent() instanceof BaseSearchContext))
            {
                csc = csc.getParent();
            }
            if (csc.hasParent() && csc.getParent() instanceof BaseSearchContext)
            {
                bsc = csc.getParent();
                String customClass = ((BaseSearchContext) bsc).getFormClass();
                csc.setParent(null);
                
                // return values collection
                Collection<FormTemplateEntity> col = FormUtil.findTemplatesByContext(
                    tenantDN.toString(),
                    fsc);
                
                // found something so lets replace the xml template
                if (col != null && col.size() > 0)
                {
                    FormTemplateEntity fte = col.iterator().next();
                    // reset the fsc parent to the base
                    csc.setParent(bsc);
                    xmlTemplate = updateExistingForm(fte, xmlTemplate);
                }
                // no instance was found so lets create a new one
                else
                {
                    // The service global id is taken from the search context when it
                    // carries a service instance; otherwise a new global id is used.
                    // now we search by the base context
                    boolean origExactMatch = bsc.isExactMatch();
                    
                    bsc.setExactMatch(false);
                    
                    FormUtil.findTemplatesByContext(tenantDN.toString(), bsc);
                    
                    bsc.setExactMatch(origExactMatch);
                    
                    String servicegid = extractServiceGIDFromContext(fsc);
                    
                    // reset the fsc parent to the base
                    csc.setParent(bsc);

                    Collection<AttributeValue> formAttributes = new ArrayList<AttributeValue>(); 
                    String globalId = Long.toString(GUIDGenerator.gInstance().guid());
                    servicegid = servicegid == null ? globalId : servicegid;
                    String formName = customClass + servicegid; 
                    String formTemplateDN = "erformname=" + formName + ", " + 
                        "ou=formTemplates" + ", " + 
                        LdapMapping.ENROLE_ROOT + ", " + 
                        tenantDN.toString();
                    
                    // object and form name required attributes
                    AttributeValue objectClasses = new AttributeValue(
                        "objectclass", TOP);
                    objectClasses.addValue("erFormTemplate");
                    objectClasses.addValue("erManagedItem");
                    formAttributes.add(objectClasses);

                    AttributeValue av = 
                        new AttributeValue("erformname", formName);
                    formAttributes.add(av);
                    
                    av = new AttributeValue("erparent", tenantDN.toString());
                    formAttributes.add(av);
                    
                    av = new AttributeValue(
                        "erglobalid", globalId);
                    formAttributes.add(av);

                    av = new AttributeValue(
                        "erxml", xmlTemplate.toString());
                    formAttributes.add(av);

                    av = new AttributeValue(
                        ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS, customClass);
                    formAttributes.add(av);

                    Collection<String> properties = extractPropertiesFromContext(fsc);
                    
                    if (!properties.isEmpty())
                    {
                        av = new AttributeValue(
                            "erproperties", properties);
                        formAttributes.add(av);
                    }

                    Dao ldapDao = null;
                    try
                    {
                        ldapDao = Dao.getInstance();
                        ldapDao.insert(formTemplateDN, formAttributes);
                    }
                    catch (NamingException ne) 
                    {
                        traceLogger.exception(Level.DEBUG_MIN, FormManagerBean.class, "", null, ne.getMessage());
                        logAndThrow(ne.getMessage());
                    }
                        
                    catch (LDAPServerException se) 
                    {
                        traceLogger.exception(Level.DEBUG_MIN, FormManagerBean.class, "", null, se.getMessage());
                        logAndThrow(se.getMessage());
                    }
                        
                    catch (DataSynchronizationException se) 
                    {
                        traceLogger.exception(Level.DEBUG_MIN, FormManagerBean.class, "", null, se.getMessage());
                        logAndThrow(se.getMessage());
                    }
                    finally
                    {
                        try
                        {
                            if (ldapDao != null)
                            {
                                ldapDao.close();
                            }
                        }
                        catch (NamingException fex)
                        {
                            traceLogger.exception(Level.DEBUG_MIN, this, "", fex, fex.getMessage());
                        }
                    }
                }
            }
            else 
            {
                traceLogger.entry(Level.DEBUG_MIN, FormManagerBean.class, "", null, 
                    "FormSearchContext had no parent or the parent is not an instance of BaseSearchContext so nothing was updated.");
            }
        }
        // found a form for the base context (service, user, role, etc)
        else 
        {
            
            FormTemplateEntity fte = findTemplateByClass(tenantDN.toString(), fsc);
            if (fte != null)
            {
                xmlTemplate = updateExistingForm(fte, xmlTemplate);
            }
            // generate default xml template
            else 
            {
                xmlTemplate = FormUtil.createNewFormTemplate(tenantDN.toString(), fsc, Locale.getDefault());
                traceLogger.entry(Level.DEBUG_MIN, this, "", null, "No FormTemplate found so create new default form");
            }
        }
        return xmlTemplate;
    }
    
    /**
     * Searches for the Form Template in LDAP
     * 
     * @param formRequest
     *            the map holding the object profile and optional service DN
     * @return Map the custom form for the given request
     * @throws AuthorizationException 
     */
    public Map searchFormTemplate(
        AuthenticationObject signedToken,
        Map formRequest,
        Locale locale)
        throws RemoteException, AuthorizationException, AppProcessingException, ApplicationException
    {
        PlatformSigner signer = new PlatformSigner();
        signer.verify(signedToken);
        
        String objectProfile = (String) formRequest.get("object_profile");
        Map resultMap = new HashMap();
        
        String customClass = FormUtil.getCustomClassName(
            signedToken.getTenantDN().getAsString(),
            objectProfile);
        
        FormSearchContext fsc = new BaseSearchContext(customClass);

        getServiceProfileName(signedToken.getTenantDN(), objectProfile);
       
        String serviceDn = (String) formRequest.get("form_service");
        if (serviceDn != null)
        {
            DistinguishedName serviceDN = new DistinguishedName(serviceDn);
            fsc = new ServiceInstanceSearchContext(fsc, serviceDN);
        }

        String formTemplate = getFormTemplate(signedToken, fsc, locale);
        resultMap.put("xmlForm", formTemplate);
        return resultMap;    
    }
    
    /**
     * extracts all of the property values in the fsc and returns a collection of them. 
     * 
     * @param fsc
     * @return Collection of FormTemplate property values. 
     */
    private Collection<String> extractPropertiesFromContext(FormSearchContext fsc) 
    {
        Collection<String> properties = new ArrayList<String>();
        while (fsc != null && !(fsc instanceof BaseSearchContext))
        {
            String property = fsc.getPropertyValue();
            properties.add(property);
            fsc = fsc.getParent();
        }
        return properties;
    }
    
    /**
     * This method looks through the FormSearchContext looking for an instance of ServiceInstanceSearchContext.
     * At that point the DN is extracted and parsed for the global id value.  If the value cannot be found null is returned
     * @param fsc
     * @return the service global id, or null
     */
    private String extractServiceGIDFromContext(FormSearchContext fsc)
    {
        String rtn = null;
        
        try 
        {
            while (fsc != null && !(fsc instanceof ServiceInstanceSearchContext))
            {
                fsc = fsc.getParent();
            }
    
            if (fsc != null)
            {
                ServiceInstanceSearchContext sisc = (ServiceInstanceSearchContext) fsc;
                DistinguishedName serviceDN = sisc.getServiceDN();
                String servicedn = serviceDN.toString();
                servicedn = servicedn.toLowerCase();
                int start = servicedn.indexOf(ERGLOBALID) + ERGLOBALID.length();
                int end = servicedn.indexOf(",");
                rtn = servicedn.substring(start, end);
            }
        }
        catch (Exception e) 
        {
            //swallow the error. 
        }
        return rtn;
    }
    
    private String updateExistingForm(FormTemplateEntity fte, String xmlTemplate)
        throws AppProcessingException
    {
        try
        {
            // found something so lets replace the xml template
            FormTemplate formTemplate = (FormTemplate) fte.getDirectoryObject();
            formTemplate.setXML(xmlTemplate);
            fte.update();
        }
        catch (ModelCommunicationException mce)
        {
            logError(mce);
            throw new AppProcessingException(mce.getMessage(), mce);
        }
        catch (ObjectNotFoundException onfe)
        {
            logError(onfe);
            throw new AppProcessingException(onfe.getMessage(), onfe);
        }
        return xmlTemplate;
        
    }
    /**
     * Fetches the Form Template info in Ldap for the given search context
     * 
     * @param tenantDN
     * @param fsc
     * @param locale
     * @return String the XML representation of the FormTemplate
     * @throws RemoteException
     */
    private String fetchFormTemplate(
        DistinguishedName tenantDN,
        FormSearchContext fsc,
        Locale locale)
        throws RemoteException, AppProcessingException
    {

        String xmlTemplate = null;
        FormTemplateEntity fte = findTemplateByClass(tenantDN.toString(), fsc);

        if (fte != null)
        {
            FormTemplate formTemplate = (FormTemplate) fte.getDirectoryObject();

            // Grab the xml template. This is the only piece we're interested in
            xmlTemplate = formTemplate.getXML();
        }
        else 
        {
            BaseSearchContext bsc = FormUtil.getBaseSearchContextFromSearchContext(fsc);
            if (bsc != null)
            {
                xmlTemplate = FormUtil.createNewFormTemplate(tenantDN.toString(), bsc, locale);
            }
            else 
            {
                traceLogger.entry(Level.DEBUG_MIN, this, "", null, 
                    "No BaseSearchContext Found so can't create the default form and there is no form template to return");
            }
        }
        return xmlTemplate;
    }


    /**
     * Resets the Form Template to its default
     * 
     * @param tenantDN
     * @param fsc
     * @param locale
     * @return String the XML representation of the FormTemplate
     * @throws RemoteException
     */
    private String resetFormTemplate(
        DistinguishedName tenantDN,
        FormSearchContext fsc,
        Locale locale)
        throws RemoteException, AppProcessingException
    {
        String xmlTemplate = null;
        fsc.setExactMatch(true);
        FormTemplateEntity formTemplateEntity = findTemplateByClass(tenantDN.toString(), fsc);
        // Generate a default Form Template from the object profile definition
        if (formTemplateEntity != null)
        {
            xmlTemplate = FormUtil.generateDefaultFormTemplate(tenantDN.toString(), fsc, locale);
        }
        else 
        {
            xmlTemplate = FormUtil.createNewFormTemplate(tenantDN.toString(), fsc, locale);
        }
        
        return xmlTemplate;
    }


    /**
     * Gets the Form Template for the given search context; delegates to
     * <code>FormUtil.getFormTemplate</code>.
     * 
     * @param tenantDN
     * @param fsc
     * @param locale
     * @return String the form template
     * @throws RemoteException
     */
    private String getFormTemplateURI(
        DistinguishedName tenantDN,
        FormSearchContext fsc,
        Locale locale)
        throws RemoteException, AppProcessingException
    {
        return FormUtil.getFormTemplate(tenantDN, fsc, locale);
    }


    // ------------------------------------------------------------------------
    //  
    //  Methods that deal with building the tree used by the Form Designer
    //  to display the Form Tree.
    //  
    //
    // ------------------------------------------------------------------------

    
    /**
     * Gets the list of Custom Forms Categories
     * 
     * @return String the XML representation of the category sub-tree
     * @throws AppProcessingException 
     * @throws RemoteException 
     */
    private String getCategoryNodes()
        throws RemoteException, AppProcessingException
    {
        return FormTreeAssembler.getCategorySubTree();
    }

    /**
     * Gets the list of Custom Forms Class Types based upon a category
     * 
     * @return String the XML representation of the class type sub-tree
     */
    private String getCustomClassNodes(String tenantDN, String category)
        throws RemoteException, AppProcessingException
    {
        return FormTreeAssembler.getCustomClassSubTree(tenantDN, category);
    }

    /**
     * Gets the list of Custom Form Attribute Schema based upon a class type 
     */
    private String getAttributeSchemaNodes(
        String tenantDN, 
        Locale aLocale, 
        String nodeName)
        throws RemoteException, AppProcessingException
    {
        return FormTreeAssembler.getObjectProfileAttributesSubTree(tenantDN, nodeName, aLocale);
    }

    /**
     * Gets the list of Custom Form Filtered Attribute Schema based upon a class type
     */
    private String getFilteredAttributeSchemaNodes(
         String tenantDN,
         Locale aLocale,
         String nodeName)
         throws RemoteException, AppProcessingException
    {
        return FormTreeAssembler.getObjectProfileFilteredAttributesSubTree(tenantDN, nodeName, aLocale);
    }

    /**
     * gets the specific FormTemplateEntity for the context object. 
     * 
     * @param tenantDN
     * @param fsc
     * @return the matching FormTemplateEntity, or null if none was found
     */
    private static FormTemplateEntity findTemplateByClass(
        String tenantDN, 
        FormSearchContext fsc)
        throws AppProcessingException
    {
        FormTemplateEntity rtn = null;
        FormTemplateSearch formTemplateSearch = new FormTemplateSearch();
        DistinguishedName tenant = new DistinguishedName(tenantDN);
        try 
        {
            rtn = formTemplateSearch.searchByName(new CompoundDN(tenant), fsc);
        } 
        catch (ModelCommunicationException mce)
        {
            traceLogger.exception(Level.DEBUG_MIN, FormManagerBean.class, "", null, mce.getMessage());
            throw new AppProcessingException(mce.getMessage(), mce);
        }
        catch (ObjectNotFoundException onfe)
        {
            traceLogger.entry(Level.DEBUG_MIN, FormManagerBean.class, "", null, 
                "No custom form for search context:  " + onfe.getMessage());
        }
        return rtn;
    }

    
    /**
     * 
     * @return true if the user is in the system administrator role by tenant. 
     * @throws ApplicationException 
     */
    private boolean userIsInSystemAdminRole(AuthenticationObject signedToken)
        throws RemoteException, AppProcessingException, ApplicationException
    {
        try 
        {
            SystemUserEntity systemUser = new SystemUserSearch().lookup(signedToken.getUserDN());
            if (systemUser.isSystemAdmin() == false)
            {
                return false;
            }
            else  
            {
                return true;
            }
        }
        catch (ObjectNotFoundException onfe)
        {
            logAndThrow(onfe.getMessage());
        }
        catch (ModelCommunicationException mce)
        {
            logAndThrow(mce.getMessage());
        }
        catch (ModelIntegrityException mie)
        {
            logAndThrow(mie.getMessage());
        }
        return false;
    }
    

    private void logAndThrow(String errorKey)
        throws AppProcessingException
    {
        AppProcessingException ape =
            new AppProcessingException(errorKey);
        logError(ape);
        throw ape;
    }

    private void logError(Exception e)
    {
        traceLogger.exception(
            Level.DEBUG_MIN,
            this,
            "",
            e,
            "Exception: ");
    }
    
    private String getServiceProfileName(DistinguishedName tenantDN, String objectProfileName)
    {
        try 
        {
            String customClass = FormUtil.getCustomClassName(tenantDN.toString(), objectProfileName);
            String serviceProfileName = ProfileLocator.getServiceProfileName(tenantDN, customClass);
            return serviceProfileName;
        }
        catch (Exception e)
        {
            // swallow this error
        }
        return null;
    }
}
