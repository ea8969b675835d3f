/*
 * Handles the add-LUN-path message for the virtual volume screen. It collects the LDEV details
 * selected in that screen's table, opens the LUN mapping sub-wizard with them, and shows it
 * through SJctrVirtualVolumesDC.addUpdateDispFromPLVVol.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

// LUN Paths追加イベント実装クラス.
public class SJctrVirtualVolumesEventAddLunPaths
implements SJctrMessageEventListener {

	// データコントローラ格納用.
	private SJctrVirtualVolumesDC m_dataCtr = null;
	// コンストラクタ.
	public SJctrVirtualVolumesEventAddLunPaths(SJctrVirtualVolumesDC _dataCtr) {
		m_dataCtr = _dataCtr;
	}

	// LUN Path追加イベント.
	@SuppressWarnings("unchecked")
	@Override
	public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
		// ディスプレイのID.
		ArrayList<Integer> dispId = new ArrayList<>(); 
		dispId.add(new Integer(SJctrVirtualVolumesDC.DISP_ID));
		// 取得したTableModelから,テーブル内の選択LDEV分クラスをとってくる.
		SJctrVirtualVolumesTableModel tableModel = (SJctrVirtualVolumesTableModel)m_dataCtr.getDataObjectModel(SJctrVirtualVolumesDC.KEY_TABLE);
		// Rows come from getSelectedRowDataOrder and are not sorted here, unlike
		// SJctrVirtualVolumesDC.getTableSelRowData. The model under KEY_TABLE must be an
		// SJctrVirtualVolumesTableModel, or the cast above fails.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		ArrayList<Object> ldevIdxList = new ArrayList<>(selectData.size());
		for (int iListCnt = 0; iListCnt < selectData.size(); iListCnt++) {
			// テーブルモデルから情報クラスをSJmoLdevDetail型で格納.
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)selectData.get(iListCnt);
			ldevIdxList.add(ldevDtl);
		}
		Map<String, List<?>> dataMap = new HashMap<>();

		// The wizard reads the selection under the key KEY_SELECT_LDEV_INDEX; with no rows
		// selected it receives an empty list.
		dataMap.put("KEY_SELECT_LDEV_INDEX", ldevIdxList);
		SJctrRelatedDispDataObject addLunPathsSubWizard = m_dataCtr.createWizard(SJctrMapLUNsSubWizard.class, dataMap);
		m_dataCtr.addUpdateDispFromPLVVol(addLunPathsSubWizard);

	}

}
