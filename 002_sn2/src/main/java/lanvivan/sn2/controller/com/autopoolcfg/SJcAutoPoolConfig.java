/*
 * Holds the value types for an automatic pool configuration proposal: enums for performance level,
 * drive type and RAID level, a capacity upper limit, the lists for one tier, and a whole-pool
 * proposal that combines tiers, per-tier ratios and a total page count. A caller builds TierInfo
 * objects first and then passes them, with the ratios, to TierInfoSetOfPool. Both classes copy the
 * caller's lists in their constructors, so later changes to those lists do not reach them. Their
 * getters return read-only views of the copies.
 */
package lanvivan.sn2.controller.com.autopoolcfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プール自動構成の構成案を表す型をまとめたクラスです。<br>
 * 構成案(TierInfoSetOfPool)は Tier ごとの RAID レベル、ドライブ種別、プール VOL と、
 * Tier の比率、プール全体のページ数を持ちます。
 */
public class SJcAutoPoolConfig {

	/**
	 * The private constructor keeps the outer class from being instantiated; only its nested types
	 * are used.
	 */
	private SJcAutoPoolConfig() {
	}

	/**
	 * プールの性能レベル。値は高い順に 0～5 で、2 つずつが同じ表示(高/中/低)になります。
	 * HIGH/BALANCED/LOW は階層プール用、HIGHEST/MIDDLE/LOWEST は非階層プール用です。
	 */
	public enum performancelevel_pool {
		/**
		 * The values follow declaration order from 0 to 5, so getValue() equals ordinal(); for
		 * example, BALANCED is 3.
		 */
		HIGHEST(0), HIGH(1), MIDDLE(2), BALANCED(3), LOW(4), LOWEST(5);

		private final int value;

		private performancelevel_pool(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * 構成案で使うドライブ種別。
	 */
	public enum drivetype {
		SSD, SAS15K, SAS10K, SAS7_2K, SATA
	}

	/**
	 * 構成案で使う RAID レベル。値は LDEV の RAID レベル番号です。
	 */
	public enum raidlevel {
		RAID1_2D2D(0x8002), RAID5_3D1P(0x8005), RAID5_7D1P(0x8006), RAID6_6D2P(0x8007), RAID6_14D2P(0x8008);

		private final int raidLevel;

		private raidlevel(int raidLevel) {
			this.raidLevel = raidLevel;
		}

		public int getRaidLevel() {
			return raidLevel;
		}
	}

	/**
	 * 性能レベルごとの容量の上限。
	 */
	public static class LimitsOfCapacity implements Serializable {
		private static final long serialVersionUID = 4383517735426052409L;

		private final long upperLimit;

		public LimitsOfCapacity(long upperLimit) {
			this.upperLimit = upperLimit;
		}

		public long getUpperLimit() {
			return upperLimit;
		}
	}

	/**
	 * 1 Tier の構成(RAID レベル、ドライブ種別、プール VOL にする LDEV)。
	 */
	public static class TierInfo implements Serializable {
		private static final long serialVersionUID = -2311893870451342163L;

		private final List<raidlevel> raidLevels;
		private final List<drivetype> driveTypes;
		private final List<SJmoLdevIndex> poolLdevs;

		public TierInfo(List<raidlevel> raidLevels, List<drivetype> driveTypes, List<SJmoLdevIndex> poolLdevs) {
			// Each list is copied into a new ArrayList, so passing a null list throws
			// NullPointerException here.
			this.raidLevels = new ArrayList<raidlevel>(raidLevels);
			this.driveTypes = new ArrayList<drivetype>(driveTypes);
			this.poolLdevs = new ArrayList<SJmoLdevIndex>(poolLdevs);
		}

		public List<raidlevel> getRAIDLevelOfTier() {
			// This view reads through to the internal copy; calling add or remove on it throws
			// UnsupportedOperationException.
			return Collections.unmodifiableList(raidLevels);
		}

		public List<drivetype> getDriveTypeOfTier() {
			return Collections.unmodifiableList(driveTypes);
		}

		/**
		 * Tier のプール VOL にする LDEV の一覧。
		 */
		public List<SJmoLdevIndex> getPoolLDEVIndex() {
			return Collections.unmodifiableList(poolLdevs);
		}
	}

	/**
	 * プールの構成案。
	 */
	public static class TierInfoSetOfPool implements Serializable {
		private static final long serialVersionUID = 6062427516040116690L;

		private final List<TierInfo> tiers;
		private final List<Integer> tierRatio;
		private final long totalPoolPages;

		/**
		 * @param tiers Tier 1 から順の Tier 構成
		 * @param tierRatio Tier ごとの容量比率(%)。tiers と同じ順
		 * @param totalPoolPages プール全体のページ数
		 */
		public TierInfoSetOfPool(List<TierInfo> tiers, List<Integer> tierRatio, long totalPoolPages) {
			// The two lists are copied separately and their sizes are not compared here, so
			// callers keep them index-aligned: ratio i belongs to tier i.
			this.tiers = new ArrayList<TierInfo>(tiers);
			this.tierRatio = new ArrayList<Integer>(tierRatio);
			this.totalPoolPages = totalPoolPages;
		}

		public List<TierInfo> getTierList() {
			return Collections.unmodifiableList(tiers);
		}

		/**
		 * 全 Tier のプール VOL にする LDEV の一覧。呼び出し元で並べ替えられるように新しいリストで返します。
		 */
		public List<SJmoLdevIndex> getAllPoolLDEVIndex() {
			// The per-tier lists are joined in tier order and duplicates are kept. For example, a
			// tier 1 with 2 LDEVs and a tier 2 with 3 LDEVs give 5 entries, with tier 1's entries
			// first. Having no tiers gives an empty list.
			List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
			for (TierInfo tier : tiers) {
				ret.addAll(tier.getPoolLDEVIndex());
			}
			return ret;
		}

		public List<Integer> getTierRatio() {
			return Collections.unmodifiableList(tierRatio);
		}

		public long getTotalPoolPages() {
			return totalPoolPages;
		}
	}
}
