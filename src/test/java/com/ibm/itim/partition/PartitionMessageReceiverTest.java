/*
 * Starts partitioning through the PartitionManager local home. The provider is an in-memory list
 * of five numbers, and the handler records each partition and counts down a latch on completion.
 * The test waits up to ten seconds for that latch, then checks the partitions in order.
 */
package com.ibm.itim.partition;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.EJBFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** The partition messages go through the messaging layer to PartitionMessageReceiver, which has each partition handled. */
class PartitionMessageReceiverTest {

    @Test
    void handsEachPartitionOfTheDataSetThroughTheQueue() throws Exception {
        final Iterator<Integer> data = Arrays.asList(1, 2, 3, 4, 5).iterator();
        final List<List<Object>> partitions = new ArrayList<>();
        final CountDownLatch completed = new CountDownLatch(1);
        // The provider only walks the list's iterator; close does nothing.
        IPartitionDataProvider provider = new IPartitionDataProvider() {
            public boolean hasNext() { return data.hasNext(); }
            public Object next() { return data.next(); }
            public void close() { }
        };
        IPartitionDataHandler handler = new IPartitionDataHandler() {
            public boolean shouldPartitioningContinue() { return true; }
            // Each partition is copied into a new list as it is received.
            public void handlePartition(Collection items) { partitions.add(new ArrayList<Object>(items)); }
            public void partitioningStarted() { }
            public void partitioningCompleted() { completed.countDown(); }
            public void partitioningStopped() { }
            public void partitioningFailed(ITIMException cause) { }
        };

        PartitionManagerLocalHome home = (PartitionManagerLocalHome) EJBFactory.getLocalHome("java:comp/env/ejb/PartitionManagerLocalHome");
        // With a partition size of 2, five items give [1, 2], [3, 4] and the remainder [5].
        home.create().startPartitioning(provider, handler, 2);

        // Completion is signalled on another thread; the latch holds the test until
        // partitioningCompleted has run.
        assertTrue(completed.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)), partitions);
    }
}
