/*
 * Table model for the confirmation step of secondary-volume assignment. Its rows and per-class
 * model data come only from the confirm data object cached under ASSIGN_SVOL_CONFIRMDATA.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;

/**
 * 2次ボリューム割り当ての確認画面のテーブルモデルです。
 */
public class SJctrrAssignSVolPairsConfirmTableModel extends
		SJctrrAssignSVolPairsTableModel {

	/**
	 * コンストラクタ
	 */
	public SJctrrAssignSVolPairsConfirmTableModel() {
		super(false);
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The supplied models are ignored: the parent gets an empty map, and only the first cached
		// confirm data entry is used. A missing or empty cache is logged and leaves the table
		// unfilled.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List<?> confirmDataList = getDataController().getProxy().getCache("ASSIGN_SVOL_CONFIRMDATA");
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}

		SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData) confirmDataList.get(0);
		setConfirmData(confirmData);
	}

	/**
	 * 確認用データクラスからテーブルに表示する情報を取得します。
	 *
	 * @param confirmData
	 *            SJctrCreateTIPairConfirmData
	 */
	public void setConfirmData(SJctrCreateTIPairConfirmData confirmData) {
		// Rows are keyed by the pairs to create, and each class in the model info map supplies its
		// list as basic data.
		setTableKeyData(confirmData.getCreatePairList());

		Map<Class<?>, List<?>> modelInfoMap = confirmData.getModelInfoMap();
		for (Class<?> getclass : modelInfoMap.keySet()) {
			setBasicData(getclass, modelInfoMap.get(getclass));
		}
	}

}
