/*
 * Drives the input page for expanding DP volumes. getModelDirect requests LDEV, HDP relation,
 * pool, name, resource group, thin provisioning and CVDEV data. checkConstructData validates each
 * selected LDEV, wraps it as an SJctrHDPLDEVDetail, takes the first LDEV's pool and records each
 * original LBA size in orgLba, in step with the sorted ldevList. makeDataModel and each
 * CHANGE_OFFSET or SELECT_UNIT notice reset the sizes and refill capModel's range from that pool.
 * checkEndData turns the entered capacity into a new LBA size per LDEV, rejects any that do not
 * grow and caches the confirmation data.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.dc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPUtility;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVVOLConfirmData;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.model.SJctrExpandVVOLCapModel;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.model.SJctrExpandVVOLFooterModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * V-VOL(DP ボリューム)容量拡張ウィザード 入力画面コントローラ。<br>
 * 選択 LDEV(KEY_SELECT_LDEV_INDEX)を HDP LDEV 情報にし、プールの空きから拡張容量の範囲を容量モデルに示す。
 * 次へで、指定容量(合計/追加)から各 LDEV の新しい LBA サイズを求め、確認データを作る。
 */
public class SJctrExpandVVOLDC extends SJctrWizardDataController implements SJctrHDPDef {

	/** ウィンドウID (確認画面 17827167 の 14 前: 兄弟ウィザードと同じ採番) */
	private static final int DISP_ID = 17827153;
	/** 画面名ガイダンス(アクションメニューのラベルと同じ) */
	public static final String TITLE = "EXPAND_VIRTUAL_VOLUMES";
	/** 選択 LDEV のキー */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	/** 操作対象 HDP LDEV のキャッシュキー */
	public static final String KEY_CLASS_HDPLDEVLIST = "KEY_CLASS_HDPLDEVLIST";
	/** CVDEV 残数情報のキャッシュキー(容量モデルが読む) */
	public static final String CVDEV_COUNT_DATA = "CVDEV_COUNT_DATA";
	public static final String KEY_CAP = "COM_CAP";

	/** 通知クラス */
	public enum NOTIFY_EXPAND_LDEV implements SJctrNotifyState {
		/**
		 * Both states are bound in the constructor to the same listener, so either one recomputes
		 * the capacity range.
		 */
		CHANGE_OFFSET, SELECT_UNIT
	}

	private final SJctrExpandVVOLCapModel capModel = new SJctrExpandVVOLCapModel();
	/** 操作対象 LDEV */
	private List<SJctrHDPLDEVDetail> ldevList = new ArrayList<SJctrHDPLDEVDetail>();
	/** 拡張前の LBA サイズ(ldevList と同じ並び) */
	private long[] orgLba = new long[0];
	/** 対象プール */
	private SJctrPoolDetail pool;

