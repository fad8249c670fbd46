/*
 * Searches a UDDI registry for services that support a named resource type, calls each one over
 * SOAP RPC and merges the tasks they return into one configuration. The registry-wide
 * getTasksForResourceType first resolves the type's tModel key with getTModelKey. For each
 * business it picks the first binding that references that key, then passes the binding's access
 * point to the endpoint overload. That overload builds a call through createCall, which registers
 * the serializers for the configuration types, and returns the decoded result. The registry URL
 * from the constructor and a lazily built serviceability helper are shared by all methods, and the
 * helper traces entry, exit, errors and text.
 */
package com.ibm.psw.cct.services;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.cct.config.CctAttribute;
import com.ibm.psw.cct.config.CctConfigImpl;
import com.ibm.psw.cct.config.CctNavigationBaseImpl;
import com.ibm.psw.cct.config.CctNavigationImpl;
import com.ibm.psw.cct.config.CctNavigationNodeImpl;
import com.ibm.psw.cct.config.CctResourceType;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.config.CctWindowFeature;
import com.ibm.psw.cct.config.CctWindowInfo;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.services.soapenc.CctConfigImplSerializer;
import com.ibm.psw.cct.services.soapenc.CctNavigationBaseImplSerializer;
import com.ibm.psw.cct.services.soapenc.CctNavigationImplSerializer;
import com.ibm.psw.cct.services.soapenc.CctNavigationNodeImplSerializer;
import com.ibm.psw.cct.services.soapenc.CctTaskInfoImplSerializer;
import com.ibm.psw.cct.services.soapenc.CctWindowInfoSerializer;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceability.Context;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.uddi.UDDIException;
import com.ibm.uddi.client.UDDIProxy;
import com.ibm.uddi.datatype.binding.BindingTemplate;
import com.ibm.uddi.datatype.binding.TModelInstanceInfo;
import com.ibm.uddi.response.BusinessInfo;
import com.ibm.uddi.response.BusinessList;
import com.ibm.uddi.response.DispositionReport;
import com.ibm.uddi.response.ServiceInfo;
import com.ibm.uddi.response.TModelInfo;
import com.ibm.uddi.response.TModelInfos;
import com.ibm.uddi.response.TModelList;
import com.ibm.uddi.util.TModelBag;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.encoding.soapenc.BeanSerializer;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.util.xml.QName;

/**
 * This class implements the remote interface to search the registry for
 * resource type configurations.
 * 
 */
public class CctDiscoveryService implements Serializable, IUilServiceabilitySet {

    /**
     * Constructs an <code>CctDiscoveryService</code> object.
     */
    public CctDiscoveryService() {

    }

    /**
     * Constructs an <code>CctDiscoveryService</code> object with the
     * specified UDDI.
     *
     * @param          uddiServer_ The UDDI server.
     */
    public CctDiscoveryService(URL uddiServer_) {
        // Used later as both the inquiry and the publish URL of each UDDI proxy; the no-argument
        // constructor leaves it null, and this class offers no other way to set it.
        this.uddiServer_ = uddiServer_;
    }

