package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * SourceLdevIndex から、Emulation Type を取得.<br>
 */
public class SJctrSourceEmulationTypeColumnFromVMBasicData extends SJctrEmulationTypeColumnFromVMBasicData {
	
	/**
	 * コンストラクタ.
	 * @param strId
	 */
	public SJctrSourceEmulationTypeColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// The emulation type is looked up with the source LDEV index.
		return vmData.getSourceLdevIndex();
	}
}
