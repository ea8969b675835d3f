/*
 * Handles a click on the error column of the selected-journals table during journal creation. It
 * finds the error recorded for the clicked journal group with a binary search. If that error holds
 * journal-volume errors, it wraps each one with its LDEV into an error column entry, puts them
 * with the selected journal into a parameter map, and asks for the Journal Properties dialog. If
 * there are no volume errors, the journal's own error is thrown as an exception. A row with no
 * recorded error is logged and reported through a new error.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlOpt;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlVol;
import lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrCreateJournalsSelectedTableModelErrorDetail;
import lanvivan.sn2.controller.wizard.replication.remote.journalproperties.SJctrJournalPropertiesDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Journal Create画面、選択Journalsのエラーカラムにおける詳細ダイアログへ遷移するリンクアクションクラス
 * 
 */
public class SJctrJournalGroupErrorLinkActionFromJnlGrpError extends SJctrColumnLinkAction{

	@SuppressWarnings("unchecked")
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		// 返却用リスト
		List<Object> rstList = new ArrayList<Object>();
		
		// 選択されたJournalのデータを取得
		SJmoUniversalReplicatorJnlGrp selJnlGrp =
				(SJmoUniversalReplicatorJnlGrp)getColumn().getPrimaryKeyObject(rowData);
		
		// SJctrErrorColumnDataのリストを取得
		List<SJctrErrorColumnData> errorList = 
				((SJctrCreateJournalsSelectedTableModelErrorDetail)getColumn().getTable()).getErrorList();

		// 選択されたJournal情報のエラーを取得
		int index = Collections.binarySearch(errorList, selJnlGrp, new SJctrErrorColumnDataComparator());
		// binarySearch needs errorList sorted by the same comparator that matches a journal group
		// against an error entry. A negative index or a null entry at the found slot both mean
		// this journal has no recorded error.
		if(0 <= index && null != errorList.get(index)){
			SJctrErrorColumnData jnlErrorColumnData = errorList.get(index);

			// 取得したSJctrErrorColumnDataから、SJctrRcOperationErrorForJnlOptを取得
			SJctrRcOperationErrorForJnlOpt jnlErrorDetail =
					(SJctrRcOperationErrorForJnlOpt)jnlErrorColumnData.getError();
					
			// JNLVOLエラーリストを取得
			List<SJctrRcOperationErrorForJnlVol> jnlVolErrorList = jnlErrorDetail.getErrorVolList();

			// SJctrErrorColumnDataのリストを生成
			List<SJctrErrorColumnData> jnlVolErrors = new ArrayList<SJctrErrorColumnData>();

			// JNLVOL設定エラーリストが無い場合は、エラーカラムで設定されているエラーの詳細ダイアログを表示
			if(0 < jnlVolErrorList.size()){
				// リストからSJctrErrorColumnDataを生成してリストへ追加
				for(SJctrRcOperationErrorForJnlVol jnlVolError : jnlVolErrorList ){
					// エラーの対象となるldevを生成
					SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
					// The LDEV index is packed one byte per part, from the high byte down. For
					// example, 0x012345 gives 0x01, 0x23 and 0x45 as the three parts. The masks
					// drop any bits above 24.
					int ldevValue = jnlVolError.getLdevIndex();
					ldevIndex.setLdevIndex( (short)((ldevValue & 0xFF0000) >>> 16),
											(short)((ldevValue & 0xFF00) >>> 8),
											(short)(ldevValue & 0xFF));

					// エラー対象のldevからSJctrErrorColumnDataを生成
					SJctrErrorColumnData errClm = new SJctrErrorColumnData(ldevIndex, jnlVolError);
					// Each volume error is keyed by its own LDEV, not by the journal, so the
					// dialog can place it against that volume.
					jnlVolErrors.add(errClm);
				}

				// DCに送信するパラメータを生成
				Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

				// 選択したjournal情報をSJmoUniversalReplicatorJnlGrpのリスト化
				List<SJmoUniversalReplicatorJnlGrp> selJnlGrpList = new ArrayList<SJmoUniversalReplicatorJnlGrp>(1);
				// The parameter map holds lists, so the single selected journal is wrapped in a
				// one-element list.
				selJnlGrpList.add(selJnlGrp);

				// Mapにパラメータを設定
				paramMap.put("COM_SELECTED_JOURNAL", selJnlGrpList);
				// The selected journal and its volume errors go into the map under fixed string
				// keys, side by side.
				paramMap.put("COM_JOURNAL_VOLS_APPLY_ERROR", jnlVolErrors);

				// Makeアクションと共に、Journal Propertiesダイアログ
				rstList.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
				// After the make-dialog state, the list carries the Journal Properties data
				// controller class and then the parameter map, in that order.
				rstList.add(SJctrJournalPropertiesDC.class);
				rstList.add(paramMap);
				
				return rstList;
			} else {
				// With an empty volume-error list, the journal-level error itself becomes the
				// thrown exception, and no dialog is requested.
				SJctrError error = jnlErrorColumnData.getError();
				SJcException exception = error.createException();
				throw exception;
			}
		} else {
			// A missing entry is logged as a warning and reported through a new error built from
			// fixed codes.
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"doLinkAction", "Selected error is not exist.");
			SJctrError error = new SJctrError(
					210, 22, 107001);
			SJcException exception = error.createException();
			throw exception;
		}
	}
}
