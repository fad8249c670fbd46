package com.ibm.itim.ui.customizer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/** The <CODE>BrowserTimeZone</CODE> class represents the time zone of a browser.
 * <p>
 * This is mainly a collection being wrapped for holding Daylight Saving Time offset information,
 * keyed by year.
 * <p>
 * The format of a parsable string of DST offsets is as follows.
 * <p>
 * index:minutes,index:minutes
 */
public class BrowserTimeZone
{
	private Map years = new HashMap();
	
	/** Parse a string of DST offsets into a Map.
	 * <p>
	 * Each comma separated entry holds an index and an offset in minutes, separated by a colon.
	 * The offsets are converted to milliseconds.
	 * 
	 * @param unparsedOffsets a String of unparsed DST offsets
	 * 
	 * @return a Map from each index to its offset in milliseconds
	 */
	public static Map parseOffsets(String unparsedOffsets)
	{
		Map dayToOffset = new HashMap();
		StringTokenizer tokenizer = new StringTokenizer(unparsedOffsets, ",");
				
		while (tokenizer.hasMoreTokens())
		{
			String entry = tokenizer.nextToken();
			StringTokenizer entryTokenizer = new StringTokenizer(entry, ":");
			// Each entry needs an index and a minute count. A missing part throws
			// NoSuchElementException, and a non-numeric part throws NumberFormatException. A
			// repeated index keeps the later value, and an empty string gives an empty map.
			int index = Integer.parseInt(entryTokenizer.nextToken());
			// Minutes become milliseconds, e.g. "3:60" maps 3 to 60 * 60 * 1000 = 3600000. A
			// negative minute count stays negative.
			int offset = Integer.parseInt(entryTokenizer.nextToken()) * 60 * 1000;
			dayToOffset.put(new Integer(index), new Integer(offset));
		}
		
		return dayToOffset;
	}
	
	/** Add a DST offset record.
	 * 
	 * @param year an integer specifying the year, e.g. 2000
	 * @param dayToOffset a Map containing the parsed DST offsets of the year
	 */
	public void add(int year, Map dayToOffset)
	{
		// Adding the same year again replaces its earlier map.
		years.put(new Integer(year), dayToOffset);
	}
	
	/** Get a Set of years.
	 * 
	 * @return a Set of years
	 */
	public Set getYears()
	{
		// This is the live key view of the map, so it reflects later add() calls.
		return years.keySet();
	}
	
	/** Get the DST offsets for a year.
	 * 
	 * @param year an integer specifying the year, e.g. 2000
	 * 
	 * @return the Map of DST offsets, or null if none was added for the year
	 */
	public Map getOffsets(int year)
	{
		return (Map)years.get(new Integer(year));
	}
	
	@Override
	public String toString()
	{
		return years.toString();
	}
}
