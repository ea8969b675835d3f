/*
 * Builds the data models for one remote port ID row and stores each one under its KEY_ constant.
 * The row holds port, virtual port and IP type combo boxes, text boxes for the remote port value,
 * IP address and TCP port, plus a remove button and a selection check box. Changes to the port, IP
 * and TCP fields set the finish change check on the event source's data controller. The virtual
 * port combo box, the button and the check box get no listeners here. SJctrRemotePathDataModel
 * creates eight of these rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * <b>概要</b><br />
 * リモートパスのリモートポートIDの横並びコンポーネントを構成するデータモデルの階層情報です。
 */
public class SJctrPulldownPortIDDataModel extends SJctrSimpleDataModel {

	/** ローカルポートIDのキー */
	public static final String KEY_LOCAL_PORT_ID = "COM_LOCAL_PORT_ID";
	/** ローカルポートIDの値のキー */
	public static final String KEY_LOCAL_PORT_ID_STR = "COM_LOCAL_PORT_ID_STR";
	
	/** 仮想ポートIDのキー */
	public static final String KEY_VIRTUAL_PORT_ID = "COM_VIRTUAL_PORT_ID";
	/** 仮想ポートIDの値のキー */
	public static final String KEY_VIRTUAL_PORT_ID_STR = "COM_VIRTUAL_PORT_ID_STR";
	
	
	/** リモートポートIDのキー */
	public static final String KEY_REMOTE_PORT_ID = "COM_REMOTE_PORT_ID";
	/** リモートポートIDの値のキー */
	public static final String KEY_REMOTE_PORT_ID_STR = "COM_REMOTE_PORT_ID_STR";
	/** リモートポートID値入力のキー */
	public static final String KEY_REMOTE_PORTID_VALU = "COM_PORT_ID_INFO_VALU";

	/** 行の削除ボタンのキー */
	public static final String KEY_REMOVE_PORT_ID = "COM_REMOVE_PORT_ID";
	/** 行の選択チェックボックスのキー */
	public static final String KEY_CHECK_PORT_ID = "COM_CHECK_PORT_ID";

	/** IPアドレスタイプのキー */
	public static final String KEY_REMOTE_IP_ADDRESS_TYPE = "COM_REMOTE_IP_ADDRESS_TYPE";
	/** IPアドレスのキー */
	public static final String KEY_REMOTE_IP_ADDRESS = "COM_REMOTE_IP_ADDRESS";
	/** IPアドレスの値のキー */
	public static final String KEY_REMOTE_IP_ADDRESS_STR = "COM_REMOTE_IP_ADDRESS_STR";
	/** TCPポートナンバーのキー */
	public static final String KEY_REMOTE_TCP_PORT_NUMBER = "COM_REMOTE_TCP_PORT_NUMBER";
	/** TCPポートナンバーの値のキー */
	public static final String KEY_REMOTE_TCP_PORT_NUMBER_STR = "COM_REMOTE_TCP_PORT_NUMBER_STR";

	/**
	 * コンストラクタです。 行のデータモデルを作成します。
	 */
	public SJctrPulldownPortIDDataModel() {
		// Every sub-model is created here, so a row is complete before its parent stores it.
		initDataModel();
	}

	/** 初期化処理です。行のデータモデルを作成します。 */
	private void initDataModel() {
		// ***** ローカルポートID *****
		// プルダウンでの変更があったときの処理
		SJctrComboBoxDataModel localPortPulldown = new SJctrComboBoxDataModel();
		// Combo box listeners act only when isSelect is true, so a deselection on its own does not
		// mark the wizard as changed.
		localPortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);
				}
			}
		});
		this.addDataModel(KEY_LOCAL_PORT_ID, localPortPulldown);

		// ***** 仮想ポートID *****
		SJctrComboBoxDataModel virtualPortID = new SJctrComboBoxDataModel();
		// No listener is attached, so choosing a virtual port ID does not set the finish change
		// check from this model.
		this.addDataModel(KEY_VIRTUAL_PORT_ID, virtualPortID);

		// ***** リモートポートID *****
		// プルダウンでの変更があったときの処理
		SJctrComboBoxDataModel remotePortPulldown = new SJctrComboBoxDataModel();
		// Same selection-only rule as the local port combo box.
		remotePortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);
				}
			}
		});
		this.addDataModel(KEY_REMOTE_PORT_ID, remotePortPulldown);

		// ***** リモートポートID値 *****
		// テキストボックスでの変更があったときの処理
		SJctrTextBoxDataModel portIDComboText = new SJctrTextBoxDataModel();
		// Text box listeners have no isSelect check, so every text change event sets the finish
		// change check.
		portIDComboText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		// The key string shares the COM_PORT_ID_INFO_ prefix that SJctrRemotePathDataModel uses
		// for its row keys, but it differs from all eight of those, which end in 0 to 7.
		this.addDataModel(KEY_REMOTE_PORTID_VALU, portIDComboText);

		// ***** 行の削除ボタン *****
		SJctrButtonDataModel removePortID = new SJctrButtonDataModel();
		// No listener is attached to the button or to the check box below, so using either one
		// does not set the flag from this model.
		this.addDataModel(KEY_REMOVE_PORT_ID, removePortID);

		// ***** 行の選択チェックボックス *****
		SJctrCheckBoxDataModel removePathCheck = new SJctrCheckBoxDataModel();
		this.addDataModel(KEY_CHECK_PORT_ID, removePathCheck);
		
		// ***** IPアドレスタイプ *****
		// プルダウンでの変更があったときの処理
		SJctrComboBoxDataModel ipAddrTypePulldown = new SJctrComboBoxDataModel();
		// Selecting an IP type only sets the flag; nothing here switches the address text box
		// between IPv4 and IPv6 formats.
		ipAddrTypePulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event
							.getSource().getDataController(), true);
				}
			}
		});
		this.addDataModel(KEY_REMOTE_IP_ADDRESS_TYPE, ipAddrTypePulldown);

		// ***** IPアドレス *****
		// テキストボックスでの変更があったときの処理
		SJctrTextBoxDataModel ipAddrText = new SJctrTextBoxDataModel();
		// Like the remote port value text box, the IP address and TCP port text boxes flag every
		// edit, even one that leaves the field empty.
		ipAddrText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		this.addDataModel(KEY_REMOTE_IP_ADDRESS, ipAddrText);

		// ***** TCPポートナンバー *****
		// テキストボックスでの変更があったときの処理
		SJctrTextBoxDataModel tcpPortNumText = new SJctrTextBoxDataModel();
		tcpPortNumText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		this.addDataModel(KEY_REMOTE_TCP_PORT_NUMBER, tcpPortNumText);
	}

}
