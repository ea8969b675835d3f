/*
 * Builds the delete-LDEV confirm data before the confirm screen opens. checkPreStartData reads the
 * selected LDEV indexes from the wizard cache and hands them to checkPreConstructData. That method
 * checks the cached device lists and resource group rights, then turns each index into an
 * SJctrLDEVDetail by binary searching the cached detail, HDP relation, pool detail, pool name and
 * nickname lists. The sorted targets, with ALU/SLU IDs filled in, go into one
 * SJctrDeleteLogicalDevicesConfirmData under its class key, and getConfirmData later returns that
 * same cache entry.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV削除ウィザード 確認画面コントローラ。<br>
 * 選択 LDEV(KEY_SELECT_LDEV_INDEX)を削除対象の SJctrLDEVDetail にし(HDP の紐付け・プール・名前を付ける)、
 * 確認データとしてウィザードのキャッシュに置く。
 */
public class SJctrDeleteLogicalDevicesConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {

	/** ウィンドウID (LDEV閉塞確認画面 16785966 の隣: 兄弟ウィザードの値からの推定) */
	public static final int DISP_ID = 16785967;
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String TITLE = "DELETE_LDEVS";
	/** 選択 LDEV のキー */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";

	public SJctrDeleteLogicalDevicesConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table model reads its rows from the confirm data this controller caches, so it shows
		// no rows until checkPreStartData has run.
		addDataObjectModel(KEY_TABLE, new SJctrDeleteLogicalDevicesTableModel());
	}

	/**
	 * 選択の確認と確認データの作成。
	 * @return 確認データを作れたら true
	 */
	public boolean checkPreStartData() {
		List<?> targetList = getWizardWindow().getCache(KEY_SELECT_LDEV_INDEX);
		if (targetList == null || targetList.isEmpty()) {
			// 閉塞ウィザードと同じメッセージ(パリティグループから開いた場合はそのメッセージ)
			SJctrError err = new SJctrError(30, 22, 105133);
			// When the wizard was opened from a parity group, the error number is replaced before
			// the exception is thrown.
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				err.setError(205017);
			}
			throw err.createException();
		}
		// Each cached entry is cast to SJmoLdevIndex, so a cache holding any other type fails here
		// with a ClassCastException.
		List<SJmoLdevIndex> selIndex = new ArrayList<SJmoLdevIndex>(targetList.size());
		for (Object o : targetList) {
			selIndex.add((SJmoLdevIndex) o);
		}
		return checkPreConstructData(selIndex);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean checkPreConstructData(List<SJmoLdevIndex> selIndex) {
		List allLdevDetail = getWizardWindow().getCache(KEY_CLASS_GETLDEVDETAIL);
		if (allLdevDetail == null || allLdevDetail.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getWizardWindow().getCache(KEY_CLASS_GETRSGDETAIL);
		if (rsgList == null || rsgList.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		// Resource group rights are checked against the first SJmoRSGgetAllRsgs entry only. The
		// first error's number becomes the reported message, and the whole error list is attached
		// to it.
		ArrayList<SJctrErrorColumnData> rsgErr = SJctrCVSUtility.checkRSGLDEVtoLDEV(selIndex,
				new SJctrResourceGroupUtility(getOwner(), rsgList.get(0)));
		if (!rsgErr.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, rsgErr.get(0).getError().getError(), rsgErr);
		}
		List relationList = getWizardWindow().getCache(KEY_CLASS_GETHDPRELATION);
		List poolDetailList = getWizardWindow().getCache(KEY_CLASS_GETPOOLDETAIL);
		List poolNameList = getWizardWindow().getCache(KEY_CLASS_GETPOOLNAMEINFO);
		List nameList = getWizardWindow().getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);

		List<SJctrLDEVDetail> targets = new ArrayList<SJctrLDEVDetail>();
		List<SJmoLdevDetail> shown = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevIndex idx : selIndex) {
			// Collections.binarySearch needs the cached detail list sorted in the order
			// SJmoLdevIndex compares by. On an unsorted list it can miss an LDEV that is present.
			int pos = Collections.binarySearch(allLdevDetail, idx);
			if (pos < 0) {
				// 選択 LDEV が実装されていない
				SJctrCVSUtility.output_Error(30, 22, 105248);
			}
			SJmoLdevDetail ldev = (SJmoLdevDetail) allLdevDetail.get(pos);
			SJctrLDEVDetail target = new SJctrLDEVDetail();
			target.setDetailData(ldev);
			// Pool detail and pool name are looked up only when an HDP relation is found, because
			// both lookups use the pool ID taken from that relation. LDEVs without a relation get
			// only their detail and nickname.
			if (relationList != null) {
				int rel = Collections.binarySearch(relationList, target);
				if (rel >= 0) {
					target.setRelationData((SJmoHDPRelation) relationList.get(rel));
					if (poolDetailList != null) {
						int p = Collections.binarySearch(poolDetailList, target.getPoolIndex());
						if (p >= 0) {
							target.setPoolDetailData((SJmoPoolDetail) poolDetailList.get(p));
						}
					}
					if (poolNameList != null) {
						// Pool names are searched by SJmoPoolIndex, so a probe index carrying only
						// the relation's pool ID is built for the search.
						SJmoPoolIndex pIdx = new SJmoPoolIndex();
						pIdx.setPoolId(target.getIRelationPoolID());
						int n = Collections.binarySearch(poolNameList, pIdx);
						if (n >= 0) {
							target.setStrPoolName(((SJmoPoolNameInfo) poolNameList.get(n)).getStrName());
						}
					}
				}
			}
			if (nameList != null) {
				int n = Collections.binarySearch(nameList, target);
				if (n >= 0) {
					target.setStrLdevName(((SJmoLdevNicknameInfo) nameList.get(n)).getStrNickname());
				}
			}
			targets.add(target);
			shown.add(ldev);
		}
		// Sorting puts the confirm rows in the elements' natural order, whatever order the LDEVs
		// were selected in.
		Collections.sort(targets);
		Collections.sort(shown);
		// ALU/SLU の削除はその ID で行う: ALU・SLU の ID を装置から読む
		SJctrLdevUtility.getAluSluData(this, targets);

		SJctrDeleteLogicalDevicesConfirmData confirmData = new SJctrDeleteLogicalDevicesConfirmData();
		confirmData.setLdevDetailList(targets);
		confirmData.setAllLdevDetailList(allLdevDetail);
		// The full detail list and the LUSE list are kept next to the targets so the table model
		// can register them as basic data for its columns.
		confirmData.setLdevLuseList((List<SJmoLdevLuseInfo>) getWizardWindow().getCache(KEY_CLASS_GETLDEVLUSEINFO));
		List<SJctrDeleteLogicalDevicesConfirmData> list = new ArrayList<SJctrDeleteLogicalDevicesConfirmData>(1);
		list.add(confirmData);
		// Stored as a one-element list under the confirm data class. The sub-wizard and the table
		// model both read element 0.
		getWizardWindow().putCache(SJctrDeleteLogicalDevicesConfirmData.class, list);
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// Keyed by the class name as a string, which is the key type this method's return map
		// uses.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrDeleteLogicalDevicesConfirmData.class.getName(),
				getWizardWindow().getCache(SJctrDeleteLogicalDevicesConfirmData.class));
		return map;
	}
}
