/*
 * Base apply control for the LDEV creation wizard. It keeps the confirm data, an apply type and a
 * result list that subclasses fill. Its defaults are a null set list, an empty AC list, a fixed
 * lead time of 200 and whatever result data is stored. Subclasses override these to build a real
 * request and record its outcome.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;

/**
 * LDEV作成 基底コントロールクラス
 *
 */
public class SJctrCreateLDEVsBaseAC
		extends SJctrForciblyAC implements SJctrCreateLDEVsDef {

	/** LDEV作成確認情報 */
	protected SJctrCreateLDEVsBaseConfirmData confirmData;

	/** LDEV作成処理結果 */
	protected List<SJctrError> resultData = null;

	/** 適用種類 */
	protected int iApplyType = 0;

	/**
	 * コンストラクタ
	 *
	 * @param confirmData 確認情報
	 */
	public SJctrCreateLDEVsBaseAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType, SJctrComUtility comUty) {
		this.confirmData = confirmData;
		this.iApplyType = iApplyType;
	}

	/**
	 * 設定(取得)リストを取得する
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Returns null here; subclasses such as the LDEV name control override it to return their
		// request list.
		return null;
	}

	/**
	 * 設定(取得)結果
	 *
	 * @param resultObject 設定(取得)結果
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
	}

	/**
	 * リードタイムを取得する
	 *
	 * @return リードタイム
	 */
	@Override
	public int getLeadTime() {
		// This fixed value applies unless a subclass overrides it; the LDEV name subclass replaces
		// it with a value that grows with the LDEV count.
		int leadTime = 200;	// 基本リードタイムを設定する
		return leadTime;
	}

	/**
	 * 設定(取得)リストを取得する
	 *
	 * @return 設定(取得)リスト
	 */
	public ArrayList getACList() {
		return new ArrayList();
	}

	/**
	 * @return  保持している結果データ
	 */
	@Override
	protected List<SJctrError> getResultData(){
		// This stays null until a subclass's setApplyResult assigns a list.
		return resultData;
	}
}
