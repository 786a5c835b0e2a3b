/*
 * Defines a named list type for ChargeLogBeanItem entries.
 */
package com.ralvolor.gfzdj.model

/**
 * Adds no members, so it starts empty and behaves exactly like ArrayList.
 */
class ChargeLogBean : ArrayList<ChargeLogBeanItem>()
