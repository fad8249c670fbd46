package com.ibm.itim.xttl.segments;

import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptProfilingEvent;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.StringUtil;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * The JavaScript Segment type is a container for other contained Segments.
 * The contained Segments are executed first and their output concatenated to
 * a containing Segment.  The containing Segment then assumes the output is a
 * JavaScript program and executes it.
 * 
 */
public class JavaScriptSegment extends ContainerSegment {

	private static final long serialVersionUID = -2952262367024180890L;
	private static final String TYPE = JavaScriptSegment.class.getName().substring(JavaScriptSegment.class.getName().lastIndexOf('.') + 1);
	private static final String REGEX_QUOTE = "'";
	/**
	 * As a replaceAll replacement this yields a backslash followed by a quote. For example, it's
	 * becomes it\'s.
	 */
	private static final String REGEX_ESCAPED_QUOTE =  "\\\\" + REGEX_QUOTE;
	
	public static final String JAVA_SCRIPT_ERROR_DURING_EXECUTION = "com.ibm.itim.xttl.JAVA_SCRIPT_ERROR_DURING_EXECUTION";

	public static final String NAME = "JS";
	
	//Attributes
	public static final String ESCAPE_ENTITIES = "escapeentities";
	public static final String REMOVE_XHTML_HEADER = "removexhtmlheader";
	
	//Attribute values (default in parentheses)
	private boolean escapeentities = true;
	private boolean removexhtmlheader = false;
	
	//XML strings of specified attributes
	private String attributes = null;
	
	/** Constructor reading the optional segment attributes */
	public JavaScriptSegment(Attributes attributes) {
		super(TYPE);
		if (attributes != null){
			int escapeentitiesIndex = attributes.getIndex(ESCAPE_ENTITIES);
			int removexhtmlheaderIndex = attributes.getIndex(REMOVE_XHTML_HEADER);
			
			// Boolean.valueOf is true only for "true" in any letter case. Any other value gives
			// false.
			if (escapeentitiesIndex != -1)
				this.escapeentities = Boolean.valueOf(attributes.getValue(escapeentitiesIndex));			
			if (removexhtmlheaderIndex != -1)
				this.removexhtmlheader = Boolean.valueOf(attributes.getValue(removexhtmlheaderIndex));
			
			// Kept so toXML writes back the attributes as given.
			this.attributes = XhtmlUtil.attributesToString(attributes).toString();
		}
	}

	/**
	 * Execute this Segment by concatentating the output of all segments
	 * contained by this Segment.  Use that output as a JavaScript program
	 * and execute it.
	 */
	public void execute(StringBuffer output, Map environment, boolean deferLocacleExecute) throws TemplateExecuteException {

		// Check for null and get evaluator
		ScriptEvaluator evaluator = getScriptEvaluator(environment);
		
		// Execute all contained Segments forming a first pass at the JavaScript
		StringBuffer scriptBuffer = new StringBuffer();
		executeContainer(scriptBuffer, environment, deferLocacleExecute);		
		// Contained segments emit entities, so they are turned back into plain characters before
		// the text is evaluated as JavaScript.
		String javaScriptOutput = javaScriptExecute(evaluator, StringUtil.unescapeEntitiesToSpecialCharacters(scriptBuffer.toString()));
				
		//Handle escape entities functionality
		if(escapeentities){
			// Defaults to true, so script output is re-escaped to entities unless
			// escapeentities="false".
			javaScriptOutput = StringUtil.escapeSpecialCharactersToEntities(javaScriptOutput);
		}
		
		//Handle remove xhtml header functionality
		if(removexhtmlheader){
			int indexStart = javaScriptOutput.indexOf("<head>");
			int indexEnd = javaScriptOutput.indexOf("</html>");
			// The cut applies only if both markers are found. It keeps "<head>" itself and drops
			// "</html>" onward. For example, "<html><head>t</head></html>" becomes
			// "<head>t</head>".
			if((indexStart > -1)&&(indexEnd > -1)){
				javaScriptOutput = javaScriptOutput.substring(indexStart, indexEnd);
			}
		}
		
		output.append(javaScriptOutput);

	}

