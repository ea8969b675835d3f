package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VMBasicData から LDEV ID を取得するクラス.<br>
 * <p>
 * VMBasicData に2つあるLdev情報の内、Source LDEV のみを取得する.<br>
 * </p>
 */
public class SJctrSourceLdevIdColumnFromVMBasicData extends SJctrLdevIdColumnFromVMBasicData {
	
	public SJctrSourceLdevIdColumnFromVMBasicData(String strId) {
		super(strId);
		
	}
	
	@Override
	protected Object getObject(Map<String, Object> objLine) {
		// getObject and getKeyData both return the source index, so sorting and display refer to
		// the same LDEV.
		return ((SJctrVMBasicData)  getPrimaryKeyObject(objLine))
			.getSourceLdevIndex();
	}
	
	/**
	 * {@link SJctrVMBasicData} はSourceLDEVとDestinationLDEVの2つがある.<br>
	 * そのため、SourceLDEV のみを取得するように、getKeyData() を継承.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		// This override selects the source LDEV out of the two LDEVs held in the row.
		return vmData.getSourceLdevIndex();
	}

}
