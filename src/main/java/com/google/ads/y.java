/*
 * Mixes a block of state words in place. y keeps a final reference to one q object, and each call
 * of a(byte[], byte[]) runs a long straight-line sequence of AND, OR, XOR and AND-NOT assignments
 * over that object's fields, so its result exists only in those fields. Many fields serve twice:
 * first as temporaries overwritten several times, later as long-lived words updated by XOR with a
 * fresh value, so each statement depends on the last assignment above it to every field it reads.
 * With no shifts, additions or comparisons, bit k of every result depends only on bit k of the
 * inputs, and no value can overflow. Fields read before being assigned in a call carry over from
 * whatever state the q held when the call began.
 */
package com.google.ads;

// Referenced classes of package com.google.ads:
//            s, q

final class y implements s
{

    /**
     * Holds the q instance whose fields every call reads and rewrites. It is final, so all calls
     * on one y work on the same object and see each other's results; y keeps no other state
     * between calls.
     */
    final q a;

    /**
     * Stores the given reference without copying it, so the caller and this y share one q, and
     * writes made by the method are visible through any other reference to it. No null check is
     * made here; a null argument fails only later, with a NullPointerException at the method's
     * first field access.
     */
    y(q state)
    {
        a = state;
    }

    // One round of bitwise mixing over the shared state words; the byte arrays are not read.
    @Override
    public final void a(byte input[], byte output[])
    {
        // Reads y's field once into a local; because the field is final, this is always the same
        // object. Every cipherstate.x below is a field of that q. cipherstate.a, which the method
        // updates partway through, is q's own field named a and is distinct from y's field a.
        q cipherstate = a;
        // Here bo holds D & ~T only long enough to be folded into bT. With D = 1010 and T = 1100
        // in binary, bo = 0010, so bT flips in exactly that bit. bo is overwritten two lines
        // later, so moving this pair below that assignment would fold in a different value.
        cipherstate.bo = cipherstate.D & ~cipherstate.T;
        cipherstate.bT = cipherstate.bo ^ cipherstate.bT;
        cipherstate.bo = cipherstate.ab | cipherstate.T;
        cipherstate.bo = cipherstate.aZ ^ cipherstate.bo;
        // aK = T ^ D is kept unchanged until it is combined with L much further down, in the chain
        // that updates w; bL and az take its mix with ab.
        cipherstate.aK = cipherstate.T ^ cipherstate.D;
        cipherstate.bL = cipherstate.aK ^ cipherstate.ab;
        cipherstate.az = cipherstate.aK & ~cipherstate.ab;
        // bJ = T & D, and the next two lines make bK = bJ ^ (bJ & ~ab), which simplifies to bJ &
        // ab. Example: T = 1100 and D = 1010 give bJ = 1000; with ab = 1010, bJ & ~ab = 0000, so
        // bK = 1000, matching bJ & ab.
        cipherstate.bJ = cipherstate.T & cipherstate.D;
        cipherstate.bK = cipherstate.bJ & ~cipherstate.ab;
        cipherstate.bK = cipherstate.bJ ^ cipherstate.bK;
        cipherstate.cd = cipherstate.ab | cipherstate.bJ;
        cipherstate.cd = cipherstate.aZ ^ cipherstate.cd;
        cipherstate.bi = cipherstate.ab | cipherstate.bJ;
        // ba = D & ~(T & D) reduces to D & ~T, the same value bo held at the start. With D = 1010
        // and T = 1100, bJ = 1000 and ba = 0010. ba keeps this value until it is rebuilt from e
        // and u, and in between it feeds the aU chain that updates e.
        cipherstate.ba = cipherstate.D & ~cipherstate.bJ;
        cipherstate.ap = cipherstate.ab | cipherstate.ba;
        cipherstate.ap = cipherstate.aZ ^ cipherstate.ap;
        // ci and bz both start from bJ & ~ab, which is zero wherever ab is set, so in those bits
        // ci reduces to T and bz to D.
        cipherstate.ci = cipherstate.bJ & ~cipherstate.ab;
        cipherstate.ci = cipherstate.T ^ cipherstate.ci;
        cipherstate.bz = cipherstate.bJ & ~cipherstate.ab;
        cipherstate.bz = cipherstate.D ^ cipherstate.bz;
        // aE and au are read here before any assignment in this call, so their starting values
        // come from the state held before the call. aE becomes aV ^ (aE & ~I), and au folds in I,
        // aW and Y before both are combined into h.
        cipherstate.aE = cipherstate.aE & ~cipherstate.I;
        cipherstate.aE = cipherstate.aV ^ cipherstate.aE;
        cipherstate.au = cipherstate.I | cipherstate.au;
        cipherstate.au = cipherstate.aW ^ cipherstate.au;
        cipherstate.au = cipherstate.Y & ~cipherstate.au;
        cipherstate.au = cipherstate.aE ^ cipherstate.au;
        cipherstate.h = cipherstate.au ^ cipherstate.h;
        // Builds a chain of XORs. au = c ^ (A & I) is folded into bD, the new bD into av, the new
        // av into aH, and the new aH into z. Unrolled, z is XORed with the old aH, av and bD and
        // with c ^ (A & I), which holds only if the four assignments stay in this order.
        cipherstate.au = cipherstate.A & cipherstate.I;
        cipherstate.au = cipherstate.c ^ cipherstate.au;
        cipherstate.bD = cipherstate.au ^ cipherstate.bD;
        cipherstate.av = cipherstate.bD ^ cipherstate.av;
        cipherstate.aH = cipherstate.av ^ cipherstate.aH;
        cipherstate.z = cipherstate.aH ^ cipherstate.z;
        // From here on, z means the updated word. aH and av take r & ~z and z | r, and bD becomes
        // r ^ (z | r), which equals z & ~r; with z = 0110 and r = 0011 that is 0100. The next two
        // steps then keep only the bits of H not set in that value and clear those set in j.
        cipherstate.aH = cipherstate.r & ~cipherstate.z;
        cipherstate.av = cipherstate.z | cipherstate.r;
        cipherstate.bD = cipherstate.z | cipherstate.r;
        cipherstate.bD = cipherstate.r ^ cipherstate.bD;
        cipherstate.bD = cipherstate.H & ~cipherstate.bD;
        cipherstate.bD = cipherstate.bD & ~cipherstate.j;
        cipherstate.bc = cipherstate.z | cipherstate.bc;
        // bn is rebuilt from its earlier value and bZ, then XORed into bC, and the new bC into af,
        // so af changes by bZ ^ (bn & ~I) ^ old bC. Right after, bC is overwritten with af & P, so
        // every later read of bC in this stretch sees the AND, not the accumulator.
        cipherstate.bn = cipherstate.bn & ~cipherstate.I;
        cipherstate.bn = cipherstate.bZ ^ cipherstate.bn;
        cipherstate.bC = cipherstate.bn ^ cipherstate.bC;
        cipherstate.af = cipherstate.bC ^ cipherstate.af;
        cipherstate.bC = cipherstate.af & cipherstate.P;
        cipherstate.bR = cipherstate.bC ^ cipherstate.bR;
        cipherstate.bR = cipherstate.bR | cipherstate.d;
        cipherstate.bR = cipherstate.af ^ cipherstate.bR;
        // bn = bC ^ (H & bC) equals bC & ~H. bn is then reused for P & ~bC; since bC = af & P,
        // that equals P & ~af. The aW built a few lines down starts from the same value before
        // ANDing with H, so aW equals H & bn.
        cipherstate.bn = cipherstate.H & cipherstate.bC;
        cipherstate.bn = cipherstate.bC ^ cipherstate.bn;
        cipherstate.aY = cipherstate.bn ^ cipherstate.aY;
        cipherstate.aY = cipherstate.z | cipherstate.aY;
        cipherstate.bn = cipherstate.P & ~cipherstate.bC;
        cipherstate.bZ = cipherstate.H & ~cipherstate.bn;
        cipherstate.au = cipherstate.H & ~cipherstate.bn;
        cipherstate.au = cipherstate.d & ~cipherstate.au;
        cipherstate.aE = cipherstate.bn ^ cipherstate.H;
        cipherstate.aW = cipherstate.P & ~cipherstate.af;
        cipherstate.aW = cipherstate.H & cipherstate.aW;
        cipherstate.aV = cipherstate.d & ~cipherstate.aW;
        // bp absorbs af here and drives the aw term. It is then reused for H & af. aw is left as X
        // | (...) and is only later XORed with bu before it reaches o.
        cipherstate.bp = cipherstate.af ^ cipherstate.bp;
        cipherstate.aw = cipherstate.bp | cipherstate.d;
        cipherstate.aw = cipherstate.z | cipherstate.aw;
        cipherstate.aw = cipherstate.bp ^ cipherstate.aw;
        cipherstate.aw = cipherstate.X | cipherstate.aw;
        cipherstate.bp = cipherstate.H & cipherstate.af;
        cipherstate.ae = cipherstate.bp & ~cipherstate.d;
        // bu = af & ~P is folded into bY. The updated bY is read again by the third rebuild of bZ,
        // so this update must come before it.
        cipherstate.bu = cipherstate.af & ~cipherstate.P;
        cipherstate.bY = cipherstate.bu ^ cipherstate.bY;
        cipherstate.bu = cipherstate.d & cipherstate.bY;
        cipherstate.bu = cipherstate.z | cipherstate.bu;
        // bI = af | P is folded into ao, and that accumulated ao is read once, into au and from
        // there into aY, before ao is overwritten with af ^ P.
        cipherstate.bI = cipherstate.af | cipherstate.P;
        cipherstate.ao = cipherstate.bI ^ cipherstate.ao;
        cipherstate.au = cipherstate.ao ^ cipherstate.au;
        cipherstate.aY = cipherstate.au ^ cipherstate.aY;
        cipherstate.aV = cipherstate.bI ^ cipherstate.aV;
        cipherstate.aV = cipherstate.aV & ~cipherstate.z;
        cipherstate.au = cipherstate.d & ~cipherstate.af;
        // From here, ao is af ^ P; it drives aD, bN and several rebuilds of bZ. With af = 1100 and
        // P = 1010, ao = 0110.
        cipherstate.ao = cipherstate.af ^ cipherstate.P;
        // aD alternates AND, AND-NOT and XOR steps over H, bn, d, bp, z, ae, X and aY. The
        // finished aD is folded only into bb.
        cipherstate.aD = cipherstate.H & cipherstate.ao;
        cipherstate.aD = cipherstate.bn ^ cipherstate.aD;
        cipherstate.aD = cipherstate.d & ~cipherstate.aD;
        cipherstate.aD = cipherstate.bp ^ cipherstate.aD;
        cipherstate.aD = cipherstate.aD & ~cipherstate.z;
        cipherstate.aD = cipherstate.ae ^ cipherstate.aD;
        cipherstate.aD = cipherstate.X | cipherstate.aD;
        cipherstate.aD = cipherstate.aY ^ cipherstate.aD;
        cipherstate.bb = cipherstate.aD ^ cipherstate.bb;
        cipherstate.bN = cipherstate.ao ^ cipherstate.bN;
        cipherstate.bN = cipherstate.bN ^ cipherstate.d;
        // bZ is rebuilt three times in a row from ao, d, aE, H, bC and bY. Each version is
        // consumed before the next overwrites it: the first goes into bc, the second into aV, and
        // the third, after more steps, into bu.
        cipherstate.bZ = cipherstate.ao ^ cipherstate.bZ;
        cipherstate.bZ = cipherstate.bZ & ~cipherstate.d;
        cipherstate.bZ = cipherstate.aE ^ cipherstate.bZ;
        cipherstate.bc = cipherstate.bZ ^ cipherstate.bc;
        cipherstate.bZ = cipherstate.d & cipherstate.ao;
        cipherstate.bZ = cipherstate.aE ^ cipherstate.bZ;
        cipherstate.aV = cipherstate.bZ ^ cipherstate.aV;
        cipherstate.bZ = cipherstate.H & cipherstate.ao;
        cipherstate.bZ = cipherstate.bC ^ cipherstate.bZ;
        cipherstate.bZ = cipherstate.bZ | cipherstate.d;
        cipherstate.bZ = cipherstate.bY ^ cipherstate.bZ;
        // The bu formed from z and bY is combined with the third bZ, masked by ~X, XORed with bc,
        // and folded into q's field a. The later reads of a, in bX, bs and the a | ... terms, see
        // this updated value.
        cipherstate.bu = cipherstate.bZ ^ cipherstate.bu;
        cipherstate.bu = cipherstate.bu & ~cipherstate.X;
        cipherstate.bu = cipherstate.bc ^ cipherstate.bu;
        cipherstate.a = cipherstate.bu ^ cipherstate.a;
        // bu is rebuilt from H, ao, bI, d, aW, z and bN, then combined with the aw built above and
        // folded into o.
        cipherstate.bu = cipherstate.H & ~cipherstate.ao;
        cipherstate.bu = cipherstate.bI ^ cipherstate.bu;
        cipherstate.bu = cipherstate.bu | cipherstate.d;
        cipherstate.bu = cipherstate.aW ^ cipherstate.bu;
        cipherstate.bu = cipherstate.bu & ~cipherstate.z;
        cipherstate.bu = cipherstate.bN ^ cipherstate.bu;
        cipherstate.aw = cipherstate.bu ^ cipherstate.aw;
        cipherstate.o = cipherstate.aw ^ cipherstate.o;
        // This au chain uses bO, z, bR, X and aV and ends by XORing into K. The next step
        // immediately reuses au for g | K, so K's update must happen first.
        cipherstate.bO = cipherstate.ao ^ cipherstate.bO;
        cipherstate.au = cipherstate.bO ^ cipherstate.au;
        cipherstate.au = cipherstate.z | cipherstate.au;
        cipherstate.au = cipherstate.bR ^ cipherstate.au;
        cipherstate.au = cipherstate.au | cipherstate.X;
        cipherstate.au = cipherstate.aV ^ cipherstate.au;
        cipherstate.K = cipherstate.au ^ cipherstate.K;
        cipherstate.au = cipherstate.g | cipherstate.K;
        // A separate strand begins here. ah mixes bA and s into W, and the updated W is then ANDed
        // into as, bU, bB and aP, so each of these sees W after its XOR with ah.
        cipherstate.ah = cipherstate.bA | cipherstate.ah;
        cipherstate.ah = cipherstate.s ^ cipherstate.ah;
        cipherstate.W = cipherstate.ah ^ cipherstate.W;
        cipherstate.as = cipherstate.as & cipherstate.W;
        cipherstate.as = cipherstate.bt ^ cipherstate.as;
        cipherstate.bU = cipherstate.W & ~cipherstate.bU;
        cipherstate.bU = cipherstate.bs ^ cipherstate.bU;
        cipherstate.bU = cipherstate.bU & ~cipherstate.aI;
        cipherstate.bB = cipherstate.W & ~cipherstate.bB;
        cipherstate.bB = cipherstate.bX ^ cipherstate.bB;
        // aP is built as as ^ (aI | (bk ^ (W & ~aP))) and folded into L. The next fifty-odd steps
        // are built around L, and L is updated again much later, so everything in between reads
        // this first update.
        cipherstate.aP = cipherstate.W & ~cipherstate.aP;
        cipherstate.aP = cipherstate.bk ^ cipherstate.aP;
        cipherstate.aP = cipherstate.aI | cipherstate.aP;
        cipherstate.aP = cipherstate.as ^ cipherstate.aP;
        cipherstate.L = cipherstate.aP ^ cipherstate.L;
        // aP is reused here. It becomes h & ~(cb ^ (L | aZ)), is combined with cc and aj a few
        // steps down, then with bK, and finally is XORed into c.
        cipherstate.aP = cipherstate.L | cipherstate.aZ;
        cipherstate.aP = cipherstate.cb ^ cipherstate.aP;
        cipherstate.aP = cipherstate.h & ~cipherstate.aP;
        cipherstate.bL = cipherstate.bL ^ cipherstate.L;
        // cb = bK ^ (L & ~bQ), and as becomes cb ^ (cb & h), which is cb & ~h, before being
        // reduced to aj & ~as. With cb = 0110 and h = 0011, cb & ~h = 0100, so only bit 2 can be
        // cleared from aj.
        cipherstate.cb = cipherstate.L & ~cipherstate.bQ;
        cipherstate.cb = cipherstate.bK ^ cipherstate.cb;
        cipherstate.as = cipherstate.cb & cipherstate.h;
        cipherstate.as = cipherstate.cb ^ cipherstate.as;
        cipherstate.as = cipherstate.aj & ~cipherstate.as;
        // bi still holds ab | bJ from the start. Here L is ORed in, az XORed and h ANDed; the
        // result waits until ap is XORed into it a little further down.
        cipherstate.bi = cipherstate.L | cipherstate.bi;
        cipherstate.bi = cipherstate.az ^ cipherstate.bi;
        cipherstate.bi = cipherstate.h & cipherstate.bi;
        // cd (aZ ^ (ab | bJ)) loses its L bits and then mixes with aL and h. bo is rebuilt from L
        // and bQ and XORed in, and this cd is read by the last step of the bJ chain that updates
        // q.
        cipherstate.cd = cipherstate.cd & ~cipherstate.L;
        cipherstate.cd = cipherstate.aL ^ cipherstate.cd;
        cipherstate.cd = cipherstate.h & ~cipherstate.cd;
        cipherstate.bo = cipherstate.L & ~cipherstate.bo;
        cipherstate.bo = cipherstate.bQ ^ cipherstate.bo;
        cipherstate.cd = cipherstate.bo ^ cipherstate.cd;
        cipherstate.cc = cipherstate.cc & ~cipherstate.L;
        cipherstate.cc = cipherstate.ab ^ cipherstate.cc;
        cipherstate.aP = cipherstate.cc ^ cipherstate.aP;
        cipherstate.aP = cipherstate.aj & cipherstate.aP;
        // bK holds bJ & ab here. Removing the L bits and XORing with bJ gives bJ ^ (bJ & ab & ~L),
        // which equals bJ & ~(ab & ~L). The result is masked by h, XORed with bL, and folded
        // through aP into c.
        cipherstate.bK = cipherstate.bK & ~cipherstate.L;
        cipherstate.bK = cipherstate.bJ ^ cipherstate.bK;
        cipherstate.bK = cipherstate.h & ~cipherstate.bK;
        cipherstate.bK = cipherstate.bL ^ cipherstate.bK;
        cipherstate.aP = cipherstate.bK ^ cipherstate.aP;
        cipherstate.c = cipherstate.aP ^ cipherstate.c;
        // With c updated, aP, bK and cc each receive bF | c, bL receives bF & ~c, and bo becomes
        // bF ^ (c | bF), which is c & ~bF. With bF = 1100 and c = 1010: bF | c = 1110, bL = 0100
        // and bo = 0010. The three copies are later consumed in different ways.
        cipherstate.aP = cipherstate.bF | cipherstate.c;
        cipherstate.bK = cipherstate.bF | cipherstate.c;
        cipherstate.bL = cipherstate.bF & ~cipherstate.c;
        cipherstate.cc = cipherstate.bF | cipherstate.c;
        cipherstate.bo = cipherstate.c | cipherstate.bF;
        cipherstate.bo = cipherstate.bF ^ cipherstate.bo;
        // aZ and ap are updated by an OR with L and an XOR, then ap joins bi. Right after, ap is
        // reused for v & ~L, so bi must read ap before that overwrite.
        cipherstate.aZ = cipherstate.L | cipherstate.aZ;
        cipherstate.aZ = cipherstate.bT ^ cipherstate.aZ;
        cipherstate.ap = cipherstate.L | cipherstate.ap;
        cipherstate.ap = cipherstate.bQ ^ cipherstate.ap;
        cipherstate.bi = cipherstate.ap ^ cipherstate.bi;
        cipherstate.ap = cipherstate.v & ~cipherstate.L;
        cipherstate.bQ = cipherstate.bQ & ~cipherstate.L;
        cipherstate.bQ = cipherstate.ci ^ cipherstate.bQ;
        // ci starts as L | f. bT and aL both take v & ci, ci is narrowed to L & ~f, and bT becomes
        // D & ~(ci ^ bT). These v, f and L combinations keep being rebuilt over the following
        // steps, with ci, cb, bk, aL, bq and bs as short-lived temporaries.
        cipherstate.ci = cipherstate.L | cipherstate.f;
        cipherstate.bT = cipherstate.v & cipherstate.ci;
        cipherstate.aL = cipherstate.v & cipherstate.ci;
        cipherstate.ci = cipherstate.ci & ~cipherstate.f;
        cipherstate.bT = cipherstate.ci ^ cipherstate.bT;
        cipherstate.bT = cipherstate.D & ~cipherstate.bT;
        cipherstate.ci = cipherstate.v & ~cipherstate.L;
        cipherstate.cb = cipherstate.v & cipherstate.L;
        // bk = f & ~L, aL becomes bk ^ (v & (L | f)), and aX = aG & (aL ^ aX). bk is then rebuilt
        // as f ^ (v & bk), that is, f ^ (v & f & ~L).
        cipherstate.bk = cipherstate.f & ~cipherstate.L;
        cipherstate.aL = cipherstate.bk ^ cipherstate.aL;
        cipherstate.aX = cipherstate.aL ^ cipherstate.aX;
        cipherstate.aX = cipherstate.aG & cipherstate.aX;
        cipherstate.bk = cipherstate.v & cipherstate.bk;
        cipherstate.bk = cipherstate.f ^ cipherstate.bk;
        // aL is reset to L & f, and cb is combined with it. bX = bq ^ (D & ~(v & aL)) reads bq as
        // it stood before this call, since bq is first assigned a few lines further down.
        cipherstate.aL = cipherstate.L & cipherstate.f;
        cipherstate.cb = cipherstate.aL ^ cipherstate.cb;
        cipherstate.cb = cipherstate.D & ~cipherstate.cb;
        cipherstate.cb = cipherstate.bk ^ cipherstate.cb;
        cipherstate.bX = cipherstate.v & cipherstate.aL;
        cipherstate.bX = cipherstate.D & ~cipherstate.bX;
        cipherstate.bX = cipherstate.bq ^ cipherstate.bX;
        // aX first absorbs bX, and then the next two steps split it. bX = aX | br must be taken
        // before aX is narrowed to br & aX; in the other order, bX would collapse to br.
        cipherstate.aX = cipherstate.bX ^ cipherstate.aX;
        cipherstate.bX = cipherstate.aX | cipherstate.br;
        cipherstate.aX = cipherstate.br & cipherstate.aX;
        // bq becomes D & ~(v & ~aL), where aL is still L & f. bs = L ^ (v & ~aL) then feeds aS
        // through aG.
        cipherstate.bq = cipherstate.v & ~cipherstate.aL;
        cipherstate.bq = cipherstate.D & ~cipherstate.bq;
        cipherstate.bs = cipherstate.v & ~cipherstate.aL;
        cipherstate.bs = cipherstate.L ^ cipherstate.bs;
        cipherstate.aS = cipherstate.bs ^ cipherstate.aS;
        cipherstate.aS = cipherstate.aG & ~cipherstate.aS;
        // ci (v & ~L) is XORed with aL = L & f, and bs becomes aG & ~(bk ^ (D & ci)). ci is then
        // narrowed to D & ci and later combined with ap.
        cipherstate.ci = cipherstate.aL ^ cipherstate.ci;
        cipherstate.bs = cipherstate.D & cipherstate.ci;
        cipherstate.bs = cipherstate.bk ^ cipherstate.bs;
        cipherstate.bs = cipherstate.aG & ~cipherstate.bs;
        cipherstate.ci = cipherstate.D & cipherstate.ci;
        // aL = f & ~aL, with aL = L & f, reduces to f & ~L. ap (v & ~L) is XORed with it, and ci
        // becomes cb ^ (aG & ~(ap ^ ci)).
        cipherstate.aL = cipherstate.f & ~cipherstate.aL;
        cipherstate.ap = cipherstate.aL ^ cipherstate.ap;
        cipherstate.ci = cipherstate.ap ^ cipherstate.ci;
        cipherstate.ci = cipherstate.aG & ~cipherstate.ci;
        cipherstate.ci = cipherstate.cb ^ cipherstate.ci;
        cipherstate.aL = cipherstate.v & ~cipherstate.aL;
        cipherstate.aL = cipherstate.L ^ cipherstate.aL;
        cipherstate.bT = cipherstate.aL ^ cipherstate.bT;
        cipherstate.aS = cipherstate.bT ^ cipherstate.aS;
        cipherstate.bT = cipherstate.aS | cipherstate.br;
        cipherstate.bT = cipherstate.ci ^ cipherstate.bT;
        cipherstate.bT = cipherstate.bT ^ cipherstate.W;
        cipherstate.cc = cipherstate.bT & ~cipherstate.cc;
        cipherstate.aS = cipherstate.br & cipherstate.aS;
        cipherstate.aS = cipherstate.ci ^ cipherstate.aS;
        cipherstate.I = cipherstate.aS ^ cipherstate.I;
        cipherstate.aS = cipherstate.bo & ~cipherstate.I;
        // bq, bs, aX and bX are chained so that one value, bs = bq ^ old bs, reaches aa through aX
        // and ak through bX; aa and ak are each updated by XOR.
        cipherstate.bq = cipherstate.aL ^ cipherstate.bq;
        cipherstate.bs = cipherstate.bq ^ cipherstate.bs;
        cipherstate.aX = cipherstate.bs ^ cipherstate.aX;
        cipherstate.aa = cipherstate.aX ^ cipherstate.aa;
        cipherstate.bX = cipherstate.bs ^ cipherstate.bX;
        cipherstate.ak = cipherstate.bX ^ cipherstate.ak;
        // bX = a ^ (ak & ~a) equals a | ak, and bs = ak & a. With a = 1100 and ak = 1010, bX =
        // 1110 and bs = 1000.
        cipherstate.bX = cipherstate.ak & ~cipherstate.a;
        cipherstate.bX = cipherstate.a ^ cipherstate.bX;
        cipherstate.bs = cipherstate.ak & cipherstate.a;
        // aK still holds T ^ D from the start. An OR with L, an XOR with bz, masking by h and an
        // XOR with bQ give the word that updates w through as.
        cipherstate.aK = cipherstate.L | cipherstate.aK;
        cipherstate.aK = cipherstate.bz ^ cipherstate.aK;
        cipherstate.aK = cipherstate.h & ~cipherstate.aK;
        cipherstate.aK = cipherstate.bQ ^ cipherstate.aK;
        cipherstate.as = cipherstate.aK ^ cipherstate.as;
        cipherstate.w = cipherstate.as ^ cipherstate.w;
        // aU mixes L, az, h, ba, aj and bi, which by now includes the ap term, and is XORed into
        // e. The next steps derive masks from the new e.
        cipherstate.aU = cipherstate.L | cipherstate.aU;
        cipherstate.aU = cipherstate.az ^ cipherstate.aU;
        cipherstate.aU = cipherstate.h & ~cipherstate.aU;
        cipherstate.aU = cipherstate.ba ^ cipherstate.aU;
        cipherstate.aU = cipherstate.aj & ~cipherstate.aU;
        cipherstate.aU = cipherstate.bi ^ cipherstate.aU;
        cipherstate.e = cipherstate.aU ^ cipherstate.e;
        // From e and u: aU = e & u, bi and as both = u & ~e, ba and aX both = e & ~u, bQ = e ^ u
        // and bz = e | u, with aK = K & as and az = ba & ~K. With e = 1100 and u = 1010: aU =
        // 1000, bi = 0010, ba = 0100, bQ = 0110 and bz = 1110.
        cipherstate.aU = cipherstate.e & cipherstate.u;
        cipherstate.bi = cipherstate.u & ~cipherstate.aU;
        cipherstate.ba = cipherstate.e & ~cipherstate.u;
        cipherstate.az = cipherstate.ba & ~cipherstate.K;
        cipherstate.as = cipherstate.u & ~cipherstate.e;
        cipherstate.aK = cipherstate.K & cipherstate.as;
        cipherstate.bQ = cipherstate.e ^ cipherstate.u;
        cipherstate.bz = cipherstate.u | cipherstate.e;
        cipherstate.aX = cipherstate.bz & ~cipherstate.u;
        // bJ, still T & D, has L ORed in and is mixed with bj, h, aZ, aj and the L-derived cd,
        // then folded into q. q and G drive the masks that come a little later.
        cipherstate.bJ = cipherstate.L | cipherstate.bJ;
        cipherstate.bJ = cipherstate.bj ^ cipherstate.bJ;
        cipherstate.bJ = cipherstate.bJ & cipherstate.h;
        cipherstate.bJ = cipherstate.aZ ^ cipherstate.bJ;
        cipherstate.bJ = cipherstate.bJ & cipherstate.aj;
        cipherstate.bJ = cipherstate.cd ^ cipherstate.bJ;
        cipherstate.q = cipherstate.bJ ^ cipherstate.q;
        // bd is built from W, n and aI. It waits until the bl built from W and aR is XORed into
        // it, on the way to t.
        cipherstate.bd = cipherstate.W & ~cipherstate.bd;
        cipherstate.bd = cipherstate.n ^ cipherstate.bd;
        cipherstate.bd = cipherstate.aI | cipherstate.bd;
        cipherstate.bh = cipherstate.W & cipherstate.bh;
        cipherstate.bh = cipherstate.bg ^ cipherstate.bh;
        cipherstate.bU = cipherstate.bh ^ cipherstate.bU;
        cipherstate.p = cipherstate.bU ^ cipherstate.p;
        // bU = p ^ N stays in place until it is used to build aZ. bh becomes bV ^ (bU & F) and is
        // folded into at, then bh is immediately reused.
        cipherstate.bU = cipherstate.p ^ cipherstate.N;
        cipherstate.bh = cipherstate.bU & cipherstate.F;
        cipherstate.bh = cipherstate.bV ^ cipherstate.bh;
        cipherstate.at = cipherstate.bh ^ cipherstate.at;
        // With bh = p & ~aj: bV = (aj | p) & ~N; bg = (bh ^ (bh & ~N)) & F, which is p & ~aj & N &
        // F; n = F & (bh ^ N); and bh ends as N | bh. Example: p = 1100, aj = 1010, N = 0110 and F
        // = 1111 give bh = 0100, bV = 1000, bg = 0100 and n = 0010.
        cipherstate.bh = cipherstate.p & ~cipherstate.aj;
        cipherstate.bV = cipherstate.aj | cipherstate.bh;
        cipherstate.bV = cipherstate.bV & ~cipherstate.N;
        cipherstate.bg = cipherstate.bh & ~cipherstate.N;
        cipherstate.bg = cipherstate.bh ^ cipherstate.bg;
        cipherstate.bg = cipherstate.bg & cipherstate.F;
        cipherstate.n = cipherstate.bh ^ cipherstate.N;
        cipherstate.n = cipherstate.F & cipherstate.n;
        cipherstate.bh = cipherstate.N | cipherstate.bh;
        // bJ = p ^ aj is folded into bG and read again by the cd and bU rebuilds. cd is assigned p
        // & ~N twice in a row: the first copy goes into aq, and the second starts the chain
        // guarded by x.
        cipherstate.bJ = cipherstate.p ^ cipherstate.aj;
        cipherstate.bG = cipherstate.bJ ^ cipherstate.bG;
        cipherstate.cd = cipherstate.p & ~cipherstate.N;
        cipherstate.aq = cipherstate.cd ^ cipherstate.aq;
        cipherstate.aq = cipherstate.aq & ~cipherstate.x;
        cipherstate.cd = cipherstate.p & ~cipherstate.N;
        cipherstate.cd = cipherstate.bJ ^ cipherstate.cd;
        cipherstate.cd = cipherstate.cd & cipherstate.F;
        cipherstate.cd = cipherstate.bV ^ cipherstate.cd;
        cipherstate.cd = cipherstate.x | cipherstate.cd;
        // bV is rebuilt as p | aj and used to mask F for aZ, which is XORed with p ^ N and folded
        // into aB. bV is then grown to p ^ (N | p | aj).
        cipherstate.bV = cipherstate.p | cipherstate.aj;
        cipherstate.aZ = cipherstate.F & ~cipherstate.bV;
        cipherstate.aZ = cipherstate.bU ^ cipherstate.aZ;
        cipherstate.aB = cipherstate.aZ ^ cipherstate.aB;
        cipherstate.bV = cipherstate.N | cipherstate.bV;
        cipherstate.bV = cipherstate.p ^ cipherstate.bV;
        // aZ = aj & ~p, so bU = aj & ~aZ is aj & p. With N ORed in, an XOR with aZ, an AND with F
        // and an XOR with bJ, it is folded into ce.
        cipherstate.aZ = cipherstate.aj & ~cipherstate.p;
        cipherstate.bU = cipherstate.aj & ~cipherstate.aZ;
        cipherstate.bU = cipherstate.N | cipherstate.bU;
        cipherstate.bU = cipherstate.aZ ^ cipherstate.bU;
        cipherstate.bU = cipherstate.F & cipherstate.bU;
        cipherstate.bU = cipherstate.bJ ^ cipherstate.bU;
        cipherstate.ce = cipherstate.bU ^ cipherstate.ce;
        // ay is built from aZ, x, bg, h and aB and updates G. The new G and q then produce the
        // next masks.
        cipherstate.ay = cipherstate.aZ ^ cipherstate.ay;
        cipherstate.ay = cipherstate.ay & ~cipherstate.x;
        cipherstate.ay = cipherstate.bg ^ cipherstate.ay;
        cipherstate.ay = cipherstate.h & ~cipherstate.ay;
        cipherstate.ay = cipherstate.aB ^ cipherstate.ay;
        cipherstate.G = cipherstate.ay ^ cipherstate.G;
        // With the new G and q: ay = G & ~q; aB = G & ~ay, that is, G & q; bU is also G & q; bJ =
        // G & q & a; bj = q | G; bq = q & ~G; aL = bq | G, that is, q | G; ci = q ^ G; bg = a | G;
        // and cb = a | ci. Most of these stay untouched until y is updated and are then combined
        // with y.
        cipherstate.ay = cipherstate.G & ~cipherstate.q;
        cipherstate.aB = cipherstate.G & ~cipherstate.ay;
        cipherstate.bg = cipherstate.a | cipherstate.G;
        cipherstate.bU = cipherstate.G & cipherstate.q;
        cipherstate.bJ = cipherstate.bU & cipherstate.a;
        cipherstate.bj = cipherstate.q | cipherstate.G;
        cipherstate.bq = cipherstate.q & ~cipherstate.G;
        cipherstate.aL = cipherstate.bq | cipherstate.G;
        cipherstate.ci = cipherstate.q ^ cipherstate.G;
        cipherstate.cb = cipherstate.a | cipherstate.ci;
        // aZ is grown to N | (aj & ~p) and chained through n, bM, h and ce into Y; ce is the word
        // just updated from bU.
        cipherstate.aZ = cipherstate.N | cipherstate.aZ;
        cipherstate.n = cipherstate.aZ ^ cipherstate.n;
        cipherstate.bM = cipherstate.n ^ cipherstate.bM;
        cipherstate.bM = cipherstate.h & cipherstate.bM;
        cipherstate.bM = cipherstate.ce ^ cipherstate.bM;
        cipherstate.Y = cipherstate.bM ^ cipherstate.Y;
        // bM = p & aj feeds bh and aQ, which are folded into C; bM itself is narrowed a few steps
        // later.
        cipherstate.bM = cipherstate.p & cipherstate.aj;
        cipherstate.bh = cipherstate.bM ^ cipherstate.bh;
        cipherstate.bh = cipherstate.F | cipherstate.bh;
        cipherstate.bh = cipherstate.by ^ cipherstate.bh;
        cipherstate.aQ = cipherstate.bh ^ cipherstate.aQ;
        cipherstate.aQ = cipherstate.aQ & cipherstate.h;
        cipherstate.aQ = cipherstate.at ^ cipherstate.aQ;
        cipherstate.C = cipherstate.aQ ^ cipherstate.C;
        // With C updated: aQ = K & ~(C | g), at = C | K, bh = C | g, ce and by both = g & ~C & ~K,
        // and n = g & ~C. These are kept until S is updated and are then extended with S.
        cipherstate.aQ = cipherstate.C | cipherstate.g;
        cipherstate.aQ = cipherstate.K & ~cipherstate.aQ;
        cipherstate.at = cipherstate.C | cipherstate.K;
        cipherstate.bh = cipherstate.C | cipherstate.g;
        cipherstate.by = cipherstate.g & ~cipherstate.C;
        cipherstate.ce = cipherstate.by & ~cipherstate.K;
        cipherstate.by = cipherstate.by & ~cipherstate.K;
        cipherstate.n = cipherstate.g & ~cipherstate.C;
        // bM becomes p & aj & ~N, and aZ = bG ^ (bM & F). bM is then rebuilt as bV ^ (F & ~bM).
        // Both reach aq, which updates ac, and aq is immediately reused as ac & ~a.
        cipherstate.bM = cipherstate.bM & ~cipherstate.N;
        cipherstate.aZ = cipherstate.bM & cipherstate.F;
        cipherstate.aZ = cipherstate.bG ^ cipherstate.aZ;
        cipherstate.aq = cipherstate.aZ ^ cipherstate.aq;
        cipherstate.aq = cipherstate.h & ~cipherstate.aq;
        cipherstate.bM = cipherstate.F & ~cipherstate.bM;
        cipherstate.bM = cipherstate.bV ^ cipherstate.bM;
        cipherstate.cd = cipherstate.bM ^ cipherstate.cd;
        cipherstate.aq = cipherstate.cd ^ cipherstate.aq;
        cipherstate.ac = cipherstate.aq ^ cipherstate.ac;
        cipherstate.aq = cipherstate.ac & ~cipherstate.a;
        // bl, built from W and aR, and then bd are XORed into t. The steps that follow combine t
        // with d, l, J, aN, aO, bE, bm, af and B.
        cipherstate.bl = cipherstate.W & ~cipherstate.bl;
        cipherstate.bl = cipherstate.aR ^ cipherstate.bl;
        cipherstate.bd = cipherstate.bl ^ cipherstate.bd;
        cipherstate.t = cipherstate.bd ^ cipherstate.t;
        // bd = (bE ^ (d & ~t)) & ~l and cg = aN ^ (t | cg) ^ l. bE, aN and cg are read as they
        // stood before the call, since none is assigned earlier in it.
        cipherstate.bd = cipherstate.d & ~cipherstate.t;
        cipherstate.bd = cipherstate.bE ^ cipherstate.bd;
        cipherstate.bd = cipherstate.bd & ~cipherstate.l;
        cipherstate.cg = cipherstate.t | cipherstate.cg;
        cipherstate.cg = cipherstate.aN ^ cipherstate.cg;
        cipherstate.cg = cipherstate.cg ^ cipherstate.l;
        // bl, aR and cd take t combined with aO, bm, aN, J and d. aR is first folded into be and
        // then reused for (aO ^ (J & ~t)) & l.
        cipherstate.bl = cipherstate.aO & ~cipherstate.t;
        cipherstate.bl = cipherstate.bm ^ cipherstate.bl;
        cipherstate.aR = cipherstate.t | cipherstate.aN;
        cipherstate.aR = cipherstate.d ^ cipherstate.aR;
        cipherstate.be = cipherstate.aR ^ cipherstate.be;
        cipherstate.aR = cipherstate.J & ~cipherstate.t;
        cipherstate.aR = cipherstate.aO ^ cipherstate.aR;
        cipherstate.aR = cipherstate.aR & cipherstate.l;
        cipherstate.cd = cipherstate.t | cipherstate.J;
        cipherstate.cd = cipherstate.aN ^ cipherstate.cd;
        cipherstate.cd = cipherstate.l | cipherstate.cd;
        cipherstate.bM = cipherstate.t | cipherstate.J;
        cipherstate.bV = cipherstate.bm ^ cipherstate.t;
        cipherstate.bV = cipherstate.l & ~cipherstate.bV;
        cipherstate.bV = cipherstate.bM ^ cipherstate.bV;
        cipherstate.bV = cipherstate.af | cipherstate.bV;
        cipherstate.bM = cipherstate.d & ~cipherstate.t;
        cipherstate.bM = cipherstate.l | cipherstate.bM;
        // aZ = bE ^ (bE & ~t) equals bE & t; with bE = 1010 and t = 0110, aZ = 0010. That value is
        // folded into bw, bd, aR and cf before aZ is reused for l | t.
        cipherstate.aZ = cipherstate.bE & ~cipherstate.t;
        cipherstate.aZ = cipherstate.bE ^ cipherstate.aZ;
        cipherstate.bw = cipherstate.aZ ^ cipherstate.bw;
        cipherstate.bw = cipherstate.af | cipherstate.bw;
        cipherstate.bd = cipherstate.aZ ^ cipherstate.bd;
        cipherstate.bd = cipherstate.af | cipherstate.bd;
        // aR = B & ~(t ^ ((aZ ^ aR) & ~af)) and bV = B & ~((l | t) ^ bV), so both are zero
        // wherever B is clear.
        cipherstate.aR = cipherstate.aZ ^ cipherstate.aR;
        cipherstate.aR = cipherstate.aR & ~cipherstate.af;
        cipherstate.aR = cipherstate.t ^ cipherstate.aR;
        cipherstate.aR = cipherstate.B & ~cipherstate.aR;
        cipherstate.cf = cipherstate.aZ ^ cipherstate.cf;
        cipherstate.aZ = cipherstate.l | cipherstate.t;
        cipherstate.bV = cipherstate.aZ ^ cipherstate.bV;
        cipherstate.bV = cipherstate.B & ~cipherstate.bV;
        cipherstate.aZ = cipherstate.bm & ~cipherstate.t;
        cipherstate.aZ = cipherstate.J ^ cipherstate.aZ;
        cipherstate.aZ = cipherstate.aZ & cipherstate.l;
        cipherstate.aZ = cipherstate.J ^ cipherstate.aZ;
        cipherstate.aZ = cipherstate.af | cipherstate.aZ;
        cipherstate.bG = cipherstate.t | cipherstate.aN;
        // bE becomes aO ^ (bE & ~t), and then ax = cg ^ ((bE ^ ax) & ~af), where cg is the aN ^ (t
        // | cg) ^ l value built above.
        cipherstate.bE = cipherstate.bE & ~cipherstate.t;
        cipherstate.bE = cipherstate.aO ^ cipherstate.bE;
        cipherstate.ax = cipherstate.bE ^ cipherstate.ax;
        cipherstate.ax = cipherstate.ax & ~cipherstate.af;
        cipherstate.ax = cipherstate.cg ^ cipherstate.ax;
        // cg is rebuilt from bv, d, l and bG and XORed into bw. bv here still holds its value from
        // before the call, since it is first assigned further down.
        cipherstate.cg = cipherstate.bv & ~cipherstate.t;
        cipherstate.cg = cipherstate.d ^ cipherstate.cg;
        cipherstate.cg = cipherstate.cg & cipherstate.l;
        cipherstate.cg = cipherstate.bG ^ cipherstate.cg;
        cipherstate.bw = cipherstate.cg ^ cipherstate.bw;
        // bm = aN ^ (bm & ~t) uses the old aN. aN is then replaced by bl ^ (l & ~bm), and aZ, bV
        // and Q follow, so Q depends on both the old and the new aN.
        cipherstate.bm = cipherstate.bm & ~cipherstate.t;
        cipherstate.bm = cipherstate.aN ^ cipherstate.bm;
        cipherstate.aN = cipherstate.l & ~cipherstate.bm;
        cipherstate.aN = cipherstate.bl ^ cipherstate.aN;
        cipherstate.aZ = cipherstate.aN ^ cipherstate.aZ;
        cipherstate.bV = cipherstate.aZ ^ cipherstate.bV;
        cipherstate.Q = cipherstate.bV ^ cipherstate.Q;
        // bM, bd and aR are chained into M, so M changes by bm ^ bM ^ bd ^ aR, taking those words
        // as they stood just before this chain.
        cipherstate.bM = cipherstate.bm ^ cipherstate.bM;
        cipherstate.bd = cipherstate.bM ^ cipherstate.bd;
        cipherstate.aR = cipherstate.bd ^ cipherstate.aR;
        cipherstate.M = cipherstate.aR ^ cipherstate.M;
        // ch and cd combine t, bv, af, cf, B and bw and update y. Over the next hundred steps, y
        // is combined with c, bF, bT, G, q and a.
        cipherstate.ch = cipherstate.t | cipherstate.ch;
        cipherstate.ch = cipherstate.bv ^ cipherstate.ch;
        cipherstate.cd = cipherstate.ch ^ cipherstate.cd;
        cipherstate.cd = cipherstate.cd & ~cipherstate.af;
        cipherstate.cd = cipherstate.cf ^ cipherstate.cd;
        cipherstate.cd = cipherstate.B & ~cipherstate.cd;
        cipherstate.cd = cipherstate.bw ^ cipherstate.cd;
        cipherstate.y = cipherstate.cd ^ cipherstate.y;
        // cd = c | y goes into aP and then cc, and cc becomes G & ~(aP ^ cc). cd is grown to bT |
        // bF | c | y.
        cipherstate.cd = cipherstate.c | cipherstate.y;
        cipherstate.aP = cipherstate.cd ^ cipherstate.aP;
        cipherstate.cc = cipherstate.aP ^ cipherstate.cc;
        cipherstate.cc = cipherstate.G & ~cipherstate.cc;
        cipherstate.cd = cipherstate.bF | cipherstate.cd;
        cipherstate.cd = cipherstate.bT | cipherstate.cd;
        // aL still holds q | G and becomes G ^ (y & (q | G)). From the new y follow bw = bF | y,
        // cf = y & q & ~G, bv = c ^ y, aR = bT | bv, bd = c ^ (bv & ~bF), bM = bv ^ bF and bm = bv
        // & ~bF.
        cipherstate.aL = cipherstate.y & cipherstate.aL;
        cipherstate.aL = cipherstate.G ^ cipherstate.aL;
        cipherstate.bw = cipherstate.bF | cipherstate.y;
        cipherstate.cf = cipherstate.y & cipherstate.bq;
        cipherstate.bv = cipherstate.c ^ cipherstate.y;
        cipherstate.aR = cipherstate.bT | cipherstate.bv;
        cipherstate.bd = cipherstate.bv & ~cipherstate.bF;
        cipherstate.bd = cipherstate.c ^ cipherstate.bd;
        cipherstate.bM = cipherstate.bv ^ cipherstate.bF;
        cipherstate.bm = cipherstate.bv & ~cipherstate.bF;
        // bV = aL ^ (a | (y & G)) uses the aL just rebuilt; aL is then reset to c & ~y.
        cipherstate.bV = cipherstate.y & cipherstate.G;
        cipherstate.bV = cipherstate.a | cipherstate.bV;
        cipherstate.bV = cipherstate.aL ^ cipherstate.bV;
        // aZ = c & ~y & ~bF & ~bT, and cd = G & ~(aL ^ cd). aN = aL | y, which equals c | y, and
        // bl = aN ^ bF. With c = 1100 and y = 1010: aL = 0100 and aN = 1110.
        cipherstate.aL = cipherstate.c & ~cipherstate.y;
        cipherstate.aZ = cipherstate.aL & ~cipherstate.bF;
        cipherstate.aZ = cipherstate.aZ & ~cipherstate.bT;
        cipherstate.cd = cipherstate.aL ^ cipherstate.cd;
        cipherstate.cd = cipherstate.G & ~cipherstate.cd;
        cipherstate.aN = cipherstate.aL | cipherstate.y;
        cipherstate.bl = cipherstate.aN ^ cipherstate.bF;
        cipherstate.aZ = cipherstate.bl ^ cipherstate.aZ;
        // aL = aZ ^ (G & (aP ^ (aL & ~bT))); aP here is the bF | c value after its XOR with c | y.
        cipherstate.aL = cipherstate.aL & ~cipherstate.bT;
        cipherstate.aL = cipherstate.aP ^ cipherstate.aL;
        cipherstate.aL = cipherstate.G & cipherstate.aL;
        cipherstate.aL = cipherstate.aZ ^ cipherstate.aL;
        // aZ = y & c, and bl = aZ ^ (aZ & ~bF) reduces to y & c & bF. aP becomes G & ~(bd ^ (aZ &
        // ~bT)) and then has bw ^ (bl & ~bT) XORed in.
        cipherstate.aZ = cipherstate.y & cipherstate.c;
        cipherstate.aP = cipherstate.aZ & ~cipherstate.bT;
        cipherstate.aP = cipherstate.bd ^ cipherstate.aP;
        cipherstate.aP = cipherstate.G & ~cipherstate.aP;
        cipherstate.bl = cipherstate.aZ & ~cipherstate.bF;
        cipherstate.bl = cipherstate.aZ ^ cipherstate.bl;
        cipherstate.aR = cipherstate.bl ^ cipherstate.aR;
        cipherstate.aR = cipherstate.G & ~cipherstate.aR;
        cipherstate.bl = cipherstate.bl & ~cipherstate.bT;
        cipherstate.bl = cipherstate.bw ^ cipherstate.bl;
        cipherstate.aP = cipherstate.bl ^ cipherstate.aP;
        // aZ = bM ^ (bT | aZ) completes cd. aZ is then reset to ci ^ y, where ci is still q ^ G.
        cipherstate.aZ = cipherstate.bT | cipherstate.aZ;
        cipherstate.aZ = cipherstate.bM ^ cipherstate.aZ;
        cipherstate.cd = cipherstate.aZ ^ cipherstate.cd;
        cipherstate.aZ = cipherstate.ci ^ cipherstate.y;
        // bM = bU ^ (y & ~bq), with bU = G & q and bq = q & ~G. bl = y & bU is XORed into cb,
        // which is a | (q ^ G).
        cipherstate.bM = cipherstate.y & ~cipherstate.bq;
        cipherstate.bM = cipherstate.bU ^ cipherstate.bM;
        cipherstate.bl = cipherstate.y & cipherstate.bU;
        cipherstate.cb = cipherstate.bl ^ cipherstate.cb;
        // bK (bF | c) is XORed with y, and bw = bd ^ (bT & ~bK) goes into aR. bw is then rebuilt
        // as ci ^ (y & ~ci), which equals ci | y.
        cipherstate.bl = cipherstate.y & ~cipherstate.bF;
        cipherstate.bK = cipherstate.y ^ cipherstate.bK;
        cipherstate.bw = cipherstate.bT & ~cipherstate.bK;
        cipherstate.bw = cipherstate.bd ^ cipherstate.bw;
        cipherstate.aR = cipherstate.bw ^ cipherstate.aR;
        cipherstate.bw = cipherstate.y & ~cipherstate.ci;
        cipherstate.bw = cipherstate.ci ^ cipherstate.bw;
        // bj (q | G) becomes bq ^ (y & ~bj). bd = y & ~c, and cg = y & ~bd, which equals y & c.
        cipherstate.bj = cipherstate.y & ~cipherstate.bj;
        cipherstate.bj = cipherstate.bq ^ cipherstate.bj;
        cipherstate.bd = cipherstate.y & ~cipherstate.c;
        cipherstate.cg = cipherstate.y & ~cipherstate.bd;
        cipherstate.bG = cipherstate.bF | cipherstate.cg;
        cipherstate.bG = cipherstate.bv ^ cipherstate.bG;
        cipherstate.bG = cipherstate.bG & ~cipherstate.bT;
        cipherstate.bG = cipherstate.bK ^ cipherstate.bG;
        cipherstate.cc = cipherstate.bG ^ cipherstate.cc;
        cipherstate.bm = cipherstate.cg ^ cipherstate.bm;
        cipherstate.bl = cipherstate.cg ^ cipherstate.bl;
        // cg = bd ^ (bd & ~bF), which is bd & bF, that is, y & ~c & bF. bG = G & ~cg, and bK = bv
        // ^ (bT & ~(bF & ~bd)), since bd ^ (bF | bd) equals bF & ~bd.
        cipherstate.cg = cipherstate.bd & ~cipherstate.bF;
        cipherstate.cg = cipherstate.bd ^ cipherstate.cg;
        cipherstate.bG = cipherstate.G & ~cipherstate.cg;
        cipherstate.bK = cipherstate.bF | cipherstate.bd;
        cipherstate.bK = cipherstate.bd ^ cipherstate.bK;
        cipherstate.bK = cipherstate.bT & ~cipherstate.bK;
        cipherstate.bK = cipherstate.bv ^ cipherstate.bK;
        cipherstate.bG = cipherstate.bK ^ cipherstate.bG;
        // bK = cg ^ (G & (bl ^ (bT | bd))), and bd is grown through bF, aN, bT, bm and G. These bK
        // and bd, with bG, cc, aL, aR, aP and cd, wait until O is updated and are then combined
        // with it.
        cipherstate.bK = cipherstate.bT | cipherstate.bd;
        cipherstate.bK = cipherstate.bl ^ cipherstate.bK;
        cipherstate.bK = cipherstate.G & cipherstate.bK;
        cipherstate.bK = cipherstate.cg ^ cipherstate.bK;
        cipherstate.bd = cipherstate.bF | cipherstate.bd;
        cipherstate.bd = cipherstate.aN ^ cipherstate.bd;
        cipherstate.bd = cipherstate.bT | cipherstate.bd;
        cipherstate.bd = cipherstate.bm ^ cipherstate.bd;
        cipherstate.bd = cipherstate.bd ^ cipherstate.G;
        // bm = aB ^ (y & ~ay), with ay = G & ~q and aB = G & q. aN = bj ^ (a | bm), and bm becomes
        // ay ^ (a | bm).
        cipherstate.bm = cipherstate.y & ~cipherstate.ay;
        cipherstate.bm = cipherstate.aB ^ cipherstate.bm;
        cipherstate.aN = cipherstate.a | cipherstate.bm;
        cipherstate.aN = cipherstate.bj ^ cipherstate.aN;
        cipherstate.bm = cipherstate.a | cipherstate.bm;
        cipherstate.bm = cipherstate.ay ^ cipherstate.bm;
        // bj = bM ^ (a | (bq ^ (y & ~G))) and aB = cf ^ (a | (ci ^ (y & ~aB))); bq and ci are
        // still q & ~G and q ^ G.
        cipherstate.bj = cipherstate.y & ~cipherstate.G;
        cipherstate.bj = cipherstate.bq ^ cipherstate.bj;
        cipherstate.bj = cipherstate.a | cipherstate.bj;
        cipherstate.bj = cipherstate.bM ^ cipherstate.bj;
        cipherstate.aB = cipherstate.y & ~cipherstate.aB;
        cipherstate.aB = cipherstate.ci ^ cipherstate.aB;
        cipherstate.aB = cipherstate.a | cipherstate.aB;
        cipherstate.aB = cipherstate.cf ^ cipherstate.aB;
        // cf = G ^ (y & ~G), which is G | y, and ci = y ^ (cf & ~a). cf is grown to a | cf and
        // then XORed with ay = G ^ (y & ay).
        cipherstate.cf = cipherstate.y & ~cipherstate.G;
        cipherstate.cf = cipherstate.G ^ cipherstate.cf;
        cipherstate.ci = cipherstate.cf & ~cipherstate.a;
        cipherstate.ci = cipherstate.y ^ cipherstate.ci;
        cipherstate.cf = cipherstate.a | cipherstate.cf;
        cipherstate.ay = cipherstate.y & cipherstate.ay;
        cipherstate.ay = cipherstate.G ^ cipherstate.ay;
        cipherstate.cf = cipherstate.ay ^ cipherstate.cf;
        // bM = aZ ^ (a | ay), bq = bw ^ (a | (y & ~G)) and bU = aZ ^ (a & (q ^ (y & bU))), where
        // aZ = q ^ G ^ y. bm, aN, bj, aB, ci, cf, bM, bq and bU now wait for i to be updated.
        cipherstate.bM = cipherstate.a | cipherstate.ay;
        cipherstate.bM = cipherstate.aZ ^ cipherstate.bM;
        cipherstate.bq = cipherstate.y & ~cipherstate.G;
        cipherstate.bq = cipherstate.a | cipherstate.bq;
        cipherstate.bq = cipherstate.bw ^ cipherstate.bq;
        cipherstate.bU = cipherstate.y & cipherstate.bU;
        cipherstate.bU = cipherstate.q ^ cipherstate.bU;
        cipherstate.bU = cipherstate.a & cipherstate.bU;
        cipherstate.bU = cipherstate.aZ ^ cipherstate.bU;
        // aJ = ax ^ (B & (be ^ (af | (ch ^ aJ)))) updates S; ch, be and ax here are the t-derived
        // values built above.
        cipherstate.aJ = cipherstate.ch ^ cipherstate.aJ;
        cipherstate.aJ = cipherstate.af | cipherstate.aJ;
        cipherstate.aJ = cipherstate.be ^ cipherstate.aJ;
        cipherstate.aJ = cipherstate.aJ & cipherstate.B;
        cipherstate.aJ = cipherstate.ax ^ cipherstate.aJ;
        cipherstate.S = cipherstate.aJ ^ cipherstate.S;
        // With S updated: aJ = S & ~g and ax = g & ~S. be = ax ^ (ax & ~C), which equals ax & C,
        // and then loses its K bits. ax is rebuilt as aJ ^ (ax & ~C), and ch and ax both take it
        // without the K bits.
        cipherstate.aJ = cipherstate.S & ~cipherstate.g;
        cipherstate.ax = cipherstate.g & ~cipherstate.S;
        cipherstate.be = cipherstate.ax & ~cipherstate.C;
        cipherstate.be = cipherstate.ax ^ cipherstate.be;
        cipherstate.be = cipherstate.be & ~cipherstate.K;
        cipherstate.ax = cipherstate.ax & ~cipherstate.C;
        cipherstate.ax = cipherstate.aJ ^ cipherstate.ax;
        cipherstate.ch = cipherstate.ax & ~cipherstate.K;
        cipherstate.ax = cipherstate.ax & ~cipherstate.K;
        // aZ = S ^ g, bw = aZ & ~C, cg = S & g, and bl = g & ~cg, which is g & ~S. With S = 1100
        // and g = 1010: aZ = 0110, cg = 1000 and bl = 0010.
        cipherstate.aZ = cipherstate.S ^ cipherstate.g;
        cipherstate.bw = cipherstate.aZ & ~cipherstate.C;
        cipherstate.cg = cipherstate.S & cipherstate.g;
        cipherstate.bl = cipherstate.g & ~cipherstate.cg;
        // at (C | K) and bh (C | g) each absorb bl. bv = aJ ^ (C | bl) ^ K, bE = bh & ~K, and ax
        // absorbs bh; n (g & ~C) absorbs cg and goes into ce.
        cipherstate.at = cipherstate.bl ^ cipherstate.at;
        cipherstate.bv = cipherstate.C | cipherstate.bl;
        cipherstate.bv = cipherstate.aJ ^ cipherstate.bv;
        cipherstate.bv = cipherstate.bv ^ cipherstate.K;
        cipherstate.bh = cipherstate.bl ^ cipherstate.bh;
        cipherstate.bE = cipherstate.bh & ~cipherstate.K;
        cipherstate.ax = cipherstate.bh ^ cipherstate.ax;
        cipherstate.n = cipherstate.cg ^ cipherstate.n;
        cipherstate.ce = cipherstate.n ^ cipherstate.ce;
        cipherstate.aO = cipherstate.cg & ~cipherstate.C;
        cipherstate.aO = cipherstate.aO & ~cipherstate.K;
        cipherstate.aO = cipherstate.bl ^ cipherstate.aO;
        cipherstate.bl = cipherstate.C | cipherstate.cg;
        // ap = g | S and bk = ap & ~C. bt = (ap ^ (C | ap)) ^ K, where ap ^ (C | ap) is C & ~ap.
        // ah = aJ ^ (C | ap) is folded into au (g | K), and ah is then rebuilt as (cg ^ (ap & ~C))
        // & ~K.
        cipherstate.ap = cipherstate.g | cipherstate.S;
        cipherstate.bk = cipherstate.ap & ~cipherstate.C;
        cipherstate.bt = cipherstate.C | cipherstate.ap;
        cipherstate.bt = cipherstate.ap ^ cipherstate.bt;
        cipherstate.bt = cipherstate.bt ^ cipherstate.K;
        cipherstate.ah = cipherstate.C | cipherstate.ap;
        cipherstate.ah = cipherstate.aJ ^ cipherstate.ah;
        cipherstate.au = cipherstate.ah ^ cipherstate.au;
        cipherstate.ah = cipherstate.ap & ~cipherstate.C;
        cipherstate.ah = cipherstate.cg ^ cipherstate.ah;
        cipherstate.ah = cipherstate.ah & ~cipherstate.K;
        // aJ = ap & ~g reduces to S & ~g, the same value aJ took right after S was updated; it is
        // XORed into ch, bw and bk.
        cipherstate.aJ = cipherstate.ap & ~cipherstate.g;
        cipherstate.ch = cipherstate.aJ ^ cipherstate.ch;
        cipherstate.bw = cipherstate.aJ ^ cipherstate.bw;
        cipherstate.by = cipherstate.bw ^ cipherstate.by;
        // bw = bh ^ (K & ~bw), and bh = cg ^ (C | aJ) goes into bE. bk = n ^ (K | (aJ ^ bk)), and
        // ap = aZ ^ (C | g | S) is XORed into ah. These S-derived words wait for ai.
        cipherstate.bw = cipherstate.K & ~cipherstate.bw;
        cipherstate.bw = cipherstate.bh ^ cipherstate.bw;
        cipherstate.bh = cipherstate.C | cipherstate.aJ;
        cipherstate.bh = cipherstate.cg ^ cipherstate.bh;
        cipherstate.bE = cipherstate.bh ^ cipherstate.bE;
        cipherstate.bk = cipherstate.aJ ^ cipherstate.bk;
        cipherstate.bk = cipherstate.K | cipherstate.bk;
        cipherstate.bk = cipherstate.n ^ cipherstate.bk;
        cipherstate.ap = cipherstate.C | cipherstate.ap;
        cipherstate.ap = cipherstate.aZ ^ cipherstate.ap;
        cipherstate.ah = cipherstate.ap ^ cipherstate.ah;
        // W = ar ^ (aA & W) reads ar and aA as they stood before the call. aI = bB ^ (W | aI) then
        // updates b, and b, r, z and H drive the next block.
        cipherstate.W = cipherstate.aA & cipherstate.W;
        cipherstate.W = cipherstate.ar ^ cipherstate.W;
        cipherstate.aI = cipherstate.W | cipherstate.aI;
        cipherstate.aI = cipherstate.bB ^ cipherstate.aI;
        cipherstate.b = cipherstate.aI ^ cipherstate.b;
        // aI = r & b, and bB = H & (z | (r & ~aI)), where r & ~(r & b) is r & ~b. av (z | r)
        // absorbs aI, is masked to H & ~av, and goes into bD, which then gains the al bits.
        cipherstate.aI = cipherstate.r & cipherstate.b;
        cipherstate.bB = cipherstate.r & ~cipherstate.aI;
        cipherstate.bB = cipherstate.z | cipherstate.bB;
        cipherstate.bB = cipherstate.H & cipherstate.bB;
        cipherstate.av = cipherstate.aI ^ cipherstate.av;
        cipherstate.av = cipherstate.H & ~cipherstate.av;
        cipherstate.bD = cipherstate.av ^ cipherstate.bD;
        cipherstate.bD = cipherstate.al | cipherstate.bD;
        // av = aI ^ (aI & ~z) equals aI & z, that is, r & b & z; aI = H & av and av = H & ~av then
        // split it by H.
        cipherstate.av = cipherstate.aI & ~cipherstate.z;
        cipherstate.av = cipherstate.aI ^ cipherstate.av;
        cipherstate.aI = cipherstate.H & cipherstate.av;
        cipherstate.av = cipherstate.H & ~cipherstate.av;
        // W = b ^ r, ar = z | W, aA = W ^ (z | W), which is z & ~W, and ap = W ^ (W & ~z), which
        // is W & z. With b = 1100, r = 1010 and z = 0110: W = 0110, ar = 0110, aA = 0000 and ap =
        // 0110.
        cipherstate.W = cipherstate.b ^ cipherstate.r;
        cipherstate.ar = cipherstate.z | cipherstate.W;
        cipherstate.aA = cipherstate.z | cipherstate.W;
        cipherstate.aA = cipherstate.W ^ cipherstate.aA;
        cipherstate.aA = cipherstate.H & ~cipherstate.aA;
        cipherstate.ap = cipherstate.W & ~cipherstate.z;
        cipherstate.ap = cipherstate.W ^ cipherstate.ap;
        // ap is XORed into aI and bB, aH (r & ~z) absorbs W, and aA = al | (bB ^ (j | (aH ^ aA))).
        cipherstate.aI = cipherstate.ap ^ cipherstate.aI;
        cipherstate.bB = cipherstate.ap ^ cipherstate.bB;
        cipherstate.aH = cipherstate.W ^ cipherstate.aH;
        cipherstate.aA = cipherstate.aH ^ cipherstate.aA;
        cipherstate.aA = cipherstate.j | cipherstate.aA;
        cipherstate.aA = cipherstate.bB ^ cipherstate.aA;
        cipherstate.aA = cipherstate.al | cipherstate.aA;
        // bB = H & aH and aH = aH & ~H split aH by H. W becomes b ^ (z | (b ^ r)), and ap = (b &
        // ~r) ^ z goes into aH.
        cipherstate.bB = cipherstate.H & cipherstate.aH;
        cipherstate.aH = cipherstate.aH & ~cipherstate.H;
        cipherstate.W = cipherstate.z | cipherstate.W;
        cipherstate.W = cipherstate.b ^ cipherstate.W;
        cipherstate.ap = cipherstate.b & ~cipherstate.r;
        cipherstate.ap = cipherstate.ap ^ cipherstate.z;
        cipherstate.aH = cipherstate.ap ^ cipherstate.aH;
        // aZ = (W ^ (H & ~(z | b))) & ~j. W is reset to b | r, and n = ap ^ (H & W) goes into aZ.
        // W is then narrowed to b & ~r, and bB = al & (aI ^ (j | (W ^ bB))).
        cipherstate.aZ = cipherstate.z | cipherstate.b;
        cipherstate.aZ = cipherstate.H & ~cipherstate.aZ;
        cipherstate.aZ = cipherstate.W ^ cipherstate.aZ;
        cipherstate.aZ = cipherstate.aZ & ~cipherstate.j;
        cipherstate.W = cipherstate.b | cipherstate.r;
        cipherstate.n = cipherstate.H & cipherstate.W;
        cipherstate.n = cipherstate.ap ^ cipherstate.n;
        cipherstate.aZ = cipherstate.n ^ cipherstate.aZ;
        cipherstate.W = cipherstate.W & ~cipherstate.r;
        cipherstate.bB = cipherstate.W ^ cipherstate.bB;
        cipherstate.bB = cipherstate.j | cipherstate.bB;
        cipherstate.bB = cipherstate.aI ^ cipherstate.bB;
        cipherstate.bB = cipherstate.al & cipherstate.bB;
        // an = aT ^ (b | an) updates ai; aT is read as it stood before the call, since it is first
        // reassigned in the A block below.
        cipherstate.an = cipherstate.b | cipherstate.an;
        cipherstate.an = cipherstate.aT ^ cipherstate.an;
        cipherstate.ai = cipherstate.an ^ cipherstate.ai;
        // With ai updated, the S-derived words are masked by ai: by = ax ^ (ai & ~by), at = aa |
        // (be ^ (ai & at)), aQ = bE ^ (ai & ~aQ), bl = aa | (ch ^ (ai & ~bl)) and aO = bv ^ (ai &
        // aO). at and aO then update d.
        cipherstate.an = cipherstate.M | cipherstate.ai;
        cipherstate.by = cipherstate.ai & ~cipherstate.by;
        cipherstate.by = cipherstate.ax ^ cipherstate.by;
        cipherstate.at = cipherstate.ai & cipherstate.at;
        cipherstate.at = cipherstate.be ^ cipherstate.at;
        cipherstate.at = cipherstate.at | cipherstate.aa;
        // be = ai & ~w, and ax = w | be, which equals w | ai; ch = w | ai as well. With ai = 1100
        // and w = 1010, be = 0100 and ax = 1110.
        cipherstate.be = cipherstate.ai & ~cipherstate.w;
        cipherstate.ax = cipherstate.w | cipherstate.be;
        cipherstate.aQ = cipherstate.ai & ~cipherstate.aQ;
        cipherstate.aQ = cipherstate.bE ^ cipherstate.aQ;
        cipherstate.bl = cipherstate.ai & ~cipherstate.bl;
        cipherstate.bl = cipherstate.ch ^ cipherstate.bl;
        cipherstate.bl = cipherstate.aa | cipherstate.bl;
        cipherstate.ch = cipherstate.w | cipherstate.ai;
        cipherstate.aO = cipherstate.ai & cipherstate.aO;
        cipherstate.aO = cipherstate.bv ^ cipherstate.aO;
        cipherstate.at = cipherstate.aO ^ cipherstate.at;
        cipherstate.d = cipherstate.at ^ cipherstate.d;
        // ah = bw ^ (ai & ~ah), and bl = ah ^ bl ^ r. ah is then reset to ai & w, bw = w & ~ai, at
        // = M & ~bw, and aO = w & ~bw, which is w & ai.
        cipherstate.ah = cipherstate.ai & ~cipherstate.ah;
        cipherstate.ah = cipherstate.bw ^ cipherstate.ah;
        cipherstate.bl = cipherstate.ah ^ cipherstate.bl;
        cipherstate.bl = cipherstate.bl ^ cipherstate.r;
        cipherstate.ah = cipherstate.ai & cipherstate.w;
        cipherstate.bw = cipherstate.w & ~cipherstate.ai;
        cipherstate.at = cipherstate.M & ~cipherstate.bw;
        cipherstate.aO = cipherstate.w & ~cipherstate.bw;
        // au = aQ ^ (aa | (bt ^ (ai & au))) updates x, and ce = by ^ ((bk ^ (ai & ce)) & ~aa)
        // updates f. ce is then reset to ai ^ w.
        cipherstate.au = cipherstate.ai & cipherstate.au;
        cipherstate.au = cipherstate.bt ^ cipherstate.au;
        cipherstate.au = cipherstate.aa | cipherstate.au;
        cipherstate.au = cipherstate.aQ ^ cipherstate.au;
        cipherstate.x = cipherstate.au ^ cipherstate.x;
        cipherstate.ce = cipherstate.ai & cipherstate.ce;
        cipherstate.ce = cipherstate.bk ^ cipherstate.ce;
        cipherstate.ce = cipherstate.ce & ~cipherstate.aa;
        cipherstate.ce = cipherstate.by ^ cipherstate.ce;
        cipherstate.f = cipherstate.ce ^ cipherstate.f;
        cipherstate.ce = cipherstate.ai ^ cipherstate.w;
        cipherstate.bx = cipherstate.b | cipherstate.bx;
        cipherstate.bx = cipherstate.aC ^ cipherstate.bx;
        cipherstate.k = cipherstate.bx ^ cipherstate.k;
        // bx = r ^ (b & ~z) goes into av, then bx = b ^ (z | b), which is z & ~b. aC = j | (ar ^
        // (H & ~bx)), with ar = z | (b ^ r); the earlier update of k read aC before this rebuild.
        cipherstate.bx = cipherstate.b & ~cipherstate.z;
        cipherstate.bx = cipherstate.r ^ cipherstate.bx;
        cipherstate.av = cipherstate.bx ^ cipherstate.av;
        cipherstate.bx = cipherstate.z | cipherstate.b;
        cipherstate.bx = cipherstate.b ^ cipherstate.bx;
        cipherstate.aC = cipherstate.H & ~cipherstate.bx;
        cipherstate.aC = cipherstate.ar ^ cipherstate.aC;
        cipherstate.aC = cipherstate.j | cipherstate.aC;
        // bH = bW ^ (b | bH) updates i, and i then selects among the y-derived words: each of bV,
        // cb, ay, bq, cf, ci and bg becomes one word XORed with i AND another, and ak gates bV,
        // cb, ay and bq.
        cipherstate.bH = cipherstate.b | cipherstate.bH;
        cipherstate.bH = cipherstate.bW ^ cipherstate.bH;
        cipherstate.i = cipherstate.bH ^ cipherstate.i;
        cipherstate.bV = cipherstate.i & cipherstate.bV;
        cipherstate.bV = cipherstate.bm ^ cipherstate.bV;
        cipherstate.bV = cipherstate.ak & cipherstate.bV;
        cipherstate.cb = cipherstate.i & cipherstate.cb;
        cipherstate.cb = cipherstate.aB ^ cipherstate.cb;
        cipherstate.cb = cipherstate.cb | cipherstate.ak;
        cipherstate.ay = cipherstate.i & cipherstate.ay;
        cipherstate.ay = cipherstate.bJ ^ cipherstate.ay;
        cipherstate.ay = cipherstate.ak | cipherstate.ay;
        cipherstate.bq = cipherstate.i & cipherstate.bq;
        cipherstate.bq = cipherstate.aN ^ cipherstate.bq;
        cipherstate.bq = cipherstate.bq & ~cipherstate.ak;
        // cf = bj ^ (i & cf) joins ay and updates P. ci = bM ^ (i & ~ci) joins cb and updates B,
        // and this ci is also XORed into bV to update F.
        cipherstate.cf = cipherstate.i & cipherstate.cf;
        cipherstate.cf = cipherstate.bj ^ cipherstate.cf;
        cipherstate.ay = cipherstate.cf ^ cipherstate.ay;
        cipherstate.P = cipherstate.ay ^ cipherstate.P;
        cipherstate.ci = cipherstate.i & ~cipherstate.ci;
        cipherstate.ci = cipherstate.bM ^ cipherstate.ci;
        cipherstate.cb = cipherstate.ci ^ cipherstate.cb;
        cipherstate.B = cipherstate.cb ^ cipherstate.B;
        // With B updated: cb = f ^ (f & ~B), which equals f & B, bM = B | f, ay = f ^ B and cf = f
        // & ~B. With f = 1100 and B = 1010: cb = 1000, bM = 1110, ay = 0110 and cf = 0100.
        cipherstate.cb = cipherstate.f & ~cipherstate.B;
        cipherstate.cb = cipherstate.f ^ cipherstate.cb;
        cipherstate.bM = cipherstate.B | cipherstate.f;
        cipherstate.ay = cipherstate.f ^ cipherstate.B;
        cipherstate.cf = cipherstate.f & ~cipherstate.B;
        cipherstate.bV = cipherstate.ci ^ cipherstate.bV;
        cipherstate.F = cipherstate.bV ^ cipherstate.F;
        // bg = bU ^ (i & bg), and bq absorbs bg and updates aG; bq = f | aG and bg = f & ~aG
        // follow.
        cipherstate.bg = cipherstate.i & cipherstate.bg;
        cipherstate.bg = cipherstate.bU ^ cipherstate.bg;
        cipherstate.bq = cipherstate.bg ^ cipherstate.bq;
        cipherstate.aG = cipherstate.bq ^ cipherstate.aG;
        cipherstate.bq = cipherstate.f | cipherstate.aG;
        cipherstate.bg = cipherstate.f & ~cipherstate.aG;
        cipherstate.am = cipherstate.am & ~cipherstate.b;
        cipherstate.am = cipherstate.bP ^ cipherstate.am;
        cipherstate.ag = cipherstate.am ^ cipherstate.ag;
        cipherstate.am = cipherstate.Q & cipherstate.ag;
        cipherstate.bP = cipherstate.I ^ cipherstate.ag;
        cipherstate.bU = cipherstate.Q & cipherstate.bP;
        cipherstate.bV = cipherstate.I & ~cipherstate.ag;
        cipherstate.ci = cipherstate.ag | cipherstate.bV;
        cipherstate.bj = cipherstate.I | cipherstate.ag;
        cipherstate.aN = cipherstate.ag & ~cipherstate.I;
        cipherstate.bJ = cipherstate.ag & ~cipherstate.aN;
        cipherstate.aB = cipherstate.Y & ~cipherstate.aN;
        // bm = b & ~z, and bH = aH ^ (j | (bm & ~H)) goes into bD, which updates O. The words that
        // were left waiting for O are now combined with it.
        cipherstate.bm = cipherstate.b & ~cipherstate.z;
        cipherstate.bH = cipherstate.bm & ~cipherstate.H;
        cipherstate.bH = cipherstate.j | cipherstate.bH;
        cipherstate.bH = cipherstate.aH ^ cipherstate.bH;
        cipherstate.bD = cipherstate.bH ^ cipherstate.bD;
        cipherstate.O = cipherstate.bD ^ cipherstate.O;
        // bK = bG ^ (O & ~bK) updates p, and p immediately yields bK = p & ~x, bG = F | p and bD =
        // p & x. aL = cc ^ (O & ~aL) ^ b, and cc = aL & bl.
        cipherstate.bK = cipherstate.O & ~cipherstate.bK;
        cipherstate.bK = cipherstate.bG ^ cipherstate.bK;
        cipherstate.p = cipherstate.bK ^ cipherstate.p;
        cipherstate.bK = cipherstate.p & ~cipherstate.x;
        cipherstate.bG = cipherstate.F | cipherstate.p;
        cipherstate.bD = cipherstate.p & cipherstate.x;
        cipherstate.aL = cipherstate.O & ~cipherstate.aL;
        cipherstate.aL = cipherstate.cc ^ cipherstate.aL;
        cipherstate.aL = cipherstate.aL ^ cipherstate.b;
        cipherstate.cc = cipherstate.aL & cipherstate.bl;
        // aR = bd ^ (O & ~aR) updates L a second time, so the L & ~f and f | L derived right after
        // use the second value. aP = cd ^ (O & aP) updates t in the same way, giving t & ~B and B
        // | t.
        cipherstate.aR = cipherstate.O & ~cipherstate.aR;
        cipherstate.aR = cipherstate.bd ^ cipherstate.aR;
        cipherstate.L = cipherstate.aR ^ cipherstate.L;
        cipherstate.aR = cipherstate.L & ~cipherstate.f;
        cipherstate.bd = cipherstate.f | cipherstate.L;
        cipherstate.aP = cipherstate.O & cipherstate.aP;
        cipherstate.aP = cipherstate.cd ^ cipherstate.aP;
        cipherstate.t = cipherstate.aP ^ cipherstate.t;
        cipherstate.aP = cipherstate.t & ~cipherstate.B;
        cipherstate.cd = cipherstate.B | cipherstate.t;
        // bm = av ^ (j | (bx ^ (H & bm))), where bx is z & ~b and bm was b & ~z. bB absorbs bm and
        // updates A, which most of the remaining steps combine with I, ag, Q, Y, bF and c.
        cipherstate.bm = cipherstate.H & cipherstate.bm;
        cipherstate.bm = cipherstate.bx ^ cipherstate.bm;
        cipherstate.bm = cipherstate.j | cipherstate.bm;
        cipherstate.bm = cipherstate.av ^ cipherstate.bm;
        cipherstate.bB = cipherstate.bm ^ cipherstate.bB;
        cipherstate.A = cipherstate.bB ^ cipherstate.A;
        // bB = Q & A & ~bj, with bj = I | ag, and av = Q | (A & ~ag). bj absorbs A and goes into
        // bB, and bx = Q & (ag ^ (A & I)).
        cipherstate.bB = cipherstate.A & ~cipherstate.bj;
        cipherstate.bB = cipherstate.Q & cipherstate.bB;
        cipherstate.av = cipherstate.A & ~cipherstate.ag;
        cipherstate.av = cipherstate.Q | cipherstate.av;
        cipherstate.bj = cipherstate.bj ^ cipherstate.A;
        cipherstate.bB = cipherstate.bj ^ cipherstate.bB;
        cipherstate.bx = cipherstate.A & cipherstate.I;
        cipherstate.bx = cipherstate.ag ^ cipherstate.bx;
        cipherstate.bx = cipherstate.Q & cipherstate.bx;
        cipherstate.bH = cipherstate.A & ~cipherstate.aN;
        cipherstate.bH = cipherstate.bV ^ cipherstate.bH;
        cipherstate.aH = cipherstate.Q & cipherstate.bH;
        cipherstate.aH = cipherstate.bJ ^ cipherstate.aH;
        cipherstate.bW = cipherstate.A & cipherstate.ci;
        cipherstate.bW = cipherstate.I ^ cipherstate.bW;
        cipherstate.am = cipherstate.bW ^ cipherstate.am;
        cipherstate.am = cipherstate.Y & cipherstate.am;
        // bW = bF | A and ar = c | bW. bW then becomes A ^ (c | bW), which equals (c | bF) & ~A.
        // With A = 1100, bF = 0011 and c = 0101: ar = 1111 and bW = 0011.
        cipherstate.bW = cipherstate.bF | cipherstate.A;
        cipherstate.ar = cipherstate.c | cipherstate.bW;
        cipherstate.bW = cipherstate.c | cipherstate.bW;
        cipherstate.bW = cipherstate.A ^ cipherstate.bW;
        // by = bP ^ (A & ~I) is split by Q into bk = Q & by and by & ~Q. au = ag ^ (A & ~bJ) and
        // aQ = A & bF.
        cipherstate.by = cipherstate.A & ~cipherstate.I;
        cipherstate.by = cipherstate.bP ^ cipherstate.by;
        cipherstate.bk = cipherstate.Q & cipherstate.by;
        cipherstate.by = cipherstate.by & ~cipherstate.Q;
        cipherstate.au = cipherstate.A & ~cipherstate.bJ;
        cipherstate.au = cipherstate.ag ^ cipherstate.au;
        cipherstate.aQ = cipherstate.A & cipherstate.bF;
        // bt = (bo ^ (aQ & ~I)) & ~bb uses bo = c & ~bF, set in the first half and unchanged
        // since. bv = aQ & ~c, and bE = bb | (aQ ^ ((aQ ^ c) | I)).
        cipherstate.bt = cipherstate.aQ & ~cipherstate.I;
        cipherstate.bt = cipherstate.bo ^ cipherstate.bt;
        cipherstate.bt = cipherstate.bt & ~cipherstate.bb;
        cipherstate.bv = cipherstate.aQ & ~cipherstate.c;
        cipherstate.bE = cipherstate.aQ ^ cipherstate.c;
        cipherstate.bE = cipherstate.bE | cipherstate.I;
        cipherstate.bE = cipherstate.aQ ^ cipherstate.bE;
        cipherstate.bE = cipherstate.bb | cipherstate.bE;
        // aT = aN ^ (A & ~aN), which is aN | A, is masked by ~Q, XORed with bH and folded into aB.
        // aT is then reset to bF ^ A and XORed into ar.
        cipherstate.aT = cipherstate.A & ~cipherstate.aN;
        cipherstate.aT = cipherstate.aN ^ cipherstate.aT;
        cipherstate.aT = cipherstate.aT & ~cipherstate.Q;
        cipherstate.aT = cipherstate.bH ^ cipherstate.aT;
        cipherstate.aB = cipherstate.aT ^ cipherstate.aB;
        cipherstate.aT = cipherstate.bF ^ cipherstate.A;
        cipherstate.ar = cipherstate.aT ^ cipherstate.ar;
        cipherstate.bH = cipherstate.I & cipherstate.ar;
        cipherstate.bH = cipherstate.bb | cipherstate.bH;
        cipherstate.ar = cipherstate.I & ~cipherstate.ar;
        cipherstate.aI = cipherstate.c | cipherstate.aT;
        cipherstate.W = cipherstate.aI | cipherstate.I;
        cipherstate.W = cipherstate.bW ^ cipherstate.W;
        cipherstate.bE = cipherstate.W ^ cipherstate.bE;
        cipherstate.bE = cipherstate.k & cipherstate.bE;
        cipherstate.aI = cipherstate.aI & ~cipherstate.I;
        // W = A & ~bF is XORed into aS, and with c into bW. W is then rebuilt as aT ^ (I & ~(aQ ^
        // (c | (A & ~W)))); since A & ~W equals A & bF, which is aQ, the inner part is aQ ^ (c |
        // aQ), that is, c & ~aQ.
        cipherstate.W = cipherstate.A & ~cipherstate.bF;
        cipherstate.aS = cipherstate.W ^ cipherstate.aS;
        cipherstate.aS = cipherstate.aS & ~cipherstate.bb;
        cipherstate.bW = cipherstate.W ^ cipherstate.c;
        cipherstate.W = cipherstate.A & ~cipherstate.W;
        cipherstate.W = cipherstate.c | cipherstate.W;
        cipherstate.W = cipherstate.aQ ^ cipherstate.W;
        cipherstate.W = cipherstate.I & ~cipherstate.W;
        cipherstate.W = cipherstate.aT ^ cipherstate.W;
        // n = aN ^ (A & aN), which is aN & ~A; it then becomes Q & ~n, is XORed with bj, and goes
        // into am. n is then reset to ag ^ (A & ~I) and feeds by and bj, both masked by Y.
        cipherstate.n = cipherstate.A & cipherstate.aN;
        cipherstate.n = cipherstate.aN ^ cipherstate.n;
        cipherstate.n = cipherstate.Q & ~cipherstate.n;
        cipherstate.n = cipherstate.bj ^ cipherstate.n;
        cipherstate.am = cipherstate.n ^ cipherstate.am;
        cipherstate.n = cipherstate.A & ~cipherstate.I;
        cipherstate.n = cipherstate.ag ^ cipherstate.n;
        cipherstate.by = cipherstate.n ^ cipherstate.by;
        cipherstate.by = cipherstate.Y & ~cipherstate.by;
        cipherstate.bj = cipherstate.Q & ~cipherstate.n;
        cipherstate.bj = cipherstate.au ^ cipherstate.bj;
        cipherstate.bj = cipherstate.Y & cipherstate.bj;
        // au = bP ^ (A & ~bP), which is bP | A, and bU = e | (aH ^ (Y & ~(au ^ bU))); au is then
        // reset to Q & ~au. aH = n ^ (Q | (bP ^ (A & ~bV))). bj and bU collect these and update h,
        // and bG (F | p) is then masked by the new h.
        cipherstate.au = cipherstate.A & ~cipherstate.bP;
        cipherstate.au = cipherstate.bP ^ cipherstate.au;
        cipherstate.bU = cipherstate.au ^ cipherstate.bU;
        cipherstate.bU = cipherstate.Y & ~cipherstate.bU;
        cipherstate.bU = cipherstate.aH ^ cipherstate.bU;
        cipherstate.bU = cipherstate.e | cipherstate.bU;
        cipherstate.au = cipherstate.Q & ~cipherstate.au;
        cipherstate.aH = cipherstate.A & ~cipherstate.bV;
        cipherstate.aH = cipherstate.bP ^ cipherstate.aH;
        cipherstate.aH = cipherstate.Q | cipherstate.aH;
        cipherstate.aH = cipherstate.n ^ cipherstate.aH;
        cipherstate.bj = cipherstate.aH ^ cipherstate.bj;
        cipherstate.bU = cipherstate.bj ^ cipherstate.bU;
        cipherstate.h = cipherstate.bU ^ cipherstate.h;
        cipherstate.bG = cipherstate.h & cipherstate.bG;
        // bU = bJ ^ (A & ~I), and bJ = bU ^ (Q & ~bU), which is bU | Q. bU is reset to bP ^ (A &
        // ag), and bP = e | (bx ^ (Y & (I ^ (Q & bU)))); av, by and bP then chain into v.
        cipherstate.bU = cipherstate.A & ~cipherstate.I;
        cipherstate.bU = cipherstate.bJ ^ cipherstate.bU;
        cipherstate.bJ = cipherstate.Q & ~cipherstate.bU;
        cipherstate.bJ = cipherstate.bU ^ cipherstate.bJ;
        cipherstate.bU = cipherstate.A & cipherstate.ag;
        cipherstate.bU = cipherstate.bP ^ cipherstate.bU;
        cipherstate.bP = cipherstate.Q & cipherstate.bU;
        cipherstate.bP = cipherstate.I ^ cipherstate.bP;
        cipherstate.bP = cipherstate.Y & cipherstate.bP;
        cipherstate.bP = cipherstate.bx ^ cipherstate.bP;
        cipherstate.bP = cipherstate.e | cipherstate.bP;
        cipherstate.av = cipherstate.bU ^ cipherstate.av;
        cipherstate.by = cipherstate.av ^ cipherstate.by;
        cipherstate.bP = cipherstate.by ^ cipherstate.bP;
        cipherstate.v = cipherstate.bP ^ cipherstate.v;
        // bP = L & ~v, and by = L & ~bP, which is L & v. With L = 1100 and v = 1010: bP = 0100 and
        // by = 1000. bd (f | L) absorbs bP, loses its aG bits and has v XORed in.
        cipherstate.bP = cipherstate.L & ~cipherstate.v;
        cipherstate.by = cipherstate.L & ~cipherstate.bP;
        cipherstate.bd = cipherstate.bP ^ cipherstate.bd;
        cipherstate.bd = cipherstate.bd & ~cipherstate.aG;
        cipherstate.bd = cipherstate.v ^ cipherstate.bd;
        // av = aG | (L ^ (f | bP)), bU = f | bP, bx = bP & ~f, bj = v & ~L, aH = f | bj, n = by ^
        // (f | bj), and by = L | bj, which is L | v.
        cipherstate.av = cipherstate.f | cipherstate.bP;
        cipherstate.av = cipherstate.L ^ cipherstate.av;
        cipherstate.av = cipherstate.aG | cipherstate.av;
        cipherstate.bU = cipherstate.f | cipherstate.bP;
        cipherstate.bx = cipherstate.bP & ~cipherstate.f;
        cipherstate.bj = cipherstate.v & ~cipherstate.L;
        cipherstate.aH = cipherstate.f | cipherstate.bj;
        cipherstate.n = cipherstate.f | cipherstate.bj;
        cipherstate.n = cipherstate.by ^ cipherstate.n;
        cipherstate.by = cipherstate.L | cipherstate.bj;
        // aH = aG | (by ^ aH); then by = v ^ (by & ~f) is XORed into aH. bj = bP ^ (bj & ~f) goes
        // into bg, and bj is then reset to L | v and XORed into aR (L & ~f).
        cipherstate.aH = cipherstate.by ^ cipherstate.aH;
        cipherstate.aH = cipherstate.aG | cipherstate.aH;
        cipherstate.by = cipherstate.by & ~cipherstate.f;
        cipherstate.by = cipherstate.v ^ cipherstate.by;
        cipherstate.aH = cipherstate.by ^ cipherstate.aH;
        cipherstate.bj = cipherstate.bj & ~cipherstate.f;
        cipherstate.bj = cipherstate.bP ^ cipherstate.bj;
        cipherstate.bg = cipherstate.bj ^ cipherstate.bg;
        cipherstate.bj = cipherstate.L | cipherstate.v;
        cipherstate.aR = cipherstate.bj ^ cipherstate.aR;
        // bj = v ^ (aG & ~aR), and av absorbs aR. aR = v ^ f, bP = bx ^ (aR | aG) and aR = n ^ (aR
        // | aG). n = v ^ L then goes into bU and bq.
        cipherstate.bj = cipherstate.aG & ~cipherstate.aR;
        cipherstate.bj = cipherstate.v ^ cipherstate.bj;
        cipherstate.av = cipherstate.aR ^ cipherstate.av;
        cipherstate.aR = cipherstate.v ^ cipherstate.f;
        cipherstate.bP = cipherstate.aR | cipherstate.aG;
        cipherstate.bP = cipherstate.bx ^ cipherstate.bP;
        cipherstate.aR = cipherstate.aR | cipherstate.aG;
        cipherstate.aR = cipherstate.n ^ cipherstate.aR;
        cipherstate.n = cipherstate.v ^ cipherstate.L;
        cipherstate.bU = cipherstate.n ^ cipherstate.bU;
        cipherstate.bq = cipherstate.bU ^ cipherstate.bq;
        // bU = A & ci, with ci = ag | I. au absorbs it, is masked by Y, XORed with bB, stripped of
        // its e bits and XORed with aB, and then updates af a second time.
        cipherstate.bU = cipherstate.A & cipherstate.ci;
        cipherstate.au = cipherstate.bU ^ cipherstate.au;
        cipherstate.au = cipherstate.Y & cipherstate.au;
        cipherstate.au = cipherstate.bB ^ cipherstate.au;
        cipherstate.au = cipherstate.au & ~cipherstate.e;
        cipherstate.au = cipherstate.aB ^ cipherstate.au;
        cipherstate.af = cipherstate.au ^ cipherstate.af;
        // With af updated: au and aB both = af & ~P; bB, bU and by all = af & P; n = af & d; and
        // bx = d & (P ^ af). With af = 1100, P = 1010 and d = 0110: au = 0100, bB = 1000, n = 0100
        // and bx = 0110.
        cipherstate.au = cipherstate.af & ~cipherstate.P;
        cipherstate.aB = cipherstate.af & ~cipherstate.P;
        cipherstate.bB = cipherstate.af & cipherstate.P;
        cipherstate.bU = cipherstate.af & cipherstate.P;
        cipherstate.n = cipherstate.af & cipherstate.d;
        cipherstate.bx = cipherstate.P ^ cipherstate.af;
        cipherstate.bx = cipherstate.d & cipherstate.bx;
        cipherstate.by = cipherstate.af & cipherstate.P;
        // ci = bV ^ (A & ci) goes into bk, which passes through Y, bJ, e and am and then updates
        // V.
        cipherstate.ci = cipherstate.A & cipherstate.ci;
        cipherstate.ci = cipherstate.bV ^ cipherstate.ci;
        cipherstate.bk = cipherstate.ci ^ cipherstate.bk;
        cipherstate.bk = cipherstate.Y & ~cipherstate.bk;
        cipherstate.bk = cipherstate.bJ ^ cipherstate.bk;
        cipherstate.bk = cipherstate.bk & ~cipherstate.e;
        cipherstate.bk = cipherstate.am ^ cipherstate.bk;
        cipherstate.V = cipherstate.bk ^ cipherstate.V;
        // bk = bF & ~A, and am = bk | A, which is bF | A. bJ = bF ^ (am & ~c) feeds aI, bH and bE,
        // and bE finally has z XORed in.
        cipherstate.bk = cipherstate.bF & ~cipherstate.A;
        cipherstate.am = cipherstate.bk | cipherstate.A;
        cipherstate.bJ = cipherstate.am & ~cipherstate.c;
        cipherstate.bJ = cipherstate.bF ^ cipherstate.bJ;
        cipherstate.aI = cipherstate.bJ ^ cipherstate.aI;
        cipherstate.bH = cipherstate.aI ^ cipherstate.bH;
        cipherstate.bE = cipherstate.bH ^ cipherstate.bE;
        cipherstate.bE = cipherstate.bE ^ cipherstate.z;
        // bH and ci both = bl | bE, and aI and bV both = bE & ~bl. With bl = 0110 and bE = 1100:
        // bH = 1110 and aI = 1000.
        cipherstate.bH = cipherstate.bl | cipherstate.bE;
        cipherstate.aI = cipherstate.bE & ~cipherstate.bl;
        cipherstate.ci = cipherstate.bl | cipherstate.bE;
        cipherstate.bV = cipherstate.bE & ~cipherstate.bl;
        // ar absorbs bJ, and am = k & ~(bv ^ (am & ~c & ~I)). bL = bb | (c ^ ((bk ^ bL) | I)),
        // where bL still holds the bF & ~c value taken once c was first updated.
        cipherstate.ar = cipherstate.bJ ^ cipherstate.ar;
        cipherstate.am = cipherstate.am & ~cipherstate.c;
        cipherstate.am = cipherstate.am & ~cipherstate.I;
        cipherstate.am = cipherstate.bv ^ cipherstate.am;
        cipherstate.am = cipherstate.k & ~cipherstate.am;
        cipherstate.bL = cipherstate.bk ^ cipherstate.bL;
        cipherstate.bL = cipherstate.bL | cipherstate.I;
        cipherstate.bL = cipherstate.c ^ cipherstate.bL;
        cipherstate.bL = cipherstate.bb | cipherstate.bL;
        // bv = bF ^ (c | bk) feeds aN = W ^ ((bW ^ (I & bv)) & ~bb). bv is then rebuilt as aT ^
        // (bv & ~I) and XORed into bL.
        cipherstate.bv = cipherstate.c | cipherstate.bk;
        cipherstate.bv = cipherstate.bF ^ cipherstate.bv;
        cipherstate.aN = cipherstate.I & cipherstate.bv;
        cipherstate.aN = cipherstate.bW ^ cipherstate.aN;
        cipherstate.aN = cipherstate.aN & ~cipherstate.bb;
        cipherstate.aN = cipherstate.W ^ cipherstate.aN;
        cipherstate.bv = cipherstate.bv & ~cipherstate.I;
        cipherstate.bv = cipherstate.aT ^ cipherstate.bv;
        cipherstate.bL = cipherstate.bv ^ cipherstate.bL;
        // bv = bk ^ (bk & ~c), which is bk & c, and then bv = bo ^ (I & bv). bt = aN ^ (k & ~(bv ^
        // bt)) updates N.
        cipherstate.bv = cipherstate.bk & ~cipherstate.c;
        cipherstate.bv = cipherstate.bk ^ cipherstate.bv;
        cipherstate.bv = cipherstate.I & cipherstate.bv;
        cipherstate.bv = cipherstate.bo ^ cipherstate.bv;
        cipherstate.bt = cipherstate.bv ^ cipherstate.bt;
        cipherstate.bt = cipherstate.k & ~cipherstate.bt;
        cipherstate.bt = cipherstate.aN ^ cipherstate.bt;
        cipherstate.N = cipherstate.bt ^ cipherstate.N;
        // With N updated: bt and bv both = N & ~F, bo and W both = N & F, aN = F ^ N, and ap = aT
        // ^ (c | bk). These stay in the fields after return. bt, aN, W and bv are read before
        // being assigned at the start of the method, so a later call on the same q starts from
        // these values.
        cipherstate.bt = cipherstate.N & ~cipherstate.F;
        cipherstate.aN = cipherstate.F ^ cipherstate.N;
        cipherstate.bv = cipherstate.N & ~cipherstate.F;
        cipherstate.bo = cipherstate.N & cipherstate.F;
        cipherstate.W = cipherstate.N & cipherstate.F;
        cipherstate.ap = cipherstate.c | cipherstate.bk;
        cipherstate.ap = cipherstate.aT ^ cipherstate.ap;
    }
}
