/*
 * Reads one service's registry level by level (version data, state names, state data, node names
 * under a state path, node data), each call also taking a listener for later changes.
 */
package com.meltavex.xcs;

import java.util.List;

public interface ServiceRegistryAccessor {
    
    String getService();
    int getVersion();
    byte[] getVersionAndListenChange(DataChangeListener l) throws ZookeeperException;
    List<String> listStatesAndListenChange(ChildrenChangeListener l) throws ZookeeperException;
    byte[] getStateAndListenChange(String state, DataChangeListener l) throws ZookeeperException;
    List<String> listNodesAndListenChange(String statePath, ChildrenChangeListener l) throws ZookeeperException;
    byte[] getNodeAndListenChange(String statePath, String node, DataChangeListener l) throws ZookeeperException;
}
