/*
 * Converts a CctNavigationImpl to and from a SOAP-encoded struct holding one property,
 * navigationRoot. marshall opens the struct, has the registry write the root as a Parameter, and
 * closes the struct within a pushed and popped namespace scope. unmarshall creates the bean and
 * sets the root from a navigationRoot child element, ignoring any other child.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctNavigationBaseImpl;
import com.ibm.psw.cct.config.CctNavigationImpl;
import com.ibm.psw.cct.config.ICctNavigationBase;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CctNavigationImplSerializer implements Serializer, Deserializer
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";

  public CctNavigationImplSerializer()
  {
    //Default constructor.
  }
  
  public void marshall(String encodingStyleURI, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException
  {
    nsStack.pushScope();
    //Write out Bean struct phrase
    SoapEncUtils.generateStructureHeader(encodingStyleURI, javaType, context, sink, nsStack, xjmr);
    String lineSeparator = org.apache.soap.util.StringUtils.lineSeparator;
    sink.write(lineSeparator);
    // src must be a CctNavigationImpl, otherwise the cast throws ClassCastException.
    CctNavigationImpl bean = (CctNavigationImpl)src;
    //Write out the sub-elements
    Parameter param_navigationRoot = new Parameter("navigationRoot", CctNavigationBaseImpl.class, (bean.getNavigationRoot() instanceof CctNavigationBaseImpl)?bean.getNavigationRoot():null, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_navigationRoot, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // Closes the element opened by generateStructureHeader; context is its name.
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String encodingStyleURI, QName typeQName, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    Element elem = DOMUtils.getFirstChildElement((Element)src);
    CctNavigationImpl bean = null;
    // Needs an accessible no-argument constructor; failures become IllegalArgumentException.
    try {bean = CctNavigationImpl.class.newInstance();}
    catch (Exception e) {throw new IllegalArgumentException("Problem instantiating bean: " + e.getMessage());}
    while (elem != null)
    {
      Parameter dataParam = (Parameter)xjmr.unmarshall(encodingStyleURI,RPCConstants.Q_ELEM_PARAMETER, elem, ctx).value;
      String tagName = elem.getTagName();
      // If several navigationRoot elements appear, the last one wins. A decoded value that is not
      // an ICctNavigationBase throws ClassCastException.
      if (tagName.equals("navigationRoot"))
        bean.setNavigationRoot((ICctNavigationBase)dataParam.getValue());
      elem = DOMUtils.getNextSiblingElement(elem);
    }
    return new Bean(CctNavigationImpl.class,bean);
  }

}
