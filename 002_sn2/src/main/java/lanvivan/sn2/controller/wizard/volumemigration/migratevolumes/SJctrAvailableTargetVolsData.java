/*
 * Holds the migration target candidates and the sorted pool details. The migrate-volumes input
 * page builds one instance, puts it in its cache as a one-element list, and the capacity columns
 * of the target table read it from there.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * マイグレーション先として選べるボリュームと、選択中のマイグレーションを反映したプールの情報です。<br>
 * 画面のキャッシュ"KEY_TARGET_VOLUMES"に1件だけ格納され、マイグレーション先テーブルの容量予測カラムが参照します。
 */
public class SJctrAvailableTargetVolsData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** マイグレーション先として選べるボリューム */
	private final List<SJmoLdevDetail> targetVolList;

	/** 選択中のマイグレーションを反映したプール情報 (プールの自然順) */
	private final List<SJmoPoolDetail> poolList;

	/**
	 * コンストラクタ
	 * @param targetVolList マイグレーション先として選べるボリューム
	 * @param poolList 選択中のマイグレーションを反映したプール情報 (プールの自然順に並んでいること)
	 */
	public SJctrAvailableTargetVolsData(List<SJmoLdevDetail> targetVolList, List<SJmoPoolDetail> poolList) {
		// A null argument becomes an empty list, so neither getter returns null. Non-null lists
		// are kept without copying, so later changes to them show here.
		this.targetVolList = (targetVolList == null) ? new ArrayList<SJmoLdevDetail>() : targetVolList;
		this.poolList = (poolList == null) ? new ArrayList<SJmoPoolDetail>() : poolList;
	}

	/**
	 * マイグレーション先として選べるボリュームを返します。
	 * @return ボリュームのリスト
	 */
	public List<SJmoLdevDetail> getTargetVolList() {
		return this.targetVolList;
	}

	/**
	 * 選択中のマイグレーションを反映したプール情報を返します。
	 * @return プール情報のリスト
	 */
	public List<SJmoPoolDetail> getPoolList() {
		return this.poolList;
	}
}
