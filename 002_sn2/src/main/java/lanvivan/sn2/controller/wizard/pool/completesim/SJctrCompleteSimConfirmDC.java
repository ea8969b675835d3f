/*
 * Confirm screen controller for SIM completion. It registers its display ID with the base class
 * and supplies an empty confirm data map.
 */
package lanvivan.sn2.controller.wizard.pool.completesim;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * SIMコンプリーションウィザードの確認画面DC
 *
 */
public class SJctrCompleteSimConfirmDC
extends SJctrConfirmDataController {
    /**
     * Passed to the base constructor to identify this confirm screen.
     */
    public static final int DISP_ID = 17870900;
    
    /**
     * コンストラクタ 
     */
    public SJctrCompleteSimConfirmDC() {
        super(DISP_ID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // No keys are added, so the confirm screen receives no lists.
        Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
        return mapKey;
    }

}