    /**
     * Gets the tasks for a resource type.  This method searches the UDDI for businesses
     * containing the specified resource type tModel.  This method then invokes the
     * getTasksForResourceType method on the first matching service endpoint of each
     * business and merges the returned tasks.
     *
     * @param           targetUri The Web service targetObjectURI.
     * @param           methodName The Web service methodName.
     * @param           paramNames The Web service parameter Names.
     * @param           paramValues The Web service parameter values.
     * @param           resourceTypeName The resource type name.
     * @return          The <code>ICctConfig</code> for the specified set of parameters,
     *                  or null if no tasks were found.
     */
    public synchronized ICctConfig getTasksForResourceType(String targetUri,
            String methodName, String[] paramNames, Object[] paramValues, String resourceTypeName) {

        // The flag is read once per call, so entry, exit and error tracing all follow the value
        // seen at the start even if serviceability changes mid-call.
        boolean active = getServiceabilityHelper().isServiceabilityActive();
        Context methodContext = null;
        Context errorContext = null;

        if (active) {
            // The level-2 context is the one passed to entry and exit; the level-3 lookup's return
            // value is not kept.
            methodContext = getServiceabilityHelper().findContext(2,
                    CLASSNAME, "getTasksForResourceType");
            getServiceabilityHelper().findContext(
                    3, CLASSNAME, "getTasksForResourceType");
            getServiceabilityHelper().entry(methodContext);
        }

        // Stays null until a service returns at least one task, so null is returned both when
        // nothing matches in the registry and when matching services report no tasks.
        CctConfigImpl resultConfig = null;
        try {
            // Connect to the UDDI server
            UDDIProxy proxy = new UDDIProxy();
            // A null registry URL makes this throw NullPointerException, which is not among the
            // caught exceptions and reaches the caller.
            proxy.setInquiryURL(uddiServer_.toExternalForm());
            proxy.setPublishURL(uddiServer_.toExternalForm());

            // Find all business organizations with the resourceTypeName
            String resourceTypeTModelKey = getTModelKey(resourceTypeName);
            // getTModelKey returns null both for an unknown type name and for any lookup failure;
            // the exit is traced without a result before returning.
            if (resourceTypeTModelKey == null) {
                if (active) {
                    getServiceabilityHelper().exit(methodContext);
                }
                return null;
            }
            // The same one-key bag filters both the business search and each per-service binding
            // search below.
            TModelBag resourceTypeBag = new TModelBag();
            Vector vKey = new Vector();

            vKey.add(resourceTypeTModelKey);
            resourceTypeBag.setTModelKeyStrings(vKey);

            // Loop through the Web service's that support this resource type
            // and get the tasks.

            BusinessList bl = proxy.find_business(resourceTypeBag, null, 0);
            // Each business's services are walked until one binding is accepted, and binding is
            // reset per business, so each business adds at most one endpoint.
            if (bl != null) {
                Enumeration businesses = bl.getBusinessInfos().getBusinessInfoVector().elements();
                while (businesses.hasMoreElements()) {
                    Enumeration services = ((BusinessInfo)businesses.nextElement()).getServiceInfos().getServiceInfoVector().elements();
                    BindingTemplate binding = null;
                    while (services.hasMoreElements() && binding == null) {
                        Enumeration bindings = proxy.find_binding(null,
                                ((ServiceInfo)services.nextElement()).getServiceKey(), resourceTypeBag, 0).getBindingTemplateVector().elements();
                        while (bindings.hasMoreElements() && binding == null) {
                            // See if the resource type is the correct one.
                            binding = (BindingTemplate)bindings.nextElement();
                            // A binding is kept only if its tModel instance list holds the exact
                            // resource key; otherwise it is set back to null and the search moves
                            // on. Example: with key R and a binding listing [A, R], A clears
                            // tModel, R keeps it, and that binding is used.
                            Enumeration tModelInfoVector = binding.getTModelInstanceDetails().getTModelInstanceInfoVector().elements();
                            TModelInstanceInfo tModel = null;
                            while (tModelInfoVector.hasMoreElements() && tModel == null) {
                                tModel = (TModelInstanceInfo)tModelInfoVector.nextElement();
                                // Plain String.equals, so keys differing only in letter case do
                                // not match.
                                if (!tModel.getTModelKey().equals(resourceTypeTModelKey)) {
                                    tModel = null;
                                }
                            }
                            if (tModel == null) {
                                binding = null;
                            }
                        }
                    }
                    if (binding != null) {
                        // We found a service with the resource type, so query it
                        // for the tasks for the specified URI.
                        try {
                            // Any failure at one endpoint is caught and traced below, so the
                            // remaining businesses are still queried. This includes a malformed
                            // access point, a SOAP fault, a result of another type, or a null
                            // configuration that makes getAllTasks throw.
                            ICctConfig configObject = getTasksForResourceType(new URL(binding.getAccessPoint().getText()), targetUri, methodName, paramNames, paramValues);
                            ICctTaskInfo[] taskInfoArray = configObject.getAllTasks();
                            // Tasks are appended in business order with no de-duplication in this
                            // loop; resultConfig is created lazily so an empty merge stays null.
                            for (int k = 0; k < taskInfoArray.length; k++) {
                                if (resultConfig == null) {
                                    resultConfig = new CctConfigImpl();
                                }
                                resultConfig.addTask(taskInfoArray[k]);
                            }
                        } catch (Exception e) {
                            if (active) {
                                errorContext = getServiceabilityHelper().findContext(
                                        1, CLASSNAME,
                                        "getTasksForResourceType");
                                getServiceabilityHelper().exception(errorContext, e);
                            }
                        }
                    }
                }
            }
        } catch (MalformedURLException mue) {
            // These outer handlers end the whole search, but tasks merged before the failure stay
            // in resultConfig and are still returned below.
            if (active) {
                errorContext = getServiceabilityHelper().findContext(
                        1, CLASSNAME,
                        "getTasksForResourceType");
                getServiceabilityHelper().exception(errorContext, mue);
            }
        } catch (UDDIException ue) {
            if (active) {
                errorContext = getServiceabilityHelper().findContext(
                        1, CLASSNAME,
                        "getTasksForResourceType");
                // Registry error details are written as a text trace only when the exception
                // carries a disposition report; the exception itself is traced either way.
                DispositionReport dr = ue.getDispositionReport();
                if (dr != null) {
                    StringBuffer buffer = new StringBuffer(1024);
                    buffer.append("UDDIException faultCode:" + ue.getFaultCode());
                    buffer.append("\n operator:" + dr.getOperator());
                    buffer.append("\n generic:" + dr.getGeneric());
                    buffer.append("\n errno:" + dr.getErrno());
                    buffer.append("\n errCode:" + dr.getErrCode());
                    buffer.append("\n errInfoText:" + dr.getErrInfoText());
                    getServiceabilityHelper().text(errorContext, buffer.toString());
                }
                getServiceabilityHelper().exception(errorContext, ue);
            }
        } catch (SOAPException se) {
            if (active) {
                errorContext = getServiceabilityHelper().findContext(
                        1, CLASSNAME,
                        "getTasksForResourceType");
                getServiceabilityHelper().exception(errorContext, se);
            }
        }

        if (active) {
            // The exit trace records the merged configuration, or null when no tasks were
            // gathered.
            getServiceabilityHelper().exit(methodContext, resultConfig);
        }
        return resultConfig;
    }

