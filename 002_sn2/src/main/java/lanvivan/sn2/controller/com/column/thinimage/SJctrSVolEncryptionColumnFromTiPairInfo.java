/*
 * Encryption cell for the S-VOL of a pair row. getNeedModelKind asks for LDEV details,
 * getNeedModelData binary-searches them for the S-VOL index, and toDispString turns the found
 * detail into text through the LDEV utility. toDispString receives one of three inputs: null when
 * the S-VOL is undefined, which gives a blank cell; an empty list when no detail matched, which
 * gives '?'; or one detail, which gives its encryption text.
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
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Thin Imageペア一覧の暗号化をあらわします。
 * S-VOLの暗号化を表示します。
 * <br><br>
 * SJctrSVolEncryptionColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrColumnの継承を行います。<br>
 */
public class SJctrSVolEncryptionColumnFromTiPairInfo extends SJctrColumn {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolEncryptionColumnFromTiPairInfo(String label) {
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
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;
        SJmoLdevIndex svolIndex = info.getsVolIndex();
        List<Object> needList = new ArrayList<>();
        // A null S-VOL index skips the lookup and returns an empty list, which later shows '?'.
        if(svolIndex != null){

            short ldkc = svolIndex.getSLdkc();
            short cu = svolIndex.getSCu();
            short ldev = svolIndex.getSLdev();

            // S-VOLが未定義の場合
            if((ldkc == -1) &&
                    (cu == -1) &&
                    (ldev == -1)){
                // Returning null instead of an empty list is how toDispString tells an undefined
                // S-VOL (blank) from a missing detail ('?').
                return null;
            }

            List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
            // The list must be sorted consistently with comparing details against an LDEV index. A
            // result such as -3 means no match, and nothing is added.
            int ldevDetailTargetIndex = Collections.binarySearch(ldevDetailList, svolIndex);
            if (0 <= ldevDetailTargetIndex) {
                SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailTargetIndex);
                needList.add(ldevDetail);
            }
        }
        return needList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // null comes only from the undefined S-VOL case in getNeedModelData and gives a blank
        // cell, while an empty list keeps '?'.
        if (dataList == null) {
            ret = "";
        } else if (!dataList.isEmpty()) {
            Object object = dataList.get(0);
            SJmoLdevDetail info = (SJmoLdevDetail) object;
            SJctrComUtility utility = getTable().getComUtility();

            SJctrLdevUtility util = utility.getLdevUtility();
            ret = util.toEncryptionDisplay(info);
        }

        return ret;
    }
}
