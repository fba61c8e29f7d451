/*
 * Replaces delimited names in a Spannable with image spans: old EmojiSpans are cleared, each regex
 * match loses its first and last character, and the name becomes a drawable id through a shared
 * cache. A span covers the match only when the id is non-zero.
 */
package emoji

import android.content.Context
import android.text.Spannable

import crypt.StringCrypt

object EmojiParser {
    val resourceIdCache: MutableMap<String, Int> = mutableMapOf()

    fun applyEmojis(context: Context, spannable: Spannable) {
        // Clearing earlier spans first means running this again on the same text does not stack a
        // second span over each match.
        val existingSpans = spannable.getSpans(0, spannable.length, EmojiSpan::class.java)
        for (span in existingSpans) {
            spannable.removeSpan(span)
        }

        val pattern = StringCrypt.decode(byteArrayOf(), byteArrayOf())
        val regex = pattern.toRegex()

        regex.findAll(spannable).toList().forEach { matchResult ->
            // Strip the enclosing delimiter characters to get the resource name
            val emojiName = matchResult.value.substring(1, matchResult.value.length - 1)
            // A cached 0 is non-null, so a name that was not found before skips the lookup and
            // gets no span.
            val resourceId = resourceIdCache[emojiName] ?: findDrawableId(context, emojiName)
            if (resourceId != 0) {
                val span = EmojiSpan(context, resourceId)
                // range.last is inclusive, so a match over 4..9 gets a span ending at 10.
                spannable.setSpan(span, matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun findDrawableId(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, StringCrypt.decode(byteArrayOf(), byteArrayOf()), context.packageName)
            resourceIdCache[name] = id
            id
        } catch (e: Exception) {
            // A failed lookup is not cached, so the same name is looked up again next time.
            0
        }
    }
}
