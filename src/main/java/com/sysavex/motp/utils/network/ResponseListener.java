/*
 * Callback that receives an action tag together with either the result or the error.
 */
package com.sysavex.motp.utils.network;

public interface ResponseListener<T>
{
    void onResponse(String action, T obj);
    void onFailure(String action, Throwable t);
}
