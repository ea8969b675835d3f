/*
 * Builds the confirmation step of a wizard that removes reserved volumes. constructConfirmData
 * reads the LDEV list cached under KEY_SELECTED_LDEV and narrows it with SJctrReplicationUtility
 * against all LDEV details. It then splits the volumes into mainframe and open lists and hands
 * them to an apply controller, with a flag recording which kinds occurred. The confirm data is
 * cached for display, and the controller is registered with the wizard. getModelDirect declares
 * three server gets: LDEV detail, nickname and LUSE information.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 概要:Remove Reserved Volumeウィザードをするコントローラクラス。
 *
 */
public class SJctrRemoveReserveVolumesSubWizard extends SJctrSubWizard {
	/** Remove Reserved Volumeのタイトル */
	public static final String	TITLE			= "REMOVE_RESERVE_VOLS";
	
	/** 表示対象となるDispIDを持つDataController */
	private static final Class<?>	CONFIRM_DC	= SJctrRemoveReserveVolumesConfirmDC.class;
	
	/**
	 * (override)confirmPaneに表示するデータを作成する。
	 *
	 * @param wizard
	 *            ウィザード
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Every error raised below uses the same error triple, and the catch at the end converts
		// whatever SJcException escapes, so each failure path leaves through the same conversion.
		try {
			//UserControllerを取得
			SJctrUserController uc		= wizard.getOwner();
			
			//表示対象となるDispIDを持つRelatedDispDataObjectを取得
			SJctrRelatedDispDataObject related		= uc.getRelatedDispData(CONFIRM_DC);
			// ApplyController
			SJctrRemoveReserveVolumesAC ac = new SJctrRemoveReserveVolumesAC();
			
			// The selected LDEVs are read from the cache of the wizard-window data controller that
			// the owner resolves from its related display data, not from the wizard argument.
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
	        SJctrWizardWindowDC dc =  (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			
			// The unchecked cast expects a list of SJmoLdevDetail under this key; a null or empty
			// list is rejected below before any lookup.
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> inheritedList = (List<SJmoLdevDetail>)dc.getProxy().getCache(
					"KEY_SELECTED_LDEV");
			if( null == inheritedList ){
				dc.getLogUty().putlog("constructConfirmData" , "Inherited data list is null.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			
			if( 0 == inheritedList.size() ){
				dc.getLogUty().putlog("constructConfirmData" , "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			
			// The confirm data is built from the list that checkAndGetExistLdevlInfo returns for
			// the selection, not from the cached entries directly.
			List<SJmoLdevDetail> allLdevInfo = SJctrReplicationUtility.getSJmoLdevDetail(dc);
			List<SJmoLdevDetail> LdevInfoList = SJctrReplicationUtility.checkAndGetExistLdevlInfo(inheritedList,allLdevInfo);
			
			SJctrRemoveReserveVolumesConfirmData confirmData = new SJctrRemoveReserveVolumesConfirmData();
            List<SJctrRemoveReserveVolumesConfirmData> confirmDataList = new ArrayList<SJctrRemoveReserveVolumesConfirmData>();
            
            //confirmDataにLDEV情報を設定。
            confirmData.setLDEVsInfo(LdevInfoList);
            //confirmDataにNeedDataを設定。
            confirmData.setNeedData(dc);
            
            //Open系ボリュームはSIに分類
			List<SJmoLdevDetail> siList = new ArrayList<SJmoLdevDetail>();
			
            //MF系ボリュームはSIMFに分類
			List<SJmoLdevDetail> simfList = new ArrayList<SJmoLdevDetail>();
			
			// Worked example: selection [MF, open] moves the flag from 0 to 2 on the first volume
			// and from 2 to 3 on the second, while [open, open] goes from 0 to 1 and stays there.
			// If no entries are iterated, the flag stays 0.
			int ApplyStatusflg = 0; //0:初期位置 1:SI/TI 2:SIMF 3:SI/TI and SIMF
			
			for (SJmoLdevDetail selectedVol : confirmData.getLDEVsInfo()) {
				if (SJctrLdevUtility.isMFVolume(selectedVol)) {
					simfList.add(selectedVol);
					if(ApplyStatusflg == 0) {
						ApplyStatusflg = 2;
					}else {
						if(ApplyStatusflg == 1) {
							ApplyStatusflg = 3;
						}
					}
				}else {
					if(SJctrLdevUtility.isOpenVolume(selectedVol)){
						siList.add(selectedVol);
						if(ApplyStatusflg == 0) {
							ApplyStatusflg = 1;
						}else {
							if(ApplyStatusflg == 2) {
								ApplyStatusflg = 3;
							}
						}
					}else {
						// A volume that is neither mainframe nor open aborts the whole confirm
						// build, so no partial lists reach the apply controller.
						dc.getLogUty().putlog("constructConfirmData" , "Unexpected volume");
						SJctrError err = new SJctrError(209, 22, 107002);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
			
			// Either list may be empty, for example simfList when only open volumes were selected.
			ac.setApplyStatus(ApplyStatusflg);
			ac.setApplyDataSI(siList);
			ac.setApplyDataSIMF(simfList);
            confirmDataList.add(confirmData);
            
            // The confirm data is published as a one-element list in the proxy cache, keyed by its
            // class.
            dc.getProxy().putCache(SJctrRemoveReserveVolumesConfirmData.class, confirmDataList);
            
            //Confirmのデータを設定
            wizard.addConfirmData(ac, related);
		}catch(SJcException exp) {
			// Converts the exception with code 107002 and rethrows it. This covers the null, empty
			// and unexpected-volume errors above as well as any raised by the utilities.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}
	}
	
	/**
	 * (override)ModelからServerにGetする情報を返す。
	 *
	 * @return Modelから出力されるGet情報
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// getしたいModelの定義をセットにして返す
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		// LDEV詳細情報取得のgetModel
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		// Each get uses a null range and an empty filter list; the three definitions differ only
		// in their kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		// LDEVのNameing情報.
		SJmoGetKind_IF kind1 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		
		
		// LDEVのLUSE情報.
		SJmoGetKind_IF kind2 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		
		return set;
	}
	
	/**
	 * (override)設定情報クラスを返す。実装クラスにて実装
	 *
	 * @return 設定情報クラスの配列
	 */
	@Override
	public Class<?>[] getClassList() {
		// No settings classes are needed, so an empty array is returned.
		Class<?>[] clsList = {};
		return clsList;
	}
	
	/**
	 * (override)タスクのタイトル名を持つガイダンス
	 *
	 * @return タイトルガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON",
				SJctrRemoveReserveVolumesSubWizard.TITLE);
	}
	
	/**
	 * (override)表示対象となるDispIDを持つDataControllerのクラスを返す
	 *
	 * @return DataControllerClass
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
