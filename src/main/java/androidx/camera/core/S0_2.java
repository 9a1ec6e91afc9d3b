/*
 * Holds integer resource ids in nested holder classes. Every id in one class shares the same high
 * 16 bits. j_2 adds int arrays of attribute ids, each followed by int fields that give positions
 * in that array. Code reads a field such as S0_2.c_2.a to get one id, or reads a j_2 array
 * together with its index fields to pick an attribute out of that array. None of the classes can
 * be instantiated.
 */
package androidx.camera.core;

/**
 * Resource ids.
 */
public final class S0_2 {
    /**
     * This private constructor, like the one in each nested class, leaves the fields reachable
     * only statically.
     */
    private S0_2() {
    }

    /**
     * Attribute ids, several of which the styleable arrays in {@link j_2} refer to.
     */
    public static final class a {
        /**
         * This id is also the fourth entry of j_2.a, so j_2.a[j_2.e] equals this value.
         */
        public static int a = 0x7f04002b;

        /**
         * This id is entry j_2.o[j_2.u], at index 5 of that array.
         */
        public static int b = 0x7f04018f;

        /**
         * a.c through a.h equal the first six entries of j_2.g in order, so j_2.g[j_2.h] through
         * j_2.g[j_2.m] return a.c through a.h. The seventh entry, 0x7f040197, has no field here.
         */
        public static int c = 0x7f040191;

        public static int d = 0x7f040192;

        public static int e = 0x7f040193;

        public static int f = 0x7f040194;

        public static int g = 0x7f040195;

        public static int h = 0x7f040196;

        /**
         * a.i, a.j and a.k are entries 6, 7 and 8 of j_2.o, read through j_2.v, j_2.w and j_2.x.
         */
        public static int i = 0x7f040198;

        public static int j = 0x7f040199;

        public static int k = 0x7f04019a;

        /**
         * This id is the last entry of j_2.o, at index j_2.y = 9.
         */
        public static int l = 0x7f040459;

        private a() {
        }
    }

    public static final class b_2 {
        public static int a = 0x7f06018b;

        public static int b = 0x7f06018c;

        public static int c = 0x7f0601c3;

        public static int d = 0x7f0601c5;

        private b_2() {
        }
    }

    /**
     * The values fall in two consecutive runs: a through g cover 0x7f070054 to 0x7f07005a, and h
     * through v cover 0x7f07019c to 0x7f0701aa.
     */
    public static final class c_2 {
        public static int a = 0x7f070054;

        public static int b = 0x7f070055;

        public static int c = 0x7f070056;

        public static int d = 0x7f070057;

        public static int e = 0x7f070058;

        public static int f = 0x7f070059;

        public static int g = 0x7f07005a;

        public static int h = 0x7f07019c;

        public static int i = 0x7f07019d;

        public static int j = 0x7f07019e;

        public static int k = 0x7f07019f;

        public static int l = 0x7f0701a0;

        public static int m = 0x7f0701a1;

        public static int n = 0x7f0701a2;

        public static int o = 0x7f0701a3;

        public static int p = 0x7f0701a4;

        public static int q = 0x7f0701a5;

        public static int r = 0x7f0701a6;

        public static int s = 0x7f0701a7;

        public static int t = 0x7f0701a8;

        public static int u = 0x7f0701a9;

        public static int v = 0x7f0701aa;

        private c_2() {
        }
    }

    /**
     * a through l are twelve consecutive ids in letter order, from 0x7f08028e to 0x7f080299.
     */
    public static final class d_2 {
        public static int a = 0x7f08028e;

        public static int b = 0x7f08028f;

        public static int c = 0x7f080290;

        public static int d = 0x7f080291;

        public static int e = 0x7f080292;

        public static int f = 0x7f080293;

        public static int g = 0x7f080294;

        public static int h = 0x7f080295;

        public static int i = 0x7f080296;

        public static int j = 0x7f080297;

        public static int k = 0x7f080298;

        public static int l = 0x7f080299;

        private d_2() {
        }
    }

    /**
     * Field order does not follow value order. Lowercase a through z run from 0x7f09001d to
     * 0x7f090036, and A continues at 0x7f090037. The two-character names a0 through o0 hold the
     * largest values, so sorting by name does not sort by id.
     */
    public static final class e_2 {
        public static int A = 0x7f090037;

        public static int B = 0x7f090038;

        public static int C = 0x7f090039;

        public static int D = 0x7f09003a;

        public static int E = 0x7f09003b;

        public static int F = 0x7f09003c;

        public static int G = 0x7f09003d;

        public static int H = 0x7f090046;

        public static int I = 0x7f090048;

        public static int J = 0x7f090049;

        public static int K = 0x7f09004f;

        public static int L = 0x7f090050;

        public static int M = 0x7f0900e8;

        public static int N = 0x7f0900fc;

        public static int O = 0x7f090154;

        public static int P = 0x7f0901c7;

        public static int Q = 0x7f090274;

        public static int R = 0x7f090299;

        public static int S = 0x7f09029a;

        public static int T = 0x7f0902bf;

        public static int U = 0x7f0902c4;

        public static int V = 0x7f090385;

        public static int W = 0x7f090386;

        public static int X = 0x7f090454;

        public static int Y = 0x7f090457;

        public static int Z = 0x7f090458;

        /**
         * e_2.a is the smallest id in this class; after e_2.z (0x7f090036) the next value is e_2.A
         * (0x7f090037).
         */
        public static int a = 0x7f09001d;

        public static int a0 = 0x7f090459;

