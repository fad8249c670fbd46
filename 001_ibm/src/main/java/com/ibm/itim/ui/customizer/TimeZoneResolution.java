package com.ibm.itim.ui.customizer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Resolves time zones based on a BrowserTimeZone instance
 * Results of the resolution is a List of TimeZones where the offsets
 * of that timezone are the same as the offsets specified in the BrowserTimeZone object.
 * 
 * During this resolution it is possible that multiple results are found.
 * 
 * Among the found zones, those with the same rules as another found zone
 * are treated as duplicates, and only one of them is kept in the returned list.
 */
public class TimeZoneResolution {
	/* Yearly offset tables for offset per TimeZone */
	private static Map zonesPerYear = new HashMap();
	
	// Intentionally made private
	private TimeZoneResolution(){
	}
	
	/**
	 * Just for testing
	 * @param args 
	 */
	public static void main(String[] args) {
		TimeZone.getTimeZone("Cuba");
		TimeZone.getTimeZone("America/Havana");
		
	}
	
	/**
	 * Resolve methods that returns a 'clean' result {@link TimeZoneResolution}
	 * 
	 * @param btz The time zone offsets from the browser
	 * @return Returns a 'clean' list of timezones.
	 */
	public static List resolveTimeZone(BrowserTimeZone btz) {
		Set resolvedTimeZones = new HashSet();
		boolean firstYear = true;
		
		// With no years the result is an empty list.
		Set years = btz.getYears();
		Iterator yearsIter = years.iterator();
		
		// Process all available years, narrowing down the matching zones
		while(yearsIter.hasNext()) {
			Integer yearInt = (Integer) yearsIter.next();
			int year = yearInt.intValue();
			
			Map btzOffsets = btz.getOffsets(year);
			
			// Get the compressed map per year for the ZoneInfo
			Map yearZones=(Map) zonesPerYear.get(yearInt);
			if(yearZones==null){
				yearZones = loadTimeZones(year);
				zonesPerYear.put(yearInt,yearZones);
			}
			
			// Resolve the correct zones
			Iterator zonesIter;
			// The first year tests every known zone. Later years only re-test zones that matched
			// so far.
			if(firstYear)
				zonesIter = yearZones.keySet().iterator();
			else
				zonesIter = resolvedTimeZones.iterator();
			
			Set currentResolvedTimeZones = new HashSet();
			while(zonesIter.hasNext()) {
				TimeZone currentZone = (TimeZone) zonesIter.next();
				Map zoneOffsets = (Map)yearZones.get(currentZone);
				// A match needs exactly the same change days and the same offsets.
				if(btzOffsets.equals(zoneOffsets)) {
					currentResolvedTimeZones.add(currentZone);
                }
			}
			resolvedTimeZones = currentResolvedTimeZones;
			firstYear = false;
		}
		return removeEqualTimeZones(resolvedTimeZones);
	}

	/**
	 * Remove all timezones with equal rules from the resolved set
	 * 
	 * @param resolvedTimeZones The timezones that met the offset condition
	 * @return the list without timezones having equal rules
	 */
	private static List removeEqualTimeZones(Set resolvedTimeZones) {
		List originalList = new ArrayList(resolvedTimeZones);
		List shortenedList = new ArrayList();
		
		for(int i=0 ; i<originalList.size(); i++) {
			Object o = originalList.get(i);
			boolean dupe = false;
			
			// A zone is dropped when a later one has the same rules, so the last zone of each
			// group is kept. Which one that is depends on HashSet iteration order.
			for(int j=originalList.size()-1 ; j>i ; j--) {
				Object oo = originalList.get(j);
				if( (!o.equals(oo)) && 
					(((TimeZone)o).hasSameRules((TimeZone)oo))) {

					dupe = true;
					break;
				}
			}
			if(!dupe)
				shortenedList.add(o);
		}
		
		return shortenedList;
	}

	/**
	 * Load all timezones
	 * 
	 * @param year The year to load the Zone info for
	 * @return The shrunk offsets for a certain year
	 */
	private static Map loadTimeZones(int year) {
		Map zones = new HashMap();
		String[] ids = TimeZone.getAvailableIDs();
		for(int i=0; i<ids.length; i++) {
			TimeZone zone = TimeZone.getTimeZone(ids[i]);
			List offsets = loadTimeZone(zone, year);
			Map shrunkOffsets = shrinkOffset(offsets);
			zones.put(zone, shrunkOffsets);
		}
		return zones;
	}

	/**
	 * Load the daily offsets of a timezone for a year
	 *  	 
	 * @param zone 	The actual timezone to read
	 * @param year	The year that is to be read (may take a while..)
	 * @return The list of offsets, one per day
	 */
	private static List loadTimeZone(TimeZone zone, int year) {
		Calendar c = Calendar.getInstance(zone);
		c.clear(); // set all to 0
		// Day 0 of January resolves to December 31 of the previous year. A non-leap year therefore
		// gives 366 daily samples, each taken at local midnight.
		c.set(year, 0, 0, 0 ,0 ,0);
        
		ArrayList offsets = new ArrayList();
        while(c.get(Calendar.YEAR) <= year) {
            Integer offset = new Integer(zone.getOffset(c.getTimeInMillis()));
            offsets.add(offset);
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
		return offsets;
	}

	/**
	 * Shrink the offset to only the moments where there is a significant change
	 * 
	 * @param offsets The list of offsets
	 * @return  The Map with the shrunk list
	 */
	private static Map shrinkOffset(List offsets) {
		// Day index maps to the new offset. For example [3600000, 3600000, 7200000] becomes
		// {0=3600000, 2=7200000}. The first day is always recorded because offset starts as null.
		Map shrunkOffset = new HashMap();
		
		Integer offset = null;
		for(int i=0; i< offsets.size(); i++) {
			Integer current = (Integer) offsets.get(i);
			if(!current.equals(offset)) {
				offset = current;
				shrunkOffset.put(new Integer(i), current);
			}
		}
		return shrunkOffset;
	}
}
