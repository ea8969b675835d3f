/*
 * Totals LDEV capacities and counts for the chosen scope of one subsystem capacity record, turns
 * them into percentages, and writes display strings into the managed data object. The calls must
 * run in order: getAllocationSummary resets and fills the sums and the unit,
 * setInfomationCalculation derives the total and percentages from those sums, and
 * makeAllocationSummary formats every field. Skipping the middle step leaves the total and
 * percentages from the previous run. All three steps share the instance fields, and capacities are
 * handled as MB throughout.
 */
package lanvivan.sn2.controller.topwindow.information.allocation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDefine;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

/**
 * 割り当て情報のサマリ(容量、割合、LDEV数)表示用データモデルです。<br>
 * サブシステム容量情報から、選択された範囲(全体/Open/MainFrame、全体/内部/外部)の値を集計し、
 * 選択された単位(自動/TB/GB/MB)で表示文字列を作ります。容量はMB単位の値として扱います。
 */
public class SJctrInformationSummaryModel extends SJctrSimpleDataModel {

	/** 範囲の選択位置：全体 */
	private static final int SEL_TOTAL = 0;
	/** Open/MainFrame の選択位置 */
	private static final int SEL_OPEN = 1;
	/**
	 * Index 0 of each range combo means both sides. SEL_MF and SEL_EXTERNAL share the value 2, and
	 * SEL_OPEN and SEL_INTERNAL share 1; each is compared only against its own combo.
	 */
	private static final int SEL_MF = 2;
	/** 内部/外部 の選択位置 */
	private static final int SEL_INTERNAL = 1;
	private static final int SEL_EXTERNAL = 2;
	/** 単位の選択位置 */
	private static final int UNIT_AUTO = 0;
	/**
	 * Any unit index above UNIT_MB matches no case in the toCapaString switch and falls to MB
	 * formatting.
	 */
	private static final int UNIT_TB = 1;
	private static final int UNIT_GB = 2;
	private static final int UNIT_MB = 3;

	/** 割り当て済み容量(MB) */
	private long allocCapa = 0;
	/** 未割り当て容量(MB) */
	private long unallocCapa = 0;
	/** 予約容量(MB) */
	private long reservedCapa = 0;
	/** 合計容量(MB) */
	private long totalCapa = 0;
	/** 割り当て済みLDEV数 */
	private int allocCnt = 0;
	/** 未割り当てLDEV数 */
	private int unallocCnt = 0;
	/** 予約LDEV数 */
	private int reservedCnt = 0;

	/** 割合(%) */
	private int allocPer = 0;
	/**
	 * These are truncated whole percentages, so the three may add up to less than 100.
	 */
	private int unallocPer = 0;
	private int reservedPer = 0;

	/** 表示単位の選択位置 */
	private int unit = UNIT_AUTO;

	/**
	 * 選択された範囲の値を集計します。
	 *
	 * @param capacityList サブシステム容量情報(先頭を使用)
	 * @param comboBoxOP Open/MainFrame の選択
	 * @param comboBoxINTE 内部/外部 の選択
	 * @param comboBoxCAP 表示単位の選択
	 */
	public void getAllocationSummary(List<?> capacityList, SJctrComboBoxDataModel comboBoxOP,
			SJctrComboBoxDataModel comboBoxINTE, SJctrComboBoxDataModel comboBoxCAP) {
		// The six sums are reset so that a call with an empty list leaves zeros, not the previous
		// totals; totalCapa and the percentages are not reset here.
		allocCapa = 0;
		unallocCapa = 0;
		reservedCapa = 0;
		allocCnt = 0;
		unallocCnt = 0;
		reservedCnt = 0;
		// The unit is read before the empty check, so the chosen unit still takes effect when
		// there is no data. A negative index (nothing selected) is raised to UNIT_AUTO.
		unit = Math.max(comboBoxCAP.getSelectedIndex(), UNIT_AUTO);
		if (capacityList == null || capacityList.isEmpty()) {
			return;
		}
		SJmoSubsystemCapacity cap = (SJmoSubsystemCapacity) capacityList.get(0);
		// Negative selections are treated as SEL_TOTAL too. Example: op 1 and inte 2 set only open
		// and external, so just the Open external block below is added.
		int op = Math.max(comboBoxOP.getSelectedIndex(), SEL_TOTAL);
		int inte = Math.max(comboBoxINTE.getSelectedIndex(), SEL_TOTAL);
		boolean open = (op == SEL_TOTAL || op == SEL_OPEN);
		boolean mf = (op == SEL_TOTAL || op == SEL_MF);
		boolean internal = (inte == SEL_TOTAL || inte == SEL_INTERNAL);
		boolean external = (inte == SEL_TOTAL || inte == SEL_EXTERNAL);

		// Each of the four blocks adds one combination; with both combos at total, all four run.
		if (open && internal) {
			allocCapa += cap.getOpenInternalAllocCapa();
			allocCnt += cap.getOpenInternalAllocCnt();
			unallocCapa += cap.getOpenInternalUnallocCapa();
			unallocCnt += cap.getOpenInternalUnallocCnt();
			reservedCapa += cap.getOpenInternalReservedCapa();
			reservedCnt += cap.getOpenInternalReservedCnt();
		}
		if (open && external) {
			allocCapa += cap.getOpenExternalAllocCapa();
			allocCnt += cap.getOpenExternalAllocCnt();
			unallocCapa += cap.getOpenExternalUnallocCapa();
			unallocCnt += cap.getOpenExternalUnallocCnt();
			reservedCapa += cap.getOpenExternalReservedCapa();
			reservedCnt += cap.getOpenExternalReservedCnt();
		}
		// The mainframe blocks add only allocated capacity and count; no unallocated or reserved
		// mainframe figures are summed.
		if (mf && internal) {
			allocCapa += cap.getMFInternalAllocCapa();
			allocCnt += cap.getMFInternalAllocCnt();
		}
		if (mf && external) {
			allocCapa += cap.getMFExternalAllocCapa();
			allocCnt += cap.getMFExternalAllocCnt();
		}
	}

