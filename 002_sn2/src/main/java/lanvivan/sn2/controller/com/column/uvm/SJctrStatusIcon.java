package lanvivan.sn2.controller.com.column.uvm;

/**
 * Resolves status icon ids.
 * <p>
 * 12289: normal, 12291: warning, 12292: fault.
 * 
 *
 */
public class SJctrStatusIcon {
    /**
     * Obtain the icon id for a path detail status. <br>
     * @param detailStatus path detail status
     * @return icon id
     */
    public static int getPathDetailStatusIconId(int detailStatus) {
        int iconId = 12289;
        // -1 is checked first, because its low byte has both top bits set and would otherwise
        // match the 0xC0 warning case.
        if (detailStatus == -1) {
            iconId = 12292;
        } else if ((detailStatus & 0xC0) == 0x40) {
            iconId = 12289;
        } else if ((detailStatus & 0xC0) == 0x80) {
            iconId = 12292;
        } else if ((detailStatus & 0xC0) == 0xC0) {
            iconId = 12291;
        } else if (detailStatus == 0x1) {
            iconId = 12291;
        } else {
            iconId = 12292;
        }
        return iconId;
    }

    /**
     * Obtain the icon id for a path status.<br>
     * @param status path status
     * @return icon id
     */
    public static int getPathStatusIconId(int status) {
        int iconId = 12289;
        if (status == 0x1) {
            iconId = 12289;
        } else if ((status == 0x8) || (status == 0x3)) {
            iconId = 12291;
        } else {
            iconId = 12292;
        }
        return iconId;
    }

    /**
     * Obtain the icon id for a volume status.<br>
     * @param status volume status
     * @return icon id
     */
    public static int getVolumeStatusIconId(int status) {
        int iconId = 12289;
        if (status == 0x1) {
            iconId = 12289;
        } else if ((status == 0x8) || (status == 0x3) || (status == 0x5)) {
            iconId = 12291;
        } else {
            iconId = 12292;
        }
        return iconId;
    }
}
