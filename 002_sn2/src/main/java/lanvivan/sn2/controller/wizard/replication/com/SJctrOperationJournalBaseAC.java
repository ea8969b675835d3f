package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナル操作の実行用ApplyController基底クラス。
 */
public abstract class SJctrOperationJournalBaseAC extends SJctrOperationUrPairBaseAC {

	/** 適用対象データ */
	protected List<SJmoUniversalReplicatorJnlGrp> applyInfo
		= new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	/** ジャーナルタイプ */
	protected int  jnlType = -1;

	/** 操作タイプ ：ジャーナルボリューム追加*/
	protected static final int OPERATION_ADD_JNL_VOL = 0;

	/** 操作タイプ ：ジャーナルボリューム削除*/
	protected static final int OPERATION_DEL_JNL_VOL = 1;

	/** タイマー種別：SVPタイマ */
	protected static final int TIMER_KIND_SVP_TIMER = 1;

	/* パスのデフォルト値ここから */
	/** デフォルト共有数 */
	protected static final int DEFAULT_SHARE = 32;
	/** デフォルトエクステント数 */
	protected static final int DEFAULT_EXTENT = 32;
	/** デフォルトの所望パス監視異常検出時間 */
	protected static final int DEFAULT_PATH_TIME = 0;
	/** デフォルトの所望パス閉塞監視 */
	protected static final int DEFAULT_PATH_FORWARD = 0;
	/** CU:LDEVのbit加工パターン */
	protected int CULDEV_MASK  =( 0xFF | 0xFF00 );
	/* パスのデフォルト値ここまで */

	/**
	 * 処理予測時間取得処理。共通処理。
	 * <p>
	 * 本メソッドでは、固定の処理予測時間を返す。
	 * </p>
	 *
	 * @return 処理予測時間（秒）
	 */
	@Override
	public int getLeadTime(){
		// 処理対象数によらず固定値を返す
		return 20;

	}

}
