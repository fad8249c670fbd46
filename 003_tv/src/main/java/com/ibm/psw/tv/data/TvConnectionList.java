/*
 * Tagged list that holds the connections of a viewer content.
 */
package com.ibm.psw.tv.data;

/**
 * Connection list
 */
public final class TvConnectionList extends ATvDataList {

  public TvConnectionList() {
    super(TvConnection.class);
  }

}
