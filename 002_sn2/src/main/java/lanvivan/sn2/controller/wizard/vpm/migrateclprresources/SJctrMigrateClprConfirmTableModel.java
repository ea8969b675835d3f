package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * <<<JA>>> 資源マイグレーション確認表示用TableModel
 * <<<EN>>> TableModel for resource migration confirmation display
 */
public class SJctrMigrateClprConfirmTableModel extends SJctrMigrateClprTableModel {

    /**
     * <<<JA>>> データリストを更新します。
     * <<<EN>>> Update the data list.
     * @param models
     * <<<JA>>> データリストのマップ
     * <<<EN>>> Map of data list
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // An empty map is passed to the parent, so no data arrives through the normal models path.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);
        // The rows come straight from the controller's CLPR info cache.
        List<SJmoClprInfo> confirmDataList = (List<SJmoClprInfo>)getDataController().getProxy().getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
        // A null or empty cache is only logged, and the table keeps whatever key list it had
        // before.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
        } else {
            setTableKeyList(confirmDataList);
        }
    }
}
