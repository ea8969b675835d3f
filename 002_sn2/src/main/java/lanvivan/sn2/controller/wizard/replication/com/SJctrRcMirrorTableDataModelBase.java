/*
 * Acts as the base table data model for journal group mirror entries. makeModelDirect adds a fetch
 * of the journal group manager to the superclass's requests. getBasicDataList then reads that
 * manager from the basic data map and looks up each mirror's journal group by ID. It computes
 * capacity unit data over those groups, yet returns the mirror list itself. If the manager is
 * missing, it logs and falls back to the superclass result, and no unit data is built.
 * makeCapacityUnitInfo is empty so the units come only from getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/** 【　概要　】
     *      リモートレプリケーションミラー情報テーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrRcMirrorTableDataModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoUniversalReplicatorJnlGrpMirror> basicDataList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrRcMirrorTableDataModelBase() {
		super();
	}

	@Override
	protected void makeModelDirect() {
		// The superclass requests are kept, and the manager fetch is appended after them.
		super.makeModelDirect();

		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		// No range and an empty filter list request the manager without conditions.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// directList is inherited and collects every fetch request for this model.
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}


	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {

		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorJnlGrpMgr> JournalMgr =
				(List<SJmoUniversalReplicatorJnlGrpMgr>)getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// The fallback covers a missing list, an empty list, or a null first element. Any of these
		// returns the superclass list, not basicDataList.
		if (null == JournalMgr || 0 == JournalMgr.size() || null == JournalMgr.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJournalMgr is null.");
			return super.getBasicDataList(kindClass);
		}

		// Only the first manager entry is used.
		SJmoUniversalReplicatorJnlGrpMgr jnlMgr = JournalMgr.get(0);
		List<SJmoUniversalReplicatorJnlGrp> basicJnlDataList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

		// The lookup yields one group per mirror, in mirror order, with duplicates kept. For
		// example, mirrors with journal IDs 3, 3 and 7 give the groups for 3, 3 and 7.
		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : basicDataList) {
			int jnlIndex = mirrorInfo.getIJnlGroupId();
			SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(jnlIndex);
			basicJnlDataList.add(jnlInfo);
		}

		// The units are computed over the journal groups, not over the mirrors.
		SJctrRemoteReplicationUtility.makeJnlGrpCapacityUnit(this, basicJnlDataList);

		// The mirrors are returned, and the group list is used only for the unit step.
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoUniversalReplicatorJnlGrpMirror> basicDataList) {
		// The list is stored by reference.
		this.basicDataList = basicDataList;
	}


	/**
	 * Unit data is built in getBasicDataList from the looked-up journal groups.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		//スーパークラスで処理を行わない。
	}

}
