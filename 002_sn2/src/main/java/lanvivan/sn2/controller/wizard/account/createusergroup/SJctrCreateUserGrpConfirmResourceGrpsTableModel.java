/*
 * Table model that lists, on the user group creation confirmation page, the resource groups chosen
 * earlier in the wizard. getBasicDataList fetches the resource group cache through the owning
 * SJctrCreateUserGrpConfirmDC and validates it with that controller's checkContactData. It then
 * returns the cached SJctrRsgUserInfo entries as row keys. initTable defines seven columns, each
 * built from a column class named for resource group info, and makes the name and ID column the
 * primary one. createModelFilter adds no terms and createModelRange returns null.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfUsgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * [3.3]  ユーザグループ作成の確認情報表示エリア (リソースグループ用) テーブルデータモデル。
 * 
 */
public class SJctrCreateUserGrpConfirmResourceGrpsTableModel extends SJctrTableDataModel
{

    /** リソースグループ グループ名+ID.  */
    public static final String COM_COL_RESOURCEGRP_NAME = "COM_COL_RSG_ID";
    /** リソースグループ ユーザグループ数.  */
    public static final String COM_COL_USERGRP_NUM = "COM_COL_USER_GRP_NUM";
    /** リソースグループ パリティグループ数.  */
    public static final String COM_COL_PARITYGRP_NUM = "COM_COL_PARITYGROUP_NUM";
    /** リソースグループ LDEV数.  */
    public static final String COM_COL_LDEV_NUM = "COM_COL_LDEVNUM";
    /** リソースグループ スロット/ポート数.  */
    public static final String COM_COL_PORT_NUM = "COM_COL_PORT_NUM";
    /** リソースグループ ホストグループ数.  */
    public static final String COM_COL_HOSTGRP_NUM = "COM_COL_HOST_GROUP_NUM";
    /** リソースグループ iSCSIターゲット数.  */
    public static final String COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";


    /** ボタングループ. */
    public static final String COM_BUTTON_GROUP = "COM_BUTTON_GROUP";


    /**
     * コンストラクタ<br>
     */
    public SJctrCreateUserGrpConfirmResourceGrpsTableModel()
    {
        super(false);
    }

    /* ####################################################################################
     * コンポーネントの準備
     * ####################################################################################
     */

    /**
     * リストの絞込み条件を作成します。 <br>
     * <br>
     * @param modelClass モデルのクラス<br>
     * @return リストの絞込み条件のリスト<br>
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> modelClass)
    {
        // Always returns an empty list of search terms.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;

    }

    /**
     * リストを取得する範囲を作成する。 <br>
     * <br>
     * 戻り値は常にnullとする。 <br>
     * 
     * @param modelClass モデルのクラス
     * @return null
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> modelClass)
    {
        return null;
    }

    /**
     * 行データを取得する。 <br>
     * <br>
     * @param cls 対象データクラス<br>
     * @return テーブルキーリスト<br>
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls)
    {
        final String strLogSubTitle = "getBasicDataList";

        this.getLogUty().putlog(strLogSubTitle, "start");

        // The cast assumes this model belongs to SJctrCreateUserGrpConfirmDC, which registers it
        // under COM_TABLE_RSG; any other owner makes this throw ClassCastException.
        SJctrCreateUserGrpConfirmDC dc = (SJctrCreateUserGrpConfirmDC) this.getDataController();

        List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);

        // Uses the same generic error as the controller's checkStartData when the cache is
        // missing, empty or holds the wrong class.
        if (!dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA))
        {
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        SJctrAddResourceGrpsData addResourceGrpData = (SJctrAddResourceGrpsData) dat.get(0);

        // An empty list, which checkStartData allows when the all-resource-groups flag is set,
        // produces a table with no rows.
        List<SJctrRsgUserInfo> rsgUserInfoList = addResourceGrpData.getRsgUserInfoList();

        // A new list is built, so the table holds its own list object, but its entries are the
        // same instances as in the cache.
        ArrayList<SJctrRsgUserInfo> tableKeyList = new ArrayList<SJctrRsgUserInfo>();

        for (SJctrRsgUserInfo rsgUserInfo: rsgUserInfoList)
        {
            tableKeyList.add(rsgUserInfo);
        }


        this.getLogUty().putlog(strLogSubTitle, "end");


        return tableKeyList;
    }

    /* ####################################################################################
     *  ・リストの設定
     * ####################################################################################
     */

    /**
     * テーブルの初期化を行う。<br>
     */
    @Override
    protected void initTable()
    {

        this.addColumn(new SJctrRsgNameIdColumnFromRsgInfo(COM_COL_RESOURCEGRP_NAME));
        this.addColumn(new SJctrNumOfUsgsColumnFromRsgInfo(COM_COL_USERGRP_NUM));
        this.addColumn(new SJctrNumOfPgsColumnFromRsgInfo(COM_COL_PARITYGRP_NUM));
        this.addColumn(new SJctrNumOfLdevsColumnFromRsgInfo(COM_COL_LDEV_NUM));
        this.addColumn(new SJctrNumOfPortsColumnFromRsgInfo(COM_COL_PORT_NUM));
        this.addColumn(new SJctrNumOfHgsColumnFromRsgInfo(COM_COL_HOSTGRP_NUM));
        this.addColumn(new SJctrNumOfIscsisColumnFromRsgInfo(COM_COL_ISCSI_NUM));

        // The name and ID column is made primary, and rows are typed as SJctrRsgUserInfo to match
        // the objects that getBasicDataList returns.
        this.setPrimaryColumn(COM_COL_RESOURCEGRP_NAME);

        this.setPrimaryClass(SJctrRsgUserInfo.class);
    }


}
