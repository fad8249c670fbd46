package com.ibm.psw.tv.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.psw.tv.data.TvNodeList;
import com.ibm.psw.tv.wcl.TvTopologyViewerModel;

import org.junit.jupiter.api.Test;

/** The example's command sequence (find, unhide, zoom, go-to, snapshot, exit) over its model. */
class TvCmdSequenceTest {

  @Test
  void sequenceFindsUnhidesZoomsJumpsAndExits() {
    TvTopologyViewerModel model = TvCmdExample.makeModel();
    TvCmdData cd = new TvCmdData(model);
    TvCmdExample.makeSequence(TvCmdExample.makeContent()).execute(cd);

    assertEquals(1, cd.getRC());                                   // one node matched "db*"
    assertEquals("[n.db01]", TvCmdUtil.getVC(cd).toString());
    TvNodeList nodes = model.getVIC().getDM().getContents().getNodeList();
    assertFalse(nodes.findNode("n.db01").getUIStates().isHidden()); // unhidden by VC
    assertTrue(nodes.findNode("n.web02").getUIStates().isHidden()); // exit came before unhide-all
    assertEquals(15.0, model.getTopologyZoomLevel(), 1e-9);         // db01's 32x32 box fits 480 high; 0.5 jumped over
    assertEquals(15.0, cd.getZoomLevel(), 1e-9);
    TvDataGetStatusSnapshot.SnapshotList sl =
      (TvDataGetStatusSnapshot.SnapshotList) cd.getData(TvDataGetStatusSnapshot.CDO_STATUS_SNAPSHOT);
    assertEquals(1, sl.findSnapshot(0).count_);
    assertEquals(2, sl.findSnapshot(1).count_);
    assertEquals(3, sl.getIncluded());
  }
}
