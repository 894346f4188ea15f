/*
 * Declares the queries for a PROFINET I/O device's state: connection, device name, IP address,
 * status codes, per-module states and whether DCP signaling is requested. Each query may fail with
 * an XmlRpcException or the checked UnknownResponseException, so every caller has to handle both.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

public interface Profinet {

    public boolean isConnected() throws XmlRpcException, 
                                        UnknownResponseException;

    public String getIODeviceName() throws XmlRpcException,
                                           UnknownResponseException;

    public String getIPAddress() throws XmlRpcException, 
                                        UnknownResponseException;

    public List<Integer> getStatusMessages() throws XmlRpcException, 
                                                    UnknownResponseException;

    /**
     * Implementations choose the list length; the simulated one always returns three entries.
     */
    public List<Boolean> getPluggableModuleStates() throws XmlRpcException, 
                                                           UnknownResponseException;

    public boolean isDCPSignalingRequested() throws XmlRpcException, 
                                                    UnknownResponseException;
}
