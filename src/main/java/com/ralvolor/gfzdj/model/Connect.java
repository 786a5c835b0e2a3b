/*
 * Callback interface with one method receiving a boolean connection flag.
 */
package com.ralvolor.gfzdj.model;

public interface Connect {

    void connect(boolean connect);

}
