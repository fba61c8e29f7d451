package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 获取项视图
 * @receiver ViewGroup 父容器视图组
 * @param layoutResId Int @LayoutRes 项布局资源ID
 * @return View 新创建的项视图
 */
fun ViewGroup.getItemView(
    @LayoutRes layoutResId: Int,
): View = LayoutInflater.from(context).inflate(layoutResId, this, false)
