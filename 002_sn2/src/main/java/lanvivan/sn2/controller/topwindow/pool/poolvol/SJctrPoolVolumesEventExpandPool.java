/*
 * Opens the expand-pool sub-wizard for the pool currently selected in the tree. It needs no table
 * selection. It puts screen ID 2306 and an SJmoPoolDetail carrying only that pool ID into the data
 * map under the keys the wizard reads, then registers the wizard with the shared data controller.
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
import lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール拡張でのサブウィザード管理処理
 */
public class SJctrPoolVolumesEventExpandPool implements SJctrMessageEventListener {

	/** データコントローラ */
	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * コンストラクタ
	 * @param dataCtr データコントローラ
	 */
	public SJctrPoolVolumesEventExpandPool(SJctrPoolVolumesDC dataCtr){
		m_dataCtr = dataCtr;
	}

	/**
	 * Runs on every event regardless of its content. The event and dstModel arguments are not
	 * read.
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

		// Only the pool ID is set on this detail object, and the wizard gets it through
		// KEY_CLASS_POOL_INDEX.
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		poolDtl.setPoolId(iPoolID);
		ArrayList<Object> poolIdxList = new ArrayList<Object> ();
		poolIdxList.add(poolDtl);

		// ウィザードを特定＆キー値設定
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		dataMap.put("KEY_CLASS_DISPID", dispId);
		dataMap.put("KEY_CLASS_POOL_INDEX", poolIdxList);

		// ウィザード起動
		SJctrRelatedDispDataObject ExPSubWizard =
			m_dataCtr.createWizard(SJctrExpandPoolSubWizard.class, dataMap);

		// Registers the new wizard so the pool volumes display can be refreshed from it.
		m_dataCtr.addUpdateDispFromPLPVol(ExPSubWizard);

	}

}
