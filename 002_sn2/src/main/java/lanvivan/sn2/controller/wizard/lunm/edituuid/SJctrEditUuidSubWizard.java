/*
 * Defines the UUID edit sub wizard, with SJctrEditUuidDC as its single data source and
 * SJctrEditUuidConfirmDC as its confirm data controller. constructConfirmData reads the cached
 * SJctrEditUuidData from the wizard window's data controller. It pairs each LDEV detail with its
 * UUID entry by binary search and packs one LUNMsetUUID per LDEV into a single SetUUID inside an
 * SJctrEditUuidAC. That AC is then added to the wizard as confirm data. Init parameters are not
 * checked and no roll list is given.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMsetUUID;
import lanvivan.serverux.dataimpl.SetUUID;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

public class SJctrEditUuidSubWizard extends SJctrSubWizard {

	public static final String TITLE = "EDIT_UUID" ;
	
	private static final Class<?> CONFIRM_DC = SJctrEditUuidConfirmDC.class ;
	
	/**
	 * 初期化用引数に問題がないかチェックします。
	 * @param arg チェック対象引数
	 * @return チェック結果、問題がない場合は null 、問題がある場合はエラー情報
	 */
	@Override
	public SJctrError checkInitParam(Object arg){
		// Any argument is accepted; no error is reported here.
		return null ;
	}
	
	/**
	 * 必要なデータソース（モデル）の種類のリストを取得します。
	 * <P>
	 * データソースは SJmoGetKind_IF の実装クラスの Class オブジェクトです。
	 * @return						データソースの種類
	 */
	@Override
	public Class<?>[] getClassList(){
		Class<?>[] clsList = new Class<?>[]{SJctrEditUuidDC.class} ;
		return clsList ;
	}
	
	/**
	 * LUN情報定義ウイザードの要求データを集めて、ウイザード実行AC格納データを構築します。
	 * @param  wizard				ウイザードのインスタンス
	 */ 
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		
		SJctrUserController uc = wizard.getOwner() ;
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		
		SJctrEditUuidAC ac = new SJctrEditUuidAC();
		// The cache is taken from the wizard window's data controller, found through the same user
		// controller that supplies the confirm related data.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditUuidData.class);
		// With no cached data, no confirm data is added at all.
		if(confirmDataList != null && confirmDataList.size() != 0){
			SJctrEditUuidData confirmData = (SJctrEditUuidData) confirmDataList.get(0);
			List<SJctrLdevDetailLUSEInfo> ldevDetailList = confirmData.getLdevDetailList();
			List<SJmoLdevUuidInfo> uuidInfolList = confirmData.getLdevUuidInfoList();
			// Sorted in place so the binarySearch below can find entries; that ordering must match
			// how SJmoLdevUuidInfo compares against an SJmoLdevIndex.
			Collections.sort(uuidInfolList); 
			byte byHostMode =  confirmData.getHostMode();
			// At most one SetUUID is added, carrying every LDEV.
			ArrayList<SetUUID> setUuidList = new ArrayList<SetUUID>(1);
			//LDEVディテールリスト
			if(ldevDetailList.size() != 0){
				SetUUID setUuid = new SetUUID();
				LUNMsetUUID[] ldevList = new LUNMsetUUID[ldevDetailList.size()];			
				for (int ldevIndex = 0 ; ldevIndex < ldevDetailList.size(); ldevIndex++) {
					SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevIndex);
					SJmoLdevIndex devIndex = new SJmoLdevIndex() ;
					devIndex.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
					int ldevUuidIndex = Collections.binarySearch(uuidInfolList, devIndex);
					// A missing UUID for any LDEV throws the EDITUUID_ERR4 exception and ends the
					// build: with 3 LDEVs and the second unmatched, the first entry is dropped and
					// nothing reaches the wizard.
					if(ldevUuidIndex < 0){
						SJctrError err = new SJctrError(10, 22, SJctrEditUuidDC.EDITUUID_ERR4);
				       	SJcException exp = err.createException() ; 
				       	throw exp ;
					}
					SJmoLdevUuidInfo ldevUuid = uuidInfolList.get(ldevUuidIndex);
					LUNMsetUUID uuid = new LUNMsetUUID();
					uuid.setSLDKC(ldevDetail.getSLdkc());
					uuid.setSCU(ldevDetail.getSCu());	
					uuid.setSLDEV(ldevDetail.getSLdev());	
					// Every entry gets the same host mode, which is -1 if SJctrEditUuidData never
					// had it set.
					uuid.setByHostMode(byHostMode);
					uuid.setStrUUID(ldevUuid.getStrUuid());
					// Entry positions follow the LDEV detail list, not the sorted UUID list.
					ldevList[ldevIndex] = uuid;			
				}
			setUuid.setObjIndex(ldevList);
			setUuidList.add(setUuid);
			}
			// With an empty LDEV list, the AC still gets an empty apply list and is added.
			ac.setApplyList(setUuidList);
			wizard.addConfirmData(ac, related) ;
		}
	}
	
	/**
	 * 再実行時に最初に選択させるロールのリストを取得します。
	 * @return						表示順のロールのリスト
	 */
	@Override
	public short[] getRequireRoll(){
		return null ;
	}
	/**
	 * タイトル名（最上段）を取得します。
	 * @return                      タイトル情報
	 */ 
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance("COMMON", TITLE);
	}		
	/**
	 * ウィザードの実行データクラスを取得します。<br>
	 * @return						ウィザードの実行データクラス
	 */ 
	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC ;
	}
}
