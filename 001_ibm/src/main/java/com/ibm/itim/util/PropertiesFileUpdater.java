package com.ibm.itim.util;

import com.ibm.itim.xttl.util.StringUtil;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Provides ability to read updated values of properties into the
 * properties file.
 * The properties file is read and parsed into Lines. The
 * updateProperties() and mergeProperties() methods are used to update
 * key value pairs in the object.
 * The object should then write the properties back to the file
 * using writeProperties(). 
 * 
 * Note that the property files should preferably be used in the white-space
 * separated key=value format than the more general : or properties may be
 * retrieved incorrectly. Also, no blank lines should occur within a property line
 * as it is not handled. 
 *
 */
public class PropertiesFileUpdater {
	private static final String KEY_VALUE_SEPARATORS = "=: \t\r\n\f";
	private static final String STRICT_KEY_VALUE_SEPARATORS = "=:";
	private static final String WHITE_SPACE_CHARS = " \t\r\n\f";
	private static final String COMMENT_CHAR = "#";
	private static final String VALUE_SEPARATOR = ",";

	private String m_srcFile;
	private String m_targetFile;
    private Vector<Line> m_fileVector; 	
	
	/**
	 * Properties file is updated on the source file itself. 
	 *
	 * @param file		properties file to update and write back
	 */
	public PropertiesFileUpdater(String file) throws IOException {
		this(file, file);
	}	
	
	/** 
	 * Reads the properties of the source file, updates them and 
	 * writes the updated properties to the target file.
	 * 
	 * @param srcFile		source file to read the properties from 
	 * @param targetFile	target file to write the changed properties to
	 */
	public PropertiesFileUpdater(String srcFile, String targetFile) throws IOException {
		m_srcFile = srcFile;
		m_targetFile = targetFile;
		m_fileVector = new Vector<Line>();
		
		readProperties();
	}
	
