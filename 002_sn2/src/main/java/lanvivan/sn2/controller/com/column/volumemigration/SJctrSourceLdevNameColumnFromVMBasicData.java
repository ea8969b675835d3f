/*
 * Source-side LDEV name column: getKeyData returns the source LDEV index, so the parent's binary
 * search finds the source volume's detail.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration]<br>
 * SJctrVMBasicData から Source LDEV の LDEV Nameを取得.<br>
 */
public class SJctrSourceLdevNameColumnFromVMBasicData extends SJctrLdevNameColumnFromVMBasicData {

	public SJctrSourceLdevNameColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
