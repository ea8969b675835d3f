/*
 * Confirmation controller for deleting all histories, created with a fixed identifier passed to
 * the base class.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * データ反映確認画面のコントローラです。
 * 
 *
 */
public class SJctrDeleteAllHistoriesConfirmDC extends SJctrConfirmDataController {
    

    public SJctrDeleteAllHistoriesConfirmDC() {
        super(17871125);
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
         // A fresh empty map is returned on each call, so no data is handed on from this screen.
         return new HashMap<String, List<?>>();
    }

}
