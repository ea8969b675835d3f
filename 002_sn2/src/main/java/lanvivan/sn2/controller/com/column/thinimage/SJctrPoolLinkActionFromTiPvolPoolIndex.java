/*
 * Links a Thin Image primary volume row to its pool: the pool ID is read from the row's primary
 * key object, which must be an SJmoTiPvolInfo.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPoolLinkActionFromPairPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Thinimage Pvol情報から、PoolIdでプールにリンクするアクション.
 * 
 *
 */
public class SJctrPoolLinkActionFromTiPvolPoolIndex extends SJctrPoolLinkActionFromPairPoolIndex {



	@Override
	protected int getPoolID(Map<String, Object> dat) {

		
		int ret = -1;
		SJmoTiPvolInfo ldevInfo = (SJmoTiPvolInfo) getColumn().getPrimaryKeyObject(dat);
		ret = ldevInfo.getPoolid();
		return ret;
	}

}
