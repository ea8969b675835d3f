/*
 * Builds the tier-relocation request for a list of pools, sends it synchronously, and turns the
 * per-pool error codes in the reply into pool-keyed error objects. setApplyList must be called
 * first with the pool details; getSetList then packs one entry per pool into a single request
 * object. setApplyResult keeps the reply object. getResultDataEx reads the reply's pool array
 * through getPoolError, which also sets the top-error field; that field decides whether the
 * per-pool errors go to the superclass as the apply result or a single top error is set instead.
 */
package lanvivan.sn2.controller.wizard.pool.relocatepool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetTierRelocate_OUT;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.serverux.dataimpl.POOLsetTierRelocate_IN;
import lanvivan.serverux.dataimpl.PoolData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * SET_POOL_KIND, the fixed kind 2, is written into every pool entry. iPoolTopErr stays zero until
 * getPoolError meets a failing pool.
 */
public class SJctrRelocatePoolAC extends SJctrApplyController
{
    /** プールリロケート対象のプール情報 */
    private ArrayList<SJmoPoolDetail> PoolDetailList = null;
    /** プールリロケート実行結果 */
    private Robj_interface_POOLsetTierRelocate_OUT RelPoolList = null;
    /** プールリロケートのトップエラー */
    private int iPoolTopErr = 0;
    /** setPoolTierReloacteのPool種別対象 */
    private byte SET_POOL_KIND = 2;
    /** Terminate接続を終了するかの判断 */
    private boolean bStopAsyncWatchFlg = false;
    /** Terminate接続のwait時間 */
    private int WATCH_WAIT_INTERVAL = 60000;
    /** Terminate接続のエラー */
    private int ERR_HIC_CONNECT_1 = 58575;
    private int ERR_HIC_CONNECT_2 = 58576;
    /** Tierステータス：実行中 */
    short TIERSTATUS_INPROGRESS = 1;
    /**
     * コンストラクタ
     */
    public SJctrRelocatePoolAC()
    {
        // Leaves the pool list null, so getSetList throws unless setApplyList has supplied a
        // non-empty list.
        PoolDetailList = null;
    }
    public void setApplyList (ArrayList<SJmoPoolDetail> poolDtlList)
    {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to that
        // list show up in getSetList.
        PoolDetailList = poolDtlList;
    }
    /** {@inheritDoc} */
    @Override
    public ArrayList<?> getSetList()
    {
        // プール情報リスト
        ArrayList<POOLsetTierRelocate_IN> applyList = new ArrayList<POOLsetTierRelocate_IN>();

        // プールリスト
        if (null == PoolDetailList || 0 == PoolDetailList.size())
        {
            // Warnログを出力して例外を投げる
            SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "PoolDetail is null or size 0");

            // Both a null list and an empty list reach this throw, so no request is built for zero
            // pools.
            SJctrError ctrErr = new SJctrError(31, 22, 107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
        else
        {
            // Holds one array slot per pool, filled in list order. Example: three pools give a
            // three-element array packed into a single request object, so applyList always holds
            // exactly one element.
            Robj_interface_PoolData[] poolSetTierRelocate = new Robj_interface_PoolData[PoolDetailList.size()];

            for (int mPCnt = 0; mPCnt < PoolDetailList.size(); mPCnt++)
            {
                SJmoPoolDetail poolDtl = PoolDetailList.get(mPCnt);

                // プールパラメータ
                PoolData setPoolData = new PoolData();

                // プールID
                setPoolData.setSPoolId((short)poolDtl.getPoolId());

                // プール種別
                setPoolData.setByPoolKind(SET_POOL_KIND);

                // エラーコードはOKにセット
                setPoolData.setLErrorCode(0L);

                // Each entry carries the pool ID narrowed to short, the fixed kind, and an error
                // code of 0.
                poolSetTierRelocate[mPCnt] = setPoolData;
            }

            POOLsetTierRelocate_IN poolTierRelocate = new POOLsetTierRelocate_IN();
            poolTierRelocate.setObjPoolData(poolSetTierRelocate);

            applyList.add(poolTierRelocate);
        }

        return applyList;
    }

    /**
     * イベント（ACのapplyEventSJctrXXXにてthis.send()をしている箇所）を非同期化するフラグ
     * <P>true:非同期化する、false:同期化する。
     */
    @Override
    public boolean isAsync()
    {
        return false;
    }

    /**
     * イベント（ACのapplyEventSJctrXXXにてthis.send()をしている箇所）を複数呼び出す際に、
     * applyUserの戻り値を取得するかどうかのフラグ
     * <P>true:戻り値を取得しない、false:戻り値を取得する。
     */
    @Override
    public boolean isRequestOnly()
    {
        return false;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    protected void setApplyResult(Object resultObject)
    {
        List<Object> resList = null;

        if (null == resultObject)
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The ApplyResult is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // A List result is used as is; any other object is wrapped in a one-element list so the
        // loop below handles both shapes alike.
        if (resultObject instanceof List)
        {
            resList = (List<Object>) resultObject;
        }
        else
        {
            // 戻り値はObjectデータになるため、List化してセットする
            resList = new ArrayList<Object>();

            resList.add((Object)resultObject);
        }

        // Each relocation reply overwrites RelPoolList, so when there are several replies only the
        // last is kept. Any other element only produces a warning and an error dialog.
        for (int cnt = 0; cnt < resList.size(); cnt++)
        {
            // プールリロケーションの結果情報
            if (null != resList.get(cnt) && resList.get(cnt) instanceof Robj_interface_POOLsetTierRelocate_OUT)
            {
                RelPoolList = (Robj_interface_POOLsetTierRelocate_OUT) resList.get(cnt);
            }
            // プールリロケーションの結果情報以外のデータが混入している場合⇒想定外⇒エラーとする
            else
            {
                SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
   }

    /** {@inheritDoc} */
    @Override
    protected List<List<SJctrError>> getResultDataEx()
    {
        // エラーを格納している総リスト
        List<List<SJctrError>> RelocatePoolErr = new ArrayList<List<SJctrError>>();

        if (null == RelPoolList || null == RelPoolList.getObjPoolData() || RelPoolList.getObjPoolData().length == 0)
        {
            SJctrLogUty.warn(getClass().getSimpleName(), "getResultDataEx", "The parameter is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // プールのエラー
        List<SJctrError> poolErrList = getPoolError(RelPoolList.getObjPoolData());

        // リロケートプールエラーの総エラーリストへ
        RelocatePoolErr.add(poolErrList);

        // トップエラーがない場合
        if (0 == iPoolTopErr)
        {
            // iPoolTopErr is read after getPoolError above has set it. When no pool failed, the
            // error list, which may be empty, is passed to the superclass as the apply result.
            super.setApplyResult(poolErrList);
        }
        else
        {
            // When any pool failed, a single top error built from the stored code is set instead
            // of passing the list on. The returned list holds the per-pool errors in both cases.
            SJctrError topErr = new SJctrError(31, 22, iPoolTopErr);
            setError(topErr);
        }

        return RelocatePoolErr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isShrink()
    {
        return false;
    }

    @Override
    public boolean hasApplyResult()
    {
        return true;
    }

    @Override
    public int getLeadTime()
    {
        int leadTime = 30;
        return leadTime;
    }

    /**
     * プールのエラーを取得する
     *
     * @param poolErr Setに際し、エラーが返っているPoolオブジェクトリスト
     *
     * @return poolErrList プールごとのエラーオブジェクト
     */
    private List<SJctrError> getPoolError(Robj_interface_PoolData[] poolErr)
    {
        List<SJctrError> poolErrList = new ArrayList<SJctrError>();

        // Walks the reply array in order and builds one error for each pool whose code is
        // non-zero; pools with code 0 add nothing.
        for (int iCnt = 0; iCnt < poolErr.length; iCnt++)
        {
            if (null != poolErr[iCnt])
            {
                if (0L != poolErr[iCnt].getLErrorCode())
                {
                    // Only the first failing pool sets the top error, and later failures leave it
                    // unchanged. Example: codes 0, 5 and 7 give two error objects and one
                    // top-error assignment.
                    if (0 == iPoolTopErr)
                    {
                        iPoolTopErr = 106061;
                    }

                    // エラーオブジェクト作成
                    SJctrPoolError poolIndexErr = new SJctrPoolError(30, 5,
                                                                     (int)poolErr[iCnt].getLErrorCode());

                    // プールインデックス作成
                    SJmoPoolIndex poolIdx = new SJmoPoolIndex();
                    // The error is keyed by a pool index holding the reply's pool ID and is
                    // assigned to COM_TABLE. The confirmation controller filters on that key and
                    // sorts by that index.
                    poolIdx.setPoolId(poolErr[iCnt].getSPoolId());

                    // オブジェクト登録（キーをセット）
                    poolIndexErr.setkeyData(poolIdx);

                    // 隷属画面へセット
                    poolIndexErr.setStrAssignTableKey("COM_TABLE");

                    // リストに格納
                    poolErrList.add(poolIndexErr);
                }
            }
            else
            {
                // A null entry is reported by a warning and a dialog and adds no error.
                SJctrLogUty.warn(getClass().getSimpleName(), "getPoolError", "The array element is null.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
        return poolErrList;
    }
}
