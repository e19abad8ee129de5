/*
 * Maps the capability reply onto nested beans whose field names match the JSON keys exactly, which
 * is what a name-based mapper such as Gson relies on to fill them. The active package and each
 * runnable package share the TypeBean shape, so useType can be compared with the entries of
 * serviceType by id and version.
 */
package com.lanvorio.camera.activity.devconfiguration.ai;

import java.util.List;

/**
 * The device's algorithm capabilities (RequestDeviceGetCapsConfig getConfig): the package in use
 * and the packages it can run.
 * {"result":true,"params":{"useType":{"id":"ai-person","version":"1.0.0"},"serviceType":[{"id":"ai-person","version":"1.0.0"}]}}
 */
public class AiDevListBean {
    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private TypeBean useType;
        /**
         * Under name-based mapping this stays null, not empty, when the reply omits serviceType,
         * so check for null before iterating.
         */
        private List<TypeBean> serviceType;

        public TypeBean getUseType() {
            return useType;
        }

        public void setUseType(TypeBean useType) {
            this.useType = useType;
        }

        public List<TypeBean> getServiceType() {
            return serviceType;
        }

        public void setServiceType(List<TypeBean> serviceType) {
            this.serviceType = serviceType;
        }
    }

    /** One algorithm package: its id and version. */
    public static class TypeBean {
        private String id;
        private String version;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
