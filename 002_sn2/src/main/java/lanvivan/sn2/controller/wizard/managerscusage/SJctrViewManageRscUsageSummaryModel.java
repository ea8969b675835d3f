/*
 * Holds the formatted managed cvdev count string for the summary table. SJctrViewManageRscUsageDC
 * fills it in checkConstructData by calling setNumOfCacheManageDevices, which stores the string
 * under one fixed key in the object returned by getManageData.
 */
package lanvivan.sn2.controller.wizard.managerscusage;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 管理CVデバイス数のサマリ情報を保持するモデルクラス.<br>
 * <br>
 */
public class SJctrViewManageRscUsageSummaryModel extends SJctrSimpleDataModel {

    // テーブルモデルのキー値定義
    //------------------------------------------------------------
    /**
     * 管理CVデバイス数の文字列を保持するキー.
     */
    private static final String KEY_NUMOFCACHEMANAGEDEVICES = "COM_NUM_OF_CACHE_MANAGE_DEVICES";

    // セッターメソッド群
    //------------------------------------------------------------
    /**
     * 表示する管理CVデバイス数の文字列を設定する.
     * @param numOfManageDevices サマリテーブルに表示する管理CVデバイス数。
     */
    public void setNumOfCacheManageDevices(String numOfManageDevices) {
        SJctrDataObject dataObj = getManageData();

        // The string is passed through unchanged, with no null check.
        dataObj.setData(KEY_NUMOFCACHEMANAGEDEVICES, numOfManageDevices);
    }

}
