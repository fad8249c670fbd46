/*
 * Builds manual workflow activity definitions with default settings for a given ProcessDefinition:
 * approval, request-for-information, work order, mail and packaged approval. Each generator
 * creates the activity through its definition type's static create factory, then blanks the
 * subject and message texts and turns on group email keyed by the activity's own id. Four of the
 * five also set an escalation limit, which falls back to one day when no PassbackConfigValues is
 * given. Approval and RFI share generateInputParamsForApprovalAndRFI to choose input parameters by
 * entity type, while packaged approval gets one fixed document parameter in and out. All members
 * are static and no state is kept between calls.
 */
package com.ibm.itim.webclient.workflow.designer.template;

import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.webclient.workflow.designer.PassbackConfigValues;
import com.ibm.itim.workflow.definition.ActivityDefinitionManual;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualApproval;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualPackagedApproval;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualRFI;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;

import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class WfTemplate
{

    /**
     * Parameter names passed as the first argument to Parameter.createInputParameter. ENTITY,
     * SERVICE and OWNER are also passed as the fifth argument when forEntitlementWf is true.
     */
    public static final String ENTITY = "entity";
    public static final String SERVICE = "service";
    public static final String OWNER = "owner";
    public static final String CONTAINER = "container";
	public static final String ACCESS = "access";
	public static final String ACCOUNT = "account";
    public static final String CREDENTIAL = "credential";

    /**
     * Type names passed as the third argument of createInputParameter. ENTITYTYPE and ACCOUNTTYPE
     * hold the same value, "Account".
     */
    public static final String ENTITYTYPE = "Account";
    public static final String SERVICETYPE = "Service";
    public static final String OWNERTYPE = "Person";
    public static final String ROLETYPE = "OrgRole";
    public static final String CONTAINERTYPE = "OrganizationalContainer";
    public static final String BPOWNERTYPE = "BPPerson";
    public static final String ACCOUNTTYPE = "Account";
    public static final String USERACCESSTYPE = "UserAccess";
    public static final String PROVISIONINGPOLICY = "ProvisioningPolicy";
    public static final String CREDENTIALTYPE = "Credential";
    public static final String CREDENTIALLEASETYPE = "CredentialLease";

    /**
     * Keys looked up in the "AppletLabels" message bundle; the localized text becomes the activity
     * description passed to create.
     */
    public static final String RFI_MESSAGE = "wfRFIMessage";
    public static final String APPROVAL_MESSAGE = "wfApprovalMessage";
    public static final String PACKAGED_APPROVAL_MESSAGE = "wfPackagedApprovalMessage";
    /**
     * Used as both the parameter name and the fifth argument of the packaged approval's input and
     * output parameters.
     */
    public static final String APPROVAL_DOCUMENT = "ApprovalDocument";

    // generate an approval activity with default values
    public static ActivityDefinitionManual generateApprovalActivity(String entityType, String entity, boolean forEntitlementWf, PassbackConfigValues pcv, ProcessDefinition pd, Locale locale)
    {
        // A fresh message lookup is built per call from the caller's locale, so each activity's
        // description follows that locale.
        I18NMessage messages = new I18NMessage(locale, "AppletLabels");
        String description = messages.getMessage(APPROVAL_MESSAGE);
        ActivityDefinitionManualApproval approvalActivity = ActivityDefinitionManualApproval.create(null, pd, description);

        // set the input context parameters
        List defaultInParams = generateInputParamsForApprovalAndRFI(entityType, entity, forEntitlementWf);
        // When entityType is null the helper returns an empty list, and the activity gets no input
        // parameters.
        approvalActivity.setInputParameters(defaultInParams);
        // The product is in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000. A non-null pcv
        // replaces it with whatever getEscalationLimit returns, zero included.
        long limit = 1000L * 60L * 60L * 24L; // default 1 day elapsed time
        if(pcv!=null)
        {
            limit = pcv.getEscalationLimit();
        } 
        approvalActivity.setLimit(limit);
        approvalActivity.setUseDefaultTemplate(true);
        approvalActivity.setSubject("");
        approvalActivity.setMessageText((""));
        approvalActivity.setMessageHTML((""));
        approvalActivity.setGrpEmail(true);
        // The topic reuses the id that create assigned, so this must run after create and not
        // before.
        approvalActivity.setGrpEmailTopic(approvalActivity.getId());
        approvalActivity.setDeferralLimit(90); // 90 days = default automatic value.
        approvalActivity.setCue("$reqApprovalCue");
        // These approval and rejection codes match the packaged approval's, so both kinds of
        // approval report the same outcome codes.
        approvalActivity.setApprovalCode("AA");
        approvalActivity.setRejectionCode("AR");
        approvalActivity.setUseNotification(false);
        return approvalActivity;
    }

    // generate an RFI activity with default values
    public static ActivityDefinitionManualRFI generateRFIActivity(String entityType, String entity, boolean forEntitlementWf, PassbackConfigValues pcv, ProcessDefinition pd, Locale locale)
    {
        I18NMessage messages = new I18NMessage(locale, "AppletLabels");
        String description = messages.getMessage(RFI_MESSAGE);
        ActivityDefinitionManualRFI rfiActivity = ActivityDefinitionManualRFI.create(null, pd, description);

        // set the input context parameters
        List defaultInParams = generateInputParamsForApprovalAndRFI(entityType, entity, forEntitlementWf);
        // Input parameters come from the same helper as the approval activity, so both kinds of
        // activity expose the same context for a given entity type.
        rfiActivity.setInputParameters(defaultInParams);
        long limit = 1000L * 60L * 60L * 24L; // default 1 day elapsed time
        if(pcv!=null)
        {
            limit = pcv.getEscalationLimit();
        }
        rfiActivity.setLimit(limit);
        rfiActivity.setUseDefaultTemplate(true);
        rfiActivity.setSubject("");
        rfiActivity.setMessageText((""));
        rfiActivity.setMessageHTML((""));
        rfiActivity.setGrpEmail(true);
        rfiActivity.setGrpEmailTopic(rfiActivity.getId());
        rfiActivity.setDeferralLimit(90); // 90 days = default automatic value.
        // The RFI activity gets its own cue and also an info-request text, where the approval
        // activity gets approval and rejection codes instead.
        rfiActivity.setCue("$reviewInformation");
        rfiActivity.setInfoRequest("$informationRequestText");
        rfiActivity.setUseNotification(false);
        return rfiActivity;
    }

    // generate a work order activity with default values
    public static ActivityDefinitionManual generateWorkOrderActivity(PassbackConfigValues pcv, ProcessDefinition pd)
    {
        // Work order and mail both use the work order definition type; the second create argument,
        // 0 here and 1 for mail, is the only difference at creation.
        ActivityDefinitionManualWorkOrder workOrderActivity = ActivityDefinitionManualWorkOrder.create(null, 0, pd);
        long limit = 1000L * 60L * 60L * 24L; // default 1 day elapsed time
        if(pcv!=null)
        {
            limit = pcv.getEscalationLimit();
        }
        workOrderActivity.setLimit(limit);
        workOrderActivity.setUseDefaultTemplate(true);
        workOrderActivity.setSubject("");
        workOrderActivity.setMessageText((""));
        workOrderActivity.setMessageHTML("");
        workOrderActivity.setGrpEmail(true);
        workOrderActivity.setGrpEmailTopic(workOrderActivity.getId());
        workOrderActivity.setDeferralLimit(90); // 90 days = default automatic value.
        workOrderActivity.setCue("$workOrderKey");
        // The work order activity is set not to wait for completion.
        workOrderActivity.setWaitForCompletion(false);
        return workOrderActivity;
    }

    // generate a mail activity with default values
    public static ActivityDefinitionManual generateMailActivity(PassbackConfigValues pcv, ProcessDefinition pd)
    {
        // Unlike the other generators, this one sets no escalation limit, deferral limit or cue,
        // turns the default template off, and ignores pcv.
        ActivityDefinitionManualWorkOrder mailActivity = ActivityDefinitionManualWorkOrder.create(null, 1, pd);
        mailActivity.setUseDefaultTemplate(false); 
        mailActivity.setSubject("");
        mailActivity.setMessageText((""));
        mailActivity.setMessageHTML("");
        mailActivity.setGrpEmail(true);
        mailActivity.setGrpEmailTopic(mailActivity.getId());
        return mailActivity;
    }

    /**
     * Takes no entity type or entity, because its parameters are the fixed approval-document pair
     * rather than entity-based ones.
     */
    public static ActivityDefinitionManual generatePackagedApprovalActivity(PassbackConfigValues pcv, ProcessDefinition pd, Locale locale) 
    {
        I18NMessage messages = new I18NMessage(locale, "AppletLabels");
        // The localized text is passed to create as the description, as in the approval and RFI
        // generators.
        String key = messages.getMessage(PACKAGED_APPROVAL_MESSAGE);
        ActivityDefinitionManualPackagedApproval packagedApprovalActivity = ActivityDefinitionManualPackagedApproval.create(null, pd, key);
        packagedApprovalActivity.setUseDefaultTemplate(true);
        packagedApprovalActivity.setSubject("");
        packagedApprovalActivity.setMessageText((""));
        packagedApprovalActivity.setMessageHTML("");
        packagedApprovalActivity.setGrpEmail(true);
        packagedApprovalActivity.setGrpEmailTopic(packagedApprovalActivity.getId());
        packagedApprovalActivity.setDeferralLimit(90);
        long limit = 1000L * 60L * 60L * 24L; // default 1 day elapsed time
        if (pcv != null) {
            limit = pcv.getEscalationLimit();
        }
        packagedApprovalActivity.setLimit(limit);
        packagedApprovalActivity.setCue("$reqApprovalCue");
        packagedApprovalActivity.setApprovalCode("AA");
        packagedApprovalActivity.setRejectionCode("AR");
        packagedApprovalActivity.setUseNotification(false);
        // The input and output lists each hold one parameter with the same name and type, so the
        // document can be read and written back under one name.
        packagedApprovalActivity.setInputParameters(generateInputParametersForPackagedApproval());
        packagedApprovalActivity.setOutputParameters(generateOutputParameterForPackagedApproval());
        return packagedApprovalActivity;
    }

    // generate the set of parameters based on entity, service, owner, or container
    public static Vector generateInputParamsForApprovalAndRFI(String entityType, String entity, boolean forEntitlementWf)
    {
        // Initial capacity 3 covers the largest branch (three parameters); the Vector grows if
        // more are added.
        Vector paramList = new Vector(3);
        Parameter param = null;

        // A null entityType returns the empty list rather than throwing.
        if(entityType==null)
            return paramList;
        
        // Comparisons ignore case, so "account" or "ACCOUNT" also take this branch. For example,
        // with "Account" and forEntitlementWf true, the list is entity (type Account), service
        // (Service) and owner (Person), each with its own name as the fifth argument. With
        // forEntitlementWf false, that argument is null.
        if(entityType.equalsIgnoreCase("Account"))
        {
            // account entity in
            param = Parameter.createInputParameter(ENTITY, null, ACCOUNTTYPE, null,
                (forEntitlementWf ? ENTITY : null), false, false);
            // The same entity string is set on every parameter in every branch.
            param.setEntity(entity);
            paramList.add(param);

            // service entity in
            param = Parameter.createInputParameter(SERVICE, null, SERVICETYPE, null,
                (forEntitlementWf ? SERVICE : null), false, false);
            param.setEntity(entity);
            paramList.add(param);

            // owner entity in
            param = Parameter.createInputParameter(OWNER, null, OWNERTYPE, null,
                (forEntitlementWf ? OWNER : null), false, false);
            param.setEntity(entity);
            paramList.add(param);
        }
        else if (entityType.equalsIgnoreCase("UserAccess"))
        {
            // user access entity in
            param = Parameter.createInputParameter(ENTITY, null, USERACCESSTYPE, null, (forEntitlementWf ? ENTITY : null),false, false);
            // Same three parameters as the Account branch; only the first parameter's type changes
            // to UserAccess.
            param.setEntity(entity);
            paramList.add(param);
            
            // service entity in
            param = Parameter.createInputParameter(SERVICE, null, SERVICETYPE, null, (forEntitlementWf ? SERVICE : null), false,false);
            param.setEntity(entity);
            paramList.add(param);
            // owner entity in
            param = Parameter.createInputParameter(OWNER, null, OWNERTYPE, null, (forEntitlementWf ? OWNER : null), false, false);
            param.setEntity(entity);
            paramList.add(param);
            
        }
        else if (entityType.equalsIgnoreCase("OrgRole"))
        {
            // Role entity in
            param = Parameter.createInputParameter(ENTITY, null, ROLETYPE, null, null,false, false);
            // The role's entity parameter never gets the fifth argument, even for entitlement
            // workflows; only the owner parameter does.
            param.setEntity(entity);
            paramList.add(param);

            // owner entity in
            param = Parameter.createInputParameter(OWNER, null, OWNERTYPE, null, (forEntitlementWf ? OWNER : null), false, false);
            param.setEntity(entity);
            paramList.add(param);
        }
        else if (entityType.equalsIgnoreCase(CREDENTIALLEASETYPE))
        {
            // CredentialLease entity in
            param = Parameter.createInputParameter(ENTITY, null, entityType, null,null, false, false);
            // The entity parameter's type is entityType exactly as passed, so its case follows the
            // caller, such as "credentiallease". Neither parameter in this branch uses
            // forEntitlementWf.
            param.setEntity(entity);
            paramList.add(param);

            // Credential entity in
            param = Parameter.createInputParameter(CREDENTIAL, null, CREDENTIALTYPE, null,null, false, false);
            param.setEntity(entity);
            paramList.add(param);
        }
        else
        {
            // basic entity in
            param = Parameter.createInputParameter(ENTITY, null, entityType, null,null, false, false);
            // Any other type lands here; "Service", for example, gives an entity of type Service
            // plus a container of OrganizationalContainer. forEntitlementWf has no effect.
            param.setEntity(entity);
            paramList.add(param);

            // container entity in
            param = Parameter.createInputParameter(CONTAINER, null, CONTAINERTYPE, null,null, false, false);
            param.setEntity(entity);
            paramList.add(param);
        }
        
                
        return paramList;
    }

    private static List<Parameter> generateInputParametersForPackagedApproval()
    {
        List<Parameter> inputParams = new Vector<Parameter>(1);
        // Arguments are the name, the label "Approval document", the type
        // "PackagedApprovalDocument", null, and APPROVAL_DOCUMENT again.
        Parameter documentInputParameter = Parameter.createInputParameter(APPROVAL_DOCUMENT, "Approval document", "PackagedApprovalDocument", null, APPROVAL_DOCUMENT, false, false);
        inputParams.add(documentInputParameter);
        return (inputParams);
    }

    private static final List<Parameter> generateOutputParameterForPackagedApproval()
    {
        List<Parameter> outputParam = new Vector<Parameter>(1);
        // Mirrors the input parameter's arguments exactly, but creates it through
        // createOutputParameter.
        Parameter documentOutputParameter = Parameter.createOutputParameter(APPROVAL_DOCUMENT, "Approval document", "PackagedApprovalDocument", null, APPROVAL_DOCUMENT, false, false);
        outputParam.add(documentOutputParameter);
        return (outputParam);
    }

}
