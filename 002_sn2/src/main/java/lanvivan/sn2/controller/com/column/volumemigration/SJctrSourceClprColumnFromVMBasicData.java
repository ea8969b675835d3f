package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VM の基本データから、 Source LDEV の CLPR を取得.<br>
 */
public class SJctrSourceClprColumnFromVMBasicData extends SJctrClprColumnFromVMBasicData {

	/**
	 * コンストラクタ.<br>
	 * @param strId
	 */
	public SJctrSourceClprColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// The CLPR is taken from the source LDEV detail.
		return vmData.getSourceLdevIndex();
	}
}
