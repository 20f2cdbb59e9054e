/*
 * Starts an in-process ZooKeeper and publishes node "n" with data "a" under "/x/s/1/on". It then
 * attaches a mock listener and checks that two updates, "b" and "c", each reach the listener. This
 * shows the watcher re-registers after firing.
 */
package com.meltavex.xcs;

import static org.mockito.Mockito.*;

import org.apache.curator.test.TestingServer;
import org.junit.Test;

public class ZookeeperServiceRegistryTest {
    @Test
    public void listenerHearsEveryUpdate() throws Exception {
        TestingServer zk = new TestingServer();
        Configuration op = mock(Configuration.class);
        // Credentials are not stubbed, so the mock returns null and the digest string becomes
        // "null:null".
        when(op.getCluster()).thenReturn(zk.getConnectString());
        when(op.getRoot()).thenReturn("/x");
        ServiceRegistryFactory f = new ZookeeperServiceRegistryFactory();
        ServiceRegistry r = f.getServiceRegistry(op);
        r.publishService("s", 1, "on", new Node("n", "a".getBytes()), true);
        DataChangeListener l = mock(DataChangeListener.class);
        f.getServiceRegistryAccessor(op, "s", "1").getNodeAndListenChange("/x/s/1/on", "n", l);
        for (String d : new String[] {"b", "c"}) {
            r.updateNode("s", 1, "on", new Node("n", d.getBytes()));
            // The watcher fires asynchronously, so verify waits up to 5000 ms. "c" arrives only if
            // the watcher re-registered after "b".
            verify(l, timeout(5000)).dataChanged(d.getBytes());
        }
    }
}
