/*
 * LDEV ID column for rows keyed by a pair LU path key. It unwraps the key's pair volume info and
 * reuses the parent's lookup and formatting for the primary volume.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo extends SJctrCreatePairPVolLdevIdColumnFromPairVolInfo {
	
	/**
	 * Placeholder returned by getObject when the pair has no primary volume; it is created once
	 * per column in the constructor.
	 */
	private SJmoLdevIndex InvalidLdevIndex = null;
	
	public SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo(String attr) {
		super(attr);
		InvalidLdevIndex = new SJmoLdevIndex();
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		SJctrPairLUPathTableKeyInfo pairLUPathKey = (SJctrPairLUPathTableKeyInfo) kind;
		SJmoLocalReplicationPairVolInfo pairInfo = pairLUPathKey.getPairInfo();
		
		// The parent returns a one-element list with the primary index, or null when there is
		// none.
		return super.getNeedModelData(pairInfo, needModelData);
	}
	@Override
	protected Object getObject(Map<String, Object> dat) {

		// The row's primary key object must be a pair LU path key, or the cast fails.
		SJctrPairLUPathTableKeyInfo pairLUPathKey = (SJctrPairLUPathTableKeyInfo) getPrimaryKeyObject(dat);

		// 表示オブジェクトの用意
		SJmoLocalReplicationPairVolInfo pairInfo = pairLUPathKey.getPairInfo();
		SJmoLdevIndex ldevIndex = pairInfo.getPVolIndex();

		if(ldevIndex == null) {
			ldevIndex = InvalidLdevIndex;
		}

		return ldevIndex;
	}

}
