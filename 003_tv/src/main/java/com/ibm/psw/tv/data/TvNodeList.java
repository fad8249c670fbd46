/*
 * Tagged list of nodes; findNode returns the node with a tag.
 */
package com.ibm.psw.tv.data;

/**
 * Node list
 */
public final class TvNodeList extends ATvDataList {

  public TvNodeList() {
    super(TvNode.class);
  }

  public final TvNode findNode(String tag) {
    return (TvNode)find(tag);
  }

}
