/*
 * Groups constants into three nested interfaces: a 4096 buffer size with two string prefixes, five
 * integer codes, and string keys plus an array sort limit of 3.
 */
package app.constants2;

public class McsConstants {

    public interface McsPrefixes{
        int BUFFER_SIZE = 4096;
        String PREFIX="mcs.";
        String ENABLE_PREFIX="mcs.enable.";
    }

    public interface McsCodes{
        int CODE_20 = 20;
        int CODE_23 = 23;
        int CODE_24 = 24;
        int CODE_26 = 26;
        int CODE_30 = 30;
    }

    public interface McsKeys{
        String IS_MCS="isMcs";
        String CLIENT_STATISTIC_DATA="clientStatisticData";
        String SORT_ARRAY_KEY="SORT_ARRAY";
        int ARRAY_SORT_LIMIT=3;
    }
}
