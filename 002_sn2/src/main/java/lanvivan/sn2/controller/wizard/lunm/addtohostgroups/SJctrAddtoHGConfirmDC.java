/*
 * Controls the confirmation page of the add-to-host-group wizard. The constructor registers two
 * table models, for the chosen hosts and the chosen host groups, and a listener for host-group
 * detail requests. checkStartData validates the cached SJctrAddtoHGConfirmData before the page
 * starts. getConfirmData hands the same cached list to the page, keyed by class name.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrAddtoHGConfirmDC extends SJctrConfirmDataController {

    /**
     * Message ids this controller listens for; DETAIL is the one bound to the host-group detail
     * listener.
     */
    public static enum SELECT_HG_MSG implements SJctrNotifyState {
        DETAIL
    }
    
    protected final static int DISP_ID = 17825839;

    /**
     * Keys under which initDataModel registers the two table models; the DETAIL listener looks up
     * the host-group table by KEY_TABLE_HOSTGROUPS.
     */
    public static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";
    public static final String KEY_TABLE_HOSTGROUPS = "COM_TABLE_HOSTGROUPS";

    /**
     * Error code used for every failed start check below.
     */
    public static int ADDTOHG_CONFIRM_ERR1      = 107003;
    /**
     * コンストラクタ
     * 
     * @throws SJcException
     */
    public SJctrAddtoHGConfirmDC() throws SJcException {
        super(DISP_ID);

        // データモデルを登録
        this.initDataModel();

        // リスナーを登録
        this.initListener();
    }

    /**
     * Either returns true or throws. Each failed check raises an SJcException created from the
     * same SJctrError, so the method never returns false. The checks run in this order: cache
     * present, cache non-empty, first element of the expected type, then that element's
     * port/host-group list and WWN list, each required to be non-null and non-empty. Only the
     * first cache element is inspected.
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        SJctrAddtoHGConfirmData confirmData = null;

        // キャッシュを取得
        List<?> confirmDataList = getCache(
                                                 SJctrAddtoHGConfirmData.class);

        // キャッシュが取得できない場合
        if (confirmDataList == null) {

            ret = false;
            SJctrError err = new SJctrError(
                    10, 22,
                    ADDTOHG_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        // キャッシュの要素がZeroの場合
        if (confirmDataList.size() == 0) {

            ret = false;
            SJctrError err = new SJctrError(
                    10, 22,
                    ADDTOHG_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }

        // キャッシュの型が一致しない場合
        if (confirmDataList.get(0) instanceof SJctrAddtoHGConfirmData == false) {

            ret = false;
            SJctrError err = new SJctrError(
                    10, 22,
                    ADDTOHG_CONFIRM_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        // Reached only after the type check on the first element has passed, so this cast matches
        // the checked type.
        if (ret) {
            confirmData = (SJctrAddtoHGConfirmData) confirmDataList.get(0);
        }
        // ポート・HG一覧
        if (ret) {
            // The same error is raised whether this list is null or empty, and the WWN list below
            // follows the same rule.
            List<SJctrPortHostGroupTableKey> portHGTblKeyList = confirmData.getPortHGTblKeyList();
            if (portHGTblKeyList == null) {
                ret = false;
                SJctrError err = new SJctrError(
                        10, 22,
                        ADDTOHG_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            if (portHGTblKeyList.size() == 0) {
                ret = false;
                SJctrError err = new SJctrError(
                        10, 22,
                        ADDTOHG_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        
        // 選択したWWN一覧
        if (ret) {
            List<SJmoWwn> wwnList = confirmData.getWwnList();
            if (wwnList == null) {
                ret = false;
                SJctrError err = new SJctrError(
                        10, 22,
                        ADDTOHG_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
            if (wwnList.size() == 0) {
                ret = false;
                SJctrError err = new SJctrError(
                        10, 22,
                        ADDTOHG_CONFIRM_ERR1);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        
        return ret;
    }

    /**
     * データモデルを登録
     */
    private void initDataModel() {

        // 選択したHOST一覧
        this.addDataObjectModel(KEY_TABLE_HOSTS,
                                new SJctrConfirmSelectedHostTableModel());

        // 選択したHOSTGROUP一覧
        this.addDataObjectModel(KEY_TABLE_HOSTGROUPS,
                                new SJctrConfirmSelectedHGTableModel());
    }

    /**
     * リスナーを登録
     */
    private void initListener() {

        // 選択したHGの詳細表示要求
        addMessageEventListener(SELECT_HG_MSG.DETAIL,
                new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                // Looks up the host-group table when the event arrives, so the model registered in
                // initDataModel is the one read.
                SJctrTableDataModel selectedTable = 
                    (SJctrTableDataModel)getDataObjectModel(
                                                        KEY_TABLE_HOSTGROUPS);
                // 選択項目を取得
                @SuppressWarnings("unused")
                List<?> selectRows = selectedTable.getSelectedRowData();

                // 後続処理なし
            }
        });
    }

    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController
     *      #getConfirmData() */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> result;
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>> ();
        // May be null if nothing was cached, as checkStartData guards against; the value is stored
        // under the class key as it is.
        List<?> confirmDataList = getCache(
                SJctrAddtoHGConfirmData.class);

        map.put(SJctrAddtoHGConfirmData.class, confirmDataList);

        // Converts the class keys to strings through the inherited helper before returning.
        result = mapkeyClassToString(map);
        return result;
    }
}
