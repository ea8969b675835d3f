/*
 * Virtual storage system column for the S-VOL of a Thin Image pair row. getNeedModelData passes
 * the S-VOL index to the parent's virtual DKC lookup. It returns null for an undefined S-VOL and
 * an empty list when the pair has no S-VOL index. toDispString turns null into a blank cell, an
 * empty list into '-', and otherwise formats the first virtual DKC through the common utility.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ＜概要＞
 * Controller（クラス）：TIペア一覧テーブルのS-VOLの仮想ストレージ装置カラムを表します。
 * S-VOLの仮想ストレージ装置を抽出して表示します。
 */
public class SJctrSVolVirtualStorageSystemColumnFromTiPairInfo extends
        SJctrVssModelSNoLdevColumnFromVirtualDKC {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolVirtualStorageSystemColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    public void initGuidance(SJctrComUtility commUtil) {
        super.initGuidance(commUtil);
        // The parent's label is replaced, so the header shows the virtual storage machine guidance
        // text.
        this.setLabel(commUtil.getGuidance("V_STORAGE_MACHINE"));
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;
        // index must be a pair volume info; only its S-VOL index matters below.
        SJmoLdevIndex ldevIndex = info.getsVolIndex();

        if (ldevIndex != null) {
            short ldkc = ldevIndex.getSLdkc();
            short cu = ldevIndex.getSCu();
            short ldev = ldevIndex.getSLdev();

            // S-VOLが未定義の場合
            if((ldkc == -1) &&
                    (cu == -1) &&
                    (ldev == -1)){
                // null, not an empty list, is what toDispString uses to show a blank cell rather
                // than '-'.
                return null;
            }

            // Unlike sibling columns that pass the pair info, this one hands the S-VOL index
            // itself to the parent as the lookup key.
            return super.getNeedModelData(ldevIndex, basicData);
        }

        // A pair with no S-VOL index yields an empty list, which toDispString shows as '-'.
        return new ArrayList<>();
    }

    @Override
    public String toDispString(List<?> dataList) {
        // S-VOLが未定義の場合は空文字を返す。
        if (dataList == null) {
            return "";
        }

        // '-' stays when nothing matched; otherwise the first element is treated as a virtual DKC
        // and formatted by the RSG utility.
        String rtn = "-";
        if (!dataList.isEmpty()) {
            SJmoHUVMVirtualDkc wkDkc = (SJmoHUVMVirtualDkc)dataList.get(0);
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssModelSerialNo(wkDkc);
        }
        return rtn;
    }
}
