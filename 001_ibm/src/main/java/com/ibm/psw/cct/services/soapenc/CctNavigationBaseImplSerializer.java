/*
 * Converts a CctNavigationBaseImpl to and from a SOAP-encoded struct whose only property is the
 * childNodes array. marshall writes the struct header, then the filtered child array as a
 * Parameter through the registry, then the closing tag, inside its own namespace scope. unmarshall
 * creates an empty bean and appends every node found under a childNodes element. No state is kept
 * between calls.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctNavigationBaseImpl;
import com.ibm.psw.cct.config.CctNavigationNodeImpl;
import com.ibm.psw.cct.config.ICctNavigationNode;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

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

public class CctNavigationBaseImplSerializer implements Serializer, Deserializer
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";

  public CctNavigationBaseImplSerializer()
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
    // src must be a CctNavigationBaseImpl, otherwise the cast throws ClassCastException.
    CctNavigationBaseImpl bean = (CctNavigationBaseImpl)src;
    //Write out the sub-elements
    CctNavigationNodeImpl[] data_childNodes = null;
    // Only CctNavigationNodeImpl children are sent, because the declared type is
    // CctNavigationNodeImpl[]. For example, four children of which two are other
    // ICctNavigationNode types give a two-element array. With no children, or none that qualify,
    // null is written.
    ICctNavigationNode[] childNodes = bean.getChildNodes();
    if (childNodes!=null && childNodes.length>0)
    {  
      Vector dataVector = new Vector();
      int subCT = childNodes.length;
      for (int ct=0; ct<subCT; ct++)
        if (childNodes[ct] instanceof CctNavigationNodeImpl)
          dataVector.add((CctNavigationNodeImpl)childNodes[ct]);
      // A non-empty vector makes toArray return an exactly sized array, so the one-slot seed adds
      // no trailing null.
      if (!dataVector.isEmpty()) 
        data_childNodes = (CctNavigationNodeImpl[])dataVector.toArray(new CctNavigationNodeImpl[1]);
    }
    Parameter param_childNodes = new Parameter("childNodes", CctNavigationNodeImpl[].class, data_childNodes, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_childNodes, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // Closes the element opened by generateStructureHeader; context is its name.
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String encodingStyleURI, QName typeQName, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    // src must be an Element. With no child elements, the loop is skipped and the bean keeps no
    // children.
    Element elem = DOMUtils.getFirstChildElement((Element)src);
    CctNavigationBaseImpl bean = null;
    // Any instantiation failure surfaces as IllegalArgumentException with only the original
    // message.
    try {bean = CctNavigationBaseImpl.class.newInstance();}
    catch (Exception e) {throw new IllegalArgumentException("Problem instantiating bean: " + e.getMessage());}
    while (elem != null)
    {
      // Elements with other tags are still decoded, then ignored.
      Parameter dataParam = (Parameter)xjmr.unmarshall(encodingStyleURI,RPCConstants.Q_ELEM_PARAMETER, elem, ctx).value;
      String tagName = elem.getTagName();
      if (tagName.equals("childNodes"))
      {
        // Throws ClassCastException if the decoded value is not a CctNavigationNodeImpl[]. Nodes
        // are appended, so repeated childNodes elements accumulate.
        CctNavigationNodeImpl[] data_childNodes = (CctNavigationNodeImpl[])dataParam.getValue();
        if (data_childNodes!=null && data_childNodes.length>0)
        {
          int subCT = data_childNodes.length;
          for (int ct=0; ct<subCT; ct++)
            bean.addChildNode(data_childNodes[ct]);
        }
      }
      elem = DOMUtils.getNextSiblingElement(elem);
    }
    return new Bean(CctNavigationBaseImpl.class,bean);
  }

}
