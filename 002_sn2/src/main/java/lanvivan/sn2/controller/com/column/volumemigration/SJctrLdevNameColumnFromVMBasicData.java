/*
 * Abstract column that finds LDEV detail data for a volume-migration row. getNeedModelData asks
 * the subclass's getKeyData for an LDEV index, binary-searches the LDEV detail list in modelInfo
 * for it, and passes the matching detail to the parent's getNeedModelData. Subclasses choose the
 * source or destination LDEV.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration]<br>
 * SJmoGetLdevDetail のLdevNameを取得(抽象クラス).<br>
 */
public abstract class SJctrLdevNameColumnFromVMBasicData extends SJctrLdevNameFromLdevDetailColumn {

	public SJctrLdevNameColumnFromVMBasicData(String strId) {
		super(strId);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new list is built on each call, so callers may change it freely.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevNicknameInfo.class);
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/*
	 * キーとなるLdevIndex を作成し、SJmoLdevDetail のデータリストから該当データを取得.<br>
	 */
	@Override
	public List<?> getNeedModelData(Object idx,  
		Map<Class<?>, List<?>> modelInfo) {
		ArrayList<Object> retList = new ArrayList<Object>();
		SJctrVMBasicData vmData = (SJctrVMBasicData) idx;
		SJmoLdevIndex targetLdevIndex = getKeyData(vmData);
		
		// Key Data Bind.
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList =
			(List<SJmoLdevDetail>) modelInfo.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
		
		// The list must be sorted in the order that SJmoLdevDetail compares against SJmoLdevIndex,
		// or a present entry can be missed; modelInfo must also hold a list under this key.
		int target = Collections.binarySearch(ldevDetailList,
			targetLdevIndex);
		
		// A negative search result means no match, and the empty retList is returned as it is.
		if (0 <= target) {
			// Get data.
			SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
			// The found detail, not the row's basic data, is passed as idx, and the result is cast
			// on the assumption that the parent returns an ArrayList.
			retList = (ArrayList<Object>) super.getNeedModelData(ldevDetail, modelInfo);
		}
		
		return retList;
	}

	/**
	 * VMの基本データから、キーとなる LdevIndex を取得.<br>
	 * 
	 * ・Source LDEV ID の表示を行う場合 SourceLdevIndex を返す。<br>
	 * ・Destination LDEV ID の表示を行う場合 DestinationLdevIndex を返す。<br>
	 * 
	 * @param vmData
	 * @return
	 */
	protected abstract SJmoLdevIndex getKeyData(SJctrVMBasicData vmData);

}
