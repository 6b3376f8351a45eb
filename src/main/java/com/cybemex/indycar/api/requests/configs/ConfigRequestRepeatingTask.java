/*
 * Repeating task for any protobuf nano config class: each run builds a BaseConfigRequest from the
 * stored class, passing the service as its Context.
 */
package com.cybemex.indycar.api.requests.configs;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.cybemex.indycar.services.ApplicationStateService;

public abstract class ConfigRequestRepeatingTask<T extends ExtendableMessageNano> extends BaseConfigRequestRepeatingTask<T> {
    /**
     * Kept so every run requests the same message type.
     */
    private final Class<T> configClass;
    public ConfigRequestRepeatingTask(ApplicationStateService service, Class<T> configClass, boolean isOneShot) {
        super(service, isOneShot);
        this.configClass = configClass;
    }

    @Override
    protected ConfigRequest<T> createConfigRequest() {
        return new BaseConfigRequest<>(getConfigRequestingService(), configClass);
    }
}
