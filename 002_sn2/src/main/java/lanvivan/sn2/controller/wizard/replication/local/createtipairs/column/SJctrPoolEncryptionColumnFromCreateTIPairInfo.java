/*
 * Shows the encryption setting of the pool that a TI pair creation row will use. Only pool details
 * are fetched. getNeedModelData finds the row's pool among them and returns it for the parent's
 * display logic. getPoolId is the hook that subclasses override to read the pool ID from other row
 * types.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrPoolEncryptionColumnFromCreateTIPairInfo extends
		SJctrEncryptionColumnFromPoolDetail {

	public SJctrPoolEncryptionColumnFromCreateTIPairInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Runs after the parent's setup, so this label is the one left in place.
		setLabel(util.getGuidance("POOL_ENCRYPTION"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> ret = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		ret.add(SJmoGetPoolDetail.class);
		return ret;
	}


	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoPoolDetail> retList = 
			new ArrayList<SJmoPoolDetail>();

		// find pool detail references
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		poolIndex.setPoolId(getPoolId(index));
		
		List<SJmoPoolDetail> poolDetailList = 
			(List<SJmoPoolDetail>)modelData.get(SJmoGetPoolDetail.class);
		// The pool detail list must be sorted consistently with SJmoPoolIndex comparison. When no
		// pool matches, the returned list is empty.
		int idx = Collections.binarySearch(poolDetailList, poolIndex);
		if (idx >= 0) {
			retList.add(poolDetailList.get(idx));
		}
		
		return retList;
	}

	protected int getPoolId(Object index) {

		SJctrCreateTIPairInfo ret = (SJctrCreateTIPairInfo) index;
		return ret.getPoolNameInfo().getIndex();
	}
}
