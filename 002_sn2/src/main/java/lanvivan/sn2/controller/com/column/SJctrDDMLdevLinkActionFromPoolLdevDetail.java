/*
 * Opens the LDEV properties dialog for the volume connected to a DDM pool volume row. The link
 * returns null unless the row's LDEV detail has the BDM flag set and a non-null connected LDEV
 * index. Otherwise it returns [MAKE_DIALOG_EX, SJctrLdevPropertiesDC.class, parameter map], with
 * the connected index as the single element of the KEY_SEL_LDEV_INDEX list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プールのDDMプールボリュームのペア ボリューム番号のリンク用アクションクラス
 * 
 */
public class SJctrDDMLdevLinkActionFromPoolLdevDetail extends SJctrColumnLinkAction {

    /**
     * 接続先ボリューム情報（ＬＤＥＶプロパティ画面）を表示するアクションを実行。
     * 
     * @param rowValues 対象行の表示文字列、オブジェクト
     * @return ＬＤＥＶプロパティ画面を表示させるためのデータ。接続先ボリュームがない場合は null
     * @see lanvivan.sn2.controller.com.column.SJctrColumnLinkAction#doLinkAction(java.util.Map)
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowValues) {
        List<Object> linkActionData = null;
        SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)getColumn()
                .getPrimaryKeyObject(rowValues);
        SJmoLdevDetail ldevDetail = poolLdevDetail.getLdevDetail();
        List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();
        SJmoLdevIndex cnctLdev = null;
               
        // The connected index is read only for BDM volumes; for others cnctLdev stays null and the
        // method returns null, so callers must handle a null result.
        if (ldevDetail.getBDM()) {
            cnctLdev = ldevDetail.getCnctLDEVIndex();
        }
        if (cnctLdev != null) {
            linkActionData = new ArrayList<Object>();
            ldevIndexList.add(cnctLdev);
            Map<String, List<?>> param = new HashMap<String, List<?>>();
            param.put("KEY_SEL_LDEV_INDEX", ldevIndexList);
            linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
            linkActionData.add(SJctrLdevPropertiesDC.class);
            linkActionData.add(param);
        }

        return linkActionData;
    }
}
