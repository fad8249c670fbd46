/*
 * Converts a CctNavigationNodeImpl to and from a SOAP-encoded struct with three properties:
 * childNodes, attributes and task. marshall writes the struct header, then each property as a
 * Parameter through the registry in that order, then the closing tag, all inside one namespace
 * scope. Child nodes are themselves CctNavigationNodeImpl, so the registry can call back into the
 * serializer mapped for that class for each child, giving a nested tree. unmarshall rebuilds the
 * node by tag name, appending children and attributes and setting the task.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctAttribute;
import com.ibm.psw.cct.config.CctNavigationNodeImpl;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.config.ICctNavigationNode;
import com.ibm.psw.cct.config.ICctTaskInfo;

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

public class CctNavigationNodeImplSerializer implements Serializer, Deserializer
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";

  public CctNavigationNodeImplSerializer()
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
    // src must be a CctNavigationNodeImpl, otherwise the cast throws ClassCastException.
    CctNavigationNodeImpl bean = (CctNavigationNodeImpl)src;
    //Write out the sub-elements
    CctNavigationNodeImpl[] data_childNodes = null;
    // Only CctNavigationNodeImpl children are kept. For example, three children of which one is
    // another ICctNavigationNode type give a two-element array. An empty result is sent as null,
    // not as an empty array.
    ICctNavigationNode[] childNodes = bean.getChildNodes();
    if (childNodes!=null && childNodes.length>0)
    {  
      Vector dataVector = new Vector();
      int subCT = childNodes.length;
      for (int ct=0; ct<subCT; ct++)
        if (childNodes[ct] instanceof CctNavigationNodeImpl)
          dataVector.add((CctNavigationNodeImpl)childNodes[ct]);
      // The vector is non-empty, so toArray returns an exactly sized array and the one-slot seed
      // leaves no trailing null.
      if (!dataVector.isEmpty()) 
        data_childNodes = (CctNavigationNodeImpl[])dataVector.toArray(new CctNavigationNodeImpl[1]);
    }
    Parameter param_childNodes = new Parameter("childNodes", CctNavigationNodeImpl[].class, data_childNodes, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_childNodes, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // The attributes array is passed as returned, with no type filtering.
    Parameter param_attributes = new Parameter("attributes",CctAttribute[].class,bean.getAttributes(),null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_attributes, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // A task that is not a CctTaskInfoImpl, including null, is written as null.
    Parameter param_task = new Parameter("task", CctTaskInfoImpl.class, (bean.getTask() instanceof CctTaskInfoImpl)?bean.getTask():null, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_task, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String encodingStyleURI, QName typeQName, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    // src must be an Element. With no child elements, the bean keeps its constructor defaults.
    Element elem = DOMUtils.getFirstChildElement((Element)src);
    CctNavigationNodeImpl bean = null;
    // Any instantiation failure is rethrown as IllegalArgumentException with only the original
    // message.
    try {bean = CctNavigationNodeImpl.class.newInstance();}
    catch (Exception e) {throw new IllegalArgumentException("Problem instantiating bean: " + e.getMessage());}
    while (elem != null)
    {
      // Elements with unmatched tags are still decoded, then ignored.
      Parameter dataParam = (Parameter)xjmr.unmarshall(encodingStyleURI,RPCConstants.Q_ELEM_PARAMETER, elem, ctx).value;
      String tagName = elem.getTagName();
      if (tagName.equals("childNodes"))
      {
        // Children are appended, so repeated childNodes elements accumulate. A null or empty array
        // adds nothing.
        CctNavigationNodeImpl[] data_childNodes = (CctNavigationNodeImpl[])dataParam.getValue();
        if (data_childNodes!=null && data_childNodes.length>0)
        {
          int subCT = data_childNodes.length;
          for (int ct=0; ct<subCT; ct++)
            bean.addChildNode(data_childNodes[ct]);
        }
      }
      if (tagName.equals("attributes"))
      {
        // Attributes are appended one by one, like children. A value of another array type throws
        // ClassCastException.
        CctAttribute[] data_attributes = (CctAttribute[])dataParam.getValue();
        if (data_attributes!=null && data_attributes.length>0)
        {
          int subCT = data_attributes.length;
          for (int ct=0; ct<subCT; ct++)
            bean.addAttribute(data_attributes[ct]);
        }
      }
      // A later task element replaces an earlier one.
      if (tagName.equals("task"))
        bean.setTask((ICctTaskInfo)dataParam.getValue());
      elem = DOMUtils.getNextSiblingElement(elem);
    }
    return new Bean(CctNavigationNodeImpl.class,bean);
  }

}
