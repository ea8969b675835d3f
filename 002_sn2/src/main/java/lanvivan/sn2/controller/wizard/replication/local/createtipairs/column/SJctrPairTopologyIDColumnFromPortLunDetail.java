/*
 * Lets the LDEV-detail TI topology column serve port/LUN rows. getNeedModelData turns the row into
 * an SJmoLdevIndex built from getSLDKC, getSCU and getSLDEV and then delegates, so the four-slot
 * layout and display rules are inherited.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPairTopologyIDColumnFromPortLunDetail extends
		SJctrPairTopologyIDColumnFromLdevDetail {

	public SJctrPairTopologyIDColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId("TI_PAIR_TOPOLOGY_ID");
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(),
				luPathInfo.getSCU(), luPathInfo.getSLDEV());
		
		return super.getNeedModelData(ldevIndex, modelData);
	}
}
