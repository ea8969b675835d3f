/*
 * Opens the sub-wizard that stops shrinking for the pool selected in the tree. It builds the data
 * map exactly as the expand handler does, with screen ID 2306 and an SJmoPoolDetail holding only
 * the pool ID. It needs no table selection, creates the wizard and registers it with the shared
 * data controller.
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
import lanvivan.sn2.controller.wizard.pool.stopshrinkingpools.SJctrStopShrinkingPoolsSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール縮退停止でのサブウィザード管理処理
 */
public class SJctrPoolVolumesEventStopShrinkingPools implements SJctrMessageEventListener{

	/** データコントローラ */
	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * コンストラクタ
	 * @param dataCtr データコントローラ
	 */
	public SJctrPoolVolumesEventStopShrinkingPools(SJctrPoolVolumesDC dataCtr){
		m_dataCtr = dataCtr;
	}

	/**
	 * Ignores the event and dstModel arguments. The pool ID from getSelectPool is the only input.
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

		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		poolDtl.setPoolId(iPoolID);
		ArrayList<Object> poolIdxList = new ArrayList<Object> ();
		poolIdxList.add(poolDtl);

		// ウィザードを特定＆キー値設定
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		// Uses the same key names the expand and shrink handlers use, so these wizards read their
		// inputs under common keys.
		dataMap.put("KEY_CLASS_DISPID", dispId);
		dataMap.put("KEY_CLASS_POOL_INDEX", poolIdxList);

		// ウィザード起動
		SJctrRelatedDispDataObject sspSubWizard =
			m_dataCtr.createWizard(SJctrStopShrinkingPoolsSubWizard.class, dataMap);

		// Registers the wizard so the pool volumes display can be updated from it.
		m_dataCtr.addUpdateDispFromPLPVol(sspSubWizard);
	}
	
}
