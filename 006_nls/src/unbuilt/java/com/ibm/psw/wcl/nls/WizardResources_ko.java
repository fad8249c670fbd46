/*
 * Supplies Korean text for wizard controls as a ListResourceBundle: each public constant is a
 * lookup key, and contents_ pairs each key with an escaped Unicode string.
 * ResourceBundle.getBundle, given the base name held in BUNDLENAME and a Korean locale, picks this
 * class because its name adds the "_ko" suffix to that base name, then reads the pairs through
 * getContents and answers getString calls from them. Keys absent here are looked up in the parent
 * bundle, if one is found. getContents hands back the static array itself rather than a copy, and
 * the final pair with an empty key sits after all real entries, so new entries belong above it.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The WizardResources class provides Korean (ko) translation values
 * for the wizard.
 */


public class WizardResources_ko extends ListResourceBundle 
{

  /** Wizard bundle name */
  public static final String BUNDLENAME                           = "com.ibm.psw.wcl.nls.WizardResources";
  
  /** Wizard NLS Keys */
  public static final String TEXT_BACK_BUTTON                     = "TEXT_BACK_BUTTON";
  /**
   * Each wizard button uses three keys: the plain label, an FDATITLE text and an FDATEXT text, and
   * this pair belongs with the back-button label above it. Lookups match the string value, not the
   * constant name, so changing a value breaks every caller and every sibling locale bundle that
   * still uses the old string.
   */
  public static final String TEXT_FDATITLE_BACK_BUTTON            = "TEXT_FDATITLE_BACK_BUTTON";
  public static final String TEXT_FDATEXT_BACK_BUTTON             = "TEXT_FDATEXT_BACK_BUTTON";
  /**
   * The next-button label puts its ">" after the text, while the back label puts "<" before it.
   * The FDATEXT value for this button is the same escaped text as the OK button's FDATEXT entry.
   */
  public static final String TEXT_NEXT_BUTTON                     = "TEXT_NEXT_BUTTON";
  public static final String TEXT_FDATITLE_NEXT_BUTTON            = "TEXT_FDATITLE_NEXT_BUTTON";
  public static final String TEXT_FDATEXT_NEXT_BUTTON             = "TEXT_FDATEXT_NEXT_BUTTON";
  /**
   * The finish trio follows the same label, FDATITLE and FDATEXT pattern as the back and next
   * buttons. Its FDATEXT value is the longest in the table, made of two sentences.
   */
  public static final String TEXT_FINISH_BUTTON                   = "TEXT_FINISH_BUTTON";
  public static final String TEXT_FDATITLE_FINISH_BUTTON          = "TEXT_FDATITLE_FINISH_BUTTON";
  public static final String TEXT_FDATEXT_FINISH_BUTTON           = "TEXT_FDATEXT_FINISH_BUTTON";
  /**
   * The exit label and the cancel label below map to identical escaped text, trailing space
   * included, so both buttons read the same in this locale.
   */
  public static final String TEXT_EXIT_BUTTON                     = "TEXT_EXIT_BUTTON";
  public static final String TEXT_FDATITLE_EXIT_BUTTON            = "TEXT_FDATITLE_EXIT_BUTTON";
  public static final String TEXT_FDATEXT_EXIT_BUTTON             = "TEXT_FDATEXT_EXIT_BUTTON";
  /**
   * The OK label also ends with a space. getString returns the value exactly as stored, so any
   * trimming has to happen in the caller.
   */
  public static final String TEXT_OK_BUTTON                       = "TEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON              = "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_OK_BUTTON               = "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON                   = "TEXT_CANCEL_BUTTON";
  public static final String TEXT_FDATITLE_CANCEL_BUTTON          = "TEXT_FDATITLE_BCANCEL_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON           = "TEXT_FDATEXT_CANCEL_BUTTON";
  /**
   * The step keys cover a button and a list. The list has only FDATITLE and FDATEXT entries and no
   * plain label key, so asking for a label under another name would find nothing here and fall
   * through to the parent chain.
   */
  public static final String TEXT_STEP_BUTTON                     = "TEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_BUTTON            = "TEXT_FDATITLE_STEP_BUTTON";
  public static final String TEXT_FDATEXT_STEP_BUTTON             = "TEXT_FDATEXT_STEP_BUTTON";
  public static final String TEXT_FDATITLE_STEP_LIST              = "TEXT_FDATITLE_STEP_LIST";
  public static final String TEXT_FDATEXT_STEP_LIST               = "TEXT_FDATEXT_STEP_LIST";
  /**
   * The two ALT_TAG keys stand alone, with no FDATITLE or FDATEXT partners, unlike the button keys
   * above.
   */
  public static final String ALT_TAG_IMAGE_COMPLETED_STEP         = "ALT_TAG_IMAGE_COMPLETED_STEP";
  public static final String ALT_TAG_IMAGE_CURRENT_STEP           = "ALT_TAG_IMAGE_CURRENT_STEP";

