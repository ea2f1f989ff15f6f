// Stand-in for BenioApi's HOCON config: a parsed typesafe Config.
package ru.abstractcoder.benioapi.config;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigRenderOptions;

public class HoconConfig {

    public static final ConfigRenderOptions JSON_WRITE_DEFAULT = ConfigRenderOptions.concise().setJson(true);

    private final Config handle;

    public HoconConfig(Config handle) {
        this.handle = handle;
    }

    public Config getHandle() {
        return handle;
    }
}
