/*
 * Supplies a table column that shows the virtual SSID of the S-VOL in a TI pair row.
 * getNeedModelData replaces the pair-info key with the pair's S-VOL LDEV index and passes it to
 * the inherited virtual-LDEV lookup. toDispString formats the first virtual LDEV returned, using
 * the RSG utility's SSID formatter.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIペア情報のS-VOLの仮想SSID列データです。
 */
public class SJctrSVolVssSsidColumnFromTiPairInfo extends SJctrVssSSIDColumnFromVirtualLdev {
    
	/**
     * コンストラクタです。
     * @param keyString プライマリキー要素の文字列
     */
    public SJctrSVolVssSsidColumnFromTiPairInfo(String keyString) {
        super(keyString);
    }
    
    // ////////////////////////////////////////////////////////////
    //
    // public/protected/defaultメソッド
    //
    // ////////////////////////////////////////////////////////////
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility commonUtility) {
        super.initGuidance(commonUtility);
        setLabel(commonUtility.getGuidance("VIRTUAL_SSID"));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> basicData) {
        SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo)index;
        SJmoLdevIndex ldevIndex = pairVolInfo.getsVolIndex();
        if (ldevIndex != null) {
            // LDEV未設定の場合はnull返して列データ作成の処理を行わせないようにする
            short ldkc = ldevIndex.getSLdkc();
            short cu   = ldevIndex.getSCu();
            short ldev = ldevIndex.getSLdev();
            // Null is returned only when ldkc, cu and ldev are all -1; any other combination, for
            // example -1, -1, 3, is looked up by the superclass.
            if ((ldkc == -1)
                && (cu   == -1)
                && (ldev == -1)) {
                return null;
            }
            return super.getNeedModelData(ldevIndex, basicData);
        } else {
            // A missing S-VOL index maps to an empty list, which toDispString displays as "-".
            return new ArrayList<SJmoHUVMVirtualLdev>();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // A null list shows as an empty string. The SSID formatter is given only the virtual LDEV
        // and no LDEV utility.
        if (dataList == null){
            return "";
        }
        String rtn = "-";
        if (!dataList.isEmpty()) {
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssSsid(
                wkLdev);
        }
        return rtn;
    }
    
}
