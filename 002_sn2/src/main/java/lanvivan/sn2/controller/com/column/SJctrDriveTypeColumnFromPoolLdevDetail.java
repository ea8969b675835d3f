/*
 * Shows the drive type and RPM of a pool-volume row. getNeedModelData builds the row's data list
 * in three parts: first the row's LDEV detail, then the full PDEV detail list sorted by array
 * group, then the pool volume info matched to the LDEV, when one is found. Both lookup lists are
 * copied, sorted and cached on the first call and reused for every later row. Later calls
 * therefore ignore whatever those lists hold in the model map they receive. toDispString sorts the
 * mixed entries back out by type and passes them to the pool utility's toDriveTypeRpmDisplay.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/****************************************************
* ドライブ種別(RPM)クラス
*****************************************************/
public class SJctrDriveTypeColumnFromPoolLdevDetail extends SJctrColumn {
    /**
     * Sorted copy of the PDEV detail list, filled on the first getNeedModelData call and shared by
     * all rows after that.
     */
    private List pdevDetailList = null;
    /**
     * Copy of the pool volume info list in natural order. It is filled once, and LDEV index keys
     * are binary-searched in it.
     */
    private List<SJmoPoolVolInfo> selPoolVolInfoList = null;

    /**************************************************
     * コンストラクタ
     **************************************************/
    public SJctrDriveTypeColumnFromPoolLdevDetail(String key) {
        super(key);
    }
    
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // The inherited setup runs first, so this label is the one that remains.
        this.setLabel(util.getGuidance("DRVTYPERPM"));
    }
    
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
        
        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
        ArrayList retList = new ArrayList();

        List<SJmoPdevDetail> pdevDtlList = null;
        SJmoPoolVolInfo poolVolInfo = new SJmoPoolVolInfo();

        //キー要素のnullチェック
        if(null == index || !(index instanceof SJctrPoolLdevDetail)){
        	SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
            // An empty list makes toDispString show "?/?".
            return retList;
        }

        SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail) index;
        //対象データをこのクラスにセット
        SJmoLdevDetail ldevDtl = idxPoolLdevDtl.getLdevDetail();
        // The LDEV detail goes first, but toDispString identifies entries by type, not by
        // position.
        retList.add(ldevDtl);

        // PDEV詳細一覧はパリティグループ順にソートして保持する
        if (this.pdevDetailList == null) {
            // Sorting a copy leaves the model's own list unordered. A missing PDEV entry in the
            // map makes the copy constructor throw NullPointerException.
            pdevDtlList = new ArrayList<SJmoPdevDetail>((List<SJmoPdevDetail>) modelData.get(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));

            SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();
            Collections.sort(pdevDtlList, aGComparator);
            this.pdevDetailList = pdevDtlList;
        }
        else {
            pdevDtlList = this.pdevDetailList ;         
        }

        // The cached copy is never null, so in practice only the empty case reaches this warning.
        if(null == pdevDtlList || 0 == pdevDtlList.size()){
        	SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "SJmoPdevDetail List is null or size 0");
        }
        else {
            // Every row receives the whole sorted PDEV list, not only the drives for this LDEV.
            retList.addAll(pdevDtlList);
        }

        if ( selPoolVolInfoList == null ) {
            // Reads KEY_CLASS_POOLVOL_INFO from the map even though getNeedModelKind does not list
            // it. Collections.sort needs SJmoPoolVolInfo to be Comparable.
            selPoolVolInfoList = new ArrayList<SJmoPoolVolInfo>( (List<SJmoPoolVolInfo>) modelData.get( SJctrPoolUtility.KEY_CLASS_POOLVOL_INFO ) );
            Collections.sort( selPoolVolInfoList );
        }

        // 選択プールのプールボリューム情報を取得する
        if ( selPoolVolInfoList != null && selPoolVolInfoList.size() != 0 ) {
            // The search key is the LDEV's index key, so SJmoPoolVolInfo's ordering must be
            // comparable against that key.
            int iLdevIdx = Collections.binarySearch( selPoolVolInfoList, ldevDtl.getIndexKey() );
            // With no match, no pool volume info is added, and toDispString falls back to a blank
            // SJmoPoolVolInfo.
            if ( iLdevIdx >= 0 ) {
                poolVolInfo = selPoolVolInfoList.get( iLdevIdx );
                retList.add(poolVolInfo);
            }
        }

        return retList;
    }

    @Override
    public String toDispString(List<?> dataList){
        String strRtn = "";

        // Blank defaults ensure the utility receives non-null arguments even when an entry type is
        // absent from the list.
        SJmoLdevDetail ldevDtl = new SJmoLdevDetail();
        List<SJmoPdevDetail> pdevDtlList = new ArrayList<SJmoPdevDetail>();
        SJmoPoolVolInfo poolVolInfo = new SJmoPoolVolInfo();
        
        if ( dataList == null || dataList.size() == 0 ) {
        	SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
            strRtn = "?/?";
            return strRtn;
        }

        // Entries are separated by type. If several LDEV details or pool volume infos appear, the
        // last of each kind wins, while every PDEV detail is collected.
        for(int iListCnt = 0; iListCnt < dataList.size(); iListCnt++){
            Object obj = dataList.get(iListCnt);

            if(null != obj && obj instanceof SJmoLdevDetail){
            	ldevDtl = (SJmoLdevDetail)obj;
            }else if(null != obj && obj instanceof SJmoPdevDetail){
            	SJmoPdevDetail pdevDtl = (SJmoPdevDetail)obj;
            	pdevDtlList.add(pdevDtl);
            }else if(null != obj && obj instanceof SJmoPoolVolInfo){
                poolVolInfo = (SJmoPoolVolInfo)obj;
            }
        }

        // ユーティリティ宣言
        SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();

        strRtn = poolUtl.toDriveTypeRpmDisplay(ldevDtl, pdevDtlList, poolVolInfo, true);

        return strRtn;
    }

    /*
     * フィルタ指定
     */
    @Override
    public int getFilterType() {
        // Filter type 3 matches the other text-valued columns in this package.
        return 3;
    }



}
