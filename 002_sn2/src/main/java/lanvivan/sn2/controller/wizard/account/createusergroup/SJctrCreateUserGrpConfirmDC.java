/*
 * Data controller for the confirmation page of user group creation. It reads three wizard caches,
 * checks them and exposes them for display: the group name data, the selected roles and the
 * selected resource groups. The default constructor registers three table models and a detail
 * button under fixed keys. The button's listener passes the rows selected in the resource group
 * table to a SJctrRsgPropertiesDialogDC dialog. checkStartData throws an SJcException carrying the
 * generic error when a cache is missing, of the wrong class or lacks required content.
 * getConfirmData returns all three caches, and the table models reuse checkContactData.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;

/**
 *  [3.1]ユーザグループ作成の確認情報表示エリア データコントローラブルコン<br>
 * 
 */
public class SJctrCreateUserGrpConfirmDC extends SJctrConfirmDataController
{


    /** 画面ID.  */
    private static final int DISP_ID = 0x0100910F;


    /** ユーザグループ用TBL. */
    private static final String COM_TABLE_USERGRP = "COM_TABLE_UG";
    /** ロール用TBL. */
    private static final String COM_TABLE_ROLES = "COM_TABLE_ROLE";

    /** リソースグループ用TBL. */
    private static final String COM_TABLE_RESOURCEGRPS = "COM_TABLE_RSG";

    /** 詳細表示ボタン. */
    private static final String COM_DETAIL = "COM_DETAIL";


    /**
     * コンストラクタ<br>
     */
    public SJctrCreateUserGrpConfirmDC()
    {
        // Only this constructor registers the tables and the detail button. The int constructor
        // leaves them unregistered, and initDataModel is private, so a subclass using that
        // constructor must add its own models.
        super(DISP_ID);
        initDataModel();
    }

    public SJctrCreateUserGrpConfirmDC(int disp_id)
    {
        super(disp_id);
    }

    /**
     * データモデルを初期化するメソッド<br>
     * 初期化処理を行う場合はオーバライドする。<br>
     */
    private void initDataModel()
    {
        addDataObjectModel(COM_TABLE_USERGRP, new SJctrCreateUserGrpConfirmUserGrpTableModel());
        addDataObjectModel(COM_TABLE_ROLES, new SJctrCreateUserGrpConfirmRolesTableModel());
        addDataObjectModel(COM_TABLE_RESOURCEGRPS, new SJctrCreateUserGrpConfirmResourceGrpsTableModel());

        //詳細情報ボタン
        SJctrButtonDataModel detailButton = new SJctrButtonDataModel()
        {
            //コンストラクタ
            {
                //選択状態を通知しない
                setReceiveOnly();
                //アイテム選択時のイベントを登録する．
                addItemSelectListener(new SJctrItemSelectListener()
                {
                    // Each press calls detailAction, which uses whatever rows are selected in the
                    // resource group table at that moment.
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event)
                    {
                        detailAction();
                    }
                });
            }
        };
        addDataObjectModel(COM_DETAIL, detailButton);
    }

    /**
     * 詳細表示ボタン押下のアクションを行う。<br>
     */

    private void detailAction()
    {
        // The selected rows are passed as they are, possibly as an empty list, keyed by the fully
        // qualified name of SJctrRsgInfo.
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(COM_TABLE_RESOURCEGRPS);
        List<?> selectrsgList = selectedTable.getSelectedRowData();

        Map<String, List<?>> param = new HashMap<String, List<?>>();

        param.put(SJctrRsgInfo.class.getName(), selectrsgList);

        //関連ダイアログ情報作成
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgPropertiesDialogDC.class, param);
        // The dialog description is handed to addUpdateDisp rather than being shown from this
        // method.
        addUpdateDisp(dialogRelated);

    }






    /**
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkStartData()
     */
    @Override
    public boolean checkStartData()
    {
        final String strLogSubTitle = "checkStartData";
        this.getLogUty().putlog(strLogSubTitle, "start");

        //ユーザグループ作成情報
        List<?> dat = this.getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
        // Each of the three caches must pass checkContactData before its first element is cast.
        // The caches are checked in a fixed order: name, then roles, then resource groups, and the
        // first failure throws.
        if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA))
        {
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // Only the first element is used, and any further elements in the cache are ignored.
        SJctrCreateUserGrpData namedata = (SJctrCreateUserGrpData) dat.get(0);

        //ユーザグループ情報
        SJctrUserGrpInfoDetail userGrpInfoDetail = namedata.getUserGrpInfoDetail();
        if (userGrpInfoDetail == null)
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        //ユーザグループ用ロール情報
        dat = this.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
        if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLES_DATA))
        {
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        SJctrAddRolesData roledata = (SJctrAddRolesData) dat.get(0);
        List<SJctrRoleInfoDetail> roleInfoDetailList = roledata.getRoleInfoDetailList();

        // At least one role is required, so an empty list fails just like a missing one.
        if ((roleInfoDetailList == null) || (roleInfoDetailList.isEmpty()))
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        //ユーザグループ用リソースグループ情報
        dat = this.getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);
        if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA))
        {
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        SJctrAddResourceGrpsData rsgdata = (SJctrAddResourceGrpsData) dat.get(0);
        List<SJctrRsgUserInfo> rsgUserInfoList = rsgdata.getRsgUserInfoList();

        // A null list is always rejected. An empty resource group list is accepted only when the
        // role data's getAllResourceGrp flag is true. For example, no resource groups with the
        // flag false throws, while no resource groups with the flag true passes.
        if ((rsgUserInfoList == null) || (rsgUserInfoList.isEmpty() && !roledata.getAllResourceGrp()))
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (RsgUser Info Detail List) is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        this.getLogUty().putlog(strLogSubTitle, "end");
        // Success returns true and every failure throws, so this method never returns false.
        return true;
    }



    /**
     *  (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData()
    {

        // The caches are stored without validation, so a missing cache becomes a null entry; only
        // checkStartData guards their contents.
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        List<?> confirmDataList = null;

        //ユーザグループ作成情報
        confirmDataList = this.getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
        map.put(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA, confirmDataList);

        //ユーザグループ用ロール情報
        confirmDataList = this.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
        map.put(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA, confirmDataList);

        //ユーザグループ用リソースグループ情報
        confirmDataList = this.getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);
        map.put(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA, confirmDataList);

        Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);

        return result;
    }

    /**
     * [データの存在チェック]を行います。<br>
     * 
     *@param dat    チェックするデータ
     *@param cls    データのクラス
     *@return 論理値 true:正常 false:異常
     */
    public boolean checkContactData(List<?> dat, Class<?> cls)
    {
        final String strLogSubTitle = "checkContactData";
        this.getLogUty().putlog(strLogSubTitle, "start");

        // A null or empty list fails first, before the first element is read.
        if ((dat == null) || (dat.isEmpty()))
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            return false;
        }

        Object obj = dat.get(0);

        if (obj == null)
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty", null, 40000);
            return false;
        }

        // The check uses exact class equality rather than instanceof, so an instance of a subclass
        // of cls fails it.
        if (!obj.getClass().equals(cls))
        {
            this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
            return false;
        }

        // Only the first element is examined; later elements are not checked.
        this.getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

}
