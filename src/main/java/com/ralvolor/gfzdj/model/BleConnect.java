/*
 * Callback interface with one method reporting a boolean connection result.
 */
package com.ralvolor.gfzdj.model;

public interface BleConnect {

    void connectResult(boolean connect);

}
