/*
 * Checked exception that wraps an underlying cause; registry writes throw it.
 */
package com.meltavex.xcs;

public class XcsException extends Exception {
    public XcsException(Throwable cause) {
        super(cause);
    }
}
