/*
 * Tracks SSID ranges for the UVM wizard. divideModelData stores the device's SSID summary and its
 * configured ranges, fetched by the two requests from getModelDirect. setSsid and removeSsid add
 * and drop wizard-made ranges in newSsidList and record each LDEV's chosen SSID in ldevSsidMap.
 * Lookups search configured ranges before new ones, and SSID numbering checks both lists.
 * initialize clears only the wizard state, so the device data survives it; the summary should be
 * loaded before ranges are created, because the range size comes from its boundary.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/**
 * SSID管理(UVM)クラス.<br>
 * 装置に設定済みのSSID一覧と、ウィザード内で新たに割り当てたSSID範囲、
 * およびSSIDを割り当てたLDEVを管理します。
 *
 * @see lanvivan.sn2.model.data.volume.SJmoSsidDetail
 * @see lanvivan.sn2.model.data.volume.SJmoSsidSummary
 */
public class SJctrSsidManager extends SJctrDefaultUvmManager implements SJctrUvmManager {

	private static final long serialVersionUID = 1L;

	/** SSIDの下限値 */
	private static final int SSID_MIN = 4;

	/** SSIDの上限値 */
	private static final int SSID_MAX = 65534;

	/** 1CUあたりのLDEV数 */
	private static final int LDEV_PER_CU = 256;

	/** SSIDサマリ */
	private SJmoSsidSummary ssidSummary;

	/** 装置に設定済みのSSID詳細一覧 */
	private List<SJmoSsidDetail> ssidDetailOrgList;

	/** ウィザードで新規に割り当てたSSID詳細一覧 */
	private List<SJmoSsidDetail> newSsidList;

	/** SSIDを割り当てたLDEV (キー:LDEV計算用インデックス、値:SSID) */
	private Map<Integer, Integer> ldevSsidMap;

