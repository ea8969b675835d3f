/*
 * iSCSI target name cell for the S-VOL of a pair row. getNeedModelData passes three states to
 * toDispString: null for an undefined S-VOL, a list holding one null for a pair with no S-VOL
 * index, and otherwise the parent's data. toDispString maps these to a blank cell, '?', and the
 * parent's text.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：Snapshotペア一覧のS-VOLのiSCSIターゲットの表示行をあらわします。

 * <br><br>
 * SJctrSVolIscsiTargetNameColumnFromTiPairInfoは、ControllerのカラムのモデルでSJctrIscsiTargetNameColumnFromLdevIndexの継承を行います。<br>
 */
public class SJctrSVolIscsiTargetNameColumnFromTiPairInfo extends SJctrIscsiTargetNameColumnFromLdevIndex {


    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrSVolIscsiTargetNameColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        // keyData must be a pair volume info; the parent resolves iSCSI targets from its S-VOL
        // index.
        return info.getsVolIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        String strRet = "?";
        if (dataList == null) {
            strRet = "";
        } else if (dataList.size() != 0 && dataList.get(0)==null){
            return strRet;
        } else {
            strRet = super.toDispString(dataList);
        }
        return strRet;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<?> retList = new ArrayList<>();

        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;
        SJmoLdevIndex svolIndex = info.getsVolIndex();

        if(svolIndex != null){

            short ldkc = svolIndex.getSLdkc();
            short cu = svolIndex.getSCu();
            short ldev = svolIndex.getSLdev();

            // S-VOLが未定義の場合
            if((ldkc == -1) &&
                    (cu == -1) &&
                    (ldev == -1)){
                // null tells toDispString to show a blank cell for an S-VOL whose LDKC, CU and
                // LDEV are all -1.
                return null;
            }

            // The pair info itself, not the S-VOL index, is what gets passed on to the parent.
            retList = super.getNeedModelData(index, modelData);

        }else{
            // A single null element marks a missing S-VOL index, so toDispString shows '?'.
            retList.add(null);
        }

        return retList;
    }

}
