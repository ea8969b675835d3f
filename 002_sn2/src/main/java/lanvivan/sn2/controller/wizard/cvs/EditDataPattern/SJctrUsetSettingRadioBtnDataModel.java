/*
 * Radio-button group model choosing between random data and user-defined data for a new pass, with
 * random selected when nothing is chosen yet. The constructor adds both items, runs init and
 * attaches a listener that sends CHANGE_USER to the controller when an item becomes selected; the
 * controller's addAction reads which item is selected.
 */
package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 *
 * <pre>
 * UserSetting-DataPattern選択用
 * ラジオボタンモデルクラス。
 * </pre>
 *
 */
public class SJctrUsetSettingRadioBtnDataModel extends SJctrRadioButtonGroupDataModel {


    /** 選択リスト操作ガイダンス */
	public static final String GUID_DEFAULT = "RANDOM_DATA"; //$NON-NLS-1$
	/** 選択項目 KEY */
	public static final String KEY_RANDOM_PATTERN  = "COM_RANDOM_DATA"; //$NON-NLS-1$

	/** 選択リスト操作ガイダンス */
	public static final String GUID_USER = "DEFINE_DATA"; //$NON-NLS-1$
	/** 選択項目 KEY */
	public static final String KEY_DEFINE_DATA  = "COM_DEFINE_DATA"; //$NON-NLS-1$

	/**
	 * コンストラクタ<br>
	 *
	 */
	public SJctrUsetSettingRadioBtnDataModel() {
		super();

		// 動作モード選択リストを定義
		add(KEY_RANDOM_PATTERN, GUID_DEFAULT);
		add(KEY_DEFINE_DATA, GUID_USER);

		// 初期選択をセット
		init();

		// リスナー設定
		initListner();
	}

	/**
	 * {@link SJctrRadioButtonGroupDataModel} を初期化します。<br>
	 * <p>
	 */
	public void init() {
		// Only applies while no item is selected, so calling init again after construction keeps
		// the user's choice.
		if (getSelect() == null) {
			setEnable(KEY_RANDOM_PATTERN, true);
			setEnable(KEY_DEFINE_DATA, true);
			setSelect(KEY_RANDOM_PATTERN);
		}
	}

	/**
	 * UserSettingのイベントリスナーを設定します。
	 */
	public void initListner () {
	    addItemSelectListener(new SJctrItemSelectListener() {
	        @Override
	        public void selectChanged(SJctrItemSelectEvent<?> event) {
	            if (event.isSelect()) {
	            	fireMessageEvent(SJctrEditDatapatternDC.EDIT_DATA.CHANGE_USER);
	            }
	        }});

	}



}
