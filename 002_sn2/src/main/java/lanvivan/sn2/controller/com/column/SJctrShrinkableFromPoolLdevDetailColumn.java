/*
 * Builds the shrinkable column for pool volume rows. getNeedModelData gathers the row key, the
 * pool's volume detail and several model lists, and toDispString hands them to the pool utility to
 * make the cell text. The two methods share state through fields, so getNeedModelData must run for
 * a row before toDispString uses it. The LDEV, VDEV and PG lists are refreshed on every call. The
 * SSD list and the non-direct-mapping list are worked out once, from the first row that reaches
 * them, and reused for every later row. initGuidance must run first, since it sets poolUtil.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrShrinkableFromPoolLdevDetailColumn extends SJctrColumn{
    /**
     * Set only in initGuidance and used by both getNeedModelData and toDispString.
     */
    SJctrPoolUtility poolUtil;
    /**
     * Null means not yet computed. Once it is set, even to an empty list, it is never recomputed,
     * so it reflects the pool of the first row processed.
     */
    List<SJmoLdevDetail> ssdList = null; 
    /**
     * Cached once in the same way as ssdList, but gated on the pool option flag instead of the
     * pool kind.
     */
    List<SJmoLdevDetail> notDmVolList = null;
    /**
     * This field and the two after it are overwritten on each getNeedModelData call and read by
     * toDispString, so the display uses the lists from the most recent call.
     */
    List<SJmoLdevDetail> ldevDetailList = null;
    List<SJmoVdevDetail> vdevDetailList = null;
    List<SJmoPgDetail> pgDetailList = null;
    
    public SJctrShrinkableFromPoolLdevDetailColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("SHRINKABLE"));
        poolUtil = util.getPoolUtility();
    }
                
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
        
        return alList;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> retList = new ArrayList<Object>();
        if (null != index && null != modelData
                && index instanceof SJctrPoolLdevDetail) {
            SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail) index;
            // The row key goes first so toDispString finds it at index 0. The volume detail, if
            // found, goes at index 1.
            retList.add(idxPoolLdevDtl);
            SJmoPoolDetail poolDetail = idxPoolLdevDtl.getPoolDetail();
            
            //引数modelDataからプールの構成を取得する
            List<SJmoPoolVolDetail> poolVolDetailList =
                (List<SJmoPoolVolDetail>)modelData.get(
                     SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
            // The binary search needs poolVolDetailList sorted in the order its elements use when
            // compared with a pool detail. A negative result means no match, and only the row key
            // is returned.
            int iPoolVolDtlIdx = Collections.binarySearch(poolVolDetailList, poolDetail);
            if (0 <= iPoolVolDtlIdx) {
                SJmoPoolVolDetail poolVolDtl = poolVolDetailList.get(iPoolVolDtlIdx);
                retList.add(poolVolDtl);
                //所有するLDEV一覧については毎回取得する
                ldevDetailList = (List<SJmoLdevDetail>)modelData.get(
                    SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);

                // A missing or empty list is only logged; the value is still stored in the field
                // and passed on to the pool utility.
                if (null == ldevDetailList || ldevDetailList.isEmpty()) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                        "SJmoLdevDetail List is null or size 0");
                }
                //SSDボリューム一覧は初回のみ取得する
                if(null == ssdList) {
                    // Set to empty before the check so that a pool failing the test is not
                    // searched again on later rows.
                    ssdList = Collections.emptyList();
                    //プール本体が以下の条件の場合のみSSDボリュームを検索する。
                    //・共有プール
                    //・自動階層
                    if(poolDetail.getPoolKind() == 2
                            && ( 144 ==
                            (poolDetail.getITierControlInfo() & 0x90))){
                        ssdList = poolUtil.serchSSDVol(poolVolDtl.getAlPoolInfo(), ldevDetailList);
                    }
                        
                }
                //ダイレクトマッピング関連の情報読み込み
                if(null == notDmVolList) {
                    notDmVolList = Collections.emptyList();
                    boolean directMappingFlg = false;
                    // directMappingFlg is true when bit 0x20000000 of the pool option flag is set;
                    // only then is the non-direct-mapping volume list searched.
                    directMappingFlg = 
                        0L != 
                        (poolDetail.getLPoolOptionFlag() & 0x20000000L );
                    if(directMappingFlg){
                        notDmVolList = poolUtil.serchNotDmVol(poolVolDtl.getAlPoolInfo(), ldevDetailList);
                    }
                }
                
                
                vdevDetailList = (List<SJmoVdevDetail>)modelData.get(
                    SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
                if (null == vdevDetailList || vdevDetailList.isEmpty()) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                        "SJmoVdevDetail List is null or size 0");
                }

                pgDetailList = (List<SJmoPgDetail>)modelData.get(
                        SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
                if (null == pgDetailList || pgDetailList.isEmpty()) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                        "pgDetailList List is null or size 0");
                }
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                    "SJmoPoolVolDetail is not found");
            }
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData",
                "Parameter is null or Class Error");
        }
        return retList;
    }


    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "";
        if (null == dataList || 0 == dataList.size()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                "dataList is null or size 0");
            strRtn = "?";
        } else {
            Object obj = dataList.get(0);
            // The row key is needed at index 0 and the pool volume detail at index 1. A
            // one-element list, as returned when the volume detail was not found, falls to the
            // class-error branch and shows "?".
            Object obj2 = (1 < dataList.size()) ? dataList.get(1) : null;
            if (obj instanceof SJctrPoolLdevDetail
                    && obj2 instanceof SJmoPoolVolDetail) {
                SJctrPoolLdevDetail poolLdevDtl = (SJctrPoolLdevDetail) obj;
                SJmoPoolVolDetail poolVolDtl = (SJmoPoolVolDetail) obj2;
                SJmoPoolDetail poolDtl = poolLdevDtl.getPoolDetail();
                SJmoPoolVolInfo poolVolInf = poolLdevDtl.getPoolVolInfo();
                SJmoLdevDetail checkLdevDetail = poolLdevDtl.getLdevDetail(); 
                // The cached lists and the per-call lists are passed from the fields, so their
                // contents come from getNeedModelData calls rather than from dataList.
                strRtn = poolUtil.toPoolVolShrinkableDisplay(poolDtl, poolVolInf, poolVolDtl.getAlPoolInfo(),
                    checkLdevDetail, ssdList, notDmVolList,
                    ldevDetailList,vdevDetailList,pgDetailList);
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                    "dataList is class error");
                strRtn = "?";
            }
        }
        return strRtn;
    }
    
    @Override
    public int getFilterType() {
        return 3;
    }
}
