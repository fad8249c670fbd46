/*
 * Converts CctTaskInfoImpl beans to and from SOAP-encoded XML structures through an Apache SOAP
 * mapping registry. marshall writes an opening structure tag, then eleven named child parameters,
 * then the closing tag. Each parameter goes back through the registry, so the arrays, the Boolean
 * and the nested window info use whatever serializer the registry maps their types to. unmarshall
 * walks the child elements of a received structure, decodes each one as a Parameter through the
 * same registry and copies its value onto a fresh bean by tag name, so element order does not
 * matter.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctAttribute;
import com.ibm.psw.cct.config.CctResourceType;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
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

/**
 * Serializer/Deserializer for CctTaskInfoImpl objects
 */
public class CctTaskInfoImplSerializer implements Serializer, Deserializer {

    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\n" +
        "PS for the Web\n" +
        "(C)Copyright IBM Corp 2000,2006\n" +
        "All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/IBM Corp";


    public void marshall(String encodingStyleURI, Class javaType,
    					 Object src, Object context,
		                 Writer sink, NSStack nsStack,
		                 XMLJavaMappingRegistry xjmr,
		                 SOAPContext ctx)
        throws IllegalArgumentException, IOException {

        // Opens a namespace scope before the header, paired with the popScope at the end, so
        // prefixes declared for this structure are dropped again and the stack is left as it was
        // found.
        nsStack.pushScope();

        // Writes the opening tag named by context, typed for javaType; the closing tag written at
        // the end reuses context, so both must use the same value.
        SoapEncUtils.generateStructureHeader(encodingStyleURI, javaType,
        								  	 context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        // The cast throws ClassCastException if the registry routes any other type here.
        CctTaskInfoImpl taskInfo = (CctTaskInfoImpl)src;

        Parameter p;

        // Each field becomes a Parameter whose name is the child element's tag; unmarshall matches
        // on these exact names, so renaming one here without changing it there loses that field on
        // the way back.
        p = new Parameter("bundleName", String.class, taskInfo.getBundleName(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("taskHelpURL", String.class, taskInfo.getTaskHelpURL(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("textKey", String.class, taskInfo.getTextKey(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // Array fields are passed with their array class so the registry looks up a serializer for
        // that array type rather than for a single element.
        p = new Parameter("attributes", CctAttribute[].class, taskInfo.getAttributes(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("taskURL", String.class, taskInfo.getTaskURL(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("fieldLevelHelpURL", String.class, taskInfo.getFieldLevelHelpURL(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("resourceTypes", CctResourceType[].class, taskInfo.getResourceTypes(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // The primitive flag is boxed because Parameter carries an Object value; unmarshall casts
        // it back to Boolean.
        p = new Parameter("welcomeTask", Boolean.class, new Boolean(taskInfo.isWelcomeTask()), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("ID", String.class, taskInfo.getID(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        p = new Parameter("authorizedRoleNames", String[].class, taskInfo.getAuthorizedRoleNames(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
        
        // The nested window info is written by whatever serializer the registry maps CctWindowInfo
        // to, producing a child structure inside this one.
        p = new Parameter("windowInfo", CctWindowInfo.class, taskInfo.getWindowInfo(), null);
        xjmr.marshall(encodingStyleURI, Parameter.class, p, null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);        

        // Closes the element opened by the header, using the element name the caller passed in as
        // context.
        sink.write("</" + context + '>');

        nsStack.popScope();
    }


    public Bean unmarshall(String encodingStyleURI, QName typeQName,
		                  Node src,
		                  XMLJavaMappingRegistry xjmr,
                          SOAPContext ctx)
        throws IllegalArgumentException {

        // src is expected to be the structure element that marshall writes, with the parameters as
        // its child elements.
        Element root = (Element) src;
        Element el = DOMUtils.getFirstChildElement(root);
        Parameter p;

        CctTaskInfoImpl qName;
        try {
	        // Reflection needs a public no-argument constructor; any failure is printed to
	        // standard output and rethrown as IllegalArgumentException that carries only the
	        // message.
	        qName = CctTaskInfoImpl.class.newInstance();
        }
        catch (Exception  e)
        {
        	e.printStackTrace(System.out);
            throw new IllegalArgumentException("Problem instantiating bean: " + e.getMessage());
        }
        
        // Each pass decodes one child and then moves to the next sibling element, so text nodes
        // between parameters are skipped.
        while (el != null) {
            // Every child element, known or not, is decoded as a Parameter before its tag is
            // checked; a tag that matches none of the names below is decoded and then ignored.
            p = (Parameter) xjmr.unmarshall(encodingStyleURI,
            					RPCConstants.Q_ELEM_PARAMETER, el, ctx).value;

            String s = el.getTagName();
            if (s.equals("bundleName"))
            {
                qName.setBundleName((String)p.getValue());
            }

            if (s.equals("taskHelpURL"))
            {
                qName.setTaskHelpURL((String)p.getValue());
            }

            if (s.equals("textKey"))
            {
                qName.setTextKey((String)p.getValue());
            }

            if (s.equals("attributes"))
            {
                // Array fields are appended one element at a time through add methods. A null or
                // empty array makes no add call at all, and two attributes in the XML lead to two
                // addAttribute calls in document order.
                CctAttribute[] val = (CctAttribute[])p.getValue();
                if(val != null && val.length > 0)
                {
                    for (int i = 0; i < val.length; i++)
                    {
                        qName.addAttribute(val[i]);
                    }
                }
            }
            
            if (s.equals("taskURL"))
            {
                qName.setTaskURL((String)p.getValue());
            }
            
            if (s.equals("fieldLevelHelpURL"))
            {
                qName.setFieldLevelHelpURL((String)p.getValue());
            }
            
            if (s.equals("resourceTypes"))
            {
                CctResourceType[] val = (CctResourceType[])p.getValue();
                if(val != null && val.length > 0)
                {
                    for (int i = 0; i < val.length; i++)
                    {
                        qName.addResourceType(val[i]);
                    }
                }
            }
            
            if (s.equals("welcomeTask"))
            {
                qName.setWelcomeTask((Boolean)p.getValue());
            }
            
            if (s.equals("ID"))
            {
                qName.setID((String)p.getValue());
            }
            
            if (s.equals("authorizedRoleNames"))
            {
                String[] val = (String[])p.getValue();
                if(val != null && val.length > 0)
                {
                    for (int i = 0; i < val.length; i++)
                    {
                        qName.addAuthorizedRoleName(val[i]);
                    }
                }
            }
            
            if (s.equals("windowInfo"))
            {
                qName.setWindowInfo((CctWindowInfo)p.getValue());
            }                        

            el = DOMUtils.getNextSiblingElement(el);
        }

        // Wraps the filled bean together with its class, which is the pair the registry's callers
        // expect back.
        return (new Bean( CctTaskInfoImpl.class, qName));
    }


} // com.ibm.psw.cct.services.soapenc.CctTaskInfoImplSerializer class ends
