package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VM の基本データ(SJctrVMBasicData) から、SourceLDEVのattribute を取得.
 */
public class SJctrSourceAttributeColumnFromVMBasicData extends SJctrAttributeColumnFromVMBasicData {
	
	/**
	 * コンストラクタ.
	 * 
	 * @param strId
	 */
	public SJctrSourceAttributeColumnFromVMBasicData(String strId) {
		super(strId);
	}

	/*
	 * キーとして Source LDEV の LdevIndex を返す.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// The attribute is looked up with the source LDEV index.
		return vmData.getSourceLdevIndex();
	}
	
}
