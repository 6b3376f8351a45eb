/*
 * Repeating task for ConfigMapping that is never one-shot and builds a new ConfigMappingRequest
 * for each run; subclasses supply the setting.
 */
package com.cybemex.indycar.api.requests.configs;

import com.cybemex.indycar.model.ConfigMapping;
import com.cybemex.indycar.services.ApplicationStateService;

public abstract class ConfigMappingRequestRepeatingTask extends BaseConfigRequestRepeatingTask<ConfigMapping> {
    protected ConfigMappingRequestRepeatingTask(ApplicationStateService service) {
        super(service, false);
    }

    @Override
    protected ConfigRequest<ConfigMapping> createConfigRequest() {
        return new ConfigMappingRequest();
    }
}
