package app.textutil

import android.content.pm.PackageManager

/**
 * 包安装状态检测工具函数
 * 功能：通过PackageManager接口查询指定包名的应用是否已安装在系统中
 * 实现原理：尝试获取包信息，若抛出任何异常则判定为未安装
 * @param packageManager PackageManager实例，用于查询包信息
 * @param packageName 要检测的完整包名（如"com.example.app"）
 * @return Boolean 布尔值：true表示已安装，false表示未安装
 */
fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Throwable) {
        false
    }
}
