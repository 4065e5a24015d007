package com.dallevex.red.location;

/**
 * A place the user picked, as the text that pages show and send for it.
 */
public class City {

    private final String location;

    public City(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
