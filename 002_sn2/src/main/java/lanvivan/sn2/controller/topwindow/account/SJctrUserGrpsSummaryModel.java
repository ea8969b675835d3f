/*
 * Fetches the list of user group names and stores how many there are, as text, in the managed data
 * object under COM_USER_GRP_NUM. makeDataObject calls the user group utility, logs any failure and
 * then always reaches makeSummary through its finally block. A failed fetch therefore still writes
 * a value, just a placeholder instead of a count.
 */
package lanvivan.sn2.controller.topwindow.account;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrUserGrpsSummaryModel extends SJctrSimpleDataModel {

    /**
     * ユーザグループ数
     */
    public static final String COM_USER_GRP_NUM             = "COM_USER_GRP_NUM";

    @Override
    public void makeDataObject() {
        String strLogSubTitle = "makeDataObject";
        this.getLogUty().putlog(strLogSubTitle, "start");

        // ユーザグループの一覧を取得
        String [] userGrpNames = null;
        try {
            // Either exception type leaves userGrpNames null for the finally block.
            userGrpNames = SJcUserGroupInfoUty.getUserGroupList();

        } catch(SJcCommunicationErrorException e) {
            this.getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupList() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
            // This return does not skip the finally block, so makeSummary still runs with null and
            // "?" is stored for the summary.
            return;
        } catch(SJcException e) {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserGroupList() is failed (" + e.getClass().getSimpleName() + ")", null, 30000);
            return;

        } finally {
            // 概要用に加工
            this.makeSummary(userGrpNames);
            this.getLogUty().putlog(strLogSubTitle, "end");
        }
    }
    /**
     * ユーザグループの一覧を概要用に加工する.
     * @param userGrpNames ユーザグループ情報
     */
    protected void makeSummary(String[] userGrpNames){
        //
        // 変数初期化
        //
        String ret = "?";

        //
        // ユーザグループの一覧を概要用に加工.
        //
        if( userGrpNames != null){
            // For example, three group names give "3" and an empty array gives "0"; a null array
            // keeps "?".
            int iUserGrpNum = userGrpNames.length;//ユーザグループの個数
            if( iUserGrpNum >= 0 ){
                ret = Integer.toString(iUserGrpNum);
            }
        }
        // The value is written into the shared managed data object, replacing any earlier count
        // under the same key.
        SJctrDataObject summaryData = this.getManageData();
        summaryData.setData( COM_USER_GRP_NUM                   , ret );
    }
}
