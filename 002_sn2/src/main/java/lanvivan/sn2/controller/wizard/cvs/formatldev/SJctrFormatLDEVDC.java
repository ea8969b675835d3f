/*
 * Drives the format-LDEV input page. checkStartData only checks that LDEVs are selected.
 * checkConstructData turns the selected indexes into sorted SJctrLDEVDetail objects from the
 * cached device lists, keeps them in ldevList, collects the parity groups they belong to, and
 * fills the format type combo from both. checkEndData maps the chosen combo text back to a format
 * key, stamps it on every LDEV and caches one SJctrFormatLDEVConfirmData. They must run in that
 * order, because checkEndData reads ldevList and the combo state that checkConstructData sets up.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * LDEVフォーマットウィザード 入力画面コントローラ。<br>
 * 選択 LDEV(KEY_SELECT_LDEV_INDEX)からフォーマット種別の選択肢(クイック/制御ブロック書き込み/通常)を作り、
 * 選んだ種別を各 LDEV に設定して確認データ(SJctrFormatLDEVConfirmData)を作る。
 */
public class SJctrFormatLDEVDC extends SJctrWizardDataController implements SJctrCVSMacro {

	/** ウィンドウID (確認画面 16785775 の 14 前: 兄弟ウィザードと同じ採番) */
	protected static final int DISP_ID = 16785761;
	public static final String CVS_ID = "CVS";
	public static final String TITLE = "FORMAT_LDEV";
	/** 確認データのキャッシュキー */
	public static final Class<?> KEY_CLASS_FORMAT_LDEV = SJctrFormatLDEVConfirmData.class;
	/** 選択 LDEV のキー */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	/** フォーマット種別コンボのキー */
	public static final String KEY_FORMAT_TYPE = "COM_FORMAT_TYPE";
	/** フォーマット種別のガイダンスキー(LDEV の formatKey に入る値) */
	private static final String[] FORMAT_KEYS = { "QUICK_FORMAT", "WRITE_TO_CTRL_BLK", "NORMAL_FORMAT" };

	/**
	 * The combo model is kept in a field because checkConstructData refills it and checkEndData
	 * reads its selection.
	 */
	private final SJctrLDEVFormatLDEVTypeModel formatType = new SJctrLDEVFormatLDEVTypeModel();
	/**
	 * Holds the selected LDEVs built by checkConstructData. It is empty until then, so calling
	 * checkEndData first yields confirm data with no targets.
	 */
	private ArrayList<SJctrLDEVDetail> ldevList = new ArrayList<SJctrLDEVDetail>();

