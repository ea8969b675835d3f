/*
 * Opens the shrink-pool sub-wizard for the pool selected in the tree, together with the pool
 * volumes selected in the table. It builds the same screen-ID and pool-ID entries as the expand
 * handler. It then gathers each selected row's SJmoPoolVolInfo into a third list under
 * KEY_CLASS_POOLVOL_INDEX. When no row is selected it only logs, so a wizard opens only with at
 * least one pool volume. The created wizard is registered with the shared data controller.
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
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * プール縮退でのサブウィザード管理処理
 */
public class SJctrPoolVolumesEventShrinkPool implements SJctrMessageEventListener{

	/** データコントローラ */
	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * コンストラクタ
	 * @param dataCtr データコントローラ
	 */
	public SJctrPoolVolumesEventShrinkPool(SJctrPoolVolumesDC dataCtr){
		m_dataCtr = dataCtr;
	}

	/**
	 * The event and dstModel arguments are ignored. Input comes from the tree selection and the
	 * table selection held by the data controller.
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		// サブウィザードに渡す画面ID
		ArrayList dispId = new ArrayList();
		Integer iDisp = new Integer(2306);
		dispId.add(iDisp);
		
		// ツリーから選択されたプールのプールIDを取得
		int iPoolID = m_dataCtr.getSelectPool();

		// The pool detail is built before the row check, so it is simply discarded when nothing is
		// selected.
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		poolDtl.setPoolId(iPoolID);
		ArrayList<Object> poolIdxList = new ArrayList<Object> ();
		poolIdxList.add(poolDtl);

		// 選択した行を取得
		SJctrPoolVolumesTableModel tableModel =
				(SJctrPoolVolumesTableModel)m_dataCtr.getDataObjectModel("COM_TABLE");
		// Rows come back in selection order, and the pool volume list keeps that order.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();

		/* データサイズのチェック */
		if(0 == selectData.size()) {
			/* 選択されていない */
			m_dataCtr.getLogUty().putlog("doMessageAction", "Not selected");

		}else{

			/* 選択したプールボリュームリスト */
			ArrayList<Object> poolVolIdxList;
			poolVolIdxList = new ArrayList<Object>(selectData.size());
			// No filtering or duplicate check is done here. Each selected row adds exactly one
			// entry, so three selected rows give three pool volume infos.
			for(int iListCnt = 0; iListCnt < selectData.size(); iListCnt++){

				/* 選択したデータ 1レコード */
				SJctrPoolLdevDetail poolldevDtl = (SJctrPoolLdevDetail)selectData.get(iListCnt);

				/* 把握対象プールボリューム追加 */
				SJmoPoolVolInfo poolVolInf = poolldevDtl.getPoolVolInfo();
				poolVolIdxList.add(poolVolInf);
			}

			// ウィザードを特定＆キー値設定
			Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
			dataMap.put("KEY_CLASS_DISPID", dispId);
			dataMap.put("KEY_CLASS_POOL_INDEX", poolIdxList);
			// The shrink wizard alone receives this third key with the chosen pool volumes.
			dataMap.put("KEY_CLASS_POOLVOL_INDEX", poolVolIdxList);

			// ウィザード起動
			SJctrRelatedDispDataObject spSubWizard =
				m_dataCtr.createWizard(SJctrShrinkPoolSubWizard.class, dataMap);

			// Registration happens only in the non-empty branch, matching wizard creation.
			m_dataCtr.addUpdateDispFromPLPVol(spSubWizard);
		}
	}

}
