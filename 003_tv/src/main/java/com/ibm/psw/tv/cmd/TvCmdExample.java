package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.data.RuPoint;
import com.ibm.psw.tv.api.TvGlobalSupport;
import com.ibm.psw.tv.api.TvViewerInstanceContext;
import com.ibm.psw.tv.data.TvConnection;
import com.ibm.psw.tv.data.TvNode;
import com.ibm.psw.tv.data.TvRes;
import com.ibm.psw.tv.data.TvResType;
import com.ibm.psw.tv.data.TvStatus;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.wcl.TvTopologyViewerModel;

import java.util.Iterator;
import java.util.Locale;

/**
 * Runs a command sequence over a small topology (three nodes, two of them hidden, and two
 * connections) and prints the result: load the content, find the nodes named "db*", unhide them,
 * zoom to them, jump over a zoom, take a status snapshot, and exit before an unhide-all.
 */
public final class TvCmdExample {

  /** The content: nodes web01 (shown), web02 and db01 (hidden), connected to db01. */
  public static TvViewerContent makeContent() {
    TvResType server = new TvResType("rt.server", "server");
    TvRes web01 = new TvRes("r.web01", server, "web01"), web02 = new TvRes("r.web02", server, "web02"),
      db01 = new TvRes("r.db01", server, "db01");
    web01.setStatus(0);
    web02.setStatus(1);
    db01.setStatus(1);
    TvNode n1 = new TvNode("n.web01", web01, "web01", new RuPoint(0, 0));
    TvNode n2 = new TvNode("n.web02", web02, "web02", new RuPoint(200, 0));
    TvNode n3 = new TvNode("n.db01", db01, "db01", new RuPoint(100, 150));
    n2.getUIStates().setHidden(true);
    n3.getUIStates().setHidden(true);
    TvViewerContent vc = new TvViewerContent();
    vc.addInstance(web01); vc.addInstance(web02); vc.addInstance(db01);
    vc.addInstance(n1); vc.addInstance(n2); vc.addInstance(n3);
    vc.addInstance(new TvConnection("c.1", server, n1, n3));
    vc.addInstance(new TvConnection("c.2", server, n2, n3));
    return vc;
  }

  /** An empty viewer model (640 x 480) whose application knows statuses 0 and 1. */
  public static TvTopologyViewerModel makeModel() {
    TvGlobalSupport gs = new TvGlobalSupport(null);
    gs.getStatusList().add(new TvStatus(0, "normal"));
    gs.getStatusList().add(new TvStatus(1, "critical"));
    return new TvTopologyViewerModel(new TvViewerInstanceContext(gs, Locale.ENGLISH));
  }

  public static TvCmdSequence makeSequence(TvViewerContent content) {
    return new TvCmdSequence()
      .add(new TvSeqSetVC(content))
      .add(new TvDataAddTo())
      .add(new TvDataFind(new TvDataFindByNameCriteria("db*"), null, null))
      .add(new TvSeqDumpVC().generateSummary())
      .add(new TvUnhideByVC())
      .add(new TvZoomToVC())
      .add(new TvSeqGoTo("snapshot"))
      .add(new TvZoomTo(0.5))                   // jumped over
      .add(new TvSeqNop("snapshot"))
      .add(new TvDataGetStatusSnapshot())
      .add(new TvSeqExit())
      .add(new TvUnhideAll());                  // not reached
  }

  public static void main(String[] args) {
    TvTopologyViewerModel model = makeModel();
    TvCmdData cd = new TvCmdData(model);
    makeSequence(makeContent()).execute(cd);

    System.out.println(cd);
    System.out.println("zoom level: " + model.getTopologyZoomLevel());
    for (Iterator iter = model.getVIC().getDM().getContents().getNodeList().iterator(); iter.hasNext(); ) {
      TvNode n = (TvNode) iter.next();
      System.out.println("node " + n.getName() + ": " + n.getUIStates());
    }
    TvDataGetStatusSnapshot.SnapshotList sl =
      (TvDataGetStatusSnapshot.SnapshotList) cd.getData(TvDataGetStatusSnapshot.CDO_STATUS_SNAPSHOT);
    for (Iterator iter = sl.iterator(); iter.hasNext(); ) {
      TvDataGetStatusSnapshot.Snapshot s = (TvDataGetStatusSnapshot.Snapshot) iter.next();
      System.out.println("status " + s.status_ + ": " + s.count_);
    }
  }

}
