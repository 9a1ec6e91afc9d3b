package com.torderio.xiaofu.database.room;

import org.jetbrains.annotations.NotNull;

/**
 * 数据库常量类
 */
public final class DatabaseConstants {

  /**
   * 数据库名
   * */
  @NotNull
  public static final String DATABASE_NAME = "mk_skin_analyzer";

}
