/*
 * Confirmation screen controller for the LDAP server wizard. The constructor registers a confirm
 * table model under KEY_TABLE. checkStartData requires LDAP confirm data in the cache.
 * getConfirmData returns that cached list keyed by its class. getConfirmWithStatus builds the
 * table model, then replaces the KEY_TABLE entry with an error table. That table pairs the cached
 * server info with the first apply result.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * Confirmation screen controller that reads the cached LDAP confirm data and builds the table
 * models.
 */
public class SJctrLdapServerConfirmDC extends SJctrConfirmDataController {
    
    /** 画面番号 */
    private static final int DISP_ID = 0x0100C02F;
    
    /** キーテーブル：画面表示データ */
    private static final String KEY_TABLE = "COM_TABLE";
    
    /** 正常終了　*/
    public static int RESULT_NORMAL = 0;
    /** LDAPサーバ設定未存在エラー */
    public static int LDAP_NOT_FOUND_PARAM = 107005;
    
    /*********************************************************************
     * コンストラクタ.
     * <p>
     * 画面番号を設定し、データモデルを初期化する
     * </p>
     *
     * @exception SJcException 初期化に失敗した場合
     **********************************************************************/
    public SJctrLdapServerConfirmDC() throws SJcException {
        
        //親コンストラクタ呼び出し
        super(DISP_ID);
        
        // データモデル初期化
        initDataModel();
    }
    
    @Override
    public boolean checkStartData() {
        
        // ret is never set to false; every failure leaves through the thrown exception instead.
        boolean ret = true;
        int errorCode = RESULT_NORMAL;
        
        // キャッシュ
        List<?> confirmDataList = getCache(SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA);
        
        // 0要素または空
        if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
            // A null or empty cache and a first element of another type all map to
            // LDAP_NOT_FOUND_PARAM and throw the same exception below.
            errorCode = LDAP_NOT_FOUND_PARAM;
        } else {
            
            // 型が異なる場合
            if (!(confirmDataList.get(0) instanceof SJctrLdapServerConfirmData)) {
                errorCode = LDAP_NOT_FOUND_PARAM;
            }
        }
        
        // 確認データ
        SJctrLdapServerConfirmData confirmData = null;
        if (errorCode == RESULT_NORMAL) {
            confirmData = (SJctrLdapServerConfirmData) confirmDataList.get(0);
        }
        
        // エラー生成
        if (errorCode != RESULT_NORMAL) {
            SJctrError err = new SJctrError(2, 22, errorCode);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
    }
    
    /*********************************************************************
     * LDAPサーバ設定データモデルの初期化.
     * <p>
     * 確認テーブルモデルを作成し、データモデルに登録する
     * </p>
     **********************************************************************/
    private void initDataModel() {
        
        // テーブルモデル作成
        SJctrLdapServerConfirmTableModel confirmTable = new SJctrLdapServerConfirmTableModel();
        // The table is registered at construction, so it is present under KEY_TABLE when
        // getConfirmWithStatus fetches it and later replaces it.
        addDataObjectModel(KEY_TABLE, confirmTable);
    }
    
    /*********************************************************************
     * LDAPサーバ設定確認データを取得する.
     * <p>
     * キャッシュに対応する確認データを取得
     * </p>
     * @return    Map key=クラス名
     **********************************************************************/
    @Override
    public Map<String, List<?>> getConfirmData() {
        
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        
        // キャッシュ
        List<?> confirmDataList = getCache(SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA);
        // The map is keyed by the class constant, and mapkeyClassToString then converts the keys.
        // A missing cache entry is stored as a null value rather than skipped.
        map.put(SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA, confirmDataList);
        
        return mapkeyClassToString(map);
    }
    
    /**
     * Assumes the cache holds confirm data, and that the first element of destErrorList is a list
     * whose first element is a non-empty list of SJctrError. Any missing level throws at one of
     * the get(0) calls.
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList)
            throws SJcException {
        
        // キャッシュ
        SJctrLdapServerConfirmData confirmData = (SJctrLdapServerConfirmData) getCache(
                SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA).get(0);
        
        // テーブルモデル取得
        SJctrLdapServerConfirmTableModel table = (SJctrLdapServerConfirmTableModel) getDataObjectModel(KEY_TABLE);
        
        List<SJctrExtAuthServerInfo> confirmList = new ArrayList<SJctrExtAuthServerInfo>();
        table.setBasicData(SJctrLdapServerConfirmData.LDAP_SERVER_CONFIRM_DATA, confirmList);
        table.makeDataModel();
        
        // 処理結果リストを取得
        List<List<SJctrError>> tempList1 = (List)destErrorList.get(0);
        List<SJctrError> errList = tempList1.get(0);
        List<SJctrErrorColumnData>errColumnList = new ArrayList<SJctrErrorColumnData>(1);
        SJctrError err = errList.get(0);
        
        // Only the first error of the first result list is shown, paired with the cached server
        // info as the single error row.
        SJctrErrorColumnData errColumn = new SJctrErrorColumnData(confirmData.getServerInfo(), err);
        errColumnList.add(errColumn);
        
        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        
        // キーテーブルにテーブルモデルを登録
        addDataObjectModel(KEY_TABLE, errTable);
        // The error table now sits under KEY_TABLE in place of the confirm table. It is
        // initialised from the confirm table, the one error row and the comparator.
        errTable.initialize(table, errColumnList, COMPARATOR);
    }
}
