/*
 * Builds the two-column item/value table shown when confirming an account edit. getBasicDataList
 * reads the edited user data from the data controller's cache and throws an SJcException if that
 * data fails the controller's check or has no user detail. Otherwise it turns four labelled
 * display values into SJctrItemValueTableKey rows. initTable registers the item and value columns
 * that read those rows, and the filter and range hooks supply no conditions. The INDEX_ constants
 * tie each value slot to its label.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrItemColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.column.SJctrValueColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrItemValueTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * [ViewElement]<br>
 * アカウント編集画面の編集データを表示する表モデル
 */
public class SJctrEditUserConfirmTableModel extends SJctrTableDataModel{

    //==== COM:列識別子 ====

    /** 列名：項目 */
    public static final String COM_COL_ITEM = "COM_COL_ITEM";

    /** 列名：設定内容 */
    public static final String COM_COL_VALUE = "COM_COL_VALUE";

    //==== COM:各配列項目の配列インデックス　====

    //---- ユーザ情報部 ---

    /** 配列index：ユーザID */
    public static final int INDEX_USER_ID = 0;

    /** 配列index：アカウント */
    public static final int INDEX_ACCOUNT = 1;

    /** 配列index：認証サーバ */
    public static final int INDEX_AUTH_SERV = 2;

    /** 配列index：パスワード */
    public static final int INDEX_PWD = 3;


    //
    // 以下、SJctrTableDataModelよりオーバライドされるメソッド
    //
    @Override
    public List<?> getBasicDataList(Class<?> kindClass) {
        String strLogSubTitle = "getBasicDataList";
        getLogUty().putlog(strLogSubTitle, "start");

        List<Object> retList = new ArrayList<Object>();

        //アカウント編集確認画面で編集後データ取得
        SJctrEditUserConfirmDC dc =  (SJctrEditUserConfirmDC) getDataController();

        // The edited data is read from the cache entry under the wizard edit-user key, and
        // dc.checkContactData then decides whether it is usable.
        List<?> editUserDataList = dc.getCache(
            SJctrAccountDataMacro.WIZARD_EDITUSER_DATA);

        // When the check fails, processing stops with an exception built from the fixed error
        // codes below, rather than returning an empty table.
        if( !dc.checkContactData(editUserDataList)){
            //編集データが無いのは、不正な処理が行なわれている。
            //このため本処理はここまでとする。
            SJctrError err = new SJctrError(
                2,
                22,
                107010
            );

            SJcException exception = err.createException();
            throw exception;
        }


        //Userデータの取り出し
        SJctrEditUserData editUserData = (SJctrEditUserData)editUserDataList.get(0);
        // Only the first element of the list is used, so the check above must ensure the list
        // holds at least one SJctrEditUserData.
        SJctrUserInfoDetail userInfoDetail = editUserData.getUserInfoDetail();
        // A null detail is logged with the detail class name and raised as the same error as a
        // failed data check.
        if( userInfoDetail == null){

            //本来、ありえないはずだがEmptyの場合は、エラーとして終了する
            getLogUty().putlog(
                strLogSubTitle,
                "[Logic Error]Contact Data (" +
                    SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()
                    +")" + " is Empty" ,
                null,
                40000
            );

            SJctrError err = new SJctrError(
                2,
                22,
                107010
            );

            SJcException exception = err.createException();
            throw exception;
        }

        //項目名のセット
        String[] item = {
            getComUtility().getGuidance("USER_ID"),
            getComUtility().getGuidance("ACCOUNT", "ACCOUNT"),
            getComUtility().getGuidance("AUTHEN_SERVER"),
            getComUtility().getGuidance("ACCOUNT", "PWD"),
        };

        //表示用の値の取得
        String[] value = new String[item.length];

        //・ユーザ情報の抽出
        SJctrUserInfoDetailUtility userInfoDetailUty = getComUtility().getUserInfoDetailUtility();
        // Each value index must match its label's position in item, because the loop below pairs
        // item[i] with value[i].
        value[INDEX_USER_ID] = userInfoDetailUty.toUserIDDisplay(userInfoDetail);
        value[INDEX_ACCOUNT] = userInfoDetailUty.toUserAccountDisplay(userInfoDetail);
        value[INDEX_AUTH_SERV] = userInfoDetailUty.toUserAuthDisplay(userInfoDetail);

        //パスワードが未入力状態の場合はバーで表示する
        String password = userInfoDetail.getPassword();
        // A null password shows the BAR guidance text instead. A non-null password, even an empty
        // one, goes through toHidePasswordDisplay.
        if (password != null) {
            value[INDEX_PWD] = userInfoDetailUty.toHidePasswordDisplay(userInfoDetail);
        } else {
            value[INDEX_PWD] = getComUtility().getGuidance("BAR");
        }

        //項目名、値を引数に
        SJctrItemValueTableKey key;
        // Produces exactly four rows, in label order: user ID, account, authentication server,
        // password.
        for (int i = 0; i < item.length; i++) {
            key = new SJctrItemValueTableKey();
            key.setItem(item[i]);
            key.setValue(value[i]);

            retList.add(key);
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return retList;
    }


    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
        Class<? extends SJmoGetKind_IF> kindClass) {

        //フィルタリング条件なし
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        // An empty list means no filter conditions are applied to the model query.
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
        Class<? extends SJmoGetKind_IF> kindClass) {

        //範囲指定なし
        SJmoGetRange_IF ret = null;
        // Returning null signals that no range is requested.
        return ret;
    }

    @Override
    protected void initTable() {

        //列の追加
        addColumn(new SJctrItemColumnFromItemValueTableKey(COM_COL_ITEM));
        // Columns display in the order added, item first and then value, and each column reads its
        // field from the SJctrItemValueTableKey rows.
        addColumn(new SJctrValueColumnFromItemValueTableKey(COM_COL_VALUE));

    }

}
