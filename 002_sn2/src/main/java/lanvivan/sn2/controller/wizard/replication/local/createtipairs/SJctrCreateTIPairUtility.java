/*
 * Static helpers for TI pair creation. Two error helpers build a SJcException and always throw it,
 * the table variant first opening an error dialog. One filter narrows an LDEV list to volumes
 * usable as an SVOL, another keeps volumes with an LU path, a factory builds SJmoTiPvolMu keys,
 * and a lookup finds snapshot data counts. getAvailableSVOL runs each LDEV through three checks in
 * order (type-specific, common, replication state) and then drops volumes already in the snapshot
 * data list, so an LDEV is kept only if every step passes. Several steps use binary search, so the
 * lists passed in must be sorted in the order that search uses.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/** 【TIペア作成】共通ユーティリティクラス。 */
public class SJctrCreateTIPairUtility {
    /** スナップショットグループ割りつけ PVOLをまたがる */
    public static final byte SSGCONF_PVOL_STRADDLE = 0x0;
    /** スナップショットグループ割りつけ PVOLごと */
    public static final byte SSGCONF_PER_PVOL = 0x1;
    /** スナップショットグループ割りつけ すべてのPVOL */
    public static final byte SSGCONF_ALL = 0x2;
    
    public static final String KEY_FIBRE = "COM_FIBRE";
    
    public static final String KEY_ISCSI = "COM_ISCSI";
	public static final String KEY_HNAS_USER = "COM_HNAS_USER";
    
    /** エラーハンドリング コントローラエラーを生成 */
    public static void createError(int func, int module, int error){
        // Never returns normally: the exception built from the codes is thrown here, so a call
        // ends the caller's path.
        SJctrError err = new SJctrError(func,module,error);
        SJcException exp = err.createException();
        throw exp;
    }
    
    /** エラーハンドリング コントローラエラーを生成 
      * (func : 209, module : 22 として、createErrorを呼び出す) */
    public static void createError(int error){
        createError(209,22,error);
    }
    
    /**
     * エラーメッセージ表示を生成
     * 
     * @param dc
     * @param table
     * @param errorColumnList
     */
    public static void createErrorTable(SJctrDataController dc,
            SJctrTableDataModel table,
            List<SJctrErrorColumnData> errorColumnList){
        createErrorTable(dc, table, errorColumnList, null);
    }
    
    public static void createErrorTable(SJctrDataController dc,
            SJctrTableDataModel table,
            List<SJctrErrorColumnData> errorColumnList, Comparator<?> comp) {
        // Registers the error dialog with the data controller, then gets that dialog's controller
        // from the owner so it can be given the table and error columns. The comparator variant is
        // used only when a comparator is supplied.
        SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class, null);
        SJctrErrorDataController errDc = 
                (SJctrErrorDataController)dc.getOwner().getDataController(rel);
        
        if(comp == null) {
            errDc.setParameter(table, errorColumnList);
        }else {
            errDc.setParameter(table, errorColumnList, comp);
        }
        
        // The representative error picked from the column list supplies the exception, which
        // carries the dialog reference for display. This method always throws.
        SJctrError representErrorInfo = errDc.getRepresentativeError(errorColumnList);         
        
        SJcException exp = representErrorInfo.createException();                
        exp.setErrDisp(rel);
        
