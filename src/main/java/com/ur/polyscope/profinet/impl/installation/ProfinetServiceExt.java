package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.xmlrpc.UnknownResponseException;
import com.ur.urcap.api.contribution.DaemonContribution;

import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

public interface ProfinetServiceExt {
    
    public ProfinetSettings getProfinetSettings();
    
    /**
     * Start the ProfinetDaemon and start listening for a DCP signal to forward
     */
    public void startProfinetDaemon();

    /**
     * Stop the ProfinetDaemon and stop listening for a DCP signal to forward
     */    
    public void stopProfinetDaemon();
    
    /**
     * Get the state of the ProfinetDaemon service
     * @return state
     */    
    public DaemonContribution.State getDaemonState();
    
    public boolean isConnected() throws  XmlRpcException, UnknownResponseException ;
    public String getIODeviceName()  throws  XmlRpcException, UnknownResponseException;
    public String getIPAddress() throws  XmlRpcException, UnknownResponseException;
    public List<Integer> getStatusMessages() throws  XmlRpcException, UnknownResponseException;
    public List<Boolean> getPluggableModuleStates() throws  XmlRpcException, UnknownResponseException;
    public boolean isDCPSignalingRequested() throws UnknownResponseException, XmlRpcException;

    
    
}
