/*
 * Collects the data for the migration plan list dialog when an item is selected, and asks the
 * event's source to open that dialog. It reads the plan from the device through the source's data
 * controller with the cache turned off. It also takes the resource group and LDEV detail lists the
 * screen already holds. Everything is sent in one map, after the dialog controller class, as a
 * MAKE_DIALOG_EX message.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migrationplans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * マイグレーション計画一覧を開く。<br>
 * 装置からマイグレーション計画を読み("KEY_MIGPLANDATA")、画面のリソースグループ情報とLDEV情報とともに
 * マイグレーション計画一覧({@link SJctrMigrationPlansDC})のキャッシュへ渡す。
 */
public class SJctrMigrationPlansItemSelectListener implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (!event.isSelect()) {
            // 選択時のみ処理する
            return;
        }
        SJctrDataController dc = event.getSource().getDataController();

        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        // マイグレーション計画(RMIの結果そのもの)
        List<Object> migPlanList = new ArrayList<Object>();
        // 最新の計画を読む(画面のキャッシュを使わない)
        SJctrGetDirectWrapper planGet = SJctrVolumeMigrationUtility.createMigPlanGetInputHUVM();
        planGet.setCacheMode(false);
        List<?> rmiList = dc.getModelData(planGet);
        if (rmiList != null && !rmiList.isEmpty()) {
            // Only the first RMI result is used, and only its raw object is added, so this list
            // holds at most one element and stays empty when the read returned nothing.
            migPlanList.add(((SJmoThroughRmiData) rmiList.get(0)).getObjRmi());
        }
        // The key is stored even when the list is empty, so the dialog side can always look it up.
        paramMap.put("KEY_MIGPLANDATA", migPlanList);
        // リソースグループ情報、LDEV情報(画面が読んだもの)
        for (Class<?> key : new Class<?>[] { SJctrVolumeMigrationMacro.KEY_RSG_INFO, SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL }) {
            List<?> data = dc.getModelData(key);
            if (data != null) {
                // Entries are keyed by class name, and a null result is left out of the map rather
                // than stored as null.
                paramMap.put(key.getName(), data);
            }
        }

        // The message parameter is positional: the dialog controller class first, then the map.
        ArrayList<Object> param = new ArrayList<Object>();
        param.add(SJctrMigrationPlansDC.class);
        param.add(paramMap);
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
    }
}
