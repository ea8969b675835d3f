/*
 * Text box model for the verify error-count limit, which starts at 16 and has a range of 1 to 99.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * エラー停止件数です。
 */
public class SJctrVerifyLDEVsErrorNumDataModel extends SJctrTextBoxDataModel {
    private static final int STOP_PROCESS_NUMOF_ERR_DEFAULT = 16;
    private static final int STOP_PROCESS_NUMOF_ERR_MIN = 1;
    private static final int STOP_PROCESS_NUMOF_ERR_MAX = 99;

    public SJctrVerifyLDEVsErrorNumDataModel() {
        super();
        // The text box model takes strings, so the default and the bounds are converted from ints.
        setValue(String.valueOf(STOP_PROCESS_NUMOF_ERR_DEFAULT));
        setMin(String.valueOf(STOP_PROCESS_NUMOF_ERR_MIN));
        setMax(String.valueOf(STOP_PROCESS_NUMOF_ERR_MAX));
    }
}
