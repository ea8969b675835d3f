/*
 * Shows the physical data saving attribute of an LDEV row. getNeedModelKind requests HDP relation
 * and LDEV detail data. getNeedModelData wraps the row's LDEV detail in an SJctrLDEVDetail and
 * attaches the HDP relation that matches it, if one exists. toDispString hands that wrapper to the
 * CVS utility's toDataSavingDisplay with false to produce the text, and shows "?" when no wrapper
 * was built.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/************************************************************
 * 物理データ削減属性テーブルカラムクラス
 ************************************************************/
public class SJctrDataSavingColumnFromLdevDetail extends SJctrColumn implements SJctrGuidIdDefinition{

    
    //=========================================
    //初期化処理
    //=========================================
    /**************************************************
     * コンストラクタ
     **************************************************/
    public SJctrDataSavingColumnFromLdevDetail(String key) {
        super(key);
    }
    
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The label is set before the inherited initialization runs.
        this.setLabel(util.getGuidance("DATA_SAVING"));
        super.initGuidance(util);
    }
    //=========================================
    //外部データとの連携部分
    //=========================================
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJmoGetHDPRelation.class);
        alList.add(SJmoGetLdevDetail.class);
        return alList;
    }

    /**************************************************
     * SJctrLDEVDetailにLdevDetailとHDPRelationをセット
     **************************************************/
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        //戻り値
        ArrayList<Object> retList = new ArrayList<Object>();

        // A null or non-LDEV row logs a warning and returns an empty list, which toDispString
        // shows as "?".
        if(index != null && index instanceof SJmoLdevDetail){
            SJctrLDEVDetail ldevDtl = new SJctrLDEVDetail();

            //core detailをセット
            ldevDtl.setDetailData((SJmoLdevDetail)index);

            //対象データをこのクラスにセット
            List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class));

            // The HDP relation list is copied on every call and searched with the wrapper as key.
            // It must already be sorted in the order SJmoHDPRelation compares against
            // SJctrLDEVDetail. A missing HDP relation entry in the map makes the copy constructor
            // throw NullPointerException.
            int iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);

            // A negative index means no relation matched; the wrapper is still returned, carrying
            // only the LDEV detail.
            if(0 <= iHdpRelIdx){
                SJmoHDPRelation hdpRel = hdpRelList.get(iHdpRelIdx);
                ldevDtl.setRelationData(hdpRel);
            }

            retList.add(ldevDtl);
        }else{
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index = " + index);
        }

        return retList;
    }

    /**************************************************
     * 表示用の文字列置換
     **************************************************/
    @Override
    public String toDispString(List<?> dataList) {
        
        String strDataSaving = "?";
        // An empty list keeps the "?" default; otherwise the first element must be the
        // SJctrLDEVDetail wrapper.
        if(0 < dataList.size()){
            SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
            
            strDataSaving = getTable().getComUtility().getCVSUtility().toDataSavingDisplay(ldev, false);
        }
        return strDataSaving;
    }

    @Override
    public int getFilterType() {
        // Filter type 3 is also used by the other text-valued columns in this package.
        return 3;
    }
}
