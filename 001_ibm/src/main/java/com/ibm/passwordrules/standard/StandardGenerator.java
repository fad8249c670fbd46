/*
 * Builds random passwords from a per-position template: templateList holds one character
 * collection per password position, and generate picks one character uniformly from each. A caller
 * first calls initialize(String), which builds the shared static default character list from
 * space-separated code ranges and then sizes the template to eight positions. Each position starts
 * as its own clone of that default list. Rules then narrow it through setCharListAt, addChars,
 * allUpperCase or allLowerCase before generate is called.
 */
package com.ibm.passwordrules.standard;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.PasswordGenerator;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the standard password generator included with password rules.  Create a subclass
 * of this if you do not wish to use this one.
 */
public class StandardGenerator implements PasswordGenerator {

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(StandardGenerator.class.getName());

    private int initialSize;

    /**
     * Element i is the collection of candidate Characters for password position i, so the size of
     * this Vector is the password length.
     */
    private Vector templateList = null;

    /**
     * Created lazily by getRandom and shared by every instance.
     */
    private static Random random = null;

    /**
     * Guards lastParameter and defaultCharList, which are static and so shared across instances.
     */
    private static final Object INIT_LOCK = new Object();

    private static String lastParameter = null;
    /**
     * Every template position is seeded with a clone of this list, so it must be built before
     * setLength grows the template.
     */
    private static Collection defaultCharList = null;
    private Set<char[]> allowedCharSets;
    private int numOfSets;

    /**
     * Construct the object using the default internal collection of characters.
     */
    public StandardGenerator() {
        initialSize = 8;
        templateList = new Vector();

    }

    // sets the length of the password to the initial size
    private void initialize() {
        setLength(initialSize);
    }

    @Override
    public String generate() {
        String generatedString = "";
        // An empty template yields an empty string; a position whose list is empty makes
        // nextInt(0) throw IllegalArgumentException.
        for (int i = 0; i < templateList.size(); ++i) {
            Vector charList = (Vector) templateList.elementAt(i);

            int index = getRandom().nextInt(charList.size());

            Character character = (Character) charList.elementAt(index);
            generatedString += character;
        }

        return generatedString;
    }

    @Override
    public void setLength(int length) {
        // Growing appends fresh default lists at the end, and shrinking drops positions from the
        // end, so earlier positions keep their constraints: going from 8 to 12 adds 4 lists, and
        // from 8 to 5 removes the last 3.
        int currentLength = templateList.size();

        if (currentLength < length) {
            for (int i = currentLength; i < length; ++i) {
                templateList.addElement(newCharList());
            }
        } else if (currentLength > length) {
            for (int i = length; i < currentLength; ++i) {
                templateList.removeElementAt(templateList.size() - 1);
            }
        }
    }

    @Override
    public void addChars(char[] list) {
        Iterator itor = templateList.iterator();
        while (itor.hasNext()) {
            Collection charList = (Collection) itor.next();
            for (int i = 0; i < list.length; ++i) {
                Character character = new Character(list[i]);
                // The contains check keeps this method from adding a character twice, but copies
                // already in the default list stay.
                if (!charList.contains(character))
                    charList.add(character);
            }
        }
    }

    @Override
    public void removeChars(char[] charList) {
    }

    @Override
    public void allUpperCase() {
        Iterator itor = templateList.iterator();
        while (itor.hasNext()) {
            Collection charList = (Collection) itor.next();
            // Iterating over a copy lets the loop remove from charList without a
            // ConcurrentModificationException.
            Collection tempList = new Vector(charList);
            Iterator charItor = tempList.iterator();
            while (charItor.hasNext()) {
                Character character = (Character) charItor.next();
                if (Character.getType(character.charValue()) == Character.LOWERCASE_LETTER)
                    charList.remove(character);
            }
        }
    }

    @Override
    public void allLowerCase() {
        Iterator itor = templateList.iterator();
        while (itor.hasNext()) {
            Collection charList = (Collection) itor.next();
            Collection tempList = new Vector(charList);
            Iterator charItor = tempList.iterator();
            while (charItor.hasNext()) {
                Character character = (Character) charItor.next();
                if (Character.getType(character.charValue()) == Character.UPPERCASE_LETTER)
                    charList.remove(character);
            }
        }
    }

    @Override
    public void setCharListAt(char[] chars, int startIndex, int endIndex) {
        // Integer.MAX_VALUE means through the last position; the range is inclusive, so
        // StartsWithChar.constrain passing 0,0 replaces only the first position.
        if (endIndex == Integer.MAX_VALUE)
            endIndex = templateList.size() - 1;
        for (int i = startIndex; i <= endIndex; ++i) {
            // Each position gets its own new Vector, so later edits to one position do not touch
            // the others.
            Collection charV = new Vector();
            for (int j = 0; j < chars.length; ++j) {
                charV.add(new Character(chars[j]));
            }
            templateList.setElementAt(charV, i);
        }
    }

