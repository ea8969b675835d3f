/*
 * Dialog controller for editing shred write patterns: it owns the radio groups for default versus
 * user pattern and random versus user-defined data, a text box, the pass table and the footer. Add
 * inserts a row built from either the text box or the random guidance text and then renumbers all
 * passes from 1; Clear resets the table to a single 00 pass. Both actions are reached from this
 * controller's own button models or through EDIT_DATA messages from the table's button group. On
 * finish, checkEndData caches the chosen pattern list under COM_DATA.
 */
package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * <pre>
 * ShrinkRedLDEVsのデータ編集画面データコントローラクラス。
 * </pre>
 *
 */
public class SJctrEditDatapatternDC extends SJctrDialogDataController implements SJctrCVSMacro {

    /** 表示ID */
    private static final int DISP_ID = 0x0200A008;

    /** Table */
    private static final String KEY_TABLE = "COM_TABLE"; //$NON-NLS-1$

    /** BG DefaultDataPattern*/
    private static final String KEY_DEFAULT_PATTERN = "COM_DEFAULT_PATTERN"; //$NON-NLS-1$

    /** BG UserSetting*/
    private static final String KEY_USER_SETTING = "COM_USER_SETTING"; //$NON-NLS-1$

    /** DefaultData*/
    private static final String KEY_RANDOM_DATA = "COM_RANDOM_DATA"; //$NON-NLS-1$

    /** User Define Data*/
    private static final String KEY_DEFINE_DATA = "COM_DEFINE_DATA"; //$NON-NLS-1$

    /** Define Data TextBox*/
    private static final String KEY_SET_DATA = "COM_SET_DATA"; //$NON-NLS-1$

	/** Add Value Button*/
    public static final String KEY_ADD = "COM_ADD"; //$NON-NLS-1$

    /** Clear Value Button */
    public static final String KEY_CLEAR = "COM_CLEAR"; //$NON-NLS-1$

    /** User Define Value*/
    public static final String KEY_DATA = "COM_DATA"; //$NON-NLS-1$

    /** User Setting BG*/
    public static final String KEY_USER = "COM_USER_SETTING"; //$NON-NLS-1$

    /** Default Data Pattern BG*/
    public static final String KEY_DEFAULT = "COM_DEFAULT_PATTERN"; //$NON-NLS-1$

    // ------- EditLDEVDataPattern固有処理用状態通知種別 ----------//
    /**
     * Data Shred設定情報変更時に状態通知元が実施するイベント種別
     * <pre>
     * ADD : 選択状態通知
     * CLEAR : 選択状態通知
     * CHANGE_USER : 選択状態通知
     * CHANGE_DEFAULT : 選択状態通知
     * </pre>
     */
    public enum EDIT_DATA implements SJctrNotifyState{
        /**
         * Message kinds exchanged with the models; initListener here handles only ADD and CLEAR,
         * while the radio models send CHANGE_USER and CHANGE_DEFAULT.
         */
        ADD,
        CLEAR,
        CHANGE_USER,
        CHANGE_DEFAULT
    }

    /**
     * コンストラクタ
     *
     * @throws SJcException 例外処理
     */
    public SJctrEditDatapatternDC() throws SJcException {
        super(DISP_ID);

        initDataModel(); // データモデル初期化
        initListener(); // Listener初期化
    }


    @Override
    public boolean checkStartData() {
        //Shred Writing Pattern
        boolean rtn = true;
        // Relies on initDataModel having registered the text box under COM_SET_DATA; the label
        // shows the guidance text in parentheses, and the method always returns true.
        SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataObjectModel(KEY_SET_DATA);
        String dataPattern = getComUtility().getGuidance("CVS", "SHREDDATA"); // Writing Pattern(8bit)
        textBox.setLabel("(" + dataPattern + ")"); //$NON-NLS-1$
        return rtn;
    }

