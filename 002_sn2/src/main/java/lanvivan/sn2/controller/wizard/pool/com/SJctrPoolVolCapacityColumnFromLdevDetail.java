/*
 * Shows one LDEV's pool-volume capacity in the pool wizard table, and adds a page-count view on
 * top of the inherited capacity column. The first getNeedModelData call caches the pool detail.
 * toDispString and getPageNumber then use that cached detail to turn the row's LDEV into a page
 * count through the pool utility. getNeedModelData must therefore run before either of them. Every
 * unit other than PAGE is formatted by the superclass.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <Strong>SJmoLdevDetailデータからプールボリューム容量を参照するカラムクラス</Strong>
 * <br>
 */
public class SJctrPoolVolCapacityColumnFromLdevDetail extends SJctrCapacityColumnFromLdevDetail {

    /**
     * Pool detail shared by every row of this column: the first entry of the pool-detail list,
     * cached lazily on the first getNeedModelData call and never refreshed after that.
     */
    SJmoPoolDetail selectPoolDetail = null;
    /**
     * コンストラクタ
     * @param key キー
     *
     */
    public SJctrPoolVolCapacityColumnFromLdevDetail( String key ) {
        super(key);
    }


    /**
     * このカラムに必要なデータのコレクションを取得するインターフェース
     * このコレクションはmodelData中のどのListか判別できるようにdataIndexを使用する。
     * @param index このカラムの対象データ
     * @param modelData このCtrで使用されるすべてのデータ・コレクションを保持するコレクション
     * @return 必要な情報データのコレクション
     */
    public List<?> getNeedModelData( Object index, Map<Class<?>, List<?>> modelData ) {
        // Only the first call reads the model data, so a later change in the pool-detail list is
        // not picked up by this column.
        if (selectPoolDetail == null)
        {
            selectPoolDetail = (SJmoPoolDetail)modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL).get(0);
        }
        
        return super.getNeedModelData(index, modelData);
    }
    

    /**
     * 一度取得したデータを実際にテーブルに設定する前に、テーブルにセットする値の文字列
     * @param dataList getNeedModelDataで取得したオブジェクトの配列
     * @return 文字列に解釈し直したもの
     */
    public String toDispString( List<?> dataList ) {
        String strRtn = "?";
        String select = getUnitSelect();
        long retValue = 0;
        SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo)dataList.get(0);
        SJctrComUtility comUtil = getTable().getComUtility();

        SJctrCapacityUtility.UNIT unit;
        // An empty unit selection falls back to GB when the inherited hasOpenVolume flag is set
        // and to CYL otherwise. A non-empty selection must match an enum constant name, or valueOf
        // throws.
        if (select.length() == 0) {
            if (hasOpenVolume) {
                unit = SJctrCapacityUtility.UNIT.GB;
            } else {
                unit = SJctrCapacityUtility.UNIT.CYL;
            }
        } else {
            unit = SJctrCapacityUtility.UNIT.valueOf(select);
        }

        // The page count depends on selectPoolDetail. A result of 0 or less leaves the cell as "?"
        // instead of showing "0 PAGE".
        if (unit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
            retValue = comUtil.getPoolUtility().toPageValueinLdevCapacity(ldevDetail, selectPoolDetail, comUtil);
            //ページ数が取得できた場合のみ表示する。取得できない場合は"?"のまま
            if (retValue > 0) {
                strRtn = Long.toString(retValue);
                String strCapaUnit = comUtil.getCapacityUtility().getUnitString(unit);
                strRtn += " " + strCapaUnit;
            }
        } else {
            strRtn = super.toDispString(dataList);
        }

        return strRtn;
    }
    

    /**
     * LDEVの容量をPage数で取得する
     * @param dat 行に紐づいたデータのコレクション
     * @return Page数を戻す
     */
    @Override
    protected long getPageNumber( Map<String, Object> dat ) {
        long retValue = 0;
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
        SJctrComUtility comUtil = getTable().getComUtility();
        // Same page calculation as toDispString, but it starts from the row's primary-key LDEV, so
        // the page value is available for numeric use apart from the display text.
        retValue = comUtil.getPoolUtility().toPageValueinLdevCapacity(ldevDetail, selectPoolDetail, comUtil);
        return retValue;
    }
}
