/*
 * Shows and sorts a journal group's capacity. Display text comes from the remote replication
 * utility in the unit the user selected. The numeric sort and filter values read the LDEV detail
 * list from the table's basic data, look up the group's first journal volume in it, and use that
 * LDEV's LBA block size or its cylinder count.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrJournalCapacityColumnFromUrJnlGrp extends SJctrCapacityColumn {
	public SJctrJournalCapacityColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("JNL_CAP"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The LDEV detail list requested here is the one that getNumber and getCylinderNumber
		// search later.
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
	    SJctrCapacityUtility capUtil = this.getTable().getComUtility().getCapacityUtility();
		// 単位指定
		String select = getUnitSelect();
		// valueOf throws IllegalArgumentException if the selected unit string is not an exact UNIT
		// constant name.
		SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.valueOf(select);

		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		//ジャーナルボリューム情報を含むLDEV情報を取得する
		@SuppressWarnings("unchecked")
		List<?> ldevDetailList = (List<?>)this.getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);

		SJctrRemoteReplicationUtility remoteReplicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();

		return remoteReplicaUty.getJournalCapacityString(jnlGrp, ldevDetailList, capUtil, unit);
	}

	@Override
	public int getFilterType(){
		return 4;
	}

	@Override
	public int getSortType(){
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 stays for a row with no journal group, so it sorts apart from a group whose volume
		// was not found, which gets 0.
		long number = -1;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp)this.getPrimaryKeyObject(dat);

		//ジャーナルボリューム情報を含むLDEV情報を取得する
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)this.getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);

		if(tblData != null){
			number = 0;
			//ジャーナルボリュームのLDEV情報を検索するため、ソートしてあるリストに対しバイナリサーチを実施
			ArrayList<SJmoLdevIndex> alJnlVols = tblData.getJnlVols();
			if(alJnlVols != null){
				// binarySearch needs ldevDetailList sorted in the order its elements compare to an
				// SJmoLdevIndex, and only the first journal volume is looked up, so a non-null
				// alJnlVols must not be empty. For example, with LDEVs 5, 9 and 12 in the list,
				// volume 9 gives index 1, while volume 7 gives -3 and leaves the number at 0.
				int target = Collections.binarySearch(ldevDetailList, alJnlVols.get(0));
				//0未満の場合は見つからなかったので排除
				if(0 <= target){
					SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
					// The value is in LBA blocks, not bytes.
					number += ldevDetail.getLLDEVLBASize();
				}
			}
		}
		return number;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// Same lookup as getNumber, with the same -1 and 0 cases, but the result is in cylinders.
		long number = -1;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp)this.getPrimaryKeyObject(dat);

		//ジャーナルボリューム情報を含むLDEV情報を取得する
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)this.getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);

		if(tblData != null){
			number = 0;
			//ジャーナルボリュームのLDEV情報を検索するため、ソートしてあるリストに対しバイナリサーチを実施
			ArrayList<SJmoLdevIndex> alJnlVols = tblData.getJnlVols();
			if(alJnlVols != null){
				int target = Collections.binarySearch(ldevDetailList, alJnlVols.get(0));
				//0未満の場合は見つからなかったので排除
				if(0 <= target){
					SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(target);
					long block = ldevDetail.getLLDEVLBASize();
					int emuType = ldevDetail.getIEmulationType();
					SJctrCapacityUtility capaUtil = this.getTable().getComUtility().getCapacityUtility();
					// The block count is converted to cylinders according to the LDEV's emulation
					// type, so two LDEVs with equal block sizes can give different cylinder
					// counts.
					number += capaUtil.toCylValue(block, emuType);
				}
			}
		}
		return number;
	}
}
