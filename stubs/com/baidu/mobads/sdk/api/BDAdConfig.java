// Stand-in for the Baidu ad SDK's config (not available here): the extra params are taken and not used.
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    public static class Builder {
        public Builder putExtraParam(String key, String value) {
            return this;
        }
    }
}
