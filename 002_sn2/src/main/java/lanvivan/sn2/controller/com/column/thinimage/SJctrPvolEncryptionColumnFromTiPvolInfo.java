/*
 * Supplies the encryption cell for rows keyed by a P-VOL info object in the snapshot pair list.
 * The table asks getNeedModelKind which model kinds to load. It then calls getNeedModelData for
 * each row to pick that row's LDEV detail out of the loaded map, and passes the picked list to
 * toDispString. The P-VOL info itself is the search key into the LDEV detail list, and the shown
 * text comes from the LDEV utility reached through the owning table's common utility.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Controller（クラス）：SnapShotのペアの一覧の暗号化項目表示のカラムを表します。
 * P-VOLに設定されたの暗号化を表示します。
 * <br><br>
 * SJctrPvolEncryptionColumnFromTiPvolInfoは、ControllerのカラムのモデルでSJctrColumnの継承を行います。<br>
 */
public class SJctrPvolEncryptionColumnFromTiPvolInfo extends SJctrColumn {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrPvolEncryptionColumnFromTiPvolInfo(String label) {
        super(label);
        // Support for the column is fixed once, at construction, from the replication utility's
        // encryption check.
        setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
    }

    @Override
    public void initGuidance(SJctrComUtility commUtil) {
        super.initGuidance(commUtil);
        this.setLabel(commUtil.getGuidance("ENCRYPTION"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        list.add(SJmoGetPgEncryptionInfo.class);
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoTiPvolInfo info = (SJmoTiPvolInfo) index;
        List<Object> needList = new ArrayList<>();

        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
        // binarySearch needs ldevDetailList sorted in the order its elements compare against the
        // P-VOL info. A negative result means no match and leaves needList empty.
        int ldevDetailTargetIndex = Collections.binarySearch(ldevDetailList, info);
        if (0 <= ldevDetailTargetIndex) {
            SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailTargetIndex);
            needList.add(ldevDetail);
        }

        return needList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // '?' is kept when getNeedModelData found no LDEV detail and so returned an empty list.
        String ret = "?";
        if (!dataList.isEmpty()) {
            Object object = dataList.get(0);
            SJmoLdevDetail info = (SJmoLdevDetail) object;
            // The text depends on the table this column belongs to, through that table's common
            // utility.
            SJctrComUtility utility = getTable().getComUtility();

            SJctrLdevUtility util = utility.getLdevUtility();
            ret = util.toEncryptionDisplay(info);
        }

        return ret;
    }
}
