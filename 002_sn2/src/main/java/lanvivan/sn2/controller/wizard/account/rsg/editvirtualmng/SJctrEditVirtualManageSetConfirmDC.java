/*
 * Drives the wizard's confirm screen from the confirm data that earlier steps cached. The
 * constructor registers a table model under KEY_TABLE, and checkStartData rejects missing confirm
 * data. makeDataObjectModel pushes the saved lookup lists into the proxy cache before the base
 * class builds models, and checkConstructData hands the edited volume list to the table. After an
 * apply, getConfirmWithStatus replaces that table with an error table that lists only the failed
 * volumes.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsError;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * ボリューム割り当てウィザードの確認コントローラーです。
 *
 */
public class SJctrEditVirtualManageSetConfirmDC extends SJctrConfirmDataController {

    /** USM画面ID */
    private static final int DISP_ID = 17833999;

    /** コンボテーブルキー */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * [概要] コンストラクタ<br>
     * [引数] なし<br>
     * [戻値] なし
     * @throws lanvivan.sn2.com.SJcException
     */
    public SJctrEditVirtualManageSetConfirmDC() throws SJcException {
        // The screen ID goes to the base class first; initDataModel then registers the table so
        // that it exists for every later lookup of KEY_TABLE.
        super(DISP_ID);
        initDataModel();
    }

    /**
     * [概要] データモデルの初期化を行います。<br>
     * [引数] なし<br>
     * [戻値] なし
     */
    protected void initDataModel() {
        SJctrEditVirtualManageSetConfirmTableDataModel table =
            new SJctrEditVirtualManageSetConfirmTableDataModel();

        // ページングOFF
        table.setPaging(false);
        // データモデルを保持
        addDataObjectModel(KEY_TABLE, table);
    }