    private Collection newCharList() {
        // Throws NullPointerException if defaultCharList has not been built, so initialize must
        // come before setLength.
        return (Collection) ((Vector) defaultCharList).clone();
    }

    // special characters: (33, 35-37, 40-47, 59, 61, 63, 91-93, 95-96, 123-125)
    // digits 0-9: (48-57)
    // capital letters: (65-90)
    // small english letters: (97-122)
    private static int[][] DEFAULT_CHARACTER_RANGES =
        { 
            {48,57},
            {65,90},
            {97,122},
            {33,33},
            {35,37},
            {40,47},
            {48,57},
            {59,59},
            {61,61},
            {63,63},
            {91,93},
            {95,96},
            {123,125},
            {65,90},
            {97,122},
	    };
        
    /**
     * Digit and letter ranges appear twice in the default table, so each of those characters sits
     * twice in the list and is twice as likely to be picked as a special character.
     */
    private int[][] m_characterRanges = DEFAULT_CHARACTER_RANGES;
    private void initializeCharList() {
        Vector tempDefaultCharList = new Vector();
        for(int i=0;i<m_characterRanges.length;i++){
            int startRange = m_characterRanges[i][0];
            int endRange = m_characterRanges[i][1];
            for(int j=startRange;j<=endRange;j++){
                char ch = (char)j;
               tempDefaultCharList.add(new Character(ch));
            }
        }
        defaultCharList = tempDefaultCharList;
    }

    /**
     * Tries three algorithm names in turn, logging each miss, and throws a RuntimeException only
     * when none is available.
     */
    private static Random getRandom(){
        if (random == null)
            try
            {
            	random = SecureRandom.getInstance("SHA2DRBG");
            }
            catch (NoSuchAlgorithmException e) {
            	traceLogger.text(Level.DEBUG_MIN, "StandardGenerator : ", "getRandom", "Not using SHA2DRBG random algorithm, attempting to use SHA1PRNG.");
            	try
            	{
                    random = SecureRandom.getInstance("SHA1PRNG");
            	} 
            	catch (NoSuchAlgorithmException nsa) // fall back to the IBMSecureRandom provider
            	{
            		traceLogger.text(Level.DEBUG_MIN, "StandardGenerator : ", "getRandom", "Not using SHA1PRNG random algorithm, attempting to use IBMSecureRandom.");
            		try
            		{
            			random = SecureRandom.getInstance("IBMSecureRandom");
            		}
            		catch (NoSuchAlgorithmException nsa1)
            		{
            			traceLogger.exception(Level.DEBUG_MIN, "StandardGenerator : ", "getRandom", nsa1, nsa1.getMessage());
            			// Without a random source the generator can't work, so throw a runtime exception.
            			throw new RuntimeException("PasswordGenerator error: " + nsa1.getMessage());
            		}
            	}
            }
        return random;
    }
    @Override
    public void initialize(String parameter) {
        synchronized (INIT_LOCK) {
            // The list is rebuilt only when the parameter differs from the last one seen; an equal
            // parameter reuses the list already built, and null keeps the default ranges.
            if (parameter != null && (lastParameter == null || !lastParameter.equals(parameter))) {
                lastParameter = parameter;
                m_characterRanges = getCharacterRanges(parameter);
                initializeCharList();
            }
            // Covers the first call with a null parameter, which would otherwise leave the list
            // unbuilt.
            if (defaultCharList == null) {
                initializeCharList();
            }
        }
        // Runs outside the lock and resizes this instance's template to initialSize.
        initialize();
    }

    @Override
    public void addAllowedCharSet(Set<char[]> allowedCharSets, int numOfSets) {
       this.allowedCharSets = allowedCharSets;
       this.numOfSets = numOfSets;  
    }
    
    private int[][] getCharacterRanges(String param){
        // Each space-separated token is either "a,b" for an inclusive range or a single code "a";
        // for example "48,57 95" gives {{48,57},{95,95}}.
        StringTokenizer tokenizer = new StringTokenizer(param," ");
        int rangeCount = tokenizer.countTokens();
        int[][] ranges = new int[rangeCount][2];
        int i=0;
        while(tokenizer.hasMoreTokens()){
            String token = tokenizer.nextToken();
            int idx = token.indexOf(",");
            int beginRange = -1;
            int endRange = -1;
            if(idx>0){
                // Integer.decode also accepts hexadecimal such as 0x30 and leading-zero octal.
                beginRange = Integer.decode(token.substring(0,idx)).intValue();
                endRange = Integer.decode(token.substring(idx+1)).intValue();
            }else{
                // A token starting with a comma has idx 0 and lands here, where decoding fails
                // with NumberFormatException.
                beginRange = Integer.decode(token.substring(0)).intValue();
                endRange = beginRange;
            }
            ranges[i][0] = beginRange;
            ranges[i][1] = endRange;
            i++;
        }
        return ranges;
    }
}
