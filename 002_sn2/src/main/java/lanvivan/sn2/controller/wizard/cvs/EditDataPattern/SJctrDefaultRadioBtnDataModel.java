/*
 * Radio-button group model offering two choices, the default data pattern and the user setting,
 * with the default selected when nothing is chosen yet. The constructor registers both items, runs
 * init and then attaches a listener that sends CHANGE_DEFAULT to the dialog controller whenever an
 * item becomes selected.
 */
package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 *
 * <pre>
 * Default Data Pattern選択用
 * ラジオボタンモデルクラス。
 * </pre>
 *
 */
public class SJctrDefaultRadioBtnDataModel extends SJctrRadioButtonGroupDataModel {


    /** 選択リスト操作ガイダンス */
    public static final String GUID_DEFAULT = "GUID_DEFAULT"; //$NON-NLS-1$
    /** 選択項目 KEY */
    public static final String KEY_DEFAULT  = "COM_DEFAULT_PATTERN"; //$NON-NLS-1$

    /** 選択リスト操作ガイダンス */
    public static final String GUID_USER = "GUID_USER"; //$NON-NLS-1$
    /** 選択項目 KEY */
    public static final String KEY_USER  = "COM_USER_SETTING"; //$NON-NLS-1$

    /**
     * コンストラクタ<br>
     *
     */
    public SJctrDefaultRadioBtnDataModel() {
        super();

        // 動作モード選択リストを定義
        add(KEY_DEFAULT, GUID_DEFAULT);
        add(KEY_USER, GUID_USER);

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
        // Acts only while no item is selected, so the second call made by SJctrEditDatapatternDC
        // after construction leaves the existing choice alone.
        if (getSelect() == null) {
            setEnable(KEY_DEFAULT, true);
            setEnable(KEY_USER, true);
            setSelect(KEY_DEFAULT);
        }
    }
    /**
     * DefaultDataPatternのイベントリスナーを設定します。
     */
    public void initListner () {
        addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Events for an item losing its selection are ignored; only a newly selected item
                // causes the message.
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditDatapatternDC.EDIT_DATA.CHANGE_DEFAULT);
                }
            }});

    }

}
