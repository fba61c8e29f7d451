/*
 * Attaches TextWatcher-based behaviour to EditText fields: a weighted length cap, a cap on
 * characters after a separator, and thin wrappers that forward a single TextWatcher callback to a
 * lambda. Each call adds a new watcher and returns nothing, so this code gives no way to remove
 * one, and calling twice runs the work twice.
 */
package app.textutil

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import app.strings.StringDecoder

/**
 * EditText 输入监视工具集。
 */
object EditTextWatchers {

    /**
     * 按字符权重限制输入长度：中文字符按 cjkExtra、其他字符按 1。
     */
    @JvmStatic
    fun addLengthLimit(editText: EditText, maxWeight: Int, cjkExtra: Int = 1) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Removed while setText runs so the truncation does not re-enter this callback,
                // then re-added at the end.
                editText.removeTextChangedListener(this)
                val text = sequence?.toString() ?: ""
                val weights = text.map { weightOf(it, cjkExtra) }
                if (weights.sum() > maxWeight) {
                    var current = 0
                    // Keeps the longest prefix within maxWeight: with maxWeight 4 and cjkExtra 2,
                    // "ab中文" weighs 6, so the loop keeps a, b and 中 (total 4) and stops at 文.
                    val kept = buildList {
                        for (c in text) {
                            current += weightOf(c, cjkExtra)
                            if (current <= maxWeight) add(c) else break
                        }
                    }
                    editText.setText(kept.joinToString(""))
                    // Puts the cursor after the kept text; kept holds chars, so its size equals
                    // the new text length.
                    editText.setSelection(kept.size)
                }
                editText.addTextChangedListener(this)
            }
        })
    }

    /**
     * Only codes 0x4E00 to 0x9FA5, the common CJK ideographs, take cjkExtra; every other char,
     * including each half of a surrogate pair, weighs 1.
     */
    @JvmStatic
    fun weightOf(char: Char, cjkExtra: Int): Int = if (char.code in 0x4E00..0x9FA5) cjkExtra else 1

    /**
     * 限制分隔符后的位数，超出部分截掉。
     */
    @JvmStatic
    fun limitDigitsAfterSeparator(editText: EditText, digits: Int) {
        // Replaces any previous input type with a decimal number keyboard.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        addTextChangedListener(editText) { sequence, _, _, _ ->
            if (!TextUtils.isEmpty(sequence)) {
                if (sequence!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    // Measures the segment between the first and second separator. With digits 2
                    // and four characters after the separator, overflow is 2, and the last two
                    // characters of the whole text are cut.
                    val overflow = sequence.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))[1].length - digits
                    if (overflow > 0) {
                        val trimmed = sequence.subSequence(0, sequence.length - overflow)
                        // setText calls this listener again; for a text with one separator,
                        // overflow is then 0 and nothing more changes.
                        editText.setText(trimmed)
                        editText.setSelection(trimmed.length)
                    }
                }
            }
        }
    }

    /**
     * 文本变化监听工具，减少重复 addTextChangedListener 样板代码。
     */
    @JvmStatic
    fun addTextChangedListener(
        editText: EditText,
        listener: (sequence: CharSequence?, start: Int, before: Int, count: Int) -> Unit
    ) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                listener(sequence, start, before, count)
            }
        })
    }

    @JvmStatic
    fun addAfterTextListener(editText: EditText, listener: (Editable?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                listener(editable)
            }
        })
    }

    @JvmStatic
    fun addBeforeTextListener(
        editText: EditText,
        listener: (sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit
    ) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                listener(sequence, start, count, after)
            }
        })
    }

    @JvmStatic
    fun addTextListener(editText: EditText, listener: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence reaches the listener as an empty string.
                listener(sequence?.toString() ?: "")
            }
        })
    }
}