        throw exp;
    }
    
    /**
     * 使用可能なSVOLを取得。
     */
    public static List<SJmoLdevDetail> getAvailableSVOL(
            List<SJmoLdevDetail> ldevList,
            Set<Long> pVolCapSet,
            SJctrResourceGroupUtility rsgUtil,
            List<SJmoLdevStatusInfo> ldevStatusInfoList,
            Set<Integer> haRsvSet,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJmoTiPvolStatus rootStatus,
            boolean bCascade,
            List<SJctrCreateSnapshotDataInfo> ssDataList){
        SJctrLdevIndexComparator comparator = new SJctrLdevIndexComparator();
        List<SJmoLdevDetail> sVolList = new ArrayList<SJmoLdevDetail>(ldevList.size());
        // Candidate LDEVs are those extracted by the resource group utility minus those in system
        // resource groups. chkTiAvailableVolCommon binary-searches this list, so it must be sorted
        // in LDEV order.
        List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevList);
        extractList = rsgUtil.extractLdevExceptSysRsg(extractList);
        // Sorted in place, which changes the caller's list, so the per-LDEV binary search can run.
        // A null list turns that exclusion off.
        if(ssDataList != null) {
            Collections.sort(ssDataList);
        }
        for(SJmoLdevDetail ldev:ldevList){
            
            // Cascade SVOLs must satisfy both getbVvol and getbAouVvol. Non-cascade SVOLs must
            // have an LU path and getbQsVvol true.
            if(bCascade ? !chkTiAvailableSvolCascade(ldev) : !chkTiAvailableSvolNotCascade(ldev)) {
            	continue;
            }
            
            if(!chkTiAvailableVolCommon(ldev, pVolCapSet, extractList, ldevStatusInfoList, haRsvSet)) {
                continue;
            }
            
            if(!chkTiAvailableSvolLReplica(ldev, pairMgr, rootStatus, extractList)) {
            	continue;
            }

            // Volumes already present in the snapshot data list are skipped, matched with
            // SJctrLdevIndexComparator.
            if(ssDataList != null && Collections.binarySearch(ssDataList, ldev, comparator) >= 0) {
                continue;
            }
            
            sVolList.add(ldev);
        }
        
        return sVolList;
        
    }
    
	public static boolean chkTiAvailableSvolNotCascade(SJmoLdevDetail ldev) {
        boolean brtn = false;
        if(!SJctrCreatePairUtility.checkLUPath(ldev)) {
            return brtn;
        }
        if(!ldev.getbQsVvol()) {
        	return brtn;
        }
        brtn = true;
        return brtn;
    }
    
	public static boolean chkTiAvailableSvolCascade(SJmoLdevDetail ldev) {
        boolean brtn = false;
        if(ldev.getbVvol() && ldev.getbAouVvol()) {
	        brtn = true;
        	return brtn;
        }
        return brtn;
	}

    /**
     * Returns false at the first failing rule and true only after all pass. A null pVolCapSet
     * skips the capacity rule; otherwise the LBA size must equal one of the set's values, so with
     * {2097152} a volume of 4194304 is rejected. haRsvSet must be non-null.
     */
    public static boolean chkTiAvailableVolCommon(
    		SJmoLdevDetail ldev, 
    		Set<Long> pVolCapSet,
    		List<SJmoLdevIndex> extractList,
		    List<SJmoLdevStatusInfo> ldevStatusInfoList,
    		Set<Integer> haRsvSet) {
        boolean brtn = false;
        if(Collections.binarySearch(extractList, ldev) < 0) {
            return brtn;
        }
        if(!SJctrCreatePairUtility.isDSUsableEmuType(ldev)){
            return brtn;
        }
        if(pVolCapSet != null) {
            long ldevCap = ldev.getLLDEVLBASize();
            if(!pVolCapSet.contains(ldevCap)) {
                return brtn;
            }
        }
		if(ldev.getbLUPathCmdDev()) {
		    return brtn;
		}
		if(ldev.getbJNLVolume()){
		    return brtn;
		}
		if(ldev.getbPoolVol()){
		    return brtn;
		}
		if(ldev.getbOdmVol()){
		    return brtn;
		}
		if(haRsvSet.contains(ldev.getIndex())) {
		    return brtn;
		}
		//ブロックされているボリュームは設定不可
		if(ldev.getBLockVolume()){
		    return brtn;
		}
		//FreeCapacityの無いVVol(AOUVVOL)
		if(ldev.getByVolumeType() == 3 &&
			ldev.getBFPTVol()){
		    return brtn;
		}
		
		// A volume missing from the status list is rejected rather than treated as usable. The
		// list must be sorted for this search.
		int iLdevStatusIndex = Collections.binarySearch(ldevStatusInfoList,ldev);
		if(iLdevStatusIndex >= 0){
		    //コマンドデバイス，予備ボリューム，予約ボリュームなど，不可能なステータスを列挙
		    //その他が来たら，全部使える
		    SJmoLdevStatusInfo findLdevStatusInfo = ldevStatusInfoList.get(iLdevStatusIndex);
		    if(!SJctrCreatePairUtility.checkCreatePiarUsableStatus(findLdevStatusInfo)) {
		        return brtn;
		    }
		}else{
		    return brtn;
		}
		
		brtn = true;
		return brtn;
    }
    
    private static boolean chkTiAvailableSvolLReplica(
    		SJmoLdevDetail ldev,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJmoTiPvolStatus rootStatus,
            List<SJmoLdevIndex> extractList) {
        boolean brtn = false;
        
    	// When pair info exists, the volume's position flags decide. Without it, the volume is
    	// checked against the root's TI PVOL array.
    	SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldev);
        
    	//ROOTボリューム
    	if(pairInfo != null) {
    		if(pairInfo.isVolPos(4) ||
    			pairInfo.isVolPos(8) ||
    			pairInfo.isVolPos(128) ||
    			pairInfo.isVolPos(256) ||
    			pairInfo.isVolPos(4194304) ) {
	    		return brtn;
    		}else if(pairInfo.isVolPos(8388608)) {
    			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
    			if(pVolIndex == null) {
    				return brtn;
    			}
    			if(Collections.binarySearch(extractList, pVolIndex) < 0) {
    				return brtn;
    			}
    			if(pairInfo.isBClone()){
    				return brtn;
    			}
    		}
    	//ROOTボリューム以外のカスケードボリューム
    	}else {
	    	// rootStatus must be non-null here, and the array must be sorted for
	    	// Arrays.binarySearch. A volume found in it is rejected.
	    	SJmoTiPvolInfo[] tiPVolArray = rootStatus.getTiPvolInfo();
	    	int index = Arrays.binarySearch(tiPVolArray,ldev);
	    	if(index >= 0){
	    		return brtn;
	    	}
    	}
    	brtn = true;
	    return brtn;
    }
    
    /**
     * ボリューム一覧からポート定義済みのボリュームの一覧を取得します。
     * @param ldevList ボリューム一覧
     * @return ポート定義済みボリュームの一覧
     */
    public static List<SJmoLdevDetail> getLdevListOfExistingLuPath(
            List<SJmoLdevDetail> ldevList){
        List<SJmoLdevDetail> ldevListOfExistingLuPath = new ArrayList<SJmoLdevDetail>(ldevList.size());
        for(SJmoLdevDetail ldev:ldevList){
            if(SJctrCreatePairUtility.checkLUPath(ldev)){
                ldevListOfExistingLuPath.add(ldev);
            }
        }
        return ldevListOfExistingLuPath;
    }
    
    /**
     * All parts are -1; the PVOL-MU comparator uses this as a blank scratch key and fills it
     * before each use.
     */
    public static SJmoTiPvolMu createTiPVolMuInfo() {
        return createTiPVolMuInfo((short)-1,(short)-1,(short)-1,(short)-1);
    }

    /** SJmoTiPvolMu ファクトリメッソッド インデックス情報。 */
    public static SJmoTiPvolMu createTiPVolMuInfo(short ldkc, short cu, short ldev, short mu) {
        // Builds an MRCFgetTiPvolMu holding the given index and MU, then wraps it.
        MRCFgetTiPvolMu tipVolMu = new MRCFgetTiPvolMu();
        RJiLDEVIndex pVol = new RJiLDEVIndex();
        pVol.setLDEVIndex(ldkc, cu, ldev);
        tipVolMu.setPvol(pVol);
        tipVolMu.setMu(mu);
        return new SJmoTiPvolMu(tipVolMu);
    }
    
    /**
     * LDEVに対応するスナップショットデータ数情報を取得する。
     * カスケードのSVOLの場合はROOTボリュームで検索する。
     * @param ldevIndex
     * @param ssDataNumList
     * @param pairMgr
     * @return 見つからない場合はnull
     */
    public static SJctrSnapshotDataNumInfo getSJctrSnapshotDataNumInfoFormLdev(
    		SJmoLdevIndex ldevIndex,
    		List<SJctrSnapshotDataNumInfo> ssDataNumList,
            SJmoLocalReplicationPairVolInfoMgr pairMgr) {
    	SJctrSnapshotDataNumInfo rtnInfo = null;
    	SJmoLdevIndex serchIndex = null;
    	
    	SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex); 
    	// A non-clone pair at this position is looked up by its root LDEV, so its cascade volumes
    	// share the root's entry. Anything else, including a volume with no pair info, is looked
    	// up by its own index.
    	if(pairInfo != null && pairInfo.isVolPos(8388608) &&
    		!pairInfo.isBClone()) {
    		serchIndex = pairInfo.getRootLdev();    		
    		
    	}else {
    		serchIndex = ldevIndex;
    	}
    	
    	// ssDataNumList must be sorted for the binary search; a miss leaves the result null.
    	int i = Collections.binarySearch(ssDataNumList, serchIndex);
    	if(i >= 0) {
    		rtnInfo = ssDataNumList.get(i);
    	}
    	
    	return rtnInfo;
    }
}
