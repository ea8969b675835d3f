/*
 * Controller for the reserved-volumes screen (screen ID 12803). It registers four data object
 * models by key, defines a one-value message enum, and links that message to makeRemoveRsvVols.
 * When the remove menu item posts SELECT_REMOVE_RSV_VOLS, the handler reads the selected LDEV rows
 * from the top table and throws an SJcException if there are more than 16384. Otherwise it sorts
 * them and opens SJctrRemoveReserveVolumesSubWizard with them through createWizard and
 * addUpdateDisp. For example, 16384 selected rows open the wizard, while 16385 are logged and
 * rejected before any wizard is created.
 */
package lanvivan.sn2.controller.topwindow.replication.local.rsvvols;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;
import lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes.SJctrRemoveReserveVolumesSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ローカルレプリケーション「予約ボリューム」画面用DCクラスです。
 */
public class SJctrLocalReplicationRsvvolsDC extends SJctrDataController {

	/** 画面ID **/
	private static final int DISP_ID = 12803;
	
	/** サマリ情報を格納するデータオブジェクトモデルに付与されるキー情報です。 **/
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	
	/** テーブル情報を格納するデータオブジェクトモデルに付与されるキー情報です。 **/
	public static final String KEY_TABLE = "COM_TABLE";
	
	/** ActionMenu情報を格納するデータオブジェクトモデルに付与されるキー情報です。 **/
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	/**
	 * Key for the summary action menu model, registered beside the screen's own menu under
	 * KEY_ACTION_MENU.
	 */
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";
	
	/**
	 * コンストラクタです。
	 * 
	 * @throws SJcException
	 */
	public SJctrLocalReplicationRsvvolsDC() throws SJcException {
		// The base constructor runs first as Java requires, and the listener is registered after
		// the models. The listener looks up the table only when its message arrives.
		super(DISP_ID);
		
		//データオブジェクトモデルを初期化
		initDataModel();
		
		//イベントリスナーを初期化
		initListener();
	}

   /** 連動コントローラメッセージEnum **/
    public enum LREPLICA_RSVVOL_MSG implements SJctrNotifyState {
        //    予約ボリューム削除メニューの選択を通知するメッセージ
        SELECT_REMOVE_RSV_VOLS,
    }	
	
	/**
	 * このクラスのデータオブジェクトモデルを初期化して、データ保持用Mapに登録するメソッドです。
	 */
	private void initDataModel() {
		//サマリ情報を格納するデータオブジェクトモデル
		this.addDataObjectModel(KEY_SUMMARY, new SJctrLocalReplicationSummaryModel());
		
		//テーブル情報を格納するデータオブジェクトモデル
		this.addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationRsvvolsTopTableModel());
		
		this.addDataObjectModel(KEY_ACTION_MENU2, new SJctrLocalReplicationSummaryActionMenuModel());
		
		//ActionMenu情報を格納するデータオブジェクトモデル
		this.addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationRsvvolsActionMenuModel());
	}
	
	/**
	 * 副操作を制御するイベントリスナを初期化します。
	 */
	private void initListener() {
		//予約ボリューム削除「画面表示」処理を副操作とする
		this.addMessageEventListener(
				//予約ボリューム削除メニュー選択のメッセージ
				LREPLICA_RSVVOL_MSG.SELECT_REMOVE_RSV_VOLS,
				//「表示制御」を追加
				new SJctrMessageEventListener() {
					
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// The table and its selection are read at message time, so the rows used
						// are the ones selected when the message is handled.
						makeRemoveRsvVols(event, dstModel);
					}
				});
	}	
	
	/**
	 * LR予約ボリューム削除のウィザードを起動します。
	 * 
	 * @param event
	 * @param dstModel
	 */
	private void makeRemoveRsvVols(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//予約ボリュームテーブルを取得
		SJctrLocalReplicationRsvvolsTopTableModel rsvVolsTopTable
			= (SJctrLocalReplicationRsvvolsTopTableModel)getDataObjectModel(KEY_TABLE);

		//選択したテーブルの行（ＬＤＥＶ）を取得
		List<?> selectedRsvVolsList = rsvVolsTopTable.getSelectedRowData();

		//対象ＬＤＥＶが多すぎたらウィザードを起動しない
        if (selectedRsvVolsList.size() > 16384) {
	    	//ログを出す
	        logUty.putlog("makeRemoveRsvVols", 
	        		"The setting cannot be done because the number of selected " +
	        		"LDEVs exceeds the number that can be set. ");
			//エラーオブジェクトを取得
			SJctrError err = new SJctrError(209, 22, 106153);
			//例外オブジェクトを取得
			SJcException exp = err.createException();
			//例外をスローする
			throw exp;
        }
		
		
		//パラメータ作成
		HashMap<String, List<?>> param = new HashMap<String, List<?>>();
		// Sorts the selected-row list in place by SJmoLdevDetail's natural ordering. The cast is
		// unchecked, so elements that are not mutually Comparable throw ClassCastException here,
		// after the size check has already passed.
		Collections.sort((List<SJmoLdevDetail>)selectedRsvVolsList);
		// An empty selection still reaches the wizard as an empty list, since only the upper bound
		// is checked.
		param.put("KEY_SELECTED_LDEV", selectedRsvVolsList);
		
		//ウィザードコントローラを作る
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveReserveVolumesSubWizard.class, param);
		
		//ウィザードの起動通知
		addUpdateDisp(wizardRelated);
	}
	
}
