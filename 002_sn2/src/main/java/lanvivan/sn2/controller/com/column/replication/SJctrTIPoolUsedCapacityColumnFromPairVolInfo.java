/*
 * Shows the used capacity of a TI/SI pair by collecting, for each row, the pair itself, its LDEV
 * detail and the detail of the pool its P-VOL belongs to. getNeedModelKind adds pool detail and TI
 * P-VOL status to the parent's requested kinds. getNeedModelData finds the matching records by
 * binary search and leaves building the string to the inherited toDispString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * TI/SIペアの使用済み容量を表示する列です。<br>
 * ペア情報、LDEV詳細、Pool詳細をもとに使用済み容量を返します。<br>
 */
public class SJctrTIPoolUsedCapacityColumnFromPairVolInfo extends SJctrQSPoolUsedCapacityColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 */
	public SJctrTIPoolUsedCapacityColumnFromPairVolInfo(String key) {
		super(key);
	}
	
	/**
	 * RMIから取得するデータの種類です。<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent's list is extended in place, so it must accept add.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

		list.add(SJmoGetPoolDetail.class);
		list.add(SJmoGetTiPvolStatus.class);
		return list;
	}

	/**
	 * 列に対応するデータをモデルから持って来ます。<br>
	 * このメソッドではデータを持ってくるだけで、実際の表示文字列の生成は行わないでください。<br>
	 * toDispString()メソッドによって表示文字列の生成を行います。<br>
	 * 
	 * @param index モデル上の列の位置(行数等)を表す情報
	 * @param basicData モデルから取ってきたデータ群
	 * @return 列に表示する候補のデータ
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>(2);

		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)index;

		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)basicData.get(SJmoGetLdevDetail.class);
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>)basicData.get(SJmoGetPoolDetail.class);

		// ベースとなるデータ
		list.add(pairInfo);

		// LDEV詳細を持ってくる
		int target = Collections.binarySearch(ldevDtlList, pairInfo);

		// binarySearch needs ldevDtlList sorted in the order used to compare its elements with
		// pairInfo. A negative result means there is no LDEV detail, and the list then skips that
		// slot, so a later pool detail lands at index 1.
		if (target >= 0) {
			list.add(ldevDtlList.get(target));
		}

		// 取得したTiPvolInfoの配列を元にPool情報を取得
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>)basicData.get(SJmoGetTiPvolStatus.class);

		// Only the first TI P-VOL status is used. If no list is stored for that kind, this line
		// throws; an empty list just leaves the pool detail out.
		if (tiPVolStatusList.isEmpty() == false) {
			SJmoTiPvolStatus tiPVolStatus = tiPVolStatusList.get(0);
			SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

			// TiPvolInfoが取得できたので、PoolIndexが取得
			int pVolIndex = Arrays.binarySearch(tiPVolArray, pairInfo);

			if (pVolIndex >= 0) {
				SJmoTiPvolInfo tiPVolInfo = tiPVolArray[pVolIndex];
				int poolId = tiPVolInfo.getPoolid();

				// Poolの情報を取得
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(poolId);
				// The probe carries only the pool id, so the pool details must be sorted
				// consistently with how they compare against a SJmoPoolIndex.
				int searchIndex = Collections.binarySearch(poolDtlList, poolIndex);

				if (searchIndex >= 0) {
					SJmoPoolDetail poolDtl = poolDtlList.get(searchIndex);
					list.add(poolDtl);
				}
			}
		}
		
		return list;
	}
}
