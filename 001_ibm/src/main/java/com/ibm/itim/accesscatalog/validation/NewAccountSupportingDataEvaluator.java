/*
 * Gathers the supporting data a new account request needs for one requester, requestee and
 * service: required attributes, account defaults, attribute permissions, attribute entitlements,
 * password rules, and whether non-compliant values may be submitted. Attribute lookups delegate to
 * an AccountAttributesHelper built in the constructor for the tenant and service. Required
 * attributes, defaults and the provisioning authority are fetched on first use and cached in
 * fields, so later calls return the same objects. Defaults have source attribute values replaced
 * by display values from the service's form template before they are cached.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.entitlement.AccessProvisioningAuthorityFactory;
import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlements;
import com.ibm.itim.accesscatalog.entitlement.IAccountProvisioningAuthority;
import com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.accesscatalog.utils.ServiceHelper;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.formViewer.FormProcessor;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.util.FormUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/** 
 * Responsible for supporting data required for new account requests.
 */

public class NewAccountSupportingDataEvaluator {

    private SystemUserEntity requester = null;
    private PersonEntity requestee = null;
    private ServiceEntity serviceEntity = null;
    /**
     * Holds the defaults with display values already substituted; getAccountDefaults returns this
     * same object each time, so a caller that modifies it changes what later callers see.
     */
    private AttributeValues accountDefaultValues = null;
    /**
     * Filled on the first getRequiredAttributes call and reused afterwards.
     */
    private Set<String> requiredAttributes = null;
    private AccountAttributesHelper attributeHelper = null;
    /**
     * Obtained from the factory on first use by getAccountProvisioningAuthority, which subclasses
     * may override.
     */
    private IAccountProvisioningAuthority accountProvisioningAuthority = null;


    public NewAccountSupportingDataEvaluator(
            DistinguishedName tenantDN, SystemUserEntity requester,
            PersonEntity requestee, ServiceEntity service) 
    throws ValidationException {
        this.requester = requester;
        this.requestee = requestee;
        this.serviceEntity = service;   
        // The tenant DN is used only to build this helper and is not stored otherwise; all
        // attribute lookups below go through the helper.
        this.attributeHelper = new AccountAttributesHelper(tenantDN, service); 
    }

    /** Get the set of required attrs for the account
     * @throws ValidationException
     */
    public Set<String> getRequiredAttributes() throws ValidationException {
        // The null check is the cache test, so if the helper returns null the lookup is simply
        // repeated on the next call.
        if (requiredAttributes == null)
            requiredAttributes = attributeHelper.getRequiredAttributes(false);
        return requiredAttributes;
    }

    /** Get account defaults values for the person
     * @throws ValidationException
     */
    public AttributeValues getAccountDefaults() throws ValidationException {
        if (accountDefaultValues == null) {
            accountDefaultValues = attributeHelper.getAccountDefaults(requestee);
            // Substitution runs once, before caching; the method returns nothing and the field is
            // not reassigned, so any effect must be made on the passed values in place.
            replaceSourceAttrWithDisplaAttr(accountDefaultValues);
        }
        return accountDefaultValues;
    }

