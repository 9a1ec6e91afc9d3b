package com.torderio.xiaofu.database.room;

import y3.d_2;

/**
 * 数据库常量类
 */
public final class DatabaseConstants {

  /**
   * 数据库名
   * */
  @d_2
  public static final String DATABASE_NAME = "mk_skin_analyzer";

}
