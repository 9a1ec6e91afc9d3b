/*
 * Holds Android resource ids as int fields, with one holder class per resource type, plus
 * attribute arrays and their index fields in Styleable. Each value follows the well-known
 * 0xPPTTEEEE id layout. For example, attr7f04002b holds 2130968619, which is 0x7F04002B: package
 * byte 7F, type byte 04, entry 002B. Each id holder class uses a single type byte for all its
 * fields. Nothing here computes or validates the values; callers only read them.
 */
package app.resources.core;

/**
 * Resource ids; each field is named after its id in hexadecimal.
 */
public final class AppResources {
    /**
     * Private constructors, here and in every nested class, stop instantiation, since every member
     * is static.
     */
    private AppResources() {
    }

    /**
     * Attribute ids, type byte 04. Styleable reuses several of them: attr7f040191 to attr7f040196
     * fill indices 0 to 5 of Styleable.attrs7f040197, and attr7f04002b sits at index 3 of
     * Styleable.attrs7f0401ee.
     */
    public static final class Attr {
        public static int attr7f04002b = 2130968619;
        public static int attr7f04018f = 2130968975;
        public static int attr7f040191 = 2130968977;
        public static int attr7f040192 = 2130968978;
        public static int attr7f040193 = 2130968979;
        public static int attr7f040194 = 2130968980;
        public static int attr7f040195 = 2130968981;
        public static int attr7f040196 = 2130968982;
        public static int attr7f040198 = 2130968984;
        public static int attr7f040199 = 2130968985;
        public static int attr7f04019a = 2130968986;
        public static int attr7f040459 = 2130969689;

        private Attr() {
        }
    }

    /**
     * Color ids, type byte 06. The four entries are not one contiguous run: 18b and 18c, then 1c3
     * and 1c5.
     */
    public static final class Color {
        public static int color7f06018b = 2131100043;
        public static int color7f06018c = 2131100044;
        public static int color7f0601c3 = 2131100099;
        public static int color7f0601c5 = 2131100101;

        private Color() {
        }
    }

    /**
     * Dimension ids, type byte 07, in two contiguous runs: entries 054 to 05a and 19c to 1aa.
     */
    public static final class Dimen {
        public static int dimen7f070054 = 2131165268;
        public static int dimen7f070055 = 2131165269;
        public static int dimen7f070056 = 2131165270;
        public static int dimen7f070057 = 2131165271;
        public static int dimen7f070058 = 2131165272;
        public static int dimen7f070059 = 2131165273;
        public static int dimen7f07005a = 2131165274;
        public static int dimen7f07019c = 2131165596;
        public static int dimen7f07019d = 2131165597;
        public static int dimen7f07019e = 2131165598;
        public static int dimen7f07019f = 2131165599;
        public static int dimen7f0701a0 = 2131165600;
        public static int dimen7f0701a1 = 2131165601;
        public static int dimen7f0701a2 = 2131165602;
        public static int dimen7f0701a3 = 2131165603;
        public static int dimen7f0701a4 = 2131165604;
        public static int dimen7f0701a5 = 2131165605;
        public static int dimen7f0701a6 = 2131165606;
        public static int dimen7f0701a7 = 2131165607;
        public static int dimen7f0701a8 = 2131165608;
        public static int dimen7f0701a9 = 2131165609;
        public static int dimen7f0701aa = 2131165610;

        private Dimen() {
        }
    }

    /**
     * Drawable ids, type byte 08: twelve consecutive entries from 28e to 299.
     */
    public static final class Drawable {
        public static int drawable7f08028e = 2131231374;
        public static int drawable7f08028f = 2131231375;
        public static int drawable7f080290 = 2131231376;
        public static int drawable7f080291 = 2131231377;
        public static int drawable7f080292 = 2131231378;
        public static int drawable7f080293 = 2131231379;
        public static int drawable7f080294 = 2131231380;
        public static int drawable7f080295 = 2131231381;
        public static int drawable7f080296 = 2131231382;
        public static int drawable7f080297 = 2131231383;
        public static int drawable7f080298 = 2131231384;
        public static int drawable7f080299 = 2131231385;

        private Drawable() {
        }
    }

    /**
     * Id resources, type byte 09. The first two fields are declared out of numeric order, but
     * declaration order affects no value.
     */
    public static final class Id {
        public static int id7f0905c0 = 2131297728;
        public static int id7f0905c3 = 2131297731;
        public static int id7f090046 = 2131296326;
        public static int id7f090048 = 2131296328;
        public static int id7f090049 = 2131296329;
        public static int id7f09004f = 2131296335;
        public static int id7f090050 = 2131296336;
        public static int id7f0900e8 = 2131296488;
        public static int id7f0900fc = 2131296508;
        public static int id7f090154 = 2131296596;
        public static int id7f090274 = 2131296884;
        public static int id7f090299 = 2131296921;
        public static int id7f09029a = 2131296922;
        public static int id7f0902bf = 2131296959;
        public static int id7f0902c4 = 2131296964;
        public static int id7f090385 = 2131297157;
        public static int id7f090386 = 2131297158;
        public static int id7f090454 = 2131297364;
        public static int id7f090457 = 2131297367;
        public static int id7f090458 = 2131297368;
        public static int id7f090459 = 2131297369;
        public static int id7f0904c0 = 2131297472;
        public static int id7f0904c1 = 2131297473;
        public static int id7f090597 = 2131297687;
        public static int id7f090598 = 2131297688;
        public static int id7f090599 = 2131297689;
        public static int id7f0905a7 = 2131297703;
        public static int id7f0905a8 = 2131297704;

