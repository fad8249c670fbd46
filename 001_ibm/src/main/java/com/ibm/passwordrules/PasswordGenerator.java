package com.ibm.passwordrules;

import java.util.Set;

/**
 * Defines services required by all password generators. A generator will be
 * constrained by one or more password rules. Implementing classes should define
 * how the password is generated.
 */
public interface PasswordGenerator {

    // ------------------------------------------------------------------
    // I N S T A N C E V A R I A B L E S
    // ------------------------------------------------------------------
    /** Signifies the constraints should be applied to the last character */
    public static final int LAST_CHARACTER_INDEX = Integer.MAX_VALUE;

    // ---------------------------------------------------------------------
    // M E T H O D S
    // ---------------------------------------------------------------------
    /**
     * Generates a password based on the generator's constraints.
     */
    public String generate();

    /**
     * Sets the length of the password to generate.
     * @param length -- the length of the password to generate.
     */
    public void setLength(int length);

    /**
     * Add the specified characters to the password generator's allowed
     * character list.
     * @param chars The array of characters to add.
     */
    public void addChars(char[] chars);

    /**
     * Remove the specified characters from the password generator's allowed
     * character list.
     * @param chars The array of characters to remove.
     */
    public void removeChars(char[] chars);

    /**
     * Sets the list of allowed characters to upper case letters only.
     */
    public void allUpperCase();

    /**
     * Sets the list of allowed characters to lower case letters only.
     */
    public void allLowerCase();

    /**
     * Sets the array characters at the specified index to charList
     * @param charList - CharList to set the index with
     * @param min
     * @param max
     */
    public void setCharListAt(char[] charList, int min, int max);

    /**
     * Initialize the generator's parameters from the String passed in.
     * @param retval
     */
    public void initialize(String retval);

    /**
     * Add a set of allowed character at a specified index
     */
    public void addAllowedCharSet(Set<char[]> charsetList, int index);
}
