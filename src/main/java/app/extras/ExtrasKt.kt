package app.extras

/**
 * 懒加载界面参数
 */
internal fun <T> createLazyExtra(key: String): LazyActivityExtra<T?> = LazyActivityExtra(key, null)

/**
 * 即时界面参数
 */
internal fun <T> createExtra(key: String): ActivityExtra<T?> = ActivityExtra(key, null)

/**
 * 带默认值的即时界面参数
 */
internal fun <T> createExtraWithDefault(key: String, defaultValue: T): ActivityExtra<T> =
    ActivityExtra(key, defaultValue)

/**
 * 带默认值的懒加载界面参数
 */
internal fun <T> createLazyExtraWithDefault(key: String, defaultValue: T): LazyActivityExtra<T> =
    LazyActivityExtra(key, defaultValue)
