package app.extras

import android.app.Activity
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

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        //如果返回值为null则表明未初始化
        if (cachedValue == null) {
            cachedValue = thisRef.intent?.getAny<T>(extraName)
            //值为null时走默认值
            if (cachedValue == null) {
                cachedValue = defaultValue
            }
        }
        return cachedValue as T
    }

}
