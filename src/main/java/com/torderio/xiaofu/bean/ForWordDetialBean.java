/*
 * Wraps a numeric Code, a Message and a list of ForWordData rows, each holding a user name and two
 * counts as Strings.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.List;

public class ForWordDetialBean implements Serializable {

    public int Code;
    public String Message;
    public List<ForWordData> Data;

    public class ForWordData implements Serializable {

        public String userName;
        public String fowardCount;
        public String testCount;


    }
}
