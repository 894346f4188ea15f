/*
 * Single no-argument, no-result callback, so implementers can supply a lambda.
 */
package com.ur.polyscope.profinet.impl.installation;

public interface UIUpdateCallBack {
    void updateUICallBack();
}
