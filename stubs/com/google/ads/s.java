/*
 * Stand-in for the ad SDK's internal interface s, which ad, x, y and z implement: one round over
 * two byte arrays.
 */
package com.google.ads;

interface s {

	void a(byte[] input, byte[] output);
}
