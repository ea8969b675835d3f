/*
 * Supplies the virtual SSID column for Thin Image pair rows by relabeling the inherited column and
 * passing the parent only the primary volume's LDEV index taken from each pair row.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Image ペア情報(SJmoLocalReplicationTiPairVolInfo)のPVolの仮想SSIDカラム.
 * 
 */
public class SJctrPVolVssSsidColumnFromTiPairInfo extends SJctrVssSSIDColumnFromVirtualLdev {

	/**
	 * コンストラクタ.
	 * 
	 * @param componentID コンポーネント名
	 */
	public SJctrPVolVssSsidColumnFromTiPairInfo(String componentID) {
		super(componentID);
	}

	@Override
	public void initGuidance(SJctrComUtility ctrComUtility) {
		super.initGuidance(ctrComUtility);
		setLabel(ctrComUtility.getGuidance("VIRTUAL_SSID"));
	}
	

	@Override
	public List<?> getNeedModelData(Object primaryKeyObject, Map<Class<?>,List<?>> allModelDataMap) {

		SJmoLocalReplicationTiPairVolInfo tipairVolInfo = (SJmoLocalReplicationTiPairVolInfo) primaryKeyObject;
		SJmoLdevIndex pvolIndex = tipairVolInfo.getPVolIndex();
		// Because the row is swapped for its SJmoLdevIndex here, the primary key object must be an
		// SJmoLocalReplicationTiPairVolInfo or the cast above fails.
		return super.getNeedModelData(pvolIndex, allModelDataMap);
	}



}
