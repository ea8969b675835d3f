/*
 * Source-side pool-name column: getKeyData returns the source LDEV index, which the parent uses to
 * binary-search the LDEV detail list.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * SJmoLdevDetail の Source PoolName を取得<br>
 */
public class SJctrSourcePoolNameColumnFromVMBasicData extends SJctrPoolNameColumnFromVMBasicData {

	public SJctrSourcePoolNameColumnFromVMBasicData(String strId) {
		super(strId);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}
}
