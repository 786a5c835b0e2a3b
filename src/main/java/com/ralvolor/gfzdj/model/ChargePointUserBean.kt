/*
 * A named ArrayList of ChargePointUserBeanItem entries; it adds no members.
 */
package com.ralvolor.gfzdj.model

import java.util.ArrayList

class ChargePointUserBean:ArrayList<ChargePointUserBeanItem>()
