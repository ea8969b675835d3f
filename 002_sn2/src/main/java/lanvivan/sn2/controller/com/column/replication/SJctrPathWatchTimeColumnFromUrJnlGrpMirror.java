/*
 * Shows and sorts the path watch time of a Universal Replicator journal group mirror. toDispString
 * leaves the text to the remote replication utility. getNumber turns the raw setting, whose low
 * six bits are a count and whose next two bits are a unit, into a minute count, so that rows sort
 * by real duration.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * <b>UniversalReplicatorJnlGrpMirrorテーブル [パス監視時間] 列クラス</b><br>
 * 本クラスはSJctrColumnを継承する、
 * UniversalReplicatorJnlGrpMirrorテーブルのパス監視時間のカラムを表すクラスである。
 *
 */
public class SJctrPathWatchTimeColumnFromUrJnlGrpMirror extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathWatchTimeColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PATH_WATCH_TIME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getPathWatchTimeString(jnlGrpMirror);
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		
		// -2 survives when no record is found or the unit bits are invalid. -1 marks disabled path
		// watch. Both sort below any enabled time, which is never below 0.
		long minute = -2; // パス監視無効を示す数値は -1 , 初期化のNGを示す数値は-2
		final int CARRY_NUM = 10; 	// 繰り上がり数
		final int WEIGHT_HOUR = 1;	// 時間を表す単位
		final int WEIGHT_DAY = 2;	// 日を表す単位
		
		// 渡されたデータからプライマリーキーを検索し、主キーオブジェクトを取得する
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
		
		if(jnlGrpMirror != null) {
			
			// パス監視無効の場合は、minuteを-1に設定。
			if(SJctrRemoteReplicationUtility.isDisableStatusForDispPathWatchTime(jnlGrpMirror)){ 
				minute = -1; 
			}else{
				// 処理の概要 : パス監視時間を元に、数値を計算し、この値で数値ソートを行う
				int iPathBlockWatchTime = jnlGrpMirror.getPathBlockWatchTime();  // パス監視時間 の取得
				// For 0x45 the count is 5 and the unit bits are 0x40; bits above bit 7 are ignored
				// by both masks.
				int pathBlockWatchValue = iPathBlockWatchTime & 0x3f;  // 下位6bitを抽出する
				// The factor of 10 leaves room for the unit weight, so equal durations still order
				// minutes < hours < days. 60 minutes (0x3C) gives 600 and 1 hour (0x41) gives 601;
				// 24 hours (0x58) gives 14401 and 1 day (0x81) gives 14402.
				pathBlockWatchValue *= CARRY_NUM; // 繰り上がりを考慮して10倍
				int iPathBlockWatchTimeUnit = iPathBlockWatchTime & 0xC0;  // 上位2bitを抽出する
				
				switch(iPathBlockWatchTimeUnit){
					
				case 0x00: // 分
					minute = pathBlockWatchValue;
					break;
					
				case 0x40: // 時間
					// For 0x45 this gives 50 * 60 + 1 = 3001.
					minute = pathBlockWatchValue * 60;
					minute += WEIGHT_HOUR; // 繰上がり、小数を考慮して+単位の順序をつける (時間 < 日)
					break;
					
				case 0x80: // 日
					// The largest count, 63 days, gives 630 * 1440 + 2 = 907202, well within int
					// range before widening to long.
					minute = pathBlockWatchValue * 60 * 24;
					minute += WEIGHT_DAY; // 繰上がり、小数を考慮して+単位の順序をつける (日 > 時間)
					break;
					
				// Only unit bits 0xC0 reach this branch; minute stays -2 after the error is
				// logged.
				default:
					// 上位2bitが不正な値の場合
					SJctrLogUty.error(getClass().getSimpleName(), "getNumber", "Path Block Watch Time is invalid value.");
					break;
				}
		
			}
		}

		return minute;
	}
}