	/**
	 * Execute all the contained Segments, concatenating all their output.
	 * When the contained Segments are executed, HTML special
	 * characters are escaped to XHTML entities.  The JavaScript may request
	 * print in escaped form so that these entities appear in the final
	 * output, but the HTML special characters have to be removed as these
	 * may interfere with the JavaScript directives.
	 */
	protected void executeContainer(StringBuffer output, Map environment, boolean deferLocaleExecute) throws TemplateExecuteException {
		Iterator segmentIterator = segmentList.iterator();
		TemplateSegment currentSegment = null;
		StringBuffer initialOutput;
		String currentOutput;
		while (segmentIterator.hasNext()) {
			currentSegment = (TemplateSegment) segmentIterator.next();
			initialOutput = new StringBuffer();
			currentSegment.execute(initialOutput, environment, deferLocaleExecute);
			// Deferred locale-dependent output is only normalized, and its quotes are not escaped.
			if(currentSegment.isLocaleDependent() && deferLocaleExecute) {
				output.append(StringUtil.normalizeSpecialCharacters(initialOutput.toString()));
			} else {
				currentOutput = initialOutput.toString();
				if(currentSegment instanceof FormatStringSegment || currentSegment instanceof JavaScriptSegment)
					currentOutput = currentOutput.replaceAll(REGEX_QUOTE, REGEX_ESCAPED_QUOTE);
				output.append(currentOutput);
			}
		}
	}

	/**
	 * Use the supplied ScriptEvaluator to execute the JavaScript supplied
	 * in the jsContents String and return the output of that program.
	 */			
	protected String javaScriptExecute(ScriptEvaluator evaluator, String jsContents) throws TemplateExecuteException {
		boolean success = false;
		ScriptProfilingEvent event = null;

		Object scriptResult = null;
		
		try {
			event = ScriptProfilingEvent.get(evaluator.getHostComponentName());

			scriptResult = evaluator.evaluate(jsContents);
			success = true;
		} catch (ScriptException scriptException) {
			throw new TemplateExecuteException (JAVA_SCRIPT_ERROR_DURING_EXECUTION,
					new Object [] {jsContents,
					               scriptException.getMessage()},
					scriptException);
		} finally {
			if (event != null) {
				// Ends profiling whether evaluation succeeded or threw. It reports false in the
				// failing case.
				event.end(success);
			}
		}
		if (scriptResult != null) {
			String returnValue = scriptResult.toString();
			
			// If JavaScript returns a null value, return an empty string.
			if ("null".equalsIgnoreCase(returnValue.trim())) {
				return "";
			} else {
				return scriptResult.toString();
			}
		} else {
			return "";
		}
	}

	/**
	 * Retrieve ScriptEvaluator from environment.
	 */
	protected ScriptEvaluator getScriptEvaluator(Map environment)
	throws TemplateExecuteException {
		// The value under "script.evaluator" must be a ScriptEvaluator. Absence raises
		// TemplateExecuteException, which carries the whole environment.
		ScriptEvaluator value = (ScriptEvaluator) environment.get("script.evaluator");
		if (value != null) {
			return value;
		}
		throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
				new Object[] { "script.evaluator", environment });
	}

	/**
	 * Return the name of this Segment type
	 */
	public String getName() {
		return NAME;
	}

	/**
	 * Check if this Segment is currently specified in locale dependent form.
	 */
	public boolean isLocaleDependent() {
		// Always false, so an enclosing JavaScriptSegment quote-escapes this segment's output
		// instead of deferring it.
		return false;
	}

	/**
	 * No validation process for a JavaScriptSegment.
	 */
	public void validate() throws TemplateParseException {
		
	}

	/**
	 * Return the XML form of this Segment
	 */
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		xml.append(XhtmlUtil.createStartElement(NAME, attributes));
		xml.append(containerToXML().toString());
		xml.append(XhtmlUtil.createEndElement(NAME));
		return xml.toString();
	}

}
