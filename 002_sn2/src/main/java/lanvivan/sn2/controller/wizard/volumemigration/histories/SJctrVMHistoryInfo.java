/*
 * One entry of the volume migration history. It holds the source and target LDEV and parity group,
 * the owner ID, the HUVM flag, an action code and the date, all set once in the constructor. The
 * natural order puts newer entries first and undated entries last. The date is copied both in the
 * constructor and in the getter, so no Date a caller holds can change the stored one.
 */
package lanvivan.sn2.controller.wizard.volumemigration.histories;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリュームマイグレーションの履歴1件分の情報です。<br>
 * マイグレーション元/先のLDEVとパリティグループ、オーナーID、HUVMかどうか、操作、日時を持ちます。
 */
public class SJctrVMHistoryInfo implements Serializable, Comparable<SJctrVMHistoryInfo> {

	private static final long serialVersionUID = 1L;

	/** 日時の表示形式 */
	private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

	private final SJmoLdevIndex sourceLdevIndex;
	private final SJmoLdevIndex targetLdevIndex;
	private final SJmoPgIndex sourcePgIndex;
	private final SJmoPgIndex targetPgIndex;
	private final int ownerId;
	private final boolean huvm;
	private final int action;
	private final Date migrationDate;

	/**
	 * コンストラクタ
	 * @param sourceLdevIndex マイグレーション元LDEV
	 * @param targetLdevIndex マイグレーション先LDEV
	 * @param sourcePgIndex マイグレーション元パリティグループ
	 * @param targetPgIndex マイグレーション先パリティグループ
	 * @param ownerId オーナーID
	 * @param huvm HUVMの履歴の場合true
	 * @param action 操作
	 * @param migrationDate 日時
	 */
	public SJctrVMHistoryInfo(SJmoLdevIndex sourceLdevIndex, SJmoLdevIndex targetLdevIndex,
			SJmoPgIndex sourcePgIndex, SJmoPgIndex targetPgIndex,
			int ownerId, boolean huvm, int action, Date migrationDate) {
		this.sourceLdevIndex = sourceLdevIndex;
		this.targetLdevIndex = targetLdevIndex;
		this.sourcePgIndex = sourcePgIndex;
		this.targetPgIndex = targetPgIndex;
		this.ownerId = ownerId;
		this.huvm = huvm;
		this.action = action;
		// A null date is kept as null and stands for an unknown date. Otherwise the date is
		// copied, so later changes to the caller's Date do not reach this entry.
		this.migrationDate = (migrationDate == null) ? null : new Date(migrationDate.getTime());
	}

	public SJmoLdevIndex getSourceLdevIndex() {
		return this.sourceLdevIndex;
	}

	public SJmoLdevIndex getTargetLdevIndex() {
		return this.targetLdevIndex;
	}

	public SJmoPgIndex getSourcePgIndex() {
		return this.sourcePgIndex;
	}

	public SJmoPgIndex getTargetPgIndex() {
		return this.targetPgIndex;
	}

	public int getOwnerID() {
		return this.ownerId;
	}

	public boolean isHUVM() {
		return this.huvm;
	}

	public int getAction() {
		return this.action;
	}

	/**
	 * 日時を返します。
	 * @return 日時。不明な場合はnull
	 */
	public Date getMigrationDate() {
		return (this.migrationDate == null) ? null : new Date(this.migrationDate.getTime());
	}

	/**
	 * 日時の表示形式を返します。呼び出しごとに新しいインスタンスを返します。
	 * @return 表示形式
	 */
	public SimpleDateFormat getMigrationDateFormat() {
		// SimpleDateFormat keeps mutable state, so a new instance per call keeps callers from
		// sharing one formatter.
		return new SimpleDateFormat(DATE_FORMAT);
	}

	/**
	 * 日時の新しい順に並べます。日時が不明なものは最後になります。
	 */
	public int compareTo(SJctrVMHistoryInfo o) {
		// The order is reversed by comparing the argument's date against this one. Example: an
		// entry at 11:00 sorts before one at 10:00. An undated entry sorts after any dated one,
		// and two undated entries compare as equal.
		if (this.migrationDate == null) {
			return (o.migrationDate == null) ? 0 : 1;
		}
		if (o.migrationDate == null) {
			return -1;
		}
		return o.migrationDate.compareTo(this.migrationDate);
	}
}
