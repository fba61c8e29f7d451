// Stand-in for the ByteDance ad SDK's method annotation (not available here); it only marks the method.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
