/*
 * On selection only, asks the data controller that raised the event to open the migrate-volumes
 * sub-wizard by firing MAKE_WIZARD with a two-element list. The list holds the sub-wizard class
 * and a map with the display-ID and LDEV-index keys, both mapped to lists that are never filled
 * here. Deselection does nothing.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrMigrateVolumesItemSelectListener implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if(!event.isSelect()){
            // 選択時のみ処理する
            return;
        }

        ArrayList<Object> paramList = new ArrayList<Object>();

        //第1引数　->　移行SubWizard のクラス
        paramList.add(SJctrMigrateVolumesSubWizard.class);

        //第2引数　->　移行SubWizard へDispIDのリストとLDEVIndexを渡す
        Map<String,List<?>> param = new HashMap<String,List<?>>();

        //DispIDのリスト
        List<Object> dispIDlist = new ArrayList<Object>();

        // The list goes into the map while still empty and nothing is added later, so the
        // sub-wizard receives the key with no IDs.
        param.put("KEY_SELECT_DISPID", dispIDlist);

        //LDEVIndexのリスト
        List<Object> ldevIndexlist = new ArrayList<Object>();

        param.put("KEY_SELECT_LDEV_INDEX", ldevIndexlist);

        // The map must follow the class, matching the argument order described above.
        paramList.add(param);
        //SubWizard作成のイベント発火
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,paramList);

    }
}
