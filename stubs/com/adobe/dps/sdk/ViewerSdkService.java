/*
 * Stand-in: the viewer SDK service cannot be had. The module only names it and its binder in its
 * injects list.
 */
package com.adobe.dps.sdk;

public class ViewerSdkService
{
    public static class SdkBinder
    {
    }
}
