/*
 * Shows the copy status of a Thin Image pair in a table column. The column asks for pool detail
 * data and pairs each row with its matching pool through the replication utility. It then hands
 * both to the table's Thin Image utility to build the status text, so the shown status depends on
 * the pool as well as the pair.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * ThinImageペア情報のペア状態のテーブルカラム.
 * 
 */
public class SJctrPairStatusColumnFromTiPairInfo extends SJctrColumn {

	/**
	 * コンストラクタ.
	 *
	 * @param componentID コンポーネント名
	 */
	public SJctrPairStatusColumnFromTiPairInfo(String componentID) {
		super(componentID);
	}
	
	
	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("STATUS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Pool detail is the only extra model kind requested; getNeedModelData reads it back from
		// the model map under this same class key.
		ret.add(SJmoGetPoolDetail.class);
		return ret;
	}

	
	@Override
	public List<?> getNeedModelData(Object primaryKeyObject, Map<Class<?>, List<?>> allModelDataMap) {
		ArrayList<Object> ret = new ArrayList<Object>(2);
		// T.I. Pair情報
		SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo)primaryKeyObject;
		ret.add(pairVolInfo);
		// T.I.プール
		List<SJmoPoolDetail> allPoolInfoList = (List<SJmoPoolDetail>)allModelDataMap.get(SJmoGetPoolDetail.class);
		// The pool is found from the pair through a static utility call, so no instance state is
		// involved in the lookup.
		SJmoPoolDetail poolInfo = SJctrTiReplicationUtility.getPoolDetalInfoFromPairVolInfo(pairVolInfo, allPoolInfoList);
		ret.add(poolInfo);
		
		return ret;
	}


	@Override
	public int getFilterType() {
		return 3;
	}

	
	@Override
	public String toDispString(List<?> modelData) {
		String ret = "?";
		// getNeedModelData always adds two elements, pair first and pool second; any other size
		// falls back to the question mark.
		if(modelData.size() == 2){
			SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo)modelData.get(0);
			SJmoPoolDetail poolInfo = (SJmoPoolDetail)modelData.get(1);
			SJctrTiReplicationUtility tiReplicaUtility = getTable().getComUtility().getTiReplicationUtility();
			return tiReplicaUtility.getCopyStatusString(pairVolInfo, poolInfo);
			
		}
		return ret;
	}





}
