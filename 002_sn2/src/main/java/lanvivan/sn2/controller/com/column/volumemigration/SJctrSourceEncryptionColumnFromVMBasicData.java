package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * SourceLdevIndex から、暗号化情報を取得.<br>
 */
public class SJctrSourceEncryptionColumnFromVMBasicData extends SJctrEncryptionColumnFromVMBasicData {

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param strId
	 */
	public SJctrSourceEncryptionColumnFromVMBasicData(String strId) {
		super(strId);
	}
	
	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// The encryption information is taken from the source LDEV.
		return vmData.getSourceLdevIndex();
	}

}
