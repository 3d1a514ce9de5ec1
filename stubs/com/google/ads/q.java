/*
 * Stand-in for the ad SDK's internal state class q: only the words that ad, x, y and z read and
 * write. It holds values and does nothing with them.
 */
package com.google.ads;

final class q {

	long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
	long Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f;
	long g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;
	long w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
	long aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab;
	long ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
	long as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH;
	long bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX;
	long bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
	long bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD;
	long cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
	long cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
}