        private Id() {
        }
    }

    /**
     * Inside AppResources this nested class hides java.lang.Integer, so the simple name Integer
     * there means this holder; write java.lang.Integer in full when the boxed type is meant.
     */
    public static final class Integer {
        public static int integer7f0a0015 = 2131361813;

        private Integer() {
        }
    }

    /**
     * Layout ids, type byte 0c, in three pairs of consecutive entries.
     */
    public static final class Layout {
        public static int layout7f0c0165 = 2131493221;
        public static int layout7f0c0166 = 2131493222;
        public static int layout7f0c016d = 2131493229;
        public static int layout7f0c016e = 2131493230;
        public static int layout7f0c0172 = 2131493234;
        public static int layout7f0c0173 = 2131493235;

        private Layout() {
        }
    }

    public static final class Style {
        public static int style7f110580 = 2131821952;

        private Style() {
        }
    }

    /**
     * Like Integer, this class hides java.lang.String throughout AppResources, so any text-typed
     * member added here must name java.lang.String explicitly. String ids use type byte 12.
     */
    public static final class String {
        public static int string7f12017e = 2131886462;
        public static int string7f12017f = 2131886463;
        public static int string7f120181 = 2131886465;
        public static int string7f120184 = 2131886468;
        public static int string7f120186 = 2131886470;
        public static int string7f12026c = 2131886700;
        public static int string7f12026d = 2131886701;

        private String() {
        }
    }

    /**
     * Attribute arrays are named after their last entry; index fields give
     * positions within the array of the same prefix.
     */
    public static final class Styleable {
        /**
         * Five ids in ascending order: three framework ids (package byte 01), then two app ids.
         * Entry 3, 2130968619, equals Attr.attr7f04002b. The last entry, 2130969070, is
         * 0x7F0401EE, which gives the array its name.
         */
        public static int[] attrs7f0401ee = new int[]{16843173, 16843551, 16844359, 2130968619, 2130969070};
        /**
         * These index fields belong to attrs01010513, declared further down, not to the
         * neighbouring array. Each value equals its numeric suffix, and with attrs01010513Index0
         * they cover positions 0 to 11 of that twelve-entry array.
         */
        public static int attrs01010513Index1 = 1;
        public static int attrs01010513Index2 = 2;
        public static int attrs01010513Index3 = 3;
        /**
         * Seven consecutive ids, 0x7F040191 to 0x7F040197. The first six equal Attr fields; the
         * last has no Attr field. They are read through attrs7f040197Index0 to
         * attrs7f040197Index6.
         */
        public static int[] attrs7f040197 = new int[]{2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983};
        public static int attrs01010513Index4 = 4;
        public static int attrs01010513Index5 = 5;
        public static int attrs01010513Index6 = 6;
        public static int attrs01010513Index7 = 7;
        public static int attrs01010513Index8 = 8;
        public static int attrs01010513Index9 = 9;
        public static int attrs01010513Index10 = 10;
        public static int attrs01010513Index11 = 11;
        /**
         * Five framework ids, then five app ids, sorted ascending. For example,
         * attrs7f040459[attrs7f040459Index5] is 2130968975, the same value as Attr.attr7f04018f.
         * Indices 6 to 9 match attr7f040198, attr7f040199, attr7f04019a and attr7f040459.
         */
        public static int[] attrs7f040459 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968975, 2130968984, 2130968985, 2130968986, 2130969689};
        /**
         * Index into attrs01010514, declared below; position 1 selects 16844052, the entry that
         * names that array.
         */
        public static int attrs01010514Index1 = 1;
        /**
         * Twelve framework ids in ascending order, ending with 16844051, which is 0x01010513.
         */
        public static int[] attrs01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int attrs01010513Index0 = 0;
        public static int attrs7f0401eeIndex0 = 0;
        public static int attrs7f0401eeIndex1 = 1;
        public static int attrs7f0401eeIndex2 = 2;
        public static int attrs7f0401eeIndex3 = 3;
        public static int attrs7f0401eeIndex4 = 4;
        public static int attrs7f040197Index0 = 0;
        public static int attrs7f040197Index1 = 1;
        public static int attrs7f040197Index2 = 2;
        public static int attrs7f040197Index3 = 3;
        public static int attrs7f040197Index4 = 4;
        public static int attrs7f040197Index5 = 5;
        public static int attrs7f040197Index6 = 6;
        /**
         * Two framework ids; the first, 16843173, is also the first entry of attrs7f0401ee.
         */
        public static int[] attrs01010514 = new int[]{16843173, 16844052};
        public static int attrs7f040459Index0 = 0;
        public static int attrs7f040459Index1 = 1;
        public static int attrs7f040459Index2 = 2;
        public static int attrs7f040459Index3 = 3;
        public static int attrs7f040459Index4 = 4;
        public static int attrs7f040459Index5 = 5;
        public static int attrs7f040459Index6 = 6;
        public static int attrs7f040459Index7 = 7;
        public static int attrs7f040459Index8 = 8;
        public static int attrs7f040459Index9 = 9;
        public static int attrs01010514Index0 = 0;

        private Styleable() {
        }
    }
}
