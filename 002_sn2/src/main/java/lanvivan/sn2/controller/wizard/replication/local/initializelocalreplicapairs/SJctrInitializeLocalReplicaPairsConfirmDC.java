/*
 * Controller for the confirm screen of the initialize wizard: it registers itself with the base
 * class under DISP_ID and returns an empty key map.
 */
package lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * TI/Snapshotボリューム抽出テーブルのペアをSimplexに遷移させるウィザードで、「確認」画面を表示するコントローラクラスです。
 *
 */
public class SJctrInitializeLocalReplicaPairsConfirmDC extends
	SJctrConfirmDataController {
		public SJctrInitializeLocalReplicaPairsConfirmDC() {
			super(DISP_ID);
		}

	public static final int DISP_ID = 17871192;

	@Override
	public Map<String, List<?>> getConfirmData() {
		// キー項目格納用の一時Mapを生成する
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		
		// The map is new, mutable and has no entries, so the confirm screen receives no key items.
		return mapKey;
	}
}
