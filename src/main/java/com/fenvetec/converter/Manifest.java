/*
 * Holds one permission-name string constant inside a nested permission class.
 */
package com.fenvetec.converter;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenvetec.converter.permission.C2D_MESSAGE";
    }
}
