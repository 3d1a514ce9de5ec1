/*
 * Stand-in for the ad SDK's AdRequest, which is not rebuilt here: a request carries nothing.
 */
package com.google.ads;

public final class AdRequest {
}
