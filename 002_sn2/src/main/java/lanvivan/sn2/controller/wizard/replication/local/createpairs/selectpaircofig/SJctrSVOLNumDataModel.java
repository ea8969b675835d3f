/*
 * Lists the secondary volume numbers still free for a new pair in a combo box and records the
 * number range in the manage data. refSVOLNum scans the primary volume infos that match the chosen
 * emulation type and still have room for pairs, marking each one's free number range in a bit set.
 * For copy type 0 a second list fills a separate mirror bit set. The union of both sets becomes
 * the combo box items. The two sets are kept so later checks can tell which kind of volume a
 * chosen number would use.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSVOLNumDataModel extends SJctrSimpleDataModel {
//===== 定数定義 =====//
	public static final String KEY_NUMOFSECVOLCMB = "COM_NUMOFSECVOLCMB";
	public static final String KEY_MAX = "COM_MAX";
	public static final String KEY_MIN = "COM_MIN";

//===== フィールド定義 =====//
	/**
	 * コンボボックス：セカンダリボリューム番号
	 */
	private SJctrComboBoxDataModel sVOLNum = null;
	/**
	 * 利用可能なセカンダリボリューム番号のビットセット
	 */
	private BitSet numBitSet = null;
	/**
	 * ファイコンUVMミラー用の利用可能なセカンダリボリューム番号のビットセット
	 */
	private BitSet mgNumBitSet = null;
	/**
	 * アイテムセレクトイベントリスナ
	 */
	private SJctrItemSelectListener itemSelectListener = null;

//===== コンストラクタ =====//
	public SJctrSVOLNumDataModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化を実行します
	 */
	protected void initDataModel() {
		// コンボボックス：セカンダリボリューム番号の初期化
		sVOLNum = new SJctrComboBoxDataModel();
		addDataModel(KEY_NUMOFSECVOLCMB, sVOLNum);

		// ビットセットの初期化を行う。
		numBitSet = new BitSet(1025);
		mgNumBitSet = new BitSet(1025);

	}