	/**
	 * デフォルトコンストラクタ.
	 */
	public SJctrSsidManager() {
		super();
		this.ssidSummary = null;
		// Empty until divideModelData supplies the device list; the list received there is kept as
		// the same reference.
		this.ssidDetailOrgList = Collections.emptyList();
		this.newSsidList = new ArrayList<SJmoSsidDetail>();
		// A TreeMap keeps LDEV indexes in ascending order, which gives getLdevListofSsid its
		// LDEV-number order.
		this.ldevSsidMap = new TreeMap<Integer, Integer>();
	}

	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		List<SJctrGetDirectWrapper> retList = new ArrayList<SJctrGetDirectWrapper>(2);
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		retList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetSsidSummary(), null, filterList)));
		retList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetSsidDetail(), null, filterList)));
		return retList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void divideModelData(Map<String, List<?>> models) {
		// Results are keyed by the get kind's class name. A missing or empty summary result leaves
		// the previous summary in place.
		List<?> valueList = models.get(SJmoGetSsidSummary.class.getName());
		if (valueList != null && valueList.size() > 0) {
			this.ssidSummary = (SJmoSsidSummary) valueList.get(0);
		}
		valueList = models.get(SJmoGetSsidDetail.class.getName());
		if (valueList != null) {
			this.ssidDetailOrgList = (List<SJmoSsidDetail>) valueList;
		}
	}

	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	@Override
	public void initialize() throws SJcException {
		this.newSsidList.clear();
		this.ldevSsidMap.clear();
	}

	/**
	 * SSIDサマリを返します。
	 * @return SSIDサマリ。取得できていない場合はnull
	 */
	public SJmoSsidSummary getSsidSummary() {
		return this.ssidSummary;
	}

	/**
	 * 装置に設定済みのSSID詳細一覧を返します。
	 * @return SSID詳細一覧
	 */
	public List<SJmoSsidDetail> getSsidDetailOrgList() {
		return this.ssidDetailOrgList;
	}

	/**
	 * ウィザードで新規に割り当てたSSID詳細一覧を返します。
	 * @return 新規SSID詳細一覧
	 */
	public List<SJmoSsidDetail> getNewSsidList() {
		// A copy is returned so callers cannot change the wizard's list of ranges.
		return new ArrayList<SJmoSsidDetail>(this.newSsidList);
	}

	/**
	 * 設定済みと新規のSSID詳細をCU、開始LDEVの順に並べた一覧を返します。
	 * @return SSID詳細一覧
	 */
	public List<SJmoSsidDetail> getSsidDetailList() {
		List<SJmoSsidDetail> retList =
			new ArrayList<SJmoSsidDetail>(this.ssidDetailOrgList.size() + this.newSsidList.size());
		// Configured ranges keep the order in which they were received. Each new range is inserted
		// before the first entry that sorts after it, so a sorted configured list stays sorted.
		retList.addAll(this.ssidDetailOrgList);
		for (SJmoSsidDetail newDtl : this.newSsidList) {
			insertOrdered(retList, newDtl);
		}
		return retList;
	}

	/**
	 * 指定LDEVを含むSSID範囲のSSIDを返します。
	 * @param ldev LDEV
	 * @return SSID。SSID範囲が存在しない場合は-1
	 */
	public int getSsid(SJmoLdevIndex ldev) {
		SJmoSsidDetail dtl = findDetail(ldev);
		return (dtl == null) ? -1 : dtl.getSSID();
	}

	/**
	 * 指定値以上で、設定済み・新規のどちらにも使われていないSSIDを返します。
	 * @param startSsid 検索開始SSID
	 * @param ldev 割り当て対象のLDEV
	 * @return 使用可能なSSID。見つからない場合は-1
	 */
	public int getUsableSsid(int startSsid, SJmoLdevIndex ldev) {
		SJmoSsidDetail dtl = findDetail(ldev);
		if (dtl != null) {
			// LDEVを含む範囲にSSIDが設定済みの場合は、そのSSIDしか使えない
			return dtl.getSSID();
		}
		// The search starts no lower than 4 and scans up to 65534, checking both lists for each
		// value. For example, startSsid 0 begins at 4, and if 4 and 5 are taken it returns 6.
		int ssid = Math.max(startSsid, SSID_MIN);
		for (; ssid <= SSID_MAX; ssid++) {
			if (!isUsedSsid(ssid)) {
				return ssid;
			}
		}
		return -1;
	}

	/**
	 * LDEVにSSIDを割り当てます。<br>
	 * LDEVを含むSSID範囲がない場合は、SSID境界に沿った範囲を新規に作成します。
	 * @param ldev LDEV
	 * @param ssid SSID
	 */
	public void setSsid(SJmoLdevIndex ldev, int ssid) {
		if (findDetail(ldev) == null) {
			SJmoSsidDetail newDtl = new SJmoSsidDetail();
			short boundary = getBoundary();
			// The new range is the boundary-aligned block that holds the LDEV: with a boundary of
			// 64 and LDEV 133, start is 128 and end is 191.
			short start = (short) ((ldev.getSLdev() / boundary) * boundary);
			newDtl.setLDKC(ldev.getSLdkc());
			newDtl.setCU(ldev.getSCu());
			newDtl.setStartLDEV(start);
			newDtl.setEndLDEV((short) (start + boundary - 1));
			newDtl.setSSID(ssid);
			newDtl.setIDataMode(1);
			insertOrdered(this.newSsidList, newDtl);
		}
		// The LDEV is recorded with the given SSID in every case, and a second call for the same
		// LDEV overwrites its entry.
		this.ldevSsidMap.put(ldev.getIndex(), ssid);
	}

	/**
	 * LDEVへのSSIDの割り当てを取り消します。<br>
	 * 新規に作成したSSID範囲に割り当てられたLDEVがなくなった場合は、その範囲も削除します。
	 * @param ldev LDEV
	 */
	public void removeSsid(SJmoLdevIndex ldev) {
		// LDEVs never assigned here are ignored, and ranges read from the device are never
		// removed.
		if (this.ldevSsidMap.remove(ldev.getIndex()) == null) {
			return;
		}
		SJmoSsidDetail newDtl = findDetail(this.newSsidList, ldev);
		if (newDtl == null) {
			return;
		}
		// This check and getLdevListofSsid treat an index as LDKC<<16 | CU<<8 | LDEV, so clearing
		// the low 8 bits leaves the range's LDKC and CU. For example, LDKC 0, CU 1 and LDEV 32
		// give 0x0120, whose base is 0x0100.
		int base = (newDtl.getLDKC() << 16) | (newDtl.getCU() << 8);
		for (Integer index : this.ldevSsidMap.keySet()) {
			int ldevNo = index.intValue() & 0xFF;
			if ((index.intValue() & ~0xFF) == base
					&& newDtl.getStartLDEV() <= ldevNo && ldevNo <= newDtl.getEndLDEV()) {
				// まだ範囲内に割り当て済みLDEVがある
				return;
			}
		}
		this.newSsidList.remove(newDtl);
	}

	/**
	 * 指定SSIDを割り当てたLDEVの一覧を返します。
	 * @param ssid SSID
	 * @return LDEV一覧 (LDEV番号順)
	 */
	public List<SJmoLdevIndex> getLdevListofSsid(int ssid) {
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>();
		for (Map.Entry<Integer, Integer> entry : this.ldevSsidMap.entrySet()) {
			if (entry.getValue().intValue() == ssid) {
				int index = entry.getKey().intValue();
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				// Decodes the packed index back into LDKC, CU and LDEV number.
				ldev.setLdevIndex((short) (index >> 16), (short) ((index >> 8) & 0xFF), (short) (index & 0xFF));
				retList.add(ldev);
			}
		}
		return retList;
	}

	/**
	 * SSID境界(1SSIDあたりのLDEV数)を返します。
	 */
	private short getBoundary() {
		short boundary = (this.ssidSummary == null) ? 0 : this.ssidSummary.getSSIDBoundary();
		// A missing summary, or a boundary outside 1 to 256, falls back to 256, so each range
		// covers a whole CU.
		if (boundary <= 0 || boundary > LDEV_PER_CU) {
			boundary = LDEV_PER_CU;
		}
		return boundary;
	}

	/**
	 * SSIDが設定済み・新規のいずれかで使われているかを判定します。
	 */
	private boolean isUsedSsid(int ssid) {
		for (SJmoSsidDetail dtl : this.ssidDetailOrgList) {
			if (dtl.getSSID() == ssid) {
				return true;
			}
		}
		for (SJmoSsidDetail dtl : this.newSsidList) {
			if (dtl.getSSID() == ssid) {
				return true;
			}
		}
		return false;
	}

	/**
	 * LDEVを含むSSID範囲を設定済み、新規の順に探します。
	 */
	private SJmoSsidDetail findDetail(SJmoLdevIndex ldev) {
		// Configured ranges take priority, so a new range is never returned for an LDEV that a
		// device range already covers.
		SJmoSsidDetail dtl = findDetail(this.ssidDetailOrgList, ldev);
		if (dtl == null) {
			dtl = findDetail(this.newSsidList, ldev);
		}
		return dtl;
	}

	private static SJmoSsidDetail findDetail(List<SJmoSsidDetail> list, SJmoLdevIndex ldev) {
		for (SJmoSsidDetail dtl : list) {
			if (dtl.getLDKC() == ldev.getSLdkc() && dtl.getCU() == ldev.getSCu()
					&& dtl.getStartLDEV() <= ldev.getSLdev() && ldev.getSLdev() <= dtl.getEndLDEV()) {
				return dtl;
			}
		}
		return null;
	}

	/**
	 * LDKC、CU、開始LDEVの昇順となる位置に挿入します。
	 */
	private static void insertOrdered(List<SJmoSsidDetail> list, SJmoSsidDetail dtl) {
		// Defaults to appending. Because only a strictly greater entry stops the scan, a range
		// equal in LDKC, CU and start goes after any existing equal ones.
		int pos = list.size();
		for (int i = 0; i < list.size(); i++) {
			SJmoSsidDetail cur = list.get(i);
			int c = compareRange(cur, dtl);
			if (c > 0) {
				pos = i;
				break;
			}
		}
		list.add(pos, dtl);
	}

	private static int compareRange(SJmoSsidDetail a, SJmoSsidDetail b) {
		if (a.getLDKC() != b.getLDKC()) {
			return a.getLDKC() - b.getLDKC();
		}
		if (a.getCU() != b.getCU()) {
			return a.getCU() - b.getCU();
		}
		return a.getStartLDEV() - b.getStartLDEV();
	}
}
