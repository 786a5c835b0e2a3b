/*
 * Public string fields only, no methods; unset fields stay null.
 */
package com.ralvolor.gfzdj.model;

public class PersonInfoBean {
    public String birthday;
    public String custId;
    public String custName;
    public String custNo;
    public String mobile;
    public String sex;
}
