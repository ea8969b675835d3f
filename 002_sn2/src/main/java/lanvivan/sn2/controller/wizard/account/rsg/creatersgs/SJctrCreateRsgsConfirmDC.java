/*
 * Confirmation screen for creating resource groups. It shows the groups cached in
 * SJctrCreateRsgsConfirmData in an unpaged table and opens a properties dialog for the rows the
 * user selects. The constructor registers the table and the detail button, then routes the
 * button's SELECT_DETAIL message to makeDetailAction. checkStartData rejects a missing, empty or
 * null-headed cache list. After that, makeDataObjectModel copies the entry's need-data map into
 * the proxy cache and checkConstructData loads the entry's group list into the table.
 * getConfirmData hands the same cached list back, keyed by the confirm data class name.
 */
package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsRscTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;

/**
 * RSG作成確認画面エージェント
 * 
 */
public class SJctrCreateRsgsConfirmDC extends SJctrConfirmDataController {

    /** 画面定数:作成確認(編集確認の直前の値) **/
    private static final int DISP_ID = 16781614;
    /**
     * Model key of the table listing the resource groups to create; makeDetailAction and
     * checkConstructData both read the table through this key.
     */
    private static final String KEY_TABLE_SELECTED_RSG = "COM_TABLE_SELECTED_RSG";
    protected static final String KEY_DETAIL = "COM_DETAIL";

    /**
     * ステート定義
     * @see SJctrNotifyState
     */
    public enum CREATE_RSGS_MSG implements SJctrNotifyState {
        /** 詳細ボタン **/
        SELECT_DETAIL
    }

    /**
     * コンストラクター実装
     */
    public SJctrCreateRsgsConfirmDC() throws SJcException {
        // Models are registered first, then the listener that maps the detail button's message to
        // makeDetailAction.
        super(DISP_ID);

        // データモデル初期化
        initDataModel();

        // リスナー初期化
        initListener();
    }

    /**
     * データモデル初期化
     */
    protected void initDataModel() {

        // 選択されたリソースグループ一覧
        SJctrRsgsRscTableModel confirmTable = new SJctrRsgsRscTableModel();
        // Paging is off, so every group to be created is listed at once.
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECTED_RSG, confirmTable);

        // 詳細ボタン
        SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DETAIL, detailButton);
        detailButton.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // The button only raises SELECT_DETAIL; the dialog is opened by the listener that
                // initListener registers for that message.
                fireMessageEvent(CREATE_RSGS_MSG.SELECT_DETAIL);
            }
        });

    }

    /**
     * リスナー初期化
     */
    protected void initListener() {
        addMessageEventListener(CREATE_RSGS_MSG.SELECT_DETAIL,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                    makeDetailAction(event, dstModel);
                }
            }
        );
    }

    /**
     * 前データチェック<br>
     * 本画面を遷移する前に表示される画面専用のキャッシュデータを保持しているかを
     * チェックする。
     * 
     * @return
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        SJctrCreateRsgsConfirmData confirmData = null;
        // キャッシュデータ取得
        List<?> confirmDataList = this.getCache(SJctrCreateRsgsConfirmData.class);
        // キャッシュデータチェック
        if (null == confirmDataList) {
            // エラー処理
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            // The same error is raised for a null list, an empty list and a null first entry. ret
            // is never changed, so the method either returns true or throws.
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        } else if (0 == confirmDataList.size()) {
            // エラー処理
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        // 0番目を取得し、キャストし直す。
        confirmData = (SJctrCreateRsgsConfirmData)confirmDataList.get(0);
        // Only element 0 is checked; any later entries are ignored here and elsewhere in this
        // class.
        if (null == confirmData) {
            // エラー処理
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    /**
     * マップからデータを取得してDataModelを作成
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
            throws SJcException {
        // キャッシュから確認情報の拾出し
        List<?> confirmDataList = this.getCache(SJctrCreateRsgsConfirmData.class);
        // This relies on checkStartData having already confirmed a non-empty list; only element 0
        // is read.
        SJctrCreateRsgsConfirmData confirmData = (SJctrCreateRsgsConfirmData) confirmDataList.get(0);

        // 詳細表示時に使用するデータをマップからProxyのMapにセット
        this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        
        // Runs after the detail data has been copied into the proxy cache and before the parent
        // class builds the data models from keyList.
        SJctrRsgUtility.setOldCreateEditTaskNothingData(this);

        super.makeDataObjectModel(keyList);
    }
    
    /**
     * 入力データチェック<br>
     * 本画面を構成するためのデータを保持しているかをチェックする。
     * 各種DataModelへのデータセットを行う。
     * 
     * @return
     */
    @Override
    public boolean checkConstructData() {
        
        
        // キャッシュからデータを取得
        SJctrCreateRsgsConfirmData confirmData = 
            (SJctrCreateRsgsConfirmData)this.getProxy().getCache(SJctrCreateRsgsConfirmData.class).get(0);
        
        // 選択リソースグループ一覧
        SJctrRsgsRscTableModel confirmTable = 
            (SJctrRsgsRscTableModel)getDataObjectModel(KEY_TABLE_SELECTED_RSG);
        // Fills the table with the group list of the first cached confirm entry each time the
        // screen is built. The method always returns true, so problems surface only as exceptions
        // from the cache read or the cast.
        confirmTable.setBasicDataList(confirmData.getCreateRsgsInfo());
     
        return true;
    }

   
    /**
    * 詳細ボタン
    * 
    * @param event イベント
    * @param dstModel 通知先のデータモデル
    */
    protected void makeDetailAction(SJctrMessageEvent event,
        SJctrDataObjectModel<?> dstModel) {
        
        // 選択リソースグループ一覧
        SJctrRsgsRscTableModel selectedRsgTable = 
            (SJctrRsgsRscTableModel)getDataObjectModel(KEY_TABLE_SELECTED_RSG);
        // Only the rows currently selected in the table are passed on, keyed by the SJctrRsgInfo
        // class name.
        List<?> selectrsgList = selectedRsgTable.getSelectedRowData();
         
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put(SJctrRsgInfo.class.getName(), selectrsgList);
        
        // The utility adds the detail data into the same param map before the dialog is created,
        // so the dialog receives both the selected groups and that data.
        SJctrRsgUtility.setCacheCreateEditRscDetailData(param, this);

        SJctrRelatedDispDataObject dialogRelated = createDialog(
        SJctrRsgPropertiesDialogDC.class, param);
        // Registers the dialog's related display with this controller's display updates.
        this.addUpdateDisp(dialogRelated);

    } 

     

    /**
     * 確認データ取得
     * キャッシュの確認データをマップに格納して返す
     * 
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The cached list is returned as is, which may be null if nothing was cached, keyed by the
        // SJctrCreateRsgsConfirmData class name.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList = this.getCache(SJctrCreateRsgsConfirmData.class);
        retMap.put(SJctrCreateRsgsConfirmData.class.getName(), confirmDataList);
        return retMap;
    }    
}
