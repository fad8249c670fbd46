package com.ibm.passwordrules;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Classes that extend this class provide basic support for lexical password
 * constraints
 */
public abstract class LexicalRule implements Rule, Cloneable, Serializable {

    private static final long serialVersionUID = 6710128283234802046L;
    public static final int DEFAULT_MAX_SEQUENTIAL_CHARACTERS = 2;
    public static final int UPPER_CASE_ONLY = 0;
    public static final int LOWER_CASE_ONLY = 1;

    /**
     * Keeps order and drops duplicates: the first list's characters, then new ones from the
     * second. Example: "abca" and "cd" give "abcd".
     */
    protected char[] union(char[] list1, char[] list2) {
        Set set1 = makeSet(list1);
        Set set2 = makeSet(list2);
        set1.addAll(set2);
        return makeCharList(set1);
    }

    /**
     * The result keeps the first list's order. Example: "abc" and "cb" give "bc"; disjoint lists
     * give an empty array.
     */
    protected char[] intersection(char[] list1, char[] list2) {
        Set set1 = makeSet(list1);
        Set set2 = makeSet(list2);
        set1.retainAll(set2);
        return makeCharList(set1);
    }

    /**
     * Builds an insertion-ordered set of boxed characters; the list must not be null, as its
     * length is read directly.
     */
    protected Set makeSet(char[] list) {
        LinkedHashSet set = new LinkedHashSet(list.length);
        for (int i = 0; i < list.length; i++) {
            set.add(new Character(list[i]));
        }
        return set;
    }

    /**
     * Every element must be a Character, or the array copy throws ArrayStoreException.
     */
    protected char[] makeCharList(Collection c) {
        Character[] characterList = (Character[]) c.toArray(new Character[0]);
        char[] charList = new char[characterList.length];
        for (int i = 0; i < characterList.length; i++) {
            charList[i] = characterList[i].charValue();
        }
        return charList;
    }

    /**
     * Lexical rules with no effect on the generator inherit this empty constraint.
     */
    public void constrain(PasswordGenerator generator) {
    }

    /**
     * This method is not intended to be overriden by implementing classes.
     * @param password The password to validate.
     */
    public boolean validateSafe(String password, ValidationInfo info) {
        try {
            return validate(password, info);
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * This method is intended for compoisite rules only, and should not be
     * overridden by implementing classes.
     */
    public String getParameter() {
        throw new RuntimeException(
                "This method in is not valid in the context of this class!\n"
                        + "Each standard rule class has its own method for getting constraining parameter value.");
    }

    /**
     * This method is not intended to be overriden by implementing classes. This
     * method is intended for compoisite rules only.
     * @param parameter -- the parameter value.
     */
    public void setParameter(String parameter) {
        throw new RuntimeException(
                "This method in is not valid in the context of this class!\n"
                        + "Each standard rule class has its own method for setting constraining parameter value.");
    }
}