	public SJctrExpandVVOLDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_CAP, capModel);
		addDataObjectModel(KEY_FOOTER, new SJctrExpandVVOLFooterModel());
		// A single listener instance serves both notifications; it only calls refreshCapacity.
		SJctrMessageEventListener refresh = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				refreshCapacity();
			}
		};
		addMessageEventListener(NOTIFY_EXPAND_LDEV.CHANGE_OFFSET, refresh);
		addMessageEventListener(NOTIFY_EXPAND_LDEV.SELECT_UNIT, refresh);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> sel = getCache(KEY_SELECT_LDEV_INDEX);
		if (sel == null || sel.isEmpty()) {
			// errorMsg always throws, so the method returns true only when a selection exists.
			SJctrHDPUtility.errorMsg(32, 22, 105190);
		}
		return true;
	}

	/** 選択 LDEV を HDP LDEV 情報にし、対象プールと CVDEV 残数を用意する */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		List<?> sel = getCache(KEY_SELECT_LDEV_INDEX);
		// Raw lists are used because each one is binary-searched with a key of another type
		// (SJmoLdevIndex, the HDP detail, a pool index). Each list must already be sorted in the
		// order those keys compare, or the searches are unreliable.
		List ldevDetailList = getCache(KEY_CLASS_GETLDEVDETAIL);
		List relationList = getCache(KEY_CLASS_GETRELATION);
		List poolDetailList = getCache(KEY_CLASS_GETPOOLDETAIL);
		if (ldevDetailList == null || relationList == null || poolDetailList == null) {
			SJctrHDPUtility.errorMsg(32, 22, 105191);
		}
		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getCache(KEY_CLASS_GETRSGDETAIL);
		if (rsgList == null || rsgList.isEmpty()) {
			SJctrHDPUtility.errorMsg(32, 22, 105191);
		}
		// リソースグループの確認
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgList.get(0));
		// Every selected element is cast to SJmoLdevIndex; any other type fails here with a
		// ClassCastException.
		List<SJmoLdevIndex> selIndex = new ArrayList<SJmoLdevIndex>();
		for (Object o : sel) {
			selIndex.add((SJmoLdevIndex) o);
		}
		// The check runs a second time only to get the first error's number; only that first error
		// is reported.
		if (!SJctrCVSUtility.checkRSGLDEVtoLDEV(selIndex, rsgUtil).isEmpty()) {
			SJctrHDPUtility.errorMsg(32, 22, SJctrCVSUtility.checkRSGLDEVtoLDEV(selIndex, rsgUtil).get(0).getError().getError());
		}

		List<SJctrHDPLDEVDetail> list = new ArrayList<SJctrHDPLDEVDetail>();
		// -1 means no target pool has been chosen yet.
		int poolId = -1;
		for (SJmoLdevIndex idx : selIndex) {
			// A selected LDEV missing from the detail list stops construction with an error.
			int pos = Collections.binarySearch(ldevDetailList, idx);
			if (pos < 0) {
				SJctrHDPUtility.errorMsg(32, 22, 105201);
			}
			SJmoLdevDetail ldev = (SJmoLdevDetail) ldevDetailList.get(pos);
			// HDP LDEV(ボリューム種別 3)のみ
			if (ldev.getByVolumeType() != 3) {
				SJctrHDPUtility.errorMsg(32, 22, 105198);
			}
			SJctrHDPLDEVDetail hdp = new SJctrHDPLDEVDetail();
			hdp.setDetailData(ldev);
			// The relation is found by the LDEV identity in hdp. A relation whose pool id is -1 is
			// rejected like a missing one.
			int rel = Collections.binarySearch(relationList, hdp);
			if (rel < 0 || ((SJmoHDPRelation) relationList.get(rel)).getIPoolId() == -1) {
				SJctrHDPUtility.errorMsg(32, 22, 105192);
			}
			hdp.setRelationData((SJmoHDPRelation) relationList.get(rel));
			// The pool is looked up by the pool index taken from the relation just set, so
			// setRelationData must run first.
			int p = Collections.binarySearch(poolDetailList, hdp.getPoolIndex());
			if (p < 0) {
				SJctrHDPUtility.errorMsg(32, 22, 105203);
			}
			hdp.setPoolDetailData((SJmoPoolDetail) poolDetailList.get(p));
			// 容量範囲は 1 つのプールの空きから求めるので、最初の LDEV のプールを対象にする
			if (poolId == -1) {
				poolId = hdp.getIRelationPoolID();
				pool = new SJctrPoolDetail();
				pool.setData((SJmoPoolDetail) poolDetailList.get(p));
			}
			list.add(hdp);
		}
		// Names are attached before sorting; setNames does not depend on list order.
		setNames(list);
		// orgLba is filled after the sort, so orgLba[i] belongs to ldevList.get(i). Filling it
		// before the sort would pair sizes with the wrong LDEVs.
		Collections.sort(list);
		ldevList = list;
		orgLba = new long[list.size()];
		for (int i = 0; i < list.size(); i++) {
			orgLba[i] = list.get(i).getLLDEVLBASize();
		}
		putCache(KEY_CLASS_HDPLDEVLIST, list);

		// CVDEV 残数(容量モデルが読む)
		List<?> cvdevList = getCache(KEY_CLASS_GETCVDEVINFO);
		// Only the first CVDEV entry is used. An empty list or an entry of another type stops with
		// an error.
		if (cvdevList != null && !cvdevList.isEmpty() && cvdevList.get(0) instanceof SJmoCvdevInfo) {
			List<SJctrCVDEVCountInfo> countList = new ArrayList<SJctrCVDEVCountInfo>(1);
			countList.add(new SJctrCVDEVCountInfo((SJmoCvdevInfo) cvdevList.get(0)));
			putCache(CVDEV_COUNT_DATA, countList);
		} else {
			SJctrHDPUtility.errorMsg(32, 22, 105191);
		}
		return true;
	}

	/** LDEV 名とプール名を付ける(無ければそのまま) */
	@SuppressWarnings("rawtypes")
	private void setNames(List<SJctrHDPLDEVDetail> list) {
		List ldevNames = getCache(KEY_CLASS_LDEVNICKNAME);
		List poolNames = getCache(KEY_CLASS_POOLNAME);
		for (SJctrHDPLDEVDetail ldev : list) {
			// Names are optional: a missing list or a failed search leaves that name unset instead
			// of raising an error.
			if (ldevNames != null) {
				@SuppressWarnings("unchecked")
				int i = Collections.binarySearch(ldevNames, ldev);
				if (i >= 0) {
					ldev.setStrLdevName(((SJmoLdevNicknameInfo) ldevNames.get(i)).getStrNickname());
				}
			}
			if (poolNames != null) {
				// A bare SJmoPoolIndex is built only as the search key for the pool name list.
				SJmoPoolIndex idx = new SJmoPoolIndex();
				idx.setPoolId(ldev.getIRelationPoolID());
				@SuppressWarnings("unchecked")
				int i = Collections.binarySearch(poolNames, idx);
				if (i >= 0) {
					ldev.setStrPoolName(((SJmoPoolNameInfo) poolNames.get(i)).getStrName());
				}
			}
		}
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
		// The capacity range is filled after the base models exist; it does nothing before
		// checkConstructData has set pool and ldevList.
		refreshCapacity();
	}

	/** 拡張前のサイズに戻してから、容量モデルの範囲を作り直す */
	private void refreshCapacity() {
		if (pool == null || ldevList.isEmpty()) {
			return;
		}
		// checkEndData overwrites the LBA sizes of these same objects. Without this reset,
		// returning from the confirm page would build the range from already expanded sizes.
		restoreOrgSize();
		capModel.refData(ldevList, pool);
	}

	private void restoreOrgSize() {
		// Relies on orgLba having ldevList's length; checkConstructData always assigns both
		// together.
		for (int i = 0; i < ldevList.size(); i++) {
			ldevList.get(i).setLLDEVLBASize(orgLba[i]);
		}
	}

	/** 指定容量から各 LDEV の拡張後 LBA サイズを求め、確認データを作る */
	@Override
	public boolean checkEndData() {
		// capModel checks the entered values before any size is computed.
		capModel.chkData();
		// Resetting first makes a repeated Next start from the original sizes again.
		restoreOrgSize();
		List<SJctrHDPLDEVDetail> confirmList = new ArrayList<SJctrHDPLDEVDetail>(ldevList.size());
		for (int i = 0; i < ldevList.size(); i++) {
			SJctrHDPLDEVDetail ldev = ldevList.get(i);
			String strEmu = getComUtility().getCVSUtility().getEmulationTypeName(ldev.getIEmulationType());
			// cap[0] is taken as the new LBA size. For example, with an orgLba of 1000, a cap[0]
			// of 1000 stops with the range message. A cap[0] of 1500 sets the size to 1500 and
			// keeps 1000 as the old maximum LBA.
			long[] cap = capModel.getCapacity(strEmu, ldev.getbTseVol(), orgLba[i]);
			// 拡張後が今のサイズ以下なら拡張にならない(容量範囲外のメッセージ)
			if (cap[0] <= orgLba[i]) {
				SJctrHDPUtility.errorMsg(30, 22, 105153);
			}
			ldev.setlOldMaxLba(orgLba[i]);
			ldev.setLLDEVLBASize(cap[0]);
			// confirmList holds the same objects as ldevList, not copies, which is why
			// refreshCapacity and checkEndData restore sizes first.
			confirmList.add(ldev);
		}
		SJctrExpandVVOLConfirmData confirmData = new SJctrExpandVVOLConfirmData();
		confirmData.setLdevDetailList(confirmList);
		List<SJctrExpandVVOLConfirmData> confirmDataList = new ArrayList<SJctrExpandVVOLConfirmData>(1);
		confirmDataList.add(confirmData);
		// The sub-wizard's constructConfirmData reads index 0 of this list.
		putCache(KEY_CLASS_EXPANDVVOLCONFIRMDATA, confirmDataList);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Each of the eight kinds is requested with a null range and an empty search term list, so
		// none is filtered.
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetHDPRelation(), new SJmoGetPoolDetail(),
				new SJmoGetLdevNicknameInfo(), new SJmoGetPoolNameInfo(), new SJmoGetRSGgetAllRsgs(),
				new SJmoGetThinProvisioningVolumesStatus(), new SJmoGetCvdevInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
