/*
 * Holds a single permission-name string constant inside a nested permission class.
 */
package com.getui.library;

public final class Manifest {
    public static final class permission {
        public static final String game = "getui.permission.GetuiService.com.zendera.game";
    }
}
