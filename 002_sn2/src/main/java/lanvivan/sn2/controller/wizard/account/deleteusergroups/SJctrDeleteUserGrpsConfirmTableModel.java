/*
 * Table model for the delete-user-groups confirmation screen, showing one row per user group
 * detail. It gets its rows by reading the owning SJctrDeleteUserGrpsConfirmDC's cached select
 * data, so the model only works when that controller is its data controller. initTable defines
 * five columns with group name as the primary and sort column. The model filter is empty and the
 * range is null.
 */
package lanvivan.sn2.controller.wizard.account.deleteusergroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrALLRSGColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRoleNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRscGrpNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ユーザグループ削除の確認画面のUserグループ情報のテーブルモデルクラス
 * 
 */
public class SJctrDeleteUserGrpsConfirmTableModel extends SJctrTableDataModel {

    /** 列idUser Group名 */
    public final static String COM_COL_USER_GRP_NAME = "COM_COL_USER_GRP_NAME";

    /** 列id役割数 */
    public final static String COM_COL_ROLE_NUM = "COM_COL_ROLE_NUM";

    /** 列idRSG数 */
    public final static String COM_COL_RSG_NUM = "COM_COL_RSG_NUM";

    /** 列idグループユーザ数 */
    public final static String COM_COL_USER_NUM = "COM_COL_USER_NUM";

    /** 列id全リソース */
    public final static String COM_COL_ALL_RSG = "COM_COL_ALL_RSG";

    /**
     * Throws an SJcException instead of returning an empty list when the cached data is missing or
     * holds no groups.
     */
    @Override
    public List<?> getBasicDataList(final Class<?> cls) {

        final String strLogSubTitle = "getBasicDataList";
        getLogUty().putlog(strLogSubTitle, "start");

        // Casting requires the owning controller to be SJctrDeleteUserGrpsConfirmDC.
        SJctrDeleteUserGrpsConfirmDC dc = (SJctrDeleteUserGrpsConfirmDC) getDataController();

        List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA);

        if (dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA) == false) {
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

        getLogUty().putlog(strLogSubTitle, "end");

        // Returns the cached list itself. After checkStartData it may hold null entries for groups
        // that were not found, and after getConfirmWithStatus it holds only failed groups.
        return userGrpInfoDetailList;

    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            final Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list, so no search terms are applied.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(final Class<? extends SJmoGetKind_IF> kindClass) {
        // Always null; no range is supplied.
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
    protected void initTable() {
        // カラムの追加
        addColumn(new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME));
        addColumn(new SJctrRoleNumColumnFromUserGrpInfoDetail(COM_COL_ROLE_NUM));
        addColumn(new SJctrRscGrpNumColumnFromUserGrpInfoDetail(COM_COL_RSG_NUM));
        addColumn(new SJctrUserNumColumnFromUserGrpInfoDetail(COM_COL_USER_NUM));
        addColumn(new SJctrALLRSGColumnFromUserGrpInfoDetail(COM_COL_ALL_RSG));

        // プライマリカラムとキーを設定
        setPrimaryColumn(COM_COL_USER_GRP_NAME);
        setPrimaryClass(SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL);

        // Default sort on the group name column; the false flag is passed through to the parent as
        // given.
        setSortColumn(COM_COL_USER_GRP_NAME, false);
    }

}
