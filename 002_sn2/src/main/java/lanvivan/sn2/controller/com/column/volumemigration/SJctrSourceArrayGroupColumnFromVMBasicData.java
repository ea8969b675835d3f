package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VM の基本データから、 Source LDEV の ArrayGroup を取得.<br>
 */
public class SJctrSourceArrayGroupColumnFromVMBasicData extends SJctrArrayGroupColumnFromVMBasicData {
	
	/**
	 * コンストラクタ.
	 * @param strId
	 */
	public SJctrSourceArrayGroupColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// Any column keyed this way reads the source LDEV detail, never the destination one.
		return vmData.getSourceLdevIndex();
	}
	
}
