/*
 * Shows the pool usage rate of a TI/SI pair. getNeedModelKind adds TI P-VOL status to the parent's
 * requested kinds. getNeedModelData always puts the row first; only when the row passes
 * isVolPos(4194304) does it append the detail of the pool found through the row's TI P-VOL record.
 * The text is left to the inherited toDispString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;

/**
 * TI/SIペアのPool使用率を表示する列です。<br>
 * ペア情報とPool詳細をもとに使用率を返します。<br>
 */
public class SJctrTIPoolUsedRateColumnFromPairVolInfo extends SJctrQSPoolUsedRateColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 */
	public SJctrTIPoolUsedRateColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * RMIから取得するデータの種類です。<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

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

		// ベースとなるデータ
		list.add(pairInfo);

		// TiPvolの場合、TiPvolStatusからTiPvolInfo取得
		if (pairInfo.isVolPos(4194304)) {
			// Reached only for rows passing the isVolPos check; other rows get a one-element list.
			// Pool details are read under SJmoGetPoolDetail, a kind this class does not add in its
			// own getNeedModelKind.
			List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>)basicData.get(SJmoGetPoolDetail.class);

			// 取得したTiPvolInfoの配列を元にPool情報を取得
			List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>)basicData.get(SJmoGetTiPvolStatus.class);

			// Only the first TI P-VOL status entry is consulted, and an empty list leaves the
			// result holding just the pair.
			if (tiPVolStatusList.isEmpty() == false) {
				SJmoTiPvolStatus tiPVolStatus = tiPVolStatusList.get(0);
				SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

				// TiPvolInfoが取得できたので、PoolIndexが取得
				int pVolIndex = Arrays.binarySearch(tiPVolArray, pairInfo);

				// Arrays.binarySearch requires the TI P-VOL array to be sorted consistently with
				// comparison against pairInfo. A negative index means there is no record, so no
				// pool detail is added.
				if (pVolIndex >= 0) {
					SJmoTiPvolInfo tiPVolInfo = tiPVolArray[pVolIndex];
					int poolId = tiPVolInfo.getPoolid();

					// Poolの情報を取得
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId(poolId);
					int searchIndex = Collections.binarySearch(poolDtlList, poolIndex);

					if (searchIndex >= 0) {
						SJmoPoolDetail poolDtl = poolDtlList.get(searchIndex);
						list.add(poolDtl);
					}
				}
			}
		}
		
		return list;
	}
}
