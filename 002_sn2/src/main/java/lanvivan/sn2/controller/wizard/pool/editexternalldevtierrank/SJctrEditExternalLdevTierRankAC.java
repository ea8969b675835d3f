/*
 * Builds the request that sets the external LDEV attribute on a batch of pool volumes, then turns
 * the reply into pool and per-volume error lists. The caller first hands over the confirmed detail
 * list through setApplyList. getSetList packs that list into one POOLsetPoolVolAttribute_IN,
 * getLeadTime grows with its size, and setApplyResult maps the returned codes back onto it.
 * setApplyResult fills the two result lists that getResultDataEx later returns, and it also sets
 * one combined error that summarises every code.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_POOLsetPoolVolAttributeSx;
import lanvivan.serverux.dataimpl.POOLsetPoolVolAttribute;
import lanvivan.serverux.dataimpl.POOLsetPoolVolAttribute_IN;
import lanvivan.serverux.dataimpl.POOLsetPoolVolAttribute_OUT;
import lanvivan.serverux.dataimpl.PoolVolData;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankAC
 * -----------------------------------------------------------------------------------
 *  概要: [編集]ウィザード 外部連携/階層タブ 実行用アクションコントローラー
 * </PRE></H1>
 */
public class SJctrEditExternalLdevTierRankAC extends SJctrApplyController {

    /**
	 * シリアライズバージョン情報
	 */
    private static final long serialVersionUID = -4783011356630432216L;
    /**
     * プール設定反映結果一覧
     */
    List<SJctrError> resultPoolData = null;
    /**
     * プールボリューム設定反映結果一覧
     */
    List<SJctrError> resultPoolVolData = null;
    /**
     * プールLDEV詳細情報リスト対象データ
     */
    private List<SJctrPoolLdevDetail> poolLdevDetailConfirmDataList = null;

    /**
     * Keeps the caller's list as given. getSetList, setApplyResult and getLeadTime all read it, so
     * it must be set and non-empty before any of them runs.
     */
    public void setApplyList(List<SJctrPoolLdevDetail> _poolLdevDetailList) {
	poolLdevDetailConfirmDataList = _poolLdevDetailList;
    }

    @Override
    public ArrayList<?> getSetList() {
	ArrayList<POOLsetPoolVolAttribute_IN> applyList = new ArrayList<POOLsetPoolVolAttribute_IN>();

	POOLsetPoolVolAttribute_IN poolVolAttribute_In = new POOLsetPoolVolAttribute_IN();
	// The array has one element because the request targets a single pool, so one attribute object
	// carries every volume.
	Robj_interface_POOLsetPoolVolAttributeSx[] poolVolAttributeArray = new POOLsetPoolVolAttribute[1];
	poolVolAttribute_In.setObjPoolData(poolVolAttributeArray);

	POOLsetPoolVolAttribute poolVolAttribute = new POOLsetPoolVolAttribute();
	poolVolAttributeArray[0] = poolVolAttribute;

	SJctrPoolLdevDetail poolLdevDetail = poolLdevDetailConfirmDataList
		.get(0);
	// The pool ID is taken only from the first detail and narrowed to short, so every detail in
	// the list is expected to belong to that pool.
	int poolId = poolLdevDetail.getPoolDetail().getPoolId();
	poolVolAttribute.setSPoolId((short) poolId);
	PoolVolData[] poolVolDataArray = new PoolVolData[poolLdevDetailConfirmDataList
		.size()];

	// Each detail becomes one PoolVolData at the same position. It carries the detail's LDKC, CU
	// and LDEV address and the external LDEV attribute to apply.
	for (int index = 0; index < poolLdevDetailConfirmDataList.size(); index++) {
	    SJctrPoolLdevDetail setPoolLdevDetail = poolLdevDetailConfirmDataList
		    .get(index);
	    SJmoPoolVolInfo poolVolInfo = setPoolLdevDetail.getPoolVolInfo();

	    PoolVolData poolVolData = new PoolVolData();

	    poolVolData.setSLDKC(setPoolLdevDetail.getSLdkc());
	    poolVolData.setSCU(setPoolLdevDetail.getSCu());
	    poolVolData.setSLDEV(setPoolLdevDetail.getSLdev());

	    poolVolData.setSExtLDEVAttribute(poolVolInfo
		    .getSExtLdevAttribute());

	    poolVolDataArray[index] = poolVolData;
	}
	poolVolAttribute.setObjPoolVolData(poolVolDataArray);

	applyList.add(poolVolAttribute_In);

	return applyList;
    }

