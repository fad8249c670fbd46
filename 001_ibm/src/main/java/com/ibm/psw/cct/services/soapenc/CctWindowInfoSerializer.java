/*
 * Converts CctWindowInfo beans to and from SOAP-encoded XML structures through an Apache SOAP
 * mapping registry. marshall writes an opening structure tag, then a windowName string and a
 * features array as child parameters through the registry, then the closing tag. unmarshall
 * creates a new bean and fills it from the child elements it finds, matched by tag name.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctWindowFeature;
import com.ibm.psw.cct.config.CctWindowInfo;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CctWindowInfoSerializer implements Serializer, Deserializer {

    private static final String COPYRIGHT = 
    	"Licensed Materials-Property of IBM\n" +
    	"PS for the Web\n" +
    	"(C)Copyright IBM Corp 2000,2006\n" +
    	"All rights reserved\n" +
    	"US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/IBM Corp";

    public void marshall(
        String encodingStyleURI,
        Class javaType,
        Object src,
        Object context,
        Writer sink,
        NSStack nsStack,
        XMLJavaMappingRegistry xjmr,
        SOAPContext ctx) throws IllegalArgumentException, IOException {

        // Paired with the popScope at the end so namespace declarations made for this structure
        // stay scoped to it.
        nsStack.pushScope();

        SoapEncUtils.generateStructureHeader(
            encodingStyleURI,
            javaType,
            context,
            sink,
            nsStack,
            xjmr);
        sink.write(StringUtils.lineSeparator);

        CctWindowInfo windowInfo = (CctWindowInfo) src;

        Parameter p;

        p = new Parameter(
            "windowName",
            String.class,
            windowInfo.getWindowName(),
            null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // The features array is passed with its array class so the registry looks up a serializer
        // for CctWindowFeature[]; unmarshall expects this same tag name.
        p = new Parameter(
            "features",
            CctWindowFeature[].class,
            windowInfo.getFeatures(),
            null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // Must use the same context value the header used for the opening tag.
        sink.write("</" + context + '>');

        nsStack.popScope();
    }

    public Bean unmarshall(
        String encodingStyleURI,
        QName typeQName,
        Node src,
        XMLJavaMappingRegistry xjmr,
        SOAPContext ctx) throws IllegalArgumentException {

        Element root = (Element) src;
        Element el = DOMUtils.getFirstChildElement(root);
        Parameter p;

        CctWindowInfo qName;
        try {
            // Needs a public no-argument constructor; unlike the task info deserializer, a failure
            // here is rethrown without printing a stack trace.
            qName = CctWindowInfo.class.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Problem instantiating bean: "
                    + e.getMessage());
        }

        while (el != null) {
            // Every child element is decoded as a Parameter before its tag is tested, so
            // unrecognized tags are decoded and then dropped.
            p = (Parameter) xjmr.unmarshall(encodingStyleURI,
                    RPCConstants.Q_ELEM_PARAMETER, el, ctx).value;

            String s = el.getTagName();
            if (s.equals("windowName")) {
                qName.setWindowName((String) p.getValue());
            }

            if (s.equals("features")) {
                // Features are added one at a time: a null or empty array makes no addFeature
                // call, and three features in the XML produce three calls in document order.
                CctWindowFeature[] val = (CctWindowFeature[]) p.getValue();
                if (val != null && val.length > 0) {
                    for (int i = 0; i < val.length; i++) {
                        qName.addFeature(val[i]);
                    }
                }
            }

            el = DOMUtils.getNextSiblingElement(el);
        }

        return (new Bean(CctWindowInfo.class, qName));
    }

}
