/*
 * Converts raw XML-RPC call results, which arrive as untyped Objects, into typed Java values, and
 * throws UnknownResponseException when a value does not have the expected shape. Each method is an
 * independent static check-and-cast, and the private constructor prevents instances.
 */
package com.ur.polyscope.profinet.impl.xmlrpc;

import java.util.Arrays;
import java.util.List;

/**
 * Static Response class for XML-RPC reponses
 */
public class Response {

    private Response() {
    }

    public static boolean processBoolean(Object response) throws UnknownResponseException {
        if (response instanceof Boolean) {
            return (Boolean) response;
        }

        throw new UnknownResponseException();
    }
    
    public static String processString(Object response) throws UnknownResponseException {
        if (response instanceof String) {
            return (String) response;
        }
        
        throw new UnknownResponseException();
    }
    
    public static List<Integer> processIntegerArray(Object response) throws UnknownResponseException {
        // An empty array passes, because allMatch is true when there are no elements, and yields
        // an empty list; any null element fails isInstance, so the whole response is rejected.
        if (response instanceof Object[] && Arrays.stream((Object[]) response).allMatch(Integer.class::isInstance)) {
            Object[] objectArray = (Object[]) response;
            // Copying into an Integer[] gives a typed result, and Arrays.asList returns a
            // fixed-size list backed by that copy.
            Integer[] results = Arrays.copyOf(objectArray, objectArray.length, Integer[].class);
            return Arrays.asList(results);
        }
        
        throw new UnknownResponseException();
    }

    public static List<Boolean> processBooleanArray(Object response) throws UnknownResponseException {
        if (response instanceof Object[] && Arrays.stream((Object[]) response).allMatch(Boolean.class::isInstance)) {
            Object[] objectArray = (Object[]) response;
            Boolean[] results = Arrays.copyOf(objectArray, objectArray.length, Boolean[].class);
            return Arrays.asList(results);
        }
        
        throw new UnknownResponseException();
    }
}