	public SJctrFormatLDEVDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_FORMAT_TYPE, formatType);
		addDataObjectModel(KEY_FOOTER, new SJctrFormatLDEVFooterModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(CVS_ID, TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> targetList = getCache(KEY_SELECT_LDEV_INDEX);
		if (targetList == null || targetList.isEmpty()) {
			// 閉塞ウィザードと同じメッセージ(パリティグループから開いた場合はそのメッセージ)
			SJctrError err = new SJctrError(30, 22, 105133);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				err.setError(205017);
			}
			throw err.createException();
		}
		return true;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		// The selection is read again without a null check, relying on checkStartData having
		// rejected a missing or empty selection.
		List<?> targetList = getCache(KEY_SELECT_LDEV_INDEX);
		List<SJmoLdevIndex> selIndex = new ArrayList<SJmoLdevIndex>(targetList.size());
		for (Object o : targetList) {
			selIndex.add((SJmoLdevIndex) o);
		}
		List allLdevDetail = getCache(KEY_CLASS_GETLDEVDETAIL);
		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getCache(KEY_CLASS_GETRSGDETAIL);
		// One combined check: the detail list or the resource group list being null or empty
		// reports the same error number.
		if (allLdevDetail == null || allLdevDetail.isEmpty() || rsgList == null || rsgList.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		ArrayList<SJctrErrorColumnData> rsgErr = SJctrCVSUtility.checkRSGLDEVtoLDEV(selIndex,
				new SJctrResourceGroupUtility(getOwner(), rsgList.get(0)));
		if (!rsgErr.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, rsgErr.get(0).getError().getError(), rsgErr);
		}
		List relationList = getCache(KEY_CLASS_GETHDPRELATION);
		List poolDetailList = getCache(KEY_CLASS_GETPOOLDETAIL);
		List poolNameList = getCache(KEY_CLASS_GETPOOLNAMEINFO);
		List nameList = getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);
		ArrayList<SJctrLDEVDetail> list = new ArrayList<SJctrLDEVDetail>();
		for (SJmoLdevIndex idx : selIndex) {
			// Binary search requires the cached detail list to be sorted in the order
			// SJmoLdevIndex compares by.
			int pos = Collections.binarySearch(allLdevDetail, idx);
			if (pos < 0) {
				SJctrCVSUtility.output_Error(30, 22, 105248);
			}
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setDetailData((SJmoLdevDetail) allLdevDetail.get(pos));
			// Pool detail and pool name are resolved only for LDEVs with an HDP relation, because
			// the pool ID comes from that relation.
			if (relationList != null) {
				int rel = Collections.binarySearch(relationList, ldev);
				if (rel >= 0) {
					ldev.setRelationData((SJmoHDPRelation) relationList.get(rel));
					if (poolDetailList != null) {
						int p = Collections.binarySearch(poolDetailList, ldev.getPoolIndex());
						if (p >= 0) {
							ldev.setPoolDetailData((SJmoPoolDetail) poolDetailList.get(p));
						}
					}
					if (poolNameList != null) {
						SJmoPoolIndex pIdx = new SJmoPoolIndex();
						pIdx.setPoolId(ldev.getIRelationPoolID());
						int n = Collections.binarySearch(poolNameList, pIdx);
						if (n >= 0) {
							ldev.setStrPoolName(((SJmoPoolNameInfo) poolNameList.get(n)).getStrName());
						}
					}
				}
			}
			if (nameList != null) {
				int n = Collections.binarySearch(nameList, ldev);
				if (n >= 0) {
					ldev.setStrLdevName(((SJmoLdevNicknameInfo) nameList.get(n)).getStrNickname());
				}
			}
			list.add(ldev);
		}
		// The sorted list is the one handed to the combo and later copied into the confirm data.
		Collections.sort(list);
		ldevList = list;

		// 選択 LDEV のパリティグループ(仮想化モードの判定に使う)
		ArrayList<SJmoPgDetail> pgList = new ArrayList<SJmoPgDetail>();
		// Keeps each cached parity group whose FB4 and PG values both equal those of at least one
		// selected LDEV. The break stops a group from being added twice when several LDEVs share
		// it. For example, LDEVs at (FB4 1, PG 1), (1, 1) and (2, 3) add two groups.
		List allPg = getCache(KEY_CLASS_GETPGDETAIL);
		if (allPg != null) {
			for (Object o : allPg) {
				SJmoPgDetail pg = (SJmoPgDetail) o;
				for (SJctrLDEVDetail ldev : list) {
					if (pg.getFB4() == ldev.getIFB4() && pg.getPG() == ldev.getIPG()) {
						pgList.add(pg);
						break;
					}
				}
			}
		}
		// The combo is cleared before it is refilled, so a repeated call starts from an empty
		// combo. Then the first choice is preselected.
		formatType.removeAllItems();
		formatType.updateComboBox(list, pgList);
		formatType.setSelectedIndex(0);
		return true;
	}

	/** 選んだ種別を各 LDEV に設定して確認データを作る */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		// The combo holds display text, so the key is found by comparing each FORMAT_KEYS guidance
		// string with the selection. For example, if the selection equals the guidance for
		// WRITE_TO_CTRL_BLK, formatKey becomes "WRITE_TO_CTRL_BLK".
		String selection = formatType.getSelection();
		String formatKey = null;
		for (String key : FORMAT_KEYS) {
			if (getComUtility().getGuidance(CVS_ID, key).equals(selection)) {
				formatKey = key;
				break;
			}
		}
		if (formatKey == null) {
			// 種別未選択
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		// The key is written into the LDEV objects themselves, which the confirm data list built
		// below also references.
		for (SJctrLDEVDetail ldev : ldevList) {
			ldev.setFromatKey(formatKey);
		}
		SJctrFormatLDEVConfirmData confirmData = new SJctrFormatLDEVConfirmData();
		// A new list is made, so the confirm data does not share ldevList itself, though it holds
		// the same LDEV objects.
		confirmData.setLdevDetailList(new ArrayList<SJctrLDEVDetail>(ldevList));
		confirmData.setAllLdevDetailList((List<SJmoLdevDetail>) getCache(KEY_CLASS_GETLDEVDETAIL));
		confirmData.setLdevLuseList((List<SJmoLdevLuseInfo>) getCache(KEY_CLASS_GETLDEVLUSEINFO));
		List<SJctrFormatLDEVConfirmData> confirmDataList = new ArrayList<SJctrFormatLDEVConfirmData>(1);
		confirmDataList.add(confirmData);
		// Cached as a one-element list under KEY_CLASS_FORMAT_LDEV, replacing whatever that key
		// held.
		putCache(KEY_CLASS_FORMAT_LDEV, confirmDataList);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds to the parent's query set rather than replacing it. Each kind is fetched
		// unfiltered, including the parity group detail used for the combo.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetHDPRelation(), new SJmoGetPoolDetail(),
				new SJmoGetLdevNicknameInfo(), new SJmoGetLdevLuseInfo(), new SJmoGetPoolNameInfo(),
				new SJmoGetRSGgetAllRsgs(), new SJmoGetPgDetail() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
