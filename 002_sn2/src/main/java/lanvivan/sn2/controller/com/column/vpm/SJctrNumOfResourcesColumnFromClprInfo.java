/*
 * Computes, for each CLPR row, a resource count: the PGs plus the VVOLs that SJctrVpmUtility links
 * to that CLPR, taken from PG and LDEV detail lists narrowed by the first resource-group model.
 * getNeedModelData must run first. It passes the row's SJmoClprInfo on and, once, builds the
 * filtered pgList and ldevList and caches the diff CLPR list in fields that later calls share.
 * getNumber gives one count for sorting. toDispString shows the row's own count and, when a diff
 * list exists, adds the matching diff count found by binary search.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 *
 * CLPR単位のリソース数（リソースグループで絞り込んだPG数＋VVOL数）を扱うカラム。<br>
 * 差分CLPRがある場合は差分側の数値も表示する。<br>
 *
 */
public class SJctrNumOfResourcesColumnFromClprInfo extends SJctrColumn implements SJctrClprColumDiffInterface {

    /**
     * Diff CLPR models from the model map, or an empty list when none came; null until the first
     * getNeedModelData call, and searched with binarySearch, so it must be sorted by
     * SJmoClprInfo's natural order.
     */
    List<SJmoClprInfo>  diffClprList = null;
    List<SJmoPgDetail>  pgList = null;
    List<SJmoLdevDetail>  ldevList = null;
    /**
     * Non-null only once the resource-group filter has been built, which also means pgList and
     * ldevList hold filtered data and stops later calls from rebuilding them.
     */
    SJctrResourceGroupUtility rsgUtil = null;

    /**
     * コンストラクタ
     *
     * @param  sNameKey
     */
    public SJctrNumOfResourcesColumnFromClprInfo(String sNameKey) {
        super(sNameKey);
        this.setPartsId("TOTAL");
    }

    /**
     * 外部からのデータ取得依存チェック
     *
     * @return 要求モデル種別リスト
     * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getNeedModelKind()
     */
    public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // PG detail, LDEV detail and resource-group models are requested because getNeedModelData
        // reads all three to build the filtered lists.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
        alList.add(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
        alList.add(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
        alList.add(SJctrVpmUtility.KEY_CLASS_ALL_RSG);
        return alList;
    }

    /**
     * モデルデータ加工処理
     *
     * @param index
     * @param getModelData
     * @return 加工後モデルデータ
     * @see lanvivan.sn2.controller.com.column.SJctrColumnInterface#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @SuppressWarnings("unchecked")
    public java.util.List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> getModelData) {

        ArrayList<Object> retList = new ArrayList<Object>();

        // Any other index gives an empty list, and toDispString turns an empty list into "?".
        if(index instanceof SJmoClprInfo) {
            retList.add((SJmoClprInfo)index);
        }

        // 初回のみリソースグループ用のutilityインスタンスを生成
        if(rsgUtil == null) {

            // allRsgs may be missing from the map; the check below then leaves the filter unbuilt.
            List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getModelData.get(SJctrVpmUtility.KEY_CLASS_ALL_RSG);
            List<SJmoPgDetail> pgDtlList = (List<SJmoPgDetail>) getModelData.get(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
            List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getModelData.get(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);

            // モデル生成まであるけど、依存チェックは甘いんでここで数値保護
            if((allRsgs != null) && (allRsgs.isEmpty() == false) && (pgDtlList != null) && (ldevDtlList != null)) {

                SJctrUserController uc = this.getTable().getDataController().getOwner();
                // If any input is missing or no resource group exists, rsgUtil stays null, so this
                // block runs again on the next call and pgList and ldevList stay null meanwhile.
                rsgUtil = new SJctrResourceGroupUtility(uc, allRsgs.get(0));
                pgList = new ArrayList<SJmoPgDetail>(rsgUtil.extractPg(pgDtlList));
                ldevList = new ArrayList<SJmoLdevDetail>(rsgUtil.extractLdev(ldevDtlList));
            }
        }

        if(diffClprList == null) {
            List<SJmoClprInfo> getModelList =(List<SJmoClprInfo>)getModelData.get(KEY_CLASS_DIFF_CLPR_INFO_LIST);
            // An absent or empty diff list becomes an empty list, so later code only tests
            // isEmpty; the choice is made on the first call and not refreshed.
            if(getModelList != null && getModelList.size() != 0) {
                diffClprList = getModelList;
            } else {
                diffClprList = Collections.emptyList();
            }
        }

        return retList;
    }

    public int getFilterType() {
        return 0;
    }

    public int getSortType() {
        return 1;
    }

    /**
     * @return ソート用の数値（取得できない場合は-1）
     */
    @SuppressWarnings("unchecked")
    @Override protected long getNumber(Map<String, Object> dat) {

        // -1 remains for a non-CLPR key or for a CLPR missing from a non-empty diff list.
        long lRet = -1;
        Object objKey = this.getPrimaryKeyObject(dat);

        // PK検証
        if(objKey != null && (objKey instanceof SJmoClprInfo)) {
            SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;

            // With diffs present the diff side alone decides: own 2 PGs and 3 VVOLs, diff 4 PGs
            // and 3 VVOLs, sorts as 7, not 5.
            if(diffClprList.isEmpty() == false) {
                // 差分がある場合、より右辺となるモデルで実際の数値を算出
                int iSearch = Collections.binarySearch(diffClprList, clprInfo);
                if(iSearch >= 0) {
                    SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
                    lRet = SJctrVpmUtility.getPgListCnt(diffClprInfo, pgList) + SJctrVpmUtility.getVVolList(diffClprInfo, ldevList).size();
                }
            } else {
                lRet = SJctrVpmUtility.getPgListCnt(clprInfo, pgList) + SJctrVpmUtility.getVVolList(clprInfo, ldevList).size();
            }
        }

        return lRet;
    }

    /**
     * 表示文字列モデル
     */
    public String toDispString(List<?> dataList) {

        String strRet = null;

        // 1modelDataののみ対応
        if(dataList == null || dataList.size()==0 || !(dataList.get(0) instanceof SJmoClprInfo)){
            ;//何もしない

        }else{
            SJmoClprInfo  clprInfo = (SJmoClprInfo)dataList.get(0);

            // 左辺（自分自身）
            strRet = String.valueOf(
                    SJctrVpmUtility.getPgListCnt(clprInfo, pgList) +
                    SJctrVpmUtility.getVVolList(clprInfo, ldevList).size()
                    );

            // 差分がある場合、右辺の数値を付記
            if(diffClprList.isEmpty() == false) {
                // A negative binarySearch result means no CLPR in diffClprList compares equal to
                // this one.
                int iSearch = Collections.binarySearch(diffClprList, clprInfo);
                if(iSearch >= 0) {
                    SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);

                    String strDiff = String.valueOf(
                            SJctrVpmUtility.getPgListCnt(diffClprInfo, pgList) +
                            SJctrVpmUtility.getVVolList(diffClprInfo, ldevList).size());
                    strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);

                }else{
                  SJctrLogUty.warn("SJctrNumOfResourcesColumnFromClprInfo","toDispString","Search failure for CLPR. CLPRID"+clprInfo.getSClpr());
                  // A missing diff entry drops the own count too, so the cell ends as "?" rather
                  // than one-sided.
                  strRet = null;
                }

            }
        }

        // Both an unusable dataList and a failed diff lookup reach here as null.
        if(strRet == null){
            strRet = "?";
        }
        return strRet;
    }

}
