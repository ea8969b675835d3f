package lanvivan.sn2.controller.com;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 容量の単位変換と表示文字列を作るユーティリティクラス。<br>
 * 基準単位はブロック(1LBA = 512byte)です。KB/MB/GB/TB はブロック数から換算し、
 * 小数点以下2桁で表示します。CYL はエミュレーションタイプごとのシリンダサイズ
 * (1シリンダ = 15スロット)で換算します。PAGE はページ数そのものを扱います。
 */
public class SJctrCapacityUtility extends SJctrStringUtility {

	/**
	 * 容量の単位。
	 */
	public enum UNIT {
		/** ブロック(512byte) */
		BLOCK,
		/** シリンダ */
		CYL,
		/** ギガバイト */
		GB,
		/** キロバイト */
		KB,
		/** メガバイト */
		MB,
		/** ページ */
		PAGE,
		/** テラバイト */
		TB
	}

	/** 1KBのブロック数 */
	public static final long BLOCK_OF_KB = 2L;
	/** 1MBのブロック数 */
	public static final long BLOCK_OF_MB = BLOCK_OF_KB * 1024L;
	/** 1GBのブロック数 */
	public static final long BLOCK_OF_GB = BLOCK_OF_MB * 1024L;
	/** 1TBのブロック数 */
	public static final long BLOCK_OF_TB = BLOCK_OF_GB * 1024L;

	/** 1シリンダのスロット数 */
	public static final long SLOT_OF_CYL = 15L;
	/** エミュレーションのスロットサイズが分からない場合の1シリンダのブロック数(15 * 116 = 1740LBA) */
	public static final long DEFAULT_CYL_BLOCK = 1740L;

	/** 表示の小数点以下桁数 */
	private static final int DISPLAY_SCALE = 2;

	public SJctrCapacityUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * 単位1つあたりのブロック数を返します。CYL と PAGE は件数そのものを扱うため 1 です。
	 */
	private static long blocksOf(UNIT unit) {
		switch (unit) {
		case KB:
			return BLOCK_OF_KB;
		case MB:
			return BLOCK_OF_MB;
		case GB:
			return BLOCK_OF_GB;
		case TB:
			return BLOCK_OF_TB;
		default:
			return 1L;
		}
	}

	/**
	 * 指定単位の値をブロック数(CYL/PAGE は件数)に換算します。
	 * @param value 指定単位の値
	 * @param unit 単位
	 * @return ブロック数
	 */
	public long valueOf(long value, UNIT unit) {
		// There is no overflow check. For example, TB values above about 4.29 billion exceed long,
		// since 1TB is 2147483648 blocks.
		return value * blocksOf(unit);
	}

	/**
	 * 指定単位の値をブロック数に換算します。CYL はエミュレーションタイプのシリンダサイズで換算します。
	 * @param value 指定単位の値
	 * @param unit 単位
	 * @param emuType LDEVのエミュレーションタイプ
	 * @return ブロック数
	 */
	public long valueOf(long value, UNIT unit, int emuType) {
		if (unit == UNIT.CYL) {
			return value * getCylBlock(emuType);
		}
		return valueOf(value, unit);
	}

	/**
	 * ブロック数を指定単位の表示文字列(単位名なし)にします。<br>
	 * BLOCK/CYL/PAGE は整数、その他は小数点以下2桁(切り捨て。0以外が0.00になる場合は切り上げ)です。
	 * @param block ブロック数(CYL/PAGE は件数)
	 * @param unit 単位
	 * @return 表示文字列
	 */
	public String toString(long block, UNIT unit) {
		// Here base 1 covers BLOCK, CYL and PAGE, which are shown as integers.
		long base = blocksOf(unit);
		if (base == 1L) {
			return Long.toString(block);
		}
		BigDecimal value = new BigDecimal(block);
		BigDecimal divisor = new BigDecimal(base);
		// For example, 3072 blocks in MB is 3072 / 2048 = 1.50, and 3073 blocks truncates to 1.50.
		BigDecimal ret = value.divide(divisor, DISPLAY_SCALE, RoundingMode.DOWN);
		// A non-zero size must not show as 0.00. For example, 1 block in MB is 0.000488, which
		// rounds down to 0.00 and is shown as 0.01 instead.
		if (ret.signum() == 0 && block != 0) {
			ret = value.divide(divisor, DISPLAY_SCALE, RoundingMode.UP);
		}
		return ret.toPlainString();
	}