    /**
     * Gets the tasks for a resource type by invoking the Web service at the
     * specified endpoint.
     *
     * @param          endpoint The Web service endpoint to query.
     * @param          targetUri The Web service targetObjectURI.
     * @param          methodName The Web service methodName.
     * @param          paramNames The Web service parameter Names.
     * @param          paramValues The Web service parameter values.
     * @return         The <code>ICctConfig</code> for the specified set of parameters
     *                 as returned from the Web service.
     */
    public synchronized ICctConfig getTasksForResourceType(URL endpoint,
            String targetUri, String methodName, String[] paramNames, Object[] paramValues)
            throws Exception {
        // Tracing follows the same pattern as the registry-wide overload: the flag is read once
        // and the level-2 context brackets the call.
        boolean active = getServiceabilityHelper().isServiceabilityActive();
        Context methodContext = null;
        Context errorContext = null;

        if (active) {
            methodContext = getServiceabilityHelper().findContext(2,
                    CLASSNAME, "getTasksForResourceType");
            getServiceabilityHelper().findContext(
                    3, CLASSNAME, "getTasksForResourceType");
            getServiceabilityHelper().entry(methodContext);
        }

        // Construct the call, passing in the serializer and deserializer
        Call call = createCall();
        // The empty string is sent as the SOAPAction value for every call made here.
        String soapActionURI = "";

        // The endpoint MUST be specified.
        if (endpoint == null) {
            // A null endpoint fails before any parameters are built; it is reported as a
            // client-side SOAP error.
            throw new SOAPException(Constants.FAULT_CODE_CLIENT,
                    "A URL must be specified via FindTaskServiceProxy.setEndPoint(URL).");
        }
        call.setMethodName(methodName);
        // Sets SOAP section 5 encoding for the whole call, matching the encoding namespace each
        // parameter is given below.
        call.setEncodingStyleURI("http://schemas.xmlsoap.org/soap/encoding/");
        call.setTargetObjectURI(targetUri);

        // create a parameter vector for the call
        Vector args = new Vector();
        // paramNames must have at least as many entries as paramValues, and every value must be
        // non-null, since getClass is called on it. Each parameter is typed by its runtime class,
        // which the call's mapping registry must be able to serialize. An empty paramValues array
        // sends a call with no parameters.
        for (int i = 0; i < paramValues.length; i++) {
            // This code assumes that the object in the paramValues array
            // is not a primitive value.
            args.addElement(new Parameter(paramNames[i], paramValues[i].getClass(), paramValues[i],
                    Constants.NS_URI_SOAP_ENC));
        }
        call.setParams(args);

        // invoke the call
        Response resp = call.invoke(endpoint, soapActionURI);

        // check for a fault
        if (resp.generatedFault()) {
            // A fault ends the call with a SOAPException carrying the fault code and string; when
            // tracing is active, the method name and fault details are logged as text first.
            Fault fault = resp.getFault();

            call.setFullTargetObjectURI(targetUri);

            if (active) {
                errorContext = getServiceabilityHelper().findContext(
                        1, CLASSNAME,
                        "getTasksForResourceType");
                StringBuffer msg = new StringBuffer(1024);
                msg.append("Web service call failed: ");
                msg.append("\n Method       = " + methodName);
                msg.append("\n Fault Code   = " + fault.getFaultCode());
                msg.append("\n Fault String = " + fault.getFaultString());
                getServiceabilityHelper().text(errorContext, msg.toString());
            }
            // No exit trace is written on this path; the registry-wide caller catches this
            // exception and skips that endpoint.
            throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
        } else {
            // Get the result and, if serviceability is on, trace it.
            Parameter result = resp.getReturnValue();
            if (active) {
                getServiceabilityHelper().exit(methodContext, result.getValue());
            }
            // The returned value is cast to CctConfigImpl, so a value of any other type throws
            // ClassCastException here, while a null value is returned as null.
            return (CctConfigImpl)result.getValue();
        }
    }

