/*
 * Holds the integer resource identifiers this library uses, grouped by resource type into nested
 * holder classes. Each holder has a private constructor, so none can be instantiated. The values
 * are public static ints rather than final constants, so any code can reassign them, and readers
 * get the current value at use time. The Styleable holder pairs attribute arrays with index fields
 * that give each attribute's position in its array, the layout that obtainStyledAttributes results
 * are read by.
 */
package com.torderio.videoplayerlibrary;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * All attr used in this library.
     */
    public static final class Attr {
        private Attr() {
        }

        /**
         * attr1 holds the same value as the only element of Styleable.attrSet1, and attr2 and
         * attr3 match the two elements of attrSet3.
         */
        public static int attr1 = 2130968908;
        public static int attr2 = 2130969711;
        public static int attr3 = 2130969712;
        /**
         * attr4 holds the same value as the only element of Styleable.attrSet2.
         */
        public static int attr4 = 2130969713;
    }

    /**
     * All drawables used in this library.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }

        public static int drawable1 = 2131231687;
        public static int drawable2 = 2131231688;
        public static int drawable3 = 2131231689;
        public static int drawable4 = 2131231690;
        public static int drawable5 = 2131231691;
        public static int drawable6 = 2131231692;
        public static int drawable7 = 2131231693;
        public static int drawable8 = 2131231694;
        public static int drawable9 = 2131231695;
        public static int drawable10 = 2131231696;
        public static int drawable11 = 2131231697;
        public static int drawable12 = 2131231698;
        public static int drawable13 = 2131231699;
    }

    /**
     * All ids used in this library.
     */
    public static final class Id {
        private Id() {
        }

        public static int id1 = 2131296494;
        public static int id2 = 2131296496;
        public static int id3 = 2131296519;
        public static int id4 = 2131296586;
        public static int id5 = 2131296587;
        public static int id6 = 2131296640;
        public static int id7 = 2131296645;
        public static int id8 = 2131296646;
        public static int id9 = 2131296889;
        public static int id10 = 2131297143;
        public static int id11 = 2131297149;
        public static int id12 = 2131297262;
        public static int id13 = 2131297270;
        public static int id14 = 2131297323;
        public static int id15 = 2131297352;
        public static int id16 = 2131297430;
        public static int id17 = 2131297439;
        public static int id18 = 2131297603;
        public static int id19 = 2131297627;
        public static int id20 = 2131297649;
        public static int id21 = 2131297652;
        public static int id22 = 2131297668;
        public static int id23 = 2131297674;
        public static int id24 = 2131297725;
        public static int id25 = 2131297726;
        public static int id26 = 2131297731;
        public static int id27 = 2131297747;
    }

    /**
     * All layouts used in this library.
     */
    public static final class Layout2 {
        private Layout2() {
        }

        public static int layout1 = 2131493272;
        public static int layout2 = 2131493304;
        public static int layout3 = 2131493317;
    }

    /**
     * All strings used in this library.
     */
    public static final class Str {
        private Str() {
        }

        public static int string1 = 2131820867;
    }

    /**
     * All styles used in this library.
     */
    public static final class Style {
        private Style() {
        }

        public static int style1 = 2131886090;
    }

    /**
     * All styleable used in this library.
     */
    public static final class Styleable {
        private Styleable() {
        }

        // Attribute sets and the index of each attribute within its set.
        public static int[] attrSet1 = {2130968908};
        /**
         * attrSet3 lists attr2's value first and attr3's second, so attr3 sits at index 1.
         */
        public static int attrSet3Attr3Index = 1;
        /**
         * Left at the default 0, which is the position of the only entry in attrSet1.
         */
        public static int attrSet1Attr1Index;
        public static int[] attrSet2 = {2130969713};
        /**
         * Left at the default 0, which is the position of the only entry in attrSet2.
         */
        public static int attrSet2Attr4Index;
        public static int[] attrSet3 = {2130969711, 2130969712};
        /**
         * Left at the default 0 because attr2's value is the first element of attrSet3.
         */
        public static int attrSet3Attr2Index;
    }
}
