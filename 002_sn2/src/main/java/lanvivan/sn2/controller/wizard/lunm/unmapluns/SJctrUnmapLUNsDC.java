/*
 * Prepares and edits the list of LUN paths that the Unmap LUNs wizard's input screen will delete.
 * checkStartData requires that the caller has cached either a path list or an LDEV list.
 * checkConstructData then turns that input into a sorted list of SJctrPortLunTableKey stored under
 * KEY_CLASS_LUPATH_TABLEKEY, using the cached port LUN data to expand LDEVs into their paths. The
 * Delete notification removes the selected rows from both that cached list and the table, and
 * checkEndData refuses to go on once the list is empty. createConfirmData narrows the seven models
 * requested by getModelDirect down to the chosen ports and LDEVs.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LUNパス削除(Unmap LUNs)ウィザード 入力画面コントローラ<br>
 * 呼出元から LUN パス(KEY_PORTLUN_TO_DELLUN) または LDEV(KEY_LDEVDTL_TO_DELLUN) を受け取り、
 * 削除対象の LUN パス一覧を KEY_CLASS_LUPATH_TABLEKEY に保持する。
 */
public class SJctrUnmapLUNsDC extends SJctrWizardDataController {

	/** ウィンドウID (確認画面 0x0110006F の 14 前: 兄弟ウィザードと同じ採番) */
	protected static final int DISP_ID = 0x01100061;

	/** 呼出元から渡される LUN パス(SJctrPortLunTableKey)のキー */
	public static final String KEY_PORTLUN_TO_DELLUN = "KEY_PORTLUN_TO_DELLUN";
	/** 呼出元から渡される LDEV(SJmoLdevDetail)のキー */
	public static final String KEY_LDEVDTL_TO_DELLUN = "KEY_LDEVDTL_TO_DELLUN";
	/** 削除対象 LUN パス一覧のキャッシュキー */
	public static final String KEY_CLASS_LUPATH_TABLEKEY = "KEY_CLASS_LUPATH_TABLEKEY";

	/** DataObjectModel のキーに設定されるクラスのクラスオブジェクト(ControllerCache用) */
	public static final Class KEY_CLASS_MPORTDETAIL = SJmoGetPortDetail.class;
	public static final Class KEY_CLASS_MPORTHGINFO = SJmoGetPortHostGroupInfo.class;
	public static final Class KEY_CLASS_MPORTITINFO = SJmoGetPortIscsiTargetInfo.class;
	public static final Class KEY_CLASS_MPORTLUNINFO = SJmoGetPortLunInfo.class;
	public static final Class KEY_CLASS_MLDEVDETAIL = SJmoGetLdevDetail.class;
	public static final Class KEY_CLASS_MLUSEINFO = SJmoGetLdevLuseInfo.class;
	public static final Class KEY_CLASS_MLDEVNICKINFO = SJmoGetLdevNicknameInfo.class;

	/**
	 * Names under which the constructor registers the table model and the footer model.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_FOOTER = "COM_FOOTER";

	/** エラーコード(未選択) */
	public static final int ERR_UNMAP_NOSELECT = 107001;
	/** エラーコード(内部エラー) */
	public static final int ERR_INTERNAL_ERROR = 107002;

	/** 通知クラス */
	public enum NOTIFY_UNMAP_LUNS implements SJctrNotifyState {
		/**
		 * Sent by the Delete button; the listener registered in the constructor answers it by
		 * calling deleteAction.
		 */
		DELETE
	}

	/**
	 * Table shown on the screen. deleteAction reads its selection and removes the same rows from
	 * it, so it stays in step with the cached path list.
	 */
	private SJctrUnmapLUNsTableModel table;

