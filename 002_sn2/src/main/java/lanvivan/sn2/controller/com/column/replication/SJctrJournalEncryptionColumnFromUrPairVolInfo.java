/*
 * Shows the encryption state of the journal group tied to a Universal Replicator pair row.
 * getJnlGrpId picks the remote group ID for a PVOL row and the master group ID for an SVOL row.
 * getNeedModelData then fetches that group from the journal group manager, and the display code
 * inherited from SJctrEncryptionColumnFromUrJnlGrp renders it.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

public class SJctrJournalEncryptionColumnFromUrPairVolInfo extends SJctrEncryptionColumnFromUrJnlGrp {
	public SJctrJournalEncryptionColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("JNL_ENCRYPTION"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The journal group manager is the only model kind requested, and getNeedModelData reads
		// it back.
		list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<SJmoUniversalReplicatorJnlGrp> retList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

		int jnlGrpId = getJnlGrpId(index);

		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorJnlGrpMgr> urJnlGrpMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>)modelData.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		if(null != urJnlGrpMgrList){
			// Only the first manager in the list is consulted.
			SJmoUniversalReplicatorJnlGrpMgr jnlMgr = urJnlGrpMgrList.get(0);
			if(null != jnlMgr){
				// -1 comes from a null row or one that is neither PVOL nor SVOL; the list then
				// stays empty.
				if(jnlGrpId != -1){
					// The group returned by the manager is added as is, so the list can hold a
					// null element if the manager returns null.
					retList.add(jnlMgr.getJnlGroup(jnlGrpId));
				}
			}
		}
		return retList;
	}

	/**
	 * ジャーナルグループのＩＤを取得します。
	 * Pvolからはリモートのジャーナルグループを、Svolからはマスターのジャーナルグループを取得します。
	 * @return ジャーナルグループのＩＤ
	 */
	protected int getJnlGrpId(Object index)
	{
		// Stays -1 when the row is null or is neither a PVOL nor an SVOL.
		int ret = -1;
		if(null != index){
			SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)index;
			if(SJctrRemoteReplicationUtility.isPvol(tblData)){
				//ＰＶＯＬのときはリモートのジャーナルグループ番号
				ret = tblData.getRJnlGrpId();
			}
			else if(SJctrRemoteReplicationUtility.isSvol(tblData)){
				//ＳＶＯＬのときはマスターのジャーナルグループ番号
				ret = tblData.getMJnlGrpId();
			}
		}
		return ret;
	}

}
