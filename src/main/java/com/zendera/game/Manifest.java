/*
 * Holds a single permission-name string constant inside a nested permission class.
 */
package com.zendera.game;

public final class Manifest {
    public static final class permission {
        public static final String game = "getui.permission.GetuiService.com.zendera.game";
    }
}
