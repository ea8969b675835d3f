/*
 * Apply control that sets LDEV names. It builds one set-name request with an entry per LDEV
 * detail, holding the LDEV number, type 1 and the name. setApplyResult reads one error code per
 * response entry and passes the first nonzero one to setError. It keeps the per-entry results only
 * when some entry failed. The lead time grows in steps of 2048 LDEVs.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * LDEV名設定 コントロールクラス
 *
 */
public class SJctrCreateLDEVsBaseLDEVNameAC
		extends SJctrCreateLDEVsBaseAC implements SJctrCreateLDEVsDef {

	/**
	 * コンストラクタ
	 *
	 * @param confirmData 確認情報
	 */
	public SJctrCreateLDEVsBaseLDEVNameAC(SJctrCreateLDEVsBaseConfirmData confirmData) {
		// The apply type is 0 and no utility is passed.
		super(confirmData, 0, null);
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object>	rtn = new ArrayList<Object>();
		// The list always holds exactly one request, which covers every LDEV.
		rtn.add(setApplyData());

		return rtn;
	}

	/**
	 * LDEV名変更(設定)結果を設定する。
	 *
	 * @param resultObject 結果情報
	 */
	@Override
    protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		// This is reset on each call, so results from an earlier apply do not stay.
		resultData = new ArrayList<SJctrError>();

		boolean bErrFlg = false;	// エラーフラグ

		if (resultObject instanceof RJiRESOURCEsetName_OUT) {
			RJiRESOURCEsetName_OUT out = (RJiRESOURCEsetName_OUT)resultObject;
			RJiSetResourceNameResult[] addVol = out.getDataObject();

			for (int i = 0; i < addVol.length; ++i) {
				int [] iError = addVol[i].getError();
				// The code is taken from the second element of each entry's error array, and func
				// and module are fixed.
				SJctrError result = new SJctrError(30, 5, iError[1]);
				resultData.add(result);

				// どこかでエラーがあったらcontrollerに通知
				if (iError[1] != 0 && !bErrFlg) {
	                setError(result);
	                bErrFlg = true;
                }
            }
		}

		// エラーがなければ、結果データをクリアする
		if (!bErrFlg) {
			resultData = new ArrayList<SJctrError>();
		}
    }

	/**
	 * リードタイムを取得する(2048件ごとに3)
	 *
	 * @return リードタイム
	 */
	@Override
	public int getLeadTime() {
		List<SJctrLDEVDetail>	LdevList = confirmData.getLdevDetailList();
		// This rounds up the count divided by 2048, then multiplies by 3. For example, 4097 LDEVs
		// give 2 with remainder 1, so 3 steps and a lead time of 9; 0 LDEVs give 0.
		int iCnt = LdevList.size() / 2048;

		if (LdevList.size() % 2048 > 0) {
			iCnt++;
		}
		return iCnt * 3;
	}

	/**
	 * LDEV名変更(設定)パラメータを作成する。
	 *
	 * @return LDEV名変更(設定)パラメータ
	 */
	public RJiRESOURCEsetName_IN setApplyData() {
		List<SJctrLDEVDetail>	LdevList = confirmData.getLdevDetailList();

		RJiRESOURCEsetName_IN	input = new RJiRESOURCEsetName_IN();
		// Entries are created in the same order as the detail list.
		RJiResourceName[] resouce = new RJiResourceName[LdevList.size()];
		// LDEV詳細パラメータの作成
		for (int i = 0; i < LdevList.size(); ++i) {
			resouce[i] = new RJiResourceName();
			SJctrLDEVDetail ldev = LdevList.get(i);

			resouce[i].setNumber(SJctrCVSUtility.getLdevNumber(ldev));
			// Every entry gets type 1.
			resouce[i].setType(1);
			resouce[i].setName(ldev.getStrLdevName());
		}
		input.setResourceName((Robj_interface_RJiResourceName[])resouce);
		// リソース情報の登録
		return input;
	}

	/**
	 * 適用結果を持つかどうか
	 *
	 * @return 常にtrue
	 */
	@Override
    public boolean hasApplyResult() {
		return true;
	}
}
