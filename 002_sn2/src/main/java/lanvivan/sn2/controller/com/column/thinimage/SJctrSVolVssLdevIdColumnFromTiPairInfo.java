/*
 * Supplies a table column that shows the virtual LDEV ID of the S-VOL in a TI pair row, and
 * supplies the object that serves as that cell's primary key. The model lookup re-keys the row
 * from its pair info to the S-VOL LDEV index before calling the inherited virtual-LDEV lookup.
 * toDispString formats the first virtual LDEV found. getObject repeats the same S-VOL lookup
 * against the inherited _basicData to choose the key object.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIペア情報のS-VOLの仮想LDEV ID列データです。
 */
public class SJctrSVolVssLdevIdColumnFromTiPairInfo extends SJctrVssLdevIdColumnFromVirtualLdev {
    
	/**
     * コンストラクタです。
     * @param keyString プライマリキー要素の文字列
     */
    public SJctrSVolVssLdevIdColumnFromTiPairInfo(String keyString) {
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
        setLabel(commonUtility.getGuidance("VIRTUAL_LDEV_ID"));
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
            // The lookup is skipped with null only when all three parts are -1; a partly set index
            // is still looked up.
            if ((ldkc == -1)
                && (cu   == -1)
                && (ldev == -1)) {
                return null;
            }
            return super.getNeedModelData(ldevIndex, basicData);
        } else {
            // A pair without an S-VOL index gets an empty list, which toDispString shows as "-".
            return new ArrayList<SJmoHUVMVirtualLdev>();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Null gives an empty string, an empty list gives "-", and otherwise the first virtual
        // LDEV is formatted as an ID.
        if (dataList == null){
            return "";
        }
        String rtn = "-";
        if (!dataList.isEmpty()) {
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssLdevID(
                wkLdev, getTable().getComUtility().getLdevUtility());
        }
        return rtn;
    }

    /**
     * プライマリキーを構成するオブジェクトを取得します。
     * @param dat プライマリキー文字列とオブジェクトの対応するマップ
     * @return プライマリキーを構成するオブジェクト
     */
    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Starts from a fresh SJmoLdevIndex. It is returned unchanged when dat or _basicData is
        // null, when no virtual LDEV matches, or when the first match fails
        // isValidIndexVirtualLdev.
        SJmoLdevIndex rtn = new SJmoLdevIndex();
        if ((dat != null) && (_basicData != null)) {
            SJmoLocalReplicationTiPairVolInfo pvolInfo = (SJmoLocalReplicationTiPairVolInfo)getPrimaryKeyObject(dat);
            SJmoLdevIndex index = pvolInfo.getsVolIndex();
            List modelList = SJctrRsgUtility.getTargetVssLdevList(index
                                                            , _basicData);
            // Only the first matching virtual LDEV is considered, as in toDispString.
            if (modelList != null && modelList.size() > 0) {
                SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev)modelList.get(0);
                if (wkLdev.isValidIndexVirtualLdev()) {
                    rtn = wkLdev.getVirtualLdev();
                }
            }
        }
        return rtn;
    }
    
}
