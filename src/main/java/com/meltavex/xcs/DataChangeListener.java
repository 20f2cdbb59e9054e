package com.meltavex.xcs;

/**
 * Receives the raw bytes of a single watched node after it changes.
 */
public interface DataChangeListener {
    /**
     * data in one zk znode has changed.
     * 
     * @param data byte data from repository
     */
    void dataChanged(byte[] data);
}
