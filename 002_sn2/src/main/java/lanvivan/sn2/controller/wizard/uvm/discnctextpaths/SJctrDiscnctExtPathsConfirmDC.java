/*
 * Controls the Disconnect External Paths confirm dialog. checkStartData checks that the cached
 * SJctrMainteExtPathsConfirmData carries five non-empty lists and throws if it does not.
 * getConfirmData returns the cached confirm data keyed by class name. getConfirmWithStatus fills
 * the confirm table from that data, collects the rows whose status holds an error, and registers
 * an error table built over the confirm table. The constructor registers the confirm table under
 * KEY_TABLE, and getConfirmWithStatus reads it from there before placing the error table under the
 * same key.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Disconnect External Pathsウィザード
 * 確認ダイアログの制御。
 *
 */
public class SJctrDiscnctExtPathsConfirmDC extends SJctrConfirmDataController
{
    /** 画面表示のデータモデルID */
    private final static int DISP_ID = 17829903;

    /**
     * テーブルのデータモデルキー
     */
    protected final static String KEY_TABLE = "COM_TABLE";

    /**
     * This value means no check has failed yet; checkStartData compares errorCode with it to
     * decide whether to keep checking.
     */
    public static int RESULT_NORMAL = 0;

    /**
     * 処理に必要なデータが存在していない場合
     */
    public static int DISCNCT_EXTPATHS_NOT_FOUND_PARAM = 107005;

    /**
     * コンストラクタ<br>
     * @throws SJcException
     */
    public SJctrDiscnctExtPathsConfirmDC() throws SJcException
    {
        this(DISP_ID);
    }

    /**
     * コンストラクタ<br>
     * @param dispId 画面表示ID
     * @throws SJcException
     */
    public SJctrDiscnctExtPathsConfirmDC(int dispId) throws SJcException
    {
        super(dispId);
        // Runs after the super constructor, so the confirm table is registered under KEY_TABLE as
        // soon as the object exists.
        initDataModel();
    }

    @Override
    public boolean checkStartData()
    {
        // ret never changes: the method returns true on success and signals failure only by
        // throwing.
        boolean ret = true;
        int errorCode = RESULT_NORMAL;

        // 確認データチェック
        List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);

        // A missing cache, an empty cache and a first entry of another type all give the same
        // error code.
        if ((confirmDataList == null) || (confirmDataList.size() == 0))
        {
            errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
        }
        else if (!(confirmDataList.get(0) instanceof SJctrMainteExtPathsConfirmData))
        {
            errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
        }

        SJctrMainteExtPathsConfirmData confirmData = null;
        // Each later check runs only while errorCode is still RESULT_NORMAL. The first failing
        // list therefore decides the result, and confirmData is never dereferenced while it is
        // null.
        if (errorCode == RESULT_NORMAL)
        {
            confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);

            // 必要なパラメータはそろっている？
            List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfoList = confirmData.getExdPhysicalPathInfo();
            // The checks run in a fixed order: physical paths, port details, target port managers,
            // subsystem managers, then profile managers. Each list must be non-null and hold at
            // least one element.
            if ((exdPhysicalPathInfoList == null) || (exdPhysicalPathInfoList.size() == 0))
            {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }

        if (errorCode == RESULT_NORMAL)
        {
            // 必要なパラメータはそろっている？
            List<SJmoPortDetail> portDetailList = confirmData.getPortDetail();
            if ((portDetailList == null) || (portDetailList.size() == 0))
            {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }

        if (errorCode == RESULT_NORMAL)
        {
            // 必要なパラメータはそろっている？
            List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgrList = confirmData.getExdTargetPortInfoMgr();
            if ((exdTargetPortInfoMgrList == null) || (exdTargetPortInfoMgrList.size() == 0))
            {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }

        if (errorCode == RESULT_NORMAL)
        {
            // 必要なパラメータはそろっている？
            List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgrList = confirmData.getExdSubsystemInfoMgr();
            if ((exdSubsystemInfoMgrList == null) || (exdSubsystemInfoMgrList.size() == 0))
            {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }

        if (errorCode == RESULT_NORMAL)
        {
            // 必要なパラメータはそろっている？
            List<SJmoExdProfileInfoMgr> exdProfileInfoMgrList = confirmData.getExdProfileInfoMgr();
            if ((exdProfileInfoMgrList == null) || (exdProfileInfoMgrList.size() == 0))
            {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }

        if (errorCode != RESULT_NORMAL)
        {
            // SJcException must be unchecked, since this method declares no throws clause. The
            // error is built from the literal values 6 and 22 and the code found above.
            SJctrError err =
                new SJctrError(6, 22, errorCode);

            SJcException exp = err.createException();
            throw exp;
        }

        return(ret);
    }

    /**
     * データモデルの初期化
     */
    protected void initDataModel()
    {
        // テーブルの登録
        SJctrDiscnctExtPathsConfirmTableModel confirmTable = new SJctrDiscnctExtPathsConfirmTableModel();
        // The confirm table is created only here; getConfirmWithStatus reads it back through
        // KEY_TABLE and casts it to this type.
        addDataObjectModel(KEY_TABLE, confirmTable);
    }

    @Override
    public Map<String, List<?>> getConfirmData()
    {
        // Class:List<Data>のマップを作成
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

        // 確認データ取得
        List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);

        // The cached list is stored as it is, even when null or empty; getConfirmData does no
        // checking of its own.
        map.put(SJctrMainteExtPathsConfirmData.class, confirmDataList);

        // StringクラスでもMapを作成
        Map<String, List<?>> result = mapkeyClassToString(map);

        // The class-keyed map is converted to String keys by mapkeyClassToString before it is
        // returned.
        return(result);
    }

    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException
    {
        // Assumes checkStartData has passed: get(0) is taken without checking for null or an empty
        // list.
        SJctrMainteExtPathsConfirmData confirmData =
            (SJctrMainteExtPathsConfirmData)getCache(SJctrMainteExtPathsConfirmData.class).get(0);

        SJctrDiscnctExtPathsConfirmTableModel table =
            (SJctrDiscnctExtPathsConfirmTableModel)getDataObjectModel(KEY_TABLE);

        // The table's basic data is loaded from the confirm data before makeDataModel is called.
        table.setModelDataFromConfirmData(confirmData);
        table.makeDataModel();

        // The first element of destErrorList must be a list of error lists. Only the first inner
        // list is used, and its entries line up with the physical path rows by index.
        List<List<SJctrError>> tempList = (List) destErrorList.get(0);

        List<SJctrError> errorList = tempList.get(0);

        @SuppressWarnings("unchecked")
        List<SJmoExdPhysicalPathInfo> rowDataList = confirmData.getExdPhysicalPathInfo();

        List<SJctrErrorColumnData> errList =
            new ArrayList<SJctrErrorColumnData>(rowDataList.size());

        for (int index = 0; index < rowDataList.size(); index++)
        {
            SJmoExdPhysicalPathInfo path = rowDataList.get(index);
            // The error key is a new SJmoExdPhysicalPathInfo built from the row's RMI path info,
            // not the row object itself.
            SJmoExdPhysicalPathInfo errKey = new SJmoExdPhysicalPathInfo(path.getRmiExdPhysicalPathInfo());

            // Only rows with a nonzero error are kept. For three rows with errors 0, 5 and 0,
            // errList gets one entry, for the second row. errorList must have at least as many
            // entries as there are rows.
            if (errorList.get(index).getError() != 0)
            {
                SJctrError err = errorList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);

                errList.add(errColumn);
            }
        }

        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();

        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table is registered under KEY_TABLE only after the confirm table has been read
        // and filled. It is then initialized with that confirm table, the error rows and the
        // comparator.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(table, errList, COMPARATOR);
    }
}
