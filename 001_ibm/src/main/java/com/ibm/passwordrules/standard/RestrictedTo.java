/*
 * Limits a password to the characters in charList, which validate checks one by one and constrain
 * gives to the generator. join narrows charList to the intersection with another RestrictedTo. For
 * MustContain, MayNotContain, StartsWithChar and PasswordComplexity, it only throws when no
 * password could satisfy both rules. cumulate merges only with another RestrictedTo. The char[]
 * constructor and the setter store the given array and the getter returns it, so callers share the
 * same array.
 */
package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Set;

/**
 * Restricts the password to characters from the configured character list.
 */
public class RestrictedTo extends LexicalRule
{
  private static final long serialVersionUID = 5920202707143327898L;
  public final static String INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS ="com.ibm.passwordrules.RestrictedTo.INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS";
  public final static String MustContain_INCOMPATIBLE_CHARACTER_RESTRICTIONS ="com.ibm.passwordrules.MustContain.INCOMPATIBLE_CHARACTER_RESTRICTIONS";
  public final static String MayNotContain_INCOMPATIBLE_CHARACTER_RESTRICTIONS = "com.ibm.passwordrules.MayNotContain.INCOMPATIBLE_CHARACTER_RESTRICTIONS";
  public final static String INCOMPATIBLE_STARTS_WITH_RESTRICTIONS ="com.ibm.passwordrules.StartsWithChar.INCOMPATIBLE_STARTS_WITH_RESTRICTIONS";
  public static final String INVALID_CHARACTERS_FOUND = "com.ibm.passwordrules.RestrictedTo.INVALID_CHARACTERS_FOUND";
  private char[] charList=null;
  
  public RestrictedTo(char[] chars)
  {
    charList=chars;
  }

  public RestrictedTo(String chars)
  {
    charList=chars.toCharArray();
  }
  @Override
  public void constrain(PasswordGenerator generator)
  {
    //only allow list of characters within the specified range
    generator.setCharListAt(charList,0,Integer.MAX_VALUE);
  }

  public boolean validate(String password,ValidationInfo validation) throws InvalidPasswordException
  {
    //ensure that all characters are within charList.
    String testString=new String(charList);
    int i;
    for (i=0;i<password.length();i++) {
      // An empty password passes; the first character outside the list fails, for example list
      // "abc" with password "abx" fails at x.
      if (testString.indexOf(password.charAt(i))==-1) {
        throw new InvalidPasswordException(this,INVALID_CHARACTERS_FOUND);
      }
    }
    return true;
  }
  public char[] getCharList()
  {
    return charList;
  }
  public void setCharList(char[] chars)
  {
    charList=chars;
  }
  @Override
  public boolean join(Rule rule) throws IncompatibleRulesException
  {
    if (rule instanceof RestrictedTo ) {
      //merge, but ensure that there is at least one character left for use
      char[] intersectList =intersection(charList,((RestrictedTo)rule).getCharList());
      // A null or empty result leaves no character allowed by both rules; otherwise this rule
      // keeps the narrower list and returns true.
      if (intersectList==null || intersectList.length==0) {
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS);
      } else {
        charList=intersectList;
        return true;
      }
    }
    else if (rule instanceof MustContain ) {
      char[] intersectChars=intersection(charList,((MustContain)rule).getCharList());
      // A conflict arises only when none of the required characters is allowed; charList stays
      // unchanged.
      if (intersectChars==null || intersectChars.length==0) {
        throw new IncompatibleRulesException(this, rule, MustContain_INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
    }
    else if (rule instanceof MayNotContain ) {
      Set invalid=makeSet(((MayNotContain)rule).getCharList());
      Set allowed=makeSet(charList);
      // A conflict arises when every allowed character is also forbidden.
      if (invalid.containsAll(allowed)) {
        throw new IncompatibleRulesException(this, rule, MayNotContain_INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
    }
    else if (rule instanceof StartsWithChar) { //if none of the restricted characters may be used to start the password
                                               //then fail
      char[] intersectList=intersection(charList,((StartsWithChar)rule).getCharList());
      if (intersectList==null || intersectList.length==0) {
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_STARTS_WITH_RESTRICTIONS);
      }
    }
    else if (rule instanceof PasswordComplexity) {
      //check whether the restricted characters can still satisfy the complexity rule
      String restrictedSet=new String(charList);
      try
      {
        // Null info is accepted because PasswordComplexity ignores it. The allowed list is
        // validated as one password, so it must span enough character sets.
        rule.validate(restrictedSet,null);
      }
      catch (InvalidPasswordException ex)
      {
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS);     
      }
    }
    // Returns false for every kind except RestrictedTo, including checked kinds that did not
    // conflict, since only RestrictedTo is merged.
    return false;
  }
  @Override
  public boolean cumulate(Rule rule) throws IncompatibleRulesException
  {
    // Uses the same intersection as join; any other rule type is not cumulated.
    if (rule instanceof RestrictedTo ) {
      //merge, but ensure that there is still one character left for use
      char[] intersectList =intersection(charList,((RestrictedTo)rule).getCharList());
      if (intersectList==null || intersectList.length==0) {
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS);
      } else {
        charList=intersectList;
        return true;
      }
    }
    return false;
  }

}
