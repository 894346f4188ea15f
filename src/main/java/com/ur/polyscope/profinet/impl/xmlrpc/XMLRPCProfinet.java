/*
 * Implements Profinet by sending each query as a parameterless XML-RPC call to a daemon and
 * handing the raw result to the matching Response converter. One XmlRpcClient is configured in the
 * constructor and shared by every call. Server and transport errors surface as XmlRpcException,
 * and results of the wrong shape surface as UnknownResponseException.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

import com.ur.util.logging.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public class XMLRPCProfinet implements Profinet {
    
    public static final String DEFAULT_DAEMON_IP = "127.0.0.1";
    public static final int DEFAULT_DAEMON_PORT = 40002;

    private final XmlRpcClient client;

    /**
     * The injection constructor targets the default daemon on the loopback address.
     */
    @Inject
    public XMLRPCProfinet() {
        this(DEFAULT_DAEMON_IP, DEFAULT_DAEMON_PORT);
    }
    
    public XMLRPCProfinet(final String host, final int port) {
        XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        // Enables the Apache XML-RPC extensions, which allow value types beyond the base XML-RPC
        // specification.
        config.setEnabledForExtensions(true);

        try {
            // If host and port do not form a valid URL, the error is only logged, and the config
            // keeps no server URL.
            config.setServerURL(new URL("http://" + host + ":" + port + "/RPC2"));
        } catch (MalformedURLException e) {
            Log.error("Malformed URL", e);
        }

        // Connection timeout in milliseconds, so an unreachable daemon makes a call give up after
        // 0.8 seconds.
        config.setConnectionTimeout(800);
        
        client = new XmlRpcClient();
        client.setConfig(config);
    }

    @Override
    public boolean isConnected() throws XmlRpcException, UnknownResponseException {
        return Response.processBoolean(client.execute("is_connected", new ArrayList<Object>()));
    }

    @Override
    public String getIODeviceName() throws XmlRpcException, UnknownResponseException {
        return Response.processString(client.execute("get_io_device_name", new ArrayList<Object>()));
    }

    @Override
    public String getIPAddress() throws XmlRpcException, UnknownResponseException {
        return Response.processString(client.execute("get_ip_address", new ArrayList<Object>()));
    }

    @Override
    public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
        return Response.processIntegerArray(client.execute("get_status_messages", new ArrayList<Object>()));
    }

    @Override
    public List<Boolean> getPluggableModuleStates() throws XmlRpcException, UnknownResponseException {
        return Response.processBooleanArray(client.execute("get_pluggable_module_states", new ArrayList<Object>()));
    }

    @Override
    public boolean isDCPSignalingRequested() throws XmlRpcException, UnknownResponseException {
        // The remote method name differs from the Java method name, and the result must be a
        // Boolean.
        return Response.processBoolean(client.execute("is_signal_enabled", new ArrayList<Object>()));
    }
}
