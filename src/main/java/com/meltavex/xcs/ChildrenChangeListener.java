package com.meltavex.xcs;

import java.util.List;

/**
 * Receives the child node names after a watched node's children change.
 */
public interface ChildrenChangeListener {
    /**
     * 
     * @param children names of the child nodes
     */
    void childrenChanged(List<String> children) ;
}