	/**
	 * Reads each line of the property file and saves it into 
	 * file vector. Continued property lines are stored 
	 * into one line object.
	 */
	private void readProperties() throws IOException {
		FileReader fr = null;
		LineNumberReader lr = null;

		try {
			Obfuscator obfuscator = Obfuscator.getInstance();
			obfuscator.deObfuscate(m_srcFile);
			
			//Read the file and parse it into Line objects
			fr = new FileReader(m_srcFile);
			lr = new LineNumberReader(fr);

			String line = null;
			while( (line = lr.readLine()) != null ) {
				// Every physical line is stored first, including blank and comment lines, so
				// writeProperties can reproduce the file in its original order.
				m_fileVector.add(new Line(line));
				
				// Blank lines are kept as non-property Lines. A blank line inside a continued
				// property ends the continuation.
				if(line.length() == 0) {
					continue;
				}

				int len = line.length();
				int keyStart;
				for (keyStart = 0; keyStart < len; keyStart++) {
					if (WHITE_SPACE_CHARS.indexOf(line.charAt(keyStart)) == -1)
						break;
				}
				if (keyStart == len)
					continue;

				final char firstChar = line.charAt(keyStart);
				// Lines starting with '#' or '!' after leading whitespace are comments and stay
				// non-property Lines.
				if ((firstChar == '#') || (firstChar == '!')) 
					continue;               				

				int numLineContinued = 0;
				// Each pass drops one trailing backslash and appends the next line with its
				// leading whitespace removed. At end of file an empty string is appended, so the
				// loop still ends because the line gets shorter.
				while (continueLine(line)) {
					String nextLine = lr.readLine();
					if (nextLine == null)
						nextLine = "";
					else {
						numLineContinued++;
					    m_fileVector.add(new Line(nextLine));   // Saving in file vector
					}
					String loppedLine = line.substring(0, len-1);
					int startIndex;
					for (startIndex=0; startIndex<nextLine.length(); startIndex++) {
						if (WHITE_SPACE_CHARS.indexOf(nextLine.charAt(startIndex)) == -1)
							break;
					}
					nextLine = nextLine.substring(startIndex, nextLine.length());
					line = new String(loppedLine+nextLine);
					len = line.length();
				}

				//Assume all the non whitespace character are valid key char
				//now look for key/value separator
				int separatorIndex;
				for (separatorIndex = keyStart; separatorIndex < len; separatorIndex++) {
					char currentChar = line.charAt(separatorIndex);
					// A backslash skips the following character, so an escaped '=' or ':' stays in
					// the key. The key is kept in its escaped form as written in the file.
					if (currentChar == '\\')
						separatorIndex++;	//escaped key
					else if (KEY_VALUE_SEPARATORS.indexOf(currentChar) != -1)
						break; 				//key/value separator
				}

				int valueIndex;
				// Handles "key = value", "key=value" and "key value". Whitespace before a strict
				// separator is skipped, at most one '=' or ':' is consumed, and then any
				// whitespace after it is skipped.
				for (valueIndex = separatorIndex; valueIndex < len; valueIndex++) {
					//skip over whitespace in order to find real key/value separator
					if (WHITE_SPACE_CHARS.indexOf(line.charAt(valueIndex)) == -1)
						break;
				}

				//now skip over the separator if one exists.
				if (valueIndex < len)
					if (STRICT_KEY_VALUE_SEPARATORS.indexOf(line.charAt(valueIndex)) != -1)
						valueIndex++;

				//skip over whitespace after the separator
				while (valueIndex < len) {
					if (WHITE_SPACE_CHARS.indexOf(line.charAt(valueIndex)) == -1)
						break;
					valueIndex++;
				}

				String key = line.substring(keyStart, separatorIndex);
				// A line with a key and no separator gets an empty value.
				String value = (separatorIndex < len) ? line.substring(valueIndex, len) : "";
				// Index of the first physical line of this property. For a property spread over 3
				// lines, numLineContinued is 2, so the index is size-3.
				int currentPropIndex = m_fileVector.size()-1-numLineContinued;
				Line propLine = m_fileVector.get(currentPropIndex);
				propLine.setKeyAndValue(key, value, numLineContinued, false);
				if (numLineContinued > 0) {
					// save all lines that form a property line, then delete them from the vector
					List<Line> propLines = m_fileVector.subList(currentPropIndex, m_fileVector.size());
					propLine.setPropLines(propLines);
					// Removes from the end down to, but not including, currentPropIndex. The first
					// physical Line stays in place and now carries the whole property, so one
					// entry stands for all of its lines.
					for (int i=m_fileVector.size()-1; i>currentPropIndex; i--) {
						m_fileVector.remove(i);
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			System.out.println(
					"IOException thrown from PropertiesFileUpdater.readProperties: " + toString());
			e.printStackTrace();
			throw e;
		} finally {
			if(lr != null)
				lr.close();
			if(fr != null)
				fr.close();
		}

	}
	
	/**
	 * Writes all lines to the target file. Updated single-line properties
	 * are written as key=value, all other lines are written as read.
	 */
	public void writeProperties() throws IOException {
		FileWriter fw = null;
		// Output uses the platform line separator, so line endings can differ from those of the
		// source file.
		String lineSeparator = System.getProperty("line.separator");

		try {
			fw = new FileWriter(m_targetFile);
			for (int i=0; i < m_fileVector.size(); i++) {
				Line prop = m_fileVector.elementAt(i);
				String str = "";
				if (prop.isProperty()) {
					int numLinesContinued = prop.getNumLinesContinued();
					if (numLinesContinued == 0) {
						// Updated lines are rewritten as key=value and lose their original spacing
						// and separator. Properties that were not updated are written exactly as
						// read.
						if (prop.isUpdated()) {
							str = prop.getKey() + "=" + 
							      StringUtil.insertWhitespaceCharacters(prop.getValue()) + lineSeparator;
						}
						else {
							str = prop.getOriginalString() + lineSeparator;
						}
						fw.write(str, 0, str.length());
					}
					else {
						// restore property lines
						Vector<Line> lines = prop.getPropLines();
						for (final Iterator<Line> lineIterator = lines.iterator(); lineIterator.hasNext();) {
							Line line = lineIterator.next();
							str = line.getOriginalString() + lineSeparator;
							fw.write(str, 0, str.length());
						}
					}
				}
				else {
					str = prop.getOriginalString() + lineSeparator;
					fw.write(str, 0, str.length());
				}
  
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(fw != null)
				fw.close();
		}
		
	}
	
	public void updateProperties(Hashtable properties) {
		updateProperties(properties, false);
	}	
	
	/**
	 * Updates the properties file with the specified key, value pairs.
	 * If the key does not already exist then it is added to the properties file
	 * else it is modified .
	 * 
	 * @param properties Hashtable containing the key, value pairs 
	 *                   of newly updated properties.
	 *@param resolveUnicodeForCompare If true, then unicode escaped values are 
	 *                   compared after unescaping them.
	 */
	public void updateProperties(Hashtable properties, boolean resolveUnicodeForCompare) {
		
		Hashtable<String, String> newProperties = new Hashtable<String, String>();
		
		Set keySet = properties.keySet();
		Iterator i = keySet.iterator();
		while(i.hasNext()) {
			String key = (String)i.next();
			String value = (String)properties.get(key);
			
			boolean propetyExisted = false;
			for(int j=0; j<m_fileVector.size(); j++) {
			    Line prop = m_fileVector.elementAt(j); 
				// Only the first line with this key is checked and changed. Later duplicates are
				// left alone.
				if (prop.isProperty() && prop.getKey().equals(key)) {
					propetyExisted = true;
					String existingValue = prop.getValue();
					// Values read from the file are in escaped form. Unescaping them avoids
					// marking a property as changed when only its escaping differs.
					if (resolveUnicodeForCompare) {
						existingValue = UnicodeHelper.unEscapeUnicode(existingValue);
					}
					// An equal value leaves the line untouched, so its original formatting is
					// preserved on write.
					if(!existingValue.equals(value)) {
						prop.setKeyAndValue(key, value, 0, true);
					}
					break;
				}
			}
			
			if(!propetyExisted) {
				newProperties.put(key, value);
			}
		}

		// Add the new properties to the original properties file
		Set<String> newKeySet = newProperties.keySet();
		Iterator<String> newKeysIterator = newKeySet.iterator();
		while(newKeysIterator.hasNext()) {
			String key = newKeysIterator.next();
			String value = newProperties.get(key);

			// New properties go at the end of the file in Hashtable iteration order.
			m_fileVector.add(new Line(key, value, true));
		}
	}


	
	/**
	 * Updates the properties file with the specified Line objects from the specified property file Lines.
	 * If the key does not already exist then it is added to the properties file
	 * else it is modified .
	 * 
	 * @param propertyLinesHT Hashtable containing the key, value pairs of newly updated properties.
	 */
	private void updatePropertyLines(Hashtable<String, Line> propertyLinesHT) {
		updatePropertyLines(propertyLinesHT, null);
	}
	
	/**
	 * Updates the properties file with the specified Line objects from the specified property file Lines.
	 * If the key does not already exist then it is added to the properties file
	 * else it is modified .
	 * 
	 * @param propertyLinesHT Hashtable containing the key, value pairs of newly updated properties.
	 * @param previousLinesHTVector Vector containing Hashtables of previous property line data.
	 */
	private void updatePropertyLines(Hashtable<String, Line> propertyLinesHT, Vector<Hashtable<String, Line>> previousLinesHTVector) {
		
		Hashtable<String, Line> newProperties = new Hashtable<String, Line>();
		
		Set<String> keySet = propertyLinesHT.keySet();
		Iterator<String> i = keySet.iterator();
		while(i.hasNext()) {
			String key = i.next();
			Line newLine = propertyLinesHT.get(key);
			
			boolean propetyExisted = false;
			for(int j=0; j<m_fileVector.size(); j++) {
			    Line prop = m_fileVector.elementAt(j); 
				if (prop.isProperty() && prop.getKey().equals(key)) {
					propetyExisted = true;
					
					// With no previous files, the target line is always replaced by the source
					// Line object, so its original text, including formatting, is written.
					if(previousLinesHTVector == null || previousLinesHTVector.size() == 0) {
						m_fileVector.setElementAt(newLine, j);
					}
					else {
						// With previous files, the target keeps its own line whenever the source
						// value matches that key's value in any previous file. It is replaced only
						// when the source value matches none of them.
						boolean useOldValue = true;
						for(int k=0; k<previousLinesHTVector.size(); k++) {
							Hashtable<String, Line> previousLinesHT = previousLinesHTVector.elementAt(k);
							if(previousLinesHT!= null && newLine.sameValue(previousLinesHT.get(key))) {
								useOldValue = false;
							}
						}
						
						if(useOldValue) {
							m_fileVector.setElementAt(newLine, j);
						}
					}
						
					break;
				}
			}
			
			// Keys absent from the target are appended at the end in Hashtable iteration order,
			// which is unspecified.
			if(!propetyExisted) {
				newProperties.put(key, newLine);
			}
		}

		// Add the new properties to the original properties file
		Set<String> newKeySet = newProperties.keySet();
		Iterator<String> newKeysIterator = newKeySet.iterator();
		while(newKeysIterator.hasNext()) {
			String key = newKeysIterator.next();
			Line newLine = newProperties.get(key);

			m_fileVector.add(newLine);
		}
	}

	
	/**
	 * Determine whether the line is continued
	 * 
	 * @return true if the line ends with an odd number of backslashes
	 */
	private boolean continueLine (String line) {
		int slashes = 0;
		int index = line.length() - 1;

		// Counts trailing backslashes. An odd count means the last one escapes the line break.
		// "a\\" (two) is not continued; "a\\\" (three) is.
		while ((index >= 0) && (line.charAt(index--) == '\\'))
			slashes++;

		return (slashes % 2 == 1);
	}
	
	/**
	 * Formatted String containing the details of the lines in the file
	 * 
	 * @return a String
	 */
	@Override
	public String toString() {
		

		StringBuffer sb = new StringBuffer(this.getClass().getName());

		sb.append("{[srcFile:" + m_srcFile + "]" +
		        "[targetFile:" + m_targetFile + "]\n");
			
		Iterator<Line> i = m_fileVector.iterator();
		while(i.hasNext()) {
			Line l = i.next();
						
			sb.append(l.toString() + "\n");
		}
		
		sb.append("}");
		
		return sb.toString();
	}	
	
	/**
	 * if key exists, then the property line is commented out and the additional
	 * comment is appended as '# comment'. 
        * @param key
        * @param additionalComment comment appended to the commented line
        */
        public void commentLine(String key, String additionalComment) {
                // Lines that are not properties have a null key, so key.equals never matches them.
                // A null key argument is not allowed.
                for(Line line : m_fileVector) {
                        if (!key.equals(line.getKey())) {
                                continue;
                        }
                        String value = line.getValue();
                        if(additionalComment != null && !"".equals(additionalComment)) {
                                value += " " + COMMENT_CHAR + " " + additionalComment;
                        }
                        // The key becomes "#key", so the line is written as "#key=value # comment"
                        // and the original key no longer matches in later lookups. Only the first
                        // occurrence is commented.
                        line.setKeyAndValue(COMMENT_CHAR + key, value, 0, true);
                        break;
                }
        }

	public void addCommentToEnd(String comment) {
		// Stored as a non-property Line, so it is written out verbatim.
		m_fileVector. add(new Line("# " + comment));
	}
	
	private Hashtable<String, Line> getPropertyLines(Vector<String> excludedProperties) {
		Hashtable<String, Line> propertyLineHT = new Hashtable<String, Line>(m_fileVector.size());

		Iterator<Line> i = m_fileVector.iterator();
		while(i.hasNext()) {
			Line line = i.next();
			
			if(!line.isProperty()) {
				continue;
			}
			
			String key = line.getKey();
			// Excluded keys are left out, so the merge never changes them in the target.
			if(excludedProperties != null && excludedProperties.contains(key)) {
				continue;
			}
			
			// If a key appears more than once, the last occurrence wins here, whereas the update
			// methods act on the first occurrence.
			propertyLineHT.put(key, line);
		}
		
		return propertyLineHT;
	}
	
	class Line {
		private boolean m_isProperty;
		private boolean m_isUpdated;
		private String m_originalStr;
		private String m_key;
		private String m_value;
		private int m_numLinesContinued;
		private Vector<Line> m_propLines;


		/**
		 * A line that is not a property until setKeyAndValue marks it as one. Its original text is
		 * kept for rewriting.
		 */
		Line(String line) {
			m_originalStr = line;
			m_isProperty = false;
		}
		
		/**
		 * For properties that are not in the file. There is no original text, so they are written
		 * only through the updated key=value path.
		 */
		Line(String key, String value, boolean isUpdated) {
			m_key = key; 
			m_value = value;
			m_isProperty = true;
			m_isUpdated = isUpdated;
		}

		String getOriginalString() {
			return m_originalStr;
		}
		
		String getKey() {
			return m_key;
		}
		
		String getValue() {
			return m_value;
		}
		
		void updateValue(String value) {
			m_value = value;
			m_isUpdated = true;
		}

		boolean isUpdated() {
			return m_isUpdated;
		}

		/**
		 * numLinesContinued decides how writeProperties emits the property: 0 means a single line,
		 * more than 0 means the saved physical lines.
		 */
		void setKeyAndValue(String key, String value, int numLinesContinued, boolean updated) {
			m_key = key;
			m_value = value;
			m_isProperty = true;
			m_numLinesContinued = numLinesContinued;
			m_isUpdated = updated;
		}
		
		void setPropLines(List<Line> propLines) {  // propLines are in line objects
			m_propLines = new Vector<Line>(propLines);
		}

		Vector<Line> getPropLines() { // returns vector of Line objects
			return m_propLines;
		}

		int getNumLinesContinued() {
			return m_numLinesContinued;
		}
		
		boolean isProperty() {
			return m_isProperty;
		}
		
		/**
		 * Compares parsed values first and falls back to the raw text. A null argument, meaning
		 * the key is absent from that previous file, never matches.
		 */
		boolean sameValue(Line that) {
			if(that == null) {
				return false;
			}

			String thisValue = this.getValue();
			String thatValue = that.getValue();
			if(thisValue != null && thatValue != null && thisValue.equals(thatValue)) {
				return true;
			}
			
			String thisOrgStr = this.getOriginalString();
			String thatOrgStr = that.getOriginalString();
			if(thisOrgStr != null && thatOrgStr != null && thisOrgStr.equals(thatOrgStr))  {
				return true;
			}
			
			return false;
		}
		
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("Line:");
			sb.append("[" + m_originalStr + "]");
			if (m_isProperty) {
			    sb.append("[PROPERTY]");
			    if (getNumLinesContinued() > 0) {
			    	sb.append("[LineContinued:" + m_numLinesContinued + "]");
			    	sb.append("\nPropertyLines:");
					Iterator<Line> i = m_propLines.iterator(); 
					while(i.hasNext()) {
						Line l = i.next();
						sb.append(l.getOriginalString() + "\n\t");
					}
			    	sb.append("]");
			    }
				if (m_isUpdated)
	                sb.append("[UPDATED]");
			    sb.append("[" + m_key + "=" + m_value + "]");
			}

			return sb.toString();
		}
	}
	
	
	/**
	 * Merge changes in values from source property file to target property file w/o changing
	 * the format of target file. If value of an existing key updated from source property file 
	 * overwrites the old value in target file. If a new key/value pair added overwrites previous
	 * key/value pair. Comment lines kept as they are in target file.
	 * Grouped property value (in multiple lines) not in source file may not be merged properly 
	 * to target file.
	 * 
	 * @param sourcePropFilePath
	 * @param targetPropFilePath
	 * @param excludedProperties
	 * @throws IOException
	 */
	public static void mergePropertiesFile(String sourcePropFilePath, String targetPropFilePath, Vector<String> excludedProperties) throws IOException {
		// The result is written back over the target file, and no previous files are consulted.
		mergePropertiesFile(sourcePropFilePath, targetPropFilePath, targetPropFilePath, null, excludedProperties);
	}
	
	public static void mergePropertiesFile(String sourcePropFilePath, String targetPropFilePath, String resultPropFilePath, Vector<String> excludedProperties) throws IOException {
		mergePropertiesFile(sourcePropFilePath, targetPropFilePath, resultPropFilePath, null, excludedProperties);
	}
	
	public static void mergePropertiesFile(String sourcePropFilePath, String targetPropFilePath, Vector<String> previousPropFilePaths, Vector<String> excludedProperties) throws IOException {
		mergePropertiesFile(sourcePropFilePath, targetPropFilePath, targetPropFilePath, previousPropFilePaths, excludedProperties);
	}	
	
	/**
	 * Merge changes in values from source property file to target property file w/o changing
	 * the format of target file. If value of an existing key updated from source property file 
	 * overwrites the old value in target file. If a new key/value pair added overwrites previous
	 * key/value pair. Comment lines kept as they are in target file.
	 * Grouped property value (in multiple lines) not in source file may not be merged properly 
	 * to target file.
	 * 
	 * @param sourcePropFilePath
	 * @param targetPropFilePath
	 * @param resultPropFilePath
	 * @param previousPropFilePaths
	 * @param excludedProperties
	 * @throws IOException
	 */
	public static void mergePropertiesFile(String sourcePropFilePath, String targetPropFilePath, String resultPropFilePath, Vector<String> previousPropFilePaths, Vector<String> excludedProperties) throws IOException {
		Obfuscator obfuscator = Obfuscator.getInstance();
        synchronized(obfuscator) {
			try {
				obfuscator.deObfuscate(sourcePropFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				obfuscator.deObfuscate(targetPropFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				obfuscator.deObfuscate(resultPropFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		PropertiesFileUpdater sourcePropFileUpdater = new PropertiesFileUpdater(sourcePropFilePath);
		PropertiesFileUpdater targetPropFileUpdater = new PropertiesFileUpdater(targetPropFilePath, resultPropFilePath);
		Vector<PropertiesFileUpdater> previousPropFileUpdaters = new Vector<PropertiesFileUpdater>();
		if(previousPropFilePaths != null) {
			for(Iterator<String> i=previousPropFilePaths.iterator(); i.hasNext();) {
				previousPropFileUpdaters.add(new PropertiesFileUpdater(i.next()));
			}
		}
		// An empty list of previous files is treated like null, so every source value overwrites
		// the target.
		if(previousPropFileUpdaters.size() == 0) {
			previousPropFileUpdaters = null;
		}
		
		Hashtable<String, Line> srcProperties = sourcePropFileUpdater.getPropertyLines(excludedProperties);
		Vector<Hashtable<String, Line>> prePropertiesVector = null;
		if(previousPropFileUpdaters != null) {
			prePropertiesVector = new Vector<Hashtable<String, Line>>();
			for(Iterator<PropertiesFileUpdater> i=previousPropFileUpdaters.iterator(); i.hasNext();) {
				prePropertiesVector.add(i.next().getPropertyLines(excludedProperties));
			}		
		}
		
		targetPropFileUpdater.updatePropertyLines(srcProperties, prePropertiesVector);
		
		targetPropFileUpdater.writeProperties();
	}
	
	/**
	 * Merges the Properties to the properties file.  The difference between mergeProperties and 
	 * updateProperties is in the case that the value already exists.  mergeProperties method appends the new value
	 * checks the existing values for duplicate otherwise appends it. Key value is  will have a comma separated values(multi-valued property).
	 * 
	 * @param properties Hashtable containing the key, value pairs 
	 *                   of newly updated properties.
	 *@param resolveUnicodeForCompare If true, then unicode escaped values are 
	 *                   compared after unescaping them.
	 */
	public void mergeProperties(Hashtable properties, boolean resolveUnicodeForCompare) throws IOException {
		
		Hashtable<String, String> newProperties = new Hashtable<String, String>();
		
		Set keySet = properties.keySet();
		Iterator i = keySet.iterator();
		while(i.hasNext()) {
			String key = (String)i.next();
			String value = (String)properties.get(key);
			
			boolean propetyExisted = false;
			for(int j=0; j<m_fileVector.size(); j++) {
			    Line prop = m_fileVector.elementAt(j); 
				if (prop.isProperty() && prop.getKey().equals(key)) {
					propetyExisted = true;
					String existingValue = prop.getValue();
					if (resolveUnicodeForCompare) {
						existingValue = UnicodeHelper.unEscapeUnicode(existingValue);
					}
					// Values are split on ',' without trimming, so " b" and "b" count as different
					// entries. Example: existing "a,b" and new "b,c" give "a,b,c".
					if (!existingValue.equals(value)) {
						if (existingValue.contains(VALUE_SEPARATOR) && value.contains(VALUE_SEPARATOR)) {
							List<String> existingValuesList = Arrays.asList(existingValue.split(VALUE_SEPARATOR));
							List<String> valuesList = Arrays.asList(value.split(VALUE_SEPARATOR));
							for(Iterator it = valuesList.iterator();it.hasNext(); ){
								String newValue = (String)it.next();
								if (!existingValuesList.contains(newValue)) {
									value = existingValue + VALUE_SEPARATOR + newValue;
									existingValue = value;
									prop.setKeyAndValue(key, value, 0, true);
								}
							}

						}	else if (existingValue.contains(VALUE_SEPARATOR)) {
							List<String> existingValuesList = Arrays.asList(existingValue.split(VALUE_SEPARATOR));
							if (!existingValuesList.contains(value)) {
								value = existingValue + VALUE_SEPARATOR + value;
								prop.setKeyAndValue(key, value, 0, true);
							}
						}else if(value.contains(VALUE_SEPARATOR)) {
							// If the existing single value is already in the new list, the new
							// list replaces it. Existing "a" with new "a,b" gives "a,b"; existing
							// "x" with new "a,b" gives "x,a,b".
							List<String> valuesList = Arrays.asList(value.split(VALUE_SEPARATOR));
							if (!valuesList.contains(existingValue)) {
								value = existingValue + VALUE_SEPARATOR + value;
							}
							prop.setKeyAndValue(key, value, 0, true);
						}else{
							// Two different single values are joined. Existing "x" with new "y"
							// gives "x,y".
							value = existingValue + VALUE_SEPARATOR + value;
							prop.setKeyAndValue(key, value, 0, true);
						}
					}
					break;
				}
			}
			
			if(!propetyExisted) {
				newProperties.put(key, value);
			}
		}

		// Add the new properties to the original properties file
		Set<String> newKeySet = newProperties.keySet();
		Iterator<String> newKeysIterator = newKeySet.iterator();
		while(newKeysIterator.hasNext()) {
			String key = newKeysIterator.next();
			String value = newProperties.get(key);

			m_fileVector.add(new Line(key, value, true));
		}
	}	
}