    /**
     * Get the tModelKey for the resource type.  If it cannot be found then
     * null is returned.
     *
     * @param           resourceTypeName -- Resource type to find.
     * @return          String        The type ModelKey
     */
    private String getTModelKey(final String resourceTypeName) {
        // Returns the key of the first tModel the registry reports for the name, or null on any
        // failure, including no match.
        try {
            // Connect to the UDDI server
            UDDIProxy proxy = new UDDIProxy();
            proxy.setInquiryURL(uddiServer_.toExternalForm());
            proxy.setPublishURL(uddiServer_.toExternalForm());

            // The last argument limits the result to one row, so only the registry's first match
            // for the name is ever considered.
            TModelList tmList = proxy.find_tModel(resourceTypeName, null, 1);
            TModelInfos tInfos = tmList.getTModelInfos();

            // An empty result makes elementAt(0) throw ArrayIndexOutOfBoundsException, which the
            // generic handler catches, so an unknown name yields null.
            TModelInfo tModelInfo = (TModelInfo)tInfos.getTModelInfoVector().elementAt(0);
            return tModelInfo.getTModelKey();
        } catch (UDDIException ue) {
            // Registry errors are traced with their disposition report details when present, then
            // the method falls through to return null.
            if (getServiceabilityHelper().isServiceabilityActive()) {
                Context context = getServiceabilityHelper().findContext(
                        1, CLASSNAME, "getTModelKey");
                DispositionReport dr = ue.getDispositionReport();
                if (dr != null) {
                    StringBuffer buffer = new StringBuffer(1024);
                    buffer.append("UDDIException faultCode:" + ue.getFaultCode());
                    buffer.append("\n operator:" + dr.getOperator());
                    buffer.append("\n generic:" + dr.getGeneric());
                    buffer.append("\n errno:" + dr.getErrno());
                    buffer.append("\n errCode:" + dr.getErrCode());
                    buffer.append("\n errInfoText:" + dr.getErrInfoText());
                    getServiceabilityHelper().text(context, buffer.toString());
                }
                getServiceabilityHelper().exception(context, ue);
            }
        } catch (Exception e) {
            if (getServiceabilityHelper().isServiceabilityActive()) {
                Context context = getServiceabilityHelper().findContext(
                        1, CLASSNAME, "getTModelKey");
                getServiceabilityHelper().exception(context, e);
            }
        }
        return null;
    }

    /**
     * Create the SOAP call object.
     */
    static Call createCall() {
        // Construct the call, passing in the serializers
        Call call = new Call();
        // Each call gets its own mapping registry, so the type mappings below apply only to this
        // Call object and are rebuilt on every invocation.
        SOAPMappingRegistry smr = call.getSOAPMappingRegistry();

        // Each type is mapped under the SOAP encoding namespace to a qualified name in one shared
        // namespace. The same serializer class handles both directions, with separate instances
        // for serializing and deserializing.
        CctConfigImplSerializer cctConfigSer = new CctConfigImplSerializer();
        CctConfigImplSerializer cctConfigDeser = new CctConfigImplSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctConfigImpl"), CctConfigImpl.class, cctConfigSer, cctConfigDeser);

        // CctResourceType, CctWindowFeature and CctAttribute use the generic bean serializer,
        // which works through their bean properties instead of a dedicated serializer class.
        BeanSerializer cctResourceTypeSer = new BeanSerializer();
        BeanSerializer cctResourceTypeDeser = new BeanSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctResourceType"), CctResourceType.class, cctResourceTypeSer, cctResourceTypeDeser);

        BeanSerializer cctWindowFeatureSer = new BeanSerializer();
        BeanSerializer cctWindowFeatureDeser = new BeanSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctWindowFeature"), CctWindowFeature.class, cctWindowFeatureSer,
                cctWindowFeatureDeser);

