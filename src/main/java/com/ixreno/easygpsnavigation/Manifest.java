/*
 * Holds two permission names as string constants inside a nested class named permission.
 */
package com.ixreno.easygpsnavigation;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixreno.easygpsnavigation.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.ixreno.easygpsnavigation.MAPS_RECEIVE";
    }
}