	public SJctrUnmapLUNsDC() throws SJcException {
		super(DISP_ID);
		table = new SJctrUnmapLUNsTableModel();
		addDataObjectModel(KEY_TABLE, table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// The event and the destination model are not used; all the work is done in deleteAction.
		addMessageEventListener(NOTIFY_UNMAP_LUNS.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				deleteAction();
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrUnmapLUNsSubWizard.TITLE);
	}

	/** 呼出元の選択が無ければ開始しない */
	@Override
	public boolean checkStartData() {
		List<?> pathList = getCache(KEY_PORTLUN_TO_DELLUN);
		List<?> ldevList = getCache(KEY_LDEVDTL_TO_DELLUN);
		// Either input is enough, and the check fails only when both are missing or empty. For
		// example, a null path list with a one-element LDEV list passes.
		if ((pathList == null || pathList.isEmpty()) && (ldevList == null || ldevList.isEmpty())) {
			throw new SJctrError(10, 22, ERR_UNMAP_NOSELECT).createException();
		}
		return true;
	}

	/** 削除対象の LUN パス一覧を作る */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(KEY_CLASS_MPORTLUNINFO);
		// The port LUN data must be in the cache even when paths are passed in directly, otherwise
		// the screen stops with an internal error.
		if (portLunList == null) {
			throw new SJctrError(10, 22, ERR_INTERNAL_ERROR).createException();
		}
		List<SJctrPortLunTableKey> target = new ArrayList<SJctrPortLunTableKey>();
		List<?> pathList = getCache(KEY_PORTLUN_TO_DELLUN);
		if (pathList != null && !pathList.isEmpty()) {
			// Directly passed paths are taken as they are, and the LDEV list is then ignored even
			// if it is also present.
			for (Object o : pathList) {
				target.add((SJctrPortLunTableKey) o);
			}
		} else {
			// LDEV 指定: その LDEV に割り当てられた全 LUN パス
			List<SJmoLdevIndex> ldevList = (List<SJmoLdevIndex>) getCache(KEY_LDEVDTL_TO_DELLUN);
			for (SJmoPortLunInfo ptLun : portLunList) {
				ArrayList<SJmoPortLunDetail> details = ptLun.getAlPortLun();
				// Ports without LUN entries are skipped.
				if (details == null) {
					continue;
				}
				for (SJmoPortLunDetail dtl : details) {
					for (SJmoLdevIndex ldev : ldevList) {
						// An LDEV matches a LUN detail when the LDKC, CU and LDEV number are all
						// equal. The break stops after the first match, so a detail is added at
						// most once even if the LDEV list repeats that LDEV. An LDEV mapped
						// through two LUN entries yields two keys.
						if (ldev.getSLdkc() == dtl.getSLDKC() && ldev.getSCu() == dtl.getSCU()
								&& ldev.getSLdev() == dtl.getSLDEV()) {
							target.add(new SJctrPortLunTableKey(ptLun, dtl));
							break;
						}
					}
				}
			}
		}
		// This is also reached when none of the given LDEVs has a LUN path.
		if (target.isEmpty()) {
			throw new SJctrError(10, 22, ERR_UNMAP_NOSELECT).createException();
		}
		// Sorting uses SJctrPortLunTableKey's own ordering, so the rows come out in that order
		// whatever order the input had.
		Collections.sort(target);
		putCache(KEY_CLASS_LUPATH_TABLEKEY, target);
		return true;
	}

	/** 削除対象が残っていなければ次に進めない */
	@Override
	public boolean checkEndData() {
		List<?> target = getCache(KEY_CLASS_LUPATH_TABLEKEY);
		// The list becomes empty when the user has removed every row with Delete.
		if (target == null || target.isEmpty()) {
			throw new SJctrError(10, 22, ERR_UNMAP_NOSELECT).createException();
		}
		return true;
	}

	/** Delete ボタン: 選択行を削除対象から外す */
	@SuppressWarnings("unchecked")
	private void deleteAction() {
		List<Object> selected = table.getSelectedRowData();
		// With nothing selected, both the cache and the table stay unchanged.
		if (selected == null || selected.isEmpty()) {
			return;
		}
		// A copy is edited and put back, so the list object already held in the cache is not
		// changed in place. removeAll matches the selected rows by equals.
		List<SJctrPortLunTableKey> target = new ArrayList<SJctrPortLunTableKey>(
				(List<SJctrPortLunTableKey>) getCache(KEY_CLASS_LUPATH_TABLEKEY));
		target.removeAll(selected);
		putCache(KEY_CLASS_LUPATH_TABLEKEY, target);
		// The table is updated after the cache, so both show the same remaining paths.
		table.removeRowData(selected);
	}

