/*
 * Handles the tier rank edit request for external LDEVs from the pool volume window. It reads the
 * selected pool ID and the selected table rows from the controller. The pool index and the rows'
 * pool volume records go into a map under the controller's two key constants. That map is used to
 * create the sub-wizard, which is then registered for display updates. If no rows are selected,
 * the handler logs and stops.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank.SJctrEditExternalLdevTierRankSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

public class SJctrPoolVolumesEventEditExternalLdevTierRank implements
		SJctrMessageEventListener {

	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * プールボリュームウィンドウのインスタンスを保持するコンストラクタ
	 * @param dataCtr プールボリュームウィンドウのコントローラ
	 */
	public SJctrPoolVolumesEventEditExternalLdevTierRank(SJctrPoolVolumesDC dataCtr) {
		m_dataCtr = dataCtr;
	}

	/**
	 * アクションメニューの外部LDEVTierRank編集選択時に表示される<br>
	 * 対象プールIDに対応する外部LDEVTierRank編集でのSubWizardを起動する。<br>
	 * 
	 * @param event メッセージ発生Event
	 * @param dstModel Message発生源DataObject
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
	
		//-------------------------------------------------------
		//選択した外部プールIDを取得する。
		//-------------------------------------------------------
		int iPoolID = this.m_dataCtr.getSelectPool();
		
		//-------------------------------------------------------
		//選択したプールボリュームテーブルからプールボリューム情報を取得する。
		//-------------------------------------------------------
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		// The pool ID comes from the controller's stored selection, which is -1 if setParameter
		// never received an Integer.
		poolIndex.setPoolId(iPoolID);
		ArrayList<Object> poolIdxList = new ArrayList<Object>();
		poolIdxList.add(poolIndex);
		
		SJctrDataObjectModel<?> dataModel = this.m_dataCtr
				.getDataObjectModel(
						SJctrPoolVolumesDC.KEY_TABLE);
		SJctrPoolVolumesTableModel tableModel = (SJctrPoolVolumesTableModel) dataModel;
		// Rows are taken in their selection order, so the pool volume list below keeps the same
		// order.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();

		// With no selected rows nothing is created; only a log line records it.
		if (0 == selectData.size()) {
			//未選択の場合
			this.m_dataCtr.getLogUty().putlog("doMessageAction", "Not selected");
			return;
		}

		ArrayList<Object> poolVolIdxList = new ArrayList<Object>(selectData.size());
		for (int iListCnt = 0; iListCnt < selectData.size(); iListCnt++) {
			// Each selected row must be an SJctrPoolLdevDetail; a row of any other type throws
			// ClassCastException. Only its pool volume record is passed on, and it may be null if
			// setPoolLdevDetail was never called.
			SJctrPoolLdevDetail poolldevDtl = (SJctrPoolLdevDetail) selectData.get(iListCnt);			
			SJmoPoolVolInfo poolVolInf = poolldevDtl.getPoolVolInfo();
			poolVolIdxList.add(poolVolInf);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		dataMap.put(SJctrPoolVolumesDC.KEY_CLASS_POOL_INDEX, poolIdxList);
		dataMap.put(SJctrPoolVolumesDC.KEY_CLASS_POOLVOL_INDEX, poolVolIdxList);
		// The wizard receives a one-element pool list and a pool volume list of the same length as
		// the selection, for example three entries for three selected rows.
		SJctrRelatedDispDataObject editTierRankSubWizard = m_dataCtr.createWizard(SJctrEditExternalLdevTierRankSubWizard.class, dataMap);
		// Registering the wizard as an update display ties it to this window.
		m_dataCtr.addUpdateDispFromPLPVol(editTierRankSubWizard);
	}
}
