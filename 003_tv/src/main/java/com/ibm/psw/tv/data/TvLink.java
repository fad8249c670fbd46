/*
 * Describes a link between two nodes of the tv data model. It keeps the source node, target node
 * and resource as tag strings rather than object references, along with a name, bend points,
 * arrow-head placement and UI states. Every value lives in a base-class slot selected by a byte
 * offset, and getFieldDefinitions describes those slots under the name link.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.data.RuPointList;
import com.ibm.psw.tv.impl.TvFD;

/**
 * Link definition
 */
public class TvLink extends ATvDataModelObject
     implements ITvFieldAccessLinkData, ITvFieldAccessName, ITvFieldAccessResRef,
     ITvFieldAccessUIStates {

  /**
   * Offsets 0 to 6 select the slot behind each getter and setter and key the matching descriptor
   * in getFieldDefinitions; they are numbered in alphabetical order of the constant names.
   */
  private final static byte O_AHA = 0;
  private final static byte O_BENDS = 1;
  private final static byte O_NAME = 2;
  private final static byte O_REF_FROM = 3;
  private final static byte O_REF_RES = 4;
  private final static byte O_REF_TO = 5;
  private final static byte O_UISTATES = 6;

  private static RuBaseFields.Defs defsSingleton;

  /**
   * Creates new instance.
   */
  public TvLink() { }

  /**
   * Creates new instance.
   */
  public TvLink(String tag, TvRes res, TvNode fromNode, TvNode toNode) {
    // Only the tags of res, fromNode and toNode are stored, so none of them may be null, and a tag
    // changed on one of those objects later is not seen by this link.
    this(tag, res.getTag(), fromNode.getTag(), toNode.getTag());
  }

  /**
   * Creates new instance.
   */
  public TvLink(String tag, String resTag, String fromTag, String toTag) {
    // The tags are stored as given, with no check that they name existing objects.
    super(tag);
    setString(O_REF_RES, resTag);
    setString(O_REF_FROM, fromTag);
    setString(O_REF_TO, toTag);
  }

  public final String getFromNodeRefTag() {
    return getString(O_REF_FROM);
  }

  public final String getToNodeRefTag() {
    return getString(O_REF_TO);
  }

  /**
   * Arrow-head placement and UI states have getters only in this class; each casts whatever object
   * sits in its slot.
   */
  public final TvEnums.arrowHeadAt getArrowHeadsAt() {
    return (TvEnums.arrowHeadAt)getObject(O_AHA);
  }

  /**
   * Gets the bend points.
   */
  public final RuPointList getBends() {
    return (RuPointList)getObject(O_BENDS);
  }

  /**
   * Sets the bend points.
   */
  public final void setBends(RuPointList value) {
    setObject(O_BENDS, value);
  }

  public final TvUIStates getUIStates() {
    return (TvUIStates)getObject(O_UISTATES);
  }

  /**
   * Gets the name.
   */
  public final String getName() {
    return getString(O_NAME);
  }

  /**
   * Sets the name.
   */
  public final void setName(String name) {
    setString(O_NAME, name);
  }

  public final String getResRefTag() {
    return getString(O_REF_RES);
  }

  /**
   * Built once and shared by all links; from and to use ofTagOf, each with its own name, while the
   * resource uses ofTagOfRes.
   */
  public final RuBaseFields.Defs getFieldDefinitions() {
    if (defsSingleton==null) {
      RuBaseFields.Fields fields = new RuBaseFields.Fields();

      fields.add(TvFD.ofArrowHeadAt(O_AHA));
      fields.add(TvFD.ofPointList(O_BENDS, "bends"));
      fields.add(TvFD.ofName(O_NAME));
      fields.add(TvFD.ofTagOf(O_REF_FROM, "from"));
      fields.add(TvFD.ofTagOfRes(O_REF_RES));
      fields.add(TvFD.ofTagOf(O_REF_TO, "to"));
      fields.add(TvFD.ofUIStates(O_UISTATES));

      defsSingleton = new RuBaseFields.Defs("link", fields);
    }
    return defsSingleton;
  }

  private final static String COPYRIGHT =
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