    @Override
    protected void setApplyResult(Object resultObject) {
	int errcode = SJctrPoolUtility.RESULT_NORMAL;
	int errfunc = 30;
	int errmodule = 5;
	// Both lists are recreated on every call. They stay empty, and no overall error is set, when
	// the result is not a POOLsetPoolVolAttribute_OUT or has no pool entry.
	resultPoolData = new ArrayList<SJctrError>();
	resultPoolVolData = new ArrayList<SJctrError>(
		poolLdevDetailConfirmDataList.size());
	if (resultObject instanceof POOLsetPoolVolAttribute_OUT) {
	    POOLsetPoolVolAttribute_OUT poolVolAttribute_Out;
	    poolVolAttribute_Out = (POOLsetPoolVolAttribute_OUT) resultObject;
	    POOLsetPoolVolAttribute[] poolVolAttributeArray = (POOLsetPoolVolAttribute[]) poolVolAttribute_Out
		    .getObjPoolData();
	    if (poolVolAttributeArray.length > 0) {
		// Collects the distinct nonzero codes from the pool entry and from every volume. Repeated
		// codes collapse, so the set's size tells apart no failure, one shared failure and mixed
		// failures.
		HashSet<Integer> mix = new HashSet<Integer>();
		POOLsetPoolVolAttribute poolVolAttribute = poolVolAttributeArray[0];
		int poolErrorCode = (int) poolVolAttribute
			.getLErrorCode();
		if (poolErrorCode != 0) {
		    mix.add(poolErrorCode);
		}
		SJctrError poolError = new SJctrError(errfunc, errmodule,
			poolErrorCode);
		resultPoolData.add(poolError);

		PoolVolData[] poolVolDataArray = (PoolVolData[]) poolVolAttribute
			.getObjPoolVolData();
		// Results are keyed by LDEV index rather than by position, so the reply may list volumes
		// in any order.
		Map<Integer, SJctrError> poolVolErrorMap = new HashMap<Integer, SJctrError>(
			poolVolDataArray.length);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		for (int index = 0; index < poolVolDataArray.length; index++) {
		    PoolVolData poolVolData = poolVolDataArray[index];
		    int poolVolErrorCode = (int) poolVolData.getLErrorCode();
		    if (poolVolErrorCode != 0) {
			mix.add(poolVolErrorCode);
		    }
		    SJctrError poolVolError = new SJctrError(errfunc, errmodule,
			    poolVolErrorCode);

		    // One SJmoLdevIndex object is reused across the loop, and only the value returned by
		    // getIndex() is stored as the key.
		    ldevIndex.setLdevIndex(poolVolData.getSLDKC(),
			    poolVolData.getSCU(), poolVolData.getSLDEV());
		    poolVolErrorMap.put(ldevIndex.getIndex(), poolVolError);
		}
		// Rebuilds the volume results in the order of the submitted detail list, matching each
		// detail by its LDEV index. A detail with no returned entry gets null in its slot.
		for (SJctrPoolLdevDetail poolLdevDetail : poolLdevDetailConfirmDataList) {
		    SJctrError poolVolError = poolVolErrorMap
			    .get(poolLdevDetail.getIndex());
		    resultPoolVolData.add(poolVolError);
		}

		// For example, pool code 0 with volume codes 0, 7 and 7 gives the set {7}, so the overall
		// error is 7 with function 30 and module 5. Volume codes 3 and 7 give two entries, so the
		// fixed 201/22/106039 triple is used instead.
		if (mix.size() == 0) {
		    // エラーが起きなかった
		    errcode = 0;
		} else if (mix.size() == 1) {
		    // 同じエラーが起きた
		    Object[] errArray = mix.toArray();
		    errcode = (Integer) errArray[0];
		} else {
		    // 異なるエラーが起きた
		    errfunc = 201;
		    errmodule = 22;
		    errcode = 106039;
		}
		SJctrError result = new SJctrError(errfunc, errmodule, errcode);
		setError(result);

	    }
	}
    }

    /**
     * Adds one unit for every started block of 40 volumes to a base of 45. For example, 100
     * volumes give 2.5, which rounds up to 3, for a lead time of 48. One volume gives 0.025, which
     * rounds up to 1, for 46.
     */
    @Override
    public int getLeadTime() {
	double dEditTierRankTime = poolLdevDetailConfirmDataList.size()
		* 0.025;
	dEditTierRankTime = Math.ceil(dEditTierRankTime);
	int leadTime = 45
		+ (int) dEditTierRankTime;
	return leadTime;
    }

    @Override
    public boolean hasApplyResult() {
	return true;
    }

    /**
     * The pool results go at position 0 and the per-volume results at position 1, which is the
     * layout getConfirmWithStatus reads.
     */
    @Override
    protected List<List<SJctrError>> getResultDataEx() {
	List<List<SJctrError>> resultData = new ArrayList<List<SJctrError>>();

	resultData.add(resultPoolData);
	resultData.add(resultPoolVolData);

	return resultData;
    }
}
