/*
 * Defines the fixed choice sets used by the tv data model. Each set is a nested ARuEnum subclass
 * whose getDefinitonsSingleton builds a list of items on its first call. Each item pairs a short
 * code with a string name, and exactly one item per set is marked as the default. Each subclass
 * keeps its list in its own static field, so every instance of the same subclass returns the same
 * list once it is built. The CT_ strings hold names that several sets share, so a name such as
 * center can appear in more than one set, usually with the same code.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.ARuEnum;
import com.ibm.psw.tv.api.ITvConstants;

public final class TvEnums implements ITvConstants {

  /**
   * These are the names reused by the sets below; referring to the constant keeps a name spelled
   * the same in every set that lists it.
   */
  public static final String CT_AUTO = "auto";
  public static final String CT_BOTH = "both";
  public static final String CT_BOTTOM = "bottom";
  public static final String CT_CENTER = "center";
  public static final String CT_CENTERED = "centered";
  public static final String CT_CLIPPED = "clipped";
  public static final String CT_DIRECT = "direct";
  public static final String CT_EVENLY = "evenly";
  public static final String CT_FROM = "from";
  public static final String CT_LEFT = "left";
  public static final String CT_LONG = "long";
  public static final String CT_NEITHER = "neither";
  public static final String CT_ORTH = "orth";
  public static final String CT_POLY = "poly";
  public static final String CT_RIGHT = "right";
  public static final String CT_SHORT = "short";
  public static final String CT_STRAIGHT = "straight";
  public static final String CT_TIP = "tip";
  public static final String CT_TIPROOTS = "tipRoots";
  public static final String CT_TIPLEAVES = "tipLeaves";
  public static final String CT_TIPBOTH = "tipBoth";
  public static final String CT_TO = "to";
  public static final String CT_TOP = "top";

  public static final class arrowHeadAt extends ARuEnum {

    /**
     * The list is built lazily and then shared by all arrowHeadAt instances; each concrete set
     * below repeats this pattern with its own static field.
     */
    private static ARuEnum.LIST definitions;

    /**
     * Returns the cached list, creating and filling it only while the static field is still null,
     * so the items are added once per class and not on every call.
     */
    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Items are listed by name, not by code: both is 3, from 2, neither 0 and to 1, so the
        // code for both equals the code for from plus the code for to.
        definitions.add(new ARuEnum.ITEM((short) 3, CT_BOTH));
        definitions.add(new ARuEnum.ITEM((short) 2, CT_FROM));
        definitions.add(new ARuEnum.ITEM((short) 0, CT_NEITHER).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, CT_TO));
      }
      return definitions;
    }
  }

  public static final class arrowHeadStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // These names have no CT_ constant and are written as literals; codes run 0 to 3 in the
        // listed order.
        definitions.add(new ARuEnum.ITEM((short) 0, "arrow").setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, "diamond"));
        definitions.add(new ARuEnum.ITEM((short) 2, "dot"));
        definitions.add(new ARuEnum.ITEM((short) 3, "triangle"));
      }
      return definitions;
    }
  }

  public static final class backgroundStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // This center is a literal with code 1, the same text and code that CT_CENTER has in the
        // alignment sets, but it is a separate item that belongs only to this set.
        definitions.add(new ARuEnum.ITEM((short) 0, "color").setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, "center"));
        definitions.add(new ARuEnum.ITEM((short) 2, "fit"));
        definitions.add(new ARuEnum.ITEM((short) 3, "aspect"));
      }
      return definitions;
    }
  }

  public static final class connectorStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // The literals match CT_AUTO, CT_CENTERED, CT_CLIPPED and CT_EVENLY; auto carries the
        // highest code, 3, yet it is listed first and is the default.
        definitions.add(new ARuEnum.ITEM((short) 3, "auto").setDefault());
        definitions.add(new ARuEnum.ITEM((short) 0, "centered"));
        definitions.add(new ARuEnum.ITEM((short) 1, "clipped"));
        definitions.add(new ARuEnum.ITEM((short) 2, "evenly"));
      }
      return definitions;
    }
  }

  public static final class gridMode extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Items are listed by name, so the codes appear as 3, 1, 2, 0, and the default, width, has
        // code 0.
        definitions.add(new ARuEnum.ITEM((short) 3, "columns"));
        definitions.add(new ARuEnum.ITEM((short) 1, "height"));
        definitions.add(new ARuEnum.ITEM((short) 2, "rows"));
        definitions.add(new ARuEnum.ITEM((short) 0, "width").setDefault());
      }
      return definitions;
    }
  }

  /**
   * This is a common base with no list of its own, so a field typed hAlign can hold either variant
   * below; both share the codes left 0, center 1 and right 2 and differ only in which item is the
   * default.
   */
  public static abstract class hAlign extends ARuEnum {
  }

  public static final class hAlign_L extends hAlign {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 1, CT_CENTER));
        definitions.add(new ARuEnum.ITEM((short) 0, CT_LEFT).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 2, CT_RIGHT));
      }
      return definitions;
    }
  }

  public static final class hAlign_C extends hAlign {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 1, CT_CENTER).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 0, CT_LEFT));
        definitions.add(new ARuEnum.ITEM((short) 2, CT_RIGHT));
      }
      return definitions;
    }
  }

  public static final class hierAlign extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // The alignment sets share one numbering: left 0, center 1, right 2, top 3 and bottom 4,
        // also used by flow and vAlign, so a code names the same side in each of them.
        definitions.add(new ARuEnum.ITEM((short) 4, CT_BOTTOM));
        definitions.add(new ARuEnum.ITEM((short) 1, CT_CENTER).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 0, CT_LEFT));
        definitions.add(new ARuEnum.ITEM((short) 2, CT_RIGHT));
        definitions.add(new ARuEnum.ITEM((short) 3, CT_TOP));
      }
      return definitions;
    }
  }

  public static final class hierLinkStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Line-style codes match across sets: orth is 1, poly 2 and straight 3 here and in
        // treeLinkStyle, while linkLinkStyle reuses orth as 1 and adds direct as 0.
        definitions.add(new ARuEnum.ITEM((short) 1, CT_ORTH));
        definitions.add(new ARuEnum.ITEM((short) 2, CT_POLY).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 3, CT_STRAIGHT));
      }
      return definitions;
    }
  }

  public static final class flow extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Center, code 1, is not part of this set, so only codes 0, 2, 3 and 4 occur, and bottom,
        // code 4, is the default.
        definitions.add(new ARuEnum.ITEM((short) 4, CT_BOTTOM).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 0, CT_LEFT));
        definitions.add(new ARuEnum.ITEM((short) 2, CT_RIGHT));
        definitions.add(new ARuEnum.ITEM((short) 3, CT_TOP));
      }
      return definitions;
    }
  }

  public static final class linkMode extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 1, CT_LONG).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 0, CT_SHORT));
      }
      return definitions;
    }
  }

  public static final class linkLinkStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 0, CT_DIRECT).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, CT_ORTH));
      }
      return definitions;
    }
  }

  public static final class treeAlign extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Codes 5 to 9 extend the shared alignment numbering past bottom (4). Here tip is 8 and
        // tipBoth is 9, while treeMode gives the same names codes 4 and 7, so a code must be read
        // against its own set.
        definitions.add(new ARuEnum.ITEM((short) 5, "border"));
        definitions.add(new ARuEnum.ITEM((short) 1, CT_CENTER).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 6, "east"));
        definitions.add(new ARuEnum.ITEM((short) 8, CT_TIP));
        definitions.add(new ARuEnum.ITEM((short) 9, CT_TIPBOTH));
        definitions.add(new ARuEnum.ITEM((short) 7, "west"));
      }
      return definitions;
    }
  }

  public static final class treeLinkStyle extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 1, CT_ORTH));
        definitions.add(new ARuEnum.ITEM((short) 3, CT_STRAIGHT).setDefault());
      }
      return definitions;
    }
  }

  public static final class treeMode extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // Codes 0 to 7 follow the listed order; tipRoots and tipLeaves appear only in this set.
        definitions.add(new ARuEnum.ITEM((short) 0, "free").setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, "level"));
        definitions.add(new ARuEnum.ITEM((short) 2, "radial"));
        definitions.add(new ARuEnum.ITEM((short) 3, "altRadial"));
        definitions.add(new ARuEnum.ITEM((short) 4, CT_TIP));
        definitions.add(new ARuEnum.ITEM((short) 5, CT_TIPROOTS));
        definitions.add(new ARuEnum.ITEM((short) 6, CT_TIPLEAVES));
        definitions.add(new ARuEnum.ITEM((short) 7, CT_TIPBOTH));
      }
      return definitions;
    }
  }

  public static final class vAlign extends ARuEnum {

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        // This set holds only the vertical part of the shared numbering, top 3, center 1 and
        // bottom 4, listed from top to bottom rather than by code.
        definitions.add(new ARuEnum.ITEM((short) 3, CT_TOP));
        definitions.add(new ARuEnum.ITEM((short) 1, CT_CENTER).setDefault());
        definitions.add(new ARuEnum.ITEM((short) 4, CT_BOTTOM));
      }
      return definitions;
    }
  }

  public static final class wrapMode extends ARuEnum {

    /**
     * These byte values equal the item codes below (none 0, word 1, truncate 2, all 3), so a code
     * can be compared against these names directly.
     */
    public static final byte WRAPMODE_NONE = 0;
    public static final byte WRAPMODE_WORD = 1;
    public static final byte WRAPMODE_TRUNCATE = 2;
    public static final byte WRAPMODE_ALL = 3;

    private static ARuEnum.LIST definitions;

    protected ARuEnum.LIST getDefinitonsSingleton() {
      if (definitions == null) {
        definitions = new ARuEnum.LIST();
        definitions.add(new ARuEnum.ITEM((short) 0, "none").setDefault());
        definitions.add(new ARuEnum.ITEM((short) 1, "word"));
        definitions.add(new ARuEnum.ITEM((short) 2, "truncate"));
        definitions.add(new ARuEnum.ITEM((short) 3, "all"));
      }
      return definitions;
    }
  }

  private static final String CR =
		  "Example Vendor Licensed Internal Code (See Note)\n"+
		  "(C) Copyright Example Vendor 1990-2008\n"+
		  "Property of Example Vendor. All rights reserved.\n"+
		  "US Government Users Restricted Rights -\n"+
		  "Use, duplication or disclosure restricted by\n"+
		  "General Services Administration Automatic Data\n"+
		  "Processing Schedule Contract with Example Vendor.\n"+
		  "Note: The designation 'Internal Code' is used on\n"+
		  "panels to refer to 'Licensed Internal Code'.";

}
