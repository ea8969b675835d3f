/*
 * Source-side volume-type column, whose getKeyData gives the inherited column the source LDEV
 * index from the row's basic data.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VM の基本データから、 Source LDEV の VolumeType を取得.<br>
 */
public class SJctrSourceVolumeTypeColumnFromVMBasicData extends SJctrVolumeTypeColumnFromVMBasicData {

	public SJctrSourceVolumeTypeColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
