/*
 * Holds integer Android resource ids in two nested holder classes, read as plain static fields by
 * callers. FaceHintReporter, for one, passes the descriptively named string ids to
 * Context.getString to load its hint text. Neither the outer class nor the nested ones can be
 * instantiated.
 */
package com.calsalio.face.detection.sdk;

// 资源 id 表，字段不加 final
public final class AppResources {
    /**
     * The private constructor keeps the class a pure namespace for the nested id tables.
     */
    private AppResources() {
    }

    /**
     * Numbered ids kept in the same shape as StringIds: a private constructor and public static
     * int fields.
     */
    public static final class MiscIds {
        private MiscIds() {
        }

        public static int miscId1 = 2131755008;
        public static int miscId2 = 2131755009;
        public static int miscId3 = 2131755010;
        public static int miscId4 = 2131755012;
        public static int miscId5 = 2131755013;
        public static int miscId6 = 2131755014;
        public static int miscId7 = 2131755017;
        public static int miscId8 = 2131755018;
        public static int miscId9 = 2131755019;
        public static int miscId10 = 2131755020;
        public static int miscId11 = 2131755021;
    }

    /**
     * String resource ids. FaceHintReporter resolves the descriptively named ones into hint text,
     * one per detection outcome, such as no face, too near, too far or multiple faces.
     */
    public static final class StringIds {
        private StringIds() {
        }

        public static int stringId1 = 2131820867;
        public static int stringId2 = 2131821554;

        public static int stringId3 = 2131821939;
        public static int stringId4 = 2131821940;
        public static int stringId5 = 2131821941;
        public static int stringId6 = 2131821942;
        public static int stringId7 = 2131821943;
        public static int stringId8 = 2131821944;
        public static int stringId9 = 2131821945;
        public static int stringHintMultipleFaces = 2131821946;
        public static int stringId11 = 2131821947;
        public static int stringId12 = 2131821948;
        public static int stringId13 = 2131821949;
        /**
         * Each hint id with a descriptive name is fetched by exactly one FaceHintReporter
         * callback, so changing a value changes the text that callback shows.
         */
        public static int stringHintNoFace = 2131821973;
        public static int stringHintDistanceNear = 2131821974;
        public static int stringHintDistanceFar = 2131821975;
        public static int stringHintOutOfBounds = 2131821976;
        public static int stringHintNotStandardFace = 2131821977;
        public static int stringId19 = 2131821978;
        public static int stringHintLowPixel = 2131821979;
        public static int stringId21 = 2131821980;
        public static int stringId22 = 2131821981;
        public static int stringId23 = 2131821982;
        public static int stringId24 = 2131821983;
        public static int stringId25 = 2131821984;
        public static int stringId26 = 2131821985;
        public static int stringId27 = 2131821986;
        public static int stringId28 = 2131821987;
        public static int stringHintStart = 2131821988;
        public static int stringHintOkFace = 2131821989;
        public static int stringId31 = 2131821990;
        public static int stringHintObstacle = 2131821991;


    }

}
