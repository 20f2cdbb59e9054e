/*
 * Publishes and reads service entries in ZooKeeper through one Curator client, which the
 * constructor starts and destroy closes. Node paths follow root/service/version/state/name. The
 * publishing methods take service and version on each call, while the reading methods use the
 * service and version fixed at construction. Each read also registers a watcher. When a matching
 * event arrives, the watcher reads the path again and registers a new watcher, then hands the
 * fresh result to the listener.
 */
package com.meltavex.xcs;

import java.util.List;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.api.CuratorWatcher;
import org.apache.curator.retry.RetryOneTime;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.Watcher.Event.EventType;

public class ZookeeperServiceRegistry implements ServiceRegistry, ServiceRegistryAccessor {
    private final CuratorFramework client;
    private final String root;
    private final String service;
    private final int version;

    public ZookeeperServiceRegistry(Configuration op, String username, String password,
            String service, int version) {
        root = op.getRoot();
        this.service = service;
        this.version = version;
        // The digest credential is the bytes of "username:password" in the platform charset.
        // RetryOneTime(1000) retries a failed operation once, after 1000 ms.
        client = CuratorFrameworkFactory.builder().connectString(op.getCluster())
                .authorization("digest", (username + ":" + password).getBytes())
                .retryPolicy(new RetryOneTime(1000)).build();
        // Curator needs start before any operation, so every method below depends on this call.
        client.start();
    }

    /** A repairable node replaces any node left at its path. */
    public void publishService(String service, int version, String state, Node node, boolean repairable)
            throws XcsException {
        String path = nodePath(service, version, state, node);
        try {
            if (repairable) {
                // Removes any node already at the path and ignores a missing one, so the create
                // below cannot fail on an existing node. Without repairable, an existing node
                // makes create throw, and the error surfaces as XcsException.
                client.delete().quietly().forPath(path);
            }
            // An ephemeral node vanishes when this client's session ends. creatingParentsIfNeeded
            // builds the root/service/version/state chain on the first publish.
            client.create().creatingParentsIfNeeded().withMode(CreateMode.EPHEMERAL).forPath(path, node.data);
        } catch (Exception e) {
            throw new XcsException(e);
        }
    }

    public void updateNode(String service, int version, String state, Node node) throws XcsException {
        try {
            // The node must already exist, or the call throws. No expected version is given, so
            // the last write wins.
            client.setData().forPath(nodePath(service, version, state, node), node.data);
        } catch (Exception e) {
            throw new XcsException(e);
        }
    }

    private String nodePath(String service, int version, String state, Node node) {
        // For example, root "/x", service "s", version 1, state "on" and name "n" give
        // "/x/s/1/on/n".
        return root + "/" + service + "/" + version + "/" + state + "/" + node.name;
    }

    public void destroy() {
        client.close();
    }

    public String getService() {
        return service;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getVersionAndListenChange(DataChangeListener l) throws ZookeeperException {
        return getData(root + "/" + service + "/" + version, l);
    }

    public List<String> listStatesAndListenChange(ChildrenChangeListener l) throws ZookeeperException {
        return getChildren(root + "/" + service + "/" + version, l);
    }

    public byte[] getStateAndListenChange(String state, DataChangeListener l) throws ZookeeperException {
        return getData(root + "/" + service + "/" + version + "/" + state, l);
    }

    /**
     * statePath is used exactly as given and is not prefixed with root, so callers pass a full
     * path such as "/x/s/1/on".
     */
    public List<String> listNodesAndListenChange(String statePath, ChildrenChangeListener l) throws ZookeeperException {
        return getChildren(statePath, l);
    }

    public byte[] getNodeAndListenChange(String statePath, String node, DataChangeListener l) throws ZookeeperException {
        return getData(statePath + "/" + node, l);
    }

    /** Watches anew on each change, so the listener hears them all. */
    private byte[] getData(String path, DataChangeListener l) throws ZookeeperException {
        try {
            // ZooKeeper watches fire only once. Calling getData again re-reads the data and
            // re-registers a watcher. Other event types, such as deletion, end the chain without
            // telling the listener.
            return client.getData().usingWatcher((CuratorWatcher) e -> {
                if (e.getType() == EventType.NodeDataChanged) {
                    l.dataChanged(getData(path, l));
                }
            }).forPath(path);
        } catch (Exception e) {
            throw new ZookeeperException(e);
        }
    }

    private List<String> getChildren(String path, ChildrenChangeListener l) throws ZookeeperException {
        try {
            // Works like getData. On each children change, it relists the children and
            // re-registers, so the listener gets the full current list.
            return client.getChildren().usingWatcher((CuratorWatcher) e -> {
                if (e.getType() == EventType.NodeChildrenChanged) {
                    l.childrenChanged(getChildren(path, l));
                }
            }).forPath(path);
        } catch (Exception e) {
            throw new ZookeeperException(e);
        }
    }
}
