/*
 * Controls the confirmation screen for deleting user groups, using the wizard cache entry under
 * WIZARD_DELETEUSERGRPS_SELECT_DATA. checkStartData validates the selected groups, fetches their
 * current details by name and writes a fresh select-data object back under the same key, keeping
 * input order. The table model registered under COM_TABLE_SEL reads that entry through getCache.
 * After apply, getConfirmWithStatus keeps only the groups whose apply error is nonzero and swaps
 * that table for an error table. checkContactData is the shared guard that the table model also
 * calls.
 */
package lanvivan.sn2.controller.wizard.account.deleteusergroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;

/**
 * DeleteUserGroupsの確認型のコントローラークラス
 */
public class SJctrDeleteUserGrpsConfirmDC extends SJctrConfirmDataController {

    /**
     * Screen id handed to the parent constructor.
     */
    protected static final int DISP_ID = 17870969;

    // テーブルモデルの登録キー
    private static final String COM_TABLE_SEL = "COM_TABLE";

    /**
     * コンストラクタ
     */
    public SJctrDeleteUserGrpsConfirmDC(){
        super(DISP_ID);

        // データオブジェクトモデルの初期化(クラスに定義されているモデルの登録）
        initDataModel();
    }

    /**
     * 開始Dataの検査を行う
     * 
     * @return 検査のチェック情報
     */
    @Override
    public boolean checkStartData() {
        // Throws an SJcException when validation or the lookup fails and otherwise returns true.
        // Groups no longer found are kept as null entries rather than rejected.
        final String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        SJctrError errInfo = null;
        // データ検査
        List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA);
        // Requires a non-empty cached list whose first element is exactly an
        // SJctrUserGrpsSelectData.
        if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA)) {
            SJctrError err = new SJctrError(2, 22,
                    107010);
            SJcException exception = err.createException();
            throw exception;
        }

        SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData) dat.get(0);

        List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData
                .getUserGrpInfoDetailList();
        if ((userGrpInfoDetailList == null) || (userGrpInfoDetailList.isEmpty())) {
            getLogUty().putlog(strLogSubTitle,
                    "[Logic Error]Contact Data (User Group Info Detail List) is Empty", null,
                    40000);
            SJctrError err = new SJctrError(2, 22,
                    107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // Nameリストの生成
        final int userGrpNum = userGrpInfoDetailList.size();
        // Names in the order the groups were selected, used both for the lookup and to rebuild the
        // list in that order.
        String[] userGrpNames = new String[userGrpNum];
        for (int i = 0; i < userGrpNum; i++) {
            userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
        }
        // ユーザグループ情報の取得
        Map<String, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = null;
        try {
            // Result is a map keyed by group name; a name with no entry means the group was not
            // found.
            userGrpInfoDetailMap = SJctrAccountInfoUty.getUserGrpInfoDetailList(userGrpNames, this);
        } catch (SJcCommunicationErrorException e) {
            getLogUty().putlog(strLogSubTitle,
                    "[Communication Error]getUserGrpInfoDetailList() is failed("
                            + e.getClass().getSimpleName() + ")",
                    null, 40000);
            // Communication failures get a separate error. This catch must precede the
            // SJcException one, since a specific catch cannot follow a broader catch of a
            // supertype.
            SJctrError err = new SJctrError(201, 22,
                    208003);
            SJcException exception = err.createException();
            throw exception;
        } catch (SJcException e) {
            getLogUty().putlog(strLogSubTitle,
                    "[Logic Error]getUserInfoDetailList() is failed ("
                            + e.getClass().getSimpleName() + ")",
                    null, 40000);
            SJctrError err = new SJctrError(2, 22,
                    107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // エラーデータの作成
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(userGrpNum);

        for (int i = 0; i < userGrpNum; i++) {
            String userGrpName = userGrpNames[i];

            // Example: names {"g1","g2"} with only g1 in the map gives an error column entry for
            // g2 only.
            SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailMap.get(userGrpName);
            if (userGrpInfoDetail == null) {
                getLogUty().putlog(strLogSubTitle,
                        "[Logic Error]userGrpInfo is null(" + userGrpName + ")", null,
                        40000);
                SJctrError error = new SJctrError(2, 22,
                        107014);
                // エラーチェック
                if (errInfo == null) {
                    errInfo = error;
                }
                // errInfo keeps the first error, and every error here is 107014, so each missing
                // group passes this test and is added.
                if (errInfo.getError() == 107014) {
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(
                            userGrpInfoDetailList.get(i), error);
                    errList.add(errData);
                }
            }
        }

        // 入力順にユーザグループ情報リストを作成する
        List<SJctrUserGrpInfoDetail> availableUserGrplist = new ArrayList<SJctrUserGrpInfoDetail>();
        for (String strUserGrpName : userGrpNames) {
            // Missing groups add null, so the stored list has the same size and order as the
            // input, e.g. [detail(g1), null].
            availableUserGrplist.add(userGrpInfoDetailMap.get(strUserGrpName));
        }
        // Userグループセレクトデータの生成・登録
        SJctrUserGrpsSelectData userGrpsData = new SJctrUserGrpsSelectData();
        userGrpsData.setUserGrpInfoDetailList(availableUserGrplist);
        List<Object> list = new ArrayList<Object>();
        list.add(userGrpsData);
        // This stores under the same delete-user-groups key that the check above read.
        putCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA, list);
        getLogUty().putlog(strLogSubTitle, "end");

        // Returns true on every path that does not throw.
        return true;
    }

    /**
     * データオブジェクトの初期化を行う
     */
    private void initDataModel() {
        // 実行状態(ステータス) Dataモデルの登録
        // 入力したDeleteGroup情報テーブル→Deleteグループ完了後はステータスを確認してエラーのみをテーブル表示する(確認状態からエラー状態に変更)。
        addDataObjectModel(COM_TABLE_SEL, new SJctrDeleteUserGrpsConfirmTableModel());
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
        // Keyed by the data class, then converted to string keys by the parent helper.
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        List<?> confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA);
        map.put(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA, confirmDataList);

        Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
        return result;
    }

    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

        final String strLogSubTitle = "getConfirmWithStatus";

        try {
            getLogUty().putlog(strLogSubTitle, "start");

            // erroListの中のsrc情報を取得
            List<Map<String, SJctrError>> cfrmErrorList = (List<Map<String, SJctrError>>) destErrorList
                    .get(0);
            // Expects destErrorList's first element to be a list whose own first element is the
            // per-group error list, indexed like the cached group list.
            List<SJctrError> applyErrorList = (List<SJctrError>) cfrmErrorList.get(0);

            // 選択データ取得
            List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA);

            SJctrUserGrpsSelectData userGrpsData = (SJctrUserGrpsSelectData) dat.get(0);

            List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsData
                    .getUserGrpInfoDetailList();

            // エラー発生時のuserグループ情報を格納するリスト
            final List<SJctrUserGrpInfoDetail> err_userGrpInfoList = new ArrayList<SJctrUserGrpInfoDetail>();
            final List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();

            // エラーがあったユーザグループ情報リストに追加する
            for (int i = 0; i < userGrpInfoDetailList.size(); i++) {
                // Index i must line up with applyErrorList, so that list needs at least as many
                // entries as the cached groups; code 0 counts as success and is dropped.
                if (applyErrorList.get(i).getError() != 0) {
                    final SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailList.get(i);
                    err_userGrpInfoList.add(userGrpInfoDetail);
                    SJctrError err = new SJctrError(applyErrorList.get(i).getFunc(),
                            applyErrorList.get(i).getModule(), applyErrorList.get(i).getError());
                    final SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
                            userGrpInfoDetail, err);
                    errList.add(errColumn);

                }
            }

            // ユーザグループ情報リストを置き換え
            userGrpsData.setUserGrpInfoDetailList(err_userGrpInfoList);
            List<Object> list = new ArrayList<Object>();
            list.add(userGrpsData);
            getProxy().putCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA, list);

            // 新しく登録されたユーザグループ情報セット
            final SJctrDeleteUserGrpsConfirmTableModel table = (SJctrDeleteUserGrpsConfirmTableModel) getDataObjectModel(COM_TABLE_SEL);
            // The confirm table is rebuilt from the reduced cache first, then replaced under the
            // same key by an error table initialized from it.
            table.makeDataModel();
            final SJctrErrorTableModel errTable = new SJctrErrorTableModel();
            addDataObjectModel(COM_TABLE_SEL, errTable);
            errTable.initialize(table, errList, new SJctrErrorColumnDataComparator());

            getLogUty().putlog(strLogSubTitle, "end");

        } catch (Exception e) {
            getLogUty().putlog(strLogSubTitle,
                    "[Logic Error]getConfirmWithStatus is failed", e,
                    40000);
            // Any failure, including the casts above, is logged and rethrown as a new SJcException
            // without the original cause.
            throw new SJcException();
        }

    }

    /**
     * リストデータ内の情報を検査する
     * 
     * @param dat
     *            リストデータ
     * @param cls
     *            クラス・オブジェクト
     * @return true=正常、false=エラー
     */
    public boolean checkContactData(List<?> dat, Class<?> cls) {

        final String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");

        // データの各種検査
        if ((dat == null) || dat.isEmpty()) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
                    40000);
            return false;
        }
        Object obj = dat.get(0);

        if (obj == null) {
            getLogUty().putlog(strLogSubTitle,
                    "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty", null,
                    40000);
            return false;
        }

        // Exact class match: a subclass of cls is rejected.
        if (!obj.getClass().equals(cls)) {
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null,
                    40000);
            return false;
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

}
