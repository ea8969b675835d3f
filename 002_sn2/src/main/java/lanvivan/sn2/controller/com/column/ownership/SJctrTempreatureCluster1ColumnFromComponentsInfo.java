/*
 * Provides the cluster 1 temperature column for owner-ship component rows. The label comes from
 * guidance and the cell text from SJctrOwnerShipUtility. Sorting and filtering use the cluster 1
 * temperature read from the row's primary key object. Typed input must match a signed integer
 * pattern and is converted by getInputValueNumber, capped at Long.MAX_VALUE. The cluster 2 column
 * subclasses this one and inherits these rules.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/** SJctrOwnerShipComponentsInfoのクラスタ1温度の項目
 *  SJctrTempreatureCluster2ColumnFromComponentsInfo と組みの項目
 *	入力形式		マイナスを含む整数
 *
 */
public class SJctrTempreatureCluster1ColumnFromComponentsInfo extends SJctrColumn{

	/**
	 * Accepts an optional leading minus and one to nineteen digits, for example "-40" or "125". A
	 * lone sign or a decimal point fails the match.
	 */
	private String FORMAT_DEC_MINUS = "^[-]?\\d{1,19}$"; // -を含め桁数制限付き

	/**
	 * コンストラクタ
	 * @param grpId
	 */
	public SJctrTempreatureCluster1ColumnFromComponentsInfo(String grpId) {
		super(grpId);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		String strLbl = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(comUty, SJctrOwnerShipGuidance.CLUSTER_1);
		setLabel(strLbl);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> data) {
		// The list must be non-empty with an SJctrOwnerShipComponentsInfo first, because get(0)
		// and the cast assume it.
		SJctrOwnerShipComponentsInfo info1 = (SJctrOwnerShipComponentsInfo) data.get(0);

		return SJctrOwnerShipUtility.getTemperatureCluster1String(info1);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * inputValue属性を取得する
	 */
	@Override
	public String getInputFormat() {
		return this.FORMAT_DEC_MINUS; // -含む
	}

	@Override
	public int getSortType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber()
	 */
	@Override
	public long getNumber(Map<String, Object> map) {
		// -1 is returned when the map yields no primary key object. Otherwise getTempCl1 supplies
		// the value.
		long number = -1;

		SJctrOwnerShipComponentsInfo info = (SJctrOwnerShipComponentsInfo)getPrimaryKeyObject(map);
		if (info != null) {
			number = info.getTempCl1();
		}
		return number;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getInputValueNumber(java.util.List, java.lang.String)
	 */
	@Override
	protected long getInputValueNumber(List<String> strList, String inputFormat) {
		long rtnNum = 0;
		// 先頭の入力値をLong.MAX_VALUEを上限として数値に変換する
		if(strList != null && strList.size() > 0 && inputFormat != null) {
			// The first entry is parsed as a BigInteger, so nineteen-digit input beyond the range
			// of long still parses. For example, "9999999999999999999" is reduced by min to
			// 9223372036854775807. A non-integer string makes the BigInteger constructor throw
			// NumberFormatException. A null or empty list, or a null format, returns 0.
			BigInteger bigMax = new BigInteger(Long.toString(Long.MAX_VALUE));
			BigInteger value = bigMax.min(new BigInteger(strList.get(0)));

			rtnNum = value.longValue();
		}
		return rtnNum;
	}
}
