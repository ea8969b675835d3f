/*
 * Holds the data for a host name edit panel: a check box and a host name text box, stored under
 * two keys. The constructor builds both models first and then wires listeners, so the text box's
 * change-check flag follows the check box state. The flag is updated both when the box is toggled
 * and when the text is edited. initGuidance later replaces the placeholder labels with guidance
 * text and picks the text box label by port type, so it must run after construction.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

public class SJctrHostNameDataModel extends SJctrSimpleDataModel{

	// 各DataModelキー
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_HOSTNAME = "COM_HOSTNAME";

	// ガイダンスID
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";

	// ガイダンスキー
	public static final String CHKBOX_GUIDE_HOST_NAME = "DISP_HOST_NAME";

	// ガイダンスキー
	public static final String TEXTBOX_GUIDE_HOST_NAME_MAX_CHAR = "DISP_HOST_NAME_MAX_CHAR";
	public static final String GUIDKEY_ISCSI_HOST_NAME_MAX_CHAR = "DISP_ISCSI_HOST_NAME_MAX_CHAR";

	// true:非iSCSIのポート、false:iSCSIのポート
	private boolean fcIscsi = true;

	/**
	 * コンストラクタ(非iSCSIポート)
	 */
	public SJctrHostNameDataModel(){
		// initDataModel must run before initListener, because initListener fetches both models by
		// key and casts them.
		initDataModel();
		initListener();
	}

	/**
	 * コンストラクタ(ポートタイプ指定)
	 * @param isFC true:FC or SAS、false:iSCSI
	 */
	public SJctrHostNameDataModel(boolean isFC){
		this();
		// It is safe to assign this after this(), because model and listener setup never read
		// fcIscsi.
		fcIscsi = isFC;
	}


	/**
	 * [名  称] initGuidance
	 * <br>[機  能] Guidance取得用のutility関数コール
     * <br>[解  説] Guidanceをモデルにセットする
	 * <br>[備  考]
	 * @param util SJctrComUtility
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 初期化(各ラベルの設定、各リストアイテムの設定)
		super.initGuidance(util);
		
		// チェックボックスタイトル切替
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, CHKBOX_GUIDE_HOST_NAME));
		
		// テキストボックスラベル文言切替(ポートタイプでガイダンス変更)
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_HOSTNAME);
		// For example, passing false to the constructor makes the text box label use the iSCSI
		// maximum-length guidance key.
		if(fcIscsi){
			// FC or SAS
			textBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, TEXTBOX_GUIDE_HOST_NAME_MAX_CHAR));
		}else{
			// iSCSI
			textBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, GUIDKEY_ISCSI_HOST_NAME_MAX_CHAR));
		}
	}

	/**
	 * <br>[機  能] Model初期化
	 * <br>[解  説]
	 * <br>[備  考]
	 */
	protected void initDataModel() {
		// Both "N/A" labels are placeholders that initGuidance overwrites.
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
		addDataModel(KEY_HOSTNAME, new SJctrTextBoxDataModel("N/A"));
	}

	/**
	 * <br>[機  能] Eventリスナ設定
	 * <br>[解  説] チェックボックス選択イベント
	 * <br>[備  考]
	 */
	private void initListener(){
		// チェックボックスDataModel、ホスト名テキストボックスDataModel
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel   textBox = (SJctrTextBoxDataModel)getDataModel(KEY_HOSTNAME);

		checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				// The flag mirrors the selection, so unchecking the box clears it even after the
				// host name text was edited.
				if(checkBox.isSelect()){
					textBox.setChangeCheck(true);
				}else{
					textBox.setChangeCheck(false);
				}
			}
		});
		textBox.addTextChangeListener(new SJctrTextChangeListener(){
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				// A text edit alone never sets the flag: with the box unchecked, typing leaves it
				// false.
				if(checkBox.isSelect()){
					textBox.setChangeCheck(true);
				}else{
					textBox.setChangeCheck(false);
				}
			}
		});
	}
}
