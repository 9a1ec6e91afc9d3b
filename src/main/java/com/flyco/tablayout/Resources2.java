/*
 * Holds int values as public static fields, sorted into nested groups with no methods and no
 * logic. Each group's values fall in a numeric band that no other group's band overlaps, so a
 * value taken from one group never equals a value from another. Styleable works differently: its
 * int fields are small positions counting from 0, and its int arrays hold copies of values, most
 * of them from Attr's band. Every field is public, static and not final, so any code can reassign
 * one and every later reader sees the change. They are not compile-time constants, so they cannot
 * serve as switch case labels or annotation element values.
 */
package com.flyco.tablayout;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class Resources2 {
    /**
     * Private, so only code inside Resources2 and its nested classes can create an instance. No
     * member needs one, since every field is reached through the class name.
     */
    private Resources2() {
    }

    /**
     * The Anim group's values run from 2130771968 to 2130772006, all inside one narrow band. Its
     * five uppercase fields sit above its 26 lowercase ones.
     */
    public static final class Anim {
        /**
         * A and B continue straight after z, at 2130771994 and 2130771995. C then jumps to
         * 2130772004, and no field in this group holds any value from 2130771996 to 2130772003.
         */
        public static int A = 2130771994;
        public static int B = 2130771995;
        public static int C = 2130772004;
        public static int D = 2130772005;
        public static int E = 2130772006;
        /**
         * The lowercase fields a to z hold 26 consecutive values, from 2130771968 up to
         * 2130771993. For example, a is 2130771968, b is 2130771969, and z is 2130771968 + 25.
         */
        public static int a = 2130771968;
        public static int b = 2130771969;
        public static int c = 2130771970;
        public static int d = 2130771971;
        public static int e = 2130771972;
        public static int f = 2130771973;
        public static int g = 2130771974;
        public static int h = 2130771975;
        public static int i = 2130771976;
        public static int j = 2130771977;
        public static int k = 2130771978;
        public static int l = 2130771979;
        public static int m = 2130771980;
        public static int n = 2130771981;
        public static int o = 2130771982;
        public static int p = 2130771983;
        public static int q = 2130771984;
        public static int r = 2130771985;
        public static int s = 2130771986;
        public static int t = 2130771987;
        public static int u = 2130771988;
        public static int v = 2130771989;
        public static int w = 2130771990;
        public static int x = 2130771991;
        public static int y = 2130771992;
        public static int z = 2130771993;

        /**
         * Private, so Anim is only a namespace for its static fields. The same holds for each
         * other group's private constructor below.
         */
        private Anim() {
        }
    }

    /**
     * The Attr group spans 2130968576 (a) to 2130969758 (tc), the widest band here. Most entries
     * in the Styleable arrays are literal copies of these numbers, not references to these fields.
     * Reassigning an Attr field therefore leaves every Styleable array unchanged.
     */
    public static final class Attr {
        public static int a = 2130968576;
        public static int A = 2130968602;
        public static int A0 = 2130968672;
        public static int A1 = 2130968733;
        public static int A2 = 2130968804;
        public static int A3 = 2130968889;
        public static int A4 = 2130968977;
        public static int A5 = 2130969048;
        public static int A6 = 2130969163;
        public static int A7 = 2130969254;
        public static int A8 = 2130969436;
        public static int A9 = 2130969530;
        public static int Aa = 2130969591;
        public static int Ab = 2130969648;
        public static int B = 2130968603;
        public static int B0 = 2130968675;
        public static int B1 = 2130968734;
        public static int B2 = 2130968805;
        public static int B3 = 2130968890;
        public static int B4 = 2130968978;
        public static int B5 = 2130969049;
        public static int B6 = 2130969164;
        public static int B7 = 2130969255;
        public static int B8 = 2130969437;
        public static int B9 = 2130969531;
        public static int Ba = 2130969592;
        public static int Bb = 2130969649;
        public static int C = 2130968604;
        public static int C0 = 2130968676;
        public static int C1 = 2130968735;
        public static int C2 = 2130968806;
        public static int C3 = 2130968891;
        public static int C4 = 2130968979;
        public static int C5 = 2130969050;
        public static int C6 = 2130969165;
        public static int C7 = 2130969257;
        public static int C8 = 2130969441;
        public static int C9 = 2130969532;
        public static int Ca = 2130969593;
        public static int Cb = 2130969650;
        public static int D = 2130968605;
        public static int D0 = 2130968677;
        public static int D1 = 2130968736;
        public static int D2 = 2130968807;
        public static int D3 = 2130968893;
        public static int D4 = 2130968980;
        public static int D5 = 2130969051;
        public static int D6 = 2130969166;
        public static int D7 = 2130969258;
        public static int D8 = 2130969443;
        public static int D9 = 2130969533;
        public static int Da = 2130969594;
        public static int Db = 2130969651;
        public static int E = 2130968606;
        public static int E0 = 2130968678;
        public static int E1 = 2130968737;
        public static int E2 = 2130968808;
        public static int E3 = 2130968894;
        public static int E4 = 2130968981;
        public static int E5 = 2130969052;
        public static int E6 = 2130969167;
        public static int E7 = 2130969259;
        public static int E8 = 2130969444;
        public static int E9 = 2130969534;
        public static int Ea = 2130969595;
        public static int Eb = 2130969652;
        public static int F = 2130968607;
        public static int F0 = 2130968679;
        public static int F1 = 2130968738;
        public static int F2 = 2130968809;
        public static int F3 = 2130968895;
        public static int F4 = 2130968982;
        public static int F5 = 2130969053;
        public static int F6 = 2130969169;
        public static int F7 = 2130969260;
        public static int F8 = 2130969445;
        public static int F9 = 2130969535;
        public static int Fa = 2130969596;
        public static int Fb = 2130969653;
        public static int G = 2130968608;
        public static int G0 = 2130968680;
        public static int G1 = 2130968739;
        public static int G2 = 2130968810;
        /**
         * G3's value, 2130968896, appears in several Styleable arrays, among them a, r0, a4, m4,
         * I7, R7, K9, cc and ff. Each of those arrays keeps its own copy of the number.
         */
        public static int G3 = 2130968896;
        public static int G4 = 2130968984;
        public static int G5 = 2130969054;
        public static int G6 = 2130969170;
        public static int G7 = 2130969261;
        public static int G8 = 2130969448;
        public static int G9 = 2130969536;
        public static int Ga = 2130969597;
        public static int Gb = 2130969654;
        public static int H = 2130968609;
        public static int H0 = 2130968681;
        public static int H1 = 2130968740;
        public static int H2 = 2130968811;
        public static int H3 = 2130968897;
        public static int H4 = 2130968985;
        public static int H5 = 2130969055;
        public static int H6 = 2130969171;
        public static int H7 = 2130969262;
        public static int H8 = 2130969449;
        public static int H9 = 2130969537;
        public static int Ha = 2130969598;
        public static int Hb = 2130969655;
        public static int I = 2130968610;
        public static int I0 = 2130968682;
        public static int I1 = 2130968741;
        public static int I2 = 2130968812;
        public static int I3 = 2130968898;
        public static int I4 = 2130968986;
        public static int I5 = 2130969056;
        public static int I6 = 2130969172;
        public static int I7 = 2130969263;
        public static int I8 = 2130969450;
        public static int I9 = 2130969538;
        public static int Ia = 2130969599;
        public static int Ib = 2130969656;
        /**
         * J is 2130968614, the first value after the unbroken run from a to I. The three numbers
         * before it are held by no Attr field.
         */
        public static int J = 2130968614;
        public static int J0 = 2130968683;
        public static int J1 = 2130968742;
        public static int J2 = 2130968813;
        public static int J3 = 2130968899;
        public static int J4 = 2130968987;
        public static int J5 = 2130969057;
        public static int J6 = 2130969173;
        public static int J7 = 2130969264;
        public static int J8 = 2130969451;
        public static int J9 = 2130969539;
        public static int Ja = 2130969600;
        public static int Jb = 2130969657;
        public static int K = 2130968615;
        public static int K0 = 2130968684;
        public static int K1 = 2130968743;
        public static int K2 = 2130968816;
        public static int K3 = 2130968900;
        public static int K4 = 2130968991;
        public static int K5 = 2130969058;
        public static int K6 = 2130969174;
        public static int K7 = 2130969307;
        public static int K8 = 2130969452;
        public static int K9 = 2130969540;
        public static int Ka = 2130969601;
        public static int Kb = 2130969658;
        public static int L = 2130968616;
        public static int L0 = 2130968685;
        public static int L1 = 2130968744;
        public static int L2 = 2130968818;
        public static int L3 = 2130968901;
        public static int L4 = 2130968992;
        public static int L5 = 2130969059;
        public static int L6 = 2130969175;
        public static int L7 = 2130969308;
        public static int L8 = 2130969453;
        public static int L9 = 2130969541;
        public static int La = 2130969602;
        public static int Lb = 2130969660;
        public static int M = 2130968617;
        public static int M0 = 2130968686;
        public static int M1 = 2130968745;
        public static int M2 = 2130968819;
        public static int M3 = 2130968902;
        public static int M4 = 2130968993;
        public static int M5 = 2130969060;
        public static int M6 = 2130969176;
        public static int M7 = 2130969309;
        public static int M8 = 2130969454;
        public static int M9 = 2130969542;
        public static int Ma = 2130969603;
        public static int Mb = 2130969661;
        /**
         * The one-element array Styleable.N4 holds exactly this value, 2130968618. Its only
         * position is Styleable.O4, which is 0 because it has no initializer.
         */
        public static int N = 2130968618;
        public static int N0 = 2130968687;
        public static int N1 = 2130968746;
        public static int N2 = 2130968820;
        public static int N3 = 2130968903;
        public static int N4 = 2130968994;
        public static int N5 = 2130969061;
        public static int N6 = 2130969177;
        public static int N7 = 2130969318;
        public static int N8 = 2130969455;
        public static int N9 = 2130969543;
        public static int Na = 2130969604;
        public static int Nb = 2130969662;
        public static int O = 2130968619;
        public static int O0 = 2130968688;
        public static int O1 = 2130968756;
        public static int O2 = 2130968821;
        public static int O3 = 2130968904;
        public static int O4 = 2130968995;
        public static int O5 = 2130969062;
        public static int O6 = 2130969178;
        public static int O7 = 2130969319;
        public static int O8 = 2130969456;
        public static int O9 = 2130969544;
        public static int Oa = 2130969606;
        public static int Ob = 2130969663;
        public static int P = 2130968620;
        public static int P0 = 2130968689;
        public static int P1 = 2130968757;
        public static int P2 = 2130968822;
        public static int P3 = 2130968905;
        public static int P4 = 2130968996;
        public static int P5 = 2130969063;
        public static int P6 = 2130969179;
        public static int P7 = 2130969320;
        public static int P8 = 2130969458;
        public static int P9 = 2130969545;
        public static int Pa = 2130969607;
        public static int Pb = 2130969664;
        public static int Q = 2130968624;
        public static int Q0 = 2130968690;
        public static int Q1 = 2130968758;
        public static int Q2 = 2130968823;
        public static int Q3 = 2130968906;
        public static int Q4 = 2130968998;
        public static int Q5 = 2130969064;
        public static int Q6 = 2130969180;
        public static int Q7 = 2130969321;
        public static int Q8 = 2130969459;
        public static int Q9 = 2130969546;
        public static int Qa = 2130969612;
        public static int Qb = 2130969665;
        public static int R = 2130968625;
        public static int R0 = 2130968693;
        public static int R1 = 2130968759;
        public static int R2 = 2130968824;
        public static int R3 = 2130968907;
        public static int R4 = 2130968999;
        public static int R5 = 2130969065;
        public static int R6 = 2130969181;
        public static int R7 = 2130969336;
        public static int R8 = 2130969462;
        public static int R9 = 2130969547;
        public static int Ra = 2130969613;
        public static int Rb = 2130969666;
        public static int S = 2130968629;
        public static int S0 = 2130968694;
        public static int S1 = 2130968760;
        public static int S2 = 2130968825;
        public static int S3 = 2130968909;
        public static int S4 = 2130969000;
        public static int S5 = 2130969066;
        public static int S6 = 2130969182;
        public static int S7 = 2130969337;
        public static int S8 = 2130969463;
        public static int S9 = 2130969548;
        public static int Sa = 2130969614;
        public static int Sb = 2130969671;
        public static int T = 2130968630;
        public static int T0 = 2130968695;
        public static int T1 = 2130968761;
        public static int T2 = 2130968826;
        public static int T3 = 2130968910;
        public static int T4 = 2130969001;
        public static int T5 = 2130969069;
        public static int T6 = 2130969183;
        public static int T7 = 2130969338;
        public static int T8 = 2130969464;
        public static int T9 = 2130969549;
        public static int Ta = 2130969615;
        public static int Tb = 2130969672;
        public static int U = 2130968633;
        public static int U0 = 2130968696;
        public static int U1 = 2130968762;
        public static int U2 = 2130968827;
        public static int U3 = 2130968911;
        public static int U4 = 2130969002;
        public static int U5 = 2130969071;
        public static int U6 = 2130969184;
        public static int U7 = 2130969339;
        public static int U8 = 2130969465;
        public static int U9 = 2130969550;
        public static int Ua = 2130969616;
        public static int Ub = 2130969673;
        public static int V = 2130968634;
        public static int V0 = 2130968697;
        public static int V1 = 2130968763;
        public static int V2 = 2130968828;
        public static int V3 = 2130968912;
        public static int V4 = 2130969003;
        public static int V5 = 2130969072;
        public static int V6 = 2130969185;
        public static int V7 = 2130969341;
        public static int V8 = 2130969466;
        public static int V9 = 2130969558;
        public static int Va = 2130969617;
        public static int Vb = 2130969674;
        public static int W = 2130968635;
        public static int W0 = 2130968698;
        public static int W1 = 2130968764;
        public static int W2 = 2130968829;
        public static int W3 = 2130968913;
        public static int W4 = 2130969004;
        public static int W5 = 2130969073;
        public static int W6 = 2130969186;
        public static int W7 = 2130969345;
        /**
         * Styleable.Cc is the one-element array {2130969467}, the same number as W8.
         */
        public static int W8 = 2130969467;
        public static int W9 = 2130969559;
        public static int Wa = 2130969618;
        public static int Wb = 2130969675;
        public static int X = 2130968636;
        public static int X0 = 2130968699;
        public static int X1 = 2130968765;
        public static int X2 = 2130968830;
        public static int X3 = 2130968914;
        public static int X4 = 2130969005;
        public static int X5 = 2130969074;
        public static int X6 = 2130969187;
        public static int X7 = 2130969346;
        public static int X8 = 2130969468;
        public static int X9 = 2130969560;
        public static int Xa = 2130969619;
        public static int Xb = 2130969676;
        public static int Y = 2130968637;
        public static int Y0 = 2130968700;
        public static int Y1 = 2130968769;
        public static int Y2 = 2130968831;
        public static int Y3 = 2130968915;
        public static int Y4 = 2130969008;
        public static int Y5 = 2130969075;
        public static int Y6 = 2130969188;
        public static int Y7 = 2130969356;
        public static int Y8 = 2130969469;
        public static int Y9 = 2130969561;
        public static int Ya = 2130969620;
        public static int Yb = 2130969677;
        public static int Z = 2130968638;
        public static int Z0 = 2130968701;
        public static int Z1 = 2130968770;
        public static int Z2 = 2130968832;
        public static int Z3 = 2130968919;
        public static int Z4 = 2130969009;
        public static int Z5 = 2130969078;
        public static int Z6 = 2130969190;
        public static int Z7 = 2130969357;
        public static int Z8 = 2130969470;
        public static int Z9 = 2130969562;
        public static int Za = 2130969621;
        public static int Zb = 2130969684;
        /**
         * a0's value, 2130968641, is entry 0 of both Styleable.a and Styleable.J. So
         * Styleable.a[Styleable.b] and Styleable.J[Styleable.K] both read this number, since b and
         * K are each 0.
         */
        public static int a0 = 2130968641;
        public static int a1 = 2130968702;
        public static int a2 = 2130968771;
        public static int a3 = 2130968833;
        public static int a4 = 2130968920;
        public static int a5 = 2130969010;
        public static int a6 = 2130969079;
        public static int a7 = 2130969191;
        public static int a8 = 2130969360;
        public static int a9 = 2130969471;
        public static int aa = 2130969563;
        public static int ab = 2130969622;
        public static int ac = 2130969689;
        public static int b = 2130968577;
        public static int b0 = 2130968642;
        public static int b1 = 2130968703;
        public static int b2 = 2130968772;
        public static int b3 = 2130968834;
        public static int b4 = 2130968923;
        public static int b5 = 2130969011;
        public static int b6 = 2130969080;
        public static int b7 = 2130969192;
        public static int b8 = 2130969362;
        public static int b9 = 2130969472;
        public static int ba = 2130969564;
        public static int bb = 2130969623;
        public static int bc = 2130969707;
        public static int c = 2130968578;
        public static int c0 = 2130968644;
        public static int c1 = 2130968704;
        public static int c2 = 2130968773;
        public static int c3 = 2130968835;
        public static int c4 = 2130968924;
        public static int c5 = 2130969012;
        public static int c6 = 2130969081;
        public static int c7 = 2130969194;
        public static int c8 = 2130969363;
        public static int c9 = 2130969473;
        public static int ca = 2130969565;
        public static int cb = 2130969624;
        /**
         * 2130969708 is the only entry of Styleable.Sf. It is also entry 1 of both Styleable.Qa
         * and Styleable.Ta, and the last entry of Styleable.R7.
         */
        public static int cc = 2130969708;
        public static int d = 2130968579;
        public static int d0 = 2130968645;
        public static int d1 = 2130968705;
        public static int d2 = 2130968774;
        public static int d3 = 2130968845;
        public static int d4 = 2130968925;
        public static int d5 = 2130969013;
        public static int d6 = 2130969082;
        public static int d7 = 2130969195;
        public static int d8 = 2130969364;
        public static int d9 = 2130969474;
        public static int da = 2130969566;
        public static int db = 2130969625;
        /**
         * Styleable.Ec holds only this value, 2130969727.
         */
        public static int dc = 2130969727;
        public static int e = 2130968580;
        public static int e0 = 2130968646;
        public static int e1 = 2130968710;
        public static int e2 = 2130968775;
        public static int e3 = 2130968848;
        public static int e4 = 2130968926;
        public static int e5 = 2130969014;
        public static int e6 = 2130969083;
        public static int e7 = 2130969199;
        public static int e8 = 2130969365;
        public static int e9 = 2130969475;
        public static int ea = 2130969567;
        public static int eb = 2130969626;
        public static int ec = 2130969728;
        public static int f = 2130968581;
        public static int f0 = 2130968647;
        public static int f1 = 2130968711;
        public static int f2 = 2130968776;
        public static int f3 = 2130968849;
        public static int f4 = 2130968927;
        public static int f5 = 2130969015;
        public static int f6 = 2130969126;
        public static int f7 = 2130969200;
        public static int f8 = 2130969366;
        public static int f9 = 2130969508;
        public static int fa = 2130969568;
        public static int fb = 2130969627;
        public static int fc = 2130969731;
        public static int g = 2130968582;
        public static int g0 = 2130968648;
        public static int g1 = 2130968712;
        public static int g2 = 2130968777;
        public static int g3 = 2130968850;
        public static int g4 = 2130968928;
        public static int g5 = 2130969021;
        public static int g6 = 2130969135;
        public static int g7 = 2130969203;
        public static int g8 = 2130969378;
        public static int g9 = 2130969509;
        public static int ga = 2130969569;
        public static int gb = 2130969628;
        public static int gc = 2130969733;
        public static int h = 2130968583;
        public static int h0 = 2130968649;
        public static int h1 = 2130968713;
        public static int h2 = 2130968778;
        public static int h3 = 2130968851;
        public static int h4 = 2130968929;
        public static int h5 = 2130969022;
        public static int h6 = 2130969136;
        public static int h7 = 2130969225;
        public static int h8 = 2130969383;
        public static int h9 = 2130969510;
        public static int ha = 2130969570;
        public static int hb = 2130969629;
        public static int hc = 2130969746;
        public static int i = 2130968584;
        public static int i0 = 2130968650;
        public static int i1 = 2130968714;
        public static int i2 = 2130968779;
        public static int i3 = 2130968853;
        public static int i4 = 2130968930;
        public static int i5 = 2130969023;
        public static int i6 = 2130969138;
        public static int i7 = 2130969226;
        public static int i8 = 2130969410;
        public static int i9 = 2130969511;
        public static int ia = 2130969571;
        public static int ib = 2130969630;
        public static int ic = 2130969747;
        public static int j = 2130968585;
        public static int j0 = 2130968651;
        public static int j1 = 2130968715;
        public static int j2 = 2130968780;
        public static int j3 = 2130968860;
        public static int j4 = 2130968931;
        public static int j5 = 2130969024;
        public static int j6 = 2130969139;
        public static int j7 = 2130969227;
        public static int j8 = 2130969411;
        public static int j9 = 2130969512;
        public static int ja = 2130969572;
        public static int jb = 2130969631;
        public static int jc = 2130969748;
        public static int k = 2130968586;
        public static int k0 = 2130968652;
        public static int k1 = 2130968716;
        public static int k2 = 2130968781;
        public static int k3 = 2130968861;
        public static int k4 = 2130968932;
        public static int k5 = 2130969025;
        public static int k6 = 2130969144;
        public static int k7 = 2130969228;
        public static int k8 = 2130969412;
        public static int k9 = 2130969513;
        public static int ka = 2130969573;
        public static int kb = 2130969632;
        public static int kc = 2130969749;
        public static int l = 2130968587;
        public static int l0 = 2130968653;
        public static int l1 = 2130968717;
        public static int l2 = 2130968782;
        public static int l3 = 2130968862;
        public static int l4 = 2130968933;
        public static int l5 = 2130969026;
        public static int l6 = 2130969145;
        public static int l7 = 2130969229;
        public static int l8 = 2130969418;
        public static int l9 = 2130969514;
        public static int la = 2130969574;
        public static int lb = 2130969633;
        public static int lc = 2130969750;
        public static int m = 2130968588;
        public static int m0 = 2130968654;
        public static int m1 = 2130968719;
        public static int m2 = 2130968783;
        public static int m3 = 2130968864;
        public static int m4 = 2130968934;
        public static int m5 = 2130969027;
        public static int m6 = 2130969147;
        public static int m7 = 2130969230;
        public static int m8 = 2130969419;
        public static int m9 = 2130969515;
        public static int ma = 2130969575;
        public static int mb = 2130969634;
        public static int mc = 2130969751;
        public static int n = 2130968589;
        public static int n0 = 2130968655;
        public static int n1 = 2130968720;
        public static int n2 = 2130968784;
        public static int n3 = 2130968865;
        public static int n4 = 2130968935;
        public static int n5 = 2130969028;
        public static int n6 = 2130969148;
        public static int n7 = 2130969231;
        public static int n8 = 2130969420;
        public static int n9 = 2130969516;
        public static int na = 2130969576;
        public static int nb = 2130969635;
        public static int nc = 2130969752;
        public static int o = 2130968590;
        public static int o0 = 2130968656;
        public static int o1 = 2130968721;
        public static int o2 = 2130968785;
        public static int o3 = 2130968866;
        public static int o4 = 2130968936;
        public static int o5 = 2130969029;
        public static int o6 = 2130969151;
        public static int o7 = 2130969232;
        public static int o8 = 2130969421;
        public static int o9 = 2130969517;
        public static int oa = 2130969577;
        public static int ob = 2130969636;
        public static int oc = 2130969753;
        public static int p = 2130968591;
        /**
         * p0's value, 2130968661, is the sole entry of Styleable.j8 and entry 0 of Styleable.O7.
         * In O7 it is followed by q0's value, 2130968662.
         */
        public static int p0 = 2130968661;
        public static int p1 = 2130968722;
        public static int p2 = 2130968786;
        public static int p3 = 2130968867;
        public static int p4 = 2130968937;
        public static int p5 = 2130969030;
        public static int p6 = 2130969152;
        public static int p7 = 2130969233;
        public static int p8 = 2130969422;
        public static int p9 = 2130969518;
        public static int pa = 2130969578;
        public static int pb = 2130969637;
        public static int pc = 2130969754;
        public static int q = 2130968592;
        public static int q0 = 2130968662;
        public static int q1 = 2130968723;
        public static int q2 = 2130968787;
        public static int q3 = 2130968868;
        public static int q4 = 2130968938;
        public static int q5 = 2130969034;
        public static int q6 = 2130969153;
        public static int q7 = 2130969234;
        public static int q8 = 2130969423;
        public static int q9 = 2130969519;
        public static int qa = 2130969579;
        public static int qb = 2130969638;
        public static int qc = 2130969755;
        public static int r = 2130968593;
        public static int r0 = 2130968663;
        public static int r1 = 2130968724;
        public static int r2 = 2130968788;
        public static int r3 = 2130968880;
        public static int r4 = 2130968943;
        public static int r5 = 2130969035;
        public static int r6 = 2130969154;
        public static int r7 = 2130969235;
        public static int r8 = 2130969424;
        public static int r9 = 2130969521;
        public static int ra = 2130969580;
        public static int rb = 2130969639;
        public static int rc = 2130969756;
        public static int s = 2130968594;
        public static int s0 = 2130968664;
        public static int s1 = 2130968725;
        public static int s2 = 2130968789;
        public static int s3 = 2130968881;
        public static int s4 = 2130968944;
        /**
         * Styleable.Wc is the one-element array {2130969036}, matching s5.
         */
        public static int s5 = 2130969036;
        public static int s6 = 2130969155;
        public static int s7 = 2130969238;
        public static int s8 = 2130969425;
        public static int s9 = 2130969522;
        public static int sa = 2130969581;
        public static int sb = 2130969640;
        public static int sc = 2130969757;
        public static int t = 2130968595;
        public static int t0 = 2130968665;
        public static int t1 = 2130968726;
        public static int t2 = 2130968790;
        public static int t3 = 2130968882;
        public static int t4 = 2130968945;
        public static int t5 = 2130969039;
        public static int t6 = 2130969156;
        public static int t7 = 2130969239;
        public static int t8 = 2130969426;
        public static int t9 = 2130969523;
        public static int ta = 2130969582;
        public static int tb = 2130969641;
        public static int tc = 2130969758;
        public static int u = 2130968596;
        public static int u0 = 2130968666;
        public static int u1 = 2130968727;
        public static int u2 = 2130968791;
        public static int u3 = 2130968883;
        public static int u4 = 2130968946;
        public static int u5 = 2130969041;
        public static int u6 = 2130969157;
        public static int u7 = 2130969246;
        public static int u8 = 2130969427;
        public static int u9 = 2130969524;
        public static int ua = 2130969583;
        public static int ub = 2130969642;
        public static int v = 2130968597;
        public static int v0 = 2130968667;
        public static int v1 = 2130968728;
        public static int v2 = 2130968792;
        public static int v3 = 2130968884;
        public static int v4 = 2130968947;
        public static int v5 = 2130969043;
        public static int v6 = 2130969158;
        public static int v7 = 2130969249;
        public static int v8 = 2130969428;
        public static int v9 = 2130969525;
        /**
         * Styleable.Qg is the one-element array {2130969584}, matching va.
         */
        public static int va = 2130969584;
        public static int vb = 2130969643;
        public static int w = 2130968598;
        /**
         * Styleable.Yc is the one-element array {2130968668}, matching w0.
         */
        public static int w0 = 2130968668;
        public static int w1 = 2130968729;
        public static int w2 = 2130968793;
        public static int w3 = 2130968885;
        public static int w4 = 2130968949;
        public static int w5 = 2130969044;
        public static int w6 = 2130969159;
        public static int w7 = 2130969250;
        public static int w8 = 2130969429;
        public static int w9 = 2130969526;
        public static int wa = 2130969585;
        public static int wb = 2130969644;
        public static int x = 2130968599;
        public static int x0 = 2130968669;
        public static int x1 = 2130968730;
        public static int x2 = 2130968801;
        public static int x3 = 2130968886;
        public static int x4 = 2130968951;
        public static int x5 = 2130969045;
        public static int x6 = 2130969160;
        public static int x7 = 2130969251;
        public static int x8 = 2130969431;
        public static int x9 = 2130969527;
        public static int xa = 2130969586;
        public static int xb = 2130969645;
        public static int y = 2130968600;
        public static int y0 = 2130968670;
        public static int y1 = 2130968731;
        public static int y2 = 2130968802;
        public static int y3 = 2130968887;
        public static int y4 = 2130968975;
        public static int y5 = 2130969046;
        public static int y6 = 2130969161;
        public static int y7 = 2130969252;
        public static int y8 = 2130969432;
        public static int y9 = 2130969528;
        public static int ya = 2130969587;
        public static int yb = 2130969646;
        public static int z = 2130968601;
        public static int z0 = 2130968671;
        public static int z1 = 2130968732;
        public static int z2 = 2130968803;
        public static int z3 = 2130968888;
        public static int z4 = 2130968976;
        public static int z5 = 2130969047;
        public static int z6 = 2130969162;
        public static int z7 = 2130969253;
        public static int z8 = 2130969433;
        public static int z9 = 2130969529;
        public static int za = 2130969590;
        public static int zb = 2130969647;


        /**
         * Private like the others, so Attr only groups static fields.
         */
        private Attr() {
        }
    }

    /**
     * Bool holds four consecutive values, 2131034112 to 2131034115, in the order a, b, c, d.
     */
    public static final class Bool {
        public static int a = 2131034112;
        public static int b = 2131034113;
        public static int c = 2131034114;
        public static int d = 2131034115;


        private Bool() {
        }
    }

    /**
     * Color2's band runs from 2131099648 (a) to 2131100114 (S2). Most letters have forms with no
     * suffix, with suffix 0 and with suffix 1. A suffix-2 form exists for every lowercase letter
     * and for A to S only.
     */
    public static final class Color2 {
        /**
         * a to z hold 2131099648 to 2131099673 in unbroken order. A to G then continue to
         * 2131099680.
         */
        public static int a = 2131099648;
        public static int A = 2131099674;
        public static int A0 = 2131099938;
        public static int A1 = 2131100000;
        public static int A2 = 2131100095;
        public static int B = 2131099675;
        public static int B0 = 2131099939;
        public static int B1 = 2131100001;
        public static int B2 = 2131100096;
        public static int C = 2131099676;
        public static int C0 = 2131099940;
        public static int C1 = 2131100002;
        public static int C2 = 2131100097;
        public static int D = 2131099677;
        public static int D0 = 2131099941;
        public static int D1 = 2131100003;
        public static int D2 = 2131100098;
        public static int E = 2131099678;
        public static int E0 = 2131099942;
        public static int E1 = 2131100004;
        public static int E2 = 2131100099;
        public static int F = 2131099679;
        public static int F0 = 2131099943;
        public static int F1 = 2131100005;
        public static int F2 = 2131100100;
        public static int G = 2131099680;
        public static int G0 = 2131099948;
        public static int G1 = 2131100006;
        public static int G2 = 2131100101;
        /**
         * H is 2131099682, one past the next free number, so 2131099681 is held by no Color2
         * field. The run then continues one by one up to T at 2131099694.
         */
        public static int H = 2131099682;
        public static int H0 = 2131099949;
        public static int H1 = 2131100007;
        public static int H2 = 2131100102;
        public static int I = 2131099683;
        public static int I0 = 2131099950;
        public static int I1 = 2131100008;
        public static int I2 = 2131100103;
        public static int J = 2131099684;
        public static int J0 = 2131099951;
        public static int J1 = 2131100009;
        public static int J2 = 2131100105;
        public static int K = 2131099685;
        public static int K0 = 2131099955;
        public static int K1 = 2131100010;
        public static int K2 = 2131100106;
        public static int L = 2131099686;
        public static int L0 = 2131099956;
        public static int L1 = 2131100011;
        public static int L2 = 2131100107;
        public static int M = 2131099687;
        public static int M0 = 2131099959;
        public static int M1 = 2131100012;
        public static int M2 = 2131100108;
        public static int N = 2131099688;
        public static int N0 = 2131099960;
        public static int N1 = 2131100013;
        public static int N2 = 2131100109;
        public static int O = 2131099689;
        public static int O0 = 2131099962;
        public static int O1 = 2131100014;
        public static int O2 = 2131100110;
        public static int P = 2131099690;
        public static int P0 = 2131099963;
        public static int P1 = 2131100015;
        public static int P2 = 2131100111;
        public static int Q = 2131099691;
        public static int Q0 = 2131099964;
        public static int Q1 = 2131100016;
        public static int Q2 = 2131100112;
        public static int R = 2131099692;
        public static int R0 = 2131099965;
        public static int R1 = 2131100017;
        public static int R2 = 2131100113;
        public static int S = 2131099693;
        public static int S0 = 2131099966;
        public static int S1 = 2131100018;
        public static int S2 = 2131100114;
        public static int T = 2131099694;
        public static int T0 = 2131099967;
        public static int T1 = 2131100019;
        /**
         * U jumps from T's 2131099694 to 2131099906, a gap of 212 numbers that no Color2 field
         * holds. From U onward, the values rise one by one again through Z, a0 and so on.
         */
        public static int U = 2131099906;
        public static int U0 = 2131099968;
        public static int U1 = 2131100020;
        public static int V = 2131099907;
        public static int V0 = 2131099969;
        public static int V1 = 2131100021;
        public static int W = 2131099908;
        public static int W0 = 2131099970;
        public static int W1 = 2131100022;
        public static int X = 2131099909;
        public static int X0 = 2131099971;
        public static int X1 = 2131100023;
        public static int Y = 2131099910;
        public static int Y0 = 2131099972;
        public static int Y1 = 2131100024;
        public static int Z = 2131099911;
        public static int Z0 = 2131099973;
        public static int Z1 = 2131100025;
        public static int a0 = 2131099912;
        public static int a1 = 2131099974;
        public static int a2 = 2131100026;
        public static int b = 2131099649;
        public static int b0 = 2131099913;
        public static int b1 = 2131099975;
        public static int b2 = 2131100027;
        public static int c = 2131099650;
        public static int c0 = 2131099914;
        public static int c1 = 2131099976;
        public static int c2 = 2131100028;
        public static int d = 2131099651;
        public static int d0 = 2131099915;
        public static int d1 = 2131099977;
        public static int d2 = 2131100029;
        public static int e = 2131099652;
        public static int e0 = 2131099916;
        public static int e1 = 2131099978;
        public static int e2 = 2131100030;
        public static int f = 2131099653;
        public static int f0 = 2131099917;
        public static int f1 = 2131099979;
        public static int f2 = 2131100031;
        public static int g = 2131099654;
        public static int g0 = 2131099918;
        public static int g1 = 2131099980;
        public static int g2 = 2131100032;
        public static int h = 2131099655;
        public static int h0 = 2131099919;
        public static int h1 = 2131099981;
        public static int h2 = 2131100033;
        public static int i = 2131099656;
        public static int i0 = 2131099920;
        public static int i1 = 2131099982;
        public static int i2 = 2131100034;
        public static int j = 2131099657;
        public static int j0 = 2131099921;
        public static int j1 = 2131099983;
        public static int j2 = 2131100035;
        public static int k = 2131099658;
        public static int k0 = 2131099922;
        public static int k1 = 2131099984;
        public static int k2 = 2131100036;
        public static int l = 2131099659;
        public static int l0 = 2131099923;
        public static int l1 = 2131099985;
        public static int l2 = 2131100037;
        public static int m = 2131099660;
        public static int m0 = 2131099924;
        public static int m1 = 2131099986;
        public static int m2 = 2131100038;
        public static int n = 2131099661;
        public static int n0 = 2131099925;
        public static int n1 = 2131099987;
        public static int n2 = 2131100039;
        public static int o = 2131099662;
        public static int o0 = 2131099926;
        public static int o1 = 2131099988;
        public static int o2 = 2131100040;
        public static int p = 2131099663;
        public static int p0 = 2131099927;
        public static int p1 = 2131099989;
        public static int p2 = 2131100041;
        public static int q = 2131099664;
        public static int q0 = 2131099928;
        public static int q1 = 2131099990;
        public static int q2 = 2131100042;
        public static int r = 2131099665;
        public static int r0 = 2131099929;
        public static int r1 = 2131099991;
        public static int r2 = 2131100043;
        public static int s = 2131099666;
        public static int s0 = 2131099930;
        public static int s1 = 2131099992;
        public static int s2 = 2131100044;
        public static int t = 2131099667;
        public static int t0 = 2131099931;
        public static int t1 = 2131099993;
        public static int t2 = 2131100045;
        public static int u = 2131099668;
        public static int u0 = 2131099932;
        public static int u1 = 2131099994;
        public static int u2 = 2131100089;
        public static int v = 2131099669;
        public static int v0 = 2131099933;
        public static int v1 = 2131099995;
        public static int v2 = 2131100090;
        public static int w = 2131099670;
        public static int w0 = 2131099934;
        public static int w1 = 2131099996;
        public static int w2 = 2131100091;
        public static int x = 2131099671;
        public static int x0 = 2131099935;
        public static int x1 = 2131099997;
        public static int x2 = 2131100092;
        public static int y = 2131099672;
        public static int y0 = 2131099936;
        public static int y1 = 2131099998;
        public static int y2 = 2131100093;
        public static int z = 2131099673;
        public static int z0 = 2131099937;
        public static int z1 = 2131099999;
        public static int z2 = 2131100094;


        private Color2() {
        }
    }

    /**
     * Dimen's band runs from 2131165184 (a) to 2131165643 (J5). Its letters go up to suffix 5,
     * with K5 to Z5 absent.
     */
    public static final class Dimen {
        /**
         * a to z, A to Z and a0 to z0 form one unbroken run from 2131165184 to 2131165261. For
         * example, a0 is 2131165236, which is a + 52.
         */
        public static int a = 2131165184;
        public static int A = 2131165210;
        public static int A0 = 2131165262;
        public static int A1 = 2131165329;
        public static int A2 = 2131165458;
        public static int A3 = 2131165510;
        public static int A4 = 2131165562;
        public static int A5 = 2131165634;
        public static int B = 2131165211;
        public static int B0 = 2131165263;
        public static int B1 = 2131165330;
        public static int B2 = 2131165459;
        public static int B3 = 2131165511;
        public static int B4 = 2131165563;
        public static int B5 = 2131165635;
        public static int C = 2131165212;
        /**
         * C0 is 2131165265, while B0 is 2131165263, so 2131165264 is held by no Dimen field.
         */
        public static int C0 = 2131165265;
        public static int C1 = 2131165331;
        public static int C2 = 2131165460;
        public static int C3 = 2131165512;
        public static int C4 = 2131165564;
        public static int C5 = 2131165636;
        public static int D = 2131165213;
        public static int D0 = 2131165266;
        public static int D1 = 2131165332;
        public static int D2 = 2131165461;
        public static int D3 = 2131165513;
        public static int D4 = 2131165565;
        public static int D5 = 2131165637;
        public static int E = 2131165214;
        public static int E0 = 2131165267;
        public static int E1 = 2131165333;
        public static int E2 = 2131165462;
        public static int E3 = 2131165514;
        public static int E4 = 2131165566;
        public static int E5 = 2131165638;
        public static int F = 2131165215;
        public static int F0 = 2131165268;
        public static int F1 = 2131165334;
        public static int F2 = 2131165463;
        public static int F3 = 2131165515;
        public static int F4 = 2131165567;
        public static int F5 = 2131165639;
        public static int G = 2131165216;
        public static int G0 = 2131165269;
        public static int G1 = 2131165335;
        public static int G2 = 2131165464;
        public static int G3 = 2131165516;
        public static int G4 = 2131165568;
        public static int G5 = 2131165640;
        public static int H = 2131165217;
        public static int H0 = 2131165270;
        /**
         * H1 jumps from G1's 2131165335 to 2131165357, so the 21 numbers between them belong to no
         * field in this group.
         */
        public static int H1 = 2131165357;
        public static int H2 = 2131165465;
        public static int H3 = 2131165517;
        public static int H4 = 2131165569;
        public static int H5 = 2131165641;
        public static int I = 2131165218;
        public static int I0 = 2131165271;
        public static int I1 = 2131165358;
        public static int I2 = 2131165466;
        public static int I3 = 2131165518;
        public static int I4 = 2131165570;
        public static int I5 = 2131165642;
        public static int J = 2131165219;
        public static int J0 = 2131165272;
        public static int J1 = 2131165364;
        public static int J2 = 2131165467;
        public static int J3 = 2131165519;
        public static int J4 = 2131165571;
        public static int J5 = 2131165643;
        public static int K = 2131165220;
        public static int K0 = 2131165273;
        public static int K1 = 2131165365;
        public static int K2 = 2131165468;
        public static int K3 = 2131165520;
        public static int K4 = 2131165572;
        public static int L = 2131165221;
        public static int L0 = 2131165274;
        public static int L1 = 2131165366;
        public static int L2 = 2131165469;
        public static int L3 = 2131165521;
        public static int L4 = 2131165573;
        public static int M = 2131165222;
        public static int M0 = 2131165289;
        public static int M1 = 2131165378;
        public static int M2 = 2131165470;
        public static int M3 = 2131165522;
        public static int M4 = 2131165574;
        public static int N = 2131165223;
        public static int N0 = 2131165290;
        public static int N1 = 2131165379;
        public static int N2 = 2131165471;
        public static int N3 = 2131165523;
        public static int N4 = 2131165575;
        public static int O = 2131165224;
        public static int O0 = 2131165291;
        public static int O1 = 2131165380;
        public static int O2 = 2131165472;
        public static int O3 = 2131165524;
        public static int O4 = 2131165576;
        public static int P = 2131165225;
        public static int P0 = 2131165292;
        public static int P1 = 2131165381;
        public static int P2 = 2131165473;
        public static int P3 = 2131165525;
        public static int P4 = 2131165577;
        public static int Q = 2131165226;
        public static int Q0 = 2131165293;
        public static int Q1 = 2131165382;
        public static int Q2 = 2131165474;
        public static int Q3 = 2131165526;
        public static int Q4 = 2131165578;
        public static int R = 2131165227;
        public static int R0 = 2131165294;
        public static int R1 = 2131165383;
        public static int R2 = 2131165475;
        public static int R3 = 2131165527;
        public static int R4 = 2131165579;
        public static int S = 2131165228;
        public static int S0 = 2131165295;
        public static int S1 = 2131165384;
        public static int S2 = 2131165476;
        public static int S3 = 2131165528;
        public static int S4 = 2131165580;
        public static int T = 2131165229;
        public static int T0 = 2131165296;
        public static int T1 = 2131165385;
        public static int T2 = 2131165477;
        public static int T3 = 2131165529;
        public static int T4 = 2131165581;
        public static int U = 2131165230;
        public static int U0 = 2131165297;
        public static int U1 = 2131165386;
        public static int U2 = 2131165478;
        public static int U3 = 2131165530;
        public static int U4 = 2131165582;
        public static int V = 2131165231;
        public static int V0 = 2131165298;
        public static int V1 = 2131165387;
        public static int V2 = 2131165479;
        public static int V3 = 2131165531;
        public static int V4 = 2131165583;
        public static int W = 2131165232;
        public static int W0 = 2131165299;
        public static int W1 = 2131165428;
        public static int W2 = 2131165480;
        public static int W3 = 2131165532;
        public static int W4 = 2131165584;
        public static int X = 2131165233;
        public static int X0 = 2131165300;
        public static int X1 = 2131165429;
        public static int X2 = 2131165481;
        public static int X3 = 2131165533;
        public static int X4 = 2131165585;
        public static int Y = 2131165234;
        public static int Y0 = 2131165301;
        public static int Y1 = 2131165430;
        public static int Y2 = 2131165482;
        public static int Y3 = 2131165534;
        public static int Y4 = 2131165586;
        public static int Z = 2131165235;
        public static int Z0 = 2131165302;
        public static int Z1 = 2131165431;
        public static int Z2 = 2131165483;
        public static int Z3 = 2131165535;
        public static int Z4 = 2131165587;
        public static int a0 = 2131165236;
        public static int a1 = 2131165303;
        public static int a2 = 2131165432;
        public static int a3 = 2131165484;
        public static int a4 = 2131165536;
        public static int a5 = 2131165588;
        public static int b = 2131165185;
        public static int b0 = 2131165237;
        public static int b1 = 2131165304;
        public static int b2 = 2131165433;
        public static int b3 = 2131165485;
        public static int b4 = 2131165537;
        public static int b5 = 2131165589;
        public static int c = 2131165186;
        public static int c0 = 2131165238;
        public static int c1 = 2131165305;
        public static int c2 = 2131165434;
        public static int c3 = 2131165486;
        public static int c4 = 2131165538;
        public static int c5 = 2131165590;
        public static int d = 2131165187;
        public static int d0 = 2131165239;
        public static int d1 = 2131165306;
        public static int d2 = 2131165435;
        public static int d3 = 2131165487;
        public static int d4 = 2131165539;
        public static int d5 = 2131165591;
        public static int e = 2131165188;
        public static int e0 = 2131165240;
        public static int e1 = 2131165307;
        public static int e2 = 2131165436;
        public static int e3 = 2131165488;
        public static int e4 = 2131165540;
        public static int e5 = 2131165592;
        public static int f = 2131165189;
        public static int f0 = 2131165241;
        public static int f1 = 2131165308;
        public static int f2 = 2131165437;
        public static int f3 = 2131165489;
        public static int f4 = 2131165541;
        public static int f5 = 2131165593;
        public static int g = 2131165190;
        public static int g0 = 2131165242;
        public static int g1 = 2131165309;
        public static int g2 = 2131165438;
        public static int g3 = 2131165490;
        public static int g4 = 2131165542;
        public static int g5 = 2131165594;
        public static int h = 2131165191;
        public static int h0 = 2131165243;
        public static int h1 = 2131165310;
        public static int h2 = 2131165439;
        public static int h3 = 2131165491;
        public static int h4 = 2131165543;
        public static int h5 = 2131165595;
        public static int i = 2131165192;
        public static int i0 = 2131165244;
        public static int i1 = 2131165311;
        public static int i2 = 2131165440;
        public static int i3 = 2131165492;
        public static int i4 = 2131165544;
        public static int i5 = 2131165596;
        public static int j = 2131165193;
        public static int j0 = 2131165245;
        public static int j1 = 2131165312;
        public static int j2 = 2131165441;
        public static int j3 = 2131165493;
        public static int j4 = 2131165545;
        public static int j5 = 2131165597;
        public static int k = 2131165194;
        public static int k0 = 2131165246;
        public static int k1 = 2131165313;
        public static int k2 = 2131165442;
        public static int k3 = 2131165494;
        public static int k4 = 2131165546;
        public static int k5 = 2131165598;
        public static int l = 2131165195;
        public static int l0 = 2131165247;
        public static int l1 = 2131165314;
        public static int l2 = 2131165443;
        public static int l3 = 2131165495;
        public static int l4 = 2131165547;
        public static int l5 = 2131165599;
        public static int m = 2131165196;
        public static int m0 = 2131165248;
        public static int m1 = 2131165315;
        public static int m2 = 2131165444;
        public static int m3 = 2131165496;
        public static int m4 = 2131165548;
        public static int m5 = 2131165600;
        public static int n = 2131165197;
        public static int n0 = 2131165249;
        public static int n1 = 2131165316;
        public static int n2 = 2131165445;
        public static int n3 = 2131165497;
        public static int n4 = 2131165549;
        public static int n5 = 2131165601;
        public static int o = 2131165198;
        public static int o0 = 2131165250;
        public static int o1 = 2131165317;
        public static int o2 = 2131165446;
        public static int o3 = 2131165498;
        public static int o4 = 2131165550;
        public static int o5 = 2131165602;
        public static int p = 2131165199;
        public static int p0 = 2131165251;
        public static int p1 = 2131165318;
        public static int p2 = 2131165447;
        public static int p3 = 2131165499;
        public static int p4 = 2131165551;
        public static int p5 = 2131165603;
        public static int q = 2131165200;
        public static int q0 = 2131165252;
        public static int q1 = 2131165319;
        public static int q2 = 2131165448;
        public static int q3 = 2131165500;
        public static int q4 = 2131165552;
        public static int q5 = 2131165604;
        public static int r = 2131165201;
        public static int r0 = 2131165253;
        public static int r1 = 2131165320;
        public static int r2 = 2131165449;
        public static int r3 = 2131165501;
        public static int r4 = 2131165553;
        public static int r5 = 2131165605;
        public static int s = 2131165202;
        public static int s0 = 2131165254;
        public static int s1 = 2131165321;
        public static int s2 = 2131165450;
        public static int s3 = 2131165502;
        public static int s4 = 2131165554;
        public static int s5 = 2131165606;
        public static int t = 2131165203;
        public static int t0 = 2131165255;
        public static int t1 = 2131165322;
        public static int t2 = 2131165451;
        public static int t3 = 2131165503;
        public static int t4 = 2131165555;
        public static int t5 = 2131165607;
        public static int u = 2131165204;
        public static int u0 = 2131165256;
        public static int u1 = 2131165323;
        public static int u2 = 2131165452;
        public static int u3 = 2131165504;
        public static int u4 = 2131165556;
        public static int u5 = 2131165608;
        public static int v = 2131165205;
        public static int v0 = 2131165257;
        public static int v1 = 2131165324;
        public static int v2 = 2131165453;
        public static int v3 = 2131165505;
        public static int v4 = 2131165557;
        public static int v5 = 2131165609;
        public static int w = 2131165206;
        public static int w0 = 2131165258;
        public static int w1 = 2131165325;
        public static int w2 = 2131165454;
        public static int w3 = 2131165506;
        public static int w4 = 2131165558;
        public static int w5 = 2131165610;
        public static int x = 2131165207;
        public static int x0 = 2131165259;
        public static int x1 = 2131165326;
        public static int x2 = 2131165455;
        public static int x3 = 2131165507;
        public static int x4 = 2131165559;
        public static int x5 = 2131165631;
        public static int y = 2131165208;
        public static int y0 = 2131165260;
        public static int y1 = 2131165327;
        public static int y2 = 2131165456;
        public static int y3 = 2131165508;
        public static int y4 = 2131165560;
        public static int y5 = 2131165632;
        public static int z = 2131165209;
        public static int z0 = 2131165261;
        public static int z1 = 2131165328;
        public static int z2 = 2131165457;
        public static int z3 = 2131165509;
        public static int z4 = 2131165561;
        public static int z5 = 2131165633;



        private Dimen() {
        }
    }

    /**
     * Within Resources2, the simple name Integer means this nested class, not java.lang.Integer.
     * Code in this file that needs the boxed type or its static helpers must write
     * java.lang.Integer in full. A file that imports this nested class by name meets the same
     * clash. Values here run from 2131230727 (a) to 2131231605 (H1).
     */
    public static final class Integer {
        /**
         * a to z and A to Z hold one unbroken run from 2131230727 to 2131230778. a0 continues it
         * at 2131230779.
         */
        public static int a = 2131230727;
        public static int A = 2131230753;
        public static int A0 = 2131230805;
        public static int A1 = 2131231381;
        public static int B = 2131230754;
        public static int B0 = 2131230806;
        public static int B1 = 2131231382;
        public static int C = 2131230755;
        public static int C0 = 2131230807;
        public static int C1 = 2131231383;
        public static int D = 2131230756;
        public static int D0 = 2131230808;
        public static int D1 = 2131231384;
        public static int E = 2131230757;
        public static int E0 = 2131230809;
        public static int E1 = 2131231385;
        public static int F = 2131230758;
        public static int F0 = 2131230810;
        public static int F1 = 2131231599;
        public static int G = 2131230759;
        public static int G0 = 2131230811;
        public static int G1 = 2131231604;
        public static int H = 2131230760;
        public static int H0 = 2131230812;
        public static int H1 = 2131231605;
        public static int I = 2131230761;
        /**
         * I0 is 2131230820, while H0 is 2131230812, leaving seven numbers unused. The suffix-1
         * fields later jump further, to 2131231201 at a1.
         */
        public static int I0 = 2131230820;
        public static int J = 2131230762;
        public static int J0 = 2131230821;
        public static int K = 2131230763;
        public static int K0 = 2131231015;
        public static int L = 2131230764;
        public static int L0 = 2131231016;
        public static int M = 2131230765;
        public static int M0 = 2131231017;
        public static int N = 2131230766;
        public static int N0 = 2131231018;
        public static int O = 2131230767;
        public static int O0 = 2131231019;
        public static int P = 2131230768;
        public static int P0 = 2131231020;
        public static int Q = 2131230769;
        public static int Q0 = 2131231021;
        public static int R = 2131230770;
        public static int R0 = 2131231022;
        public static int S = 2131230771;
        public static int S0 = 2131231051;
        public static int T = 2131230772;
        public static int T0 = 2131231052;
        public static int U = 2131230773;
        public static int U0 = 2131231053;
        public static int V = 2131230774;
        public static int V0 = 2131231054;
        public static int W = 2131230775;
        public static int W0 = 2131231055;
        public static int X = 2131230776;
        public static int X0 = 2131231056;
        public static int Y = 2131230777;
        public static int Y0 = 2131231199;
        public static int Z = 2131230778;
        public static int Z0 = 2131231200;
        public static int a0 = 2131230779;
        public static int a1 = 2131231201;
        public static int b = 2131230728;
        public static int b0 = 2131230780;
        public static int b1 = 2131231202;
        public static int c = 2131230729;
        public static int c0 = 2131230781;
        public static int c1 = 2131231349;
        public static int d = 2131230730;
        public static int d0 = 2131230782;
        public static int d1 = 2131231350;
        public static int e = 2131230731;
        public static int e0 = 2131230783;
        public static int e1 = 2131231351;
        public static int f = 2131230732;
        public static int f0 = 2131230784;
        public static int f1 = 2131231352;
        public static int g = 2131230733;
        public static int g0 = 2131230785;
        public static int g1 = 2131231353;
        public static int h = 2131230734;
        public static int h0 = 2131230786;
        public static int h1 = 2131231354;
        public static int i = 2131230735;
        public static int i0 = 2131230787;
        public static int i1 = 2131231355;
        public static int j = 2131230736;
        public static int j0 = 2131230788;
        public static int j1 = 2131231361;
        public static int k = 2131230737;
        public static int k0 = 2131230789;
        public static int k1 = 2131231362;
        public static int l = 2131230738;
        public static int l0 = 2131230790;
        public static int l1 = 2131231363;
        public static int m = 2131230739;
        public static int m0 = 2131230791;
        public static int m1 = 2131231364;
        public static int n = 2131230740;
        public static int n0 = 2131230792;
        public static int n1 = 2131231365;
        public static int o = 2131230741;
        public static int o0 = 2131230793;
        public static int o1 = 2131231366;
        public static int p = 2131230742;
        public static int p0 = 2131230794;
        public static int p1 = 2131231367;
        public static int q = 2131230743;
        public static int q0 = 2131230795;
        public static int q1 = 2131231368;
        public static int r = 2131230744;
        public static int r0 = 2131230796;
        public static int r1 = 2131231369;
        public static int s = 2131230745;
        public static int s0 = 2131230797;
        public static int s1 = 2131231370;
        public static int t = 2131230746;
        public static int t0 = 2131230798;
        public static int t1 = 2131231374;
        public static int u = 2131230747;
        public static int u0 = 2131230799;
        public static int u1 = 2131231375;
        public static int v = 2131230748;
        public static int v0 = 2131230800;
        public static int v1 = 2131231376;
        public static int w = 2131230749;
        public static int w0 = 2131230801;
        public static int w1 = 2131231377;
        public static int x = 2131230750;
        public static int x0 = 2131230802;
        public static int x1 = 2131231378;
        public static int y = 2131230751;
        public static int y0 = 2131230803;
        public static int y1 = 2131231379;
        public static int z = 2131230752;
        public static int z0 = 2131230804;
        public static int z1 = 2131231380;


        private Integer() {
        }
    }

    /**
     * Id's band runs from 2131296257 (a) to 2131298200 (l4), which is the widest spread of any
     * group. Uppercase fields are declared first, but a holds the lowest value.
     */
    public static final class Id {
        public static int A = 2131296297;
        public static int A0 = 2131296590;
        public static int A1 = 2131297157;
        public static int A2 = 2131297443;
        public static int A3 = 2131297694;
        public static int B = 2131296298;
        public static int B0 = 2131296591;
        public static int B1 = 2131297158;
        public static int B2 = 2131297455;
        public static int B3 = 2131297695;
        public static int C = 2131296299;
        public static int C0 = 2131296592;
        public static int C1 = 2131297163;
        public static int C2 = 2131297471;
        public static int C3 = 2131297696;
        public static int D = 2131296300;
        public static int D0 = 2131296593;
        public static int D1 = 2131297164;
        public static int D2 = 2131297472;
        public static int D3 = 2131297697;
        public static int E = 2131296301;
        public static int E0 = 2131296594;
        public static int E1 = 2131297252;
        public static int E2 = 2131297473;
        public static int E3 = 2131297703;
        public static int F = 2131296302;
        public static int F0 = 2131296595;
        public static int F1 = 2131297288;
        public static int F2 = 2131297518;
        public static int F3 = 2131297704;
        public static int G = 2131296303;
        public static int G0 = 2131296596;
        public static int G1 = 2131297300;
        public static int G2 = 2131297519;
        public static int G3 = 2131297706;
        public static int H = 2131296304;
        public static int H0 = 2131296604;
        public static int H1 = 2131297307;
        public static int H2 = 2131297520;
        public static int H3 = 2131297707;
        public static int I = 2131296305;
        public static int I0 = 2131296617;
        public static int I1 = 2131297311;
        public static int I2 = 2131297546;
        public static int I3 = 2131297712;
        public static int J = 2131296306;
        public static int J0 = 2131296624;
        public static int J1 = 2131297317;
        public static int J2 = 2131297547;
        public static int J3 = 2131297713;
        public static int K = 2131296307;
        public static int K0 = 2131296625;
        public static int K1 = 2131297318;
        public static int K2 = 2131297551;
        public static int K3 = 2131297718;
        public static int L = 2131296308;
        public static int L0 = 2131296630;
        public static int L1 = 2131297319;
        public static int L2 = 2131297554;
        public static int L3 = 2131297719;
        public static int M = 2131296309;
        public static int M0 = 2131296638;
        public static int M1 = 2131297320;
        public static int M2 = 2131297556;
        public static int M3 = 2131297720;
        public static int N = 2131296310;
        public static int N0 = 2131296643;
        public static int N1 = 2131297321;
        public static int N2 = 2131297557;
        public static int N3 = 2131297721;
        public static int O = 2131296311;
        public static int O0 = 2131296644;
        public static int O1 = 2131297322;
        public static int O2 = 2131297558;
        public static int O3 = 2131297722;
        public static int P = 2131296312;
        public static int P0 = 2131296666;
        public static int P1 = 2131297325;
        public static int P2 = 2131297559;
        public static int P3 = 2131297723;
        public static int Q = 2131296313;
        public static int Q0 = 2131296670;
        public static int Q1 = 2131297326;
        public static int Q2 = 2131297560;
        public static int Q3 = 2131297728;
        public static int R = 2131296314;
        public static int R0 = 2131296674;
        public static int R1 = 2131297327;
        public static int R2 = 2131297561;
        public static int R3 = 2131297731;
        public static int S = 2131296315;
        public static int S0 = 2131296675;
        public static int S1 = 2131297328;
        public static int S2 = 2131297562;
        public static int S3 = 2131297733;
        public static int T = 2131296316;
        public static int T0 = 2131296679;
        public static int T1 = 2131297329;
        public static int T2 = 2131297563;
        public static int T3 = 2131297736;
        public static int U = 2131296317;
        public static int U0 = 2131296680;
        public static int U1 = 2131297330;
        public static int U2 = 2131297571;
        public static int U3 = 2131297743;
        public static int V = 2131296318;
        public static int V0 = 2131296681;
        public static int V1 = 2131297331;
        public static int V2 = 2131297572;
        public static int V3 = 2131297745;
        public static int W = 2131296319;
        public static int W0 = 2131296682;
        public static int W1 = 2131297332;
        public static int W2 = 2131297573;
        public static int W3 = 2131297748;
        public static int X = 2131296320;
        public static int X0 = 2131296683;
        public static int X1 = 2131297333;
        public static int X2 = 2131297574;
        public static int X3 = 2131297759;
        public static int Y = 2131296321;
        public static int Y0 = 2131296711;
        public static int Y1 = 2131297334;
        public static int Y2 = 2131297575;
        public static int Y3 = 2131297760;
        public static int Z = 2131296322;
        public static int Z0 = 2131296724;
        public static int Z1 = 2131297335;
        public static int Z2 = 2131297576;
        public static int Z3 = 2131297761;
        /**
         * a is 2131296257, the lowest Id value. a to e are consecutive up to 2131296261.
         */
        public static int a = 2131296257;
        public static int a0 = 2131296323;
        public static int a1 = 2131296738;
        public static int a2 = 2131297336;
        public static int a3 = 2131297589;
        public static int a4 = 2131297762;
        public static int b = 2131296258;
        public static int b0 = 2131296324;
        public static int b1 = 2131296741;
        public static int b2 = 2131297337;
        public static int b3 = 2131297591;
        public static int b4 = 2131297763;
        public static int c = 2131296259;
        public static int c0 = 2131296325;
        public static int c1 = 2131296742;
        public static int c2 = 2131297338;
        public static int c3 = 2131297604;
        public static int c4 = 2131298102;
        public static int d = 2131296260;
        public static int d0 = 2131296326;
        public static int d1 = 2131296834;
        public static int d2 = 2131297339;
        public static int d3 = 2131297625;
        public static int d4 = 2131298124;
        public static int e = 2131296261;
        public static int e0 = 2131296327;
        public static int e1 = 2131296835;
        public static int e2 = 2131297340;
        public static int e3 = 2131297626;
        public static int e4 = 2131298125;
        /**
         * f is 2131296268, so 2131296262 to 2131296267 are held by no Id field.
         */
        public static int f = 2131296268;
        public static int f0 = 2131296328;
        public static int f1 = 2131296840;
        public static int f2 = 2131297341;
        public static int f3 = 2131297630;
        public static int f4 = 2131298126;
        public static int g = 2131296270;
        public static int g0 = 2131296329;
        public static int g1 = 2131296844;
        public static int g2 = 2131297342;
        public static int g3 = 2131297631;
        public static int g4 = 2131298127;
        public static int h = 2131296271;
        public static int h0 = 2131296330;
        public static int h1 = 2131296850;
        public static int h2 = 2131297343;
        public static int h3 = 2131297634;
        public static int h4 = 2131298148;
        public static int i = 2131296273;
        public static int i0 = 2131296331;
        public static int i1 = 2131296859;
        public static int i2 = 2131297344;
        public static int i3 = 2131297637;
        public static int i4 = 2131298157;
        public static int j = 2131296274;
        public static int j0 = 2131296332;
        public static int j1 = 2131296881;
        public static int j2 = 2131297345;
        public static int j3 = 2131297642;
        public static int j4 = 2131298184;
        public static int k = 2131296280;
        public static int k0 = 2131296333;
        public static int k1 = 2131296884;
        public static int k2 = 2131297350;
        public static int k3 = 2131297643;
        public static int k4 = 2131298186;
        public static int l = 2131296281;
        public static int l0 = 2131296334;
        public static int l1 = 2131296890;
        public static int l2 = 2131297353;
        public static int l3 = 2131297644;
        public static int l4 = 2131298200;
        public static int m = 2131296282;
        public static int m0 = 2131296335;
        public static int m1 = 2131296891;
        public static int m2 = 2131297363;
        public static int m3 = 2131297649;
        public static int n = 2131296283;
        public static int n0 = 2131296336;
        public static int n1 = 2131296893;
        public static int n2 = 2131297364;
        public static int n3 = 2131297658;
        public static int o = 2131296285;
        public static int o0 = 2131296337;
        public static int o1 = 2131296896;
        public static int o2 = 2131297367;
        public static int o3 = 2131297665;
        public static int p = 2131296286;
        public static int p0 = 2131296341;
        public static int p1 = 2131296915;
        public static int p2 = 2131297368;
        public static int p3 = 2131297666;
        public static int q = 2131296287;
        public static int q0 = 2131296359;
        public static int q1 = 2131296921;
        public static int q2 = 2131297369;
        public static int q3 = 2131297667;
        public static int r = 2131296288;
        public static int r0 = 2131296488;
        public static int r1 = 2131296922;
        public static int r2 = 2131297375;
        public static int r3 = 2131297676;
        public static int s = 2131296289;
        public static int s0 = 2131296489;
        public static int s1 = 2131296927;
        public static int s2 = 2131297377;
        public static int s3 = 2131297678;
        public static int t = 2131296290;
        public static int t0 = 2131296508;
        public static int t1 = 2131296959;
        public static int t2 = 2131297389;
        public static int t3 = 2131297679;
        public static int u = 2131296291;
        public static int u0 = 2131296516;
        public static int u1 = 2131296964;
        public static int u2 = 2131297395;
        public static int u3 = 2131297680;
        public static int v = 2131296292;
        public static int v0 = 2131296566;
        public static int v1 = 2131296965;
        public static int v2 = 2131297398;
        public static int v3 = 2131297681;
        public static int w = 2131296293;
        public static int w0 = 2131296569;
        public static int w1 = 2131297108;
        public static int w2 = 2131297400;
        public static int w3 = 2131297685;
        public static int x = 2131296294;
        public static int x0 = 2131296570;
        public static int x1 = 2131297130;
        public static int x2 = 2131297401;
        public static int x3 = 2131297687;
        public static int y = 2131296295;
        public static int y0 = 2131296578;
        public static int y1 = 2131297131;
        public static int y2 = 2131297425;
        public static int y3 = 2131297688;
        public static int z = 2131296296;
        public static int z0 = 2131296589;
        public static int z1 = 2131297150;
        public static int z2 = 2131297442;
        public static int z3 = 2131297689;

        private Id() {
        }
    }

    /**
     * IntegerValues is a separate group from the nested Integer class. Its band, 2131361792 to
     * 2131361813, is far from Integer's 2131230727 to 2131231605, so values from the two groups
     * never coincide.
     */
    public static final class IntegerValues {
        public static int a = 2131361792;
        public static int b = 2131361793;
        /**
         * c is 2131361795, skipping 2131361794. From there d to u continue one by one to
         * 2131361813.
         */
        public static int c = 2131361795;
        public static int d = 2131361796;
        public static int e = 2131361797;
        public static int f = 2131361798;
        public static int g = 2131361799;
        public static int h = 2131361800;
        public static int i = 2131361801;
        public static int j = 2131361802;
        public static int k = 2131361803;
        public static int l = 2131361804;
        public static int m = 2131361805;
        public static int n = 2131361806;
        public static int o = 2131361807;
        public static int p = 2131361808;
        public static int q = 2131361809;
        public static int r = 2131361810;
        public static int s = 2131361811;
        public static int t = 2131361812;
        public static int u = 2131361813;

        private IntegerValues() {
        }
    }

    /**
     * StringRes runs from 2131886082 (a) to 2131886809 (uc). Value order does not follow name
     * order everywhere in this group.
     */
    public static final class StringRes {
        public static int a = 2131886082;
        public static int A = 2131886109;
        public static int A0 = 2131886195;
        public static int A1 = 2131886213;
        public static int A2 = 2131886266;
        public static int A3 = 2131886330;
        public static int A4 = 2131886378;
        public static int A5 = 2131886451;
        /**
         * A6 is 2131886579 but A7 is 2131886509, lower than A6. Code must not assume that a later
         * name means a larger value.
         */
        public static int A6 = 2131886579;
        public static int A7 = 2131886509;
        public static int A8 = 2131886559;
        public static int A9 = 2131886659;
        public static int Aa = 2131886711;
        public static int Ab = 2131886762;
        public static int B = 2131886110;
        public static int B0 = 2131886196;
        public static int B1 = 2131886214;
        public static int B2 = 2131886267;
        public static int B3 = 2131886331;
        public static int B4 = 2131886379;
        public static int B5 = 2131886452;
        public static int B6 = 2131886580;
        public static int B7 = 2131886507;
        public static int B8 = 2131886560;
        public static int B9 = 2131886660;
        public static int Ba = 2131886712;
        public static int Bb = 2131886763;
        public static int C = 2131886111;
        public static int C0 = 2131886197;
        public static int C1 = 2131886215;
        public static int C2 = 2131886268;
        public static int C3 = 2131886332;
        public static int C4 = 2131886380;
        public static int C5 = 2131886453;
        public static int C6 = 2131886581;
        public static int C7 = 2131886508;
        public static int C8 = 2131886561;
        public static int C9 = 2131886661;
        public static int Ca = 2131886713;
        public static int Cb = 2131886764;
        public static int D = 2131886112;
        public static int D0 = 2131886198;
        public static int D1 = 2131886216;
        public static int D2 = 2131886269;
        public static int D3 = 2131886333;
        public static int D4 = 2131886381;
        public static int D5 = 2131886454;
        public static int D6 = 2131886582;
        public static int D7 = 2131886510;
        public static int D8 = 2131886562;
        public static int D9 = 2131886662;
        public static int Da = 2131886714;
        public static int Db = 2131886766;
        public static int E = 2131886113;
        public static int E0 = 2131886199;
        public static int E1 = 2131886217;
        public static int E2 = 2131886270;
        public static int E3 = 2131886342;
        public static int E4 = 2131886408;
        public static int E5 = 2131886455;
        public static int E6 = 2131886583;
        public static int E7 = 2131886511;
        public static int E8 = 2131886563;
        public static int E9 = 2131886663;
        public static int Ea = 2131886715;
        public static int Eb = 2131886767;
        public static int F = 2131886114;
        public static int F0 = 2131886154;
        public static int F1 = 2131886218;
        public static int F2 = 2131886271;
        public static int F3 = 2131886343;
        public static int F4 = 2131886409;
        public static int F5 = 2131886456;
        public static int F6 = 2131886584;
        public static int F7 = 2131886514;
        public static int F8 = 2131886564;
        public static int F9 = 2131886664;
        public static int Fa = 2131886716;
        public static int Fb = 2131886768;
        public static int G = 2131886115;
        public static int G0 = 2131886155;
        public static int G1 = 2131886219;
        public static int G2 = 2131886272;
        public static int G3 = 2131886344;
        public static int G4 = 2131886410;
        public static int G5 = 2131886457;
        public static int G6 = 2131886585;
        public static int G7 = 2131886512;
        public static int G8 = 2131886565;
        public static int G9 = 2131886665;
        public static int Ga = 2131886717;
        public static int Gb = 2131886769;
        public static int H = 2131886116;
        public static int H0 = 2131886156;
        public static int H1 = 2131886221;
        public static int H2 = 2131886273;
        public static int H3 = 2131886345;
        public static int H4 = 2131886411;
        public static int H5 = 2131886458;
        public static int H6 = 2131886586;
        public static int H7 = 2131886513;
        public static int H8 = 2131886573;
        public static int H9 = 2131886666;
        public static int Ha = 2131886718;
        public static int Hb = 2131886770;
        public static int I = 2131886117;
        public static int I0 = 2131886160;
        public static int I1 = 2131886222;
        public static int I2 = 2131886274;
        public static int I3 = 2131886346;
        public static int I4 = 2131886412;
        public static int I5 = 2131886459;
        public static int I6 = 2131886587;
        public static int I7 = 2131886515;
        public static int I8 = 2131886566;
        public static int I9 = 2131886667;
        public static int Ia = 2131886719;
        public static int Ib = 2131886771;
        public static int J = 2131886118;
        public static int J0 = 2131886157;
        public static int J1 = 2131886223;
        public static int J2 = 2131886275;
        public static int J3 = 2131886347;
        public static int J4 = 2131886413;
        public static int J5 = 2131886460;
        public static int J6 = 2131886588;
        public static int J7 = 2131886516;
        public static int J8 = 2131886567;
        public static int J9 = 2131886668;
        public static int Ja = 2131886720;
        public static int Jb = 2131886772;
        public static int K = 2131886119;
        public static int K0 = 2131886158;
        public static int K1 = 2131886224;
        public static int K2 = 2131886276;
        public static int K3 = 2131886348;
        public static int K4 = 2131886403;
        public static int K5 = 2131886461;
        public static int K6 = 2131886589;
        public static int K7 = 2131886517;
        public static int K8 = 2131886568;
        public static int K9 = 2131886669;
        public static int Ka = 2131886721;
        public static int Kb = 2131886773;
        public static int L = 2131886120;
        public static int L0 = 2131886159;
        public static int L1 = 2131886225;
        public static int L2 = 2131886277;
        public static int L3 = 2131886349;
        public static int L4 = 2131886404;
        public static int L5 = 2131886462;
        public static int L6 = 2131886590;
        public static int L7 = 2131886518;
        public static int L8 = 2131886569;
        public static int L9 = 2131886670;
        public static int La = 2131886722;
        public static int Lb = 2131886774;
        public static int M = 2131886121;
        public static int M0 = 2131886161;
        public static int M1 = 2131886226;
        public static int M2 = 2131886278;
        public static int M3 = 2131886350;
        public static int M4 = 2131886405;
        public static int M5 = 2131886463;
        public static int M6 = 2131886591;
        public static int M7 = 2131886521;
        public static int M8 = 2131886570;
        public static int M9 = 2131886671;
        public static int Ma = 2131886723;
        public static int Mb = 2131886775;
        public static int N = 2131886122;
        public static int N0 = 2131886162;
        public static int N1 = 2131886227;
        public static int N2 = 2131886279;
        public static int N3 = 2131886351;
        public static int N4 = 2131886406;
        public static int N5 = 2131886464;
        public static int N6 = 2131886592;
        public static int N7 = 2131886519;
        public static int N8 = 2131886571;
        public static int N9 = 2131886672;
        public static int Na = 2131886724;
        public static int Nb = 2131886776;
        public static int O = 2131886123;
        public static int O0 = 2131886163;
        public static int O1 = 2131886228;
        public static int O2 = 2131886280;
        public static int O3 = 2131886352;
        public static int O4 = 2131886407;
        public static int O5 = 2131886465;
        public static int O6 = 2131886593;
        public static int O7 = 2131886520;
        public static int O8 = 2131886572;
        public static int O9 = 2131886673;
        public static int Oa = 2131886725;
        public static int Ob = 2131886777;
        public static int P = 2131886124;
        public static int P0 = 2131886167;
        public static int P1 = 2131886229;
        public static int P2 = 2131886281;
        public static int P3 = 2131886353;
        public static int P4 = 2131886414;
        public static int P5 = 2131886466;
        public static int P6 = 2131886594;
        public static int P7 = 2131886522;
        public static int P8 = 2131886574;
        public static int P9 = 2131886674;
        public static int Pa = 2131886726;
        public static int Pb = 2131886778;
        public static int Q = 2131886125;
        public static int Q0 = 2131886164;
        public static int Q1 = 2131886234;
        public static int Q2 = 2131886282;
        public static int Q3 = 2131886354;
        public static int Q4 = 2131886415;
        public static int Q5 = 2131886467;
        public static int Q6 = 2131886595;
        public static int Q7 = 2131886523;
        public static int Q8 = 2131886575;
        public static int Q9 = 2131886675;
        public static int Qa = 2131886727;
        public static int Qb = 2131886779;
        public static int R = 2131886126;
        public static int R0 = 2131886165;
        public static int R1 = 2131886230;
        public static int R2 = 2131886283;
        public static int R3 = 2131886355;
        public static int R4 = 2131886416;
        public static int R5 = 2131886468;
        public static int R6 = 2131886596;
        public static int R7 = 2131886524;
        public static int R8 = 2131886576;
        public static int R9 = 2131886676;
        public static int Ra = 2131886728;
        public static int Rb = 2131886780;
        public static int S = 2131886127;
        public static int S0 = 2131886166;
        public static int S1 = 2131886231;
        public static int S2 = 2131886284;
        public static int S3 = 2131886358;
        public static int S4 = 2131886417;
        public static int S5 = 2131886469;
        public static int S6 = 2131886597;
        public static int S7 = 2131886525;
        public static int S8 = 2131886577;
        public static int S9 = 2131886677;
        public static int Sa = 2131886729;
        public static int Sb = 2131886781;
        public static int T = 2131886128;
        public static int T0 = 2131886168;
        public static int T1 = 2131886232;
        public static int T2 = 2131886285;
        public static int T3 = 2131886359;
        public static int T4 = 2131886418;
        public static int T5 = 2131886470;
        public static int T6 = 2131886598;
        public static int T7 = 2131886526;
        public static int T8 = 2131886578;
        public static int T9 = 2131886678;
        public static int Ta = 2131886730;
        public static int Tb = 2131886782;
        public static int U = 2131886129;
        public static int U0 = 2131886169;
        public static int U1 = 2131886233;
        public static int U2 = 2131886286;
        public static int U3 = 2131886360;
        public static int U4 = 2131886419;
        public static int U5 = 2131886471;
        public static int U6 = 2131886599;
        public static int U7 = 2131886527;
        public static int U8 = 2131886627;
        public static int U9 = 2131886679;
        public static int Ua = 2131886731;
        public static int Ub = 2131886783;
        public static int V = 2131886130;
        public static int V0 = 2131886170;
        public static int V1 = 2131886235;
        public static int V2 = 2131886287;
        public static int V3 = 2131886361;
        public static int V4 = 2131886420;
        public static int V5 = 2131886472;
        public static int V6 = 2131886600;
        public static int V7 = 2131886528;
        public static int V8 = 2131886628;
        public static int V9 = 2131886680;
        public static int Va = 2131886732;
        public static int Vb = 2131886784;
        public static int W = 2131886131;
        public static int W0 = 2131886171;
        public static int W1 = 2131886236;
        public static int W2 = 2131886288;
        public static int W3 = 2131886362;
        public static int W4 = 2131886421;
        public static int W5 = 2131886473;
        public static int W6 = 2131886601;
        public static int W7 = 2131886529;
        public static int W8 = 2131886629;
        public static int W9 = 2131886681;
        public static int Wa = 2131886733;
        public static int Wb = 2131886785;
        public static int X = 2131886132;
        public static int X0 = 2131886176;
        public static int X1 = 2131886237;
        public static int X2 = 2131886289;
        public static int X3 = 2131886363;
        public static int X4 = 2131886422;
        public static int X5 = 2131886474;
        public static int X6 = 2131886602;
        public static int X7 = 2131886530;
        public static int X8 = 2131886630;
        public static int X9 = 2131886682;
        public static int Xa = 2131886734;
        public static int Xb = 2131886786;
        public static int Y = 2131886133;
        public static int Y0 = 2131886172;
        public static int Y1 = 2131886238;
        public static int Y2 = 2131886290;
        public static int Y3 = 2131886364;
        public static int Y4 = 2131886423;
        public static int Y5 = 2131886475;
        public static int Y6 = 2131886603;
        public static int Y7 = 2131886531;
        public static int Y8 = 2131886631;
        public static int Y9 = 2131886683;
        public static int Ya = 2131886735;
        public static int Yb = 2131886787;
        public static int Z = 2131886134;
        public static int Z0 = 2131886173;
        public static int Z1 = 2131886239;
        public static int Z2 = 2131886291;
        public static int Z3 = 2131886365;
        public static int Z4 = 2131886424;
        public static int Z5 = 2131886476;
        public static int Z6 = 2131886604;
        public static int Z7 = 2131886532;
        public static int Z8 = 2131886632;
        public static int Z9 = 2131886684;
        public static int Za = 2131886736;
        public static int Zb = 2131886788;
        public static int a0 = 2131886135;
        public static int a1 = 2131886174;
        public static int a2 = 2131886240;
        public static int a3 = 2131886292;
        public static int a4 = 2131886366;
        public static int a5 = 2131886425;
        public static int a6 = 2131886477;
        public static int a7 = 2131886605;
        public static int a8 = 2131886533;
        public static int a9 = 2131886633;
        public static int aa = 2131886685;
        public static int ab = 2131886737;
        public static int ac = 2131886789;
        public static int b = 2131886083;
        public static int b0 = 2131886136;
        public static int b1 = 2131886175;
        public static int b2 = 2131886241;
        public static int b3 = 2131886293;
        public static int b4 = 2131886372;
        public static int b5 = 2131886426;
        public static int b6 = 2131886478;
        public static int b7 = 2131886606;
        public static int b8 = 2131886534;
        public static int b9 = 2131886634;
        public static int ba = 2131886686;
        public static int bb = 2131886738;
        public static int bc = 2131886790;
        public static int c = 2131886084;
        public static int c0 = 2131886137;
        public static int c1 = 2131886177;
        public static int c2 = 2131886242;
        public static int c3 = 2131886294;
        public static int c4 = 2131886367;
        public static int c5 = 2131886427;
        public static int c6 = 2131886479;
        public static int c7 = 2131886607;
        public static int c8 = 2131886535;
        public static int c9 = 2131886635;
        public static int ca = 2131886687;
        public static int cb = 2131886739;
        public static int cc = 2131886791;
        public static int d = 2131886085;
        public static int d0 = 2131886138;
        public static int d1 = 2131886178;
        public static int d2 = 2131886243;
        public static int d3 = 2131886295;
        public static int d4 = 2131886368;
        public static int d5 = 2131886428;
        public static int d6 = 2131886480;
        public static int d7 = 2131886608;
        public static int d8 = 2131886536;
        public static int d9 = 2131886636;
        public static int da = 2131886688;
        public static int db = 2131886740;
        public static int dc = 2131886792;
        public static int e = 2131886086;
        public static int e0 = 2131886139;
        public static int e1 = 2131886179;
        public static int e2 = 2131886244;
        public static int e3 = 2131886296;
        public static int e4 = 2131886369;
        public static int e5 = 2131886429;
        public static int e6 = 2131886481;
        public static int e7 = 2131886609;
        public static int e8 = 2131886537;
        public static int e9 = 2131886637;
        public static int ea = 2131886689;
        public static int eb = 2131886741;
        public static int ec = 2131886793;
        public static int f = 2131886087;
        public static int f0 = 2131886140;
        public static int f1 = 2131886180;
        public static int f2 = 2131886245;
        public static int f3 = 2131886297;
        public static int f4 = 2131886370;
        public static int f5 = 2131886430;
        public static int f6 = 2131886482;
        public static int f7 = 2131886610;
        public static int f8 = 2131886538;
        public static int f9 = 2131886638;
        public static int fa = 2131886690;
        public static int fb = 2131886742;
        public static int fc = 2131886794;
        public static int g = 2131886088;
        public static int g0 = 2131886141;
        public static int g1 = 2131886181;
        public static int g2 = 2131886246;
        public static int g3 = 2131886298;
        public static int g4 = 2131886371;
        public static int g5 = 2131886431;
        public static int g6 = 2131886483;
        public static int g7 = 2131886611;
        public static int g8 = 2131886539;
        public static int g9 = 2131886644;
        public static int ga = 2131886691;
        public static int gb = 2131886743;
        public static int gc = 2131886795;
        public static int h = 2131886089;
        public static int h0 = 2131886142;
        public static int h1 = 2131886186;
        public static int h2 = 2131886247;
        public static int h3 = 2131886299;
        public static int h4 = 2131886373;
        public static int h5 = 2131886432;
        public static int h6 = 2131886484;
        public static int h7 = 2131886612;
        public static int h8 = 2131886547;
        public static int h9 = 2131886645;
        public static int ha = 2131886692;
        public static int hb = 2131886744;
        public static int hc = 2131886796;
        public static int i = 2131886091;
        public static int i0 = 2131886143;
        public static int i1 = 2131886182;
        public static int i2 = 2131886248;
        public static int i3 = 2131886300;
        public static int i4 = 2131886374;
        public static int i5 = 2131886433;
        public static int i6 = 2131886485;
        public static int i7 = 2131886613;
        public static int i8 = 2131886540;
        public static int i9 = 2131886639;
        public static int ia = 2131886693;
        public static int ib = 2131886745;
        public static int ic = 2131886797;
        public static int j = 2131886092;
        public static int j0 = 2131886144;
        public static int j1 = 2131886183;
        public static int j2 = 2131886249;
        public static int j3 = 2131886301;
        public static int j4 = 2131886382;
        public static int j5 = 2131886434;
        public static int j6 = 2131886486;
        public static int j7 = 2131886614;
        public static int j8 = 2131886541;
        public static int j9 = 2131886640;
        public static int ja = 2131886694;
        public static int jb = 2131886746;
        public static int jc = 2131886798;
        public static int k = 2131886093;
        public static int k0 = 2131886145;
        public static int k1 = 2131886184;
        public static int k2 = 2131886255;
        public static int k3 = 2131886302;
        public static int k4 = 2131886383;
        public static int k5 = 2131886435;
        public static int k6 = 2131886487;
        public static int k7 = 2131886615;
        public static int k8 = 2131886542;
        public static int k9 = 2131886641;
        public static int ka = 2131886695;
        public static int kb = 2131886751;
        public static int kc = 2131886799;
        public static int l = 2131886094;
        public static int l0 = 2131886146;
        public static int l1 = 2131886185;
        public static int l2 = 2131886256;
        public static int l3 = 2131886303;
        public static int l4 = 2131886384;
        public static int l5 = 2131886436;
        public static int l6 = 2131886488;
        public static int l7 = 2131886616;
        public static int l8 = 2131886543;
        public static int l9 = 2131886642;
        public static int la = 2131886696;
        public static int lb = 2131886747;
        public static int lc = 2131886800;
        public static int m = 2131886095;
        public static int m0 = 2131886147;
        public static int m1 = 2131886209;
        public static int m2 = 2131886250;
        public static int m3 = 2131886304;
        public static int m4 = 2131886385;
        public static int m5 = 2131886437;
        public static int m6 = 2131886489;
        public static int m7 = 2131886617;
        public static int m8 = 2131886544;
        public static int m9 = 2131886643;
        public static int ma = 2131886697;
        public static int mb = 2131886748;
        public static int mc = 2131886801;
        public static int n = 2131886096;
        public static int n0 = 2131886148;
        public static int n1 = 2131886210;
        public static int n2 = 2131886251;
        public static int n3 = 2131886305;
        public static int n4 = 2131886386;
        public static int n5 = 2131886438;
        public static int n6 = 2131886490;
        public static int n7 = 2131886618;
        public static int n8 = 2131886545;
        public static int n9 = 2131886646;
        public static int na = 2131886698;
        public static int nb = 2131886749;
        public static int nc = 2131886802;
        public static int o = 2131886098;
        public static int o0 = 2131886149;
        public static int o1 = 2131886211;
        public static int o2 = 2131886252;
        public static int o3 = 2131886306;
        public static int o4 = 2131886387;
        public static int o5 = 2131886439;
        public static int o6 = 2131886491;
        public static int o7 = 2131886619;
        public static int o8 = 2131886546;
        public static int o9 = 2131886647;
        public static int oa = 2131886699;
        public static int ob = 2131886750;
        public static int oc = 2131886803;
        public static int p = 2131886097;
        public static int p0 = 2131886150;
        public static int p1 = 2131886200;
        public static int p2 = 2131886253;
        public static int p3 = 2131886307;
        public static int p4 = 2131886388;
        public static int p5 = 2131886440;
        public static int p6 = 2131886492;
        public static int p7 = 2131886620;
        public static int p8 = 2131886548;
        public static int p9 = 2131886648;
        public static int pa = 2131886700;
        public static int pb = 2131886752;
        public static int pc = 2131886804;
        public static int q = 2131886099;
        public static int q0 = 2131886151;
        public static int q1 = 2131886201;
        public static int q2 = 2131886254;
        public static int q3 = 2131886310;
        public static int q4 = 2131886389;
        public static int q5 = 2131886441;
        public static int q6 = 2131886493;
        public static int q7 = 2131886621;
        public static int q8 = 2131886549;
        public static int q9 = 2131886649;
        public static int qa = 2131886701;
        public static int qb = 2131886753;
        public static int qc = 2131886805;
        public static int r = 2131886100;
        public static int r0 = 2131886152;
        public static int r1 = 2131886202;
        public static int r2 = 2131886257;
        public static int r3 = 2131886311;
        public static int r4 = 2131886390;
        public static int r5 = 2131886442;
        public static int r6 = 2131886494;
        public static int r7 = 2131886622;
        public static int r8 = 2131886550;
        public static int r9 = 2131886650;
        public static int ra = 2131886702;
        public static int rb = 2131886754;
        public static int rc = 2131886806;
        public static int s = 2131886101;
        public static int s0 = 2131886153;
        public static int s1 = 2131886203;
        public static int s2 = 2131886258;
        public static int s3 = 2131886312;
        public static int s4 = 2131886391;
        public static int s5 = 2131886443;
        public static int s6 = 2131886495;
        public static int s7 = 2131886623;
        public static int s8 = 2131886558;
        public static int s9 = 2131886651;
        public static int sa = 2131886703;
        public static int sb = 2131886755;
        public static int sc = 2131886807;
        public static int t = 2131886102;
        public static int t0 = 2131886188;
        public static int t1 = 2131886204;
        public static int t2 = 2131886259;
        public static int t3 = 2131886313;
        public static int t4 = 2131886392;
        public static int t5 = 2131886444;
        public static int t6 = 2131886496;
        public static int t7 = 2131886624;
        public static int t8 = 2131886551;
        public static int t9 = 2131886652;
        public static int ta = 2131886704;
        public static int tb = 2131886756;
        public static int tc = 2131886808;
        public static int u = 2131886103;
        public static int u0 = 2131886189;
        public static int u1 = 2131886205;
        public static int u2 = 2131886260;
        public static int u3 = 2131886324;
        public static int u4 = 2131886393;
        public static int u5 = 2131886445;
        public static int u6 = 2131886497;
        public static int u7 = 2131886625;
        public static int u8 = 2131886552;
        public static int u9 = 2131886653;
        public static int ua = 2131886705;
        public static int ub = 2131886757;
        public static int uc = 2131886809;
        public static int v = 2131886104;
        public static int v0 = 2131886190;
        public static int v1 = 2131886206;
        public static int v2 = 2131886261;
        public static int v3 = 2131886325;
        public static int v4 = 2131886394;
        public static int v5 = 2131886446;
        public static int v6 = 2131886498;
        public static int v7 = 2131886502;
        public static int v8 = 2131886553;
        public static int v9 = 2131886654;
        public static int va = 2131886706;
        public static int vb = 2131886758;
        public static int w = 2131886105;
        public static int w0 = 2131886191;
        public static int w1 = 2131886207;
        public static int w2 = 2131886262;
        public static int w3 = 2131886326;
        public static int w4 = 2131886395;
        public static int w5 = 2131886447;
        public static int w6 = 2131886499;
        public static int w7 = 2131886503;
        public static int w8 = 2131886554;
        public static int w9 = 2131886655;
        public static int wa = 2131886707;
        public static int wb = 2131886759;
        public static int x = 2131886106;
        public static int x0 = 2131886192;
        public static int x1 = 2131886208;
        public static int x2 = 2131886263;
        public static int x3 = 2131886327;
        public static int x4 = 2131886396;
        public static int x5 = 2131886448;
        public static int x6 = 2131886500;
        public static int x7 = 2131886504;
        public static int x8 = 2131886555;
        public static int x9 = 2131886656;
        public static int xa = 2131886708;
        public static int xb = 2131886760;
        public static int y = 2131886107;
        public static int y0 = 2131886193;
        public static int y1 = 2131886220;
        public static int y2 = 2131886264;
        public static int y3 = 2131886328;
        public static int y4 = 2131886376;
        public static int y5 = 2131886449;
        public static int y6 = 2131886501;
        public static int y7 = 2131886505;
        public static int y8 = 2131886556;
        public static int y9 = 2131886657;
        public static int ya = 2131886709;
        public static int yb = 2131886761;
        public static int z = 2131886108;
        public static int z0 = 2131886194;
        public static int z1 = 2131886212;
        public static int z2 = 2131886265;
        public static int z3 = 2131886329;
        public static int z4 = 2131886377;
        public static int z5 = 2131886450;
        /**
         * z6 is 2131886626, far above y6's 2131886501. Here too the value order breaks from the
         * name order.
         */
        public static int z6 = 2131886626;
        public static int z7 = 2131886506;
        public static int z8 = 2131886557;
        public static int z9 = 2131886658;
        public static int za = 2131886710;
        public static int zb = 2131886765;


        private StringRes() {
        }
    }

    /**
     * Drawable2 holds the lowest band in the file: 15 consecutive values from 2130837504 (a) to
     * 2130837518 (o). Its highest value is 2130837504 + 14.
     */
    public static final class Drawable2 {
        public static int a = 2130837504;
        public static int b = 2130837505;
        public static int c = 2130837506;
        public static int d = 2130837507;
        public static int e = 2130837508;
        public static int f = 2130837509;
        public static int g = 2130837510;
        public static int h = 2130837511;
        public static int i = 2130837512;
        public static int j = 2130837513;
        public static int k = 2130837514;
        public static int l = 2130837515;
        public static int m = 2130837516;
        public static int n = 2130837517;
        public static int o = 2130837518;


        private Drawable2() {
        }
    }

    /**
     * Plurals runs from 2131492864 (a) to 2131493293 (g1).
     */
    public static final class Plurals {
        /**
         * a to z hold 2131492864 to 2131492889 one by one. A and B continue at 2131492890 and
         * 2131492891.
         */
        public static int a = 2131492864;
        public static int A = 2131492890;
        public static int A0 = 2131493221;
        public static int B = 2131492891;
        public static int B0 = 2131493222;
        /**
         * C jumps to 2131492965, so 2131492892 to 2131492964 belong to no Plurals field.
         */
        public static int C = 2131492965;
        public static int C0 = 2131493223;
        public static int D = 2131492966;
        public static int D0 = 2131493224;
        public static int E = 2131492967;
        public static int E0 = 2131493225;
        public static int F = 2131492968;
        public static int F0 = 2131493226;
        public static int G = 2131492969;
        public static int G0 = 2131493227;
        public static int H = 2131492970;
        public static int H0 = 2131493228;
        public static int I = 2131492971;
        public static int I0 = 2131493229;
        public static int J = 2131492972;
        public static int J0 = 2131493230;
        public static int K = 2131492973;
        public static int K0 = 2131493231;
        public static int L = 2131492974;
        public static int L0 = 2131493232;
        public static int M = 2131492975;
        public static int M0 = 2131493233;
        public static int N = 2131492976;
        public static int N0 = 2131493234;
        public static int O = 2131492977;
        public static int O0 = 2131493235;
        public static int P = 2131492978;
        public static int P0 = 2131493273;
        public static int Q = 2131492979;
        public static int Q0 = 2131493274;
        public static int R = 2131492980;
        public static int R0 = 2131493275;
        public static int S = 2131493184;
        public static int S0 = 2131493277;
        public static int T = 2131493185;
        public static int T0 = 2131493280;
        public static int U = 2131493186;
        public static int U0 = 2131493281;
        public static int V = 2131493187;
        public static int V0 = 2131493282;
        public static int W = 2131493188;
        public static int W0 = 2131493283;
        public static int X = 2131493189;
        public static int X0 = 2131493284;
        public static int Y = 2131493193;
        public static int Y0 = 2131493285;
        public static int Z = 2131493194;
        public static int Z0 = 2131493286;
        public static int a0 = 2131493195;
        public static int a1 = 2131493287;
        public static int b = 2131492865;
        public static int b0 = 2131493196;
        public static int b1 = 2131493288;
        public static int c = 2131492866;
        public static int c0 = 2131493197;
        public static int c1 = 2131493289;
        public static int d = 2131492867;
        public static int d0 = 2131493198;
        public static int d1 = 2131493290;
        public static int e = 2131492868;
        public static int e0 = 2131493199;
        public static int e1 = 2131493291;
        public static int f = 2131492869;
        public static int f0 = 2131493200;
        public static int f1 = 2131493292;
        public static int g = 2131492870;
        public static int g0 = 2131493201;
        public static int g1 = 2131493293;
        public static int h = 2131492871;
        public static int h0 = 2131493202;
        public static int i = 2131492872;
        public static int i0 = 2131493203;
        public static int j = 2131492873;
        public static int j0 = 2131493204;
        public static int k = 2131492874;
        public static int k0 = 2131493205;
        public static int l = 2131492875;
        public static int l0 = 2131493206;
        public static int m = 2131492876;
        public static int m0 = 2131493207;
        public static int n = 2131492877;
        public static int n0 = 2131493208;
        public static int o = 2131492878;
        public static int o0 = 2131493209;
        public static int p = 2131492879;
        public static int p0 = 2131493210;
        public static int q = 2131492880;
        public static int q0 = 2131493211;
        public static int r = 2131492881;
        public static int r0 = 2131493212;
        public static int s = 2131492882;
        public static int s0 = 2131493213;
        public static int t = 2131492883;
        public static int t0 = 2131493214;
        public static int u = 2131492884;
        public static int u0 = 2131493215;
        public static int v = 2131492885;
        public static int v0 = 2131493216;
        public static int w = 2131492886;
        public static int w0 = 2131493217;
        public static int x = 2131492887;
        public static int x0 = 2131493218;
        public static int y = 2131492888;
        public static int y0 = 2131493219;
        public static int z = 2131492889;
        public static int z0 = 2131493220;


        private Plurals() {
        }
    }

    /**
     * Menu holds eleven consecutive values, 2131427328 (a) to 2131427338 (k).
     */
    public static final class Menu {
        public static int a = 2131427328;
        public static int b = 2131427329;
        public static int c = 2131427330;
        public static int d = 2131427331;
        public static int e = 2131427332;
        public static int f = 2131427333;
        public static int g = 2131427334;
        public static int h = 2131427335;
        public static int i = 2131427336;
        public static int j = 2131427337;
        public static int k = 2131427338;


        private Menu() {
        }
    }

    /**
     * Xml holds five consecutive values, 2132017158 to 2132017162. This is the highest band in the
     * file.
     */
    public static final class Xml {
        public static int a = 2132017158;
        public static int b = 2132017159;
        public static int c = 2132017160;
        public static int d = 2132017161;
        public static int e = 2132017162;


        private Xml() {
        }
    }

    /**
     * Style runs from 2131820544 (a) to 2131821952 (G0). a to z and A are consecutive up to
     * 2131820570.
     */
    public static final class Style {
        public static int a = 2131820544;
        public static int A = 2131820570;
        public static int A0 = 2131821583;
        /**
         * B jumps from A's 2131820570 to 2131820877. Later uppercase fields keep rising with gaps
         * of their own.
         */
        public static int B = 2131820877;
        public static int B0 = 2131821584;
        public static int C = 2131820917;
        public static int C0 = 2131821585;
        public static int D = 2131820932;
        public static int D0 = 2131821586;
        public static int E = 2131820933;
        public static int E0 = 2131821587;
        public static int F = 2131820934;
        /**
         * F0 is 2131821772 and G0 is 2131821952, the two highest Style values. Both sit well past
         * E0's 2131821587.
         */
        public static int F0 = 2131821772;
        public static int G = 2131820936;
        public static int G0 = 2131821952;
        public static int H = 2131820937;
        public static int I = 2131821160;
        public static int J = 2131821193;
        public static int K = 2131821195;
        public static int L = 2131821196;
        public static int M = 2131821291;
        public static int N = 2131821300;
        public static int O = 2131821343;
        public static int P = 2131821447;
        public static int Q = 2131821448;
        public static int R = 2131821475;
        public static int S = 2131821476;
        public static int T = 2131821477;
        public static int U = 2131821478;
        public static int V = 2131821479;
        public static int W = 2131821480;
        public static int X = 2131821481;
        public static int Y = 2131821482;
        public static int Z = 2131821483;
        public static int a0 = 2131821484;
        public static int b = 2131820545;
        public static int b0 = 2131821485;
        public static int c = 2131820546;
        public static int c0 = 2131821486;
        public static int d = 2131820547;
        public static int d0 = 2131821487;
        public static int e = 2131820548;
        public static int e0 = 2131821488;
        public static int f = 2131820549;
        public static int f0 = 2131821489;
        public static int g = 2131820550;
        public static int g0 = 2131821490;
        public static int h = 2131820551;
        public static int h0 = 2131821491;
        public static int i = 2131820552;
        public static int i0 = 2131821492;
        public static int j = 2131820553;
        public static int j0 = 2131821493;
        public static int k = 2131820554;
        public static int k0 = 2131821494;
        public static int l = 2131820555;
        public static int l0 = 2131821495;
        public static int m = 2131820556;
        public static int m0 = 2131821496;
        public static int n = 2131820557;
        public static int n0 = 2131821497;
        public static int o = 2131820558;
        public static int o0 = 2131821498;
        public static int p = 2131820559;
        public static int p0 = 2131821499;
        public static int q = 2131820560;
        public static int q0 = 2131821500;
        public static int r = 2131820561;
        public static int r0 = 2131821501;
        public static int s = 2131820562;
        public static int s0 = 2131821502;
        public static int t = 2131820563;
        public static int t0 = 2131821503;
        public static int u = 2131820564;
        public static int u0 = 2131821504;
        public static int v = 2131820565;
        public static int v0 = 2131821505;
        public static int w = 2131820566;
        public static int w0 = 2131821506;
        public static int x = 2131820567;
        public static int x0 = 2131821507;
        public static int y = 2131820568;
        public static int y0 = 2131821508;
        public static int z = 2131820569;
        public static int z0 = 2131821509;


        private Style() {
        }
    }

    /**
     * Raw has a single field, a, holding 2131689472.
     */
    public static final class Raw {
        public static int a = 2131689472;


        private Raw() {
        }
    }

    /**
     * Attribute index constants and the attribute id arrays they index into.
     */
    public static final class Styleable {
        /**
         * Each int field here is a position, from 0 to 124, and never a value from the other
         * groups. Reading the names in the order a–z, A–Z, a0–z0, A0–Z0, a1 and so on, each array
         * is followed by int fields counting 0, 1, 2 up to its length minus one. For example,
         * array a has 29 entries, and b to D run from 0 to 28. A, which is 25, therefore picks
         * a[25], which is 2130969512, the same number as Attr.j9.
         */
        public static int A = 25;
        public static int A1 = 3;
        public static int A2 = 55;
        public static int A3 = 107;
        /**
         * A4 has no initializer, so it holds Java's default 0. That makes it slot 0 of z4, whose
         * first entry is 16842804's neighbour 16843840.
         */
        public static int A4;
        public static int A5 = 22;
        public static int A6 = 3;
        public static int A7;
        public static int A8 = 3;
        public static int A9 = 2;
        public static int Aa = 5;
        public static int Ab = 12;
        public static int Ac = 1;
        public static int Ad = 7;
        public static int Ae = 18;
        public static int Af = 5;
        public static int Ag;
        public static int Ah = 33;
        public static int Ai = 18;
        public static int B = 26;
        public static int B0;
        public static int B1 = 4;
        public static int B2 = 56;
        public static int B3 = 108;
        public static int B4 = 1;
        public static int B5 = 23;
        public static int B6 = 4;
        public static int B7 = 1;
        public static int B8 = 4;
        public static int B9 = 3;
        public static int Ba = 6;
        public static int Bb = 13;
        public static int Bc = 2;
        public static int Bd = 8;
        public static int Bg = 1;
        public static int Bh = 34;
        public static int Bi = 19;
        public static int C = 27;
        public static int C0 = 1;
        public static int C1 = 5;
        public static int C2 = 57;
        public static int C3 = 109;
        public static int C4 = 2;
        public static int C5 = 24;
        public static int C7 = 2;
        public static int C8 = 5;
        public static int Ca = 7;
        public static int Cb = 14;
        public static int Cd = 9;
        public static int Ce;
        public static int Cf;
        public static int Cg = 2;
        public static int Ch = 35;
        public static int Ci = 20;
        public static int D = 28;
        public static int D0 = 2;
        public static int D1 = 6;
        public static int D2 = 58;
        public static int D3 = 110;
        public static int D4 = 3;
        public static int D5 = 25;
        public static int D6;
        public static int D7 = 3;
        public static int D8 = 6;
        public static int D9;
        public static int Da = 8;
        public static int Db = 15;
        public static int Dc;
        public static int Dd = 10;
        public static int De = 1;
        public static int Dg = 3;
        public static int Dh = 36;
        public static int Di = 21;
        public static int E0 = 3;
        public static int E1 = 7;
        public static int E2 = 59;
        public static int E3 = 111;
        public static int E4 = 4;
        public static int E5 = 26;
        public static int E6 = 1;
        public static int E7 = 4;
        public static int E8 = 7;
        public static int E9 = 1;
        public static int Ea = 9;
        public static int Eb = 16;
        public static int Ed = 11;
        public static int Ee = 2;
        public static int Ef;
        public static int Eg = 4;
        public static int Eh = 37;
        public static int Ei = 22;
        /**
         * F has no initializer and is 0, the only valid position in the one-element array E.
         */
        public static int F;
        public static int F1 = 8;
        public static int F2 = 60;
        public static int F3 = 112;
        public static int F4 = 5;
        public static int F5 = 27;
        public static int F6 = 2;
        public static int F7 = 5;
        public static int F8 = 8;
        public static int F9 = 2;
        public static int Fb = 17;
        public static int Fc;
        public static int Fd = 12;
        public static int Fe = 3;
        public static int Ff = 1;
        public static int Fg = 5;
        public static int Fh = 38;
        public static int Fi = 23;
        public static int G0;
        public static int G1 = 9;
        public static int G2 = 61;
        public static int G3 = 113;
        public static int G4 = 6;
        public static int G5 = 28;
        public static int G6 = 3;
        public static int G7 = 6;
        public static int G8 = 9;
        public static int G9 = 3;
        public static int Ga;
        public static int Gb = 18;
        public static int Gd = 13;
        public static int Ge = 4;
        public static int Gf = 2;
        public static int Gg = 6;
        public static int Gh = 39;
        public static int Gi = 24;
        /**
         * H is 0, the only valid position in the one-element array G.
         */
        public static int H;
        public static int H0 = 1;
        public static int H1 = 10;
        public static int H2 = 62;
        public static int H3 = 114;
        public static int H4 = 7;
        public static int H5 = 29;
        public static int H6 = 4;
        public static int H7 = 7;
        public static int H9 = 4;
        public static int Ha = 1;
        public static int Hb = 19;
        public static int Hc;
        public static int Hd = 14;
        public static int He = 5;
        public static int Hf = 3;
        public static int Hg = 7;
        public static int Hh = 40;
        public static int Hi = 25;
        public static int I1 = 11;
        public static int I2 = 63;
        public static int I3 = 115;
        public static int I4 = 8;
        public static int I5 = 30;
        public static int I6 = 5;
        public static int I8;
        public static int Ia = 2;
        public static int Ib = 20;
        public static int Ic = 1;
        public static int Id = 15;
        public static int Ie = 6;
        public static int If = 4;
        public static int Ig = 8;
        public static int Ih = 41;
        public static int Ii = 26;
        public static int J0;
        public static int J1 = 12;
        public static int J2 = 64;
        public static int J3 = 116;
        public static int J4 = 9;
        public static int J5 = 31;
        public static int J6 = 6;
        public static int J7;
        public static int J8 = 1;
        public static int J9;
        public static int Ja = 3;
        public static int Jb = 21;
        public static int Jd = 16;
        public static int Je = 7;
        public static int Jf = 5;
        public static int Jg = 9;
        public static int Jh = 42;
        public static int Ji = 27;
        public static int K;
        public static int K0 = 1;
        public static int K1 = 13;
        public static int K2 = 65;
        public static int K3 = 117;
        public static int K4 = 10;
        public static int K5 = 32;
        public static int K6 = 7;
        public static int K7 = 1;
        public static int K8 = 2;
        public static int Ka = 4;
        public static int Kb = 22;
        public static int Kc;
        public static int Kd = 17;
        public static int Ke = 8;
        public static int Kf = 6;
        public static int Kg = 10;
        public static int Kh = 43;
        public static int Ki = 28;
        public static int L = 1;
        public static int L0 = 2;
        public static int L1 = 14;
        public static int L2 = 66;
        public static int L3 = 118;
        public static int L4 = 11;
        public static int L5 = 33;
        public static int L6 = 8;
        public static int L7 = 2;
        public static int L9;
        public static int La = 5;
        public static int Lc = 1;
        public static int Ld = 18;
        public static int Le = 9;
        public static int Lf = 7;
        public static int Lg = 11;
        public static int Lh = 44;
        public static int Li = 29;
        public static int M = 2;
        public static int M0 = 3;
        public static int M1 = 15;
        public static int M2 = 67;
        public static int M3 = 119;
        public static int M4 = 12;
        public static int M5 = 34;
        public static int M6 = 9;
        public static int M7 = 3;
        public static int M8;
        public static int M9 = 1;
        public static int Ma = 6;
        public static int Mb;
        public static int Mc = 2;
        public static int Md = 19;
        public static int Me = 10;
        public static int Mf = 8;
        public static int Mg = 12;
        public static int Mh = 45;
        public static int N = 3;
        public static int N1 = 16;
        public static int N2 = 68;
        public static int N3 = 120;
        public static int N5 = 35;
        public static int N6 = 10;
        public static int N7 = 4;
        public static int N8 = 1;
        public static int N9 = 2;
        public static int Na = 7;
        public static int Nb = 1;
        public static int Nc = 3;
        public static int Nd = 20;
        public static int Ne = 11;
        public static int Nf = 9;
        public static int Ng = 13;
        public static int Nh = 46;
        public static int Ni;
        public static int O = 4;
        public static int O0;
        public static int O1 = 17;
        public static int O2 = 69;
        public static int O3 = 121;
        public static int O4;
        public static int O5 = 36;
        public static int O6 = 11;
        public static int O8 = 2;
        public static int O9 = 3;
        public static int Oa = 8;
        public static int Ob = 2;
        public static int Oc = 4;
        public static int Od = 21;
        public static int Oe = 12;
        public static int Of = 10;
        public static int Og = 14;
        public static int Oh = 47;
        public static int Oi = 1;
        public static int P = 5;
        public static int P0 = 1;
        public static int P1 = 18;
        public static int P2 = 70;
        public static int P3 = 122;
        public static int P5 = 37;
        public static int P6 = 12;
        public static int P7;
        public static int P8 = 3;
        public static int P9 = 4;
        public static int Pa = 9;
        public static int Pb = 3;
        public static int Pc = 5;
        public static int Pd = 22;
        public static int Pe = 13;
        public static int Pf = 11;
        public static int Pg = 15;
        public static int Ph = 48;
        public static int Pi = 2;
        public static int Q0 = 2;
        public static int Q1 = 19;
        public static int Q2 = 71;
        public static int Q3 = 123;
        public static int Q4;
        public static int Q5 = 38;
        public static int Q6 = 13;
        public static int Q7 = 1;
        public static int Q8 = 4;
        public static int Q9 = 5;
        public static int Qb = 4;
        public static int Qc = 6;
        public static int Qd = 23;
        public static int Qe = 14;
        public static int Qf = 12;
        public static int Qh = 49;
        public static int Qi = 3;
        public static int R;
        public static int R0 = 3;
        public static int R1 = 20;
        public static int R2 = 72;
        /**
         * R3 is 124, the largest position in this class. It is the last slot of w1. Of the arrays
         * here, only w1, with 125 entries, has an index 124.
         */
        public static int R3 = 124;
        public static int R4 = 1;
        public static int R5 = 39;
        public static int R6 = 14;
        public static int R8 = 5;
        public static int R9 = 6;
        public static int Ra;
        public static int Rb = 5;
        public static int Rc = 7;
        public static int Re = 15;
        public static int Rf = 13;
        public static int Rg;
        public static int Rh = 50;
        public static int Ri = 4;
        public static int S = 1;
        public static int S1 = 21;
        public static int S2 = 73;
        public static int S4 = 2;
        public static int S5 = 40;
        public static int S6 = 15;
        public static int S7;
        public static int S8 = 6;
        public static int S9 = 7;
        public static int Sa = 1;
        public static int Sb = 6;
        public static int Sc = 8;
        public static int Sd;
        public static int Se = 16;
        public static int Sh = 51;
        public static int Si = 5;
        public static int T0;
        public static int T1 = 22;
        public static int T2 = 74;
        /**
         * T3 is 0 and restarts the count after the array S3. T3 to Z3 give S3's seven slots, 0 to
         * 6.
         */
        public static int T3;
        public static int T4 = 3;
        public static int T6 = 16;
        public static int T7 = 1;
        public static int T8 = 7;
        public static int T9 = 8;
        public static int Tb = 7;
        public static int Tc = 9;
        public static int Td = 1;
        public static int Te = 17;
        public static int Tf;
        public static int Tg;
        public static int Th = 52;
        public static int Ti = 6;
        public static int U;
        public static int U0 = 1;
        public static int U1 = 23;
        public static int U2 = 75;
        public static int U3 = 1;
        public static int U4 = 4;
        public static int U5;
        public static int U6 = 17;
        public static int U7 = 2;
        public static int U8 = 8;
        public static int U9 = 9;
        public static int Ua;
        public static int Ub = 8;
        public static int Uc = 10;
        public static int Ud = 2;
        public static int Ue = 18;
        public static int Ug = 1;
        public static int Uh = 53;
        public static int V = 1;
        public static int V0 = 2;
        public static int V1 = 24;
        public static int V2 = 76;
        public static int V3 = 2;
        public static int V4 = 5;
        public static int V5 = 1;
        public static int V6 = 18;
        public static int V7 = 3;
        public static int V8 = 9;
        public static int V9 = 10;
        public static int Va = 1;
        public static int Vc = 11;
        public static int Vd = 3;
        public static int Ve = 19;
        public static int Vf;
        public static int Vg = 2;
        public static int Vh = 54;
        public static int Vi;
        public static int W = 2;
        public static int W0 = 3;
        public static int W1 = 25;
        public static int W2 = 77;
        public static int W3 = 3;
        public static int W4 = 6;
        public static int W5 = 2;
        public static int W6 = 19;
        public static int W7 = 4;
        public static int W8 = 10;
        public static int W9 = 11;
        public static int Wb;
        public static int Wd = 4;
        public static int We = 20;
        public static int Wf = 1;
        public static int Wg = 3;
        public static int Wh = 55;
        public static int Wi = 1;
        public static int X = 3;
        public static int X0 = 4;
        public static int X1 = 26;
        public static int X2 = 78;
        public static int X3 = 4;
        public static int X4 = 7;
        public static int X5 = 3;
        public static int X6 = 20;
        public static int X7 = 5;
        public static int X8 = 11;
        public static int X9 = 12;
        public static int Xa;
        public static int Xb = 1;
        public static int Xc;
        public static int Xd = 5;
        public static int Xe = 21;
        public static int Xf = 2;
        public static int Xg = 4;
        public static int Xh = 56;
        public static int Xi = 2;
        public static int Y = 4;
        public static int Y0 = 5;
        public static int Y1 = 27;
        public static int Y2 = 79;
        public static int Y3 = 5;
        public static int Y4 = 8;
        public static int Y5 = 4;
        public static int Y6 = 21;
        public static int Y7 = 6;
        public static int Y9 = 13;
        public static int Ya = 1;
        public static int Yb = 2;
        public static int Yd = 6;
        public static int Ye = 22;
        public static int Yg = 5;
        public static int Yh = 57;
        public static int Yi = 3;
        public static int Z = 5;
        public static int Z0 = 6;
        public static int Z1 = 28;
        public static int Z2 = 80;
        public static int Z3 = 6;
        public static int Z4 = 9;
        public static int Z5 = 5;
        public static int Z6 = 22;
        public static int Z7 = 7;
        public static int Z8;
        public static int Z9 = 14;
        public static int Zb = 3;
        public static int Zc;
        public static int Zd = 7;
        public static int Ze = 23;
        public static int Zf;
        public static int Zg = 6;
        public static int Zh = 58;
        public static int Zi = 4;
        public static int a0 = 6;
        public static int a2 = 29;
        public static int a3 = 81;
        public static int a5 = 10;
        public static int a6 = 6;
        public static int a7 = 23;
        public static int a8 = 8;
        public static int a9 = 1;
        public static int aa = 15;
        public static int ab;
        public static int ac = 4;
        public static int ae = 8;
        public static int af = 24;
        public static int ag = 1;
        public static int ah = 7;
        public static int ai = 59;
        /**
         * b has no initializer, so it is 0. That makes it the first slot of array a, and a[b]
         * reads 2130968641, the value of Attr.a0.
         */
        public static int b;
        public static int b0 = 7;
        /**
         * b1 is 0, the first slot of a1. c1 to v1 follow as 1 to 20, covering all 21 entries of
         * a1.
         */
        public static int b1;
        public static int b2 = 30;
        public static int b3 = 82;
        public static int b4;
        public static int b5 = 11;
        public static int b7 = 24;
        public static int b8 = 9;
        public static int ba = 16;
        public static int bb = 1;
        public static int bc = 5;
        public static int bd;
        public static int be = 9;
        public static int bg = 2;
        public static int bh = 8;
        public static int bi = 60;
        public static int bj;
        public static int c = 1;
        public static int c1 = 1;
        public static int c2 = 31;
        public static int c3 = 83;
        public static int c4 = 1;
        public static int c5 = 12;
        public static int c6;
        public static int c7 = 25;
        public static int c8 = 10;
        public static int c9;
        public static int ca = 17;
        public static int cd = 1;
        public static int cf;
        public static int cg = 3;
        public static int ch = 9;
        public static int ci = 61;
        public static int cj = 1;
        public static int d = 2;
        public static int d0;
        public static int d1 = 2;
        public static int d2 = 32;
        public static int d3 = 84;
        public static int d4 = 2;
        public static int d6 = 1;
        public static int d7 = 26;
        public static int d8 = 11;
        public static int d9 = 1;
        public static int da = 18;
        public static int db;
        public static int dc;
        public static int dd = 2;
        public static int de;
        public static int df = 1;
        public static int dg = 4;
        public static int dh = 10;
        public static int dj = 2;
        public static int e = 3;
        public static int e0 = 1;
        public static int e1 = 3;
        public static int e2 = 33;
        public static int e3 = 85;
        public static int e4 = 3;
        public static int e5;
        public static int e6 = 2;
        public static int e7 = 27;
        public static int e8 = 12;
        public static int e9 = 2;
        public static int ea = 19;
        public static int eb = 1;
        public static int ec = 1;
        public static int ed = 3;
        public static int ee = 1;
        public static int ef = 2;
        public static int eg = 5;
        public static int eh = 11;
        public static int ei;
        public static int f = 4;
        public static int f0 = 2;
        public static int f1 = 4;
        public static int f2 = 34;
        public static int f3 = 86;
        public static int f4 = 4;
        public static int f5 = 1;
        public static int f6 = 3;
        public static int f7 = 28;
        public static int f8 = 13;
        public static int fa = 20;
        public static int fb = 2;
        public static int fc = 2;
        public static int fd = 4;
        public static int fe = 2;
        public static int fg = 6;
        public static int fh = 12;
        public static int fi = 1;
        public static int fj;
        public static int g = 5;
        public static int g0 = 3;
        public static int g1 = 5;
        public static int g2 = 35;
        public static int g3 = 87;
        public static int g4 = 5;
        public static int g5 = 2;
        public static int g6 = 4;
        public static int g7 = 29;
        public static int g8 = 14;
        public static int g9;
        public static int gc = 3;
        public static int gd = 5;
        public static int ge = 3;
        public static int gf;
        public static int gg = 7;
        public static int gh = 13;
        public static int gi = 2;
        public static int h = 6;
        public static int h0 = 4;
        public static int h1 = 6;
        public static int h2 = 36;
        public static int h3 = 88;
        public static int h4 = 6;
        public static int h5 = 3;
        public static int h6 = 5;
        public static int h7 = 30;
        public static int h8 = 15;
        public static int h9 = 1;
        public static int ha;
        public static int hb;
        public static int hc = 4;
        public static int hd = 6;
        public static int hf = 1;
        public static int hg = 8;
        public static int hh = 14;
        public static int hj;
        public static int i = 7;
        public static int i0 = 5;
        public static int i1 = 7;
        public static int i2 = 37;
        public static int i3 = 89;
        public static int i4 = 7;
        public static int i5 = 4;
        public static int i6 = 6;
        public static int i7 = 31;
        public static int i8 = 16;
        public static int i9 = 2;
        public static int ia = 1;
        public static int ib = 1;
        public static int ic = 5;
        public static int id = 7;
        public static int ie;
        /**
         * ifIndex is 2, the slot of ff between hf (1) and jf (3). ff[ifIndex] is therefore
         * 2130968624, the value of Attr.Q.
         */
        public static int ifIndex = 2;
        public static int ig = 9;
        public static int ih = 15;
        public static int ii;
        public static int ij = 1;
        public static int j = 8;
        public static int j1 = 8;
        public static int j2 = 38;
        public static int j3 = 90;
        public static int j4 = 8;
        public static int j5 = 5;
        public static int j6 = 7;
        public static int j9 = 3;
        public static int ja = 2;
        public static int jb = 2;
        public static int jc = 6;
        public static int jd = 8;
        public static int je = 1;
        public static int jf = 3;
        public static int jg = 10;
        public static int jh = 16;
        public static int ji = 1;
        public static int jj = 2;
        public static int k = 9;
        public static int k0;
        public static int k1 = 9;
        public static int k2 = 39;
        public static int k3 = 91;
        public static int k4 = 9;
        public static int k5 = 6;
        public static int k6 = 8;
        public static int k7;
        public static int k8;
        public static int k9 = 4;
        public static int kb = 3;
        public static int kc = 7;
        public static int kd = 9;
        public static int ke = 2;
        public static int kf = 4;
        public static int kg = 11;
        public static int kh = 17;
        public static int ki = 2;
        public static int l = 10;
        public static int l0 = 1;
        public static int l1 = 10;
        public static int l2 = 40;
        public static int l3 = 92;
        public static int l4 = 10;
        public static int l5 = 7;
        public static int l6 = 9;
        public static int l7 = 1;
        public static int l9 = 5;
        public static int la;
        public static int lb = 4;
        public static int lc = 8;
        public static int ld = 10;
        public static int le = 3;
        public static int lf = 5;
        public static int lg = 12;
        public static int lh = 18;
        public static int li = 3;
        public static int m = 11;
        public static int m1 = 11;
        public static int m2 = 41;
        public static int m3 = 93;
        public static int m5 = 8;
        public static int m6 = 10;
        public static int m7 = 2;
        public static int m8;
        public static int m9 = 6;
        public static int ma = 1;
        public static int mb = 5;
        public static int mc = 9;
        public static int md = 11;
        public static int me = 4;
        public static int mf = 6;
        public static int mg = 13;
        public static int mh = 19;
        public static int mi = 4;
        public static int n = 12;
        public static int n0;
        public static int n1 = 12;
        public static int n2 = 42;
        public static int n3 = 94;
        public static int n4;
        public static int n5 = 9;
        public static int n6 = 11;
        public static int n7 = 3;
        public static int n8 = 1;
        public static int n9 = 7;
        public static int na = 2;
        public static int nc = 10;
        public static int nd = 12;
        public static int ne = 5;
        public static int nf = 7;
        public static int ng = 14;
        public static int nh = 20;
        public static int ni = 5;
        public static int o = 13;
        public static int o0 = 1;
        public static int o1 = 13;
        public static int o2 = 43;
        public static int o3 = 95;
        public static int o4 = 1;
        public static int o5 = 10;
        public static int o6 = 12;
        public static int o9 = 8;
        public static int oa = 3;
        public static int ob;
        public static int oc = 11;
        public static int od = 13;
        public static int oe = 6;
        public static int og = 15;
        public static int oh = 21;
        public static int oi = 6;
        public static int p = 14;
        public static int p0 = 2;
        public static int p1 = 14;
        public static int p2 = 44;
        public static int p3 = 96;
        public static int p4 = 2;
        public static int p5 = 11;
        public static int p6 = 13;
        public static int p7;
        public static int p8;
        public static int pa = 4;
        public static int pb = 1;
        public static int pc = 12;
        public static int pd = 14;
        public static int pe = 7;
        public static int pf;
        public static int pg = 16;
        public static int ph = 22;
        public static int pi = 7;
        public static int q = 15;
        public static int q0 = 3;
        public static int q1 = 15;
        public static int q2 = 45;
        public static int q3 = 97;
        public static int q4 = 3;
        public static int q5 = 12;
        public static int q6 = 14;
        public static int q7 = 1;
        public static int q8 = 1;
        public static int q9;
        public static int qa = 5;
        public static int qb = 2;
        public static int qc = 13;
        public static int qd = 15;
        public static int qe = 8;
        public static int qf = 1;
        public static int qg = 17;
        public static int qh = 23;
        public static int qi = 8;
        public static int r = 16;
        public static int r1 = 16;
        public static int r2 = 46;
        public static int r3 = 98;
        public static int r4 = 4;
        public static int r5 = 13;
        public static int r6 = 15;
        public static int r8 = 2;
        public static int r9 = 1;
        public static int ra = 6;
        public static int rb = 3;
        public static int rc = 14;
        public static int rd = 16;
        public static int re = 9;
        public static int rf = 2;
        public static int rg = 18;
        public static int rh = 24;
        public static int ri = 9;
        public static int s = 17;
        public static int s0;
        public static int s1 = 17;
        public static int s2 = 47;
        public static int s3 = 99;
        public static int s4 = 5;
        public static int s5 = 14;
        public static int s6 = 16;
        public static int s7;
        public static int s8 = 3;
        public static int s9 = 2;
        public static int sa = 7;
        public static int sb = 4;
        public static int sc = 15;
        public static int se = 10;
        public static int sf = 3;
        public static int sg = 19;
        public static int sh = 25;
        public static int si = 10;
        public static int t = 18;
        public static int t0 = 1;
        public static int t1 = 18;
        public static int t2 = 48;
        public static int t3 = 100;
        public static int t4 = 6;
        public static int t5 = 15;
        public static int t7 = 1;
        public static int t8 = 4;
        public static int t9 = 3;
        public static int ta = 8;
        public static int tb = 5;
        public static int tc = 16;
        public static int td;
        public static int te = 11;
        public static int tf = 4;
        public static int tg = 20;
        public static int th = 26;
        public static int ti = 11;
        public static int u = 19;
        public static int u0 = 2;
        public static int u1 = 19;
        public static int u2 = 49;
        public static int u3 = 101;
        public static int u4 = 7;
        public static int u5 = 16;
        public static int u6;
        public static int u7 = 2;
        public static int u8 = 5;
        public static int ub = 6;
        public static int uc = 17;
        public static int ud = 1;
        public static int ue = 12;
        public static int ug = 21;
        public static int uh = 27;
        public static int ui = 12;
        public static int v = 20;
        public static int v0 = 3;
        public static int v1 = 20;
        public static int v2 = 50;
        public static int v3 = 102;
        public static int v4 = 8;
        public static int v5 = 17;
        public static int v6 = 1;
        public static int v7 = 3;
        public static int v8 = 6;
        public static int v9;
        public static int va;
        public static int vb = 7;
        public static int vc = 18;
        public static int vd = 2;
        public static int ve = 13;
        public static int vf;
        public static int vg = 22;
        public static int vh = 28;
        public static int vi = 13;
        public static int w = 21;
        public static int w0 = 4;
        public static int w2 = 51;
        public static int w3 = 103;
        public static int w4 = 9;
        public static int w5 = 18;
        public static int w7 = 4;
        public static int w9 = 1;
        public static int wa = 1;
        public static int wb = 8;
        public static int wc = 19;
        public static int wd = 3;
        public static int we = 14;
        public static int wf = 1;
        public static int wg = 23;
        public static int wh = 29;
        public static int wi = 14;
        public static int x = 22;
        public static int x0 = 5;
        /**
         * x1 is 0, the first slot of w1. y1, z1, A1 and the fields after them count up to R3 at
         * 124.
         */
        public static int x1;
        public static int x2 = 52;
        public static int x3 = 104;
        public static int x4 = 10;
        public static int x5 = 19;
        public static int x6;
        public static int x7 = 5;
        public static int x8;
        public static int xa = 2;
        public static int xb = 9;
        public static int xc = 20;
        public static int xd = 4;
        public static int xe = 15;
        public static int xf = 2;
        public static int xg = 24;
        public static int xh = 30;
        public static int xi = 15;
        public static int y = 23;
        public static int y0 = 6;
        public static int y1 = 1;
        public static int y2 = 53;
        public static int y3 = 105;
        public static int y4 = 11;
        public static int y5 = 20;
        public static int y6 = 1;
        public static int y7 = 6;
        public static int y8 = 1;
        public static int y9;
        public static int ya = 3;
        public static int yb = 10;
        public static int yd = 5;
        public static int ye = 16;
        public static int yf = 3;
        public static int yg = 25;
        public static int yh = 31;
        public static int yi = 16;
        public static int z = 24;
        public static int z0 = 7;
        public static int z1 = 2;
        public static int z2 = 54;
        public static int z3 = 106;
        public static int z5 = 21;
        public static int z6 = 2;
        public static int z8 = 2;
        public static int z9 = 1;
        public static int za = 4;
        public static int zb = 11;
        public static int zc;
        public static int zd = 6;
        public static int ze = 17;
        public static int zf = 4;
        public static int zh = 32;
        public static int zi = 17;
        /**
         * The ids in each array here run in ascending order. Code that uses Arrays.binarySearch on
         * them relies on that order. Inserting or removing an entry moves every later entry one
         * slot. The int fields holding those later positions would then each point one slot off
         * unless they shift too. Array a has 29 entries, indexed by b (0) through D (28).
         */
        public static int[] a = {2130968641, 2130968649, 2130968650, 2130968802, 2130968803, 2130968804, 2130968805,
                2130968806, 2130968807, 2130968845, 2130968864, 2130968865, 2130968896, 2130968998, 2130969004,
                2130969012, 2130969013, 2130969021, 2130969034, 2130969051, 2130969166, 2130969234, 2130969320,
                2130969345, 2130969346, 2130969512, 2130969515, 2130969612, 2130969622};
        /**
         * Its single entry, 16842931, lies below every band in this file, so no field here holds
         * that number. F (0) is the only position. The same number is also entry 0 of r7 and of
         * p9.
         */
        public static int[] E = {16842931};
        /**
         * Its single entry, 16843071, is also entry 0 of P4 and entry 3 of Mi. H (0) is the only
         * position.
         */
        public static int[] G = {16843071};
        public static int[] I = new int[0];
        /**
         * J has six entries, indexed by K (0) through P (5). In order they match Attr.a0, h0, V1,
         * Q4, m9 and ab, so J[P] equals Attr.ab.
         */
        public static int[] J = {2130968641, 2130968649, 2130968763, 2130968998, 2130969515, 2130969622};
        /**
         * Q's two entries match Attr.Z3 and Attr.r5. R has no initializer and so is 0, and S is 1.
         */
        public static int[] Q = {2130968919, 2130969035};
        /**
         * T has eight entries, indexed by U (0) through b0 (7). T[0] lies below every band here,
         * while T[1] and T[2] match Attr.Y0 and Attr.Z0.
         */
        public static int[] T = {16842994, 2130968700, 2130968701, 2130969155, 2130969156, 2130969225, 2130969437,
                2130969443};
        /**
         * c0 has six entries, all below every band here, indexed by d0 (0) to i0 (5). uf holds the
         * same six numbers in the same order but is a separate array. Writing c0[0] leaves uf[0]
         * alone, c0 == uf is false, and Arrays.equals(c0, uf) is true.
         */
        public static int[] c0 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * j0 has two entries, indexed by k0 (0) and l0 (1). Its second number, 16843161, is also
         * m0[0] and the sole entry of Bf.
         */
        public static int[] j0 = {16842960, 16843161};
        /**
         * m0 has four entries, indexed by n0 (0) through q0 (3), and all lie below every band in
         * this file.
         */
        public static int[] m0 = {16843161, 16843849, 16843850, 16843851};
        /**
         * r0 has eight entries, indexed by s0 (0) through z0 (7). The first three lie below the
         * Attr band. r0[3] and r0[4] match Attr.G3 and Attr.a4.
         */
        public static int[] r0 = {16842964, 16843919, 16844096, 2130968896, 2130968920, 2130969144, 2130969145,
                2130969474};
        /**
         * A0's four entries match Attr.X8, Y8, a9 and b9, indexed by B0 (0) to E0 (3). Attr.Z8's
         * value, which lies between Y8 and a9, is not included.
         */
        public static int[] A0 = {2130969468, 2130969469, 2130969471, 2130969472};
        /**
         * F0 holds the values of Attr.i6 and Attr.j6. G0 (0) and H0 (1) index them.
         */
        public static int[] F0 = {2130969138, 2130969139};
        /**
         * I0 has four entries, indexed by J0 (0) to M0 (3). Entries 1 to 3 match Attr.P8, Oa and
         * Pa.
         */
        public static int[] I0 = {16843033, 2130969458, 2130969606, 2130969607};
        /**
         * N0 has four entries, indexed by O0 (0) to R0 (3). Entries 1 to 3 match Attr.La, Ma and
         * Na.
         */
        public static int[] N0 = {16843074, 2130969602, 2130969603, 2130969604};
        /**
         * S0 has seven entries, all below every band here, indexed by T0 (0) through Z0 (6).
         */
        public static int[] S0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * a1 has 21 entries, indexed by b1 (0) through v1 (20). Entries 1 to 5 match Attr.V, W, X,
         * Y and Z, so a1[c1], which is a1[1], equals Attr.V.
         */
        public static int[] a1 = {16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968880,
                2130968881, 2130968882, 2130968883, 2130968885, 2130968886, 2130968887, 2130968888, 2130968949,
                2130968976, 2130968985, 2130969074, 2130969147, 2130969558, 2130969586};
        /**
         * w1 has 125 entries, the longest array here, indexed by x1 (0), y1, z1, A1 to Z1, a2 to
         * z2, A2 to Z2, a3 to z3 and A3 to R3 (124). w1[z1] is w1[2], the value of Attr.a. w1[14]
         * is Attr.m, and w1[15] jumps to Attr.o, leaving out Attr.n.
         */
        public static int[] w1 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
                2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968606, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968633, 2130968675,
                2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968702, 2130968703, 2130968719,
                2130968726, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
                2130968785, 2130968786, 2130968792, 2130968816, 2130968860, 2130968861, 2130968862, 2130968866,
                2130968868, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130969012, 2130969030,
                2130969151, 2130969152, 2130969153, 2130969154, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969257, 2130969258, 2130969259,
                2130969319, 2130969321, 2130969360, 2130969363, 2130969364, 2130969365, 2130969420, 2130969421,
                2130969422, 2130969423, 2130969454, 2130969455, 2130969523, 2130969569, 2130969571, 2130969572,
                2130969573, 2130969575, 2130969576, 2130969577, 2130969578, 2130969581, 2130969582, 2130969661,
                2130969662, 2130969663, 2130969664, 2130969731, 2130969746, 2130969747, 2130969748, 2130969749,
                2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755};
        /**
         * S3's seven entries match Attr.b0, l0, n0, e5, b7, s7 and ec. They are indexed by T3 (0)
         * through Z3 (6).
         */
        public static int[] S3 = {2130968642, 2130968653, 2130968655, 2130969014, 2130969192, 2130969238, 2130969728};
        /**
         * a4 has 11 entries, indexed by b4 (0) through l4 (10). Its last three, a4[8] to a4[10],
         * are the same three numbers as b9.
         */
        public static int[] a4 = {2130968651, 2130968896, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
                2130969005, 2130969250, 2130969252, 2130969253};
        /**
         * m4 has 12 entries, indexed by n4 (0, no initializer) through y4 (11). m4[0] and m4[1]
         * match Attr.j0 and Attr.G3.
         */
        public static int[] m4 = {2130968651, 2130968896, 2130969043, 2130969046, 2130969048, 2130969049, 2130969052,
                2130969064, 2130969065, 2130969066, 2130969073, 2130969200};
        /**
         * z4 has 13 entries, indexed by A4 (0) through M4 (12). Only z4[0] lies below the Attr
         * band.
         */
        public static int[] z4 = {16843840, 2130968651, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
                2130968669, 2130968670, 2130968671, 2130968992, 2130969425, 2130969428};
        /**
         * N4 holds only Attr.N's value. O4 (0) is its single position.
         */
        public static int[] N4 = {2130968618};
        /**
         * P4 has 13 entries, indexed by Q4 (0) through c5 (12). Its first number equals G's only
         * entry.
         */
        public static int[] P4 = {16843071, 16843072, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715,
                2130968716, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812};
        /**
         * d5 has 41 entries, indexed by e5 (0) through z5 (21) and then A5 (22) through S5 (40).
         * d5[S5], which is d5[40], is 2130969587, the value of Attr.ya.
         */
        public static int[] d5 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968722, 2130968723,
                2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733,
                2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746,
                2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968907,
                2130969003, 2130969022, 2130969026, 2130969383, 2130969425, 2130969428, 2130969433, 2130969583,
                2130969587};
        /**
         * T5's seven entries match Attr.o1, F1, G1, H1, r8, E8 and F8. They are indexed by U5 (0)
         * through a6 (6).
         */
        public static int[] T5 = {2130968721, 2130968738, 2130968739, 2130968740, 2130969424, 2130969444, 2130969445};
        /**
         * b6 has 17 entries, indexed by c6 (0) through s6 (16).
         */
        public static int[] b6 = {2130968769, 2130968770, 2130968813, 2130968923, 2130968924, 2130968925, 2130968926,
                2130968927, 2130968928, 2130968929, 2130969195, 2130969410, 2130969412, 2130969475, 2130969612,
                2130969613, 2130969660};
        /**
         * t6 holds the values of Attr.d6 and Attr.e6, indexed by u6 (0) and v6 (1).
         */
        public static int[] t6 = {2130969082, 2130969083};
        /**
         * w6 has five entries, indexed by x6 (0), y6, z6, A6 and B6 (4). The first three lie below
         * the Attr band.
         */
        public static int[] w6 = {16843173, 16843551, 16844359, 2130968619, 2130969070};
        /**
         * C6 has 32 entries, indexed by D6 (0) through Z6 and then a7 to i7 (31). It steps from
         * Attr.yb's value straight to Attr.Ab's, leaving out Attr.zb, which Be does include.
         */
        public static int[] C6 = {2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
                2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640,
                2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969648, 2130969649,
                2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657,
                2130969658};
        /**
         * j7 has four entries, indexed by k7 (0) through n7 (3).
         */
        public static int[] j7 = {16843015, 2130968698, 2130968704, 2130968705};
        /**
         * o7 holds the values of Attr.T5 and Attr.c9, indexed by p7 (0) and q7 (1).
         */
        public static int[] o7 = {2130969069, 2130969473};
        /**
         * r7 has seven entries, indexed by s7 (0) through y7 (6). r7[0] equals E's only entry.
         */
        public static int[] r7 = {16842931, 2130969079, 2130969080, 2130969081, 2130969126, 2130969135, 2130969136};
        /**
         * z7 has eight entries, indexed by A7 (0) through H7 (7).
         */
        public static int[] z7 = {2130968629, 2130968630, 2130968656, 2130968771, 2130968884, 2130968991, 2130969453,
                2130969592};
        /**
         * I7's five entries match Attr.G3, i4, V4, z8 and C8. They are indexed by J7 (0) through
         * N7 (4).
         */
        public static int[] I7 = {2130968896, 2130968930, 2130969003, 2130969433, 2130969441};
        /**
         * O7 holds the values of Attr.p0 and Attr.q0, indexed by P7 (0) and Q7 (1).
         */
        public static int[] O7 = {2130968661, 2130968662};
        /**
         * R7 has 17 entries, indexed by S7 (0) through Z7 (7) and then a8 to i8 (16). Its last
         * entry is Attr.cc's value.
         */
        public static int[] R7 = {16842766, 2130968651, 2130968652, 2130968672, 2130968896, 2130968907, 2130968937,
                2130968938, 2130969003, 2130969015, 2130969194, 2130969341, 2130969383, 2130969425, 2130969428,
                2130969433, 2130969707};
        /**
         * j8's single entry is the same number as O7[0]. k8 (0) is its only position.
         */
        public static int[] j8 = {2130968661};
        /**
         * l8 holds the values of Attr.M5 and Attr.n6, indexed by m8 (0) and n8 (1).
         */
        public static int[] l8 = {2130969060, 2130969148};
        /**
         * o8 has seven entries, indexed by p8 (0) through v8 (6).
         */
        public static int[] o8 = {2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
        /**
         * w8 has ten entries, indexed by x8 (0) through G8 (9). The first five lie below the Attr
         * band.
         */
        public static int[] w8 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968975, 2130968984, 2130968985,
                2130968986, 2130969689};
        /**
         * H8 has three entries, indexed by I8 (0), J8 (1) and K8 (2).
         */
        public static int[] H8 = {16843017, 16843264, 2130968987};
        /**
         * L8 has twelve entries, all below every band here. They are indexed by M8 (0) through X8
         * (11).
         */
        public static int[] L8 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Y8 has two entries, indexed by Z8 (0) and a9 (1).
         */
        public static int[] Y8 = {16843173, 16844052};
        /**
         * b9's entries match Attr.w7, y7 and z7, indexed by c9 (0), d9 (1) and e9 (2). The same
         * three numbers end a4.
         */
        public static int[] b9 = {2130969250, 2130969252, 2130969253};
        /**
         * f9 has nine entries, indexed by g9 (0) through o9 (8).
         */
        public static int[] f9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968865, 2130968867, 2130969199,
                2130969432};
        /**
         * p9 has four entries, indexed by q9 (0) through t9 (3). p9[0] equals E's only entry.
         */
        public static int[] p9 = {16842931, 16842996, 16842997, 16843137};
        /**
         * u9 has two entries, indexed by v9 (0) and w9 (1).
         */
        public static int[] u9 = {16843436, 16843437};
        /**
         * x9's four entries match Attr.c0, d0, e0 and f0. They are indexed by y9 (0), z9, A9 and
         * B9 (3).
         */
        public static int[] x9 = {2130968644, 2130968645, 2130968646, 2130968647};
        /**
         * C9's five entries match Attr.F6 through J6. They are indexed by D9 (0) through H9 (4).
         */
        public static int[] C9 = {2130969169, 2130969170, 2130969171, 2130969172, 2130969173};
        /**
         * I9 has one entry. J9 (0) is its only position.
         */
        public static int[] I9 = {16843296};
        /**
         * K9 has 21 entries, indexed by L9 (0) through Z9 (14) and then aa to fa (20).
         */
        public static int[] K9 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652,
                2130968824, 2130968896, 2130969021, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028,
                2130969383, 2130969425, 2130969428, 2130969508, 2130969509};
        /**
         * ga's entries match Attr.n1, r8 and F8, indexed by ha (0), ia and ja (2). The last two
         * also appear as T5[4] and T5[6].
         */
        public static int[] ga = {2130968720, 2130969424, 2130969445};
        /**
         * ka has nine entries, indexed by la (0) through ta (8).
         */
        public static int[] ka = {16843277, 2130968848, 2130968849, 2130968850, 2130968851, 2130969362, 2130969756,
                2130969757, 2130969758};
        /**
         * ua has ten entries, indexed by va (0) through za and then Aa to Ea (9).
         */
        public static int[] ua = {16843191, 16843192, 16843193, 16843194, 2130969044, 2130969053, 2130969054,
                2130969061, 2130969062, 2130969066};
        /**
         * Fa has ten entries, indexed by Ga (0) through Pa (9).
         */
        public static int[] Fa = {16843237, 2130968713, 2130968722, 2130968724, 2130969383, 2130969425, 2130969428,
                2130969470, 2130969508, 2130969509};
        /**
         * Qa holds the values of Attr.c1 and Attr.cc, indexed by Ra (0) and Sa (1). Ta has equal
         * contents but is a distinct array, so changing an entry of one leaves the other as it
         * was.
         */
        public static int[] Qa = {2130968704, 2130969708};
        /**
         * Ta's positions are Ua (0) and Va (1).
         */
        public static int[] Ta = {2130968704, 2130969708};
        /**
         * Wa holds the values of Attr.s8 and Attr.v8, indexed by Xa (0) and Ya (1). These are also
         * the first two entries of ce.
         */
        public static int[] Wa = {2130969425, 2130969428};
        /**
         * Za's two entries are also the last two entries of cb. ab (0) and bb (1) index them.
         */
        public static int[] Za = {16844159, 2130969147};
        /**
         * cb has three entries, indexed by db (0), eb (1) and fb (2).
         */
        public static int[] cb = {16842804, 16844159, 2130969147};
        /**
         * gb has six entries, all below every band here. They are indexed by hb (0) through mb
         * (5).
         */
        public static int[] gb = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * nb has 23 entries, indexed by ob (0) through zb and then Ab to Kb (22). Its first 13
         * entries lie below the Attr band.
         */
        public static int[] nb = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968620,
                2130968801, 2130969027, 2130969028, 2130969239, 2130969431, 2130969666};
        /**
         * Lb has nine entries, indexed by Mb (0) through Ub (8).
         */
        public static int[] Lb = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969339,
                2130969510};
        /**
         * Vb's six entries match Attr.i7 through n7. They are indexed by Wb (0) through Zb and
         * then ac and bc (5).
         */
        public static int[] Vb = {2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231};
        /**
         * cc has 21 entries, indexed by dc (0) through xc (20).
         */
        public static int[] cc = {16842964, 16842973, 16843039, 2130968896, 2130968996, 2130969043, 2130969045,
                2130969047, 2130969048, 2130969049, 2130969050, 2130969053, 2130969054, 2130969055, 2130969056,
                2130969057, 2130969058, 2130969059, 2130969063, 2130969066, 2130969200};
        /**
         * yc has three entries, indexed by zc (0), Ac (1) and Bc (2).
         */
        public static int[] yc = {16843126, 16843465, 2130969246};
        /**
         * Cc holds Attr.W8's value, at position Dc (0).
         */
        public static int[] Cc = {2130969467};
        /**
         * Ec holds Attr.dc's value, at position Fc (0).
         */
        public static int[] Ec = {2130969727};
        /**
         * Gc holds the values of Attr.v7 and Attr.B7, indexed by Hc (0) and Ic (1).
         */
        public static int[] Gc = {2130969249, 2130969255};
        /**
         * Jc has twelve entries, indexed by Kc (0) through Vc (11).
         */
        public static int[] Jc = {16842948, 16842987, 16842993, 2130968943, 2130968944, 2130968945, 2130968946,
                2130968947, 2130969078, 2130969378, 2130969452, 2130969459};
        /**
         * Wc holds Attr.s5's value, at position Xc (0).
         */
        public static int[] Wc = {2130969036};
        /**
         * Yc holds Attr.w0's value, at position Zc (0).
         */
        public static int[] Yc = {2130968668};
        /**
         * ad has 17 entries, indexed by bd (0) through rd (16).
         */
        public static int[] ad = {16842970, 16843039, 16843296, 16843364, 2130968756, 2130968793, 2130968853,
                2130968993, 2130969029, 2130969075, 2130969356, 2130969357, 2130969418, 2130969419, 2130969511,
                2130969519, 2130969733};
        /**
         * sd has 24 entries, indexed by td (0) through zd and then Ad to Qd (23).
         */
        public static int[] sd = {2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969634,
                2130969635, 2130969636, 2130969637, 2130969638, 2130969640, 2130969641, 2130969642, 2130969643,
                2130969644, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654,
                2130969655};
        /**
         * Rd's ten entries match Attr.M2 through W2 but leave out R2. They are indexed by Sd (0)
         * through Zd and then ae and be (9).
         */
        public static int[] Rd = {2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826,
                2130968827, 2130968828, 2130968829};
        /**
         * ce has four entries, matching Attr.s8, v8, f9 and g9. They are indexed by de (0) through
         * ge (3).
         */
        public static int[] ce = {2130969425, 2130969428, 2130969508, 2130969509};
        /**
         * he has 19 entries, indexed by ie (0) through ze and then Ae (18).
         */
        public static int[] he = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968994, 2130968995, 2130969071,
                2130969072, 2130969593, 2130969594, 2130969595, 2130969599, 2130969600, 2130969601, 2130969672,
                2130969673, 2130969674, 2130969675};
        /**
         * Be has 25 entries, indexed by Ce (0) through Ze and then af (24).
         */
        public static int[] Be = {2130969626, 2130969627, 2130969628, 2130969637, 2130969638, 2130969639, 2130969640,
                2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648,
                2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656,
                2130969657, 2130969658};
        /**
         * bf's entries match Attr.H8, I8 and J8, indexed by cf (0), df (1) and ef (2).
         */
        public static int[] bf = {2130969449, 2130969450, 2130969451};
        /**
         * ff has eight entries, indexed by gf (0), hf (1), ifIndex (2) and then jf to nf (7).
         */
        public static int[] ff = {16843039, 2130968608, 2130968624, 2130968648, 2130968651, 2130968652, 2130968896,
                2130969190};
        /**
         * of has five entries, indexed by pf (0) through tf (4).
         */
        public static int[] of = {16842930, 16843126, 16843131, 16843362, 2130969320};
        /**
         * uf holds the same six numbers as c0 in a separate array. vf (0) through Af (5) index it.
         */
        public static int[] uf = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Bf's single entry also appears as j0[1] and m0[0]. Cf (0) is its only position.
         */
        public static int[] Bf = {16843161};
        /**
         * Df has 14 entries, indexed by Ef (0) through Rf (13).
         */
        public static int[] Df = {16843044, 16843045, 16843074, 2130969436, 2130969456, 2130969521, 2130969522,
                2130969524, 2130969596, 2130969597, 2130969598, 2130969671, 2130969676, 2130969677};
        /**
         * Sf holds Attr.cc's value, at position Tf (0).
         */
        public static int[] Sf = {2130969708};
        /**
         * Uf has three entries, all below every band here. They are indexed by Vf (0), Wf (1) and
         * Xf (2).
         */
        public static int[] Uf = {16842754, 16842994, 16843087};
        /**
         * Yf has 26 entries, indexed by Zf (0) and then ag through yg (25).
         */
        public static int[] Yf = {2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
                2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
                2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969548,
                2130969549, 2130969550, 2130969551};
        /**
         * zg has 16 entries, indexed by Ag (0) through Pg (15). Its first twelve lie below the
         * Attr band.
         */
        public static int[] zg = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130968976, 2130968985, 2130969558, 2130969586};
        /**
         * Qg holds Attr.va's value, at position Rg (0).
         */
        public static int[] Qg = {2130969584};
        /**
         * Sg has 62 entries, indexed by Tg (0) through Zg, then ah to zh and Ah to Zh, and finally
         * ai, bi and ci (61). It is the second-longest array after w1.
         */
        public static int[] Sg = {16842766, 16842906, 16843088, 2130968680, 2130968681, 2130968682, 2130968683,
                2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968830,
                2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968899, 2130968900, 2130968901,
                2130968902, 2130968903, 2130968904, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913,
                2130968914, 2130968915, 2130968999, 2130969000, 2130969001, 2130969002, 2130969008, 2130969009,
                2130969010, 2130969011, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969307,
                2130969308, 2130969309, 2130969336, 2130969337, 2130969338, 2130969425, 2130969428, 2130969462,
                2130969463, 2130969464, 2130969465, 2130969466, 2130969516, 2130969517, 2130969518};
        /**
         * di has three entries, indexed by ei (0), fi (1) and gi (2).
         */
        public static int[] di = {16842804, 2130968905, 2130968906};
        /**
         * hi has 30 entries, indexed by ii (0) through zi and then Ai to Li (29).
         */
        public static int[] hi = {16842927, 16843072, 2130968699, 2130968764, 2130968765, 2130968802, 2130968803,
                2130968804, 2130968805, 2130968806, 2130968807, 2130969166, 2130969167, 2130969191, 2130969200,
                2130969232, 2130969233, 2130969320, 2130969512, 2130969513, 2130969514, 2130969612, 2130969614,
                2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621};
        /**
         * Mi has seven entries, indexed by Ni (0) through Ti (6). Only its last entry lies in the
         * Attr band.
         */
        public static int[] Mi = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968651};
        /**
         * Ui has five entries, indexed by Vi (0) through Zi (4).
         */
        public static int[] Ui = {16842752, 16842970, 2130969251, 2130969254, 2130969590};
        /**
         * aj has three entries, indexed by bj (0), cj (1) and dj (2).
         */
        public static int[] aj = {16842964, 2130968651, 2130968652};
        /**
         * ej has one entry. fj (0) is its only position.
         */
        public static int[] ej = {16842948};
        /**
         * gj has three entries, all below every band here. They are indexed by hj (0), ij (1) and
         * jj (2).
         */
        public static int[] gj = {16842960, 16842994, 16842995};

        /**
         * Private, so Styleable is only a namespace. Its arrays are created once, when the class
         * is first initialized, and every reader then shares them.
         */
        private Styleable() {
        }
    }
}