    /**
     *
     * 画面表示用 {@link SJmoGetDirect} を生成します。<br>
     *
     * @return SJmoGetDirectリスト
     */
    public List<SJctrGetDirectWrapper> createModelDirect() {

        // Returns one request for LDEV detail data with no range and an empty filter; the table
        // model's button group appends this list to its own.
        List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();
        // 種別
        SJmoGetKind_IF kind = new SJmoGetLdevDetail();
        // 範囲
        SJmoGetRange_IF range =  null;
        // フィルタ
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));

        return directList;

    }
    /*
     * {@inheritDoc}
     */
    @Override
    public String getDispName() {

        // The dialog title comes from the CVS guidance entry DISP_EDITDATA.
        return getComUtility().getGuidance("CVS", "DISP_EDITDATA");
    }

    /**
     * モデル初期化
     */
    private void initDataModel() {

        // Each radio model already calls init in its constructor; the extra call changes nothing
        // once an item is selected.
        SJctrDefaultRadioBtnDataModel defaultDataModel = new SJctrDefaultRadioBtnDataModel();
        defaultDataModel.init();
        SJctrUsetSettingRadioBtnDataModel userSetDataModel = new SJctrUsetSettingRadioBtnDataModel();
        userSetDataModel.init();

        // The registration keys reuse the radio models' item key strings, and checkEndData and
        // addAction query isSelect with those same strings.
        addDataObjectModel(KEY_DEFAULT_PATTERN, defaultDataModel);
        addDataObjectModel(KEY_USER_SETTING, userSetDataModel);
        addDataObjectModel(KEY_SET_DATA, new SJctrTextBoxDataModel());
        addDataObjectModel(KEY_TABLE, new SJctrEditDataPatternDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));

        //【追加】
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                setReceiveOnly();
                this.addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        addAction();
                    }});
            }};
        addDataObjectModel(KEY_ADD, add);

        //【クリア】
        SJctrButtonDataModel clear = new SJctrButtonDataModel() {
            {
                setReceiveOnly();
                this.addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        clearAction();
                    }});
            }};
        addDataObjectModel(KEY_CLEAR, clear);

    }

    /**
     * Add Dataを行います。
     */
    private void addAction(){
        SJctrTableDataModel dataPatternTable = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
        SJctrTextBoxDataModel txtBox = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_SET_DATA);

        SJctrUsetSettingRadioBtnDataModel rdoBtn3 = (SJctrUsetSettingRadioBtnDataModel) this.getDataObjectModel(KEY_USER_SETTING);
        List<SJctrDataPattern> dataPattern = new ArrayList<SJctrDataPattern>();

        // Caps the table at 8 rows: with 7 rows the add proceeds to 8, and any further add throws
        // the framework error before anything changes.
        if(dataPatternTable.getRowCount() >= 8){
            SJctrError err = new SJctrError(30, 22, 0x19AE9);
            SJcException exp = err.createException();
            throw exp;
        }

        List<SJctrDataPattern> addData = new ArrayList<SJctrDataPattern>();
        //RDOのDefIandPしたボタンを判断
        SJctrDataPattern data = new SJctrDataPattern();
        int number = dataPatternTable.getRowCount();
        // User-defined data takes the text box value formatted into space-separated character
        // pairs; otherwise the row shows the RANDOM guidance text.
        if(rdoBtn3.isSelect(KEY_DEFINE_DATA)){
            String value = SetWriteData(txtBox.getValue());
            value = value.toUpperCase();
            // number - (number - 1) is always 1 in int arithmetic; the value is temporary because
            // changePassNumber renumbers every row afterwards.
            data.setPassNum(number -(number -1));
            data.setDataPattern(value);
            addData.add(data);
            // The new row goes to index rowCount - 1, for example 2 when the table holds 3 rows.
            dataPatternTable.addRowData(addData, number -1);
        }else {
            String random = getComUtility().getGuidance("CVS", "RANDOM");
            data.setPassNum(number -(number -1));
            data.setDataPattern(random);
            addData.add(data);
            dataPatternTable.addRowData(addData, number -1);
        }
        // Renumbers from the table's current rows, then replaces all rows and refreshes the
        // pattern column so the passes read 1 to n in order.
        dataPattern = changePassNumber(dataPatternTable);
        dataPatternTable.clearRowData();
        dataPatternTable.addRowData(dataPattern);
        dataPatternTable.doRefresh(SJctrEditDataPatternDataModel.KEY_DATAPATTERN);
    }

    /**
     * TableのPasNumber値を変更します。
     *
     * @param dataPatternTable 現在のTable値
     *
     * @return 変更後のTable値
     */
    private List<SJctrDataPattern> changePassNumber(SJctrTableDataModel dataPatternTable){

        List<Object> addData = dataPatternTable.getAllRowData();
        List<SJctrDataPattern> changeData = new ArrayList<SJctrDataPattern>();

        // Pass numbers follow list order from 1; for 4 rows they become 1, 2, 3, 4 whatever they
        // were before.
        for(int i = 0;i < addData.size();i++){
            SJctrDataPattern data = (SJctrDataPattern) addData.get(i);
            data.setPassNum(i+1);
            changeData.add(data);
        }
        return changeData;
    }

    /**
     * Clear Dataを行います。
     */
    private void clearAction(){
        SJctrTableDataModel dataPatternTable = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
        // Clear leaves one pass, number 1 with pattern 00, so the table is not empty afterwards.
        dataPatternTable.clearRowData();
        SJctrDataPattern data = new SJctrDataPattern();
        List<SJctrDataPattern> addData = new ArrayList<SJctrDataPattern>();
        data.setPassNum(1);
        data.setDataPattern("00");
        addData.add(data);
        dataPatternTable.addRowData(addData, 0);
        dataPatternTable.doRefresh(SJctrEditDataPatternDataModel.KEY_DATAPATTERN);
    }

    /**
     * TextBox値を"XX XX XX ～"に変更します。
     * @param Data 変更前の値
     *
     * @return 変更後のデータ
     *
     */
    private String SetWriteData(String Data) {

        // Upper-cases the input and adds a space after each character at an odd index, grouping
        // pairs: "a1b2c3" gives "A1 B2 C3 " with a trailing space, and "abc" gives "AB C". An
        // empty string gives "", and a null argument throws NullPointerException here.
        String wkData = Data.toUpperCase(); // 大文字変換
        String sData =""; //$NON-NLS-1$
        String SetData = ""; //$NON-NLS-1$

        if (!Data.equals("")) { //$NON-NLS-1$
            SetData += wkData;

            for (int i = 0; i < wkData.length(); i++) {
                if (i % 2 != 0) {
                    sData += wkData.substring(i, i + 1) + " "; //$NON-NLS-1$

                } else {
                    sData += wkData.substring(i, i + 1);

                }
            }

        }
        return sData;
    }
    /**
     * 終了データチェック。
     *
     * @return true : Checkに成功
     *          false : Checkに失敗
     */
    @Override
    public boolean checkEndData() {
        // ret is never set to false; failures surface only as a thrown SJcException.
        boolean ret = true;
        SJctrEditDataPatternDataModel dataObj = (SJctrEditDataPatternDataModel) getDataObjectModel(KEY_TABLE);
        SJctrDefaultRadioBtnDataModel obj = (SJctrDefaultRadioBtnDataModel) getDataObjectModel(KEY_DEFAULT_PATTERN);

        List<Object> outList = new ArrayList<Object>();
        // Default pattern chosen: the table is ignored and the fixed passes 00, FF, 00 are output,
        // the same rows as SJctrEditDataPatternDataModel.getBasicDataList.
        if(obj.isSelect(KEY_DEFAULT_PATTERN)){
            List<SJctrDataPattern> dataList = new ArrayList<SJctrDataPattern>();

            for(int i = 1;i < 4;i++){
                SJctrDataPattern data = new SJctrDataPattern();
                data.setPassNum(i);
                if(i == 1){
                    data.setDataPattern("00");
                }else if(i == 2){
                    data.setDataPattern("FF");
                }else if(i == 3){
                    data.setDataPattern("00");
                }
                dataList.add(data);
            }
            outList.add(dataList);
        }else{
            // User setting with an empty table throws the framework error instead of returning
            // false.
            if(dataObj.getAllRowData().size() == 0){
                SJctrError err = new SJctrError(30, 22, 0x19ABD);
                SJcException exp = err.createException();
                throw exp;
            }

            outList.add(dataObj.getAllRowData());
        }

        // The cache holds a one-element list wrapping the row list, so readers of COM_DATA must
        // unwrap element 0.
        putCache(KEY_DATA, outList);

        SJctrLogUty.debug(getClass().getSimpleName(), "checkEndData", "return = " + ret);

        return ret;
    }

    /**
     * リスナー初期化
     */
    private void initListener() {

        // Message path for the table's button group: ADD and CLEAR reach the same actions as this
        // controller's own button models.
        addMessageEventListener(EDIT_DATA.ADD, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                addAction();
            }
        });
        addMessageEventListener(EDIT_DATA.CLEAR, new SJctrMessageEventListener() {
           @Override
           public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
               clearAction();
           }
       });
    }

}