//===== ライブメソッド =====//
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
	}

	/**
	 * セカンダリボリューム番号の表示を参照します
	 * @param pVolList プライマリボリューム情報リスト
	 * @param mgPVolList ファイコンUVMミラー用プライマリボリューム情報リスト
	 * @param cpType コピータイプ
	 * @param emuType エミュレーションタイプ
	 */
	public void refSVOLNum(List<SJctrCreatePairPVOLInfo> pVolList,
			List<SJctrCreatePairPVOLInfo> mgPVolList, int cpType, int emuType) {
		// 一旦クリアします
		sVOLNum.removeAllItems();

		// ビットセットを初期化
		numBitSet.clear();
		// Both sets are cleared so numbers from an earlier call, such as one for another emulation
		// type, do not carry over.
		mgNumBitSet.clear();

		for (SJctrCreatePairPVOLInfo pVolInfo : pVolList) {
			// The pair limit depends on the copy type and on whether this P-VOL is itself an
			// S-VOL.
			int maxPairNum = SJctrCreatePairUtility.getMaxPairNum(cpType, pVolInfo.isSVol());
			SJmoLdevDetail pVol = pVolInfo.getPVol();
			if (pVol.getIEmulationType() != emuType) {
				// エミュレーションタイプが違う場合
				continue;
			}

			// P-VOLを使用しているペア数を導き出す
			int pairNum = pVolInfo.getPairNum();

			// Only P-VOLs below their pair limit that also have a positive free S-VOL count
			// contribute; all others are skipped.
			if (pairNum < maxPairNum) {
				// 空いているP-VOLの場合

				// 空いているS-VOLの数を取得
				int sVolNum = pVolInfo.getSVOLNum();
				if (sVolNum <= 0) {
					continue;
				}
				// 空いているS-VOL番号の最小値を取得
				int min = pVolInfo.getMinSVolNum();
				// 空いているS-VOL番号の最大値を取得
				int max = pVolInfo.getMaxSVolNum();

				// ビットセットに設定
				numBitSet.set(min, max + 1);
			}
		}

		// The mirror list is read only for copy type 0; for other types mgNumBitSet stays empty.
		if (cpType == 0) {
			for (SJctrCreatePairPVOLInfo pVolInfo : mgPVolList) {
				int maxPairNum = SJctrCreatePairUtility.getMaxPairNum(cpType, pVolInfo.isSVol());
				SJmoLdevDetail pVol = pVolInfo.getPVol();
				if (pVol.getIEmulationType() != emuType) {
					// エミュレーションタイプが違う場合
					continue;
				}

				// P-VOLを使用しているペア数を導き出す
				int pairNum = pVolInfo.getPairNum();

				if (pairNum < maxPairNum) {
					// 空いているP-VOLの場合

					// 空いているS-VOLの数を取得
					int sVolNum = pVolInfo.getSVOLNum();
					if (sVolNum <= 0) {
						continue;
					}
					// 空いているS-VOL番号の最小値を取得
					int min = pVolInfo.getMinSVolNum();
					// 空いているS-VOL番号の最大値を取得
					int max = pVolInfo.getMaxSVolNum();

					// ビットセットに設定
					mgNumBitSet.set(min, max + 1);
				}
			}
		}

		// 利用可能S-VOL番号を取得
		BitSet availableNumBitSet = new BitSet(1025);
		// The union lists a number once even when both a standard and a mirror P-VOL offer it.
		availableNumBitSet.or(numBitSet);
		availableNumBitSet.or(mgNumBitSet);

		// 表に出力
		for (int bitNo = availableNumBitSet.nextSetBit(1 /* ビット番号はOriginで1 */);
				bitNo >= 0;
				bitNo = availableNumBitSet.nextSetBit(bitNo + 1)) {
			// 名称、selection値共に設定
			sVOLNum.addItem(Integer.toString(bitNo), Integer.toString(bitNo));
		}

		// マネージャーデータにも残す
		SJctrDataObject mgrData = getManageData();
		// KEY_MIN is fixed at 1 and KEY_MAX is the pair limit for a P-VOL that is not an S-VOL,
		// whichever numbers are actually free.
		mgrData.setData(KEY_MIN, Integer.toString(1));
		mgrData.setData(KEY_MAX,
			Integer.toString(SJctrCreatePairUtility.getMaxPairNum(cpType, false)));

		// 先頭を選択
		sVOLNum.setSelectedIndex(0);
	}

	/**
	 * 指定したセカンダリボリューム番号が利用可能かの判定処理
	 * @param sVONum 判定対象ボリューム
	 * @return 判定結果
	 */
	public boolean isCreateSVolNum(int sVONum) {
		//サマリ一時変数
		boolean ret = false;
		if (numBitSet != null) {
			// A number counts as usable if either bit set holds it; before the first refSVOLNum
			// both sets are empty, so the result is false.
			ret = numBitSet.get(sVONum);
		}
		if (numBitSet != null) {
			ret |= mgNumBitSet.get(sVONum);
		}

		return ret;
	}

	/**
	 * コンボボックスから選択しているセカンダリボリューム番号を取得します
	 * @return 選択しているセカンダリボリューム番号
	 */
	public short getSelectSVOLNum() {
		// Returns -1 when there is no selection; otherwise the decimal key parses back to a short.
		short ret = -1;
		String selection = sVOLNum.getSelection();
		if (selection != null) {
			if (selection.length() != 0) {
				ret = Short.valueOf(selection);
			} else {
				//Selectionがない場合
				Map<String, Object> item = sVOLNum.getItem(selection);
				String label = (String) item.get("label");
				sVOLNum.setSelection(label);
				ret = Short.valueOf(label);
			}
		}
		return ret;
	}

	/**
	 * selectionの値を指定して選択
	 * @param num Selection入力値
	 */
	public void setSelectSVOLNum(int num) {

		// Keys are decimal strings, so num has to equal one of the numbers listed by refSVOLNum to
		// select it.
		sVOLNum.setSelection(Integer.toString(num));
	}

	/**
	 * リスナ初期化します
	 */
	public void initListener() {
		// アイテムセレクトイベントリスナ
		if (itemSelectListener == null) {

			// アイテムセレクトイベントリスナ
			itemSelectListener = new SJctrItemSelectListener() {

				/**
				 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
				 */
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// Posts the change message only when an item becomes selected; the listener
					// sits on the inner combo box rather than on this model.
					if (event.isSelect()) {
						// メッセージを出力
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_SVOLNUM);
					}
				}
			};
			// リスナの追加
			sVOLNum.addItemSelectListener(itemSelectListener);
		}
	}

	/**
	 * 標準ボリューム利用見込といえるかの判定処理
	 * @return 判定結果
	 */
	public boolean isUseNormalVol() {
		// 今選択しているセカンダリボリューム番号を取得
		short num = getSelectSVOLNum();

		// 標準ボリューム使用可能リスト内に存在するか確認
		return num >= 0 && numBitSet.get(num);
	}

	/**
	 * ファイコンUVMボリューム利用見込といえるかの判定処理
	 * @return 判定結果
	 */
	public boolean isUseFiconUVMVol() {
		// 今選択しているセカンダリボリューム番号を取得
		short num = getSelectSVOLNum();

		// ファイコンUVMミラー使用可能リスト内に存在するか確かめる
		return num >= 0 && mgNumBitSet.get(num);
	}

}
