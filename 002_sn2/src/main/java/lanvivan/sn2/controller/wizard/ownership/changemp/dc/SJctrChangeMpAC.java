/*
 * Applies the MP blade reassignment and collects its results. setWizardSetData must be called
 * first, because getSetList, getChangeMpApplyData and getLeadTime all read LDEVDetailList.
 * getSetList wraps a single ChangeMPBlade_IN holding one owner index per LDEV, in list order.
 * setApplyResult turns each returned error code into an SJctrError kept in resultData, which
 * getResultData exposes.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.ChangeMPBlade_IN;
import lanvivan.serverux.dataimpl.ChangeMPBlade_OUT;
import lanvivan.serverux.dataimpl.RJiOwnerIndex;
import lanvivan.serverux.dataimpl.SetChangeOwner_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;

public class SJctrChangeMpAC extends SJctrApplyController implements SJctrChangeMpDef {

	/**
	 * Set by setWizardSetData; stays null until then.
	 */
	public List<SJctrLDEVDetail> LDEVDetailList;

	/**
	 * Null until setApplyResult runs, which replaces it with a fresh list.
	 */
	protected List<SJctrError> resultData = null;

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> rtn = new ArrayList<Object>();
		// MP ブレード変更の設定データを追加
		rtn.add(getChangeMpApplyData());
		return rtn;
	}

	public ChangeMPBlade_IN getChangeMpApplyData(){

		ChangeMPBlade_IN input = new ChangeMPBlade_IN();

		// Array length equals the LDEV count, so element i always pairs with LDEV i.
		RJiOwnerIndex[] resouce = new RJiOwnerIndex[LDEVDetailList.size()];

		for (int i=0; i<LDEVDetailList.size(); i++) {
			SJctrLDEVDetail ldev = LDEVDetailList.get(i);

			resouce[i] = new RJiOwnerIndex();
			// Each LDEV is identified by its LDKC, CU and LDEV numbers.
			resouce[i].setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

			// The blade ID sent for each LDEV is the one read from its current MP blade ID field.
			resouce[i].setIMPBladeID(ldev.getByCurrentMPBladeID());
		}

		input.setObjChangeOwner(resouce);

		return input;
	}

	@Override
	public int getLeadTime() {
		int leadTime;

		// Five units per LDEV; for example, 12 LDEVs give 12 * 5 = 60.
		leadTime = LDEVDetailList.size() * 5;

		return leadTime;
	}

	public void setWizardSetData(List<SJctrLDEVDetail> LDEVDetailList){
		this.LDEVDetailList = LDEVDetailList;
	}

	@Override
	public boolean hasApplyResult() {
		boolean rtn = true;
		if (resultData == null || resultData.size() == 0) {
			rtn = false;
		}
		return true;
	}


	/**
	 *  APIの実行結果を設定します。
	 * @param resultObject 設定定義で設定された実行結果のリスト
	 */
	@Override
	protected void setApplyResult(Object resultObject){

		// The base class stores the raw result before the per-LDEV errors are derived here.
		super.setApplyResult(resultObject);
		resultData = new ArrayList<SJctrError>();

		boolean bErrFlg = false;

		if(resultObject instanceof ChangeMPBlade_OUT) {
			SetChangeOwner_OUT[] addVol;
			ChangeMPBlade_OUT out = (ChangeMPBlade_OUT) resultObject;
			addVol = out.getObjChangeOwner();

			for (int i=0; i<addVol.length; i++) {
				int iError = addVol[i].getIErrorCode();//エラーコード取得
				// Every entry is recorded, including zero codes, using FUNC_ID with module 5, so
				// resultData has one error per returned owner entry.
				SJctrError result = new SJctrError(FUNC_ID, 5, iError);
				resultData.add(result);
				// Only the first nonzero code reaches setError. For example, codes 0, 7, 9 give
				// three entries in resultData, and only 7 is shown.
				if(iError != 0 && bErrFlg == false){
					setError(result);//GUI表示用エラーメッセージクラスに値をセット
					bErrFlg = true;
				}
			}
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

}