    /**
     * Replace the source attributes with the dispaly name (like name of a manager for attribute manager).
     * @param accountDefaultValues
     * @throws ValidationException 
     */
    private void replaceSourceAttrWithDisplaAttr(
            AttributeValues accountDefaultValues) throws ValidationException {
        try {
            // The search context starts from the service's custom class and is then narrowed to
            // this service instance, and the form template is looked up with it.
            String customClass = FormUtil.getCustomClassName(serviceEntity);
            FormSearchContext fsc = new BaseSearchContext(customClass);
            fsc = new ServiceInstanceSearchContext(fsc, serviceEntity.getDistinguishedName());

            String formTemplate= FormUtil.getFormTemplate(
                    serviceEntity.getDirectoryObject().getTenantDN(), fsc, null);
            // The template is looked up under the service's tenant, while the tenant passed to
            // FormProcessor comes from the requester's directory object.
            String tenantDN =  requester.getDirectoryObject().getTenantDN().toString();
            FormProcessor formProcessor = new FormProcessor();
            formProcessor.replaceSourceAttrWithDisplaAttr(accountDefaultValues,
                    formTemplate, tenantDN, serviceEntity.getDistinguishedName().toString(),
                    requestee.getDistinguishedName().toString());

        }catch(ModelCommunicationException e) {
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (RemoteException e) {
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        } catch (AppProcessingException e) {
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ValidationException(sep.getMessageId(), sep.getTokens(), e);
        }




    }

    /** Get Attribute permissions for the person
     * @throws ValidationException
     */
    public AttributeValues getAttrPermissions() throws ValidationException {            
        // Not cached: every call queries the helper again, including the call made by
        // removeValuesWithNoReadPermission.
        return attributeHelper.getAttrPermissions(requester, requestee);
    }

    /** Get Attribute entitlement for the person
     * @throws com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException
     */
    public AccountAttributeEntitlements getAttributeEntitlements() 
    throws ProvisioningAuthorizationException {

        // The authority is created for the requestee on first use and cached; entitlements are
        // requested by the service DN in string form.
        return  getAccountProvisioningAuthority().getAttributeEntitlements(serviceEntity.getDistinguishedName().getAsString());                
    }


    /** Should the UI allow to submit non-compliant attributes
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    public boolean isNonCompliantAttributesAllowed() 
    throws ModelCommunicationException, ObjectNotFoundException{            

        ServiceHelper serviceHelper = new ServiceHelper();
        Service service = (Service) serviceEntity.getDirectoryObject();

        // Any enforcement value other than 1, 2 or 3 allows non-compliant attributes, so for
        // example 4 returns true.
        int enforcementAction = serviceHelper.getEnforcementAction(service);

        // Enforcement actions 1 and 2 never allow it; 3 allows it only when alerts are enabled for account changes
        return !( ((enforcementAction == 1) ||
                (enforcementAction == 2) ||
                ( (enforcementAction == 3) && !serviceHelper.isAlertEnabledForAccountChange(service))));


    }

    /**Check if any mandatory attributes required to create an acount are missing from the account defaults 
     * @throws ValidationException
     */
    public boolean missingDefaultsForRequiredAtts() throws ValidationException {            

        // Both calls load and cache their data if it is not loaded yet. Example: required {cn,
        // uid} and default keys {cn} gives true because uid has no default; an empty required set
        // always gives false.
        Set<String> attrsWithDefaults = getAccountDefaults().getMap().keySet();
        return !(attrsWithDefaults.containsAll(getRequiredAttributes())) ;

    }

    /** Get passowrd rules for the service
     * @throws com.ibm.itim.apps.provisioning.PasswordRuleException
     */
    public PasswordRulesInfo getPasswordRules() 
    throws PasswordRuleException, ApplicationException {        
        // A new PasswordActions is created on each call and the rules are not cached.
        return (new PasswordActions()).getPasswordRules(serviceEntity);

    }	


    /** Indicates whether person has a synchronized password.
     */
    protected boolean hasSynPassword(){        
        // Assumes the requestee's directory object is a Person, since the cast fails otherwise; a
        // null synchronized password gives false.
        return  (((Person)requestee.getDirectoryObject())).getSynchPassword() != null;

    }

    /** Returns the account provisioning authority for the requestee. Subclasses may override to 
     * change how access provisioning authorities are obtained
     * @throws com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException
     */
    protected IAccountProvisioningAuthority getAccountProvisioningAuthority() 
    throws ProvisioningAuthorizationException{
        // Only the first call reaches the factory, so an override that replaces this method also
        // replaces the caching.
        if (accountProvisioningAuthority == null)                    
            accountProvisioningAuthority = AccessProvisioningAuthorityFactory.getInstance().getAccountProvisioningAuthorityForPerson(requestee);

        return accountProvisioningAuthority;
    }



    /** Remove Attributes (present in the supplied AttributeValues) where the requestor has no read permission. 
     * @param values
     * @throws ValidationException
     */
    protected void removeValuesWithNoReadPermission(AttributeValues values) throws ValidationException {

        // Permissions are read once before the loop and then checked for each attribute by name.
        AttributeValues attrPermissions = getAttrPermissions();
        // Names are collected first and removed after the loop rather than while the iterator is
        // walking values.
        ArrayList<String> attrsToRemove = new ArrayList<String>();

        AttributeValueIterator iterator = values.iterator();

        while (iterator.hasNext()) {
            AttributeValue v= iterator.next();

            AttributeValue perm = attrPermissions.get(v.getName());

            // An attribute is kept only when its permission value equals "r" or "rw", ignoring
            // case. For example "RW" keeps it, while "w" or no entry removes it.
            if ((attrPermissions == null) || (attrPermissions.size() == 0) || ((perm == null) || (! ( "r".equalsIgnoreCase(perm.getString()) || "rw".equalsIgnoreCase(perm.getString()) ))))     {
                attrsToRemove.add(v.getName());
            }

        }

        if (attrsToRemove.size() > 0) {
            for (String attr : attrsToRemove) 
                values.remove(attr);
        }
    }

}
