/*
 * Pairs a node name, used as the last path segment, with the bytes stored there.
 */
package com.meltavex.xcs;

public class Node {
    public final String name;
    public final byte[] data;

    public Node(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