	/**
	 * ブロック数を指定単位の表示文字列(単位名なし)にします。CYL はエミュレーションタイプで換算します。
	 * @param block ブロック数
	 * @param unit 単位
	 * @param emuType LDEVのエミュレーションタイプ
	 * @return 表示文字列
	 */
	public String toString(long block, UNIT unit, int emuType) {
		if (unit == UNIT.CYL) {
			return toCylString(block, emuType);
		}
		return toString(block, unit);
	}

	/**
	 * 単位の表示名を返します。
	 */
	public String getUnitString(UNIT unit) {
		String key;
		switch (unit) {
		case BLOCK:
			key = "BLOCK2";
			break;
		default:
			key = unit.name();
			break;
		}
		return guidanceHandle.getGuidance(key);
	}

	/**
	 * ブロック数の表示に適した単位(MB/GB/TB)を返します。
	 */
	public UNIT getUnit(long block) {
		UNIT unit;
		// Anything below 1GB, including 0 and negative counts, is shown in MB. For example,
		// 1048576 blocks is "512.00" MB.
		if (block >= BLOCK_OF_TB) {
			unit = UNIT.TB;
		} else if (block >= BLOCK_OF_GB) {
			unit = UNIT.GB;
		} else {
			unit = UNIT.MB;
		}
		return unit;
	}

	/**
	 * ブロック数を適した単位で "値 単位" の文字列にします。
	 */
	public String toUnitString(long block) {
		UNIT unit = getUnit(block);
		return toString(block, unit) + " " + getUnitString(unit);
	}

	/**
	 * エミュレーションタイプの1シリンダのブロック数を返します。
	 * スロットサイズ(KB)をエミュレーション定義から取り、2倍(LBA) x 15 スロットとします。
	 */
	public long getCylBlock(int emuType) {
		String emuName = null;
		if (dataChange != null) {
			emuName = dataChange.getEmulationTypeName(emuType);
		}
		return getCylBlock(emuName);
	}

	/**
	 * エミュレーション名の1シリンダのブロック数を返します。
	 */
	public long getCylBlock(String emuName) {
		long slotKb = 0;
		if (dataChange != null && emuName != null) {
			slotKb = dataChange.getEmuSlotSize(emuName);
		}
		// A missing data change, unknown name or non-positive slot size falls back to 1740 blocks,
		// so callers that divide by this never divide by zero.
		if (slotKb <= 0) {
			return DEFAULT_CYL_BLOCK;
		}
		// For example, a 58KB slot gives 58 * 2 * 15 = 1740 blocks per cylinder, and a 256KB slot
		// gives 7680.
		return slotKb * BLOCK_OF_KB * SLOT_OF_CYL;
	}

	/**
	 * ブロック数をシリンダ数(端数切り捨て)にします。
	 */
	public long toCylValue(long block, int emuType) {
		// Truncates, so a partial cylinder is dropped. For example, 3000 blocks at 1740 per
		// cylinder is 1.
		return block / getCylBlock(emuType);
	}

	/**
	 * ブロック数をシリンダ数(端数切り捨て)にします。
	 * @param emuName エミュレーション名
	 */
	public long toCylValue(long block, String emuName) {
		return block / getCylBlock(emuName);
	}

	/**
	 * ブロック数をシリンダ数の文字列にします。
	 */
	public String toCylString(long block, int emuType) {
		return Long.toString(toCylValue(block, emuType));
	}
}
