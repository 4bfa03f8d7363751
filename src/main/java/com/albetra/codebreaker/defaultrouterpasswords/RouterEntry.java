/*
 * Carries one model's four strings, set once in the constructor and returned unchanged by the
 * getters. No setter exists, and nothing checks for null or empty values.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

/**
 * One router model of a brand with its default gateway, user name and password.
 */
public class RouterEntry {
    private String name;
    private String gateway;
    private String username;
    private String password;

    public RouterEntry(String name,String gateway,String username,String password){
        this.name=name;
        this.gateway=gateway;
        this.username=username;
        this.password=password;
    }

    public String getName(){
        return name;
    }

    /**
     * The model is the name: the list shows it, and the search filters on it.
     */
    public String getModel(){
        // Returns the same field as getName, so both getters always give the same value.
        return name;
    }

    public String getGateway(){
        return gateway;
    }

    public String getUsername(){
        return username;
    }

    public String getPassword(){
        return password;
    }
}
