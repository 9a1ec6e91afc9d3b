/*
 * Groups a list of non-null question and answer pairs under one title.
 */
package com.torderio.xiaofu.bean

data class QuestionAnswersBean(
    val title: String,
    val data: List<QuestionAnswer>
){
    data class QuestionAnswer(
        val question: String,
        val answer: String
    )
}
