/*
 * Shows the pool name and ID of a Thin Image primary volume's pool. The primary volume row's pool
 * ID is looked up in the pool name list. The row and the matching entry go to a static utility
 * that formats the text, and pool detail data is requested too, though only pool name data is read
 * here.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * PVolのPoolNameカラム.
 * PVol情報モデル(SJmoTiPvolInfo)からPoolIdを取得し、PoolNameを算出する
 * 
 */
public class SJctrPoolNameColumnFromTiPvolInfo extends SJctrColumn {
	/**
	 * コンストラクタ.
	 */
	public SJctrPoolNameColumnFromTiPvolInfo(String componentID) {
		super(componentID);
	}

	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("PL_NAME_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>(1);
		ret.add(SJmoGetPoolNameInfo.class);
		ret.add(SJmoGetPoolDetail.class);
		
		return ret;
	}

	@Override
	public List<?> getNeedModelData(Object primaryKeyObject,
			Map<Class<?>, List<?>> allModelDataMap) {
		// プールID1つ取得し、プール名情報と比較.
		SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)primaryKeyObject;
		// プール名情報
		List poolNameInfoList = allModelDataMap.get(SJmoGetPoolNameInfo.class);
		SJmoPoolIndex poolIndexObj = new SJmoPoolIndex();
		poolIndexObj.setPoolId(pvolInfo.getPoolid());
		// Binary search with an SJmoPoolIndex key requires the pool name list to be sorted
		// consistently with how the key compares against its entries; for example, a pool ID
		// absent from the list gives a negative index.
		int idx = Collections.binarySearch(poolNameInfoList, poolIndexObj);
		List<Object> ret = new ArrayList<Object>(2);
		
		// Either both objects are added or neither, so toDispString sees size two or zero, and
		// zero displays a dash.
		if(0 <= idx){
			ret.add(pvolInfo);
			ret.add(poolNameInfoList.get(idx));
		}

		return ret;
	}


	@Override
	public String toDispString(List<?> modelData) {
		String ret = "-";
		if(modelData.size() == 2){
			//情報
			SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo)modelData.get(0);
			SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)modelData.get(1);
			//表示表現を作成
			ret = SJctrTiReplicationUtility.getPoolNameIdStringFromTiPVolInfo(pvolInfo, poolNameInfo);
		}
		return ret;
	}
	




}
