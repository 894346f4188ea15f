/*
 * Checked exception declared by every Profinet query, with no message or cause.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

public class UnknownResponseException extends Exception {
    private static final long serialVersionUID = 1L;
}
