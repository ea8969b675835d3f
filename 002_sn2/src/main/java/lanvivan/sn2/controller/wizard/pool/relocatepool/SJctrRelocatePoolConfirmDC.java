/*
 * Backs the confirmation screen of the pool relocation wizard and registers a relocation table
 * model under COM_TABLE. checkStartData refuses to start unless both the cached pool details and
 * the cached pool-index list are non-empty. getConfirmData returns copies of the cached pool
 * detail, pool name, monitor-operation and summary lists, keyed by class name. After the apply,
 * getConfirmWithStatus refreshes the table model from the cache, then registers an error table
 * bound to it under the same key.
 */
package lanvivan.sn2.controller.wizard.pool.relocatepool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrRelocatePoolConfirmDC extends SJctrConfirmDataController
{
    /** DataModelのID */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * DispID
     * <P>addPropertyCondition()メソッドにて使用するDispIDのキー名
     */
    public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";

    /** DispID */
    public static final int DISP_ID = 17870980;

    /**
     * コンストラクター
     */
    public SJctrRelocatePoolConfirmDC()
    {
        // 画面ＩＤを設定する
        super(DISP_ID);

        // 画面の各コンポーネントを初期化する
        initDataModel();
    }

    /**
     * Called from the constructor after the screen ID is set, so the table model exists before any
     * other method looks it up by KEY_TABLE.
     */
    private void initDataModel()
    {
        addDataObjectModel(KEY_TABLE, new SJctrRelocatePoolTableModel());
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkStartData()
    {
        boolean bRetChk = true;
        List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        List<?> setPoolList = new ArrayList<Object>(
                                 getCache("KEY_CLASS_POOL_INDEX"));

        // Error処理
        if (null == confDataPoolDtl || 0 == confDataPoolDtl.size() || null == setPoolList || 0 == setPoolList.size())
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0");

            // This false is never returned, because the next lines throw; the method either
            // returns true or throws.
            bRetChk = false;

            SJctrError ctrErr = new SJctrError(31, 22, 107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        return bRetChk;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, List<?>> getConfirmData()
    {
        // OBJ化したデータの保持
        Set<Class<?>> execSet = new HashSet<Class<?>>();
        // Keys are the fully qualified names of the cache-key classes, each mapped to a copy of
        // that cache list.
        Map<String, List<?>> mapKey = new HashMap<String, List<?>>();

        // プール詳細情報
        List<?> confDataPoolDtl = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL.getName(), confDataPoolDtl);

        // プール名情報
        List<?> confDataPoolNameInf = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), confDataPoolNameInf);

        // リロケート対象のプール
        List<?> setPoolList = new ArrayList<Object>(getCache("KEY_CLASS_POOL_INDEX"));

        // プールMonitoringOperation情報
        List<?> confPoolMonInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO.getName(), confPoolMonInfList);

        // SummaryInformation
        List<?> poolSummaryInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
        mapKey.put(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY.getName(), poolSummaryInfList);

        return mapKey;
    }

    /** {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getConfirmWithStatus(List<Object> objList)
    {
        // Fetched into a local before KEY_TABLE is reassigned below, so this pool table can still
        // be bound to the error table afterwards.
        SJctrRelocatePoolTableModel relocatePoolsTbl = (SJctrRelocatePoolTableModel)getDataObjectModel(KEY_TABLE);

        List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();

        // プール名称情報の取得とセット
        List<?> poolNameInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        // Basic data is set from fresh cache copies before makeDataModel rebuilds the rows.
        relocatePoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

        // プールモニタリングオペレーション情報の取得とセット
        List<?> poolMonInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        relocatePoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, poolMonInfList);

        // プールサマリ情報の取得とセット
        List<?> poolSummaryInfList = new ArrayList<Object>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));
        relocatePoolsTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, poolSummaryInfList);

        relocatePoolsTbl.makeDataModel();

        // 先頭要素のみ使用
        List poolErrList = (List)objList.get(0);

        // リロケートプール情報のエラーリスト
        for (int iCnt = 0; iCnt < poolErrList.size(); iCnt++)
        {
            // Each element of the first result is a list of errors, the same shape that
            // SJctrRelocatePoolAC.getResultDataEx builds. Each error is then cast to
            // SJctrPoolError with an SJmoPoolIndex key, so any other type here fails the cast.
            List<SJctrError> errList = new ArrayList<SJctrError>((List<SJctrError>)poolErrList.get(iCnt));

            // リロケート対象のプールエラーリスト
            for (int iListCnt = 0; iListCnt < errList.size(); iListCnt++)
            {
                SJctrPoolError poolErr = (SJctrPoolError)errList.get(iListCnt);

                SJmoPoolIndex keyObj = (SJmoPoolIndex)poolErr.getkeyData();

                // プールエラーのカラム情報作成
                SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolErr);

                // 隷属先でフィルタ
                if (poolErr.getStrAssignTableKey().equals(KEY_TABLE))
                {
                    // Only errors assigned to COM_TABLE become rows; the rest are dropped after
                    // their column data is built.
                    poolErrClmList.add(errClm);
                }
            }
        }

        // プールでソート
        Collections.sort(poolErrClmList, new SJctrPoolIndexComparator());

        // 隷属関係に則ったテーブル作成、バインド
        SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
        // Registers the error table under the same key as the pool table; the pool table stays
        // reachable through the local variable passed to initialize.
        addDataObjectModel(KEY_TABLE, errTblMdl);

        // プールテーブルの隷属でバインド
        errTblMdl.initialize(relocatePoolsTbl, poolErrClmList, new SJctrPoolIndexComparator());

        return;
    }
}
