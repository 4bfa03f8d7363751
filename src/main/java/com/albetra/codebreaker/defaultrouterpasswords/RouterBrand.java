/*
 * Holds one brand row as three strings fixed by the constructor and read back only through
 * getters. Nothing checks or trims them, so null or empty values pass through unchanged, and with
 * no setters a row never changes once built.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

/**
 * One row of the brand list: the brand's name, its category text and its model count as a string.
 */
public class RouterBrand {
    private String name;
    private String details;
    private String total;

    public RouterBrand(String name,String details,String total){
        this.name=name;
        this.details=details;
        this.total=total;
    }

    public String getName(){
        return name;
    }

    public String getDetails(){
        return details;
    }

    public String getTotal(){
        return total;
    }
}
