/*
 * Opens the sub-wizard for editing external volumes, starting from the rows selected in the pool
 * volumes table. It keeps one volume for each distinct FB4/PG pair and rejects any selected volume
 * that is not external. Each kept volume's PG is then found in the virtual PG list and mapped to
 * its external volume info. The resulting list is passed to SJctrEditExtVolsSubWizard, and the
 * wizard is registered with the data controller that this class shares with its sibling event
 * handlers.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.uvm.editextvols.SJctrEditExtVolsSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * プールにバインドされた外部ボリュームの編集
 *
 */
public class SJctrPoolVolumesEventEditExternalVolumes implements
		SJctrMessageEventListener {

	/** データコントローラ */
	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * コンストラクタ
	 * @param dataCtr データコントローラ
	 */
	public SJctrPoolVolumesEventEditExternalVolumes(SJctrPoolVolumesDC dataCtr){
		m_dataCtr = dataCtr;
	}

	/**
	 * メッセージイベント
	 * @param event  dstModel 無効
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		// 選択した行を取得
		SJctrPoolVolumesTableModel tableModel =
				(SJctrPoolVolumesTableModel)m_dataCtr.getDataObjectModel("COM_TABLE");
		// The selection is read in row order, so the wizard list follows that order. An empty
		// selection is only logged, and no wizard opens.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();

		/* データサイズのチェック */
		if(0 == selectData.size()) {
			/* 選択されていない */
			m_dataCtr.getLogUty().putlog("doMessageAction", "Not selected");

		}else{
			/* 編集対象外部ボリューム リスト */
			List<SJmoLdevDetail> ldevList;
			ldevList = new ArrayList<SJmoLdevDetail>(selectData.size());

			// Holds the FB4/PG keys already seen, so only the first selected volume of each pair
			// goes into ldevList.
			HashSet<String> pgSet = new HashSet<String>();

			for(int iListCnt = 0; iListCnt < selectData.size(); iListCnt++){
				/* 選択したデータ 1レコード */
				SJctrPoolLdevDetail poolldevDtl = (SJctrPoolLdevDetail)selectData.get(iListCnt);

				SJmoLdevDetail ldev = poolldevDtl.getLdevDetail();
				// Any single non-external row aborts the whole action with an exception before a
				// wizard is created, so nothing is ever partly opened.
				if(!ldev.getbExternalVolume()) {
					SJctrError err = new SJctrError(31,
							22, 106165);
					SJcException exp = err.createException();
					throw exp;
				}
				/* 既に登録済みで無ければ、編集対象外部ボリューム リストに追加 */
				// PGIndexの値をそのまま重複チェックに使用しているので、桁数の変動に注意
				String fb4pg = String.valueOf(ldev.getIFB4()) +
						String.valueOf(ldev.getIPG());
				// The key joins the two numbers as decimal text, e.g. FB4 1 and PG 5 give "15".
				// HashSet.add returns false for a key it already holds, which skips later rows of
				// the same PG.
				if(pgSet.add(fb4pg)) {
					ldevList.add(ldev);
				}
			}

			/* 仮想ページグループ情報を取得 */
			List tmpVpgInfoList = (List)m_dataCtr.getModelData(SJmoGetExDVirtualPgInfo.class);
			/* 入手チェック */
			if(tmpVpgInfoList == null || tmpVpgInfoList.isEmpty()){
				// Missing or empty virtual PG info aborts the action with the same error code used
				// for the other lookups below. Only the first element of the list is used.
				SJctrError err = new SJctrError(31,
						22, 107023);
				SJcException exp = err.createException();
				throw exp;
			}

			/* 一つ目の要素をキャスト */
			SJmoExDVirtualPgInfo tmpVpgInfo = (SJmoExDVirtualPgInfo)tmpVpgInfoList.get(0);

			/* 外部デバイスに関連した仮想ページグループ情報リストを取得 */
			List exdVpgList = tmpVpgInfo.getAlVpgForExd();

			/* 外部装置ボリューム情報の集約クラスを取得 */
			List tmpExtVolInfoMgrList = (List)m_dataCtr.getModelData(SJmoGetExdVolumeInfoMgr.class);
			/* 入手チェック */
			if(tmpExtVolInfoMgrList == null || tmpExtVolInfoMgrList.isEmpty()){
				// The volume info manager must also be present. Only its first element is
				// consulted.
				SJctrError err = new SJctrError(31,
						22, 107023);
				SJcException exp = err.createException();
				throw exp;
			}

			/* 一つ目の要素をキャスト */
			SJmoExdVolumeInfoMgr extVolInfoMgr = (SJmoExdVolumeInfoMgr)tmpExtVolInfoMgrList.get(0);

			/* 外部ボリューム毎 */
			List<SJmoExdVolumeInfo> exdInfoList = new ArrayList<SJmoExdVolumeInfo>();

			for(SJmoLdevDetail ldev : ldevList) {
				/* PGIndex新規 */
				SJmoPgIndex pg = new SJmoPgIndex();
				pg.setFB4(ldev.getIFB4());
				pg.setPG(ldev.getIPG());
				/* 仮想PGに関わる外部PGを取得 */
				int index = Collections.binarySearch(exdVpgList, pg);
                SJmoExDPgInfo exdPgInfo = (SJmoExDPgInfo)(exdVpgList.get(index));
                /* 外部ボリューム情報を取得 */
                SJmoExdVolumeInfo exdVolInfo = extVolInfoMgr.getExdVolumeInfoOfVpgId(exdPgInfo);
                if(exdVolInfo == null) {
                	SJctrError err = new SJctrError(31,
    						22, 107023);
    				SJcException exp = err.createException();
    				throw exp;
                }
                
                // exdInfoList ends with one entry per distinct FB4/PG pair, in selection order.
                exdInfoList.add(exdVolInfo);
			}

			Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
			// The sub-wizard reads the list under its own EDIT_EXT_VOLS_DATA key.
			dataMap.put(SJctrEditExtVolsSubWizard.EDIT_EXT_VOLS_DATA, exdInfoList);

			// ウィザード起動
			SJctrRelatedDispDataObject editExtVolsSubWizard =
				m_dataCtr.createWizard(SJctrEditExtVolsSubWizard.class, dataMap);

			// Registers the created wizard so the pool volumes display can be updated from it.
			m_dataCtr.addUpdateDispFromPLPVol(editExtVolsSubWizard);
		}
	}
}
