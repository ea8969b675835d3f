/*
 * Builds and checks the confirmation data for forcibly deleting HA pairs, and tells the wizard
 * framework which API data to preload and which confirmation tab to show. constructConfirmData
 * reads the selected LDEVs from the wizard window's cache and matches them against current LDEV
 * details. It rejects the selection if it is empty, holds a System resource-group LDEV, is not of
 * volume type 1, or is already used as an HA pair. It then caches one confirmation-data object and
 * hands it to a new apply controller registered with the wizard. getModelDirect lists the eight
 * API kinds that are requested up front.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * S-VOLを含むペア強制削除サブウィザードクラス
 */
public class SJctrForceDeletePairsHaSubWizard extends SJctrSubWizard {
	/** ローカライズキー: タイトル */
	public static final String TITLE = "FORCE_DELETE_PAIRS_HA";
	/** DC: ラストタブのコントローラ */
	private static final Class<?> CONFIRM_DC = SJctrForceDeletePairsHaConfirmDC.class;

	
	/**
	 * 確認データ生成
	 * @param wizard ウィザードウィンドウのコントローラ
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Every SJcException raised in this block, including those thrown below, is caught and
		// rethrown through convRReplicaLogicalErr with code 107002.
		try {
			SJctrUserController uc = wizard.getOwner(); 

			SJctrRelatedDispDataObject related 
				= uc.getRelatedDispData(CONFIRM_DC);
			
			SJctrForceDeletePairsHaAC  applyCntl	= new SJctrForceDeletePairsHaAC();	
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);		
			// Looked up through the owner user controller; the cache reads, checks and logging
			// below all go through this controller.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
					
			// 選択したボリューム情報をウィザードの継承データより抽出 
			List<SJmoLdevDetail> selectldevs = (List<SJmoLdevDetail>)dc.getProxy().getCache("KEY_SELECTED_FORCE_DELETE_VOL");
			
			// Null and empty selections raise the same error, code 107002.
			if (null == selectldevs) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err2 = new SJctrError(210, 22, 107002);
				SJcException exp = err2.createException();
				throw exp;
			}
			if (0 == selectldevs.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err2 = new SJctrError(210, 22, 107002);
				SJcException exp = err2.createException();
				throw exp;
			}
			
			SJctrHaUtility.chkCacheForceDeleteHaPairsDetailData(dc);
			
			List<SJmoLdevDetail> allLdevInfo = SJctrReplicationUtility.getSJmoLdevDetail(dc);
			
			// 選択リストと最新のLDEV情報を比較して選択が変更された場合、エラーとする  
			// 選択リストから LDEV情報のみを抽出して返す
			List<SJmoLdevDetail> ldevInfoList = SJctrRemoteReplicationUtility.checkAndGetExistLdevlInfo(selectldevs, allLdevInfo);
			
			// 選択リストにSystemRSGのLDEVが含まれる場合、エラーとする
			SJctrResourceGroupUtility rsgUty = SJctrHaUtility.getSJctrResourceGroupUtility(dc);
			// The first LDEV found in a System resource group aborts the whole operation; no LDEV
			// is skipped.
			for( SJmoLdevDetail ldevinfo : ldevInfoList) {
				if( rsgUty.isSelRscLdevInSysRsg(ldevinfo)) {
					dc.getLogUty().putlog("constructConfirmData", "Selected LDEVs is belong to System RSG.");
					SJctrError err2 = new SJctrError(210, 22, 205175);
					SJcException exp = err2.createException();
					throw exp;
				}
			}
			// ボリュームタイプを確認
			int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev(ldevInfoList);
			
			// ボリュームタイプがOPEN以外の場合にはエラーとして例外をスローする
			if (1 != voltype) {
				dc.getLogUty().putlog("selectChanged", "volume type is not open.");
				SJctrError err2 = new SJctrError(210, 22, 206157);
				SJcException exp = err2.createException();
				throw exp;
			}
			
			// すでにHAペアとして使用されているボリュームを選択した場合の処理
			SJmoHAPairVolInfoMgr allHAPairInfo = SJctrHaUtility.getSJmoHAPairVolInfoMgr(dc);
			// One boolean covers the whole list, so a single LDEV reported as already in an HA
			// pair refuses them all.
			boolean usedHaPair = SJctrHaUtility.isUsedHAPairVol(ldevInfoList, allHAPairInfo);
			if( usedHaPair ){
				dc.getLogUty().putlog("constructConfirmData", "It is already used as HA Pair.");
				SJctrError err2 = new SJctrError(210, 22, 206156);
				SJcException exp = err2.createException();
				throw exp;
			}
			
			// Built only after every check has passed, so nothing is cached or registered for a
			// rejected selection.
			SJctrForceDeletePairsHaConfirmData confirmData = new SJctrForceDeletePairsHaConfirmData();
			
			List<SJctrForceDeletePairsHaConfirmData> confirmDataList = new ArrayList<SJctrForceDeletePairsHaConfirmData>();
			
			// 確認用データの設定
			confirmData.setLdevInfo(ldevInfoList);
			confirmData.setVolType(voltype);
			// Taken from the controller now; the apply controller later uses it to fill each
			// entry's local LU.
			confirmData.setLUPathMap(SJctrHaUtility.getLDEVLUPathMap(dc));
			// Snapshots the API data into the confirmation object. The apply controller reads the
			// subsystem and SSID lists from this snapshot rather than from the cache.
			confirmData.setNeedData(dc);
			
			confirmDataList.add(confirmData);
			
			// 自身のキャッシュに情報を登録 
			dc.getProxy().putCache(SJctrForceDeletePairsHaConfirmData.class, confirmDataList);
			
			// 実行用コントローラクラスに確認データを設定
			applyCntl.setApplyData(confirmData);
			
			// Registers the apply controller together with the confirmation tab's related display
			// data looked up at the start.
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
	
	/**
	 * データキャッシュ対象クラスの取得
	 * @return データキャッシュ対象クラスのリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		// An empty array, so this sub wizard names no classes for data caching.
		Class<?>[] classes = new Class<?>[0];
		return classes;
	}
	
	/**
	 * タスク名のガイダンスを取得
	 * @return タスク名のガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}
	
	/**
	 * 必要なAPIクラスのリスト取得。
	 * @return APIクラスのSetリスト
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each of the eight requests uses a null range and an empty filter list, so none is
		// narrowed. Whether duplicates collapse in the HashSet depends on the wrapper's equals.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		// LDEVニックネーム情報
		SJmoGetKind_IF kind1 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		SJmoGetKind_IF kind2 = new SJmoGetClprInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		SJmoGetKind_IF kind4 = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));
		// The subsystem and SSID results supply the serial number and local SSID written into each
		// delete entry.
		SJmoGetKind_IF kind5 = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));
		SJmoGetKind_IF kind6 = new SJmoGetSsidDetail();
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));
		SJmoGetKind_IF kind7 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		set.add(new SJctrGetDirectWrapper(direct7));
		return set;
	}
	
	/**
	 * 確認画面データのクラス取得。
	 * @return データのクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		// The same class whose related display data constructConfirmData looks up when registering
		// the apply controller.
		return CONFIRM_DC;
	}
	
}