        public static int b = 0x7f09001e;

        public static int b0 = 0x7f0904c0;

        public static int c = 0x7f09001f;

        public static int c0 = 0x7f0904c1;

        public static int d = 0x7f090020;

        public static int d0 = 0x7f09058e;

        public static int e = 0x7f090021;

        public static int e0 = 0x7f09058f;

        public static int f = 0x7f090022;

        public static int f0 = 0x7f090590;

        public static int g = 0x7f090023;

        public static int g0 = 0x7f090591;

        public static int h = 0x7f090024;

        public static int h0 = 0x7f090595;

        public static int i = 0x7f090025;

        public static int i0 = 0x7f090597;

        public static int j = 0x7f090026;

        public static int j0 = 0x7f090598;

        public static int k = 0x7f090027;

        public static int k0 = 0x7f090599;

        public static int l = 0x7f090028;

        public static int l0 = 0x7f0905a7;

        public static int m = 0x7f090029;

        public static int m0 = 0x7f0905a8;

        public static int n = 0x7f09002a;

        public static int n0 = 0x7f0905c0;

        public static int o = 0x7f09002b;

        public static int o0 = 0x7f0905c3;

        public static int p = 0x7f09002c;

        public static int q = 0x7f09002d;

        public static int r = 0x7f09002e;

        public static int s = 0x7f09002f;

        public static int t = 0x7f090030;

        public static int u = 0x7f090031;

        public static int v = 0x7f090032;

        public static int w = 0x7f090033;

        public static int x = 0x7f090034;

        public static int y = 0x7f090035;

        public static int z = 0x7f090036;

        private e_2() {
        }
    }

    public static final class f_2 {
        public static int a = 0x7f0a0015;

        private f_2() {
        }
    }

    /**
     * The seven ids span 0x7f0c0065 to 0x7f0c0173 with gaps, so each must be read by its own field
     * rather than computed from a neighbour.
     */
    public static final class g_2 {
        public static int a = 0x7f0c0065;

        public static int b = 0x7f0c0165;

        public static int c = 0x7f0c0166;

        public static int d = 0x7f0c016d;

        public static int e = 0x7f0c016e;

        public static int f = 0x7f0c0172;

        public static int g = 0x7f0c0173;

        private g_2() {
        }
    }

    public static final class h_2 {
        public static int a = 0x7f110135;

        public static int b = 0x7f110580;

        private h_2() {
        }
    }

    /**
     * These ids are not consecutive: c skips 0x7f120180, and f jumps to 0x7f12026c.
     */
    public static final class i_2 {
        public static int a = 0x7f12017e;

        public static int b = 0x7f12017f;

        public static int c = 0x7f120181;

        public static int d = 0x7f120184;

        public static int e = 0x7f120186;

        public static int f = 0x7f12026c;

        public static int g = 0x7f12026d;

        private i_2() {
        }
    }

    /**
     * Styleable attribute arrays, each followed by the indices into it.
     */
    public static final class j_2 {
        /**
         * Each array here lists its ids in ascending numeric order. The int fields after each
         * array count from 0 up to its length minus one. For example, a[e] = a[3] returns
         * 0x7f04002b, which is S0_2.a.a.
         */
        public static int[] a = new int[]{
                0x010101a5, 0x0101031f, 0x01010647, 0x7f04002b, 0x7f0401ee
        };

        /**
         * These indices apply only to a. Used on another array they pick a different id: g[e] is
         * 0x7f040194, not a.a.
         */
        public static int b = 0;

        public static int c = 1;

        public static int d = 2;

        public static int e = 3;

        public static int f = 4;

        /**
         * This array has seven entries, indexed by h through n. The first six match S0_2.a.c
         * through S0_2.a.h; for example, g[l] = g[4] = 0x7f040195 = S0_2.a.g.
         */
        public static int[] g = new int[]{
                0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f040197
        };

        public static int h = 0;

        public static int i = 1;

        public static int j = 2;

        public static int k = 3;

        public static int l = 4;

        public static int m = 5;

        public static int n = 6;

        /**
         * This array has ten entries, indexed by p through y. The first five share the 0x0101 high
         * half, and the other five match a.b, a.i, a.j, a.k and a.l; for example, o[u] = o[5] =
         * 0x7f04018f = S0_2.a.b.
         */
        public static int[] o = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04018f, 0x7f040198, 0x7f040199,
                0x7f04019a, 0x7f040459
        };

        public static int p = 0;

        public static int q = 1;

        public static int r = 2;

        public static int s = 3;

        public static int t = 4;

        public static int u = 5;

        public static int v = 6;

        public static int w = 7;

        public static int x = 8;

        public static int y = 9;

        /**
         * This array has twelve entries, all with the 0x0101 high half and none matching a field
         * of S0_2.a. They are indexed by A through L, so z[L] = z[11] = 0x01010513.
         */
        public static int[] z = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
                0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        public static int A = 0;

        public static int B = 1;

        public static int C = 2;

        public static int D = 3;

        public static int E = 4;

        public static int F = 5;

        public static int G = 6;

        public static int H = 7;

        public static int I = 8;

        public static int J = 9;

        public static int K = 10;

        public static int L = 11;

        /**
         * This array has two entries, indexed by N and O. M[N] is 0x010101a5, the same id that
         * opens j_2.a at index j_2.b.
         */
        public static int[] M = new int[]{
                0x010101a5, 0x01010514
        };

        public static int N = 0;

        public static int O = 1;

        private j_2() {
        }
    }
}
