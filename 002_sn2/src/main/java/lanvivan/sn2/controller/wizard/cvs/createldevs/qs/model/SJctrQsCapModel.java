/*
 * Works out the lower and upper limits for the capacity and the number of LDEVs entered on the QS
 * capacity screen and hands them to the parent model for display. refData first sets warnings for
 * missing free IDs and lets the parent load the emulation type. It then pauses the text box and
 * combo box listeners, computes the limits with getMaxSize and getMaxNum, displays them, clears
 * the input when a free count is zero, and resumes the listeners. Both getMaxSize and getMaxNum
 * take the smaller of a fixed upper bound and a remaining amount reported by the parent.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;

/**
 * QS操作の容量入力画面用モデルクラス<br>
 * 容量及び個数の最大値/最小値を求めて表示する。<br>
 * {@link SJctrCreateLDEVCapModel}に多くの処理が記述されているため、<br>
 * 本クラスでは最大値/最小値を特定するための記述を行う。<br>
 */
public class SJctrQsCapModel
extends SJctrCreateLDEVCapModel
implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * データの値をModelにセットします。
	 *
	 * @param iRemVVOLID 資源グループの空きLDEVID数
	 * @param iRemLDEVID 仮想ストレージの空きLDEVID数
	 * @param strEmuType エミュレーションタイプの種類(OPEN-V等)
	 */
	public void refData(final int iRemVVOLID
			, final int iRemLDEVID
			, final String strEmuType){

		// 空きLDEVIDがない場合は警告を設定する
		if (iRemVVOLID <= 0) {
			// The two checks are independent, so both warnings are set when both free counts are
			// zero or negative.
			super.setSelectDlgExitWarningMsg(105452);
		}
		if (iRemLDEVID <= 0) {
			super.setSelectDlgExitWarningMsg(105451);
		}

		//親のデータセット＆表示処理
		super.refData(strEmuType);

		// リスナーの一時停止
		textBox.setEnableListener(false);
		// Both listeners stay off until the limits are shown and any clearing is done, so those
		// updates do not trigger listener handling.
		comboBox.setEnableListener(false);

		// 設定可能な容量の最小値と最大値を取得
		long lMinSize = 96000L;
		// The minimum capacity is fixed, while the maximum depends on the emulation type.
		long lMaxSize = getMaxSize(strEmuType);

		// 設定可能な個数の最小値と最大値を取得
		int iMinNum = 1;
		int iMaxNum = getMaxNum(strEmuType);
		// 個数の最大値は空きLDEVID数を超えないようにする
		if (iRemVVOLID < iMaxNum) {
			// The count is capped by both free ID counts in turn. For example, with a type maximum
			// of 65280, iRemVVOLID 10 and iRemLDEVID 4, the cap goes to 10 and then to 4.
			iMaxNum = iRemVVOLID;
		}
		if (iRemLDEVID < iMaxNum) {
			iMaxNum = iRemLDEVID;
		}

		// 画面に表示
		super.toDisplayData(lMinSize
				, lMaxSize
				, iMinNum
				, iMaxNum
				, strEmuType);

		// データ設定後、空データの場合初期化。
		if(iRemVVOLID == 0 || iRemLDEVID == 0 || (getCVDEVData().getIRemaningCVDEVCount() == 0L)){
			// The input is cleared only when a count is exactly zero; negative free counts set
			// warnings but do not clear it.
			super.clearData();
		}

		// リスナーの再開
		textBox.setEnableListener(true);
		comboBox.setEnableListener(true);

	}

	/**
	 * 設定可能な容量の最大値を取得する。
	 * V-VOL最大容量と空き容量のうち小さい方を最大値とする。
	 *
	 * @param String emuType エミュレーションタイプ
	 * @return lMaxSize 設定可能な容量の最大値
	 */
	private long getMaxSize(String emuType) {
		//V-VOL最大容量を求める。
		int emuTypeNo = getComUtility().getCVSUtility().getEmu(emuType);
		long rtn = getComUtility().getCVSUtility().getRemUserSize(549755813888L
										, emuTypeNo
										, 1
										, 1
										, false);

		// The parent's CVDEV maximum size goes through the same getRemUserSize conversion as the
		// fixed bound, so the two results can be compared.
		long cvdevSize = super.getCVDEVMaxSize((byte) 2, false);
		long wkCvdevSize = getComUtility().getCVSUtility().getRemUserSize(cvdevSize
											,emuTypeNo
											,1
											, 1
											, false);

		//V-VOLの最大容量より空き容量の方が少ない場合の処理
		if(rtn > wkCvdevSize){
			rtn = wkCvdevSize;
		}

		// 上記で求めた最大値が0以下の場合、警告を設定する
		if (rtn <= 0L){
			// The warning is set, but the non-positive value is still returned and used as the
			// maximum.
			this.setSelectDlgExitWarningMsg(105449);
		}
		return rtn;
	}

	/**
	 * 設定可能LDEVの最大値を取得する。 <br>
	 * 上限値と残りの作成可能数のうち小さい方を最大値とする。<br>
	 * @param String emuType エミュレーションタイプ
	 * @return iMaxNum(int)
	 */
	public int getMaxNum(String emuType) {
		/** 一度に設定可能なLDEV数の上限 */
		int rtn = 65280;
		// The result of getEmu is not used here.
		getComUtility().getCVSUtility().getEmu(emuType);
		/** 指定したエミュレーションタイプでの容量情報 */
		long[] wkCap = super.getCapacity(emuType, 1);
		// Element 2 of the capacity array for the emulation type is passed to the parent's
		// remaining-count calculation.
		long cvdevNum = super.getRemainingNum(wkCap[2], 1, (byte) 2, false);

		if(rtn > cvdevNum){
			// The cast cannot lose digits because cvdevNum is below 65280 on this branch.
			rtn = (int) cvdevNum;
		}

		//作成可能数が0以下の場合 ... 警告を設定する。
		if (rtn <= 0) {
			// This is the same warning code that getMaxSize sets for a non-positive maximum
			// capacity.
			super.setSelectDlgExitWarningMsg(105449);
		}

		return rtn;
	}

}
