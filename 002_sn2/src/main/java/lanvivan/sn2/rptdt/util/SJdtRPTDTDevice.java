/*
 * Holds device settings in static fields that start as empty strings and are read and replaced
 * through static accessors, so one value is shared by every caller of the class. It also maps a
 * version code to a model letter: "20" gives "S", "40" gives "M" and "60" gives "H".
 */
package lanvivan.sn2.rptdt.util;

public class SJdtRPTDTDevice {

    private static String dev_info = "";
    private static String config_path = "";
    private static String validat_path = "";
    private static String guidance_path = "";
    private static String model_Info = "";

    private static final String VERSION_S = "20";
    private static final String VERSION_M = "40";
    private static final String VERSION_H = "60";

    private static final String MODEL_S = "S";
    private static final String MODEL_M = "M";
    private static final String MODEL_H = "H";

    public static String getDev_info() {
        return dev_info;
    }

    public static void setDev_info(String device_info) {
        SJdtRPTDTDevice.dev_info = device_info;
    }

    public static String getConfig_path() {
        return config_path;
    }

    public static void setConfig_path(String configpath) {
        SJdtRPTDTDevice.config_path = configpath;
    }

    public static String getValidat_path() {
        return validat_path;
    }

    public static void setValidat_path(String validatpath) {
        SJdtRPTDTDevice.validat_path = validatpath;
    }

    public static String getGuidance_path() {
        return guidance_path;
    }

    public static void setGuidance_path(String guidancepath) {
        SJdtRPTDTDevice.guidance_path = guidancepath;
    }

    public static String getModelInfo() {
        return model_Info;
    }

    public static void setModelInfo(String modelInfo) {
        SJdtRPTDTDevice.model_Info = modelInfo;
    }

    public static boolean isHmdev() {
        // The comparison is exact and case-sensitive, so "hm" gives false. If setDev_info was
        // given null, this call throws NullPointerException.
        if (dev_info.equals("HM")) {
            return true;
        }
        return false;
    }

    public static String getModel(String modelInf) {

        // An unknown code leaves the empty string, so "30" returns "". A null argument throws
        // NullPointerException because equals is called on it.
        String model = "";

        if (modelInf.equals(VERSION_S)) {
            model = MODEL_S;
        } else if (modelInf.equals(VERSION_M)) {
            model = MODEL_M;
        } else if (modelInf.equals(VERSION_H)) {
            model = MODEL_H;
        }

        return model;

    }

}
