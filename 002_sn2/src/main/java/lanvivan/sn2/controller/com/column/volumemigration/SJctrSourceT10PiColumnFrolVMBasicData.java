/*
 * T10 PI column for the source LDEV: getKeyData casts the key object to SJctrVMBasicData and
 * returns its source LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br/>
 * VM基本データから Source LDEV の T10 PI を取得するクラス.<br/>
 */
public class SJctrSourceT10PiColumnFrolVMBasicData extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * コンストラクタ.<br/>
	 * 
	 * @param strId
	 */
	public SJctrSourceT10PiColumnFrolVMBasicData(String strId) {
		super(strId);

	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		// A key object of any other type throws ClassCastException.
		return ((SJctrVMBasicData)obj).getSourceLdevIndex();
	}

}
