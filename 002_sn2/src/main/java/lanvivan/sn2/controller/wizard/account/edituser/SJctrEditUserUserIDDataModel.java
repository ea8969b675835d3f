/*
 * Fills the user ID label on the user edit screen with the name of the user chosen earlier.
 * makeDataObject reads the selection data from its data controller's cache and has the controller
 * check it. It then takes the user details from the first element and copies the user name into
 * the label. A null user detail or a null user name is logged and raised as an SJcException, so
 * the label is never set from missing data.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザID表示のデータモデル
 * 
 */
public class SJctrEditUserUserIDDataModel extends SJctrSimpleDataModel {
    //--------------------------------------------------------------------------
    // 項目定数
    //--------------------------------------------------------------------------
    /** ユーザID表示 */
    public static final String COM_USER_ID = "COM_USER_ID";

    //--------------------------------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------------------------------
    /**
     * コンストラクタ
     */
    public SJctrEditUserUserIDDataModel() {
        // Registers the label model before makeDataObject, which looks up COM_USER_ID and casts it
        // to a text label model.
        initDataModel();
    }

    //--------------------------------------------------------------------------
    // 初期化処理
    //--------------------------------------------------------------------------
    /**
     * データモデルの初期化
     */
    protected void initDataModel() {
        this.addDataModel(COM_USER_ID, new SJctrTextLabelDataModel());
    }

    //--------------------------------------------------------------------------
    // データ作成処理
    //--------------------------------------------------------------------------
    /**
     * データモデルを作成する
     * 
     * @throws SJcException
     */
    @Override
    protected void makeDataObject() {

        String strLogSubTitle = "makeDataObject";
        SJctrLogUty logUty = getLogUty();
        // ログの出力
        logUty.putlog(strLogSubTitle, "start");

        // Looked up before the data checks; if a check fails the label keeps whatever value it
        // had.
        SJctrTextLabelDataModel userIDtextLabel =
            (SJctrTextLabelDataModel)this.getDataModel(COM_USER_ID);

        // The data controller behind this model is cast to SJctrEditUserDC, which provides both
        // the cache and the contact data check.
        SJctrEditUserDC dc =
                (SJctrEditUserDC)getDataController();

        // The selection data cached under WIZARD_EDITUSER_SELECT_DATA is expected to hold an
        // SJctrEditUserSelectData as its first element.
        List<?> dat =
            dc.getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA);


        // 取得結果、選択対象をチェック
        if (!dc.checkContactData(dat)) {
            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            // This path logs nothing here before throwing; the user detail and user name paths
            // below write a log line first.
            SJcException exception = err.createException();
            throw exception;
        }

        // Only element 0 is read; any further elements are ignored.
        SJctrEditUserSelectData editUserSelectData =
                 (SJctrEditUserSelectData)dat.get(0);

        // ユーザ情報詳細取得
        SJctrUserInfoDetail userInfoDetail =
            editUserSelectData.getUserInfoDetail();

        // チェック
        if (userInfoDetail == null) {
            // ユーザ情報詳細が取得できない場合
            String errLog = "[Logic Error]Contact Data ("
                            + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()
                            + ") is Empty";
            // Logged with a null throwable and level 40000, as in the sub-wizard's data checks.
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // ユーザIDを取得
        String userID = userInfoDetail.getUserName();

        // An empty string passes this check and becomes an empty label; only null is rejected.
        if (userID == null) {
            // 取得できない場合
            String errLog = "[Logic Error]Contact Data is Empty";
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // ラベルの設定
        userIDtextLabel.setLabel(userID);

        // ログの出力
        logUty.putlog(strLogSubTitle, "end");
        // Reached only when the label was set; both error paths throw before the end log line.
        return;
    }
}
