/*
 * Edits the read response guaranteed time of the quorum disks chosen before the wizard opened.
 * checkStartData requires a non-empty selection in the proxy cache. checkConstructData keeps only
 * the chosen disks that still exist in the latest quorum data, caches them and pre-fills the text
 * box. checkEndData parses the box, applies the value to clones of the cached disks and caches the
 * confirm data. The calls must come in that order, because checkEndData reads the list that
 * checkConstructData stored. A text-change listener and checkEndData set and clear the change flag
 * used by the finish check.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * <p>Edit Quorum Disks</p>
 * <p>[概要]処理内容<br>
 *   ・選択されたQuorum Diskの読み取り応答保証時間(リモートパス閉塞監視時間)の入力を受け取る。<br>
 * </p>
 * The edited values go to the confirm screen as clones of the selected Quorum Disks, so the model
 * data is left as it is until the task is applied.
 */
public class SJctrEditQuorumDisksDC extends SJctrWizardDataController {

	/** ダイアログID (確認画面 17834127 の入力画面) */
	private static final int DISP_ID = 17834113;

	/** ダイアログタイトル。 */
	private static final String DISP_TITLE = "EDIT_QUORUM_DISKS";

	/** 引継ぎデータのキー: 選択されたQuorum Disk */
	public static final String KEY_SELECTED_QUORUM_DISKS = "KEY_SELECTED_QUORUM_DISKS";

	/** 読み取り応答保証時間(テキストボックス)用キー。 */
	public static final String KEY_READ_RES_GUARANTEED_TIME = "COM_READ_RES_GUARANTEED_TIME";

	/** キー：編集対象のQuorum Disk情報リスト */
	private static final String KEY_QUORUM_INFO_LIST = "COM_QUORUM_INFO_LIST";

	/**
	 * コンストラクタ
	 */
	public SJctrEditQuorumDisksDC() {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * データモデルをマップに登録。<br>
	 */
	private void initDataModel() {
		// 読み取り応答保証時間
		SJctrTextBoxDataModel readResTimeText = new SJctrTextBoxDataModel();
		// Any edit of the box marks the dialog as changed; checkEndData resets the flag after a
		// successful finish.
		readResTimeText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				// 画面変更ありを設定
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_READ_RES_GUARANTEED_TIME, readResTimeText);
		// フッター
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each kind is fetched with a null range and an empty list of search terms, so no
		// condition narrows the query.
		Set<SJctrGetDirectWrapper> directWrapper = super.getModelDirect();
		// Quorum Disk、確認画面のテーブルとキャッシュする詳細データが使う情報をすべて取得する
		List<SJmoGetKind_IF> kinds = new ArrayList<SJmoGetKind_IF>();
		kinds.add(new SJmoGetQuorumDiskInfo());
		kinds.add(new SJmoGetLdevDetail());
		kinds.add(new SJmoGetLdevNicknameInfo());
		kinds.add(new SJmoGetClprInfo());
		kinds.add(new SJmoGetRemoteReplicationMRCUInfoMgr());
		kinds.add(new SJmoGetSubsystemInfo());
		for (SJmoGetKind_IF kind : kinds) {
			SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
			directWrapper.add(new SJctrGetDirectWrapper(direct));
		}
		return directWrapper;
	}