        CctTaskInfoImplSerializer cctTaskInfoImplSer = new CctTaskInfoImplSerializer();
        CctTaskInfoImplSerializer cctTaskInfoImplDeser = new CctTaskInfoImplSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctTaskInfoImpl"), CctTaskInfoImpl.class, cctTaskInfoImplSer,
                cctTaskInfoImplDeser);

        CctNavigationBaseImplSerializer cctNavigationBaseImplSer = new CctNavigationBaseImplSerializer();
        CctNavigationBaseImplSerializer cctNavigationBaseImplDeser = new CctNavigationBaseImplSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctNavigationBaseImpl"), CctNavigationBaseImpl.class, cctNavigationBaseImplSer,
                cctNavigationBaseImplDeser);

        CctWindowInfoSerializer aCctWindowInfoSer = new CctWindowInfoSerializer();
        CctWindowInfoSerializer aCctWindowInfoDeser = new CctWindowInfoSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctWindowInfo"), CctWindowInfo.class, aCctWindowInfoSer, aCctWindowInfoDeser);

        BeanSerializer cctAttributeSer = new BeanSerializer();
        BeanSerializer cctAttributeDeser = new BeanSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctAttribute"), CctAttribute.class, cctAttributeSer, cctAttributeDeser);

        CctNavigationNodeImplSerializer cctNavigationNodeImplSer = new CctNavigationNodeImplSerializer();
        CctNavigationNodeImplSerializer cctNavigationNodeImplDeser = new CctNavigationNodeImplSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctNavigationNodeImpl"), CctNavigationNodeImpl.class, cctNavigationNodeImplSer,
                cctNavigationNodeImplDeser);

        CctNavigationImplSerializer cctNavigationSer = new CctNavigationImplSerializer();
        CctNavigationImplSerializer cctNavigationDeser = new CctNavigationImplSerializer();
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("http://config.cct.ps.ibm.com/",
                "CctNavigationImpl"), CctNavigationImpl.class, cctNavigationSer, cctNavigationDeser);

        // The endpoint overload relies on these mappings to decode the returned CctConfigImpl and
        // the task and navigation objects nested in it.
        return call;
    }

    /**
     * Set the serviceability object.
     *
     * @param          serviceObj_ The serviceability object.
     */
    public void setServiceability(IUilServiceability serviceObj_) {
        // The previous object, null on the first call, is removed before the new one is stored and
        // added, so the helper never holds both.
        getServiceabilityHelper().removeServiceability(this.serviceObj_);
        this.serviceObj_ = serviceObj_;
        getServiceabilityHelper().addServiceability(this.serviceObj_);
    }

    /**
     * Get the serviceabilityHelper.
     *
     * @return         com.ibm.psw.cct.common.CctServiceabilityHelper
     */
    public CctServiceabilityHelper getServiceabilityHelper() {
        // The helper is created on first use and reused afterwards; this check is not
        // synchronized, unlike the two query methods.
        if (serviceHelper_ == null) {
            serviceHelper_ = new CctServiceabilityHelper();
            // The instance ID combines this object's hash code with a sequence tag, so trace
            // output from different instances can be told apart.
            serviceHelper_.setInstanceID("CctDiscoverService@" + this.hashCode() + RuSeqNumber.nextTag());
            serviceHelper_.instanceIDEnabled(true);
        }
        return serviceHelper_;
    }

    /**
     * Registry endpoint shared by getTModelKey and the registry-wide search; each call builds its
     * own proxy from it.
     */
    private URL uddiServer_ = null;

    /**
     * Created lazily by getServiceabilityHelper; use that method rather than reading this field
     * directly.
     */
    private CctServiceabilityHelper serviceHelper_ = null;

    /**
     * Trace name for this class, passed to every findContext call as the class identifier.
     */
    private final static String CLASSNAME = RuRasUtil.traceNameFor(CctDiscoveryService.class);

    /**
     * The serviceability object currently registered with the helper, kept so setServiceability
     * can remove it before a replacement is added.
     */
    private IUilServiceability serviceObj_ = null;

}
