/*
 * Publishes a node for a service version and state, later updates that node, and ends its use with
 * destroy.
 */
package com.meltavex.xcs;

public interface ServiceRegistry {
    void publishService(String service, int version, 
            String state, Node node, boolean repairable) throws XcsException;
    void updateNode(String service, int version, 
            String state, Node node) throws XcsException;
    void destroy();
}
