/*
 * LUN ID column for port/LUN rows that shows each record's LUN in decimal or in hexadecimal and
 * sorts by its numeric value. initGuidance reads the notation choice from the user session through
 * the table's data controller and stores it in bLunIdDec. That flag drives both toDispString and
 * the input format regex, so display and input follow the same notation. Until initGuidance runs
 * the flag is false and hexadecimal applies.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * テーブル ISNAPSHOT-LDEV情報保持用データカラム。
 * SJmoPortLunDetailからLUNIDを取得するカラム
 */
public class SJctrLunIDColumnFromPortLunDetail extends SJctrColumn {
	/** 10進数表記フラグ */
	private boolean bLunIdDec;

	/**
	 * コンストラクタ
	 * @param aKeyName 自カラムのキー
	 */
	public SJctrLunIDColumnFromPortLunDetail(String aKeyName) {
		super(aKeyName);
		setPartsId("LUN_ID");
	}

	/**
	 * ガイダンスの初期化を行う。
	 * @param aUtility ユーティリティオブジェクト
	 * @see SJctrComUtility
	 */
	@Override
	public void initGuidance(SJctrComUtility aUtility) {
		// Parent initialization runs first; the notation is then read through getTable(), so the
		// table must be available at this point.
		super.initGuidance(aUtility);

		// LUN-IDを10進数表記にするか否かを設定
		setBLunIdDec(isLunIdNotationDec());
	}

	/**
	 * ソート対象形式を個別指定する場合に再定義を行う。
	 * @return ソート対象形式
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * フィルタ対象形式を提供する。
	 * @return フィルタ対象形式
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * 入力可能フォーマットとして、基本数値（16進数or10進数）を指定する。
	 * @return 入力可能文字列
	 */
	@Override
	public String getInputFormat() {
		String ret;
		// Decimal input accepts 1 to 19 digits, e.g. "4096". Hexadecimal input accepts 1 to 4 hex
		// digits of either case, e.g. "0fA3", while a longer value such as "10000" fails the hex
		// pattern.
		if (bLunIdDec) {
			ret = "^\\d{1,19}$";
		} else {
			ret = "^([0-9A-Fa-f]{1,4})$";
		}
		return ret;
	}

	/**
	 * このカラムが実行にあたって必要とするModel Kindを提供する。
	 * SJmoGetPortLunInfoを取得する
	 * @return このカラムが実行にあたって必要とするModel Kind
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	/**
	 * このカラムが表示するためのデータを作成する
	 * @param aDataList getNeedModelDataの戻り値
	 * @return LUN IDを表示用文字列として提供する。
	 */
	@Override
	public String toDispString(List<?> aDataList) {
		String ret = "";

		// An empty data list shows as an empty string; otherwise the first element is taken as the
		// port/LUN record.
		if (!aDataList.isEmpty()) {
			SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)aDataList.get(0);
			if (bLunIdDec) {
				// 10進数表記
			    ret = SJctrComUtility.toDecString(luPathInfo.getSLUN());
			} else {
				// 16進数表記
			    ret = SJctrComUtility.toHexString(luPathInfo.getSLUN(), 4, true);
			}
		}

		return ret;
	}

    /**
     * 指定された名前のデータを得るためのインデックス値を提供する。
     * LUPath情報が無い場合は-1を返す。
     *
     * @param aValues テーブルデータのMap
     * @return インデックス値
     */
    @Override
    protected long getNumber(Map<String, Object> aValues) {
    	// A missing record gives -1; otherwise the LUN is returned, widened to long.
    	int lun = -1;
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)getPrimaryKeyObject(aValues);
		if (luPathInfo != null) {
			lun = luPathInfo.getSLUN();
		}
		
		return lun;
    }
    
	private boolean isLunIdNotationDec() {
		// Follows the chain from table to data controller to owner to reach the user session whose
		// setting decides decimal notation.
		final SJbaseUserSessionInterface userSession = getTable().getDataController().getOwner().getUserSession();
		return SJctrPortUtility.isLunIdDecimal(userSession);
	}

	public void setBLunIdDec(boolean bLunIdDec) {
		this.bLunIdDec = bLunIdDec;
	}

}
