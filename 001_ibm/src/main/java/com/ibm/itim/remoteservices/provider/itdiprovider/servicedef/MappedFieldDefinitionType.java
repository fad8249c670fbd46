/*
 * Holds one mapped field's name, source and default template, and turns the default into a token
 * list. parse reads the default, has doParse split it into a fresh Vector, and caches that Vector
 * in parsedDefault, which getParsedDefault returns. In that list, literal text stays a String and
 * each $(code!attr) reference becomes a two-element Vector holding the lower-cased code and
 * attribute.
 */
package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Vector;

public class MappedFieldDefinitionType {
	public static final String version = "$Id: MappedFieldDefinitionType.java,v 1.6 2007-01-16 04:19:28 jdoe Exp $";
	public static final String CLASS_NAME = MappedFieldDefinitionType.class.getName();
   
    private static final PDLogger traceLogger = com.ibm.itim.logging.JLogUtil.
               getTraceLogger(CLASS_NAME);

	
	String name;
	String source;
	String _default;
	/**
	 * Null until parse has run doParse once; a non-null value is what lets later parse calls skip
	 * re-parsing.
	 */
	Vector parsedDefault = null;
	
	public MappedFieldDefinitionType(String name, String source, String _default){
		this.name = name;
		this.source = source;
		this._default = _default;
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(CLASS_NAME + "{");
		sb.append("name=" + this.name);
		sb.append("| ");
		sb.append("source=" + this.source);
		sb.append("| ");
		sb.append("default=" + this._default);
		sb.append("}");
		
		return sb.toString();
	}


	/*$(CN)
	 *  (AO  !  attr_name) $(CN!address_1)

	 *  (SO  !  service_name !  attribute_name) 
	 *	$(TIM)$(CN)@$(HOST)

	 *  (OO ! operation_name ! field_name)TIM$(CN@)
	 * 
	 */
	public synchronized boolean parse(boolean reParse){
		// Returns false and leaves the cache untouched when the default is null. The cache is
		// stored even when doParse returns false, so a later call without reParse returns true for
		// that same default.
		final String METHOD_NAME = "parse"; 
		
		boolean ret = true;
		String def = this.get_default();
		if(def == null ) return false;
		if((!reParse) && (this.parsedDefault != null)){
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
            "PreParsed");
			return true;
		}
		
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                "Parsing...");
		Vector temp = new Vector();
		
			ret = this.doParse (def, temp);
		// The list is filled locally and only then assigned, so parsedDefault never holds a
		// half-built list.
		this.parsedDefault = temp;
		return ret;

	}
	
	protected boolean doParse (String def, Vector result){
		final String METHOD_NAME = "doParse";
		// Example: "TIM$(AO!cn)@x" yields "TIM", [ao, cn], "@x". The result is false if any token
		// has an unknown code or is cut off.
		boolean ret = true;
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                "default=" + def);
		int curr=0;
		int dollarSign=0;
		int openBrace = 0;
		int closeBrace = 0;
		int exclaim = 0;
		
		while(curr<def.length()){
			dollarSign = def.indexOf("$",curr);
			
			if (dollarSign == -1){
				result.add(def.substring(curr,def.length()));
				break;
			}
			
			// A backslash before $ escapes it: "a\$b" yields "a", "$", "b". The dollarSign != curr
			// test keeps dollarSign-1 from going below zero when $ is the first character.
			if(((dollarSign != curr) && def.substring(dollarSign-1,dollarSign+1).equals("\\$"))){
				result.add(def.substring(curr,dollarSign-1));
				result.add("$");
				curr = dollarSign+1;
			} else {
			
				// When $ sits at curr, this adds an empty string, so "$(AO!cn)" begins with "".
				result.add(def.substring(curr,dollarSign));
				//add everything from curr to $
				curr = dollarSign+1;
				//update curr to start lookong for the next tocken
				String oc = null;
				String at = null;
				try{
					// These searches are not bounded by the token. A missing "!" or ")" gives -1,
					// which makes a substring call below throw.
					openBrace = def.indexOf("(",dollarSign);
					closeBrace = def.indexOf(")", openBrace);
					exclaim = def.indexOf("!", openBrace);
					
					oc = def.substring(openBrace+1, exclaim);
					at = def.substring(exclaim+1,closeBrace);
					
					oc=oc.trim();
					at=at.trim();
	
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
			                "oc=" + oc + " at=" + at);
					//detect incorrect object code
					if ((!oc.equalsIgnoreCase("AO"))&&(!oc.equalsIgnoreCase("SO"))&&(!oc.equalsIgnoreCase("OO"))){
						// An unknown code is kept as lower-cased literal text, for example
						// "$(xo!cn)", and scanning goes on.
						result.add(def.substring(dollarSign,closeBrace+1).toLowerCase());
						ret=false;
					} else {
						Vector vec = new Vector();
						vec.add(oc.toLowerCase());
						vec.add(at.toLowerCase());
						result.add(vec);
					}
				} catch (StringIndexOutOfBoundsException siobe){
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
			                "Ignoring training garbage " + def.substring(dollarSign, def.length()));	
					ret = false;
					// A cut-off token keeps the rest of the string, from the $ on, as lower-cased
					// text and ends parsing.
					result.add(def.substring(dollarSign,def.length()).toLowerCase());
					return ret;
				}
				curr = closeBrace+1;	
			}
		}
		return ret;
	}
	/**
	 * @return Returns the _default.
	 */
	public String get_default() {
		return _default;
	}
	/**
	 * @param _default The _default to set.
	 */
	public void set_default(String _default) {
		this._default = _default;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the source.
	 */
	public String getSource() {
		return source;
	}
	/**
	 * @param source The source to set.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return Returns the parsedDefault.
	 */
	public Vector getParsedDefault() {
		return parsedDefault;
	}
	
}
