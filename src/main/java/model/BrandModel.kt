package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 品牌模型数据类
 * 表示品牌的基本信息，包括品牌名称、名称对应的字母和显示状态
 *
 * @param name 品牌名称
 * @param nameWord 品牌名称对应的字母
 * @param showWord 是否显示字母
 *
 * 实现Parcelable接口与Serializable接口以支持传递和序列化
 */
@Parcelize
data class BrandModel(val name: String, val nameWord: String, val showWord: Boolean = false) : Parcelable, Serializable
