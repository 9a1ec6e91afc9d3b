package com.torderio.xiaofu.config.enumConfig

/**
 * Runtime environment. environmentCode() is the constant name in lower case and is the segment
 * the network configs place into host names.
 */
public enum class EnvironmentEnum {
    DEV {
        override fun environmentCode(): String = "dev"
        override fun environmentName(): String = "开发环境"
    },

    QA {
        override fun environmentCode(): String = "qa"
        override fun environmentName(): String = "测试环境"
    },

    UAT {
        override fun environmentCode(): String = "uat"
        override fun environmentName(): String = "预发布环境"
    },

    PROD {
        override fun environmentCode(): String = "prod"
        override fun environmentName(): String = "生产环境"
    };

    abstract fun environmentCode(): String

    abstract fun environmentName(): String

    /** Position among values(), as the environment picker lists them. */
    fun environmentIndex(): Int = ordinal
}
