/*
 * Builds the confirmation step of the pool-expansion wizard. constructConfirmData reads the
 * selections cached by the SJctrExpandPoolDC page: the pool volume to add, the chosen LDEVs, the
 * pool detail, the drive performance choice, and the pool volume, LDEV and PG details. It hands
 * them to a new SJctrExpandPoolParentAC, records a pool task version in the same cache, and
 * registers the action controller with the wizard. getConfirmClass and constructConfirmData share
 * CONFIRM_DC, so the data is registered for the page that shows it.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Provisioningのウィザードのモデルクラスです。
 * 
 * 
 */
public class SJctrExpandPoolSubWizard extends SJctrSubWizard {

	/**
	 * Single source for the confirm data controller class, used both to look up related display
	 * data and as the result of getConfirmClass.
	 */
	private static final Class<?> CONFIRM_DC = SJctrExpandPoolConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrExpandPoolDC.class };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EXPAND_PL");
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// An SJctrError built from three zeros is returned for any param, so initial parameters
		// are never rejected here.
		SJctrError ctrErr = new SJctrError(0, 0, 0);
		return ctrErr;
	}

	@Override
	public short[] getRequireRoll() {
		// One-element array whose only entry keeps the default short value 0.
		short[] sRoll = new short[1];
		return sRoll;
	}

	/**
	 * 確認画面の表示データを構築します。
	 * 
	 * @param wizard ダイアログ
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		try {
			SJctrUserController uc = wizard.getOwner();

			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			SJctrExpandPoolParentAC ac = new SJctrExpandPoolParentAC();
			
			SJctrRelatedDispDataObject dpDO = uc.getRelatedDispData(SJctrExpandPoolDC.class);
			SJctrExpandPoolDC expDC = (SJctrExpandPoolDC)uc.getDataController(dpDO);

			//拡張プールプール-プール容量入力画面
			ArrayList<SJmoPoolVolDetail> addPoolVolDtlList = new ArrayList(expDC.getCache("KEY_CLASS_ADD_POOLVOL"));
			// The first cached entry is the pool volume to add; an empty cache makes get(0) throw
			// IndexOutOfBoundsException, so the input page must have stored at least one.
			SJmoPoolVolDetail addPoolVolDtl = addPoolVolDtlList.get(0);

			//拡張プールプール-LDEV選択画面
			ArrayList<SJmoLdevDetail> addPoolVolInf   = new ArrayList( expDC.getCache("KEY_CLASS_SELECT_POOLVOL") ); 
			// The selected LDEVs are attached to that same object, which stays in
			// addPoolVolDtlList, so the action controller also sees them through that list.
			addPoolVolDtl.setAlPoolInfo(addPoolVolInf);
			
			// プール詳細
			ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList(expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			SJmoPoolDetail poolDtl = poolDtlList.get(0);
			
			//拡張ストレージプールパフォーマンス新規選出
			List<HashMap<String,Short>> selExtLdevPerformanceList = new ArrayList(expDC.getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
			// Only the first performance map is used; its String keys map to Short values as
			// cached by the page.
			HashMap<String,Short> addExtLdevPerformance = selExtLdevPerformanceList.get(0);
			
			//プールボリューム詳細
			ArrayList<SJmoPoolVolDetail> poolVolDtlList = new ArrayList(expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
			
			//LDEV詳細
			ArrayList<SJmoLdevDetail> ldevDtlList = new ArrayList(expDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
			
			//PG詳細
			ArrayList<SJmoPgDetail> pgDtlList = new ArrayList(expDC.getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
			
			boolean enableVirtModeFlg = false;
			// The flag is a boxed Boolean; unboxing null would throw NullPointerException, so a
			// missing value counts as false.
			if(null!=poolDtl.getbEnableVirtMode()){
				enableVirtModeFlg = poolDtl.getbEnableVirtMode();
			}
			
			ac.setApplyList(
					poolDtlList,
					addPoolVolDtlList,
					addExtLdevPerformance,
					addPoolVolInf,
					enableVirtModeFlg,
					poolVolDtlList,
					ldevDtlList,
					pgDtlList
				);
				
			// プールタスクのバージョン情報をキャッシュに設定
			SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion((byte)1);
			List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
			versionList.add(poolTaskVersionInfo);
			// Written after all cache reads, under the key class's name, as a one-element list
			// holding version 1.
			expDC.putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);			
			
			// Passing related ties the action controller to the confirm page resolved from
			// CONFIRM_DC.
			wizard.addConfirmData(ac, related);

		} catch (SJcException ctrExp) {
			throw ctrExp;
		}

	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
