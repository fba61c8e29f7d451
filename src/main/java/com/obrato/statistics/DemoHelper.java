/*
 * Requests the device's OAID through MdidSdkHelper and passes it to the AppIdsCallback given to
 * the constructor. A caller builds the helper with a callback and then calls getDeviceIds. On the
 * first successful run, getDeviceIds reflectively hands the text of a certificate asset to a
 * static SDK method, then starts the SDK with this object as the listener. The SDK reports back
 * through OnSupport or onSupport. Each of these forwards supplier.getOAID() only when both the
 * supplier and the callback are non-null.
 */
package com.obrato.statistics;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import stringcrypt.StringDecoder;

@Keep
public class DemoHelper implements IIdentifierListener {

    static {
        try{
            // Any failure to load the native library, including UnsatisfiedLinkError, is
            // swallowed, so initialising this class never fails at this point.
            System.loadLibrary(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }catch (Throwable ignore){

        }
    }

    public final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 默认开启sdk log
     */
    public boolean isSDKLogOn = true;

    private boolean isCertInit = false;

    public final static String ASSET_FILE_NAME_CERT = StringDecoder.decode(new byte[]{},
            new byte[]{});

//  读取asset文件到String
    public static String loadPemFromAssetFile(Context context,String assetFileName) {
        // Each line gets '\n' appended because readLine strips line endings. A missing or
        // unreadable asset returns an empty string instead of throwing.
        try {
            InputStream is = context.getAssets().open(assetFileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
        }
        return "";
    }
    /**
     * 获取IDs注册回调
     */
    public interface AppIdsCallback {
        void onIdsReceived(String ids);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }
        appIdsUpdater.onIdsReceived(supplier.getOAID());
    }
    private final AppIdsCallback appIdsUpdater;
    /**
     * 调用该函数获取设备ID
     */
    public void getDeviceIds(Context context) {
        // The flag takes the boolean returned by the reflective call, so a false result makes the
        // next call try again. If the lookup or the invocation throws, the flag is set true and
        // the reflection is never attempted again.
        if (!this.isCertInit){
            // 通过反射初始化证书，失败时视为已初始化
            try {
                Method method = MdidSdkHelper.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Context.class, String.class);
                method.setAccessible(true);
                this.isCertInit = (boolean) method.invoke(null, context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
            }catch (Throwable se){
                this.isCertInit = true;
            }
        }
        try {
            // This runs on every call, even when certificate setup returned false. Exceptions are
            // only printed, so the callback may simply never fire.
            MdidSdkHelper.InitSdk(context, isSDKLogOn, this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }
        appIdsUpdater.onIdsReceived(supplier.getOAID());
    }

    /**
     * DemoHelper 初始化
     *
     * @param appIdsUpdater ids注册回调
     */
    public DemoHelper(AppIdsCallback appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

}
