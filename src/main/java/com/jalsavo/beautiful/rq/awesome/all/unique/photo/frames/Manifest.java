/*
 * Exposes the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.jalsavo.beautiful.rq.awesome.all.unique.photo.frames;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalsavo.ramzankareem.photo.frames.permission.C2D_MESSAGE";
    }
}
