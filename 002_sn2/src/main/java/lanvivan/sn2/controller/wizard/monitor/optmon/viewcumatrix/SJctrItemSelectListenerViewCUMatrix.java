package lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <Pre>
 * Wizard -> Optional Monitoring -> 論理運用監視の一覧表から個々の
 * テーブルのアイテム選択時に実行されるインタフェースクラス
 * <JA>
 * Wizard -> Optional Monitoring -> 論理運用監視の一覧表から個々の
 * テーブルのアイテム選択時に実行されるインタフェースクラス
 * </JA>
 * <EN>
 * The interface class executed at the time of an item of an individual table
 * is chosen from a list of Wizard -> Optional Monitoring -> logical operation monitor
 * </EN>
 * <BR>
 * <BR>
 * <JA>
 * [制御概要]
 * <BR>
 * (1) CU構成図ダイアログを起動する。
 * </JA>
 * <EN>
 * [Control summary]
 * <BR>
 * (1)The CU configuration diagram dialog is started.
 * </EN>
 */
public class SJctrItemSelectListenerViewCUMatrix implements SJctrItemSelectListener {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            // Selecting from the list always opens the dialog with the TOP legend, so no CU is
            // marked as set or released.
            final SJctrViewCUMatrixViewData viewData = new SJctrViewCUMatrixViewData(SJctrViewCUMatrixViewData.KEY_LEGEND_TYPE_TOP);
            final List<SJctrViewCUMatrixViewData> viewDataList = new ArrayList<SJctrViewCUMatrixViewData>();
            viewDataList.add(viewData);
            final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            // The view data is keyed by its class name, and the dialog controller reads it back
            // from the cache by that class.
            paramMap.put(SJctrViewCUMatrixViewData.class.getName(), viewDataList);
            final ArrayList<Object> param = new ArrayList<Object>();
            // The message expects a list whose first element is the dialog controller class and
            // whose second is the parameter map; this order must stay as it is.
            param.add(SJctrViewCUMatrixDC.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
        }
    }

}
