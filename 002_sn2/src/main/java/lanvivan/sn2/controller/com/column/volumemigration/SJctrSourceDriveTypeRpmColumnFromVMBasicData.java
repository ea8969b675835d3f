/*
 * Drive type and RPM column tied to the source LDEV: getKeyData casts the key object to
 * SJctrVMBasicData and returns its source LDEV index to the inherited column.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration]<br>
 * SJctrVMBasicData から Source LDEV の Drive Type, RPM を取得.<br>
 */
public class SJctrSourceDriveTypeRpmColumnFromVMBasicData extends SJctrDriveTypeRpmColumnFromVMBasicData {

	/**
	 * コンストラクタ.
	 */
	public SJctrSourceDriveTypeRpmColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	@Override
	protected SJmoLdevIndex getKeyData(Object keyObj) {
		// A key object of any other type throws ClassCastException.
		return ((SJctrVMBasicData) keyObj).getSourceLdevIndex();
	}

}
