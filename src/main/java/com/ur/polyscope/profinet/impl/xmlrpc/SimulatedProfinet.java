/*
 * Answers every Profinet query with fixed values, with no device or XML-RPC traffic, and despite
 * the declared exceptions none of its methods throws: connected, a fixed name, the loopback
 * address, no status messages, three false module states and no DCP request.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

public class SimulatedProfinet implements Profinet {

    @Override
    public boolean isConnected() throws XmlRpcException, UnknownResponseException {
        return true;
    }

    @Override
    public String getIODeviceName() throws XmlRpcException, UnknownResponseException {
        return "SimulatedIO";
    }

    @Override
    public String getIPAddress() throws XmlRpcException, UnknownResponseException {
        return "127.0.0.1";
    }

    @Override
    public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
        // A new empty list on each call, so a caller that edits it does not change later results.
        return new ArrayList<Integer>();
    }

    @Override
    public List<Boolean> getPluggableModuleStates() throws XmlRpcException, UnknownResponseException {
        return new DummyBooleanArrayList();
    }

    @Override
    public boolean isDCPSignalingRequested() throws XmlRpcException, UnknownResponseException {
        return false;
    }
    
    /**
     * A mutable ArrayList whose constructor adds exactly three false entries, built fresh on each
     * call.
     */
    private static class DummyBooleanArrayList extends ArrayList<Boolean> {
        public DummyBooleanArrayList() {
            this.add(false);
            this.add(false);
            this.add(false);
        }
    }
}
