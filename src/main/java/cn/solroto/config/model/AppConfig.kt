/*
 * Holds a remote configuration document as nested Kotlin data classes, with each field mapped to a
 * JSON key by Gson's SerializedName. Every constructor parameter in every class has a default, so
 * Kotlin also generates a no-argument constructor. Gson can call that constructor and keep the
 * defaults for keys the JSON leaves out, but a key sent with an explicit null still writes null
 * into a non-null Kotlin property. The nested types only hold values, and callers read the parsed
 * instances directly.
 */
package cn.solroto.config.model

import com.google.gson.annotations.SerializedName

/**
 * Root of the document. Each nested section defaults to a fresh instance, so a missing section
 * gets all of its own defaults. Adding a parameter without a default would remove the no-argument
 * constructor, and Gson would then leave missing fields as null or zero instead of these values.
 * install_interval defaults to 60 * 60, which is 3600. The untyped maps other and upgrade go
 * through Gson's generic parsing, where JSON numbers arrive as Double and nested objects arrive as
 * maps.
 */
data class AppConfig(
        @SerializedName("switch") val switch: Switch = Switch(),
        @SerializedName("update") val update: Update = Update(),
        @SerializedName("track_event") val track_event: Event = Event(),
        @SerializedName("global") val global: Global = Global(),
        @SerializedName("black_apps") val black_apps: List<String> = emptyList(),
        @SerializedName("self_apps") val self_apps: List<String> = emptyList(),
        @SerializedName("other") val other: Map<String, Any> = emptyMap(),
        @SerializedName("install_list") val install_list: List<String> = emptyList(),
        @SerializedName("install_interval") val install_interval: Int = 60 * 60,
        @SerializedName("ad_inner") val ad_inner: AdInner = AdInner(),
        @SerializedName("upgrade") val upgrade: Map<String, Any> = emptyMap(),

        @SerializedName("review_versions") val review_versions: List<String> = emptyList(),
        @SerializedName("review_channels") val review_channels: List<String> = emptyList(),

        @SerializedName("splash_config") val splashConfig: SplashConfig = SplashConfig(),
        @SerializedName("int_reward_config") val intRewardConfig: IntRewardConfig = IntRewardConfig(),
        @SerializedName("banner_config") val bannerConfig: BannerConfig = BannerConfig(),
        @SerializedName("native_config") val nativeConfig: NativeConfig = NativeConfig(),
        @SerializedName("review_config") val reviewConfig: ReviewConfig = ReviewConfig(),
        @SerializedName("reward_config") val rewardConfig: RewardConfig = RewardConfig(),
        @SerializedName("int_config") val intConfig: IntConfig = IntConfig(),
        @SerializedName("permission_config") val permissionConfig: PermissionConfig = PermissionConfig()
) {
    // The flags are stored as Int with defaults of 1 or 0, not as Boolean, so the JSON must send
    // numbers. Gson rejects a JSON true or false for an Int field.
    data class Switch(
            @SerializedName("enabled") val enabled: Int = 1,
            @SerializedName("wp_keepalive") val wp_keepalive: Int = 0,
            @SerializedName("anti_cheat") val anti_cheat: Int = 1,
            @SerializedName("exit_wp_setting") val exit_wp_setting: Int = 1,
            @SerializedName("priority_check") val priority_check: Int = 1
    )

    // package_name and url are the only nullable fields here, and they stay null unless the JSON
    // supplies them.
    data class Update(
            @SerializedName("enabled") val enabled: Int = 0,
            @SerializedName("package_name") val package_name: String? = null,
            @SerializedName("version_code") val version_code: Int = 0,
            @SerializedName("url") val url: String? = null,
            @SerializedName("show_interval") val show_interval: Int = 0
    )

    // exclude defaults to three event names. A JSON list replaces the whole default list and is
    // not merged with it.
    data class Event(
            @SerializedName("enabled") val enabled: Int = 1,
            @SerializedName("percent") val percent: Int = 100,
            @SerializedName("exclude") val exclude: List<String> = listOf("app_start", "app_stop", "page_show_main"),
            @SerializedName("interval") val interval: Int = 5
    )

    // show_ext_after is a Float, so fractional values such as 0.5 are kept as they are.
    data class Global(
            @SerializedName("external_max_show") val external_max_show: Int = 500,
            @SerializedName("external_min_interval") val external_min_interval: Int = 1,
            @SerializedName("show_ext_after") val show_ext_after: Float = 0f
    )

    data class AdInner(
            @SerializedName("tab_trigger_count") val tab_trigger_count: Int = 0,
            @SerializedName("function_trigger_count") val function_trigger_count: Int = 0
    )

    // This section and the ad sections after it repeat one pattern of normal, market and review
    // variants. The defaults give market 100 and give normal and review 0. Splash also carries a
    // count of 1 for each variant.
    data class SplashConfig(
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 100,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0,

            @SerializedName("market_count") val marketCount: Int = 1,
            @SerializedName("normal_count") val normalCount: Int = 1,
            @SerializedName("review_count") val reviewCount: Int = 1,
    )

    // The click and page rates each follow the normal, market and review triple, while fullIntRate
    // and showNextRate stand alone with a default of 100.
    data class IntRewardConfig(
            @SerializedName("full_int_rate") val fullIntRate: Int = 100,
            @SerializedName("show_next_rate") val showNextRate: Int = 100,
            @SerializedName("market_click_show_rate") val marketClickShowRate: Int = 100,
            @SerializedName("normal_click_show_rate") val normalClickShowRate: Int = 0,
            @SerializedName("review_click_show_rate") val reviewClickShowRate: Int = 0,
            @SerializedName("market_page_show_rate") val marketPageShowRate: Int = 100,
            @SerializedName("normal_page_show_rate") val normalPageShowRate: Int = 0,
            @SerializedName("review_page_show_rate") val reviewPageShowRate: Int = 0
    )

    // Only this ad section adds a delay, which defaults to 0, alongside the usual three show
    // rates.
    data class BannerConfig(
            @SerializedName("delay") val delay: Int = 0,
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 100,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0
    )

    data class NativeConfig(
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 100,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0
    )

    // This section holds a single rate with no normal or market variants, and it defaults to 0.
    data class ReviewConfig(
            @SerializedName("ad_show_rate") val adShowRate: Int = 0
    )

    data class RewardConfig(
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 100,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0
    )

    data class IntConfig(
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 100,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0
    )

    // desc is user-facing text that explains the request for the phone-state and storage
    // permissions listed in permissions, which uses standard Android permission name strings. All
    // three show rates default to 0, unlike the ad sections, where market defaults to 100.
    data class PermissionConfig(
            @SerializedName("desc") val desc: String = "为了能正常获取设备识别码，保证您能正常缓存信息到手机上使用，我们会向系统申请“读取手机状态、写入存储权限”",
            @SerializedName("permissions") val permissions: List<String> = listOf(
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            @SerializedName("normal_show_rate") val normalShowRate: Int = 0,
            @SerializedName("market_show_rate") val marketShowRate: Int = 0,
            @SerializedName("review_show_rate") val reviewShowRate: Int = 0
    )
}
