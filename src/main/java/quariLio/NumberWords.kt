/*
 * Turns 1 to 10 into words from a fixed list and any other integer into its decimal digits.
 */
package quariLio

/**
 * 数字转文字
 */
internal object NumberWords {

    //1-10 对应的文字
    private val wordList: List<String> by lazy {
        listOf()
    }

    /**
     * 1-10 转成对应文字，其余返回数字本身
     */
    @JvmStatic
    fun numberToWord(i: Int): String {
        return if (i in 1..10) wordList[i - 1] else i.toString()
    }
}
