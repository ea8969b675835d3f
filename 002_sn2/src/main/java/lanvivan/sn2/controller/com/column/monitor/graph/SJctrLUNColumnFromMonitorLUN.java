/*
 * Column that shows the LUN of a monitored LUN row, either in decimal or as four-digit hex, chosen
 * by the isLunIdDecimal flag. The flag drives both toDispString and getInputFormat, so cell text
 * and accepted filter input use the same radix. Sorting instead reads the raw LUN number from the
 * row's primary-key object.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * モニタリングオプションモニタのLUNカラム
 *
 */
public class SJctrLUNColumnFromMonitorLUN extends SJctrColumn {

	/**
	 * Defaults to decimal; setLunIdDecimal must be called before display and filtering for hex to
	 * apply to both.
	 */
	private boolean isLunIdDecimal = true;
	
	/**
	 * コンストラクタ
	 * @param index
	 */
	public SJctrLUNColumnFromMonitorLUN(final String index) {
		super(index);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrMonitorLUNInfo data =
			(SJctrMonitorLUNInfo)dataList.get(0);
		// getPortLunDetail is not null-checked here, unlike in getNumber, so a null detail throws
		// NullPointerException.
		short lun = data.getPortLunDetail().getSLUN();
		String lunStr = null;
		if (isLunIdDecimal) {
			lunStr = String.valueOf(lun);
		}
		else {
			lunStr = SJctrComUtility.toHexString(lun, 4, true);
		}
		return lunStr;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.LUN));
	}

	@Override
	public int getSortType() {
		return 1;
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		String format = null;
		if (isLunIdDecimal) {
			// Decimal input allows one to nineteen digits, such as "0" or "255".
			format = "^\\d{1,19}$"; // NOSONAR
		}
		else {
			// Hex input allows one to four hexadecimal digits in either case, such as "1A" or
			// "ffff".
			format = "^([0-9A-Fa-f]{1,4})$"; // NOSONAR
		}
		return format;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 stands for a row whose port LUN detail is null; the short LUN widens to int and then
		// to long on return.
		int lun = -1;
		// The primary-key object itself is not null-checked, so a row without one throws at
		// getPortLunDetail.
		SJctrMonitorLUNInfo monLunInfo = (SJctrMonitorLUNInfo)getPrimaryKeyObject(dat);
		SJmoPortLunDetail ptLunDeteil = monLunInfo.getPortLunDetail();
		if (ptLunDeteil != null) {
			lun = ptLunDeteil.getSLUN();
		}
		return lun;
	}

	/**
	 * LUN IDを10進表示するかどうか<br>
	 * falseの場合は16進表示となる。
	 * @param isLunIdDecimal
	 */
	public void setLunIdDecimal(boolean isLunIdDecimal) {
		// Takes effect on the next call of toDispString and getInputFormat, as both read the flag
		// on every call.
		this.isLunIdDecimal = isLunIdDecimal;
	}
}