	@Override
	public boolean checkStartData() {
		// The key is filled by whoever opens this wizard. A null list and an empty list both fail
		// with 107001 but write different log lines.
		List<?> selectedList = getProxy().getCache(KEY_SELECTED_QUORUM_DISKS);
		// 引き継がれたデータがない場合はエラーとする
		if (null == selectedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == selectedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		try {
			List<?> selectedList = getProxy().getCache(KEY_SELECTED_QUORUM_DISKS);
			/* 最新かつ登録されているクォーラムディスクを取得します */
			List<SJmoQuorumDiskInfo> quorumDiskList = SJctrHaUtility.getSJmoQuorumDiskInfo(this);
			// Chosen disks missing from the latest quorum data are dropped; if none remain, error
			// 107002 is thrown.
			List<SJmoQuorumDiskInfo> editQuorumList = SJctrHaUtility.checkAndGetExistQuorumInfo(selectedList,
					quorumDiskList);
			if (editQuorumList.isEmpty()) {
				logUty.putlog("checkConstructData", "Selected quorum disks do not exist.");
				throw SJctrHaUtility.createRemoteReplicationException(107002);
			}
			// 編集対象を保持しておく
			putCache(KEY_QUORUM_INFO_LIST, editQuorumList);

			// 1件のみ選択された場合は現在の値を表示する
			SJctrTextBoxDataModel readResTimeText = getTextReadResGuaranteedTime();
			String value = "";
			// The current value is shown only for a single disk and only when it is zero or more;
			// for example, one disk at 5 seconds shows "5", while two disks leave the box empty
			// even if their values match.
			if (1 == editQuorumList.size()) {
				long sec = SJctrHaUtility.getBlkRMPathMonSecNumber(editQuorumList.get(0));
				if (0 <= sec) {
					value = Long.toString(sec);
				}
			}
			readResTimeText.setValue(value);
			return true;
		} catch (SJcException e) {
			// Any SJcException raised here is converted with the default code 107002.
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		try {
			// 入力値の取得
			int readResTime;
			try {
				// Empty or non-numeric text fails with 107003; no range check is made here.
				readResTime = Integer.parseInt(getTextReadResGuaranteedTime().getValue());
			} catch (NumberFormatException e) {
				logUty.putlog("checkEndData",
						"The error occurred at the Read Response Guaranteed Time getting. NumberFormatException : "
								+ e.getMessage());
				throw SJctrHaUtility.createRemoteReplicationException(107003);
			}

			// 編集対象のコピーに入力値を設定する
			List<SJmoQuorumDiskInfo> editQuorumList = (List<SJmoQuorumDiskInfo>) getCache(KEY_QUORUM_INFO_LIST);
			List<SJmoQuorumDiskInfo> quorumInfo = new ArrayList<SJmoQuorumDiskInfo>(editQuorumList.size());
			for (SJmoQuorumDiskInfo quorum : editQuorumList) {
				SJmoQuorumDiskInfo copy;
				try {
					// A clone that cannot be made is logged and reported as error 107003.
					copy = (SJmoQuorumDiskInfo) quorum.clone();
				} catch (CloneNotSupportedException e) {
					logUty.putlog("checkEndData", "Information of SJmoQuorumDiskInfo cannot clone.");
					SJctrError err = new SJctrError(210, 22, 107003);
					SJcException exp = err.createException();
					throw exp;
				}
				// Every selected disk gets the same entered value.
				copy.setIReadResGuaranteedTime(readResTime);
				quorumInfo.add(copy);
			}

			SJctrEditQuorumDisksConfirmData confirmData = new SJctrEditQuorumDisksConfirmData();
			confirmData.setQuorumInfo(quorumInfo);
			confirmData.setNeedData(this);
			List<SJctrEditQuorumDisksConfirmData> confirmDataList = new ArrayList<SJctrEditQuorumDisksConfirmData>();
			confirmDataList.add(confirmData);
			// 確認画面のテーブルに渡すデータのセット
			putCache(SJctrEditQuorumDisksConfirmData.class, confirmDataList);
			// 最後に画面変更フラグをfalseに戻す
			SJctrHaUtility.setFinishChangeCheck(this, false);
			return true;
		} catch (SJcException e) {
			// Exceptions from this method are converted with the default code 107003.
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
		}
	}

	/**
	 * 読み取り応答保証時間テキストボックスを取得。<br>
	 * @return 読み取り応答保証時間テキストボックス
	 */
	private SJctrTextBoxDataModel getTextReadResGuaranteedTime() {
		return (SJctrTextBoxDataModel) getDataObjectModel(KEY_READ_RES_GUARANTEED_TIME);
	}
}
