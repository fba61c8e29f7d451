// Stand-in for the ByteDance ad SDK's service annotation (not available here); it only marks the interface.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