	/**
	 * 確認画面用データを作成し、キャッシュ("SJctrUnmapLUNsConfirmData")に格納する。
	 * @param targetList 削除対象 LUN パス
	 * @return 確認データ
	 */
	@SuppressWarnings("unchecked")
	public SJctrUnmapLUNsConfirmData createConfirmData(List<SJctrPortLunTableKey> targetList) {
		SJctrUnmapLUNsConfirmData data = new SJctrUnmapLUNsConfirmData();
		// The confirmation data keeps its own copy of the list, so later changes to targetList do
		// not reach it.
		data.setDelLuPathList(new ArrayList<SJctrPortLunTableKey>(targetList));

		Set<SJmoPortIndex> ports = new HashSet<SJmoPortIndex>();
		List<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>();
		// Each path adds its port to a set and its LDEV to a list. The list may hold the same LDEV
		// several times; pickLdev drops the repeats.
		for (SJctrPortLunTableKey key : targetList) {
			SJmoPortIndex port = new SJmoPortIndex();
			port.setSPort(key.getPortLunInfo().getSPort());
			ports.add(port);
			SJmoPortLunDetail dtl = key.getPortLunDetail();
			SJmoLdevIndex ldev = new SJmoLdevIndex();
			ldev.setLdevIndex(dtl.getSLDKC(), dtl.getSCU(), dtl.getSLDEV());
			ldevs.add(ldev);
		}
		// Port-based models are filtered by port, and LDEV-based models by LDEV index. A model
		// missing from the cache gives an empty list.
		data.setPortDetail((List<SJmoPortDetail>) pick(KEY_CLASS_MPORTDETAIL, ports));
		data.setPortHostGroupInfo((List<SJmoPortHostGroupInfo>) pick(KEY_CLASS_MPORTHGINFO, ports));
		data.setPortIscsiTargetInfo((List<SJmoPortIscsiTargetInfo>) pick(KEY_CLASS_MPORTITINFO, ports));
		data.setPortLunInfo((List<SJmoPortLunInfo>) pick(KEY_CLASS_MPORTLUNINFO, ports));
		data.setLdevDetail((List<SJmoLdevDetail>) pickLdev(KEY_CLASS_MLDEVDETAIL, ldevs));
		data.setLdevLuseInfo((List<SJmoLdevLuseInfo>) pickLdev(KEY_CLASS_MLUSEINFO, ldevs));
		data.setLdevNickInfo((List<SJmoLdevNicknameInfo>) pickLdev(KEY_CLASS_MLDEVNICKINFO, ldevs));

		List<SJctrUnmapLUNsConfirmData> list = new ArrayList<SJctrUnmapLUNsConfirmData>(1);
		list.add(data);
		putCache(SJctrUnmapLUNsConfirmData.class.getSimpleName(), list);
		return data;
	}

	/** ポート単位のモデルから対象ポートの分だけ取り出す */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List pick(Class<?> key, Set<SJmoPortIndex> ports) {
		List<Object> ret = new ArrayList<Object>();
		List<?> all = getCache(key);
		if (all == null) {
			return ret;
		}
		// Keeps the cached order. Every cached element must be an SJmoPortIndex or the cast fails,
		// and an element is kept when its port equals the port of any entry in ports.
		for (Object o : all) {
			SJmoPortIndex p = (SJmoPortIndex) o;
			for (SJmoPortIndex t : ports) {
				if (t.getSPort() == p.getSPort()) {
					ret.add(o);
					break;
				}
			}
		}
		return ret;
	}

	/** LDEV 単位のモデルから対象 LDEV の分だけ取り出す(ソート済み前提) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List pickLdev(Class<?> key, List<SJmoLdevIndex> ldevs) {
		List<Object> ret = new ArrayList<Object>();
		List all = getCache(key);
		if (all == null) {
			return ret;
		}
		for (SJmoLdevIndex idx : ldevs) {
			// binarySearch needs the cached list sorted in the order SJmoLdevIndex compares by; on
			// an unsorted list the result is undefined. A negative position means the LDEV is
			// absent and nothing is added. The contains check keeps one row per LDEV, so two paths
			// to one LDEV give one detail.
			int pos = Collections.binarySearch(all, idx);
			if (pos >= 0 && !ret.contains(all.get(pos))) {
				ret.add(all.get(pos));
			}
		}
		return ret;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Requests one model per kind, with a null range and no search terms. These are the kinds
		// whose classes serve as the KEY_CLASS_ cache keys read by checkConstructData, pick and
		// pickLdev.
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
				new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortLunInfo(), new SJmoGetLdevDetail(),
				new SJmoGetLdevLuseInfo(), new SJmoGetLdevNicknameInfo() };
		SJmoGetRange_IF range = null;
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, range, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
