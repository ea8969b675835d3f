/*
 * Builds the resource lists that the create-pools confirm page reads from the wizard cache, and
 * decides whether enough CVDEVs remain for another deduplication system data volume.
 * createRscDataList copies the pool volume and parity group caches into new keys, puts an empty
 * LDEV detail list in the cache when none is there, and stores a pool task version of 1. chkFptNum
 * takes the remaining CVDEV count cached under "CVDEV_COUNT_DATA" and reduces it for each
 * deduplicating pool returned by getCreatePoolsAllBasicDataList.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * プール作成画面：確認画面が使うリソース一覧（全プールVOL、LDEV、パリティグループ）と、
 * 重複排除用システムデータボリュームに使える空きCVDEVの判定を持つ。
 */
public class SJctrCreatePoolsDCEx extends SJctrCreatePoolsDC {

	public SJctrCreatePoolsDCEx() {
		super(DISP_ID);
	}

	/**
	 * 確認画面用のリソース一覧とプールタスクのバージョンをキャッシュに作る。
	 */
	@SuppressWarnings("unchecked")
	public void createRscDataList() {
		List<SJmoPoolVolDetail> poolVolList = (List<SJmoPoolVolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		// The list is copied into a new ArrayList, and a missing cache entry becomes an empty
		// list, so readers of "KEY_ALL_POOL_VOL_LIST" never get null.
		putCache("KEY_ALL_POOL_VOL_LIST", poolVolList == null
				? new ArrayList<SJmoPoolVolDetail>() : new ArrayList<SJmoPoolVolDetail>(poolVolList));
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		// An LDEV list that is already cached is left as it is; only a missing entry is replaced
		// by an empty list.
		if (ldevList == null) {
			putCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, new ArrayList<SJmoLdevDetail>());
		}
		List<SJmoPgDetail> pgList = (List<SJmoPgDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
		putCache("KEY_CLASS_CP_ALL_PG", pgList == null
				? new ArrayList<SJmoPgDetail>() : new ArrayList<SJmoPgDetail>(pgList));
		// 確認画面の列が読むプールタスクのバージョン（ほかのプールウィザードと同じくキャッシュに置く）
		List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
		// The version is fixed at 1 here; nothing in this class changes it.
		versionList.add(new SJctrPoolTaskVersion(1));
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
	}

	/**
	 * 重複排除用システムデータボリュームを作れるだけのCVDEVが残っているか。
	 * 一覧に追加済みの重複排除有効プールの分（1プールあたり FPTVOL_CVDEVNUM）を差し引いて判定する。
	 * @return 作成可能なら true
	 */
	@SuppressWarnings("unchecked")
	public boolean chkFptNum() {
		List<?> cvdevList = getCache("CVDEV_COUNT_DATA");
		// Missing or empty count data means no free CVDEVs are known, so the answer is false.
		if (cvdevList == null || cvdevList.isEmpty()) {
			return false;
		}
		// Only the first count entry is read; any further entries are ignored.
		int iRemain = ((SJctrCVDEVCountInfo) cvdevList.get(0)).getIRemaningCVDEVCount();
		for (SJmoPoolDetail pool : getCreatePoolsAllBasicDataList()) {
			if (pool.isPoolDedup()) {
				iRemain -= SJctrPoolUtility.FPTVOL_CVDEVNUM;
			}
		}
		// Example: with R remaining and two deduplicating pools already in the list, the check is
		// R − 2·FPTVOL_CVDEVNUM ≥ FPTVOL_CVDEVNUM, so there is room for a third set of CVDEVs.
		return iRemain >= SJctrPoolUtility.FPTVOL_CVDEVNUM;
	}
}
