package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * Source LDEV の Capacity(容量)を取得.<br>
 */
public class SJctrSourceCapacityColumnFromVMBasicData extends SJctrCapacityColumnFromVMBasicData {

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param strId
	 */
	public SJctrSourceCapacityColumnFromVMBasicData(String strId) {
		super(strId);
	}

	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// The capacity is the source LDEV's, looked up by its index.
		return vmData.getSourceLdevIndex();
	}

}
