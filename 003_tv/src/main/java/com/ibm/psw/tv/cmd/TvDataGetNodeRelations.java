/*
 * Groups every connection and link in the data model by the unordered pair of nodes it joins. It
 * then stores under "nr.list" the groups whose combined connection and link count falls in the
 * inclusive range set at construction. cmdImpl fills a map keyed by getRelationKey through
 * processList, then copies the qualifying Relation objects into a RelationList.
 */
package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.coll.ARuHomogenousList;
import com.ibm.psw.reuse.ras.RuAssert;
import com.ibm.psw.tv.data.ATvDataModelObject;
import com.ibm.psw.tv.data.ITvFieldAccessLinkData;
import com.ibm.psw.tv.data.TvViewerContent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Returns a list of Relation objects that represents connections and
 * links that exist between each pair of nodes in the data model VC.
 * The list is stored in the CDO as field: "nr.list"
 */

public class TvDataGetNodeRelations extends ATvCmd
{


public static final String NR_LIST = "nr.list";


private final int
	ivMinRelations,
	ivMaxRelations;


/**
 * Default ctor.
 */

public TvDataGetNodeRelations()
{
	// The default keeps every node pair that has at least one relation, with no upper bound.
	this(1 /* minRelations */);
}

/**
 * Ctor
 */

public TvDataGetNodeRelations(int minRelations)
{
	this(minRelations, Integer.MAX_VALUE /* maxRelations */);
}

/**
 * Ctor
 */

public TvDataGetNodeRelations(int minRelations, int maxRelations)
{
	// Both bounds must be positive and min must not exceed max, so the range is never empty.
	RuAssert.isTrue(minRelations > 0, "minRelations not positive");
	RuAssert.isTrue(maxRelations > 0, "maxRelations not positive");
	RuAssert.isTrue(minRelations <= maxRelations, "minRelations > maxRelations");

	ivMinRelations = minRelations;
	ivMaxRelations = maxRelations;
}

/**
 * The guts of the command.
 */

protected final void
cmdImpl(TvCmdData data)
{
	RelationList list = new RelationList();
	// The list is stored before it is filled, so the field holds an empty list when nothing
	// qualifies.
	data.putData(NR_LIST, list);

	Map map = new HashMap(); // key=Node1Ref+Node2Ref, value=Relation

	TvViewerContent dmVC = data.getModel().getVIC().getDM().getContents();
	if (dmVC.hasConnection()) {processList(dmVC.getConnectionList().iterator(), map);}
	if (dmVC.hasLink())       {processList(dmVC.getLinkList      ().iterator(), map);}

	for (Iterator iter = map.values().iterator(); iter.hasNext() ; )
	{
		Relation element = (Relation)iter.next();
		// For example, 2 connections and 1 link give 3; with the default range 1 to
		// Integer.MAX_VALUE that pair is kept.
		int relations = (element.getRelations().getConnectionCount() + element.getRelations().getLinkCount());
		if ((relations >= ivMinRelations ) && (relations <= ivMaxRelations))
		{
			list.add(element);
		}
	}

	map.clear();
}

private final void
processList(Iterator iter, Map map)
{
	for (; iter.hasNext() ; )
	{
		ATvDataModelObject aItem = (ATvDataModelObject)iter.next();
		// Every item on the connection and link lists must implement ITvFieldAccessLinkData, or
		// this cast throws ClassCastException.
		ITvFieldAccessLinkData iItem = (ITvFieldAccessLinkData)aItem;

		String n1Ref = iItem.getFromNodeRefTag();
		// The key ignores direction, so items from A to B and from B to A share one Relation. That
		// Relation keeps the node order of the first item seen.
		String n2Ref = iItem.getToNodeRefTag();	String key = Relation.getRelationKey(n1Ref, n2Ref);

		Relation rel = (Relation)map.get(key);
		if (rel == null)
		{
			rel = new Relation(n1Ref, n2Ref);
			map.put(key, rel);
		}

		rel.addRelation(aItem);
	}
}


/**
 * A node-relation instance that represents a set
 * of connections/links that exist between two nodes.
 */

public static class Relation
{


	private final String
		ivRef1,
		ivRef2;

	private final TvViewerContent ivVC = new TvViewerContent();


	public Relation(String node1Ref, String node2Ref)
	{
		ivRef1 = node1Ref;
		ivRef2 = node2Ref;
	}

	public final String getNode1Ref()
	{
		return(ivRef1);
	}

	public final String getNode2Ref()
	{
		return(ivRef2);
	}

	public final TvViewerContent getRelations()
	{
		return(ivVC);
	}

	public final void addRelation(ATvDataModelObject relation)
	{
		getRelations().addInstance(relation);
	}

	public final String toString()
	{
		StringBuffer s = new StringBuffer(200);
		s.append("Relation[n1=").append(getNode1Ref());
		s.append(", n2=").append(getNode2Ref());
		s.append(", rel=(").append(getRelations());
		s.append(")");
		return(s.toString());
	}

	public static final String getRelationKey(String node1Ref, String node2Ref)
	{
		// The smaller ref comes first and the refs are separated by a tab; ("n2", "n1") and ("n1",
		// "n2") both give "n1\tn2". node1Ref must not be null.
		String result = (node1Ref.compareTo(node2Ref) < 0) ? (node1Ref + '\t' + node2Ref) : (node2Ref + '\t' + node1Ref);
		return(result);
	}

}


/**
 * Homogenous collection class for Relation objects.
 */

public static class RelationList extends ARuHomogenousList
{

	public RelationList()
	{
		super(Relation.class);
	}

}


}
