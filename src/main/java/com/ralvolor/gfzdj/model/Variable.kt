/*
 * Pairs an instance string with a name, both mutable and empty by default.
 */
package com.ralvolor.gfzdj.model

data class Variable(var instance: String = "", var name: String = "")
