/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.ralvolor.gfzdj.model;

public class ChargeStatusBean {
}
