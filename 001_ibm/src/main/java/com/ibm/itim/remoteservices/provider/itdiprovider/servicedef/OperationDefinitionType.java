/*
 * Builds an operation definition from an XML fragment. parse wraps the fragment in a Service root,
 * parses it with Xerces, and takes the first OPERATION under SERVICE. From it, parse reads the CN
 * attribute, the NAME texts, the REPLACEMULTIVALUE names and exactly one ASSEMBLYLINE. extractMFD
 * then fills the input, output, parameter and dispatcher-parameter collections, first for the
 * operation itself and then for a new ConnectorType for each CONNECTOR child. Element and
 * attribute names match without regard to case, and most stored names are lower-cased.
 */
package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.dom.TreeWalkerImpl;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class OperationDefinitionType {

    
    private static final String S_NODEMISSING = " Node missing in XML document";

    private static final String S_ASSEMBLYLINEERROR = "Incorrect number of assembly lines in service.def for operation ";
    
    private static final String S_INCORRECTOBJECTTYPE = "Incorrect object file for parsing";
    
    private static final String S_NAMEMISSING = "Name element missing";
    
    private static final String S_SOURCEANDDEFAULTMISSING = "Neither source or default is specified";
    
	public static final String CLASS_NAME = OperationDefinitionType.class.getName(); 
	public static final String version = "$Id: OperationDefinitionType.java,v 1.9 2007-01-08 22:02:49 rroe Exp $";
    private static final PDLogger traceLogger = com.ibm.itim.logging.JLogUtil.
                getTraceLogger(CLASS_NAME);
    
    private static final String REPLACEMULTIVALUE = "REPLACEMULTIVALUE";
	/**
	 * After parse, this holds the CN attribute lower-cased through setCn. The two-argument
	 * constructor stores it as given.
	 */
	String cn;
	//Name can contain single or multiple values
	SearchableVector name;
	
	SearchableVector input;
	
	SearchableVector output;
	
	SearchableVector parameter;
	
	SearchableVector dispatcherParameter;
	
	SearchableVector connector;
	
	String assemblyLine;
	
	String assemlyLineXML;
	
	//lower-cased NAME attributes of the <REPLACEMULTIVALUE> tags
	SearchableVector replaceMultiValue;
	
	/**
	 * Chains to the no-argument constructor first so every collection exists. It assigns cn
	 * directly, so unlike setCn it does not lower-case it.
	 */
	public OperationDefinitionType(String cn, String assemblyLine) {
		this();
		this.cn = cn;
		this.assemblyLine = assemblyLine;
	}
	/**
	 * Creates every collection up front, so the getters and parse never meet null unless a setter
	 * replaces one.
	 */
	public OperationDefinitionType(){
		super();
		name = new SearchableVector();
		input = new SearchableVector();
		output = new SearchableVector();
		parameter = new SearchableVector();
		dispatcherParameter = new SearchableVector();
		connector = new SearchableVector();
		replaceMultiValue = new SearchableVector();
	}
	String normalizeString(String XML){
		final String METHOD_NAME = "normalizeString";
		
		// XML must not be null. The trimmed fragment becomes the children of a synthetic <Service>
		// root, which parse then looks up as SERVICE.
		XML = XML.trim();
		
		String header = "<Service>";
		String footer="</Service>";
		
		StringBuffer sb=new StringBuffer();
		sb.append(header);
		sb.append(XML);
		sb.append(footer);
		return sb.toString();
	}
	
	//return a vector of nodes with the corresponding name
	Vector getNodesByName(Node root, String name){

		// Scans only direct children, not deeper descendants. Text and other nodes whose local
		// name is null are skipped, and a null name or root gives an empty Vector.
		Vector ret = new Vector();
		
		if (name == null || root == null){
			return ret;
		}
		
		NodeList nl = root.getChildNodes();
		
		for (int i = 0; i < nl.getLength(); i++){
			Node child = nl.item(i);

			String nodeName = child.getLocalName();

			if ((nodeName != null) &&
					(name.equalsIgnoreCase(nodeName))){
				
				ret.add(child);
			}
		}
		
		return ret;
	}
	
	//return the value that corresponds to the attribute
	
	String getAttributeValueByName(Node root, String name){
		// Compares attribute names ignoring case, so NAME, name and Name all match. The first
		// match wins, and null is returned when none matches.
		if (root == null) return null;
		
		NamedNodeMap nmap = root.getAttributes();
		if (name == null) return null;
		
		for (int i=0; i<nmap.getLength();i++){
			Node attrib = nmap.item(i);
			String attribName = attrib.getNodeName();
			if ((attribName != null) &&
					(name.equalsIgnoreCase(attribName)))
				return attrib.getNodeValue();
		}
		
		return null;
	}
	
    //get the value between the element tags <NODE_NAME> VALUE <NODE_NAME>
    String getTextValue(Node node){
    	// Returns only the first text child, found by its "#text" node name; other kinds of child
    	// are not joined in. An element with no text child, such as an empty DEFAULT, gives null.
    	if (node == null ) 
    		return null;
    	
        String value = null;
        
        NodeList nls = node.getChildNodes();
        
        for (int j=0; j < nls.getLength(); j++){
     	   Node val = nls.item(j);
     	   
     	   String nm = val.getNodeName();
     	   
     	   if ("#TEXT".equalsIgnoreCase(nm)) {
     		  value = nls.item(j).getNodeValue();
     		  break;
     	   }
        }
        return value;
    }
    
    /**
     * Reads the collections from container and adds a MappedFieldDefinitionType to them for each
     * INPUT, OUTPUT, PARAMETER and DISPATCHERPARAMETER child of root, keyed by its name. Children
     * that createMFD rejects are dropped without error. It returns false only for a null argument
     * or a container of another type. For a ConnectorType, it also notes whether any dispatcher
     * parameter is named POOLID, ignoring case.
     */
    boolean extractMFD(Node root, Object container) throws ServiceTransException{
    	final String METHOD_NAME = "extractMFD";
 
    	SearchableVector input = null; 
    	SearchableVector output = null; 
    	SearchableVector parameter = null; 
    	SearchableVector dispatcherParameter = null;
    	
    	if ((root == null) || (container == null))
    		return false;
    	

    	if (container instanceof OperationDefinitionType){
    		input = ((OperationDefinitionType)container).getInput();
    		output = ((OperationDefinitionType)container).getOutput();
    		parameter = ((OperationDefinitionType)container).getParameter();  //normal params
    		dispatcherParameter = ((OperationDefinitionType)container).getDispatcherParameter();
    	} else if (container instanceof ConnectorType) { 
    		input = ((ConnectorType)container).getInput();
    		output = ((ConnectorType)container).getOutput();
    		parameter = ((ConnectorType)container).getParameter();
    		dispatcherParameter = ((ConnectorType)container).getDispatcherParameter();
    	} else {
    		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                  S_INCORRECTOBJECTTYPE );
            return false;    		
    	}
    	Vector inputV = getNodesByName(root,"INPUT");
    	for (int i=0; i<inputV.size(); i++){
    		Node inp = (Node)inputV.get(i);
    		MappedFieldDefinitionType mfd = createMFD (inp);
    		if (mfd != null) input.add (mfd.getName(),mfd);
    	}
    	
    	Vector outputV = getNodesByName(root,"OUTPUT");
    	for (int i=0; i<outputV.size(); i++){
    		Node out = (Node)outputV.get(i);
    		MappedFieldDefinitionType mfd = createMFD (out);
    		if (mfd != null) output.add (mfd.getName(),mfd);
    	}

    	Vector parameterV = getNodesByName(root,"PARAMETER");
    	for (int i=0; i<parameterV.size(); i++){
    		Node param = (Node)parameterV.get(i);
    		MappedFieldDefinitionType mfd = createMFD (param);
    		if (mfd != null) parameter.add (mfd.getName(),mfd);
    	}

    	Vector dispatcherParameterV = getNodesByName(root,"DISPATCHERPARAMETER");
    	boolean poolIDPresent = false;
    	for (int i=0; i<dispatcherParameterV.size(); i++){
    		Node disParam = (Node)dispatcherParameterV.get(i);
    		MappedFieldDefinitionType mfd = createMFD (disParam);
    		if (mfd != null){
    			dispatcherParameter.add (mfd.getName(),mfd);
    			if("POOLID".equalsIgnoreCase(mfd.getName())){
    				poolIDPresent = true;
    			}
	    	}
    	}
    	
    	//a connector without POOLID is only logged, not rejected
    	if((container instanceof ConnectorType) && (! poolIDPresent)){
    		ServiceTransException ste = new ServiceTransException(((ConnectorType)container).getName(),null);
    		ste.setType("POOLID_NOT_SPECIFIED_FOR_CONNECTOR");
    		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME,
    				"POOLID_NOT_SPECIFIED_FOR_CONNECTOR");
    	}
    		
    	return true;
    }
    
    /**
     * Needs a NAME attribute, plus either a SOURCE attribute or at least one DEFAULT child;
     * otherwise it returns null. Only the first DEFAULT is used. The source is lower-cased but the
     * name is kept as written. So NAME="cn" SOURCE="CN" with no DEFAULT gives name "cn", source
     * "cn" and a null default.
     */
    MappedFieldDefinitionType createMFD(Node node){
    	final String METHOD_NAME = "createMFD";
    	
    	String name = getAttributeValueByName(node,"NAME");
    	String source = getAttributeValueByName(node,"SOURCE");
    	Vector defaultV = getNodesByName(node,"DEFAULT");

    	//validate the name is not null
    	if (name == null){
    		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                    S_NAMEMISSING );
    		return null;    	
    	}
    	
    	if ( (source == null) && ( defaultV.size() == 0)){
    		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                    S_SOURCEANDDEFAULTMISSING );
    		return null;    	
    	}
    	
    	Node def = (defaultV.size() > 0) ? (Node)defaultV.get(0) : null;
       	
     	String _default = getTextValue(def);
     	
    	MappedFieldDefinitionType mfd = 
    		new MappedFieldDefinitionType(name,
    				(source == null) ? null : source.toLowerCase(),
    						_default);
    	return mfd;
    }
    
    /**
     * Returns false when SERVICE or OPERATION is missing or the ASSEMBLYLINE count is not one.
     * Values set before that point, such as cn, names and replace-multi-value entries, stay on
     * this object. Parser and stream errors are rethrown wrapped in ServiceTransException. The
     * collections are added to, not cleared, so a second call on the same object adds to the first
     * call's entries.
     */
    public boolean parse(String XML) throws ServiceTransException{
    	
    	final String METHOD_NAME = "parse";
    	
    	boolean ret = false;
    	
    	try{
	    	DOMParser domParser = new DOMParser();
	        
	    	String normXML = normalizeString(XML);
	    	
	    	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                    normXML);
	    		
			// The bytes are UTF-8 to match the wrapped text, and InputSource reads them as a byte
			// stream.
			ByteArrayInputStream bais = new ByteArrayInputStream(normXML.getBytes("UTF-8"));
			InputSource is = new InputSource(bais);
			
			domParser.parse(is);
			
			Document document = domParser.getDocument();
			
			Vector serviceV = getNodesByName(document,"SERVICE");
			if (serviceV.size() < 1 ){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                        "SERVICE"+S_NODEMISSING );
                return false;
			}
			
			Node service = (Node)serviceV.get(0);
			
			Vector operationV = getNodesByName(service,"OPERATION");

			if (operationV.size() < 1 ){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                        "OPERATION"+S_NODEMISSING );
                return false;
			}

			// Only the first OPERATION is used; any further ones are ignored.
			Node operation = (Node) operationV.get(0);

			String cn = getAttributeValueByName(operation,"CN");
			setCn(cn);

			Vector nameV = getNodesByName(operation,"NAME");
			// Each NAME child adds one lower-cased text value, so an operation can carry several
			// names. A NAME with no text is skipped.
			for (int i=0;i<nameV.size();i++){
				Node nameN = (Node) nameV.get(i);
				String name = getTextValue(nameN);
				//lower-case the name
				if (name != null) getName().add(name.toLowerCase());
			}

			// for replace multi value, collect the NAME attribute of each <REPLACEMULTIVALUE> tag
			Vector replaceMV = getNodesByName(operation, REPLACEMULTIVALUE);
			// Only the NAME attribute of each REPLACEMULTIVALUE element counts; elements without
			// it are skipped.
			for (int i=0;i<replaceMV.size();i++){
				Node nameN = (Node) replaceMV.get(i);
				String attName = getAttributeValueByName(nameN, "NAME");
				if (attName == null) continue;
				//lower-case the name
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                        ">>>put the attribute in the table: "+ attName.toLowerCase() );				
				getReplaceMultiValue().add(attName.toLowerCase());
			}
			
			Vector alV = getNodesByName(operation,"ASSEMBLYLINE");
			// Exactly one ASSEMBLYLINE is required. With zero or two, parse stops before any
			// inputs, outputs or connectors are read.
			if (alV.size() != 1 ){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                        S_ASSEMBLYLINEERROR + cn );
                return false;
			}
			
			Node al = (Node) alV.get(0);
			
			String assemlyLine = getTextValue(al);
			
			setAssemblyLine(assemlyLine);
			
			//process input and output and parameter
			extractMFD(operation, this);
			
			//process connectors
			Vector connectorV = getNodesByName(operation,"CONNECTOR");
			
			// Each connector gets its own ConnectorType, filled by the same extractMFD as the
			// operation, and is then added under its NAME attribute, which may be null.
			for (int i=0;i<connectorV.size();i++){
				Node connNode = (Node) connectorV.get(i);
				
				String connName = getAttributeValueByName(connNode,"NAME");
				
				ConnectorType conn = new ConnectorType(connName);
				
				extractMFD(connNode,conn);

				getConnector().add(conn.getName(),conn);
								
			}
			
    	} catch (SAXException se){
    		
    		ServiceTransException ste =
 	            new ServiceTransException ( getClass().getName(),
 					   								se );
 		   
 		  throw ste;
    		
    	} catch (IOException iox){
    		
    		ServiceTransException ste =
 	            new ServiceTransException ( getClass().getName(),
 					   								iox );
 		   
 		  throw ste;

    		
    	}
    	ret = true;
    	return ret;     	
    }
    
    
    private TreeWalker getTW(Document document){
    	
    	NodeFilter nf = new NodeFilter(){
    		public short acceptNode(Node arg0) {
    			return NodeFilter.FILTER_ACCEPT;
    		}
    	};
    	
    	TreeWalker tw = new TreeWalkerImpl (document, NodeFilter.SHOW_ELEMENT, nf,true);
    	
    	return tw;
    }
    
	/**
	 * @return Returns the assemblyLine.
	 */
	public String getAssemblyLine() {
		return assemblyLine;
	}

	/**
	 * @param assemblyLine The assemblyLine to set.
	 */
	public void setAssemblyLine(String assemblyLine) {
		this.assemblyLine = assemblyLine;
	}

	/**
	 * @return Returns the cn.
	 */
	public String getCn() {
		return cn;
	}

	/**
	 * @param cn The cn to set.
	 */
	public void setCn(String cn) {
		// Lower-cases a non-null CN so later lookups need not care about case; null is kept as
		// null.
		this.cn = (cn == null) ? null : cn.toLowerCase();
	}

	/**
	 * @return Returns the connector.
	 */
	public SearchableVector getConnector() {
		return connector;
	}
	/**
	 * @return Returns the input.
	 */
	public SearchableVector getInput() {
		return input;
	}
	/**
	 * @return Returns the output.
	 */
	public SearchableVector getOutput() {
		return output;
	}
	/**
	 * @return Returns the parameter.
	 */
	public SearchableVector getParameter() {
		return parameter;
	}
	/**
	 * @param vector The connector to set.
	 */
	public void setConnector(SearchableVector vector) {
		connector = vector;
	}
	/**
	 * @param vector The input to set.
	 */
	public void setInput(SearchableVector vector) {
		input = vector;
	}
	/**
	 * @param vector The output to set.
	 */
	public void setOutput(SearchableVector vector) {
		output = vector;
	}
	/**
	 * @param vector The parameter to set.
	 */
	public void setParameter(SearchableVector vector) {
		parameter = vector;
	}
	/**
	 * @return Returns the name.
	 */
	public SearchableVector getName() {
		return name;
	}

	/**
	 * @return Returns the dispatcherParameter.
	 */
	public SearchableVector getDispatcherParameter() {
		return dispatcherParameter;
	}
	/**
	 * @param dispatcherParameter The dispatcherParameter to set.
	 */
	public void setDispatcherParameter(
			SearchableVector dispatcherParameter) {
		this.dispatcherParameter = dispatcherParameter;
	}

	public SearchableVector getReplaceMultiValue() {
		return replaceMultiValue;
	}
}
