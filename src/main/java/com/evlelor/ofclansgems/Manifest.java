/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.evlelor.ofclansgems;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.evlelor.ofclansgems.permission.C2D_MESSAGE";
    }
}
