/*
 * Converts a CctConfigImpl to and from a SOAP-encoded struct for the Apache SOAP mapping registry.
 * marshall writes the struct's opening tag, then one child element per property, then the closing
 * tag. Each property is wrapped in a Parameter and handed back to the registry, which picks the
 * serializer mapped for its type. unmarshall walks the struct's child elements and has the
 * registry decode each one. It then copies each value into a new bean by tag name, so the order of
 * elements in the XML does not matter. No state is kept between calls.
 */
package com.ibm.psw.cct.services.soapenc;

import com.ibm.psw.cct.config.CctConfigImpl;
import com.ibm.psw.cct.config.CctNavigationImpl;
import com.ibm.psw.cct.config.CctTaskInfoImpl;
import com.ibm.psw.cct.config.ICctNavigation;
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

public class CctConfigImplSerializer implements Serializer, Deserializer
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";

  public CctConfigImplSerializer()
  {
    //Default constructor.
  }
  
  public void marshall(String encodingStyleURI, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException
  {
    // This scope is popped after the closing tag, so namespace declarations made for the header
    // and the sub-elements stay local to this struct.
    nsStack.pushScope();
    //Write out Bean struct phrase
    SoapEncUtils.generateStructureHeader(encodingStyleURI, javaType, context, sink, nsStack, xjmr);
    String lineSeparator = org.apache.soap.util.StringUtils.lineSeparator;
    sink.write(lineSeparator);
    // src must be a CctConfigImpl, otherwise the cast throws ClassCastException.
    CctConfigImpl bean = (CctConfigImpl)src;
    //Write out the sub-elements
    Parameter param_bundleName = new Parameter("bundleName", String.class, bean.getBundleName(), null);
    // With a null context, the Parameter serializer uses the Parameter's own name, here
    // bundleName, as the element tag.
    xjmr.marshall(encodingStyleURI, Parameter.class, param_bundleName, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    Parameter param_textKey = new Parameter("textKey", String.class, bean.getTextKey(), null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_textKey, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // Only CctTaskInfoImpl entries are kept, because the array is declared as CctTaskInfoImpl[].
    // For example, three tasks of which one is some other ICctTaskInfo type give a two-element
    // array. With no tasks, or none that qualify, null is sent instead of an empty array.
    CctTaskInfoImpl[] data_allTasks = null;
    ICctTaskInfo[] allTasks = bean.getAllTasks();
    if (allTasks!=null && allTasks.length>0)
    {  
      Vector dataVector = new Vector();
      int subCT = allTasks.length;
      for (int ct=0; ct<subCT; ct++)
        if (allTasks[ct] instanceof CctTaskInfoImpl)
          dataVector.add((CctTaskInfoImpl)allTasks[ct]);
      // The vector is non-empty here, so toArray returns an array of exactly its size and the
      // one-slot seed array leaves no trailing null.
      if (!dataVector.isEmpty()) 
        data_allTasks = (CctTaskInfoImpl[])dataVector.toArray(new CctTaskInfoImpl[1]);
    }
    Parameter param_allTasks = new Parameter("allTasks", CctTaskInfoImpl[].class, data_allTasks, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_allTasks, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    Parameter param_version = new Parameter("version",String.class,bean.getVersion(),null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_version, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    Parameter param_bannerURL = new Parameter("bannerURL",String.class,bean.getBannerURL(),null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_bannerURL, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // A navigation that is not a CctNavigationImpl, including null, is written as a null value
    // rather than failing the call.
    Parameter param_portfolioNavigation = new Parameter("portfolioNavigation", CctNavigationImpl.class, (bean.getPortfolioNavigation() instanceof CctNavigationImpl)?((CctNavigationImpl)bean.getPortfolioNavigation()):null, null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_portfolioNavigation, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    Parameter param_ID = new Parameter("ID",String.class,bean.getID(),null);
    xjmr.marshall(encodingStyleURI, Parameter.class, param_ID, null, sink, nsStack, ctx);
    sink.write(lineSeparator);
    // Closes the element opened by generateStructureHeader; context is that element's name.
    sink.write("</" + context + '>');
    nsStack.popScope();
  }

  public Bean unmarshall(String encodingStyleURI, QName typeQName, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException
  {
    // src must be an Element. An empty struct gives null here, and the loop is skipped, returning
    // a bean with constructor defaults.
    Element elem = DOMUtils.getFirstChildElement((Element)src);
    CctConfigImpl bean = null;
    // Needs an accessible no-argument constructor. Any failure is rethrown as
    // IllegalArgumentException carrying only the original message.
    try {bean = CctConfigImpl.class.newInstance();}
    catch (Exception e) {throw new IllegalArgumentException("Problem instantiating bean: " + e.getMessage());}
    while (elem != null)
    {
      // Every child element is decoded as a Parameter, even one whose tag matches no property;
      // such values are simply dropped.
      Parameter dataParam = (Parameter)xjmr.unmarshall(encodingStyleURI,RPCConstants.Q_ELEM_PARAMETER, elem, ctx).value;
      String tagName = elem.getTagName();
      // The tag checks are separate ifs, but at most one can match a given tag. Each cast throws
      // ClassCastException if the decoded value has another type.
      if (tagName.equals("bundleName"))
        bean.setBundleName((java.lang.String)dataParam.getValue());
      if (tagName.equals("textKey"))
        bean.setTextKey((java.lang.String)dataParam.getValue());
      if (tagName.equals("allTasks"))
      {
        // Tasks are appended with addTask, so a repeated allTasks element adds to earlier tasks
        // instead of replacing them. A null or empty array adds nothing.
        CctTaskInfoImpl[] data_allTasks = (CctTaskInfoImpl[])dataParam.getValue();
        if (data_allTasks!=null && data_allTasks.length>0)
        {
          int subCT = data_allTasks.length;
          for (int ct=0; ct<subCT; ct++)
            bean.addTask(data_allTasks[ct]);
        }
      }
      if (tagName.equals("version"))
        bean.setVersion((java.lang.String)dataParam.getValue());
      if (tagName.equals("bannerURL"))
        bean.setBannerURL((java.lang.String)dataParam.getValue());
      if (tagName.equals("portfolioNavigation"))
        bean.setPortfolioNavigation((ICctNavigation)dataParam.getValue());
      if (tagName.equals("ID"))
        bean.setID((java.lang.String)dataParam.getValue());
      elem = DOMUtils.getNextSiblingElement(elem);
    }
    // Pairs the declared class with the filled instance for the registry's caller.
    return new Bean(CctConfigImpl.class,bean);
  }

}