	/**
	 * 合計容量と各割合を計算します。割合は合計に対する百分率(切り捨て)です。
	 */
	public void setInfomationCalculation() {
		// The total is the sum of the three capacity sums, so it depends on getAllocationSummary
		// having run first.
		totalCapa = allocCapa + unallocCapa + reservedCapa;
		allocPer = percent(allocCapa, totalCapa);
		unallocPer = percent(unallocCapa, totalCapa);
		reservedPer = percent(reservedCapa, totalCapa);
	}

	private static int percent(long value, long total) {
		// Guards against division by zero: with no capacity, every percentage is 0.
		if (total <= 0) {
			return 0;
		}
		// Integer division truncates: 1 of 3 gives 33, so sums of 1, 1 and 1 yield 33, 33 and 33.
		return (int) (value * 100 / total);
	}

	/**
	 * 表示用の値をデータオブジェクトに設定します。
	 */
	public void makeAllocationSummary() {
		SJctrDataObject data = getManageData();
		data.setData(SJctrInformationAllocationSummaryModel.KEY_ALLOCATED_CAP, toCapaString(allocCapa));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_UNALLOCATED_CAP, toCapaString(unallocCapa));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_OTHER_CAP, toCapaString(reservedCapa));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_TOTAL_CAP, toCapaString(totalCapa));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_ALLOCATED_PER, Integer.toString(allocPer));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_UNALLOCATED_PER, Integer.toString(unallocPer));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_OTHER_PER, Integer.toString(reservedPer));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_ALLOCATED_NUM, Integer.toString(allocCnt));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_UNALLOCATED_NUM, Integer.toString(unallocCnt));
		data.setData(SJctrInformationAllocationSummaryModel.KEY_RESERVED_NUM, Integer.toString(reservedCnt));
		// The total count is summed here and never stored. totalCapa, by contrast, comes from
		// setInfomationCalculation.
		data.setData(SJctrInformationAllocationSummaryModel.KEY_TOTAL_NUM, Integer.toString(allocCnt + unallocCnt + reservedCnt));
	}

	/**
	 * MB単位の容量を選択された単位の表示文字列(小数2桁、単位のガイダンスキー付き)にします。<br>
	 * 自動の場合は値が1024未満になる最大の単位を選びます(例: 2048MB は "2.00 GB")。
	 *
	 * @param capaMB 容量(MB)
	 * @return 表示文字列
	 */
	String toCapaString(long capaMB) {
		// Example for a fixed unit: with unit UNIT_MB, 5 becomes "5.00", followed by HALF_SPACE
		// and the MB guidance text.
		int useUnit = unit;
		if (useUnit == UNIT_AUTO) {
			double mb = capaMB;
			// Auto picks TB when the value in lUnitCapa-MB units exceeds lMaxCapa, and GB when the
			// MB value itself exceeds lMaxCapa; otherwise it picks MB. Both tests are strict, so a
			// value exactly equal to lMaxCapa stays in the smaller unit.
			if (mb / SJctrInformationAllocationSummaryModel.lUnitCapa > SJctrInformationAllocationSummaryModel.lMaxCapa) {
				useUnit = UNIT_TB;
			} else if (mb > SJctrInformationAllocationSummaryModel.lMaxCapa) {
				useUnit = UNIT_GB;
			} else {
				useUnit = UNIT_MB;
			}
		}
		BigDecimal value = BigDecimal.valueOf(capaMB);
		String unitKey;
		switch (useUnit) {
		case UNIT_TB:
			// TB divides by lUnitCapa squared. Every branch keeps two decimals and truncates
			// toward zero rather than rounding.
			value = value.divide(BigDecimal.valueOf(SJctrInformationAllocationSummaryModel.lUnitCapa
					* SJctrInformationAllocationSummaryModel.lUnitCapa), 2, RoundingMode.DOWN);
			unitKey = SJctrInformationDefine.TB_KEY;
			break;
		case UNIT_GB:
			value = value.divide(BigDecimal.valueOf(SJctrInformationAllocationSummaryModel.lUnitCapa), 2, RoundingMode.DOWN);
			unitKey = SJctrInformationDefine.GB_KEY;
			break;
		default:
			// MB needs no division; setScale only appends two zero decimals to the whole number.
			value = value.setScale(2, RoundingMode.DOWN);
			unitKey = SJctrInformationDefine.MB_KEY;
			break;
		}
		// Without a common utility, the raw unit key itself is shown instead of the guidance text.
		String unitText = (getComUtility() != null)
				? getComUtility().getGuidance(SJctrInformationDefine.COMMON_KEY, unitKey) : unitKey;
		return value.toPlainString() + SJctrInformationDefine.HALF_SPACE + unitText;
	}
}
