/*
 * Node model object whose name, position, resource tag and UI states live in indexed slots of the
 * base class's fields. getFieldDefinitions describes those four slots once for all nodes. The node
 * keeps only the tag of its resource, which rendering objects look up in the model's resource
 * list.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.tv.impl.TvFD;

/**
 * Node: shows a resource at a position of the diagram.
 */
public class TvNode extends ATvDataModelObject
     implements ITvFieldAccessName, ITvFieldAccessPosition, ITvFieldAccessResRef, ITvFieldAccessUIStates {

  /**
   * Slot indices; they must match the ones passed to TvFD in getFieldDefinitions.
   */
  private final static byte O_NAME = 0;
  private final static byte O_POS = 1;
  private final static byte O_REF_RES = 2;
  private final static byte O_UISTATES = 3;

  private static RuBaseFields.Defs defsSingleton;

  public TvNode(String tag, TvRes res, String name, RuPoint position) {
    super(tag);
    // Only the tag is stored, so a later resource with the same tag is the one found.
    setString(O_REF_RES, res.getTag());
    setName(name);
    setPosition(position);
  }

  public final String getName() {
    return getString(O_NAME);
  }

  public final void setName(String name) {
    setString(O_NAME, name);
  }

  public final RuPoint getPosition() {
    return getPosition(O_POS);
  }

  public final void setPosition(RuPoint value) {
    setPosition(O_POS, value);
  }

  public final String getResRefTag() {
    return getString(O_REF_RES);
  }

  /**
   * The slot is defined by TvFD.ofUIStates, which makes a fresh object per node, so changes apply
   * to this node only.
   */
  public final TvUIStates getUIStates() {
    return (TvUIStates)getObject(O_UISTATES);
  }

  public final RuBaseFields.Defs getFieldDefinitions() {
    // Built on the first call and then shared by every node.
    if (defsSingleton==null) {
      RuBaseFields.Fields fields = new RuBaseFields.Fields();
      fields.add(TvFD.ofName(O_NAME));
      fields.add(TvFD.ofPosition(O_POS));
      fields.add(TvFD.ofTagOfRes(O_REF_RES));
      fields.add(TvFD.ofUIStates(O_UISTATES));
      defsSingleton = new RuBaseFields.Defs("node", fields);
    }
    return defsSingleton;
  }

}