  /** Contents array */
  public Object[][] getContents() { return contents_; }

  /** Contents */
  private static final Object[][] contents_ = {

    { TEXT_BACK_BUTTON                     , "< \ub4a4\ub85c" },
    { TEXT_FDATITLE_BACK_BUTTON            , "\ub4a4\ub85c \ubc84\ud2bc" },
    { TEXT_FDATEXT_BACK_BUTTON             , "\uc774\uc804 \ub2e8\uacc4\ub85c \uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624. \uc774 \ub2e8\uacc4\uc5d0\uc11c \uc785\ub825\ud55c \uc790\ub8cc\ub294 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
    { TEXT_NEXT_BUTTON                     , "\ub2e4\uc74c >" },
    { TEXT_FDATITLE_NEXT_BUTTON            , "\ub2e4\uc74c \ubc84\ud2bc" },
    { TEXT_FDATEXT_NEXT_BUTTON             , "\ub2e4\uc74c \ub2e8\uacc4\ub85c \uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624. \uc774 \ub2e8\uacc4\uc5d0\uc11c \uc785\ub825\ud55c \uc790\ub8cc\ub294 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
    { TEXT_FINISH_BUTTON                   , "\uc644\ub8cc" },
    { TEXT_FDATITLE_FINISH_BUTTON          , "\uc644\ub8cc \ubc84\ud2bc" },
    { TEXT_FDATEXT_FINISH_BUTTON           , "\ub9c8\ubc95\uc0ac\uc5d0 \ub300\ud55c \uc790\ub8cc\ub97c \uc785\ub825\ud558\uc5ec \uc800\uc7a5\ud558\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624. \ub610\ud55c \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc5ec \ub9c8\ubc95\uc0ac \ucc3d\uc744 \ub2eb\uc2b5\ub2c8\ub2e4." },
    { TEXT_EXIT_BUTTON                     , "\ucde8\uc18c " },
    { TEXT_FDATITLE_EXIT_BUTTON            , "\ucde8\uc18c \ubc84\ud2bc" },
    { TEXT_FDATEXT_EXIT_BUTTON             , "\ub9c8\ubc95\uc0ac \ucde8\uc18c - \uc790\ub8cc\ub97c \uc785\ub825\ud558\uac70\ub098 \uc800\uc7a5\ud558\uc9c0 \uc54a\uace0 \ub9c8\ubc95\uc0ac\ub97c \ub098\uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624." },
    { TEXT_OK_BUTTON                       , "\ud655\uc778 " },
    { TEXT_FDATITLE_OK_BUTTON              , "\ud655\uc778 \ubc84\ud2bc" },
    { TEXT_FDATEXT_OK_BUTTON               , "\ub2e4\uc74c \ub2e8\uacc4\ub85c \uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624. \uc774 \ub2e8\uacc4\uc5d0\uc11c \uc785\ub825\ud55c \uc790\ub8cc\ub294 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
    { TEXT_CANCEL_BUTTON                   , "\ucde8\uc18c " },
    { TEXT_FDATITLE_CANCEL_BUTTON          , "\ucde8\uc18c \ubc84\ud2bc" },
    { TEXT_FDATEXT_CANCEL_BUTTON           , "\uc774\uc804 \ub2e8\uacc4\ub85c \uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624. \uc774 \ub2e8\uacc4\uc5d0\uc11c \uc785\ub825\ud55c \uc790\ub8cc\ub294 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
    { TEXT_STEP_BUTTON                     , "\uc774\ub3d9" },
    { TEXT_FDATITLE_STEP_BUTTON            , "\uc774\ub3d9 \ubc84\ud2bc" },
    { TEXT_FDATEXT_STEP_BUTTON             , "\ub4dc\ub86d \ub2e4\uc6b4 \ub9ac\uc2a4\ud2b8\uc5d0\uc11c \uc120\ud0dd\ud55c \ub2e8\uacc4\ub85c \uac00\ub824\uba74 \uc774 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624." },
    { TEXT_FDATITLE_STEP_LIST              , "\ub2e8\uacc4 \ub9ac\uc2a4\ud2b8" },
    { TEXT_FDATEXT_STEP_LIST               , "\uc774\ub3d9\ud560 \ub2e8\uacc4\ub97c \uc120\ud0dd\ud55c \ub2e4\uc74c \uc774\ub3d9 \ubc84\ud2bc\uc744 \ud074\ub9ad\ud558\uc2ed\uc2dc\uc624." },
    { ALT_TAG_IMAGE_COMPLETED_STEP         , "\uc644\ub8cc\ub41c \ub2e8\uacc4" },
    { ALT_TAG_IMAGE_CURRENT_STEP           , "\ud604\uc7ac \ub2e8\uacc4" },

    // leave this at the end
    { "", "" }
  };
}