    /**
     * [概要] 確認データが存在するかチェックを行います。<br>
     * [引数] なし<br>
     * [戻値] true:必要な情報あり<br>
     * false:必要な情報がない
     * @throws lanvivan.sn2.com.SJcException
     */
    @Override
    public boolean checkStartData() {
        // This method never returns false: a null list, an empty list or a null first element each
        // throws SJcException with detail 107005.
        boolean ret = true;
        List<?> confirmDataList =
            getCache(SJctrEditVirtualManageSetConfirmData.class);
        if (confirmDataList == null) {
            logUty.putlog("checkStartData",
                    "Confirmation data list is null.");
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmDataList.size() == 0) {
            logUty.putlog("checkStartData",
                    "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        SJctrEditVirtualManageSetConfirmData confirmData =
            (SJctrEditVirtualManageSetConfirmData)(confirmDataList).get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(207, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }
    /**
     * [概要] 各コンボテーブルのベーシックモデルを作成します。<br>
     * [引数] 取得対象のキーのコレクション<br>
     * [戻値] なし
     * @param keyList 取得対象のGetObjectKeyあるいはBasicDataKeyのコレクション
     * @throws lanvivan.sn2.com.SJcException
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        List<?> confirmDataList =
            getCache(SJctrEditVirtualManageSetConfirmData.class);

        SJctrEditVirtualManageSetConfirmData confirmData =
            (SJctrEditVirtualManageSetConfirmData)(confirmDataList).get(0);
        // Copies the RSG list and the virtual DKC list saved in the confirm data into the proxy
        // cache, so the base class builds models from them. It relies on the confirm data being
        // present, since a null cache list here throws NullPointerException.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        super.makeDataObjectModel(keyList);
    }

    /**
     * [概要] データモデルの再構築を行います。<br>
     * [引数] なし<br>
     * [戻値] true:構築成功<br>
     * false:構築失敗
     */
    @Override
    public boolean checkConstructData() {
        try {
            SJctrEditVirtualManageSetConfirmData confirmData =
                (SJctrEditVirtualManageSetConfirmData) getProxy().
                getCache(SJctrEditVirtualManageSetConfirmData.class).get(0);

            SJctrTableDataModel tableDataModel =
                (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
            // Only the confirm table receives the list; any other model stored under KEY_TABLE is
            // left unchanged.
            if(tableDataModel instanceof SJctrEditVirtualManageSetConfirmTableDataModel){
                SJctrEditVirtualManageSetConfirmTableDataModel confirmTable =
                    (SJctrEditVirtualManageSetConfirmTableDataModel) tableDataModel;
                confirmTable.setBasicDataList(confirmData.getEditVLdevInfoList());
            }
            return true;
        }catch (SJcException e) {
            // A cache failure is rethrown as an RSG logical error with detail 107005, the same
            // detail that checkStartData uses.
            throw SJctrRsgUtility.convRsgLogicalErr(e,107005);
        }
    }

    /**
     * [概要] ウィザードで操作されたデータを取得します。<br>
     * [引数] なし<br>
     * [戻値] SJctrEditVirtualManageSetConfirmDataのリストを持つマップ
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // Returns the cached confirm data list keyed by the confirm data class name.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList =
            getCache(SJctrEditVirtualManageSetConfirmData.class);
        retMap.put(SJctrEditVirtualManageSetConfirmData.class.getName(),
                confirmDataList);
        return retMap;
    }

    /**
     * [概要] エラーデバイス情報を取得し、確認画面に表示するデータを取得します。<br>
     * [引数] Object ... エラー番号に該当するエラーデバイスリスト<br>
     * [戻値] なし
     */
    @Override
    public void getConfirmWithStatus(List<Object> result) {
        List<?> confirmDataList = getCache(SJctrEditVirtualManageSetConfirmData.class);
        SJctrEditVirtualManageSetConfirmData confirmData =(SJctrEditVirtualManageSetConfirmData) confirmDataList.get(0);
        SJctrEditVirtualManageSetConfirmTableDataModel confirmTable =
            (SJctrEditVirtualManageSetConfirmTableDataModel) getDataObjectModel(KEY_TABLE);

        // Rebuilds the confirm table from the edited volumes and the saved RSG and virtual DKC
        // lists, so it is complete before it is handed to the error table.
        confirmTable.setBasicDataList(confirmData.getEditVLdevInfoList());
        confirmTable.setBasicData(SJmoGetRSGgetAllRsgs.class, (List) confirmData.getNeedDataMap().get(SJmoGetRSGgetAllRsgs.class.getName()));
        confirmTable.setBasicData(SJmoGetHUVMVirtualDkc.class, (List) confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualDkc.class.getName()));
        confirmTable.makeDataModel();
        @SuppressWarnings("unchecked")
        List<List<SJctrRsgLdevsError>> tmpList = (List<List<SJctrRsgLdevsError>>) result.get(0);
        List<SJctrRsgLdevsError> errList = tmpList.get(0);
        List<SJctrErrorColumnData> errColumnDataList =
            new ArrayList<SJctrErrorColumnData>(errList.size());
        // 基本データリストはErrorがあるデータのみとする
        List rowDataList = confirmData.getEditVLdevInfoList();
        // Sorts the confirm data's own list in place, which changes its stored order; the binary
        // search below needs the sorted order.
        Collections.sort(rowDataList);
        for (SJctrRsgLdevsError error : errList) {
            int index = Collections.binarySearch(
                rowDataList, error.getLdevIndex());
            // An error whose LDEV index matches no edited volume is dropped, so the error table
            // lists only failed volumes that belong to this edit.
            if (0 <= index) {
                SJctrRsgLdevInfo rsgLdevInfo =
                    (SJctrRsgLdevInfo) rowDataList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(rsgLdevInfo, error);
                errColumnDataList.add(errColumn);
            }
        }
        // エラーテーブルに切り替え
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // 表示用TableのデータモデルをErrorTableに切り替える。
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(confirmTable, errColumnDataList, new SJctrErrorColumnDataComparator());
    }
}
