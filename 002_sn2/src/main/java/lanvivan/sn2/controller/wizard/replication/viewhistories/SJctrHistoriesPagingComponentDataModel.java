/*
 * Holds the paging state for the histories screen in two different forms. The current page lives
 * in a child text-box model registered under KEY_CURRENT_PAGE_TEXT. The last page is a plain
 * string in the managed data under KEY_LAST_PAGE_LABEL. Both values are kept as text: the setters
 * write Integer.toString values, and the getters parse them back, giving 0 when the text is null,
 * empty or not a number. The constructor runs initDataModel, so both keys exist before any getter
 * or setter is called.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * ヒストリー画面用のページング情報を保持するデータモデルです。
 */
public class SJctrHistoriesPagingComponentDataModel extends SJctrSimpleDataModel {

    /** 現在のページの値を保持するキーです。 */
    public static final String KEY_CURRENT_PAGE_TEXT = "COM_CURRENT_PAGE_TEXT";

    /** 最終ページの値を保持するキーです。 */
    public static final String KEY_LAST_PAGE_LABEL = "COM_LAST_PAGE_LABEL";

    /**
     * Notification states declared by this model; the single constant marks a change to the paging
     * values.
     */
    public enum HISTORIES_PAGINGCOMP_MSG implements SJctrNotifyState {
        /** Pagingの値に変更があった場合 */
        PAGING_CHANGED,;
    }

    public SJctrHistoriesPagingComponentDataModel() {
        super();
        // Must run here because getCurrentPage and setCurrentPage cast the child model found under
        // KEY_CURRENT_PAGE_TEXT, and only this call registers it.
        initDataModel();
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrDataModel#initDataModel()
     */
    protected void initDataModel() {
        // The current page is held as editable text, so it is read back through getValue and may
        // contain anything the user typed.
        SJctrTextBoxDataModel currentPageText = new SJctrTextBoxDataModel();
        addDataModel(KEY_CURRENT_PAGE_TEXT, currentPageText); /* KEY_CURRENT_PAGE_TEXTをキーとしてcurrentPageTextを追加 */
        /* KEY_LAST_PAGE_LABELをキーとして最終ページを保持するオブジェクトを追加 */
        getManageData().setData(KEY_LAST_PAGE_LABEL, ""); /* ""で初期化 */
    }

    /**
     * KEY_CURRENT_PAGE_TEXTに一致するデータモデルの値を取得してintに変換します。
     * @return 変換後の現在のページ値です。String値が変換できない場合は0を設定します。
     */
    public int getCurrentPage() {
        int ret = 0;
        // 現在のページを取得
        SJctrTextBoxDataModel currentPageText = (SJctrTextBoxDataModel) getDataModel(KEY_CURRENT_PAGE_TEXT);
        String currentPageString = currentPageText.getValue();
        // Null or empty text skips parsing and leaves 0. For example, "3" returns 3, "" returns 0,
        // and "abc" is logged and returns 0.
        if ((currentPageString != null) && (currentPageString.length() > 0)) {
            try {
                // String値をintに直す。
                ret = Integer.parseInt(currentPageText.getValue());
            } catch (NumberFormatException nfe) {
                // NumberFormatExceptionが発生
                logUty.putlog("getCurrentPage", "CurrentPage number is invalid.", nfe, 40000);
            }
        }
        return ret;
    }

    /**
     * 引数の値でKEY_CURRENT_PAGE_TEXTに一致するデータモデルの値をセットします。
     * @param pageNum 現在のページです。
     */
    public void setCurrentPage(int pageNum) {
        SJctrTextBoxDataModel currentPageText = (SJctrTextBoxDataModel) getDataModel(KEY_CURRENT_PAGE_TEXT);
        currentPageText.setValue(Integer.toString(pageNum));
    }

    /**
     * KEY_LAST_PAGE_LABELに一致するデータモデルの値を取得してintに変換します。
     * @return 変換後の最終ページ値です。String値が変換できない場合は0を設定します。
     */
    public int getLastPage() {
        int ret = 0;
        // 最終ページを取得
        String lastPageString = (String) getManageData().getData(KEY_LAST_PAGE_LABEL);
        // Same rule as the current page. The initial "" returns 0 until setLastPageLabel runs;
        // setLastPageLabel(12) stores "12", which parses back to 12.
        if ((lastPageString != null) && (lastPageString.length() > 0)) {
            try {
                // String値をintに直す。
                ret = Integer.parseInt(lastPageString);
            } catch (NumberFormatException nfe) {
                // NumberFormatExceptionが発生
                logUty.putlog("getLastPage", "LastPage number is invalid.", nfe, 40000);
            }
        }
        return ret;
    }

    /**
     * 引数の値をKEY_LAST_PAGE_LABELに一致するデータモデルにセットします。
     * @param pageNum 最終ページです。
     */
    public void setLastPageLabel(int pageNum) {
        // Stored as a string so it has the same form as the empty-string initial value that
        // getLastPage parses.
        getManageData().setData(KEY_LAST_PAGE_LABEL, Integer.toString(pageNum));
    }
}
