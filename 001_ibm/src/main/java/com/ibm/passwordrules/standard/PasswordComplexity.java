/*
 * Requires a password to use characters from at least numOfSatisfiedSets (three) of four fixed
 * sets: upper-case letters, lower-case letters, digits and a fixed symbol list. validate passes
 * the password to validate3of4CharRule, which counts the sets present. When too few are present,
 * it throws one exception that wraps a child exception for each missing set. join reports
 * conflicts with other rule kinds by running the same count on RestrictedTo's characters and by
 * counting the sets that MayNotContain excludes entirely. constrain asks the generator to draw
 * from the four sets.
 */
package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.CompositeRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PasswordComplexity extends LexicalRule implements CompositeRule
{
  private static final long serialVersionUID = 7713117284234802190L;
  /**
   * Never changed in the shown code, so it is always 3. join compares it with a maximum length
   * because a password shorter than this cannot hold one character from each needed set.
   */
  private int numOfSatisfiedSets = 3;
  public static final String PASSWORD_COMPLEXITY_VIOLATION = "com.ibm.passwordrules.PasswordComplexity.PASSWORD_COMPLIEXITY_VIOLATION";
  
  public PasswordComplexity()
  {
    super();
  }
  
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {
    // validationInfo is ignored and failure is signalled only by the exception, so this method
    // never returns false.
    performValidation(password,validationInfo);
    return true;
  }

  private void performValidation(String pw, ValidationInfo info) throws InvalidPasswordException {
    validate3of4CharRule(pw);
  }

  private void validate3of4CharRule(String pw) throws InvalidPasswordException {
    boolean hasUpper=false;
    boolean hasLower=false;
    boolean hasNum=false;
    boolean hasSymbol=false;
    
    // Each character is tested against all four sets; a character in none of them, such as a
    // space, adds nothing.
    for(int i=0;i<pw.length();i++) {
      hasUpper=hasUpper || "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(pw.charAt(i))>=0;
      hasLower=hasLower || "abcdefghijklmnopqrstuvwxyz".indexOf(pw.charAt(i))>=0;
      hasNum=hasNum || NumberIncluded.NUMBERS.indexOf(pw.charAt(i))>=0;
      hasSymbol=hasSymbol || "~!@#$%^&*_-+=`|\\(){}[]:;\"'<>,.?/".indexOf(pw.charAt(i))>=0;
    }
    
    int numberSatisfied=0;
    numberSatisfied+=hasUpper?1:0;
    numberSatisfied+=hasLower?1:0;
    numberSatisfied+=hasNum?1:0;
    numberSatisfied+=hasSymbol?1:0;
    
    // Example: "Abc12" sets upper, lower and digit for a count of 3 and returns; "abc12" counts 2
    // and falls through to the failure path.
    if (numberSatisfied>=numOfSatisfiedSets) return;
    
    // One child exception is built for each missing set, each naming a new instance of the
    // matching single-set rule, so the caller can report exactly which kinds were absent.
    Collection<InvalidPasswordException> exceptions= new ArrayList<InvalidPasswordException>();
  
    if (!hasUpper) {
      exceptions.add(new InvalidPasswordException(new UppercaseIncluded(), "com.ibm.passwordrules.UppercaseIncluded.NO_UPPER_CASE_LETTERS"));
    }
    
    if (!hasLower) {
      exceptions.add(new InvalidPasswordException(new LowercaseIncluded(), "com.ibm.passwordrules.LowercaseIncluded.NO_LOWERCASELETTERS"));
    }

    if (!hasNum) {
      exceptions.add(new InvalidPasswordException(new NumberIncluded(), NumberIncluded.NO_NUMBER_INCLUDED));
    }
    if (!hasSymbol) {
      exceptions.add(new InvalidPasswordException(new SpecialCharIncluded(), "com.ibm.passwordrules.SpecialCharIncluded.NO_SPECIAL_CHAR_INCLUDED"));
    }
    throw new InvalidPasswordException(this,PASSWORD_COMPLEXITY_VIOLATION,exceptions);
  }

  @Override
  public boolean join(Rule rule) throws IncompatibleRulesException
  {
    if (rule instanceof PasswordComplexity)
    {
      return (true);
    }
    else if (rule instanceof MaxLengthConstraint) {
     // A maximum below the set count makes the rule impossible to meet, for example a maximum of 2
     // against 3 required sets.
     if (((MaxLengthConstraint)rule).getMax()<numOfSatisfiedSets){
       throw new IncompatibleRulesException(this, rule, "com.ibm.passwordrules.LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS");
     }
    }
    else if (rule instanceof LengthConstraint) {
     // A maximum of -1 is skipped here, as it is treated as no upper limit.
     if (((LengthConstraint)rule).getMax()!=-1 && ((LengthConstraint)rule).getMax()<numOfSatisfiedSets) {
       throw new IncompatibleRulesException(this, rule, "com.ibm.passwordrules.LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS");        
     }
    }
    else if (rule instanceof RestrictedTo) { 
      //the restricted characters themselves must satisfy the complexity rule
      char[] restrictedChars=((RestrictedTo)rule).getCharList();
      String restricted=new String(restrictedChars);
      try
      {
        // The whole allowed list is checked as if it were one password, so it passes only when it
        // spans at least numOfSatisfiedSets sets.
        validate3of4CharRule(restricted);
      }
      catch (InvalidPasswordException ex)
      {
        throw new IncompatibleRulesException(this, rule,RestrictedTo.INCOMPATIBLE_RESTRICTED_TO_RESTRICTIONS);     
      }
    }
    else if  (rule instanceof MayNotContain)  {
      //count the character sets that are entirely excluded
      char[] mayNotContainChars = ((MayNotContain)rule).getCharList();
      String notContainedChars=new String(mayNotContainChars);
      char[] upperArray="ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
      char[] lowerArray="abcdefghijklmnopqrstuvwxyz".toCharArray();
      char[] numIncluded=NumberIncluded.NUMBERS.toCharArray();
      char[] specialChars="~!@#$%^&*_-+=`|\\(){}[]:;\"'<>,.?/".toCharArray();
      boolean allFound;
      
      int countValid=0;
      // A set counts only when every one of its characters is forbidden.
      allFound=containsAll(upperArray,notContainedChars);
      if (allFound) {
        countValid++;
      }
      
      allFound=containsAll(lowerArray,notContainedChars);
      if (allFound) {
        countValid++;
      }
      allFound=containsAll(numIncluded,notContainedChars);
      if (allFound) {
        countValid++;
      }
      allFound=containsAll(specialChars,notContainedChars);
      if (allFound) {
        countValid++;
      }

      // With the default of 3, two fully forbidden sets leave only two usable ones; for example,
      // banning all digits and all symbols gives countValid 2, which is at least 2, so join
      // throws.
      if (countValid>=(numOfSatisfiedSets-1)) {
        throw new IncompatibleRulesException(this, rule, 
                                             RestrictedTo.MayNotContain_INCOMPATIBLE_CHARACTER_RESTRICTIONS);       
      }
      
      
    }
    // False means the rules were checked but not merged; conflicts surface only as exceptions.
    return (false);    
  }
  /**
   * Stops at the first character of chars missing from notContainedChars; an empty chars array
   * yields true.
   */
  private boolean containsAll(char[] chars,String notContainedChars) {
    boolean allFound=true;
    int j=0;
    while (allFound&& j<chars.length) {
      allFound=notContainedChars.indexOf(chars[j])>=0;
      j++;
    }
    return allFound;
  }
  @Override
  public boolean cumulate(Rule rule) throws IncompatibleRulesException
  {
    //only cumulates with itself
    if (rule instanceof PasswordComplexity) return true;
    return false;
  }


  @Override
  public void constrain(PasswordGenerator generator)
  {
    // Char arrays use identity equality, so the four arrays stay separate entries in the set.
    Set<char[]> allowedSets=new HashSet();
    allowedSets.add("abcdefghijklmnopqrstuvwxyz".toCharArray());
    allowedSets.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray());
    allowedSets.add(NumberIncluded.NUMBERS.toCharArray());
    allowedSets.add("~!@#$%^&*_-+=`|\\(){}[]:;\"'<>,.?/".toCharArray());
    // Passes the same count that validate3of4CharRule checks.
    generator.addAllowedCharSet(allowedSets,numOfSatisfiedSets)
;  }

  /**
   * Returns new instances of the four single-set rules on each call.
   */
  public Collection<Rule> getRules()
  {
    List<Rule> rules=new ArrayList();
    rules.add(new UppercaseIncluded());
    rules.add(new LowercaseIncluded());
    rules.add(new NumberIncluded());
    rules.add(new SpecialCharIncluded());
    return rules;
  }

  public int getNumberOfSatisfiedSet()
  {
    return numOfSatisfiedSets;
  }
  protected Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
