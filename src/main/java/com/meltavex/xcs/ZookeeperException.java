/*
 * Checked subtype of XcsException that registry reads and watches throw.
 */
package com.meltavex.xcs;

public class ZookeeperException extends XcsException {
    public ZookeeperException(Throwable cause) {
        super(cause);
    }
}
