/*
 * HG name / iSCSI target alias column for the S-VOL of a pair row. The parent does the lookup and
 * formatting from the S-VOL index, and this class only shields the parent from absent data.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：ThinImage/SnapShotペア/QuickShadowペア一覧テーブルのHG名/iSCSIターゲット別表示用カラムをあらわします。
 *
 * <br><br>
 * SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfoは、SJctrHgNameIscsiTargetAliasColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo extends SJctrHgNameIscsiTargetAliasColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; its S-VOL index becomes the parent's lookup key.
        return info.getsVolIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        String strRet = "";

        // The cell is blank unless the list is non-null, non-empty and its first element is
        // non-null. Only in that case does the parent build the text, so the parent never sees a
        // null first element.
        if (dataList != null && dataList.size() > 0 && dataList.get(0) != null){
            strRet = super.toDispString(dataList);
        }

        return strRet;
    }
}
