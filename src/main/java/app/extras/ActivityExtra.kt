/*
 * Property delegates that let an Activity read values from its launching Intent's extras as
 * properties, through getAny. ActivityExtra looks the extra up on read, caches it and accepts
 * assignments. LazyActivityExtra reads the extra once and then keeps that value. Both fall back to
 * their default when the extra is missing or null.
 */
package app.extras

import android.app.Activity
import android.content.Intent
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 从Activity的Intent中读取界面参数的属性委托
 *
 * @see createExtra
 * @see createLazyExtra
 * @see createExtraWithDefault
 * @see createLazyExtraWithDefault
 */
internal class ActivityExtra<T> : ReadWriteProperty<Activity, T> {
    private val extraName: String
    private val defaultValue: T

    //缓存取得的界面参数
    private var cachedValue: T? = null

    constructor(extraName: String, defaultValue: T) {
        this.extraName = extraName
        this.defaultValue = defaultValue
    }

    /**
     * Only the cached copy changes; the Intent is not written to, and assigning null makes the
     * next read load from the Intent again.
     */
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        //如果返回值为null则表明未初始化
        if (cachedValue == null) {
            // If the extra is missing and the default is null, the cache stays null, so the Intent
            // is looked up again on every read.
            cachedValue = thisRef.intent?.getAny<T>(extraName)
            //值为null时走默认值
            if (cachedValue == null) {
                cachedValue = defaultValue
            }
        }
        return cachedValue as T
    }

}

/**
 * Both casts are unchecked, so an extra stored under a different type is not caught here.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal fun <T> Intent.getAny(key: String): T? = extras?.get(key) as T?

/**
 * 懒加载的界面参数：第一次读取时才从Intent取值，之后不再变化
 */
internal class LazyActivityExtra<T>(private val extraName: String, private val defaultValue: T) :
    ReadOnlyProperty<Activity, T> {
    private var value: Lazy<T>? = null

    // The Lazy is created on the first read and bound to that call's Activity; later reads reuse
    // its value even if the extra changes.
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        (value ?: lazy { thisRef.intent?.getAny<T>(extraName) ?: defaultValue }.also { value = it }).value
}
