/*
 * Runs the shred-LDEV confirm screen. It registers the selected-LDEV table, the data pattern
 * result table, and the stop and download buttons. It also registers a COM_CHILD model that hands
 * out a pending warning dialog once. chkForciblyMsg checks the cached LDEVs and, if any rows fail,
 * builds an OK/Cancel dialog that is either held in _WarningMsg for COM_CHILD or pushed as a
 * display update. A PUSH_STOP message aborts every running task that contains an SJctrShredLDEVAC.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV 消去の確認画面。<br />
 * 消去する LDEV の一覧とデータパターン(パスごと)を表示し、実行中の消去は停止ボタンで中止できる。
 */
public class SJctrShredLDEVConfirmDC extends SJctrConfirmDataController {

	/** 確認画面からのメッセージ */
	public enum SHRED_LDEV_CONFIRM implements SJctrNotifyState {
		/** 停止ボタン押下 */
		PUSH_STOP,
	}

	/** 選択 LDEV 一覧のキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** データパターン(結果)一覧のキー */
	public static final String KEY_RESULT_TABLE = "COM_RESULT_TABLE";
	/** 停止ボタンのキー */
	public static final String KEY_STOP = "COM_STOP";
	/** ダウンロードボタンのキー */
	public static final String KEY_DOWNLOAD = "COM_DOWNLOAD";

	/** 画面ID (入力画面 16785777 + 14) */
	protected static final int DISP_ID = 16785791;

	/** 子画面に表示するメッセージ */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	public SJctrShredLDEVConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		// COM_CHILD returns the pending warning at most once. The field is cleared after the
		// warning is added, so the next read returns an empty list.
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
		addMessageEventListener(SHRED_LDEV_CONFIRM.PUSH_STOP, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				stopShredding();
			}
		});
	}

	/**
	 * データオブジェクトモデルの初期化を行います。
	 */
	protected void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrShredLDEVSelectedLogicalDevicesTableModel());
		addDataObjectModel(KEY_RESULT_TABLE, new SJctrShredLDEVResultTableModel());
		addDataObjectModel(KEY_STOP, new SJctrStopBtnModel());
		addDataObjectModel(KEY_DOWNLOAD, new SJctrDownLoadButtonModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// Built with Class keys and converted by mapkeyClassToString into the String-keyed map
		// this method returns.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		map.put(SJctrShredLDEVConfirmData.class, getCache(SJctrShredLDEVConfirmData.class));
		return SJctrConfirmDataController.mapkeyClassToString(map);
	}

	/**
	 * 非強制実行チェックを行います(LDEV 一覧の消去可否。問題の行があれば OK/キャンセルのダイアログ)。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void chkForciblyMsg() {
		List<?> confirmDataList = getCache(SJctrShredLDEVConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		SJctrShredLDEVConfirmData confirmData = (SJctrShredLDEVConfirmData) confirmDataList.get(0);
		// Copied into a new list before checking, so chkLdevList works on its own list rather than
		// the cached one.
		ArrayList ldevList = new ArrayList<SJctrLDEVDetail>(confirmData.getLdevDetailList());
		// 101: 通常フォーマット(書き込みで消す)と同じチェック
		ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkLdevList(this, ldevList, 101);
		if (errColumnList.size() > 0) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is registered under COM_ERRTABLE before the dialog is built, because
			// the dialog is given that model looked up by the same key.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);
			SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this,
					getDataObjectModel("COM_ERRTABLE"), errColumnList);
			// If a warning is already waiting for COM_CHILD, the new dialog is sent as a display
			// update instead, so it does not overwrite the pending one.
			if (_WarningMsg != null) {
				addUpdateDisp(related);
			} else {
				_WarningMsg = related;
			}
		}
	}

	/** 実行中の LDEV 消去タスクに中止を要求し、停止ボタンを押せなくする */
	private void stopShredding() {
		SJctrQueueController queue = SJctrQueueController.getInstance();
		for (SJctrTask task : queue.getTaskList()) {
			// Skips tasks that have not started or have finished. Each remaining task is aborted
			// only if it holds a shred apply controller.
			if (!task.isExecute() || task.isFinish()) {
				continue;
			}
			for (SJctrApplyController ac : task.getApplyList()) {
				if (ac instanceof SJctrShredLDEVAC) {
					try {
						// An abort failure is logged and not rethrown, so the loop goes on to the
						// remaining tasks and the stop button is still disabled. The break ensures
						// each task is aborted at most once.
						queue.abortTask(task, null);
					} catch (SJcException e) {
						getLogUty().putlog("stopShredding", "abort fail", e, 30000);
					}
					break;
				}
			}
		}
		((SJctrStopBtnModel) getDataObjectModel(KEY_STOP)).disabledBtn();
	}
}
