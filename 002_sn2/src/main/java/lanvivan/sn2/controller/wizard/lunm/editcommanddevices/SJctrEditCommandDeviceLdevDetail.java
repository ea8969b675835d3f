/*
 * LDEV detail type that also serves as a get-kind for the command-device wizard. isCached and
 * isTunnel both return true, and its class is used as the proxy cache key from which
 * SJctrConfirmTableModel reads its rows.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *LDEV詳細(コマンドデバイス設定ウィザード専用)
 *SJmoLdevDetailからの継承クラス
 *基本情報が保持されればいい
 */
public class SJctrEditCommandDeviceLdevDetail extends SJmoLdevDetail
		implements SJmoGetKind_IF {

	@Override
	public boolean isCached() {
		return true;
	}

	@Override
	public boolean isTunnel() {
		return true;
	}
}
